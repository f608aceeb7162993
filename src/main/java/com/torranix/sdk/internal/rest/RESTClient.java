/*
 * Turns each SDK call into an HTTP request URL and hands it to an AsyncTaskForRequestResponse,
 * which runs it off the main thread and reports to the caller's WebServiceListner. Each method
 * looks up a relative path template in SERVICE_MAP and fills its %s slots, usually with the user's
 * login mode and login ID. It then prefixes the base URL for the configured environment and app
 * ID, appends query parameters such as secret_key, and launches a task tagged with one of the
 * integer state codes. An AsyncTask can run only once, so every request that is sent uses a
 * freshly built task, stored in one of four fields that groups of methods share. Depending on the
 * method, a later call replaces a task that is still running, cancels it, or sends nothing.
 * get_current_time_synchronous alone performs its request on the calling thread, through OkHttp.
 */
package com.torranix.sdk.internal.rest;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.util.Log;

import com.garlevel.multiplyer.MultiplayerHandler;
import com.torranix.backend.UserProfile;
import com.torranix.sdk.Friends;
import com.torranix.sdk.PBProfileScores;
import com.torranix.sdk.PBSession;
import com.torranix.sdk.internal.APIClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Extends APIClient, whose constructor receives the app ID, app secret and environment index that
 * are read back here through getAppID, getAppSecret and getEnv. The task fields are replaced
 * without synchronization. AsyncTask requires execute and executeOnExecutor to be called on the
 * main thread, so every asynchronous request method here must be called from that thread too.
 */
public class RESTClient extends APIClient {
    /**
     * Fully qualified class name, usable as a log tag; the methods below print through System.out
     * and the literal tag PBSDK instead of this constant.
     */
    public static final String TAG = RESTClient.class.getName();

    // Request state codes handed to AsyncTaskForRequestResponse.
    public static final int LOGIN_STATE = 0;
    public static final int CREATE_PROFILE_STATE = 1; // New Profile URL
    public static final int GET_NOTIFICATION = 2;
    public static final int PUSH_NOTIFICATION = 3;
    public static final int CREATE_SESSION = 4;
    public static final int JOIN_SESSION = 5;
    public static final int POST_ACTION = 6;
    public static final int GET_PROFILE_STATE = 7;
    public static final int CURRENT_LEAGUE_STATE = 8;
    public static final int PAST_LEAGUE_STATE = 9;
    public static final int OVERALL_LEADERBOARD_STATE = 10;
    public static final int UPDATE_PROFILE_STATE = 11;
    public static final int USER_SPECIFIC_LEADERBOARD_STATE = 12;
    public static final int UPDATE_PROFILE_FB_STATE = 13;
    public static final int UPDATE_PROFILE_GOOGLE_ID_STATE = 14;

    /**
     * Codes 15 to 19 tag guest creation, the three requests that take no user (country, config and
     * time) and the access-token call; the parameterless ones are launched without a user profile
     * attached to the task.
     */
    public static final int GUEST_PROFILE_STATE = 15;
    public static final int GET_COUNTRY_STATE = 16;
    public static final int GET_VODAPHONE_EULA_STATE = 17;
    public static final int GET_CURRENT_TIME_STATE = 18;
    public static final int SET_ACCESS_TOKEN_STATE = 19;

    /**
     * Fetch and save of stored data share one URL path, so these two codes are what tell the two
     * requests apart once they reach the task.
     */
    public static final int FETCH_STORAGE_LATEST_STATE = 20;
    public static final int SAVE_STORAGE_DATA_STATE = 21;

    /**
     * The four wallet credit and debit codes are the only difference between otherwise identical
     * requests: credit_gems_wallet and credit_coins_wallet build the same credit URL, and the two
     * debit methods build the same debit URL.
     */
    public static final int FETCH_USERS_WALLET_STATE = 22;
    public static final int CREDIT_GEMS_IN_USERS_WALLET_STATE = 23;
    public static final int DEBIT_GEMS_IN_USERS_WALLET_STATE = 24;
    public static final int CREDIT_COINS_IN_USERS_WALLET_STATE = 25;
    public static final int DEBIT_COINS_IN_USERS_WALLET_STATE = 26;

    /**
     * Both nearby-leaderboard methods use USER_LEADERBOARD_NEAEBY_STATE as spelled here, and both
     * update-score methods share UPDATE_SCORE_STATE; the values are distinct from 0 to 29, one per
     * kind of request.
     */
    public static final int UPDATE_SCORE_STATE = 27;
    public static final int USER_LEADERBOARD_NEAEBY_STATE = 28;
    public static final int USER_FRIEND_LIST_STATE = 29;


    /**
     * Indexed by getEnv(), so the environment passed to the constructor must be 0 or 1; any other
     * value makes getBaseURL throw ArrayIndexOutOfBoundsException on the first request. Each entry
     * has exactly one %s slot, filled with the app ID, and ends in a slash.
     */
    private static final String[] _BASE_URLS = {
            "https://api.torranix.com/v1/app/%s/",
            "https://api.torranix.com/v1/app/%s/",
    };

    /**
     * Public and static, so one value is shared by every RESTClient instance and can be read from
     * outside. It starts at class-load time and is reset to the current time just before launching
     * profile reads, storage fetches, wallet fetches, current-league reads, config, country and
     * time requests.
     */
    public static long timeDelay = System.currentTimeMillis();

    // Service name to relative URL template
    private static final HashMap<String, String> SERVICE_MAP;
    static {
        // Filled once by this static initializer and only read afterwards. The templates are
        // relative to the base URL and hold positional %s slots. String.format throws
        // MissingFormatArgumentException when a caller supplies fewer arguments than slots, and
        // silently ignores extra ones, so the argument count must match each template.
        SERVICE_MAP = new HashMap<String, String>();

        // Most profile templates take two slots, login mode then login ID: for mode m and ID u,
        // the login template becomes profile/m/u/login.
        SERVICE_MAP.put("new_profile", "profile/%s/%s/new");
        SERVICE_MAP.put("login", "profile/%s/%s/login");
        SERVICE_MAP.put("logout", "profile/%s/%s/logout");
        SERVICE_MAP.put("profile_status", "profile/%s/%s/status");
        // get_profile and set_profile map to one path; reading and the profile-update calls differ
        // only in the state code and task field they use, not in the URL.
        SERVICE_MAP.put("get_profile", "profile/%s/%s");
        SERVICE_MAP.put("set_profile", "profile/%s/%s");
        SERVICE_MAP.put("delete_profile", "profile/%s/%s/delete");
        SERVICE_MAP.put("get_profile_details", "profile/details");
        SERVICE_MAP.put("migrate_profile", "profile/%s/%s/migrate");
        SERVICE_MAP.put("get_user_stats", "profile/%s/%s/stats");
        SERVICE_MAP.put("get_user_history", "profile/%s/%s/history");

        // new_session has only the two user slots; the session's properties travel to the task
        // through setdata rather than in the path.
        SERVICE_MAP.put("new_session", "session/%s/%s/new");
        // Session templates put the session first: join_session is formatted with session, login
        // mode and login ID, so session s for mode m and ID u gives session/s/m/u/join.
        SERVICE_MAP.put("join_session", "session/%s/%s/%s/join");
        SERVICE_MAP.put("leave_session", "session/%s/%s/%s/leave");
        SERVICE_MAP.put("switch_turn", "session/%s/%s/%s/switch_turn");
        SERVICE_MAP.put("post_action", "session/%s/%s/%s/action");
        SERVICE_MAP.put("new_round", "session/%s/%s/%s/round/new");
        SERVICE_MAP.put("delete_session", "session/%s/%s/%s/delete");
        SERVICE_MAP.put("bulk_delete_session", "session/%s/%s/bulk_delete");

        // Challenge templates sit under session/challenge, before the user slots.
        SERVICE_MAP.put("check_challenge", "session/challenge/%s/%s/check");
        SERVICE_MAP.put("new_challenge", "session/challenge/%s/%s/new");
        SERVICE_MAP.put("reply_challenge", "session/challenge/%s/%s/%s/reply");

        // Used by get_notifications with the user's own mode and ID; post_notification fills the
        // same two slots with a fixed mode and the receiver's ID instead.
        SERVICE_MAP.put("get_notifications", "notifications/%s/%s");
        SERVICE_MAP.put("post_notification", "notifications/%s/%s/post");

        // Three slots in the order login mode, login ID, leaderboard ID, which is the order both
        // nearby-leaderboard methods pass them.
        SERVICE_MAP.put("user_leaderboard_nearby",
                "leaderboards/user/%s/%s/%s/nearby");
        SERVICE_MAP.put("user_leaderboard", "leaderboards/user/%s/%s");
        // Has no slots; the overall leaderboard methods choose the board through the lb_id query
        // parameter instead of the path.
        SERVICE_MAP.put("overall_leaderboard", "leaderboards");

        // current_time and get_current_time map to the same path; both time methods look up the
        // get_current_time key.
        SERVICE_MAP.put("current_time", "timer/current_time");

        SERVICE_MAP.put("gifts", "gifts/%s/%s/request/new");
        SERVICE_MAP.put("gifts_lists", "gifts/%s/%s/list");
        SERVICE_MAP.put("send_gifts", "gifts/%s/%s/request/reply");

        // Used by set_Access_Token; get_friends_list below is the same social-graph path without
        // the token suffix.
        SERVICE_MAP.put("set_access_token", "social/graph/%s/%s/token");
        SERVICE_MAP.put("get_friends_list", "social/graph/%s/%s");

        SERVICE_MAP.put("get_lobby", "lobby/%s/%s");
        SERVICE_MAP.put("get_random_lobby", "lobby/%s/%s/random");

        // Both league templates take login mode and login ID; get_past_Legue adds limit and sort
        // as query parameters.
        SERVICE_MAP.put("current_League", "leagues/%s/%s/running");
        SERVICE_MAP.put("past_League", "leagues/%s/%s/past");
        // Target of both update-score methods; the score itself is not in the URL but is written
        // into the user's profile scores before launch.
        SERVICE_MAP.put("update_score", "scores/profile/%s/%s/set");
        // Same template as new_profile; create_Guest fills it with the fixed words guest and
        // random rather than user data, giving profile/guest/random/new.
        SERVICE_MAP.put("guest_profile", "profile/%s/%s/new");
        // No slots, so get_country passes this template to getAbsoluteUrl without formatting;
        // get_config_data and get_current_time are used the same way.
        SERVICE_MAP.put("get_country", "profile/user_location");
        SERVICE_MAP.put("get_config_data", "config");
        SERVICE_MAP.put("get_current_time", "timer/current_time");

        //Storage Api
        SERVICE_MAP.put("fetch_storage_latest_data", "storage/%s/%s/latest");
        // Same path as the fetch key above; the fetch and save calls differ in state code and in
        // which task field they use.
        SERVICE_MAP.put("save_storage_data", "storage/%s/%s/latest");

        //Wallet
        SERVICE_MAP.put("fetch_wallet", "wallet/%s/%s");
        // Credit and debit each serve both gems and coins; the methods fill only the two user
        // slots and leave the currency to the state code.
        SERVICE_MAP.put("credit_wallet", "wallet/%s/%s/credit");
        SERVICE_MAP.put("debit_wallet", "wallet/%s/%s/debit");
    }

