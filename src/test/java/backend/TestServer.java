package backend;

/**
 * The one stand-in backend of a test run. It lives in package backend, which BackendTestRunner keeps out of
 * Robolectric's sandboxes, so every test class and sandbox reaches this same server, and the app's Retrofit (built
 * once per sandbox from trainer.apiBaseUrl) always points at it.
 */
public final class TestServer {

    private static BackendServer server;

    private TestServer() {
    }

    /** Starts the server on first use and points the app at it. */
    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("trainer.apiBaseUrl", server.baseUrl());
        }
        return server;
    }
}
