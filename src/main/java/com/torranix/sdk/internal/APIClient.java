/*
 * Defines the contract for the backend client. Each abstract method starts one remote request and
 * passes its outcome to the supplied WebServiceListner rather than returning it, so callers wait
 * for the listener. The base class only keeps the app ID, secret and environment given at
 * construction and exposes them through final getters. The operations cover server utilities,
 * profile and wallet, notifications, multiplayer sessions, turn sync, storage and leaderboards,
 * and most of them take the UserProfile of the acting user.
 */
package com.torranix.sdk.internal;

import com.torranix.backend.UserProfile;
import com.torranix.sdk.Constant;
import com.torranix.sdk.Friends;
import com.torranix.sdk.PBSession;
import com.torranix.sdk.internal.rest.WebServiceListner;

import java.util.Map;

/**
 * This class defines all apis needed to be implemented as an APIClient.
 */
public abstract class APIClient 
{

	
	/**
	 * The only constructor assigns all three fields, so these initial values, including the
	 * SANDBOX default, are replaced before any getter can run.
	 */
	private String app_id=null;
	private String app_secret=null;
	private int env=Constant.SANDBOX;
	
	
	/**
	 * Stores the arguments as given, with no validation or null check.
	 */
	public APIClient(String app_id,String app_secret,int env)
	{
		this.app_id=app_id;
		this.app_secret=app_secret;
		this.env=env;
	}
	
	
	/**
	 * The getters are final, so no implementation can report values other than those passed to the
	 * constructor.
	 */
	final public String getAppID()
	{
		return app_id;
	}
	
	final public String getAppSecret()
	{
		return app_secret;
	}
	
	
	final public int getEnv()
	{
		return env;
	}
	
	
	/**
	 * These server-level calls take no user, unlike the profile and game calls below.
	 */
	public abstract void get_current_time(WebServiceListner listner);
	
	public abstract void get_country(WebServiceListner listner);
	
	public abstract void get_vodaphone_eula(WebServiceListner listner);

	
	//profile apis	
	public abstract void set_Access_Token(UserProfile user,WebServiceListner listner);
	public abstract void create_Guest(UserProfile user,WebServiceListner listner);
	public abstract void login(UserProfile user,WebServiceListner listner);
	public abstract void logout(UserProfile user,WebServiceListner listner);
	public abstract void get_profile(UserProfile user,WebServiceListner listner);
	public abstract void update_profile(UserProfile user,WebServiceListner listner);
	public abstract void update_profile_fbId(UserProfile user,WebServiceListner listner);
	public abstract void update_profile_googleId(UserProfile user,WebServiceListner listner);
	public abstract void get_FriendList(UserProfile user,WebServiceListner listner);
	public abstract void create_profile_old(UserProfile user,WebServiceListner listner);
	
	
	public abstract void fetch_Wallet(UserProfile user,WebServiceListner listner);
	public abstract void debit_coins_wallet(UserProfile user,WebServiceListner listner);
	public abstract void credit_coins_wallet(UserProfile user,WebServiceListner listner);
	public abstract void debit_gems_wallet(UserProfile user,WebServiceListner listner);
	public abstract void credit_gems_wallet(UserProfile user,WebServiceListner listner);
	
	/**
	 * Addresses a Friends entry rather than a UserProfile, and passes the invite flag and extra
	 * params alongside msg in a single call.
	 */
	public abstract void post_notification(Friends f,String msg,boolean isInvite,Map<String, String> params,WebServiceListner listner);
	
	/**
	 * Takes a page number, as get_past_Legue does, so results are requested one page at a time.
	 */
	public abstract void get_notifications(UserProfile user,int page, WebServiceListner listner);
	
	
	//session apis
	public abstract void create_new_session(UserProfile user,Map<String, String> params,WebServiceListner listner);
	/**
	 * Joining needs only the session id string, whereas leaving and the sync calls take the
	 * PBSession object.
	 */
	public abstract void join_session(UserProfile user,String session_id,WebServiceListner listner);
	public abstract void leave_session(UserProfile user,PBSession session,WebServiceListner listner);
	
	//Sync Mechanism
	public abstract void post_action(UserProfile user,PBSession session,String actionName,Map<String, String> params,WebServiceListner listner);
	/**
	 * Takes the same user and session as post_action but no action name or params.
	 */
	public abstract void switch_turn(UserProfile user,PBSession session,WebServiceListner listner);

	
	//storage apis
	public abstract void save_storageAPI_data(UserProfile user,WebServiceListner listner);
	public abstract void fetch_storageLatestData(UserProfile user,WebServiceListner listner);

	
	//LeaderBoard apis
	public abstract void update_Score(UserProfile user,long score,String uniqueLID,int minTrophies,int gameLevel,WebServiceListner listner);
	/**
	 * Unlike update_Score, the quick-play variant has no minTrophies argument. Each leaderboard
	 * query below likewise comes in a regular and a quickPlay form keyed by uniqueLID.
	 */
	public abstract void update_Score_quickPlay(UserProfile user,long score,String uniqueLID,int gameLevel,WebServiceListner listner);
	
	public abstract void get_leaderboard_overall(UserProfile user,String uniqueLID,WebServiceListner listner);
	public abstract void get_leaderboard_overall_quickPlay(UserProfile user,String uniqueLID,WebServiceListner listner);
	
	public abstract void get_leaderboard_userspecific(UserProfile user,String uniqueLID,WebServiceListner listner);
	public abstract void get_leaderboard_userspecific_quickPlay(UserProfile user,String uniqueLID,WebServiceListner listner);
	
	public abstract void get_leaderboard_nearby(UserProfile user,String uniqueLID,WebServiceListner listner);
	public abstract void get_leaderboard_nearby_quickPlay(UserProfile user,String uniqueLID,WebServiceListner listner);
	
	public abstract void get_current_Legue(UserProfile user,WebServiceListner listner);
	public abstract void get_past_Legue(UserProfile user,int page,WebServiceListner listner);
	
}
