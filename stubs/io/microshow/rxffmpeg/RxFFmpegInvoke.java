// Replacement for RxFFmpeg's RxFFmpegInvoke (com.github.microshow:RxFFmpeg, not served here; the
// real one embeds FFmpeg natively): runs Debian's ffmpeg program with the same arguments. Written
// from the callers (BaseApplication; the app's ffmpeg task runner).
package io.microshow.rxffmpeg;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@link #runCommand} starts {@code /usr/bin/ffmpeg} (or {@code ffmpeg} on the PATH) on a new
 * background thread and returns at once. The listener is called <b>on that worker thread</b>:
 * onProgress while ffmpeg reports "time=" (percent of the expected output length, from the inputs'
 * "Duration:", or from {@code -t} / {@code -to}), then exactly one of onFinish (exit code 0)
 * or onError (any other exit, or ffmpeg could not start).
 */
public final class RxFFmpegInvoke {
    private static final String TAG = "RxFFmpegInvoke";
    private static final Pattern DURATION = Pattern.compile("Duration:\\s*(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=\\s*(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private volatile boolean debug;

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** When true, ffmpeg's output lines go to android.util.Log (tag RxFFmpegInvoke). */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Runs {@code command} (an argv whose first element is "ffmpeg", like RxFFmpeg's commands;
     * "-y" and "-nostdin" are added when absent). Returns at once; see the class comment for the
     * callbacks and their thread.
     */
    public void runCommand(String[] command, IFFmpegListener listener) {
        Thread t = new Thread(new Run(command, listener), "rxffmpeg");
        t.setDaemon(true);
        t.start();
    }

    public interface IFFmpegListener {
        void onFinish();

        /** progress: 0..100; progressTime: output time processed so far, in milliseconds. */
        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    private static String binary() {
        return new File("/usr/bin/ffmpeg").canExecute() ? "/usr/bin/ffmpeg" : "ffmpeg";
    }

    private final class Run implements Runnable {
        private final String[] command;
        private final IFFmpegListener listener;

        Run(String[] command, IFFmpegListener listener) {
            this.command = command;
            this.listener = listener;
        }

        @Override
        public void run() {
            List<String> args = new ArrayList<>(Arrays.asList(command));
            if (!args.isEmpty() && args.get(0) != null && args.get(0).toLowerCase().endsWith("ffmpeg")) {
                args.remove(0);
            }
            List<String> argv = new ArrayList<>();
            argv.add(binary());
            if (!args.contains("-nostdin")) argv.add("-nostdin");
            if (!args.contains("-y")) argv.add("-y");
            argv.addAll(args);
            long expectedMs = expectedLengthMs(args);
            boolean concat = false;
            for (String a : args) {
                if (a != null && a.contains("concat")) concat = true;
            }
            if (debug) Log.d(TAG, "run: " + String.join(" ", argv));

            Process p;
            try {
                p = new ProcessBuilder(argv).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            } catch (IOException e) {
                listener.onError("cannot start ffmpeg: " + e.getMessage());
                return;
            }

            long inputMs = 0;
            String lastLine = "";
            try (Reader r = new InputStreamReader(p.getErrorStream(), StandardCharsets.UTF_8)) {
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = r.read()) != -1) {
                    if (c != '\n' && c != '\r') {
                        line.append((char) c);
                        continue;
                    }
                    if (line.length() == 0) continue;
                    String text = line.toString();
                    line.setLength(0);
                    if (debug) Log.d(TAG, text);
                    lastLine = text;
                    Matcher d = DURATION.matcher(text);
                    if (d.find()) {
                        long ms = toMs(d);
                        inputMs = concat ? inputMs + ms : Math.max(inputMs, ms);
                        continue;
                    }
                    Matcher t = TIME.matcher(text);
                    if (t.find()) {
                        long timeMs = Math.max(0, toMs(t));
                        long total = expectedMs > 0 ? expectedMs : inputMs;
                        int percent = total > 0 ? (int) Math.min(100, timeMs * 100 / total) : 0;
                        listener.onProgress(percent, timeMs);
                    }
                }
            } catch (IOException e) {
                // ffmpeg's end closes the stream.
            }

            int code;
            try {
                code = p.waitFor();
            } catch (InterruptedException e) {
                p.destroyForcibly();
                Thread.currentThread().interrupt();
                code = -1;
            }
            if (code == 0) {
                listener.onFinish();
            } else {
                listener.onError("ffmpeg exited with code " + code + ": " + lastLine);
            }
        }
    }

    /** The output length the arguments ask for: -t, or -to minus -ss; 0 when neither is given. */
    private static long expectedLengthMs(List<String> args) {
        long ss = 0, to = -1, t = -1;
        for (int i = 0; i + 1 < args.size(); i++) {
            String a = args.get(i);
            String v = args.get(i + 1);
            if ("-ss".equals(a)) ss = parseTimeMs(v, 0);
            else if ("-to".equals(a)) to = parseTimeMs(v, -1);
            else if ("-t".equals(a)) t = parseTimeMs(v, -1);
        }
        if (t > 0) return t;
        if (to > ss) return to - ss;
        return 0;
    }

    /** "[-][HH:]MM:SS[.m]" or "S[.m]" seconds. */
    private static long parseTimeMs(String v, long fallback) {
        if (v == null) return fallback;
        try {
            double seconds = 0;
            for (String part : v.trim().split(":")) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
            return Math.round(seconds * 1000);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long toMs(Matcher m) {
        long h = Long.parseLong(m.group(1));
        long min = Long.parseLong(m.group(2));
        double s = Double.parseDouble(m.group(3));
        return Math.round(((h * 60 + min) * 60 + s) * 1000);
    }
}
