/*
 * Performs one HTTP call with OkHttp on an AsyncTask worker thread and passes the server's JSON
 * answer to a WebServiceListner on the main thread. The state picks a branch in doInBackground.
 * Some branches send a GET to the URL given as the first execute argument; others POST a form
 * built from key/value pairs that the UserProfile supplies for that call. The profile, state and
 * listener must be set before execute. doInBackground reads the profile and state on the worker
 * thread, and onPostExecute reads the state, listener and profile once the body string or "error"
 * comes back. Five branches retry once, and a few read or write static game state shared with the
 * rest of the program.
 */
package com.torranix.sdk.internal.rest;

import android.os.AsyncTask;
import android.util.Log;

import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.result.SignAndLoading;
import com.torranix.backend.KeyValuePair;
import com.torranix.backend.UserProfile;
import com.torranix.sdk.PBException;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Runs one TorraNix REST call per task, chosen by state. doInBackground runs on a worker thread
 * and returns only the response body or the sentinel "error". Every callback and UI change happens
 * in onPostExecute on the main thread. As an AsyncTask, each instance can be executed only once,
 * so every call needs a new object.
 */
public class AsyncTaskForRequestResponse extends AsyncTask<String, String, String> {

    /**
     * Read only in onPostExecute. When it is null, an "error" result is dropped without any output
     * here, and any other result is only logged as a missing listener.
     */
    private WebServiceListner listener;
    /**
     * Starts at -1, which no case handles, so a task executed without a real state falls to the
     * default branch. onPostExecute reads it again: for 27 an "error" result changes the screen
     * instead of reaching the listener.
     */
    private int state = -1;
    /**
     * code_str of the PBException passed to onError when no usable reply came: a network or setup
     * failure, or a body that is not the server's JSON answer. Every other onError carries the
     * server's own error.
     */
    public static final String NO_REPLY = "E_NO_REPLY";
    /**
     * The source of every POST form and the first argument passed to onSuccess. A state that reads
     * it while it is null throws NullPointerException inside its try, so that state fails the same
     * way as a network error and returns "error".
     */
    private UserProfile userProfile = null;
    /**
     * Extra caller data kept with the task. setdata stores the caller's map reference, not a copy,
     * so later changes by the caller show through getCustom_data.
     */
    Map<String, String> custom_data = null;
    String msg = "";

    /**
     * @param index
     *            request state selecting the call made in doInBackground
     */
    public AsyncTaskForRequestResponse(int index) {
        state = index;
    }

    /**
     * Changes which branch doInBackground takes only if called before execute. It also changes how
     * onPostExecute treats an "error" result, because the state is read again there.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * The profile is read on the worker thread when the form is built and again on the main thread
     * when onSuccess is called. A profile swapped in after execute can therefore reach either
     * step.
     */
    public void setUserProfile(UserProfile pbUser) {
        this.userProfile = pbUser;

    }