    /**
     * Four task slots, each shared by a group of methods; a call replaces its slot's reference, so
     * status checks in one group never look at another group's task. This one serves login,
     * profile creation and reads, storage fetch, wallet, leagues, notifications, sessions, scores
     * and leaderboards.
     */
    private AsyncTaskForRequestResponse asyncTaskObjectForAll = null;
    /**
     * Used by get_FriendList, update_profile, update_profile_fbId and the config request, so any
     * of these running blocks or is replaced by the others according to each method's rules.
     */
    private AsyncTaskForRequestResponse asyncTaskObjectForEULE = null;
    /**
     * Used by get_country, get_current_time and set_Access_Token; a country or time request that
     * finds another task on this field still running cancels it, whichever of the three it was.
     */
    private AsyncTaskForRequestResponse asyncTaskForCountryGeo = null;
    /**
     * Used only by save_storageAPI_data, so a save neither waits for nor cancels a fetch running
     * on asyncTaskObjectForAll.
     */
    private AsyncTaskForRequestResponse asyncTaskForStorageAPISaveData = null;

    /**
     * Returns whichever task asyncTaskObjectForAll holds right now; the next request on that field
     * swaps in a new object, so a reference kept by a caller stops tracking later requests.
     */
    public AsyncTaskForRequestResponse getAsyncTaskObj(){
    	return asyncTaskObjectForAll;
    }
    /**
     * The four tasks are built eagerly because the request methods call getStatus on their field
     * before any replacement; a fresh task reports PENDING, so the first request on each field
     * goes straight to launching.
     */
    public RESTClient(String appid, String app_secret, int env) {
        super(appid, app_secret, env);
        init_client();

        asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(
                GET_VODAPHONE_EULA_STATE);
        asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(
                GET_COUNTRY_STATE);
        asyncTaskObjectForAll = new AsyncTaskForRequestResponse(LOGIN_STATE);

        asyncTaskForStorageAPISaveData = new AsyncTaskForRequestResponse(SAVE_STORAGE_DATA_STATE);

    }

    private void init_client() {
    }

    private String getBaseURL() {
        return _BASE_URLS[this.getEnv()];
    }

    /**
     * The base template's single %s takes the app ID and the relative path is appended with no
     * separator added; base templates end in a slash and relative paths start without one, so
     * timer/current_time lands directly after the app segment. The full URL is also logged under
     * the tag PBSDK.
     */
    private String getAbsoluteUrl(String relative_url) {

        String _url = (String.format(getBaseURL(), getAppID()));
        _url = _url + relative_url;

        Log.d("PBSDK", "getAbsoluteUrl: " + _url);

        return _url;
    }

