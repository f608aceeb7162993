/*
 * Adds one ad id to the core's shared list unless it is already there, then asks the core to
 * persist.
 */
package com.comscore.android.webview;

class AddAdIdTask implements Runnable {

    final SdkCore core;
    final String adId;

    public AddAdIdTask(SdkCore core, String adId) {
        this.core = core;
        this.adId = adId;
    }

    @Override
    public void run() {

        try {
            if (!SdkCore.getAdIds(core).contains(adId)) {

                SdkCore.getAdIds(core).add(adId);

                // persist writes into AppState, which stays null until activate has run, so an id
                // added earlier is only kept in the list.
                if (SdkCore.getAppState(core) != null) {

                    core.scheduleSend();
                }
            }
        } catch (Exception e) {
        }
    }
}
