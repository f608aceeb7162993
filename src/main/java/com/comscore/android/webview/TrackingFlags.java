/*
 * Holds twelve compile-time boolean constants, all false, and one public static counter starting
 * at zero; nothing in this class reads or changes them.
 */
package com.comscore.android.webview;

class TrackingFlags {
    static final boolean DISABLED_FEATURE_1 = false;
    static final boolean DISABLED_FEATURE_2 = false;
    static final boolean DISABLED_FEATURE_3 = false;
    static final boolean DISABLED_FEATURE_4 = false;
    static final boolean DISABLED_FEATURE_5 = false;
    static final boolean DISABLED_FEATURE_6 = false;
    static final boolean DISABLED_FEATURE_7 = false;
    static final boolean DISABLED_FEATURE_8 = false;
    static final boolean DISABLED_FEATURE_9 = false;
    static final boolean DISABLED_FEATURE_10 = false;
    static final boolean DISABLED_FEATURE_11 = false;
    static final boolean DISABLED_FEATURE_12 = false;

    /**
     * This counter is shared mutable state for all callers.
     */
    public static int trackCounter = 0;

    public TrackingFlags() {
    }
}