    @Override
    protected String doInBackground(String... params) {
        OkHttpClient mClient;
        Response mMainByResponse = null;
        String resultString = "";
        RequestBody formBody;
        switch (state) {
            // States 0, 5 and 9 share this shape: a GET whose body must parse as a JSON object
            // that holds a "status" key. Otherwise the result becomes "error", and the body is
            // never shown to onPostExecute.
            case 0:
                mClient = new OkHttpClient();
                try {
                    // Request.Builder.url throws IllegalArgumentException for a malformed URL.
                    // That exception is caught below like a network failure.
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    // execute blocks until the response arrives, which is why it runs here and not
                    // on the main thread. OkHttp does not throw for 4xx or 5xx codes, so the body
                    // of an error page is read like any other body.
                    mMainByResponse = mClient.newCall(request).execute();
                    // string() reads the whole body and closes it, so each response can be read
                    // only once. The text is kept in resultString for the later checks.
                    resultString = mMainByResponse.body().string();
                    JSONObject Jobject = new JSONObject(resultString);
                    // The value is discarded. The call only throws when the key is missing, which
                    // turns a body such as {"data":1} into "error" before it reaches
                    // onPostExecute.
                    Jobject.getString("status");
                } catch (Exception e) {
                    e.printStackTrace();
                    resultString = "error";
                }
                break;
            case 1:
                // These timeouts are longer than OkHttp's defaults. They are used only in states
                // 1, 27 and 28, including their retries.
                mClient = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                try {

                    // The list order becomes the field order in the form. FormBody.Builder
                    // appends, so duplicate keys are all sent. A null key or value makes add
                    // throw, which sends control to the catch and its retry.
                    ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForCreateProfile();
                    FormBody.Builder bulider = new FormBody.Builder();

                    for (int i = 0; i < pairArray.size(); i++) {
                        KeyValuePair pair = pairArray.get(i);
                        bulider.add(pair.getKey(), pair.getValue());
                    }

                    formBody = bulider.build();
                    Request.Builder builder = new Request.Builder().url(params[0]).post(formBody);
                    Request request1 = builder.build();
                    mMainByResponse = mClient.newCall(request1).execute();
                    resultString = mMainByResponse.body().string();

                    // This only validates the body. A non-JSON body throws here and triggers the
                    // retry below, even though the HTTP call itself succeeded.
                    JSONObject Jobject = new JSONObject(resultString);

                } catch (Exception e) {
                    e.printStackTrace();

                    // Set before the retry so that the task still returns "error" if the retry
                    // throws before it reads a body. If the retry reads a body that then fails the
                    // JSON parse, that body is returned as is, and onPostExecute sends NO_REPLY to
                    // onError.
                    resultString = "error";
                    // retry
                    try {
                        // The retry builds a fresh client and a fresh form from the profile, so it
                        // sends the pairs as they are when the retry runs.
                        mClient = new OkHttpClient.Builder()
                                .connectTimeout(60, TimeUnit.SECONDS)
                                .writeTimeout(120, TimeUnit.SECONDS)
                                .readTimeout(60, TimeUnit.SECONDS)
                                .build();

                        ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForCreateProfile();
                        FormBody.Builder bulider = new FormBody.Builder();

                        for (int i = 0; i < pairArray.size(); i++) {
                            KeyValuePair pair = pairArray.get(i);
                            bulider.add(pair.getKey(), pair.getValue());
                        }

                        formBody = bulider.build();
                        Request.Builder builder = new Request.Builder().url(params[0]).post(formBody);
                        Request request1 = builder.build();
                        mMainByResponse = mClient.newCall(request1).execute();
                        resultString = mMainByResponse.body().string();

                        JSONObject Jobject = new JSONObject(resultString);

                    } catch (Exception e22) {
                    }
                }
                break;
            // States 2, 7, 8, 12, 16, 17, 18, 20, 22 and 29 send one plain GET and return the body
            // without checking it. A body that is not the expected JSON is handled only in
            // onPostExecute.
            case 2:

                mClient = new OkHttpClient();
                try {
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;
            case 5:
                mClient = new OkHttpClient();
                try {
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                    JSONObject Jobject = new JSONObject(resultString);
                    Jobject.getString("status");
                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;
            case 7:
                mClient = new OkHttpClient();
                try {
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;

            case 8:

                mClient = new OkHttpClient();
                try {

                    // The timestamp is stored before the request is sent, so it is written even
                    // when the call then fails.
                    RESTClient.timeDelay = System.currentTimeMillis();
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();

                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;

            case 9:
                mClient = new OkHttpClient();
                try {
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                    JSONObject Jobject = new JSONObject(resultString);
                    Jobject.getString("status");
                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;
            case 10:
                mClient = new OkHttpClient();
                try {
                    FormBody.Builder builder2 = new FormBody.Builder();
                    // The form depends on the global play mode, read here on the worker thread.
                    // Mode 0 adds the pairs from getKeyValuesForGlobleLB_quick and mode 2 adds
                    // those from getKeyValuesForGlobleLB. Any other mode, for example 1, posts an
                    // empty form and never reads userProfile.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                        //quick match
                        ArrayList<KeyValuePair> pairArray2 = userProfile.getKeyValuesForGlobleLB_quick();

                        for (int i = 0; i < pairArray2.size(); i++) {
                            KeyValuePair pair2 = pairArray2.get(i);
                            builder2.add(pair2.getKey(), pair2.getValue());
                        }

                    }

                    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                        ArrayList<KeyValuePair> pairArray2 = userProfile.getKeyValuesForGlobleLB();

                        for (int i = 0; i < pairArray2.size(); i++) {
                            KeyValuePair pair2 = pairArray2.get(i);
                            builder2.add(pair2.getKey(), pair2.getValue());
                        }

                    }
                    formBody = builder2.build();
                    System.out.println("torranix: RestClient.OVERALL_LEADERBOARD_STATE: " + params[0]);
                    Request.Builder builder = new Request.Builder().url(params[0]).post(formBody);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                    System.out.println("torranix: RESTClient.OVERALL_LEADERBOARD_STATE:" + resultString);
                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;


            case 11:
                mClient = new OkHttpClient();
                try {

                    ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForUpdateProfile();
                    FormBody.Builder bulider = new FormBody.Builder();

                    for (int i = 0; i < pairArray.size(); i++) {
                        KeyValuePair pair = pairArray.get(i);
                        bulider.add(pair.getKey(), pair.getValue());
                    }

                    formBody = bulider.build();
                    Request.Builder builder = new Request.Builder().url(params[0]).post(formBody);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();

                } catch (Exception e) {
                    // There is no JSON check in this state. Only an exception from the profile,
                    // the URL, the network or the body read triggers the retry, and a non-JSON
                    // body is passed on unchanged.
                    resultString = "error";
                    e.printStackTrace();

                    // retry
                    try {

                        // The retry reuses the client from the first attempt and rebuilds the form
                        // from the profile. If the retry throws, its exception is dropped.
                        // resultString is assigned only by the last step, so it stays "error".
                        ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForUpdateProfile();
                        FormBody.Builder bulider = new FormBody.Builder();

                        for (int i = 0; i < pairArray.size(); i++) {
                            KeyValuePair pair = pairArray.get(i);
                            bulider.add(pair.getKey(), pair.getValue());
                        }

                        formBody = bulider.build();
                        Request.Builder builder = new Request.Builder().url(params[0]).post(formBody);
                        Request request = builder.build();
                        mMainByResponse = mClient.newCall(request).execute();
                        resultString = mMainByResponse.body().string();

                    } catch (Exception e2) {
                    }
                }

                break;


            case 12:
                mClient = new OkHttpClient();
                try {
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();

                    System.out.println("response: " + resultString);
                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;
            // States 13, 14, 19, 23, 24, 25 and 26 share one shape: they POST the pairs from one
            // profile method once, with no retry and no JSON check. Any exception yields "error",
            // and any body is passed on unchecked.
            case 13:
                mClient = new OkHttpClient();
                try {
                    ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForUpdateProfileFB();
                    FormBody.Builder builder = new FormBody.Builder();

                    for (int i = 0; i < pairArray.size(); i++) {
                        KeyValuePair pair = pairArray.get(i);
                        builder.add(pair.getKey(), pair.getValue());
                    }

                    formBody = builder.build();
                    Request.Builder builder1 = new Request.Builder().url(params[0]).post(formBody);
                    Request request = builder1.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                    System.out.println("torranix: UPDATE_PROFILE_FB_STATE response: \n" + resultString);

                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;
            case 14:
                mClient = new OkHttpClient();
                try {
                    ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForUpdateProfileGoogle();
                    FormBody.Builder builder = new FormBody.Builder();

                    for (int i = 0; i < pairArray.size(); i++) {
                        KeyValuePair pair = pairArray.get(i);
                        builder.add(pair.getKey(), pair.getValue());
                    }

                    formBody = builder.build();
                    Request.Builder builder1 = new Request.Builder().url(params[0]).post(formBody);
                    Request request = builder1.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                    System.out.println("torranix: UPDATE_PROFILE_GOOGLE_STATE response: \n" + resultString);

                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;
            case 15:
                mClient = new OkHttpClient();
                try {

                    ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForGuestUser();
                    FormBody.Builder bulider = new FormBody.Builder();

                    for (int i = 0; i < pairArray.size(); i++) {
                        KeyValuePair pair = pairArray.get(i);
                        bulider.add(pair.getKey(), pair.getValue());
                    }

                    formBody = bulider.build();
                    Request.Builder builder = new Request.Builder().url(params[0]).post(formBody);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                    // Two levels of failure apply here. The inner try covers only this parse, so
                    // only a non-JSON body leads to a second POST. An exception from the profile,
                    // the URL, the network or the body read skips the retry and goes straight to
                    // the outer catch.
                    try {
                        JSONObject Jobject = new JSONObject(resultString);

                    } catch (Exception e2) {
                        e2.printStackTrace();
                        // retry
                        formBody = bulider.build();
                        builder = new Request.Builder().url(params[0]).post(formBody);
                        request = builder.build();
                        mMainByResponse = mClient.newCall(request).execute();
                        resultString = mMainByResponse.body().string();
                        // A retry body that is not JSON either throws to the catch below.
                        new JSONObject(resultString);
                    }
                } catch (Exception e) {
                    resultString = "error";
                    System.out.println("torranix exception: " + e.getMessage());
                    e.printStackTrace();
                }

                break;

            case 16:
                mClient = new OkHttpClient();
                try {
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();

                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;

            case 17:
                mClient = new OkHttpClient();
                try {
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;

            case 18:
                mClient = new OkHttpClient();
                try {
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;


            case 28:

                // A GET with the long timeouts, retried once on a fresh client after any
                // exception. The retry has no JSON check, so any body it reads is returned. If the
                // retry throws before reading a body, the result stays "error".
                mClient = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                try {

                    System.out.println("torranix: RestClient.USER_LEADERBOARD_NEAEBY_STATE: " + params[0]);

                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                    System.out.println("torranix: RESTClient.USER_LEADERBOARD_NEAEBY_STATE:" + resultString);

                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                    // retry
                    try {

                        mClient = new OkHttpClient.Builder()
                                .connectTimeout(60, TimeUnit.SECONDS)
                                .writeTimeout(120, TimeUnit.SECONDS)
                                .readTimeout(60, TimeUnit.SECONDS)
                                .build();
                        System.out.println("torranix: RestClient.USER_LEADERBOARD_NEAEBY_STATE: " + params[0]);

                        Request.Builder builder = new Request.Builder().url(params[0]);
                        Request request = builder.build();
                        mMainByResponse = mClient.newCall(request).execute();
                        resultString = mMainByResponse.body().string();
                        System.out.println("torranix: RESTClient.USER_LEADERBOARD_NEAEBY_STATE:" + resultString);

                    } catch (Exception e2) {
                        System.out.println("torranix: exceptino at leaderboard nearby ");
                    }
                }

                break;
            case 27:
                mClient = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                try {

                    FormBody.Builder bulider = new FormBody.Builder();

                    // Mode 2 takes getKeyValuesForUpdateScore, and every other mode, not just 0,
                    // takes getKeyValuesForUpdateScore_quick. For example, mode 1 posts the quick
                    // pairs here, while state 10 posts an empty form for the same mode.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                        ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForUpdateScore();
                        for (int i = 0; i < pairArray.size(); i++) {
                            KeyValuePair pair = pairArray.get(i);
                            bulider.add(pair.getKey(), pair.getValue());
                        }
                    } else {
                        // quick match
                        ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForUpdateScore_quick();
                        for (int i = 0; i < pairArray.size(); i++) {
                            KeyValuePair pair = pairArray.get(i);
                            bulider.add(pair.getKey(), pair.getValue());
                        }
                    }
                    formBody = bulider.build();
                    Request.Builder builder = new Request.Builder().url(params[0]).post(formBody);

                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();

                    // A body that is not JSON counts as a failure here and leads to the retry,
                    // even after a successful HTTP exchange.
                    JSONObject Jobject = new JSONObject(resultString);

                    System.out.println("torranix: RESTClient.UPDATE_SCORE_STATE: " + Jobject.toString());
                } catch (Exception e) {
                    // Cleared on the first failure, before the retry starts. Nothing in this
                    // method sets it again, whatever the retry returns.
                    Multiplayer_WinLooseMenu.isLeaderBoard = false;
                    // If the retry reads a body that fails the JSON parse, that body replaces
                    // "error". onPostExecute then sends NO_REPLY to the listener instead of
                    // showing the connection message on screen.
                    resultString = "error";
                    System.out.println("torranix: " + e.getMessage());
                    e.printStackTrace();

                    // retry again
                    mClient = new OkHttpClient.Builder()
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(120, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .build();
                    // The retry runs inside the first catch and reads the play mode again. If the
                    // mode changed in between, the retry can send the other set of pairs.
                    try {

                        FormBody.Builder bulider = new FormBody.Builder();

                        if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                            ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForUpdateScore();
                            for (int i = 0; i < pairArray.size(); i++) {
                                KeyValuePair pair = pairArray.get(i);
                                bulider.add(pair.getKey(), pair.getValue());
                            }
                        } else {
                            // quick match
                            ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForUpdateScore_quick();
                            for (int i = 0; i < pairArray.size(); i++) {
                                KeyValuePair pair = pairArray.get(i);
                                bulider.add(pair.getKey(), pair.getValue());
                            }
                        }
                        formBody = bulider.build();
                        Request.Builder builder = new Request.Builder().url(params[0]).post(formBody);

                        Request request = builder.build();
                        mMainByResponse = mClient.newCall(request).execute();
                        resultString = mMainByResponse.body().string();

                        JSONObject Jobject = new JSONObject(resultString);

                        System.out.println("torranix: RESTClient.UPDATE_SCORE_STATE: " + Jobject.toString());


                    } catch (Exception eee) {
                        System.out.println("playerblazer: exceptin in update score: ");
                        eee.printStackTrace();
                    }


                }
                break;
            case 19:
                mClient = new OkHttpClient();
                try {
                    System.out.println("torranix: setAccessToken:: =================");

                    ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForSetAccessToken();
                    FormBody.Builder builder1 = new FormBody.Builder();

                    for (int i = 0; i < pairArray.size(); i++) {
                        KeyValuePair pair = pairArray.get(i);
                        builder1.add(pair.getKey(), pair.getValue());
                    }

                    formBody = builder1.build();
                    Request.Builder builder = new Request.Builder().url(params[0]).post(formBody);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                    System.out.println("torranix: setAccessTOken:: " + resultString);

                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;
            case 20:
                mClient = new OkHttpClient();
                try {
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();

                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;
            case 21:
                mClient = new OkHttpClient();
                try {

                    // This profile method returns NameValuePair items, read through getName, where
                    // the other states use KeyValuePair and getKey.
                    ArrayList<NameValuePair> pairArray = userProfile.getKeyValuesForSaveStorageData();
                    FormBody.Builder builder = new FormBody.Builder();

                    for (int i = 0; i < pairArray.size(); i++) {
                        NameValuePair pair = pairArray.get(i);
                        builder.add(pair.getName(), pair.getValue());
                    }

                    formBody = builder.build();
                    Request.Builder builder1 = new Request.Builder()
                            .addHeader("content-type", "application/json; charset=utf-8").url(params[0]).post(formBody);
                    Request request = builder1.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();


                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;
            case 22:
                mClient = new OkHttpClient();
                try {
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();

                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;

            case 23:
                mClient = new OkHttpClient();
                try {
                    ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForCreditGems();
                    FormBody.Builder builder = new FormBody.Builder();

                    for (int i = 0; i < pairArray.size(); i++) {
                        KeyValuePair pair = pairArray.get(i);
                        builder.add(pair.getKey(), pair.getValue());
                    }

                    formBody = builder.build();
                    Request.Builder builder1 = new Request.Builder().url(params[0]).post(formBody);
                    Request request = builder1.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();

                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }
                break;
            case 24:
                mClient = new OkHttpClient();
                try {
                    ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForDebitGems();
                    FormBody.Builder builder = new FormBody.Builder();

                    for (int i = 0; i < pairArray.size(); i++) {
                        KeyValuePair pair = pairArray.get(i);
                        builder.add(pair.getKey(), pair.getValue());
                    }

                    formBody = builder.build();
                    Request.Builder builder1 = new Request.Builder().url(params[0]).post(formBody);
                    Request request = builder1.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();

                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }

                break;
            case 25:
                mClient = new OkHttpClient();
                try {
                    ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForCreditCoins();
                    FormBody.Builder builder = new FormBody.Builder();

                    for (int i = 0; i < pairArray.size(); i++) {
                        KeyValuePair pair = pairArray.get(i);
                        builder.add(pair.getKey(), pair.getValue());
                    }

                    formBody = builder.build();
                    Request.Builder builder1 = new Request.Builder().url(params[0]).post(formBody);
                    Request request = builder1.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();

                } catch (Exception e) {
                    resultString = "error";
                    System.out.println("TORRANIX:: " + e.getMessage());
                    e.printStackTrace();
                }
                break;
            case 26:
                mClient = new OkHttpClient();
                try {
                    ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForDebitCoins();
                    FormBody.Builder builder = new FormBody.Builder();

                    for (int i = 0; i < pairArray.size(); i++) {
                        KeyValuePair pair = pairArray.get(i);
                        builder.add(pair.getKey(), pair.getValue());
                    }

                    formBody = builder.build();
                    Request.Builder builder1 = new Request.Builder().url(params[0]).post(formBody);
                    Request request = builder1.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();

                } catch (Exception e) {
                    resultString = "error";
                    e.printStackTrace();
                }

                break;
            case 29:
                mClient = new OkHttpClient();
                try {
                    Request.Builder builder = new Request.Builder().url(params[0]);
                    Request request = builder.build();
                    mMainByResponse = mClient.newCall(request).execute();
                    resultString = mMainByResponse.body().string();
                    System.out.println("torranix: " + resultString);
                } catch (Exception e) {
                    e.printStackTrace();
                    resultString = "error";
                }

                break;
            // States not listed, including the initial -1, return an empty string. onPostExecute
            // cannot parse it: with a listener set it prints the exception and calls onError,
            // otherwise it logs that no listener is set.
            default:
                break;
        }
        return resultString;
    }

    @Override
    protected void onPostExecute(String result) {
        // doInBackground always returns a non-null string, so this guard always passes for results
        // produced here. The listener, if set, gets exactly one of onSuccess or onError, except for
        // an "error" result in state 27, which is shown on screen only.
        if (result != null) {
            // The match ignores case, so a server body that is exactly "ERROR" or "Error" is
            // treated the same as a failed call.
            if (result.equalsIgnoreCase("error")) {

                // Only this state shows a failure on screen. Every other state passes an "error"
                // result to onError.
                if (state == 27) {

                    // Mode 2 updates control 95 and mode 0 updates control 99 inside the result
                    // container. Both need engine state 34 and a non-null container. For example,
                    // state 27 with mode 1 and an "error" result makes no screen change and no
                    // callback.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                        if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 34
                                && MenuHandler.getInstance().getChalleage_resultMenuContainer() != null) {
                            try {
                                // The cast and getChild(0) expect the first child of the found
                                // container to be a SignAndLoading. If it is another type, a
                                // ClassCastException is thrown, and the catch only prints it.
                                ScrollableContainer scroCont16 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 95);
                                if (scroCont16 != null) {
                                    SignAndLoading signAndLoading = (SignAndLoading) scroCont16.getChild(0);
                                    signAndLoading.setMsg(StringConstant.CHECK_CONNECTION);
                                    signAndLoading.setIsLoadingEntry(true);
                                }
                            } catch (Exception e) {
                                System.out.println("torranix: exception in AsyncTask onpost====");
                                e.printStackTrace();
                            }

                        }
                    } else {
                        // quick mode
                        if (Constants.CURRENT_PLAY_MODE_STATE == 0 && WorldOfCricketEngine.getWorldOfCricketEngineState() == 34
                                && MenuHandler.getInstance().getChalleage_resultMenuContainer() != null) {
                            try {
                                // This mirrors the mode 2 branch with a different control id.
                                // Changes to the connection message need to be made in both
                                // places.
                                ScrollableContainer scroCont16 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 99);
                                if (scroCont16 != null) {
                                    SignAndLoading signAndLoading = (SignAndLoading) scroCont16.getChild(0);
                                    signAndLoading.setMsg(StringConstant.CHECK_CONNECTION);
                                    signAndLoading.setIsLoadingEntry(true);
                                }
                            } catch (Exception e) {
                                System.out.println("torranix: exception in AsyncTask onpost====");
                                e.printStackTrace();
                            }

                        }
                    }

                } else if (listener != null) {
                    // Failures in connecting, timing out, building the form or validating the JSON
                    // all arrive here with the same code 0 and NO_REPLY, so the listener cannot
                    // tell them apart.
                    listener.onError(new PBException(0, NO_REPLY, "No reply from the server"));
                }

            } else {

                if (listener != null) {
                    // Set just before a callback runs, so an exception from inside it does not
                    // lead to a second callback.
                    boolean told = false;
                    try {
                        System.out.println("torranix: onPostExecute: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject != null) {
                            // Status is compared ignoring case. Any other value requires an
                            // "error" object with "code", "code_str" and "message". If one is
                            // missing, the getter throws and the catch calls onError with NO_REPLY.
                            if (jsonObject.getString("status").equalsIgnoreCase("ok")) {
                                told = true;
                                // onSuccess gets the same profile that built the request and the
                                // whole parsed object, including "status", not just a data part.
                                listener.onSuccess(userProfile, jsonObject);
                            } else {
                                System.out.println("PBException state :" + state);
                                JSONObject err = jsonObject.getJSONObject("error");
                                // The listener gets the server's own numbers and text. Only a
                                // reply without a usable "error" object, or one that fails to
                                // parse, becomes NO_REPLY in the catch.
                                PBException exc = new PBException(err.getInt("code"), err.getString("code_str"), err.getString("message"));
                                told = true;
                                listener.onError(exc);
                            }
                        }
                    } catch (Exception e) {
                        // This also catches exceptions thrown from inside onSuccess or onError, so
                        // a failing listener is only printed. A body that could not be read as the
                        // server's answer goes to onError.
                        e.printStackTrace();
                        if (!told)
                            listener.onError(new PBException(0, NO_REPLY, "No reply from the server"));
                    }
                } else {
                    Log.v("Error", "Listner not set");
                }
            }
        }
        super.onPostExecute(result);
    }

    /**
     * Stores the reference as given, and null is accepted. getCustom_data then returns null until
     * another map is set.
     */
    public void setdata(Map<String, String> custom_d) {
        this.custom_data = custom_d;
    }

    public Map<String, String> getCustom_data() {
        return custom_data;
    }

    public void setmsg(String msg_to_set) {
        this.msg = msg_to_set;
    }

    public WebServiceListner getListener() {
        return listener;
    }

    /**
     * Can be set at any time before onPostExecute runs, because doInBackground never reads the
     * listener.
     */
    public void setListener(WebServiceListner listener) {
        this.listener = listener;
    }


    /**
     * Walks every network interface and its addresses in the order the platform lists them. It
     * returns the first address that is not loopback, as text, which can be IPv4 or IPv6 and can
     * come from any kind of interface. It returns null when no such address exists or when the
     * walk throws.
     */
    public String GetDeviceipMobileData() {
        String ip = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkinterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkinterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // The first match wins. On a device with several active interfaces, the result
                    // depends on the order in which they are listed.
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ip;
    }
}
