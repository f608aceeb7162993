/*
 * A TimerTask that captures the current activity's view hierarchy for the Facebook SDK's codeless
 * app-event indexing. It reads the indexer's activity reference and goes on only if app indexing
 * is enabled. It then takes a screenshot on the UI thread within a 1-second limit, builds a JSON
 * tree of the screen name, the screenshot and the view dictionary, and passes the serialized tree
 * and the indexer to the SDK executor. Access to ViewIndexer and CodelessManager is guarded by
 * CrashShieldHandler checks, and the outer catch stops an exception from escaping run.
 */
package com.garlevel.multiplyer

import android.app.Activity
import android.os.Handler

import com.applovin.impl.adview.`a$$ExternalSyntheticLambda1`
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import java.lang.ref.Reference
import java.util.TimerTask
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

import kotlin.ranges.RangesKt

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ViewIndexerTask(private val indexer: ViewIndexer) : TimerTask() {
    override fun run() {
        try {
            if (CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                return
            }
            var activityRef: Reference<Activity>? = null
            try {
                activityRef = indexer.activityReference
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(ViewIndexer::class.java, e)
            }
            val activity = activityRef!!.get()
            val rootView = AppEventUtility.getRootView(activity)
            // Nothing is indexed when the referenced activity has been cleared or has no root
            // view.
            if (activity != null && rootView != null) {
                val activity_name = activity.javaClass.simpleName
                var appIndexingEnabled = false
                if (!CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) {
                    try {
                        appIndexingEnabled = CodelessManager.isAppIndexingEnabled.get()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(CodelessManager::class.java, e)
                    }
                }
                // The flag stays false when CodelessManager is flagged as crashing, so indexing
                // stops here in that case too.
                if (!appIndexingEnabled) {
                    return
                }
                if (null == true) {
                    RangesKt.sendMessage("CaptureViewHierarchy", "")
                } else {
                    // The screenshot is taken on the UI thread: the FutureTask is posted to the
                    // indexer's handler, and this timer thread blocks on its result.
                    val future =
                        FutureTask(ViewIndexer.ScreenshotTaker(rootView))
                    var uiThreadHandler: Handler? = null
                    if (!CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                        try {
                            uiThreadHandler = indexer.uiThreadHandler
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(ViewIndexer::class.java, e)
                        }
                    }
                    uiThreadHandler!!.post(future)
                    var screenshot = ""
                    try {
                        // This waits at most one second; on timeout or failure the screenshot
                        // field stays empty.
                        screenshot = future[1, TimeUnit.SECONDS]
                    } catch (e: Exception) {
                        // send the view tree without a screenshot
                    }
                    // Shape is {"screenname", "screenshot", "view": [root dictionary]}; a
                    // JSONException keeps whatever keys were already put.
                    val viewTree = JSONObject()
                    try {
                        viewTree.put("screenname", activity_name)
                        viewTree.put("screenshot", screenshot)
                        val views = JSONArray()
                        val view = ViewHierarchy.getDictionaryOfView(rootView)
                        views.put(view)
                        viewTree.put("view", views)
                    } catch (e: JSONException) {
                        /* no op */
                    }
                    val tree = viewTree.toString()
                    // Crash state is checked again just before dispatch, since the screenshot wait
                    // may have taken up to a second.
                    if (CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                        return
                    }
                    try {
                        if (CrashShieldHandler.isObjectCrashing(indexer)) {
                            return
                        }
                        try {
                            // Further handling of the tree runs on the SDK's executor rather than
                            // on this timer thread.
                            FacebookSdk.getExecutor().execute(
                                `a$$ExternalSyntheticLambda1`(18, tree, indexer))
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(indexer, e)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(ViewIndexer::class.java, e)
                    }
                }
            }
        } catch (e: Exception) { // Protect against any error
        }
    }
}
