/*
 * Runnable that SdkCore.scheduleSend reuses to call persist, discarding any exception it throws.
 */
package com.comscore.android.webview;

class PersistTask implements Runnable {

    final SdkCore core;

    public PersistTask(SdkCore core) {
        this.core = core;
    }

    @Override
    public void run() {

        try {

            core.persist();
        } catch (Exception e) {
        }
    }
}
