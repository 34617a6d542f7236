/*
 * Streams the body of a URL into a file through the OkHttp client that ApiManager supplies, and
 * reports to one listener per call. download checks the URL, enqueues the call, and in the
 * response callback writes the body in 8 KB chunks, raising a progress event only when the whole
 * percent changes. Success is reported only after both streams have closed. A failed response or
 * read reports an error instead, and a read error also removes the partly written file. get hands
 * out one lazily created instance, so all downloads share that client.
 */
package com.solvalin.wenyuelfes.net_wenyuelfes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file with OkHttp. Callbacks come on OkHttp's worker thread (callers switch
 * to the main thread themselves). Written in Java so Kotlin listeners may take String or String?.
 */
public class DownloadUtil {
    private static DownloadUtil instance;
    /**
     * Taken from ApiManager rather than built here, so downloads run on the same client
     * configuration as the API calls.
     */
    private final OkHttpClient client = ApiManager.getOkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** progress in percent, 0..100 (0 while the length is unknown). */
        void onDownloading(int progress);

        void onDownloadFailed(String error);
    }

    /**
     * Synchronized so that two threads calling get for the first time at once cannot each create
     * an instance.
     */
    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(String url, String savePath, OnDownloadListener listener) {
        Request request;
        try {
            // The builder throws IllegalArgumentException for a malformed URL or a non-HTTP
            // scheme. That failure is reported right away on the caller's thread, not on OkHttp's
            // worker thread like every other callback.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed("无效的链接: " + url);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e.getMessage() == null ? e.toString() : e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(savePath);
                // try-with-resources closes the body on every path out of this block, including
                // the early return for a non-2xx response.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFailed("HTTP " + response.code());
                        return;
                    }
                    // The mkdirs result is ignored. If the directory still cannot be made,
                    // FileOutputStream throws, and the catch below reports the failure.
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    // contentLength is -1 when the server sends no length, and the total > 0 check
                    // then holds progress at 0.
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // The product is computed in long so large files cannot overflow int.
                            // For example, total 2,000,000 and done 1,000,000 gives 100,000,000 /
                            // 2,000,000 = 50.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // last starts at -1, so the first chunk always reports, even at 0%.
                            // After that, one event fires per distinct percent.
                            if (progress != last) {
                                last = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                } catch (IOException e) {
                    // Deletes the partial file, so a failed read does not leave a truncated file
                    // at savePath.
                    file.delete();
                    listener.onDownloadFailed(e.getMessage() == null ? e.toString() : e.getMessage());
                    return;
                }
                // Reached only after the try block has closed the output stream, so the file is
                // complete when the listener gets it.
                listener.onDownloadSuccess(file);
            }
        });
    }
}