    /**
     * Sends the user's access-token request on asyncTaskForCountryGeo under
     * SET_ACCESS_TOKEN_STATE. The NewApi suppression on this and the other request methods
     * silences lint for executeOnExecutor, which exists only from API 11; the SDK_INT check keeps
     * older devices on execute.
     */
    @SuppressLint("NewApi")
    @Override
    public void set_Access_Token(UserProfile user,
            WebServiceListner handler) {
        // Slots are filled with login mode then login ID, giving social/graph/mode/id/token.
        String request_gift_url = SERVICE_MAP.get("set_access_token");
        String final_url = String.format(request_gift_url,
                user.getUserLoginMode(), user.getUserLoginId());
        System.out.println("ACCESSTOKEN URL: " + final_url);

        System.out.println("ACCESSTOKEN status: "
                + asyncTaskForCountryGeo.getStatus());
        if (asyncTaskForCountryGeo.getStatus() == Status.FINISHED) {
            System.out.println("ACCESSTOKEN status: " + "FINISHED");

            asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(
                    SET_ACCESS_TOKEN_STATE);

            asyncTaskForCountryGeo.setListener(handler);
            asyncTaskForCountryGeo.setUserProfile(user);
        }

        // A task constructed here is PENDING, so the following check always passes and the request
        // goes out on every call; an access-token, country or time task still running on this
        // field is not cancelled and keeps running with no reference from this client.
        asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(
                SET_ACCESS_TOKEN_STATE);
        if (asyncTaskForCountryGeo.getStatus() != Status.RUNNING) {
            System.out.println("ACCESSTOKEN status: " + "RUNNING");
            // No secret_key query parameter is added to this URL.
            String api_url = getAbsoluteUrl(final_url);
            System.out.println("ACCESSTOKEN API URL: " + api_url);
            asyncTaskForCountryGeo.setListener(handler);
            asyncTaskForCountryGeo.setUserProfile(user);
            // From API 11 execute() runs tasks one at a time on a serial executor, so the thread
            // pool is requested explicitly to let this request overlap with tasks on the other
            // fields; on earlier releases execute() already used a pool.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskForCountryGeo.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskForCountryGeo.execute(api_url);
            }

        }
    }

    /**
     * Requests the user's social graph on asyncTaskObjectForEULE under USER_FRIEND_LIST_STATE. If
     * the task on that field is still RUNNING (a friend list, profile update or config request),
     * nothing is sent and this handler is not attached to anything, so the caller gets no callback
     * for this attempt.
     */
    @SuppressLint("NewApi")
    @Override
    public void get_FriendList( UserProfile user,
            WebServiceListner handler) {
        String request_gift_url = SERVICE_MAP.get("get_friends_list");
        String final_url = String.format(request_gift_url, user.getUserLoginMode(), user.getUserLoginId());
        System.out.println("FriendList URL: " + final_url);

        System.out.println("FriendList status: "
                + asyncTaskObjectForEULE.getStatus());
        if (asyncTaskObjectForEULE.getStatus() == Status.FINISHED) {
            System.out.println("FriendList status: " + "FINISHED");

            asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(
                    USER_FRIEND_LIST_STATE);

            asyncTaskObjectForEULE.setListener(handler);
            asyncTaskObjectForEULE.setUserProfile(user);
        }

        if (asyncTaskObjectForEULE.getStatus() != Status.RUNNING) {
            System.out.println("FriendList status: " + "RUNNING");
            asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(
                    USER_FRIEND_LIST_STATE);
            String api_url = getAbsoluteUrl(final_url);
            System.out.println("FriendList API URL: " + api_url);
            // Query order is show=all then secret_key: for app secret S the URL ends in
            // ?show=all&secret_key=S. The secret is concatenated as is.
            api_url = api_url + "?show=all&secret_key="
                    + this.getAppSecret();
            asyncTaskObjectForEULE.setListener(handler);
            asyncTaskObjectForEULE.setUserProfile(user);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForEULE.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForEULE.execute(api_url);
            }

        }
    }

    /**
     * Logs the user in on asyncTaskObjectForAll under LOGIN_STATE, addressing the profile by login
     * mode and ID.
     */
    @SuppressLint("NewApi")
    @Override
    public void login(UserProfile user,
            WebServiceListner handler) {
        String login_url = SERVICE_MAP.get("login");
        String final_url = String.format(login_url, user.getUserLoginMode(),
                user.getUserLoginId());
        System.out
                .println("RESTCLIENT: login :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(LOGIN_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        // Replacing the field before the status check means the check always sees a PENDING task,
        // so a login is sent on every call; a task already running on this field keeps running but
        // is no longer referenced here.
        asyncTaskObjectForAll = new AsyncTaskForRequestResponse(LOGIN_STATE);
        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
            String api_url = getAbsoluteUrl(final_url);
            // With app secret S the URL ends in /login?secret_key=S.
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }

        }

    }

    /**
     * Creates a profile for the user's login mode and ID under CREATE_PROFILE_STATE. Every path
     * through the method ends by launching a fresh task, so a profile-creation request is always
     * sent.
     */
    @SuppressLint("NewApi")
    @Override
    public void create_profile_old(UserProfile user, WebServiceListner handler) {
        System.out.println("RESTCLIENT: create_profile_old :: " + android.os.Build.VERSION.SDK_INT);

        String new_profile_url = SERVICE_MAP.get("new_profile");
        String final_url = String.format(new_profile_url,
                user.getUserLoginMode(), user.getUserLoginId());

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    CREATE_PROFILE_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        // A task that is not RUNNING (PENDING or FINISHED) is simply replaced and the new request
        // launched with the secret appended.
        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    CREATE_PROFILE_STATE);

            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {
            // A task still RUNNING on asyncTaskObjectForAll, of any kind, is dropped without being
            // cancelled, so the old request and this creation run side by side and both may
            // complete.
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    CREATE_PROFILE_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);

            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();

            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }
    }

    /**
     * Creates a guest profile. The user argument is attached to the task but not used in the URL,
     * which is always profile/guest/random/new, and no secret_key is appended.
     */
    @SuppressLint("NewApi")
    @Override
    public void create_Guest(UserProfile user,
            WebServiceListner handler) {
        String new_profile_url = SERVICE_MAP.get("guest_profile");
        String final_url = String.format(new_profile_url, "guest", "random");

        System.out.println("RESTCLIENT: CREATE_GUEST :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    GUEST_PROFILE_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        // Either branch builds and launches a new guest task; the RUNNING branch differs only in
        // dropping the reference to the task it finds, which keeps running.
        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
        	asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    GUEST_PROFILE_STATE);
        	asyncTaskObjectForAll.setUserProfile(user);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    GUEST_PROFILE_STATE);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            String api_url = getAbsoluteUrl(final_url);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }

    }

    /**
     * Sends to the same path get_profile reads, under UPDATE_PROFILE_STATE on
     * asyncTaskObjectForEULE, so it does not disturb status checks on asyncTaskObjectForAll. No
     * secret_key is appended.
     */
    @SuppressLint("NewApi")
    @Override
    public void update_profile(UserProfile user, WebServiceListner handler) {
        String new_profile_url = SERVICE_MAP.get("set_profile");
        String final_url = String.format(new_profile_url,
                user.getUserLoginMode(), user.getUserLoginId());

        System.out
                .println("RESTCLIENT: update_profile :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForEULE.getStatus() == Status.FINISHED) {
            asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(
                    UPDATE_PROFILE_STATE);
            asyncTaskObjectForEULE.setListener(handler);

            asyncTaskObjectForEULE.setUserProfile(user);
        }

        // Not RUNNING: replace and launch. RUNNING: the else branch also launches, leaving the
        // earlier friend-list, profile-update or config task running beside it.
        if (asyncTaskObjectForEULE.getStatus() != Status.RUNNING) {
            asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(
                    UPDATE_PROFILE_STATE);
            asyncTaskObjectForEULE.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            asyncTaskObjectForEULE.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForEULE.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForEULE.execute(api_url);
            }
        } else {
            // The earlier task is not cancelled, only forgotten; two profile updates sent in quick
            // succession can therefore be in flight at once on the thread pool and complete in
            // either order.
            asyncTaskObjectForEULE = null;
            asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(
                    UPDATE_PROFILE_STATE);
            asyncTaskObjectForEULE.setListener(handler);
            asyncTaskObjectForEULE.setUserProfile(user);
            String api_url = getAbsoluteUrl(final_url);
            asyncTaskObjectForEULE.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForEULE.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForEULE.execute(api_url);
            }
        }

    }

    /**
     * Reads the user's profile under GET_PROFILE_STATE. Unlike the update calls, a task still
     * running on the shared field is cancelled before the new one starts.
     */
    @SuppressLint("NewApi")
    @Override
    public void get_profile(UserProfile user, WebServiceListner handler) {
        String new_profile_url = SERVICE_MAP.get("get_profile");
        String final_url = String.format(new_profile_url,
                user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: get_profile :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(GET_PROFILE_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
        	// Stamps timeDelay just before launch, so it holds the start time of the latest
        	// request of this kind.
        	timeDelay = System.currentTimeMillis();
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    GET_PROFILE_STATE);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {
        	timeDelay = System.currentTimeMillis();
        	// cancel(true) interrupts the running task's worker thread, and AsyncTask then calls
        	// onCancelled instead of onPostExecute for it. The running task may be any request on
        	// asyncTaskObjectForAll, so a login, wallet call or score update in flight is
        	// cancelled here as well.
        	asyncTaskObjectForAll.cancel(true);
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    GET_PROFILE_STATE);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }

    }

    /**
     * Reads the latest stored data with secret_key, following the same flow as get_profile:
     * timeDelay is stamped and a task still running on asyncTaskObjectForAll, whatever its kind,
     * is cancelled first.
     */
    @SuppressLint("NewApi")
    @Override
	public void fetch_storageLatestData(UserProfile user, WebServiceListner handler) {
        String new_profile_url = SERVICE_MAP.get("fetch_storage_latest_data");
        String final_url = String.format(new_profile_url,
                user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: fetch_storageLatestData :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(FETCH_STORAGE_LATEST_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
        	timeDelay = System.currentTimeMillis();
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    FETCH_STORAGE_LATEST_STATE);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {
        	timeDelay = System.currentTimeMillis();
        	// A save is unaffected because it runs on asyncTaskForStorageAPISaveData, but any
        	// other request on asyncTaskObjectForAll is cancelled by this fetch.
        	asyncTaskObjectForAll.cancel(true);
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    FETCH_STORAGE_LATEST_STATE);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }
    }

    /************************************************Wallet API****************************************************/

    @SuppressLint("NewApi")
    @Override
    public void fetch_Wallet(UserProfile user, WebServiceListner handler) {
        // Reads the wallet at wallet/mode/id with secret_key under FETCH_USERS_WALLET_STATE; like
        // get_profile it stamps timeDelay in both branches.
        String new_profile_url = SERVICE_MAP.get("fetch_wallet");
        String final_url = String.format(new_profile_url,
                user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: fetch_Wallet :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    FETCH_USERS_WALLET_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
        	timeDelay = System.currentTimeMillis();
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		FETCH_USERS_WALLET_STATE);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {
        	timeDelay = System.currentTimeMillis();
        	// A wallet credit or debit still running on this field is cancelled by a new wallet
        	// fetch, as is any other request sharing asyncTaskObjectForAll.
        	asyncTaskObjectForAll.cancel(true);
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		FETCH_USERS_WALLET_STATE);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }
    }

    /**
     * Saves stored data through its own task field, so a fetch on asyncTaskObjectForAll and a save
     * can be in flight together.
     */
    @SuppressLint("NewApi")
    @Override
	public void save_storageAPI_data(UserProfile user, WebServiceListner handler) {
        // Same path as fetch_storageLatestData; SAVE_STORAGE_DATA_STATE is what distinguishes the
        // request.
        String new_profile_url = SERVICE_MAP.get("save_storage_data");
        String final_url = String.format(new_profile_url,
                user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: save_storageAPI_data :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskForStorageAPISaveData.getStatus() == Status.FINISHED) {
        	asyncTaskForStorageAPISaveData = new AsyncTaskForRequestResponse(SAVE_STORAGE_DATA_STATE);

        	asyncTaskForStorageAPISaveData.setListener(handler);
        	asyncTaskForStorageAPISaveData.setUserProfile(user);
        }

        if (asyncTaskForStorageAPISaveData.getStatus() != Status.RUNNING) {

        	asyncTaskForStorageAPISaveData = new AsyncTaskForRequestResponse(SAVE_STORAGE_DATA_STATE);
        	asyncTaskForStorageAPISaveData.setListener(handler);
            // No secret_key is appended for saves.
            String api_url = getAbsoluteUrl(final_url);
            asyncTaskForStorageAPISaveData.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            	asyncTaskForStorageAPISaveData.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
            	asyncTaskForStorageAPISaveData.execute(api_url);
            }
        } else {

        	// If a previous save is still RUNNING it is not cancelled: the reference is dropped
        	// and a second save starts alongside it on the thread pool, so the two may reach the
        	// server in either order.
        	asyncTaskForStorageAPISaveData = null;
        	asyncTaskForStorageAPISaveData = new AsyncTaskForRequestResponse(SAVE_STORAGE_DATA_STATE);
        	asyncTaskForStorageAPISaveData.setListener(handler);
        	asyncTaskForStorageAPISaveData.setUserProfile(user);
            String api_url = getAbsoluteUrl(final_url);
            asyncTaskForStorageAPISaveData.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            	asyncTaskForStorageAPISaveData.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
            	asyncTaskForStorageAPISaveData.execute(api_url);
            }
        }
   }

    /**
     * Posts to the credit path; the gem/coin distinction is carried only by the state code
     * CREDIT_GEMS_IN_USERS_WALLET_STATE. Nothing in the URL carries an amount.
     */
    @SuppressLint("NewApi")
    @Override
    public void credit_gems_wallet(UserProfile user, WebServiceListner handler) {
        String new_profile_url = SERVICE_MAP.get("credit_wallet");
        String final_url = String.format(new_profile_url,
                user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: credit_gems_wallet :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		CREDIT_GEMS_IN_USERS_WALLET_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		CREDIT_GEMS_IN_USERS_WALLET_STATE);
            asyncTaskObjectForAll.setListener(handler);
            // No secret_key query parameter is added on wallet credit or debit URLs.
            String api_url = getAbsoluteUrl(final_url);
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {

            // A task still running on asyncTaskObjectForAll, such as a wallet fetch, is left
            // running rather than cancelled, so the credit and the earlier request overlap.
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		CREDIT_GEMS_IN_USERS_WALLET_STATE);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            String api_url = getAbsoluteUrl(final_url);
            asyncTaskObjectForAll.setUserProfile(user);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }
   }

    /**
     * Builds exactly the URL of credit_gems_wallet; only the state code
     * CREDIT_COINS_IN_USERS_WALLET_STATE differs, and a running task on the shared field is left
     * running.
     */
    @SuppressLint("NewApi")
    @Override
    public void credit_coins_wallet(UserProfile user, WebServiceListner handler) {
        String new_profile_url = SERVICE_MAP.get("credit_wallet");
        String final_url = String.format(new_profile_url,
                user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: credit_coins_wallet :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		CREDIT_COINS_IN_USERS_WALLET_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		CREDIT_COINS_IN_USERS_WALLET_STATE);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {

            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		CREDIT_COINS_IN_USERS_WALLET_STATE);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            String api_url = getAbsoluteUrl(final_url);
            asyncTaskObjectForAll.setUserProfile(user);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }
   }

    /**
     * Posts to the debit path under DEBIT_GEMS_IN_USERS_WALLET_STATE; the URL matches
     * debit_coins_wallet and carries no secret_key.
     */
    @SuppressLint("NewApi")
    @Override
    public void debit_gems_wallet(UserProfile user, WebServiceListner handler) {
        String new_profile_url = SERVICE_MAP.get("debit_wallet");
        String final_url = String.format(new_profile_url,
                user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: debit_gems_wallet :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		DEBIT_GEMS_IN_USERS_WALLET_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		DEBIT_GEMS_IN_USERS_WALLET_STATE);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {

            // An earlier request on the shared field is forgotten, not cancelled, so a debit can
            // run at the same time as a fetch or credit.
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		DEBIT_GEMS_IN_USERS_WALLET_STATE);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            String api_url = getAbsoluteUrl(final_url);
            asyncTaskObjectForAll.setUserProfile(user);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }
   }

    /**
     * Same debit URL as debit_gems_wallet; DEBIT_COINS_IN_USERS_WALLET_STATE is the only
     * difference.
     */
    @SuppressLint("NewApi")
    @Override
    public void debit_coins_wallet(UserProfile user, WebServiceListner handler) {
        String new_profile_url = SERVICE_MAP.get("debit_wallet");
        String final_url = String.format(new_profile_url,
                user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: debit_coins_wallet :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		DEBIT_COINS_IN_USERS_WALLET_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		DEBIT_COINS_IN_USERS_WALLET_STATE);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {

            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
            		DEBIT_COINS_IN_USERS_WALLET_STATE);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            String api_url = getAbsoluteUrl(final_url);
            asyncTaskObjectForAll.setUserProfile(user);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }
   }

    /**
     * Fetches config data on asyncTaskObjectForEULE with no user profile attached to the task,
     * unlike the user-scoped calls.
     */
    @SuppressLint("NewApi")
    @Override
    public void get_vodaphone_eula(WebServiceListner handler) {

        // The get_config_data template has no slots, so it is used as the relative path
        // unformatted.
        String new_profile_url = SERVICE_MAP.get("get_config_data");
        String final_url = new_profile_url;
        System.out.println("RESTCLIENT: get_vodaphone_eula :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForEULE.getStatus() == Status.FINISHED) {
            asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(
                    GET_VODAPHONE_EULA_STATE);
            asyncTaskObjectForEULE.setListener(handler);
        }

        // timeDelay is stamped in both branches, just before each launch.
        if (asyncTaskObjectForEULE.getStatus() != Status.RUNNING) {
        	timeDelay = System.currentTimeMillis();
            asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(
                    GET_VODAPHONE_EULA_STATE);
            asyncTaskObjectForEULE.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForEULE.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForEULE.execute(api_url);
            }

        } else {
        	timeDelay = System.currentTimeMillis();
        	// A still-running task on this field, which may be a friend list or profile update
        	// rather than another config request, is cancelled before the new one starts.
        	asyncTaskObjectForEULE.cancel(true);
            asyncTaskObjectForEULE=null;
            asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(
                    GET_VODAPHONE_EULA_STATE);
            asyncTaskObjectForEULE.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForEULE.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForEULE.execute(api_url);
            }
        }
    }

    /**
     * Reads the running league for the user with secret_key under CURRENT_LEAGUE_STATE.
     */
    @SuppressLint("NewApi")
    @Override
    public void get_current_Legue(UserProfile user, WebServiceListner handler) {

        String login_url = SERVICE_MAP.get("current_League");

        String final_url = String
                .format(login_url, user.getUserLoginMode(), user.getUserLoginId());
        System.out.println("RESTCLIENT: get_current_Legue :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    CURRENT_LEAGUE_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
        	timeDelay = System.currentTimeMillis();
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    CURRENT_LEAGUE_STATE);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }

        } else {
        	// A task still running on asyncTaskObjectForAll is not cancelled, only forgotten,
        	// though timeDelay is still reset as in the other branch.
        	timeDelay = System.currentTimeMillis();
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    CURRENT_LEAGUE_STATE);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setUserProfile(user);

             if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                 asyncTaskObjectForAll.executeOnExecutor(
                         AsyncTask.THREAD_POOL_EXECUTOR, api_url);
             } else {
                 asyncTaskObjectForAll.execute(api_url);
             }
        }
    }

    /**
     * Reads past leagues; a running task on the shared field is left running and a new request is
     * launched regardless of status.
     */
    @SuppressLint("NewApi")
    @Override
    public void get_past_Legue(UserProfile user,
            int numberOfPastLeagues, WebServiceListner handler) {

        String login_url = SERVICE_MAP.get("past_League");
        String final_url = String
                .format(login_url, user.getUserLoginMode(), user.getUserLoginId());
        System.out
                .println("RESTCLIENT: get_past_Legue :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    PAST_LEAGUE_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    PAST_LEAGUE_STATE);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            // numberOfPastLeagues goes into limit: with secret S and 3 the query is
            // ?secret_key=S&limit=3&sort=desc. The number is not checked, so 0 or a negative value
            // is sent as is.
            api_url = api_url + "?secret_key=" + this.getAppSecret() + "&limit="
                    + numberOfPastLeagues + "&sort=desc";
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    PAST_LEAGUE_STATE);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret() + "&limit="
                    + numberOfPastLeagues + "&sort=desc";
            asyncTaskObjectForAll.setUserProfile(user);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }
    }

    /**
     * Fetches notifications for the user with secret_key under GET_NOTIFICATION.
     */
    @SuppressLint("NewApi")
    @Override
    public void get_notifications( UserProfile user,
            int count, WebServiceListner handler) {
        String request_gift_url = SERVICE_MAP.get("get_notifications");

        String final_url = String.format(request_gift_url, user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: get_notifications :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    GET_NOTIFICATION);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        // There is no else branch: when asyncTaskObjectForAll is still RUNNING nothing is sent and
        // the handler goes unused, so the caller gets no callback for this attempt.
        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    GET_NOTIFICATION);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }
    }

    /**
     * Posts a notification to another player. msg and custom_data go to the task through setmsg
     * and setdata; no user profile is attached.
     */
    @SuppressLint("NewApi")
    @Override
    public void post_notification(Friends receiver, String msg,
            boolean force_push, Map<String, String> custom_data,
            WebServiceListner handler) {
        String request_gift_url = SERVICE_MAP.get("post_notification");
        // The receiver is addressed with the fixed login mode fb and receiver.getId(): ID 42 gives
        // notifications/fb/42/post.
        String final_url = String.format(request_gift_url, "fb", receiver.getId());

        System.out.println("RESTCLIENT: post_notification :: " + android.os.Build.VERSION.SDK_INT);

        // Only a task not yet started may take this handler; one in flight keeps its own caller's.
        if (asyncTaskObjectForAll != null && asyncTaskObjectForAll.getStatus() == Status.PENDING) {
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setdata(custom_data);
            asyncTaskObjectForAll.setmsg(msg);
        }
        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    PUSH_NOTIFICATION);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setdata(custom_data);
            asyncTaskObjectForAll.setmsg(msg);
        }

        // Whatever the status, a new task is launched: a PENDING or FINISHED task is replaced
        // here, and a RUNNING one is replaced in the else branch without cancelling it.
        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    PUSH_NOTIFICATION);
            asyncTaskObjectForAll.setdata(custom_data);
            asyncTaskObjectForAll.setmsg(msg);
            String api_url = getAbsoluteUrl(final_url);

            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setListener(handler);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }

        } else {
            // The running task keeps going unreferenced; the new task gets its data and message
            // before the URL is built, as in the branch above.
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    PUSH_NOTIFICATION);
            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setdata(custom_data);
            asyncTaskObjectForAll.setmsg(msg);

            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }
    }

    /**
     * Creates a session for the user under CREATE_SESSION; properties are handed to the task
     * through setdata.
     */
    @SuppressLint("NewApi")
    @Override
    public void create_new_session( UserProfile user,
            Map<String, String> properties, WebServiceListner handler) {
        String request_gift_url = SERVICE_MAP.get("new_session");
        String final_url = String.format(request_gift_url, user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: create_new_session :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    CREATE_SESSION);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        // There is no else branch: if a task is RUNNING on asyncTaskObjectForAll, no session is
        // created and the handler is not called for this attempt.
        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    CREATE_SESSION);
            asyncTaskObjectForAll.setdata(properties);

            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }

    }

    /**
     * Posts a game action under POST_ACTION; action travels as the task's msg and params as its
     * data.
     */
    @SuppressLint("NewApi")
    @Override
    public void post_action(UserProfile user,
            PBSession session, String action, Map<String, String> params,
            WebServiceListner handle) {
        String request_gift_url = SERVICE_MAP.get("post_action");
        // The session fills the first slot through %s, which renders the PBSession with
        // String.valueOf, so the path segment is whatever its toString returns; login mode and ID
        // follow.
        String final_url = String.format(request_gift_url, session, user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: post_action :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(POST_ACTION);

            asyncTaskObjectForAll.setListener(handle);
            asyncTaskObjectForAll.setUserProfile(user);
            asyncTaskObjectForAll.setdata(params);
            asyncTaskObjectForAll.setmsg(action);
        }

        // As with sessions, a RUNNING task on the shared field means this action is not sent and
        // the handler is not called.
        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(POST_ACTION);
            asyncTaskObjectForAll.setdata(params);
            asyncTaskObjectForAll.setmsg(action);

            asyncTaskObjectForAll.setListener(handle);

            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            asyncTaskObjectForAll.setUserProfile(user);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }

    }

    /**
     * Joins an existing session given as a String under JOIN_SESSION.
     */
    @SuppressLint("NewApi")
    @Override
    public void join_session( UserProfile user,
            String session, WebServiceListner handler) {
        String request_gift_url = SERVICE_MAP.get("join_session");
        // Slot order is session, login mode, login ID: session s for mode m and ID u gives
        // session/s/m/u/join.
        String final_url = String.format(request_gift_url, session, user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: join_session :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(JOIN_SESSION);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        // No else branch: while another request runs on asyncTaskObjectForAll the join is skipped
        // and the handler is not called.
        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(JOIN_SESSION);

            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }

        }

    }

    @Override
    public void leave_session( UserProfile user,
            PBSession session, WebServiceListner handler) {

    }

    @Override
    public void logout( UserProfile user, WebServiceListner handler) {

    }

    @Override
    public void switch_turn( UserProfile user,
            PBSession session, WebServiceListner handler) {

    }

    /**
     * Resolves the caller's country with no user data, under GET_COUNTRY_STATE on
     * asyncTaskForCountryGeo.
     */
    @SuppressLint("NewApi")
    @Override
    public void get_country(WebServiceListner handler) {

        String new_profile_url = SERVICE_MAP.get("get_country");
        String final_url = new_profile_url;
        System.out.println("RESTCLIENT: get_country :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskForCountryGeo.getStatus() == Status.FINISHED) {
            asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(
                    GET_COUNTRY_STATE);
            asyncTaskForCountryGeo.setListener(handler);
        }

        // timeDelay is stamped just before launch in both branches.
        if (asyncTaskForCountryGeo.getStatus() != Status.RUNNING) {
        	timeDelay = System.currentTimeMillis();
            asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(
                    GET_COUNTRY_STATE);
            asyncTaskForCountryGeo.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskForCountryGeo.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskForCountryGeo.execute(api_url);
            }
        } else {
        	timeDelay = System.currentTimeMillis();
        	// The field is shared with get_current_time and set_Access_Token, so calling this
        	// while one of those is running cancels that request with cancel(true).
        	asyncTaskForCountryGeo.cancel(true);
            asyncTaskForCountryGeo = null;
            asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(
                    GET_COUNTRY_STATE);
            asyncTaskForCountryGeo.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
             if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                 asyncTaskForCountryGeo.executeOnExecutor(
                         AsyncTask.THREAD_POOL_EXECUTOR, api_url);
             } else {
                 asyncTaskForCountryGeo.execute(api_url);
             }
        }

    }

    /**
     * Asynchronous server time request under GET_CURRENT_TIME_STATE; for a blocking variant that
     * returns the value directly see get_current_time_synchronous.
     */
    @SuppressLint("NewApi")
    @Override
    public void get_current_time(WebServiceListner handler) {

        String new_profile_url = SERVICE_MAP.get("get_current_time");
        String final_url = new_profile_url;
        System.out.println("RESTCLIENT: get_current_time :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskForCountryGeo.getStatus() == Status.FINISHED) {
            asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(
                    GET_CURRENT_TIME_STATE);
            asyncTaskForCountryGeo.setListener(handler);
        }

        if (asyncTaskForCountryGeo.getStatus() != Status.RUNNING) {
        	timeDelay = System.currentTimeMillis();
            asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(
                    GET_CURRENT_TIME_STATE);
            asyncTaskForCountryGeo.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskForCountryGeo.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskForCountryGeo.execute(api_url);
            }
        } else {
        	timeDelay = System.currentTimeMillis();
        	// A running country or access-token request on asyncTaskForCountryGeo is cancelled
        	// here too, not only an earlier time request.
        	asyncTaskForCountryGeo.cancel(true);
            asyncTaskForCountryGeo=null;
            asyncTaskForCountryGeo = new AsyncTaskForRequestResponse(
                    GET_CURRENT_TIME_STATE);
            asyncTaskForCountryGeo.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskForCountryGeo.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskForCountryGeo.execute(api_url);
            }
        }

    }

    /**
     * Blocks the calling thread on an OkHttp call and returns the server timestamp parsed as a
     * long. Calling it on Android's main thread throws NetworkOnMainThreadException inside the
     * try, so the result is then 0.
     */
    public long get_current_time_synchronous() {
        // 0 is the result for every failure: network error, non-JSON body, status other than ok,
        // or a timestamp that does not parse as a decimal long.
        long time = 0;
        String final_url = SERVICE_MAP.get("get_current_time");

        String api_url = getAbsoluteUrl(final_url);
        System.out.println("RESTCLIENT: get_current_time_synchronous :: " + android.os.Build.VERSION.SDK_INT);
        api_url = api_url + "?secret_key=" + this.getAppSecret();
        // A new OkHttpClient is built on each call; nothing is shared with the asynchronous tasks.
        final OkHttpClient client = new OkHttpClient();

        try {

            // The URL carries the secret_key query parameter, like the asynchronous
            // get_current_time.
            Request request = new Request.Builder().url(api_url).build();
            Response response;

            // execute() runs the call synchronously and returns once the response headers arrive;
            // an I/O failure throws IOException, caught below.
            response = client.newCall(request).execute();

            // string() reads the whole body as text. Android's JSONObject.getString also accepts a
            // numeric JSON timestamp, returning it as text before parseLong, so both
            // {"status":"ok","timestamp":"12345"} and a bare 12345 give 12345.
            String jsonData = response.body().string();
            JSONObject Jobject = new JSONObject(jsonData);
            // A missing status or timestamp key makes getString throw JSONException, which is
            // caught below and leaves time at 0; any status but ok leaves 0 without an exception.
            if (Jobject.getString("status").equals("ok")) {
                time = Long.parseLong(Jobject.getString("timestamp"));
            }
        } catch (Exception e) {

            // Every failure ends here, so callers cannot tell a failed request from a zero
            // timestamp by the return value alone.
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Sends to the profile path on asyncTaskObjectForEULE under UPDATE_PROFILE_FB_STATE, with no
     * secret_key.
     */
    @SuppressLint("NewApi")
    @Override
    public void update_profile_fbId(UserProfile user,
            WebServiceListner handler) {
        String new_profile_url = SERVICE_MAP.get("set_profile");
        String final_url = String.format(new_profile_url,
                user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: update_profile_fbId :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForEULE.getStatus() == Status.FINISHED) {

            asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(
                    UPDATE_PROFILE_FB_STATE);

            asyncTaskObjectForEULE.setListener(handler);
            asyncTaskObjectForEULE.setUserProfile(user);
        }

        if (asyncTaskObjectForEULE.getStatus() != Status.RUNNING) {
            asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(
                    UPDATE_PROFILE_FB_STATE);

            asyncTaskObjectForEULE.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);

            asyncTaskObjectForEULE.setUserProfile(user);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForEULE.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForEULE.execute(api_url);
            }
        } else {
            // A running task on the field is forgotten, not cancelled, so an earlier profile
            // update and this one can overlap and finish in either order.
            asyncTaskObjectForEULE = null;
            asyncTaskObjectForEULE = new AsyncTaskForRequestResponse(
                    UPDATE_PROFILE_FB_STATE);

            asyncTaskObjectForEULE.setListener(handler);
            asyncTaskObjectForEULE.setUserProfile(user);

            String api_url = getAbsoluteUrl(final_url);

            asyncTaskObjectForEULE.setUserProfile(user);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForEULE.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForEULE.execute(api_url);
            }
        }

    }

    /**
     * Sends to the profile path under UPDATE_PROFILE_GOOGLE_ID_STATE. Unlike update_profile_fbId
     * it runs on asyncTaskObjectForAll, so it shares status checks with logins, reads and wallet
     * calls.
     */
    @SuppressLint("NewApi")
    @Override
    public void update_profile_googleId(UserProfile user,
            WebServiceListner handler) {
        String new_profile_url = SERVICE_MAP.get("set_profile");
        String final_url = String.format(new_profile_url,
                user.getUserLoginMode(), user.getUserLoginId());

        System.out.println("RESTCLIENT: update_profile_googleId :: " + android.os.Build.VERSION.SDK_INT);

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    UPDATE_PROFILE_GOOGLE_ID_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);
        }

        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    UPDATE_PROFILE_GOOGLE_ID_STATE);

            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);

            asyncTaskObjectForAll.setUserProfile(user);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {
            // A task running on asyncTaskObjectForAll is left running and this update starts
            // beside it.
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    UPDATE_PROFILE_GOOGLE_ID_STATE);

            asyncTaskObjectForAll.setListener(handler);
            asyncTaskObjectForAll.setUserProfile(user);

            String api_url = getAbsoluteUrl(final_url);
            asyncTaskObjectForAll.setUserProfile(user);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }

    }

    /**
     * Writes one score into the user's profile scores and sends the update-score request under
     * UPDATE_SCORE_STATE.
     */
    @SuppressLint("NewApi")
    @Override
	public void update_Score(UserProfile user, long score, String leaderBoard_ID, int wc_index, int ch_index, WebServiceListner handler) {
        String login_url = SERVICE_MAP.get("update_score");

        // Everything, including launching the task, runs inside the try, so any exception before
        // execution leaves no request sent and the handler uncalled; the exception is only
        // printed.
        try
        {
        	System.out.println("torranix: calling update score ============="+score);
        	System.out.println("torranix: calling update wc_index ============="+wc_index);
        	System.out.println("torranix: calling update ch_index ============="+ch_index);
        	System.out.println("torranix: calling update leaderBoard_ID ============="+leaderBoard_ID);

   	        // Score payload: one dynamic key WC_<wc_index>_CH_<ch_index> holds the score and every
   	        // other counter is 0. wc_index 2, ch_index 3 and score 500 give WC_2_CH_3 set to 500.
   	        JSONObject jscore = new JSONObject();
   	        jscore.put("active_losses", 0);
   	        jscore.put("WC_"+wc_index+"_CH_"+ch_index, score);
   	        jscore.put("rp", 0);
   	        jscore.put("level", 0);
   	        jscore.put("wins", 0);
   	        jscore.put("hp", 0);
   	        jscore.put("losses", 0);
   	        jscore.put("passive_losses", 0);
   	        jscore.put("played", 0);
   	        jscore.put("passive_wins", 0);
   	        jscore.put("xp", 0);
   	        jscore.put("active_wins", 0);

        // Slots are login mode then login ID, giving scores/profile/mode/id/set.
        String final_url = String.format(login_url, user.getUserLoginMode(), user.getUserLoginId());

        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(UPDATE_SCORE_STATE);

            asyncTaskObjectForAll.setUserProfile(user);
            asyncTaskObjectForAll.setListener(handler);
            PBProfileScores scores = new PBProfileScores(jscore);
            user.set_profile_scores(scores);
        }

        // In both launching branches the scores are written into the caller's UserProfile before
        // execution, and the task is given that same profile object.
        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
        	 	asyncTaskObjectForAll = new AsyncTaskForRequestResponse(UPDATE_SCORE_STATE);

	            asyncTaskObjectForAll.setUserProfile(user);
	            asyncTaskObjectForAll.setListener(handler);
	            String api_url = getAbsoluteUrl(final_url);
	            api_url = api_url + "?secret_key=" + this.getAppSecret();
	            PBProfileScores scores = new PBProfileScores(jscore);
	            user.set_profile_scores(scores);
	            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
	                asyncTaskObjectForAll.executeOnExecutor(
	                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
	            } else {
	                asyncTaskObjectForAll.execute(api_url);
	            }

        } else {

            // A request still running on asyncTaskObjectForAll is forgotten, not cancelled, so two
            // score updates can be in flight together.
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(UPDATE_SCORE_STATE);

            asyncTaskObjectForAll.setUserProfile(user);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret();
            PBProfileScores scores = new PBProfileScores(jscore);
            user.set_profile_scores(scores);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }

        } catch (Exception e) {
            e.printStackTrace();
        }

	}

    /**
     * userProfile is attached to the task but not used in the URL.
     */
    @SuppressLint("NewApi")
    @Override
    public void get_leaderboard_overall(UserProfile userProfile,
            String lb_id, WebServiceListner handler) {
        String final_url = SERVICE_MAP.get("overall_leaderboard");
        System.out.println("RESTCLIENT: get_leaderboard_overall :: " + android.os.Build.VERSION.SDK_INT);
        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    OVERALL_LEADERBOARD_STATE);
            asyncTaskObjectForAll.setUserProfile(userProfile);
            asyncTaskObjectForAll.setListener(handler);
        }

        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    OVERALL_LEADERBOARD_STATE);
            asyncTaskObjectForAll.setUserProfile(userProfile);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            // The board is chosen by lb_id: for secret S and board L the URL ends in
            // leaderboards?secret_key=S&lb_id=L. lb_id is concatenated as is.
            api_url = api_url + "?secret_key=" + this.getAppSecret()
                    + "&lb_id=" + lb_id;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {
            // A running task on the shared field keeps running; this request starts regardless.
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    OVERALL_LEADERBOARD_STATE);
            asyncTaskObjectForAll.setUserProfile(userProfile);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret()
                    + "&lb_id=" + lb_id;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }

    }

    /**
     * Reads the leaderboard entries around the user for board lb_id under
     * USER_LEADERBOARD_NEAEBY_STATE.
     */
    @SuppressLint("NewApi")
    @Override
	public void get_leaderboard_nearby(UserProfile user, String lb_id, WebServiceListner handler) {
		 String login_url = SERVICE_MAP.get("user_leaderboard_nearby");
	     // lb_id fills the third path slot after login mode and login ID.
	     String final_url = String.format(login_url, user.getUserLoginMode(), user.getUserLoginId(), lb_id);
	     System.out.println("RESTCLIENT: get_leaderboard_nearby :: " + final_url);
	     if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

	            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
	                    USER_LEADERBOARD_NEAEBY_STATE);

	            asyncTaskObjectForAll.setListener(handler);
	            asyncTaskObjectForAll.setUserProfile(user);
	        }

	        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
	        	asyncTaskObjectForAll = new AsyncTaskForRequestResponse(USER_LEADERBOARD_NEAEBY_STATE);

                asyncTaskObjectForAll.setUserProfile(user);
                asyncTaskObjectForAll.setListener(handler);
                String api_url = getAbsoluteUrl(final_url);
                // The query adds fixed parameters top=5, higher=4 and lower=1 after the secret;
                // callers cannot change them.
                api_url = api_url + "?secret_key="
                        + this.getAppSecret()+"&top=5&higher=4&lower=1";

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    asyncTaskObjectForAll.executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR, api_url);
                } else {
                    asyncTaskObjectForAll.execute(api_url);
                }
	        } else {
	            // Same request as the branch above, launched while the previous task on the field
	            // keeps running.
	            asyncTaskObjectForAll = null;
	           String api_url;
	            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
	            		USER_LEADERBOARD_NEAEBY_STATE);

	            asyncTaskObjectForAll.setUserProfile(user);
	            asyncTaskObjectForAll.setListener(handler);
	            api_url = getAbsoluteUrl(final_url);
	            api_url = api_url + "?secret_key="
	                    + this.getAppSecret()+"&top=5&higher=4&lower=1";

	           if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
	               asyncTaskObjectForAll.executeOnExecutor(
	                       AsyncTask.THREAD_POOL_EXECUTOR, api_url);
	           else
	               asyncTaskObjectForAll.execute(api_url);

	        }
	}

    /**
     * Reads the user's own entry on board lb_id under USER_SPECIFIC_LEADERBOARD_STATE.
     */
    @SuppressLint("NewApi")
    @Override
	public void get_leaderboard_userspecific(UserProfile user, String lb_id, WebServiceListner handler) {
		  String login_url = SERVICE_MAP.get("user_leaderboard");

          String final_url = String.format(login_url, user.getUserLoginMode(), user.getUserLoginId());

          if (asyncTaskObjectForAll.getStatus() == Status.FINISHED)
          {
              asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                      USER_SPECIFIC_LEADERBOARD_STATE);

              asyncTaskObjectForAll.setListener(handler);
              asyncTaskObjectForAll.setUserProfile(user);
          }
          if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {

              asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                      USER_SPECIFIC_LEADERBOARD_STATE);
              asyncTaskObjectForAll.setListener(handler);
              asyncTaskObjectForAll.setUserProfile(user);
              String api_url = getAbsoluteUrl(final_url);
              System.out.println("RESTCLIENT: get_leaderboard_userspecific apiURL:: "+ api_url);
              // lb_id goes into the query here, not the path as in get_leaderboard_nearby. The
              // logged URL is the one without the query.
              api_url = api_url + "?secret_key="
                      + this.getAppSecret() + "&lb_id=" + lb_id;
              if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
                  asyncTaskObjectForAll.executeOnExecutor(
                          AsyncTask.THREAD_POOL_EXECUTOR, api_url);
              else
                  asyncTaskObjectForAll.execute(api_url);
          } else {
              // The running task is dropped without cancelling and a new request is launched.
              asyncTaskObjectForAll = null;
              asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                      USER_SPECIFIC_LEADERBOARD_STATE);
              asyncTaskObjectForAll.setListener(handler);
              asyncTaskObjectForAll.setUserProfile(user);
              String api_url = getAbsoluteUrl(final_url);
              api_url = api_url + "?secret_key="
                      + this.getAppSecret() + "&lb_id=" + lb_id;

              if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
                  asyncTaskObjectForAll.executeOnExecutor(
                          AsyncTask.THREAD_POOL_EXECUTOR, api_url);
              else
                  asyncTaskObjectForAll.execute(api_url);
            }

	}

    /**
     * Update-score variant whose score key depends on the multiplayer state; it shares
     * UPDATE_SCORE_STATE and the URL with update_Score. leaderBoard_ID does not appear in the
     * request.
     */
    @SuppressLint("NewApi")
    @Override
	public void update_Score_quickPlay(UserProfile user, long score, String leaderBoard_ID,
			int overCount, WebServiceListner handler)
	{
		 String login_url = SERVICE_MAP.get("update_score");

	        // As in update_Score, any exception inside the try means no request is sent and the
	        // handler is not called.
	        try {
	   	        JSONObject jscore = new JSONObject();
	   	     jscore.put("active_losses", 0);
	   	     // The key is trophy when MultiplayerHandler reports multiplayer mode, otherwise
	   	     // over_<overCount>: overCount 5 gives over_5. The singleton is read at call time, so
	   	     // a later mode switch does not change this payload.
	   	     if(MultiplayerHandler.getInstance().isInMultiplaerMode())
	 	        	jscore.put("trophy", score);
	   	     else
	 	        	jscore.put("over_"+overCount, score);
	   	     	jscore.put("rp", 0);
	   	     	jscore.put("level", 0);
	   	     	jscore.put("wins", 0);
	   	     	jscore.put("hp", 0);
	   	     	jscore.put("losses", 0);
	   	     	jscore.put("passive_losses", 0);
	   	     	jscore.put("played", 0);
	   	     	jscore.put("passive_wins", 0);
	   	     	jscore.put("xp", 0);
	   	     	jscore.put("active_wins", 0);

	        // Slots are login mode then login ID; the other counters are sent as 0 alongside the
	        // chosen key.
	        String final_url = String.format(login_url, user.getUserLoginMode(), user.getUserLoginId());

	            if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

	                asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
	                        UPDATE_SCORE_STATE);

	                asyncTaskObjectForAll.setUserProfile(user);
	                asyncTaskObjectForAll.setListener(handler);
	                PBProfileScores scores= new PBProfileScores(jscore);
		            user.set_profile_scores(scores);

	            }
	            if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {

	                asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
	                        UPDATE_SCORE_STATE);

	                asyncTaskObjectForAll.setUserProfile(user);
	                asyncTaskObjectForAll.setListener(handler);

	                String api_url = getAbsoluteUrl(final_url);
	                api_url = api_url + "?secret_key=" + this.getAppSecret();

	                PBProfileScores scores= new PBProfileScores(jscore);
		            user.set_profile_scores(scores);
	                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
	                    asyncTaskObjectForAll.executeOnExecutor(
	                            AsyncTask.THREAD_POOL_EXECUTOR, api_url);
	                } else {
	                    asyncTaskObjectForAll.execute(api_url);
	                }
	            } else {
	                // A score request still running on asyncTaskObjectForAll keeps running beside
	                // this one, and the user's profile scores are overwritten before launch.
	                asyncTaskObjectForAll = null;
	                asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
	                        UPDATE_SCORE_STATE);

	                asyncTaskObjectForAll.setUserProfile(user);
	                asyncTaskObjectForAll.setListener(handler);

	                String api_url = getAbsoluteUrl(final_url);
	                api_url = api_url + "?secret_key=" + this.getAppSecret();

	                PBProfileScores scores= new PBProfileScores(jscore);
		            user.set_profile_scores(scores);

	                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
	                    asyncTaskObjectForAll.executeOnExecutor(
	                            AsyncTask.THREAD_POOL_EXECUTOR, api_url);
	                } else {
	                    asyncTaskObjectForAll.execute(api_url);
	                }
	            }

	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	}

	/**
	 * Builds the same request as get_leaderboard_overall: same URL, query, state code and log
	 * text, so the task cannot tell the two calls apart.
	 */
	@SuppressLint("NewApi")
    @Override
    public void get_leaderboard_overall_quickPlay(UserProfile userProfile,
            String lb_id, WebServiceListner handler) {
        String final_url = SERVICE_MAP.get("overall_leaderboard");
        System.out.println("RESTCLIENT: get_leaderboard_overall :: " + android.os.Build.VERSION.SDK_INT);
        if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    OVERALL_LEADERBOARD_STATE);
            asyncTaskObjectForAll.setUserProfile(userProfile);
            asyncTaskObjectForAll.setListener(handler);
        }

        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    OVERALL_LEADERBOARD_STATE);
            asyncTaskObjectForAll.setUserProfile(userProfile);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret()
                    + "&lb_id=" + lb_id;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        } else {
            // A running task on the shared field is dropped without cancelling before the new
            // request starts.
            asyncTaskObjectForAll = null;
            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                    OVERALL_LEADERBOARD_STATE);
            asyncTaskObjectForAll.setUserProfile(userProfile);
            asyncTaskObjectForAll.setListener(handler);
            String api_url = getAbsoluteUrl(final_url);
            api_url = api_url + "?secret_key=" + this.getAppSecret()
                    + "&lb_id=" + lb_id;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                asyncTaskObjectForAll.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, api_url);
            } else {
                asyncTaskObjectForAll.execute(api_url);
            }
        }

    }

    /**
     * Same request and state code as get_leaderboard_nearby, with the same fixed top, higher and
     * lower parameters.
     */
    @SuppressLint("NewApi")
    @Override
	public void get_leaderboard_nearby_quickPlay(UserProfile user, String lb_id, WebServiceListner handler) {
		 String login_url = SERVICE_MAP.get("user_leaderboard_nearby");
	     String final_url = String.format(login_url, user.getUserLoginMode(), user.getUserLoginId(), lb_id);
	     System.out.println("RESTCLIENT: get_leaderboard_nearby :: " + final_url);
	     if (asyncTaskObjectForAll.getStatus() == Status.FINISHED) {

	            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
	                    USER_LEADERBOARD_NEAEBY_STATE);

	            asyncTaskObjectForAll.setListener(handler);
	            asyncTaskObjectForAll.setUserProfile(user);
	        }

	        if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {
	        	asyncTaskObjectForAll = new AsyncTaskForRequestResponse(USER_LEADERBOARD_NEAEBY_STATE);

                asyncTaskObjectForAll.setUserProfile(user);
                asyncTaskObjectForAll.setListener(handler);
                String api_url = getAbsoluteUrl(final_url);
                // The fixed parameters follow the secret: for secret S the query is
                // ?secret_key=S&top=5&higher=4&lower=1.
                api_url = api_url + "?secret_key="
                        + this.getAppSecret()+"&top=5&higher=4&lower=1";

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    asyncTaskObjectForAll.executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR, api_url);
                } else {
                    asyncTaskObjectForAll.execute(api_url);
                }
	        } else {
	            asyncTaskObjectForAll = null;
	           String api_url;
	            asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
	            		USER_LEADERBOARD_NEAEBY_STATE);

	            asyncTaskObjectForAll.setUserProfile(user);
	            asyncTaskObjectForAll.setListener(handler);
	            api_url = getAbsoluteUrl(final_url);
	            api_url = api_url + "?secret_key="
	                    + this.getAppSecret()+"&top=5&higher=4&lower=1";

	           if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
	               asyncTaskObjectForAll.executeOnExecutor(
	                       AsyncTask.THREAD_POOL_EXECUTOR, api_url);
	           else
	               asyncTaskObjectForAll.execute(api_url);

	        }

	}

    /**
     * Same request and state code as get_leaderboard_userspecific; lb_id goes in the query after
     * the secret.
     */
    @SuppressLint("NewApi")
    @Override
	public void get_leaderboard_userspecific_quickPlay(UserProfile user, String lb_id, WebServiceListner handler) {
		  String login_url = SERVICE_MAP.get("user_leaderboard");

          String final_url = String.format(login_url, user.getUserLoginMode(), user.getUserLoginId());

          if (asyncTaskObjectForAll.getStatus() == Status.FINISHED)
          {
              asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                      USER_SPECIFIC_LEADERBOARD_STATE);

              asyncTaskObjectForAll.setListener(handler);
              asyncTaskObjectForAll.setUserProfile(user);
          }
          if (asyncTaskObjectForAll.getStatus() != Status.RUNNING) {

              asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                      USER_SPECIFIC_LEADERBOARD_STATE);
              asyncTaskObjectForAll.setListener(handler);
              asyncTaskObjectForAll.setUserProfile(user);
              String api_url = getAbsoluteUrl(final_url);
              System.out.println("RESTCLIENT: get_leaderboard_userspecific apiURL:: "+ api_url);
              // For secret S and board L the query is ?secret_key=S&lb_id=L; only the URL without
              // the query is logged.
              api_url = api_url + "?secret_key="
                      + this.getAppSecret() + "&lb_id=" + lb_id;
              if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
                  asyncTaskObjectForAll.executeOnExecutor(
                          AsyncTask.THREAD_POOL_EXECUTOR, api_url);
              else
                  asyncTaskObjectForAll.execute(api_url);
          } else {
              asyncTaskObjectForAll = null;
              asyncTaskObjectForAll = new AsyncTaskForRequestResponse(
                      USER_SPECIFIC_LEADERBOARD_STATE);
              asyncTaskObjectForAll.setListener(handler);
              asyncTaskObjectForAll.setUserProfile(user);
              String api_url = getAbsoluteUrl(final_url);
              api_url = api_url + "?secret_key="
                      + this.getAppSecret() + "&lb_id=" + lb_id;

              if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
                  asyncTaskObjectForAll.executeOnExecutor(
                          AsyncTask.THREAD_POOL_EXECUTOR, api_url);
              else
                  asyncTaskObjectForAll.execute(api_url);
            }

	}

}
