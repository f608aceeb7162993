/*
 * Holds the shared state for WebView measurement: the components, the session id, the page and ad
 * id lists and three flags, from which it builds the request URL. The constructor wires the
 * context-bound components, and activate lazily creates the stored-state components and, on the
 * scan path, the sender. scanViews and onViewAttached register a WebViewTracker for each untracked
 * WebView in the current activity. Id additions and persistence run as Runner tasks, and release
 * tears the components down.
 */
package com.comscore.android.webview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

class SdkCore {
    private static final String LOG_TAG = "Core";
    private final Runner runner = new Runner(this);
    private final CurrentActivityFinder viewFinder = new CurrentActivityFinder(this);
    /**
     * Live lists handed out by the static getters and changed by AddAdIdTask and AddPageIdTask,
     * which skip duplicates; an empty list joins to NO_ID.
     */
    private final ArrayList<String> adIds;
    private final ArrayList<String> pageIds;
    /**
     * Starts as NO_ID; isSessionEnabled treats exactly "1" as enabled, and hasSecureSession looks
     * for the "2_" prefix.
     */
    private String sessionId;
    /**
     * Copied into each WebViewTracker when processView creates it, so setEnabled only affects
     * trackers created afterwards.
     */
    private boolean enabled = true;

    private PreferenceStore dataStore;

    private SystemInfo systemInfo;

    private ReferenceTracker contextHolder;

    private TrackerRegistry2 dispatcher;

    private AppState appState;

    private LifeCycleTracker heartbeat;

    private ScrollTracker logger;

    private TrackerHelper cacheManager;

    private AdIdentifierHelper queue;

    private WebViewBridge bridge;

    private GgScriptLoader intentTracker;

    private ViewMonitor viewTracker;

    private CommonApi commonApi;

    private Runnable collectTask;

    /**
     * Set only by activate(true); the view-monitor path leaves it false.
     */
    private boolean initialized = false;

    private boolean started;

    /**
     * The three flags only ever go from false to true, and they are reported as "1" or "0" in the
     * ad, mt and nt query values.
     */
    private boolean flagOne;

    private boolean flagTwo;

    private boolean flagThree;

    private TrackerRegistry sender;

    /**
     * initComponents runs before pageIds and adIds are assigned, so components built there would
     * see null if they touched those lists during construction.
     */
    public SdkCore(Context context) {

        initComponents(context);

        sessionId = Constants2.NO_ID;

        pageIds = new ArrayList();

        adIds = new ArrayList();

        this.flagOne = false;

        this.flagTwo = false;
        this.flagThree = false;
    }

    /**
     * The view's context is cast straight to Activity, so a non-Activity context throws
     * ClassCastException; only a null context falls back to the resumed activity found by
     * viewFinder.
     */
    public Activity getActivity(View view) {

        Activity context = (Activity) view.getContext();

        if (context == null) {

            return viewFinder.findResumedActivity();
        } else {
            return context;
        }
    }

    public CurrentActivityFinder getViewFinder() {
        return viewFinder;
    }

    /**
     * Registers a SimpleViewTracker under weak refs for the view and activity; unlike processView,
     * it creates no tracker id or sender state and does not call activate.
     */
    public SimpleViewTracker trackView(View view, Activity activity, String id) {

        TaggedWeakRef<View> viewRef = getContextHolder().getViewRef(view);

        TaggedWeakRef<Activity> activityRef = getContextHolder().getActivityRef(activity);

        String tagName = SdkUtils.viewClassName(view);

        SimpleViewTracker tracker = new SimpleViewTracker(this, view, activity, tagName, id);

        getDispatcher().addSimpleTracker(activityRef, viewRef, tracker);

        return tracker;
    }

