/*
 * Fetches the gg config through the cache manager under the "gg" key and parses it only if it is
 * non-empty.
 */
package com.comscore.android.webview;

class ScriptFetchTask implements Runnable {
    final GgScriptLoader owner;

    public ScriptFetchTask(GgScriptLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            String result = this.owner.getEnv().getCacheManager().fetch("gg", this.owner.getScriptUrl());

            if (result != null && result.length() > 0) {
                this.owner.parseConfig(result);
            }
        } catch (Exception ignored) {
        }

        // Outside the try so loading is cleared even when fetching or parsing throws; otherwise
        // later load() calls would never fetch again.
        this.owner.setLoading(false);
    }
}
