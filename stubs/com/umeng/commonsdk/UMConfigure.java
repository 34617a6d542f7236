// Stand-in for the Umeng common SDK (com.umeng.commonsdk, not served here): an analytics service
// that only records the calls in memory (no network). Written from the caller (AnalyticsHelper).
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        CALLS.add("preInit " + appKey + " " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        CALLS.add("init " + appKey + " " + channel + " " + deviceType);
    }

    public static void setProcessEvent(boolean enable) {
        CALLS.add("setProcessEvent " + enable);
    }

    /** The calls so far, oldest first, e.g. "init KEY CHANNEL 1". */
    public static List<String> recordedCalls() {
        synchronized (CALLS) {
            return new ArrayList<>(CALLS);
        }
    }
}
