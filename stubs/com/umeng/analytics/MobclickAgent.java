// Stand-in for the Umeng analytics SDK (com.umeng.analytics, not served here): an analytics service
// that only records the calls in memory (no network). Written from the caller (AnalyticsHelper).
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        CALLS.add("setPageCollectionMode " + mode);
    }

    public static void onEvent(Context context, String eventId, String label) {
        CALLS.add("onEvent " + eventId + " " + label);
    }

    /** The calls so far, oldest first, e.g. "onEvent ID LABEL". */
    public static List<String> recordedCalls() {
        synchronized (CALLS) {
            return new ArrayList<>(CALLS);
        }
    }
}
