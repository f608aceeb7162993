/*
 * Loads and holds a remote "gg" configuration that drives script injection into WebViews. load()
 * builds the request URL once and then either finds a fresh "gg" entry in the cache or submits a
 * ScriptFetchTask on the secondary runner. That task fetches the text, passes it to parseConfig
 * and clears the loading flag. parseConfig fills the host whitelist and blacklist, the value names
 * and the function name, then derives the JavaScript call prefix that invokeScript wraps around
 * each message. The loading flag stops a second load() from queuing another fetch while one is
 * pending.
 */
package com.comscore.android.webview;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class GgScriptLoader {
    private static final String bridgeTag = "VceBridge";
    /**
     * Closes the quoted argument and the statement that callPrefix opens, so a finished call reads
     * fn('message');.
     */
    private static final String callEnd = "');";

    private final SdkCore env;
    private String scriptUrl;  // request URL of the gg script, built on the first load()
    private Set<String> whitelist;  // hosts where injection is allowed
    private Set<String> blacklist;  // hosts where injection is excluded
    private String functionName;    // JS function call from config
    private String[] valueNames;    // entries of the config's "v" array
    private String callPrefix;      // pre-built JS call prefix (before message)
    private boolean loading;
    private boolean callReady;      // true when call prefix is valid
    private boolean firstIntent;    // true until the first load() call

    public GgScriptLoader(SdkCore env) {
        this.env = env;
        this.loading = false;
        this.whitelist = new HashSet<String>();
        this.blacklist = new HashSet<String>();
        this.scriptUrl = null;
        this.firstIntent = true;
    }

    SdkCore getEnv() {
        return this.env;
    }

    String getScriptUrl() {
        return this.scriptUrl;
    }

    void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Every key is optional, and an absent key keeps the value already held, so a partial config
     * overrides only what it names. A JSONException, whether from bad JSON or a wrong value type,
     * is swallowed. Fields assigned before it stay set, and buildCallPrefix is skipped.
     */
    void parseConfig(String json) {
        try {
            JSONObject config = new JSONObject(json);
            if (config.has("f")) {
                this.functionName = config.getString("f");
            }
            if (config.has("w")) {
                this.whitelist = SdkUtils.toStringSet(config.getJSONArray("w"));
            }
            if (config.has("b")) {
                this.blacklist = SdkUtils.toStringSet(config.getJSONArray("b"));
            }
            if (config.has("v")) {
                this.valueNames = SdkUtils.toStringArray(config.getJSONArray("v"));
            }
            if (config.has("k")) {
                String k = config.getString("k");
                if (k != null && k.equals("1")) {
                    // Only the exact string "1" queues a DisableTask on the primary runner; any
                    // other value is ignored.
                    this.env.getRunner().submitPrimary(new DisableTask(this));
                }
            }
            // Rebuilt after every parse, so callReady matches whatever function name is now held,
            // even one kept from an earlier config.
            this.buildCallPrefix();
        } catch (JSONException ignored) {}
    }

    /**
     * Cuts the name at its last "()" and appends "('" so the message becomes one quoted argument;
     * for example "a.b()" gives "a.b('". A name without "()", or with "()" at index 0, sets
     * callReady false and leaves the old callPrefix unused.
     */
    private void buildCallPrefix() {
        int lastParen = this.functionName == null ? -1 : this.functionName.lastIndexOf("()");
        if (lastParen > 0) {
            this.callPrefix = this.functionName.substring(0, lastParen) + "('";
            this.callReady = true;
        } else {
            this.callReady = false;
        }
    }

    /**
     * Synchronized, so concurrent calls cannot both see loading as false. firstIntent drops to
     * false on the first call and never returns to true.
     */
    public synchronized void load() {
        if (this.firstIntent) {
            this.firstIntent = false;
        }

        if (!this.loading) {
            this.loading = true;

            // Built only once and reused by every later fetch.
            if (this.scriptUrl == null) {
                this.scriptUrl = this.env.buildRequestUrl("https://sb.measurement.example/rs/sdk/gg.js");
            }

            // With a fresh cached entry no task will run, so loading must be reset here or later
            // calls would never fetch.
            if (!this.env.getCacheManager().isFresh("gg")) {
                // ScriptFetchTask clears loading when it finishes, whether or not the fetch
                // worked.
                this.env.getRunner().submitSecondary(new ScriptFetchTask(this));
            } else {
                this.loading = false;
            }
        }
    }

    public Set<String> getWhitelist() { return this.whitelist; }
    public Set<String> getBlacklist() { return this.blacklist; }

    /**
     * Reports only whether the cache holds a "gg" entry, not whether a config was parsed from it.
     */
    public boolean isLoaded() {
        return this.env.getCacheManager().contains("gg");
    }

    public boolean isFirstIntent() {
        return this.firstIntent;
    }

    /**
     * Does nothing until a config with a usable function name has been parsed. The message is
     * placed verbatim between the quotes; prefix "a.b('" and message "x" give "a.b('x');".
     */
    public void invokeScript(WebView wv, String message, String label) {
        if (this.callReady) {
            String script = this.callPrefix.concat(message).concat(callEnd);
            this.env.getBridge().evaluateScript(wv, script, label);
        }
    }

    /**
     * Registers a page unload listener that calls wvUnload on the VCEJSObj bridge, guarded by a
     * foo marker that the listener sets just before the call. The try/catch hides the error raised
     * when the bridge object is not defined on the page.
     */
    public void injectUnloadHook(WebView wv, String label) {
        String script = "javascript:window.addEventListener('unload', function(e){"
                + "try{"
                + "if(VCEJSObj && VCEJSObj.foo == undefined){VCEJSObj.foo=1;VCEJSObj.wvUnload();}"
                + "}catch(ex){}"
                + "}, false);";
        this.env.getBridge().evaluateScript(wv, script, label);
    }

}