    /**
     * Same as trackView, with the name and metadata map passed on to MetadataViewTracker.
     */
    public MetadataViewTracker trackViewWithMetadata(View view, Activity activity, String id, String name, HashMap<String, String> metadata) {

        TaggedWeakRef<View> viewRef = getContextHolder().getViewRef(view);

        TaggedWeakRef<Activity> activityRef = getContextHolder().getActivityRef(activity);

        String tagName = SdkUtils.viewClassName(view);

        MetadataViewTracker tracker = new MetadataViewTracker(this, view, activity, tagName, id, name, metadata);

        getDispatcher().addMetadataTracker(activityRef, viewRef, tracker);

        return tracker;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Runs once, guarded by contextHolder being null. The context is cast to Application, so the
     * constructor needs the application context. The holder is set up first because components
     * such as CommonApi read the context through this core.
     */
    private void initComponents(Context context) {
        if (contextHolder == null) {
            Application application = (Application) context;
            contextHolder = new ReferenceTracker(this);
            contextHolder.setContext(context);
            contextHolder.setApplication(application);
            dispatcher = new TrackerRegistry2(this);

            heartbeat = new LifeCycleTracker(this);
            heartbeat.registerCallbacks();

            cacheManager = new TrackerHelper(this);

            bridge = new WebViewBridge(this);

            intentTracker = new GgScriptLoader(this);

            viewTracker = new ViewMonitor(this);

            commonApi = new CommonApi(this);

            if (this.flagOne) {
                heartbeat.restartRunner();
            }
        }
    }

    /**
     * Creates each missing component once. PreferenceStore is loaded before AdIdentifierHelper is
     * built because that helper receives dataStore directly, and AppState is initialized here but
     * loaded only in activate.
     */
    private void ensureInitialized() {

        if (systemInfo == null) {

            systemInfo = new SystemInfo(this);
            systemInfo.initialize();
        }

        if (dataStore == null) {

            dataStore = new PreferenceStore(this);

            dataStore.load();
        }

        if (queue == null) {

            queue = new AdIdentifierHelper(dataStore, commonApi);
        }

        if (appState == null) {

            appState = new AppState(this);
            appState.initialize();
        }
    }

    public static AppState getAppState(SdkCore inst) {
        return inst.appState;
    }

    public AppState getAppStateInstance() {
        return appState;
    }

    public ReferenceTracker getContextHolder() {
        return this.contextHolder;
    }

    /**
     * Synchronized on this core so that, for concurrent callers, the isTrackingView check and the
     * registration in processView happen together.
     */
    synchronized public void onViewAttached(View view, Activity activity) {

        // This must come first because it creates the TrackerRegistry sender that processView uses
        // through getSender, which is null before then.
        activate(true);

        if (!getDispatcher().isTrackingView(view)) {

            processView(view, activity);
        }
    }

    private void processView(View view, Activity activity) {

        TaggedWeakRef<View> viewRef = getContextHolder().getViewRef(view);

        TaggedWeakRef<Activity> activityRef = getContextHolder().getActivityRef(activity);

        String tagName = SdkUtils.viewClassName(view);

        // Each WebView gets a fresh tracker id, whose sender state starts as INVALID_ID.
        String trackerId = SdkUtils.newSessionId();

        getSender().putState(trackerId, Constants2.INVALID_ID);

        final WebViewTracker wvTracker = new WebViewTracker(this,
                activity, view,
                trackerId, getSessionId(),
                tagName, isEnabled());

        getDispatcher().addNamedTracker(activityRef, viewRef, wvTracker, trackerId);
    }

    /**
     * isScan selects the path: true loads the gg script, creates and initializes the sender once,
     * and marks the core initialized; false starts the ViewMonitor. Both paths create missing
     * components, load AppState if it is not loaded, create the ScrollTracker once and start the
     * heartbeat refresh on the first call.
     */
    public void activate(boolean isScan) {

        if (isScan) {
            intentTracker.load();
        } else {
            viewTracker.start();
        }

        ensureInitialized();

        if (!appState.isLoaded()) {

            appState.load();
        }

        if (logger == null) {

            logger = new ScrollTracker(this);
        }

        if (isScan) {

            this.initialized = true;

            if (sender == null) {
                sender = new TrackerRegistry(this);
                sender.initialize();
            }
        }

        // started is never reset, not even by release, so refreshWhileVisible runs once per core.
        if (!this.started) {
            this.started = true;
            getHeartbeat().refreshWhileVisible();
        }
    }

    /**
     * One PersistTask is created lazily, and the same instance is submitted on every call.
     */
    public void scheduleSend() {
        if (collectTask == null) {
            collectTask = new PersistTask(this);
        }
        getRunner().submitPrimary(collectTask);
    }

    /**
     * Copies the session id and the joined id lists (NO_ID when empty) into AppState, then has the
     * sender and dispatcher update. It needs a non-null appState, which is why AddAdIdTask and
     * AddPageIdTask check for it before scheduling.
     */
    public void persist() {
        appState.setSessionId(this.sessionId);
        appState.setPageIds(getPageIdsJoined());
        appState.setAdIds(getAdIdsJoined());

        final TrackerRegistry rr = sender;
        if (rr != null) {
            rr.update();
        }
        dispatcher.updateMetadata();
    }

    /**
     * Appends fixed query keys to baseUrl in a set order. Only the session id, SDK version, app
     * name and bundle id pass through urlEncode; the other values go in as returned. For example,
     * with no ids and no flags set, the URL carries ad=0&mt=0&nt=0 and ends with
     * &ns_vc_pa=-1&ns_vc_pb=-1.
     */
    public final String buildRequestUrl(String baseUrl) {

        // Lets the URL be built before activate, although AppState.load is not called on this path
        // as it is in activate.
        if (appState == null) {

            ensureInitialized();
        }

        final int cp = TrackerRegistry.getCpCode(getContextHolder().getContext());

        final String am = SdkUtils.urlEncode(sessionId);
        final String ad = flagOne ? Constants2.CODE_1 : "0";
        final String mt = flagTwo ? Constants2.CODE_1 : "0";
        final String nt = flagThree ? Constants2.CODE_1 : "0";

        final String nsVcSv = SdkUtils.urlEncode(Constants2.SDK_VERSION);

        final String nsAdAk = appState.getAdKey();

        final String nsApAn = SdkUtils.urlEncode(appState.getAppName());
        final String nsApBi = SdkUtils.urlEncode(appState.getBundleId());
        final String nsApVer = appState.getAppVersion();

        final String nsVcSver = appState.getScriptVersion();
        final String nsVcVd = appState.getVdParameter();

        final String nsVcPa = getPageIdsJoined(); // may be '-1' (no ids)
        final String nsVcCl = getAdIdsJoined(); // may be '-1' (no ids)

        final StringBuilder sb = new StringBuilder();

        sb.append(baseUrl);
        sb.append("?cp=").append(cp);
        sb.append("&am=").append(am);
        sb.append("&ad=").append(ad);
        sb.append("&mt=").append(mt);
        sb.append("&nt=").append(nt);
        sb.append("&ns_vc_sv=").append(nsVcSv);
        sb.append("&ns_ad_ak=").append(nsAdAk);
        sb.append("&ns_ap_an=").append(nsApAn);
        sb.append("&ns_ap_bi=").append(nsApBi);
        sb.append("&ns_ap_ver=").append(nsApVer);
        sb.append("&ns_vc_sver=").append(nsVcSver);
        sb.append("&ns_vc_vd=").append(nsVcVd);
        sb.append("&ns_vc_pa=").append(nsVcPa);
        sb.append("&ns_vc_pb=").append(nsVcCl);

        return sb.toString();
    }

    /**
     * Only an exact "1" counts, so the starting "-1" gives false.
     */
    public boolean isSessionEnabled() {

        if (this.sessionId.equals(Constants2.CODE_1)) {

            return true;
        } else {

            return false;
        }
    }

    public boolean hasSecureSession() {

        return this.sessionId.startsWith(Constants2.CODE_2_PREFIX);
    }

    public boolean hasAppState() {

        return appState != null;
    }

    public TrackerRegistry2 getDispatcher() {
        return dispatcher;
    }

    public TrackerRegistry getSender() {
        return sender;
    }

    public CommonApi getCommonApi() {
        return this.commonApi;
    }

    public PreferenceStore getStore() {
        return this.dataStore;
    }

    public SystemInfo getSystemInfo() {
        return systemInfo;
    }

    public LifeCycleTracker getHeartbeat() {
        return heartbeat;
    }

    public ScrollTracker getLogger() {
        return logger;
    }

    public TrackerHelper getCacheManager() {
        return cacheManager;
    }

    public AdIdentifierHelper getScheduler() {
        return queue;
    }

    public WebViewBridge getBridge() {
        return bridge;
    }

    public GgScriptLoader getIntentTracker() {
        return intentTracker;
    }

    public ViewMonitor getViewTracker() {
        return viewTracker;
    }

    public Runner getRunner() {
        return runner;
    }

    /**
     * Tears down in order: trackers, sender, lifecycle callbacks, app state, scroll tracker,
     * dispatcher contents, runner, system info. The first exception silently skips every later
     * step. Fields are not cleared and started stays true.
     */
    public void release() {

        try {

            TrackerRegistry2 temp = this.dispatcher;

            if (temp != null) {

                temp.releaseAll();
            }

            final TrackerRegistry rr = this.sender;
            if (rr != null) {
                rr.release();
            }

            LifeCycleTracker cleaner = heartbeat;

            if (cleaner != null) {

                cleaner.unregisterCallbacks();
            }

            AppState holder = appState;

            if (holder != null) {

                holder.release();
            }

            ScrollTracker wh = this.logger;

            if (wh != null) {

                wh.destroy();
            }

            if (this.dispatcher != null) {

                dispatcher.clearAll();
            }

            if (runner != null) {

                runner.stopAll();
            }

            SystemInfo sh = this.systemInfo;

            if (sh != null) {

                sh.release();
            }
        } catch (Exception e) {
        }
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public static ArrayList getPageIds(SdkCore inst) {
        return inst.pageIds;
    }

    public static ArrayList getAdIds(SdkCore inst) {
        return inst.adIds;
    }

    /**
     * Null or empty ids are dropped here; the duplicate check and the add happen later, in
     * AddPageIdTask on the runner.
     */
    public final void addPageId(String id) {

        if (id != null && id.length() > 0) {

            getRunner().submitPrimary(new AddPageIdTask(this, id));
        }
    }

    public final void addAdId(String adId) {

        if (adId != null && adId.length() > 0) {

            getRunner().submitPrimary(new AddAdIdTask(this, adId));
        }
    }

    /**
     * An empty list yields NO_ID; otherwise the ids go to joinWithComma.
     */
    public final String getAdIdsJoined() {

        if (adIds.size() < 1) {

            return Constants2.NO_ID;
        } else {

            return SdkUtils.joinWithComma(adIds);
        }
    }

    public final String getPageIdsJoined() {

        if (pageIds.size() < 1) {

            return Constants2.NO_ID;
        } else {

            return SdkUtils.joinWithComma(pageIds);
        }
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(String sid) {
        this.sessionId = sid;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isStarted() {
        return this.started;
    }

    public final void setFlagOne() {
        this.flagOne = true;
    }

    public boolean isFlagOne() {
        return flagOne;
    }

    public final void setFlagTwo() {
        this.flagTwo = true;
    }

    public boolean isFlagTwo() {
        return flagTwo;
    }

    public final void setFlagThree() {
        this.flagThree = true;
    }

    public boolean isFlagThree() {
        return flagThree;
    }

    /**
     * Walks the current activity's root view for WebViews and calls onViewAttached for each one
     * the dispatcher has no tracker for. Nothing happens when there is no current activity or root
     * view.
     */
    public void scanViews() {

        final Activity activity = getContextHolder().getCurrentActivity();

        if (activity != null) {

            final View root = WebViewDiscovery.getRootView2(activity);

            if (root != null) {

                HashSet<View> webViews = new HashSet<>();

                WebViewDiscovery.collectWebViews(webViews, root);

                // The gg script is loaded here only when at least one WebView was found, it is the
                // first intent, and it is not loaded yet.
                if (webViews.size() > 0) {

                    if (this.intentTracker.isFirstIntent() && !this.intentTracker.isLoaded()) {

                        this.intentTracker.load();
                    }
                }

                for (View wv : webViews) {

                    TaggedWeakRef<View> itemRef = getContextHolder().getViewRef(wv);

                    if (!getDispatcher().hasTracker(itemRef)) {

                        onViewAttached(wv, activity);
                    }
                }

                webViews.clear();
            }
        }
    }

}
