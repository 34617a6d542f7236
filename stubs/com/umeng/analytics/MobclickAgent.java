// Stand-in for the Umeng analytics SDK (com.umeng.analytics, not served here): an analytics service
// that does nothing (no network). Written from the caller (AnalyticsHelper).
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
