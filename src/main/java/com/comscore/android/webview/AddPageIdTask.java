/*
 * Adds one page id to the core's shared list, skipping duplicates, and schedules a persist when
 * app state exists.
 */
package com.comscore.android.webview;

class AddPageIdTask implements Runnable {

    final SdkCore core;
    final String pageId;

    public AddPageIdTask(SdkCore core, String pageId) {
        this.core = core;
        this.pageId = pageId;
    }

    @Override
    public void run() {

        try {
            if (!SdkCore.getPageIds(core).contains(pageId)) {

                SdkCore.getPageIds(core).add(pageId);

                // Without this check persist would reach a null AppState; the id still stays in
                // the list for a later persist.
                if (SdkCore.getAppState(core) != null) {

                    core.scheduleSend();
                }
            }
        } catch (Exception e) {
        }
    }
}
