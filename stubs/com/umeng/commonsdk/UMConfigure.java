// Stand-in for the Umeng common SDK (com.umeng.commonsdk, not served here): an analytics service
// that does nothing (no network). Written from the caller (AnalyticsHelper).
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean enable) {
    }
}
