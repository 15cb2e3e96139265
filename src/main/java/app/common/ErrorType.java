package app.common;

/**
 * What the full-screen error dialog shows: the server is down, or the page was not found.
 */
public enum ErrorType {
    SERVER_ERROR, PAGE_NOT_FOUND
}
