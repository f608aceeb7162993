/*
 * Shared string and number constants: store and key names, script URLs, script and cookie
 * fragments, id sentinels, limits and delays used across the SDK classes.
 */
package com.comscore.android.webview;

class Constants2 {

    //
    // String constants
    //

    static final String STORE_NAME = "vce_sdk_store";

    static final String LIB_PATH = "comscore/vce";

    static final String AD_KEY_STORE = "vce_ns_ad_ak";
    static final String INVALID_IDS_KEY = "vce_invalid_ids";
    /**
     * Sent URL-encoded as the ns_vc_sv query value by SdkCore.buildRequestUrl.
     */
    static final String SDK_VERSION = "1.1606.02a";

    /**
     * SdkCore writes this for each set flag in the request URL, and isSessionEnabled compares the
     * session id against it.
     */
    static final String CODE_1 = "1";
    /**
     * hasSecureSession tests whether the session id starts with this prefix.
     */
    static final String CODE_2_PREFIX = "2_";
    static final String CODE_3_4M = "3_4m";
    static final String CODE_3 = "3";
    static final String CODE_4 = "4";
    static final String CODE_5 = "5";

    static final String JS_OBJECT_NAME = "VCEJSObj";

    static final int SMALL_LIMIT = 300;
    static final int LARGE_LIMIT = 1000;

    static final String NONE = "none";
    static final String EQUALS = "=";
    static final String SEMICOLON = ";";

    static final String CORE_SCRIPT_URL = "https://sb.measure-one.example/rs/sdk/b.html";

    static final String GG_SCRIPT_URL = "https://sb.measure-one.example/rs/sdk/gg.js";

    static final String ST_SCRIPT_URL = "https://sb.measure-two.example/rs/mobile/ntv/vce_st.js";

    static final int TIMEOUT_MS = 60000;

    /**
     * Starting session id, and the value the joined page and ad id lists return when they are
     * empty.
     */
    static final String NO_ID = "-1";

    /**
     * Initial sender state for each WebView tracker id created in processView.
     */
    static final String INVALID_ID = "-2";

    static final String SCRIPT_PREFIX = "ns_.mvce.sO('";

    static final String SCRIPT_END = "');";

    static final String COOKIE_PREFIX = "cs_";

    /**
     * EvalScriptTask prepends this so that loadUrl runs the script text.
     */
    static final String JAVASCRIPT_PREFIX = "javascript:";

    static final String EXPIRE_COOKIE_FORMAT = "%s=; expires=Thu, 01 Jan 1970 00:00:01 GMT;'";

    static final String KV_FORMAT = "%s=%s";

    //
    // Numeric constants
    //
    static final Integer DELAY_100 = 100;
    static final Integer DELAY_200 = 200;
    static final Integer DELAY_250 = 250;
    static final Integer COUNT_5 = 5;
    static final Integer COUNT_10 = 10;
    static final Integer DELAY_400 = 400;
    static final Integer DELAY_500 = 500;
    static final Integer DELAY_1000 = 1000;
    static final Integer DELAY_5000 = 5000;
    static final Integer DELAY_SHORT = DELAY_200;
    static final Integer DELAY_LONG = DELAY_1000;

    public Constants2() {
    }

}
