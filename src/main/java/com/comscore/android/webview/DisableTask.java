/*
 * Runnable that calls Vce.disable() when the loaded config's "k" entry is "1", swallowing any
 * exception.
 */
package com.comscore.android.webview;

class DisableTask implements Runnable {
    final GgScriptLoader owner;

    public DisableTask(GgScriptLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Vce.disable();
        } catch (Exception ignored) {
        }
    }
}
