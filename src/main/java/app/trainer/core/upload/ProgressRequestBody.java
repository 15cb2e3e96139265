/*
 * RequestBody that streams a File to the OkHttp sink in 8192-byte chunks and counts the bytes
 * sent. It posts an integer percentage to the listener through a main-looper Handler, but only
 * when the value changes.
 */
package app.trainer.core.upload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file part that reports how much of it has been sent, in percent, on the main thread.
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onUploadProgress(int progress);
    }

    public final File file;
    public final String contentType;
    public final ProgressListener listener;
    /**
     * Bound to the main looper, so the listener runs on the UI thread even though writeTo runs on
     * OkHttp's network thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // OkHttp 3's MediaType.parse returns null for a string it cannot parse, and the body then
        // has no content type.
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        // Must equal the bytes writeTo sends, since OkHttp uses it for the Content-Length header.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long sent = 0;
        // Starts below any real percentage so the first chunk is always reported.
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                // Computed in long before the cast, so large files don't overflow. For 20000
                // bytes, the reads give 8192, 16384 and 20000 sent, reported as 40, 81 and 100.
                final int progress = total > 0 ? (int) (100 * sent / total) : 100;
                // Posting only on change caps the posts at 101, however many chunks there are.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Captured final progress, so each posted Runnable reports the value
                            // from its own chunk.
                            listener.onUploadProgress(progress);
                        }
                    });
                }
            }
        }
    }
}
