package media;

import android.os.Handler;
import android.os.Looper;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import vip.VipUsage;

/**
 * Runs an ffmpeg argument list (from ExtractRequestBuilder) on RxFFmpegInvoke, which works off the
 * calling thread, and reports to the callback on the main thread. On finish the usage key, when not
 * empty, is counted in VipUsage.
 */
public final class ExtractTaskRunner {

    private ExtractTaskRunner() {
    }

    /** Declared in Java so overrides may take the message as String or String?. */
    public interface Callback {
        void onProgress(int progress);

        void onCancel();

        void onFinish();

        void onError(String message);
    }

    public static void execute(final String key, final String[] request, final Callback cb) {
        final Handler main = new Handler(Looper.getMainLooper());
        RxFFmpegInvoke.getInstance().runCommand(request, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                main.post(() -> {
                    if (key != null && !key.isEmpty()) {
                        VipUsage.INSTANCE.recordUsage(key);
                    }
                    cb.onFinish();
                });
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                main.post(() -> cb.onProgress(progress));
            }

            @Override
            public void onCancel() {
                main.post(cb::onCancel);
            }

            @Override
            public void onError(String message) {
                main.post(() -> cb.onError(message == null ? "" : message));
            }
        });
    }
}
