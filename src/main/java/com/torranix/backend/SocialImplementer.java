/*
 * Connects the game to the backend server through one shared RESTClient: guest and social account
 * setup, profile checks, cloud saves, wallet balances, remote config and leaderboards.
 * initialise_server must run before any other server method, because the client stays null until
 * then (or until setClient) and each request goes through it. Nothing comes back through return
 * values except getAppSecretKey, getMatchIndex, getClient and fetchCurrentTimeSynchronous. The
 * listener callbacks write their results into ConstantsTorranix.USER_PROFILE, static constants and
 * the result-menu lists and flags, and many chain into the next call. For example, guest creation
 * is followed by a profile fetch, and a score update is followed by a SocialManager leaderboard
 * fetch.
 */
package com.torranix.backend;

import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.FriendsAndGloble;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.facebook.AccessToken;
import com.torranix.sdk.Constant;
import com.torranix.sdk.PBException;
import com.torranix.sdk.internal.rest.AsyncTaskForRequestResponse;
import com.torranix.sdk.internal.rest.RESTClient;
import com.torranix.sdk.internal.rest.WebServiceListner;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that connects the game to the Torranix RESTClient. Its methods return nothing
 * useful. Results come back through WebServiceListner callbacks, which write into
 * ConstantsTorranix.USER_PROFILE, static constants and the result-menu lists and flags.
 */
public class SocialImplementer {
	/**
	 * Lazily built on the first getInstance call and then reused, so every caller shares the one
	 * client and the static state it writes.
	 */
	private static SocialImplementer instance;

	/**
	 * Starts at -1 and is set to 0 when generateGuest begins, when guest creation fails and when
	 * the follow-up profile fetch fails; nothing in this class assigns any other value.
	 */
	public static int create_guest_state = -1;

	/**
	 * Null until initialise_server or setClient assigns it; every server method here dereferences
	 * it, so calling one earlier throws NullPointerException.
	 */
	private RESTClient client = null;

	public static SocialImplementer getInstance() {
		if (instance == null) {
			instance = new SocialImplementer();
		}
		return instance;
	}
	
	/**
	 * Used only to build the placeholder guest name in generateGuest.
	 */
	Random random = new Random();
	
	/**
	 * Builds the client from the app id, the secret key and the production flag before asking
	 * SocialManager for geo and timer data, so that request can rely on the client existing.
	 */
	public void initialise_server() {
		client = new RESTClient(ConstantsTorranix.APP_ID, ConstantsTorranix.SECRETE_KEY_ID,Constant.PRODUCTION);
		SocialManager.getInstance().fetchGeoAndTimer();
	}

	/**
	 * Reads the secret from the live client, so it throws if initialise_server has not run yet.
	 */
	public String getAppSecretKey() {
		return client.getAppSecret();
	}

	/**
	 * Chooses the startup path. When online with a stored user, the stored profile is confirmed
	 * through checkUserPresent. When online without one, a guest is created. When offline, no
	 * request is sent.
	 */
	public void createNewUser_FetchOldUser_FromServer() {
		
		if (checkInternetConnection()) {
			
			if (ConstantsTorranix.USER_PROFILE.isUserPresent()) {
				checkUserPresent();
 			} else {
				generateGuest();
			}
		} else {
			
			// This is the same flag that a successful profile fetch sets, so an offline start
			// still ends with it set, without any server round trip.
			ConstantsTorranix.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
		
		}
		
	}

	/**
	 * Gives the local profile a placeholder name, "GUEST" plus a number from 0 to 199
	 * (nextInt(200) returning 57 gives "GUEST57"), and then asks the server to create the account.
	 * On success, the chain continues into getprofileAtNewUser.
	 */
	private void generateGuest() {
		System.out.println("torranix: generateGuest");
		ConstantsTorranix.USER_PROFILE.initAtCreateGuest("random","GUEST" + random.nextInt(200));
		// Reset before the request goes out; the error path below sets the same value again.
		create_guest_state = 0;
		client.create_Guest(ConstantsTorranix.USER_PROFILE,
				new WebServiceListner() {
					@Override
					public void onError(PBException exc) {
						create_guest_state = 0;

						System.out.println("torranix: generateGuest onError");
						System.out.println("torranix create_Guest error==="+ exc.get_message() + " : "
								+ exc.get_code_str() + " : " + exc.get_code());
						exc.printStackTrace();
					}

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
					// A reply without an "id" throws JSONException, which is caught below, so
					// nothing is saved and no profile fetch follows.
					try {
					System.out.println("torranix: generateGuest onSuccess");
					System.out.println("torranix create_Guest success=== "+ data);
					// The server id becomes both the device id and, through resetAllIdsAtGuest,
					// the profile's other ids. The profile is saved before getprofileAtNewUser
					// runs, so that fetch is sent with the new identity.
					ConstantsTorranix.USER_PROFILE.setDeviceid(data.getString("id"));
					ConstantsTorranix.USER_PROFILE.resetAllIdsAtGuest(data.getString("id"));
					ConstantsTorranix.USER_PROFILE.saveRms();
					getprofileAtNewUser();
					} catch (Exception o) {

					o.printStackTrace();
					}

					}

				});

	}
	
	
	public void generateGoogleNewUser(String googleID,String name,String imgURL) {
	}
	
	/**
	 * Creates a server profile first, then links the Facebook id through updateProfileForModeFB.
	 * The progress dialog opened here is dismissed on the failure paths below or when linking ends.
	 */
	public void generateFacebookNewUser(final String fbid,final String fname,final String lname,final AccessToken accessToken) {
		
		// Persists the current local profile before the account request, so the local save is up
		// to date even if creation fails.
		ConstantsTorranix.USER_PROFILE.saveRms();
		// This dialog is closed by the error paths here or, once linking runs, by the dismiss
		// calls in updateProfileForModeFB.
		CricketGameActivity.getInstance().showProgressDialog("", "Please Wait! Creating User", 6);
		client.create_Guest(ConstantsTorranix.USER_PROFILE,
				new WebServiceListner() {
					@Override
					public void onError(PBException exc) {
						exc.printStackTrace();
						// failed to create user
						CricketGameActivity.dismissProgressDialog(9);
					}

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
						try {
							// Adopts the new server id exactly as generateGuest does, then records
							// the Facebook id before linking it, so updateProfileForModeFB sends a
							// profile that already carries both ids.
							ConstantsTorranix.USER_PROFILE.setDeviceid(data.getString("id"));
							ConstantsTorranix.USER_PROFILE.resetAllIdsAtGuest(data.getString("id"));
							ConstantsTorranix.USER_PROFILE.saveRms();
							
							ConstantsTorranix.USER_PROFILE.setFbid(fbid);
							
							// The names and token are passed on unchanged; updateProfileForModeFB
							// joins the first and last names into the profile's first name.
							SocialImplementer.getInstance().updateProfileForModeFB(fbid,fname,lname,accessToken);
							
							
							
						} catch (Exception o) {
							// Reached when the reply lacks "id" or a later step throws, so the
							// dialog still closes even though the link is never attempted.
							CricketGameActivity.dismissProgressDialog(10);
							o.printStackTrace();
						}

					}

				});

	}

	/**
	 * Fetches the full profile for the identity that generateGuest just stored. The flag is set
	 * and the server data merged in, but a local save happens only when isIsVersionGreater reports
	 * true.
	 */
	private void getprofileAtNewUser() {

		client.get_profile(ConstantsTorranix.USER_PROFILE,
				new WebServiceListner() {
					@Override
					public void onError(PBException exc) {
						// A failed fetch leaves the guest id already saved by generateGuest in
						// place; only the state marker is reset.
						create_guest_state = 0;
						System.out.println("torranix get_profile  onError=== : "+exc.getMessage()+": "+exc.get_code()+"::"+exc.get_code_str());
						exc.printStackTrace();
					}

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
						System.out.println("torranix get_profile  onSuccess ===: ");
						
						ConstantsTorranix.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
						// Populating before the version check lets isIsVersionGreater compare
						// against the freshly loaded server data.
						ConstantsTorranix.USER_PROFILE.populate(data);
						if(ConstantsTorranix.USER_PROFILE.isIsVersionGreater())
							ConstantsTorranix.USER_PROFILE.saveRms();
					}

				});
	}
	
	/**
	 * Confirms the stored profile on the server. Any error the server answers with, not only a
	 * missing profile, wipes local storage and creates a fresh guest. With no usable reply (a
	 * network failure, or an outage that sends no JSON answer) the stored profile is kept.
	 */
	public void checkUserPresent() {
		

		client.get_profile(ConstantsTorranix.USER_PROFILE,
				new WebServiceListner() {
					@Override
					public void onError(PBException exc) {
						
						System.out.println("torranix: checkUserPresent onError "+exc.get_message());
						// The dialog is closed first on both paths, so it closes even when the
						// reply ends in a reset and a new guest.
						CricketGameActivity.dismissProgressDialog(5);
						if (AsyncTaskForRequestResponse.NO_REPLY.equals(exc.get_code_str()))
							return;
						
						// Storage is reset before generateGuest runs, so the new guest starts from
						// an empty save rather than from the rejected identity.
						ConstantsTorranix.USER_PROFILE.deleteOrResetRms();
						generateGuest();
						
					}

					@Override
					public void onSuccess(UserProfile u, JSONObject data) {
						ConstantsTorranix.USER_PROFILE.populate(data);
						System.out.println("torranix: checkUserPresent() onSuccess():: "+ConstantsTorranix.USER_PROFILE.isIsVersionGreater());
						CricketGameActivity.dismissProgressDialog(6);
						
						// Set only after populate, so code watching this flag sees the server data
						// already merged.
						ConstantsTorranix.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
						
						// For Facebook logins, the token is re-sent only when the SDK holds a
						// current, unexpired token. setAccessToken then requests the friend list
						// on success. Without such a token, nothing more is sent.
						if(ConstantsTorranix.USER_PROFILE.getUserLoginMode().equalsIgnoreCase("fb")){
							
							
							if(AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()){
								
								System.out.println("playblzer: facebook accesstoken checkuserpreset");
								ConstantsTorranix.USER_PROFILE.setAccessToken(AccessToken.getCurrentAccessToken().getToken());
								SocialImplementer.getInstance().setAccessToken();
								
							}else {
								
								System.out.println("playblzer: facebook accesstoken null or expired checkuserpreset");
							}
							
						}
						
					}

				});
	
	}
	
	/**
	 * Restores the extra game data kept in the server's storage API. It reads the "value" of the
	 * first entry in "states", decompresses it and stores it, then sets the save flag, saves
	 * locally and closes the progress dialog.
	 */
	private void fetchOtherDataFromServerByStorageAPI() {
		
		client.fetch_storageLatestData(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
			
			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
				try {
				 
				  // A missing "states" key or an empty array throws here; the catch below then
				  // skips the save, the flag and the dialog dismissal.
				  JSONArray jsonArray =  (JSONArray) data.get("states");
				  
				  String otherGameData = jsonArray.getJSONObject(0).getString("value");
				  // When decompression yields null, the profile's existing extra data is left
				  // unchanged, but the flag and the local save below still run.
				  otherGameData = UserProfile.uncompressString(otherGameData);
				  if(otherGameData != null)
				  ConstantsTorranix.USER_PROFILE.setUserProfileOtherGameDataStrFromServer(otherGameData);
				 
				  ConstantsTorranix.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true ;
				  ConstantsTorranix.USER_PROFILE.saveRms();
				  // Dismissal is posted through CricketGameActivity's handler instead of being
				  // called directly in the callback; the error path does the same.
				  CricketGameActivity.getHandler().post(new Runnable() {
					
					@Override
					public void run() {
						CricketGameActivity.dismissProgressDialog(8);
					}
				});
				} catch ( Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onError(PBException exc) {
				exc.printStackTrace();
				CricketGameActivity.getHandler().post(new Runnable() {
					
					@Override
					public void run() {
						CricketGameActivity.dismissProgressDialog(7);
					}
				});
			}
		});
		
		
	}

	/**
	 * Uploads the profile's stored game data. The reply is ignored and errors are only printed, so
	 * a failed upload leaves nothing marked for a retry.
	 */
	public void saveOtherDataOnServerByStorageAPI() {
		if (ConstantsTorranix.USER_PROFILE != null) {

			client.save_storageAPI_data(ConstantsTorranix.USER_PROFILE,
				new WebServiceListner() {
						@Override
						public void onError(PBException exc) {
							exc.printStackTrace();
							
						}

						@Override
						public void onSuccess(UserProfile u, JSONObject data) {
							
						}

					});
		}
	}
	
	/**
	 * isCredit selects the credit or the debit wallet call. No amount is passed; the request is
	 * given only the shared profile, and both results are ignored apart from printing errors.
	 */
	public void creditDebitCoins(final boolean isCredit) {
		// credit or debit coins for user

		if (ConstantsTorranix.USER_PROFILE != null) {
			if(isCredit){
				client.credit_coins_wallet(ConstantsTorranix.USER_PROFILE,
						new WebServiceListner() {
							@Override
							public void onError(PBException exc) {
								exc.printStackTrace();

							}

							@Override
							public void onSuccess(UserProfile u, JSONObject data) {
								
								
								
							}

						});
				
			}else {
				
				client.debit_coins_wallet(ConstantsTorranix.USER_PROFILE,
						new WebServiceListner() {
							@Override
							public void onError(PBException exc) {
								exc.printStackTrace();

							}

							@Override
							public void onSuccess(UserProfile u, JSONObject data) {

							}

						});
			}
			
		}

	}
	
	/**
	 * Works like creditDebitCoins but for gems: isCredit picks credit_gems_wallet or
	 * debit_gems_wallet, only the profile is sent, and replies are ignored.
	 */
	public void creditDebitGems(final boolean isCredit) {


		if (ConstantsTorranix.USER_PROFILE != null) {
			
			if(isCredit){
				client.credit_gems_wallet(ConstantsTorranix.USER_PROFILE,
						new WebServiceListner() {
							@Override
							public void onError(PBException exc) {
								exc.printStackTrace();

							}

							@Override
							public void onSuccess(UserProfile u, JSONObject data) {
								
								
								
							}

						});
			}else {
				
				client.debit_gems_wallet(ConstantsTorranix.USER_PROFILE,
						new WebServiceListner() {
							@Override
							public void onError(PBException exc) {
								exc.printStackTrace();

							}

							@Override
							public void onSuccess(UserProfile u, JSONObject data) {

							}

						});
			}
			
		}

	}
	
	/**
	 * Reads the server wallet and hands its gem and coin balances to the profile. The profile's
	 * checkIsCredit methods then decide, for each currency, whether creditDebitGems and
	 * creditDebitCoins credit or debit.
	 */
	public void fetchWalletAndCreditDebitIt() {
		 
		if (ConstantsTorranix.USER_PROFILE != null) {

			client.fetch_Wallet(ConstantsTorranix.USER_PROFILE,
					new WebServiceListner() {
						@Override
						public void onError(PBException exc) {
							exc.printStackTrace();

						}

						@Override
						public void onSuccess(UserProfile u, JSONObject data) {
							
							
							if(data != null){
							try{
								JSONObject walletObject=  (JSONObject) data.get("wallet");
								JSONObject currencyObj = (JSONObject) walletObject.get("currencies");
								if(currencyObj != null ){
									// When either currency is null, both are treated as zero, even
									// if the other has a value. Coins go in as "0.0" here but as
									// whole-number strings in the normal path below.
									if(currencyObj.isNull("gems") || currencyObj.isNull("coins")){
										
										ConstantsTorranix.USER_PROFILE.setServerGemsCoinsVariables("0","0.0");
										creditDebitGems(ConstantsTorranix.USER_PROFILE.checkIsCreditGems("0"));
										creditDebitCoins(ConstantsTorranix.USER_PROFILE.checkIsCreditCoins("0.0"));
										return;
										
									}
									
									// Each balance is parsed as a float and truncated toward zero:
									// gems "12.9" becomes 12 and coins "340.0" becomes 340, while
									// "-2.5" becomes -2. A non-numeric value throws
									// NumberFormatException, which is caught below, so nothing is
									// recorded or sent.
									String gStr =  ""+Float.valueOf(currencyObj.getString("gems")).intValue();
								    String cStr =   ""+Float.valueOf(currencyObj.getString("coins")).intValue();
								    int coins = Integer.parseInt(cStr);
									int gems  =  Integer.parseInt(gStr);
									// Recorded before the two credit or debit calls, because both
									// calls read the shared profile when they run.
									ConstantsTorranix.USER_PROFILE.setServerGemsCoinsVariables(""+gems,""+coins);
									creditDebitGems(ConstantsTorranix.USER_PROFILE.checkIsCreditGems((""+gems)));
									creditDebitCoins(ConstantsTorranix.USER_PROFILE.checkIsCreditCoins((""+coins)));
								 
								}
							
							}catch( Exception e){
								e.printStackTrace();
								
								
							}
							}
						}

					});
		}

	
	}
	
	
	
	/**
	 * Pushes the whole local profile to the server, but only when a profile exists and
	 * FOUND_OLD_SAVE_DATA is false; otherwise nothing is sent.
	 */
	public void updateProfileGeneral() {
		
		if (ConstantsTorranix.USER_PROFILE != null && !ConstantsTorranix.FOUND_OLD_SAVE_DATA) {

			client.update_profile(ConstantsTorranix.USER_PROFILE,
					new WebServiceListner() {
						@Override
						public void onError(PBException exc) {
							exc.printStackTrace();

						}

						@Override
						public void onSuccess(UserProfile u, JSONObject data) {
						}

					});
		}

	}
	
	/**
	 * Links a Facebook id to the current server profile. A null fbid throws at the length check,
	 * and an empty one sends nothing. On success, local ids switch to the Facebook id, the profile
	 * is versioned and saved, and the token is stored and sent. If the server reports the id as
	 * taken, the existing profile is looked up and adopted instead.
	 */
	public void updateProfileForModeFB(String fbid,String fname,String lname,AccessToken accessToken) {
		if (ConstantsTorranix.USER_PROFILE != null && fbid.length()>0) {
			
			// First and last names are joined with a space, so "Ann" and "Lee" become "Ann Lee".
			// This stays on the local profile even if the link request fails.
			ConstantsTorranix.USER_PROFILE.setfirstname(fname + " " + lname);
			client.update_profile_fbId(ConstantsTorranix.USER_PROFILE,
					new WebServiceListner() {
						@Override
						public void onError(PBException exc) {
							exc.printStackTrace();
							// if the facebook id is already linked to a profile, log in to that profile
							if (exc.get_code_str().equalsIgnoreCase(
							"E_PROFILE_EXISTS") || exc.get_code() == -1004) {
								// A throwaway profile that carries only the Facebook id and first
								// name, used to look up the account that already owns the id,
								// without touching the shared profile.
								final UserProfile userProfile = new UserProfile();
								userProfile.setFbid(fbid);
								userProfile.resetAllIdsAtFacebook(fbid);
								userProfile.setfirstname(fname);
								client.get_profile(userProfile, new WebServiceListner() {
									
									@Override
									public void onSuccess(UserProfile u,
											JSONObject data) {
										CricketGameActivity.dismissProgressDialog(13);
										ConstantsTorranix.USER_PROFILE.setFbid(fbid);
										
										try {
											// If the owning account has no device id attribute,
											// oldDeviceID keeps whatever value it already held,
											// and that value is what gets written into the profile
											// a few lines down.
											JSONObject attribsObject = data.getJSONObject("attribs");
											if(attribsObject.has(UserProfile.DEVICE_ID_ATTRIBUTE_STRING)){
												ConstantsTorranix.oldDeviceID = attribsObject.getString(UserProfile.DEVICE_ID_ATTRIBUTE_STRING);
												GlobalStorage.getInstance().addValue("OLD_DEVICE_ID",ConstantsTorranix.oldDeviceID);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
										ConstantsTorranix.oldFacebookID = fbid;
										ConstantsTorranix.oldGame_PlayName = fname;
										
										GlobalStorage.getInstance().addValue("OLD_PLAYER_NAME",ConstantsTorranix.oldGame_PlayName);
										GlobalStorage.getInstance().addValue("OLD_FACEBOOK_ID",fbid);
										
										// The old identity is adopted, then checkUserPresent loads
										// it. If the server refuses that load, checkUserPresent
										// resets storage and creates a guest.
										ConstantsTorranix.USER_PROFILE.setFbid(ConstantsTorranix.oldFacebookID);
										ConstantsTorranix.USER_PROFILE.setDeviceid(ConstantsTorranix.oldDeviceID);
										ConstantsTorranix.USER_PROFILE.resetAllIdsAtFacebook(ConstantsTorranix.oldFacebookID);
										SocialImplementer.getInstance().checkUserPresent();
										
									}
									
									@Override
									public void onError(PBException pbexc) {
										// When the lookup fails, the dialog closes and the shared
										// profile keeps the joined name set above, but no new id.
										CricketGameActivity.dismissProgressDialog(14);
										
									}
									
								});
								
								
				} else {
					// Any other error closes the dialog with no retry and no change to the stored
					// ids.
					CricketGameActivity.dismissProgressDialog(15);
				}
						}

						@Override
						public void onSuccess(UserProfile u, JSONObject data) {
							
							System.out.println("torranix facebook profile update success : ================= ");
							CricketGameActivity.dismissProgressDialog(16);
							
							
							// Ids are switched to the Facebook id before the versioned save, so
							// the saved copy already holds the linked identity.
							ConstantsTorranix.USER_PROFILE.resetAllIdsAtFacebook(fbid);
							ConstantsTorranix.USER_PROFILE.setFbid(fbid);
							ConstantsTorranix.USER_PROFILE.increaseVersionAndSaveRms();
							ConstantsTorranix.USER_PROFILE.saveRms();
							
							 // Reads the token passed by the caller, so a null accessToken throws
							 // here, after the profile has already been saved.
							 ConstantsTorranix.USER_PROFILE.setAccessToken(accessToken.getToken());
							
							 System.out.println("torranix facebook calling accessToken: ================= ");
							 setAccessToken();

						}

					});
		}

	}
	
	
	/**
	 * Sends the profile's stored token. On success, the friend list is requested for the profile
	 * object the server callback returns; on failure, the error is only printed.
	 */
	private void setAccessToken() {
		
		client.set_Access_Token(ConstantsTorranix.USER_PROFILE,
				new WebServiceListner() {
					
					@Override
					public void onSuccess(UserProfile u,
							JSONObject data) {
						
						System.out.println("torranix facebook accessToken set success: ================= ");
						
						SocialManager.getInstance().get_FriendList(u);
						
					}
					
					@Override
					public void onError(PBException exc) {
						
						System.out.println("torranix facebook accessToken set error: ================= "+exc.getMessage());
						
						exc.printStackTrace();
					}
				});
		
	}
	
	/**
	 * Flattens a world cup and match pair into one running index, used to index
	 * ConstantsTorranix.LeaderBoard_ID. For example, if worldCups[0][2] is 5 and worldCups[1][2]
	 * is 7, then world cup 2, match 3 gives 5 + 7 + 3 = 15. current_WC_Index must not exceed
	 * worldCups.length.
	 */
	public int getMatchIndex(int current_WC_Index,int current_Match_Index) {
		int matchIndex = 0;
		// sum the match counts of all earlier world cups
		for (int i = 0; i < current_WC_Index; i++) {
			// With current_WC_Index 0, the loop does not run and the result equals
			// current_Match_Index.
			matchIndex = matchIndex+ChallengesDeseigner.worldCups[i][2];
		}
		
		matchIndex = matchIndex + current_Match_Index;
		
		return matchIndex;
	}
	
	/**
	 * Links a Google id. An empty id or a missing profile only closes the dialog. A profile whose
	 * login id equals USER_LOGIN_ID_BASIC_STRING is reset to Google ids and handed to
	 * generateGoogleNewUser. Any other profile sends update_profile_googleId, and on a taken id
	 * the owning account is looked up and adopted, as in the Facebook flow.
	 */
	public void updateProfileForModeGoogle(String googleId,String fname, String accessToken, String imgURL) {
		if (ConstantsTorranix.USER_PROFILE != null) {

		

			if (googleId.length() > 0) {
				if (ConstantsTorranix.USER_PROFILE.getUserLoginId().equalsIgnoreCase(UserProfile.USER_LOGIN_ID_BASIC_STRING)) {
					
					// The connectivity check here is CricketGameActivity's own, not the private
					// helper of the same name in this class.
					if (!CricketGameActivity.checkInternetConnection()) {
						CricketGameActivity.dismissProgressDialog(11);
					} else {

						ConstantsTorranix.USER_PROFILE.resetAllIdsAtGoogle(googleId);
						SocialImplementer.getInstance().generateGoogleNewUser(googleId, fname, imgURL);
					}
					

				} else {
					if (!CricketGameActivity.checkInternetConnection()) {
						CricketGameActivity.dismissProgressDialog(12);
					} else {
					
					ConstantsTorranix.USER_PROFILE.setGoogleid(googleId);
					client.update_profile_googleId(ConstantsTorranix.USER_PROFILE,
							new WebServiceListner() {
								@Override
								public void onError(PBException exc) {
									
								  System.out.println("torranix updateProfileForModeGoogle onError=== : "+exc.getMessage()+": "+exc.get_code()+"::"+exc.get_code_str());
									exc.printStackTrace();
									// This rollback runs for every error before the error code is
									// examined. Even when the existing account is adopted below,
									// the local save first holds the guest identity again under
									// the current device id.
									ConstantsTorranix.USER_PROFILE.setGoogleid("");
									ConstantsTorranix.USER_PROFILE.resetAllIdsAtGuest(ConstantsTorranix.USER_PROFILE.getDeviceid());
									ConstantsTorranix.USER_PROFILE.setDeviceid(ConstantsTorranix.USER_PROFILE.getDeviceid());
									ConstantsTorranix.USER_PROFILE.saveRms();
									// if google id is already saved with one user log in that....
									
									if (exc.get_code_str().equalsIgnoreCase(
									"E_PROFILE_EXISTS") || exc.get_code() == -1004) {
										// A throwaway lookup profile carrying only the Google id
										// and first name, so the shared profile is not changed
										// until the lookup succeeds.
										final UserProfile userProfile = new UserProfile();
										userProfile.setGoogleid(googleId);
										userProfile.resetAllIdsAtGoogle(googleId);
										userProfile.setfirstname(fname);
										client.get_profile(userProfile, new WebServiceListner() {
											
											@Override
											public void onSuccess(UserProfile u,
													JSONObject data) {
												CricketGameActivity.dismissProgressDialog(13);
												ConstantsTorranix.USER_PROFILE.setGoogleid(googleId);
												
												try {
													JSONObject attribsObject = data.getJSONObject("attribs");
													if(attribsObject.has(UserProfile.DEVICE_ID_ATTRIBUTE_STRING)){
														ConstantsTorranix.oldDeviceID = attribsObject.getString(UserProfile.DEVICE_ID_ATTRIBUTE_STRING);
														GlobalStorage.getInstance().addValue("OLD_DEVICE_ID",ConstantsTorranix.oldDeviceID);
													}
												} catch (Exception e) {
													e.printStackTrace();
												}
												ConstantsTorranix.oldGoogleID = googleId;
												ConstantsTorranix.oldGame_PlayName = fname;
												
												GlobalStorage.getInstance().addValue("OLD_PLAYER_NAME",ConstantsTorranix.oldGame_PlayName);
												GlobalStorage.getInstance().addValue("OLD_GOOGLE_ID",ConstantsTorranix.oldGoogleID);
												
												// The looked-up Google id and device id replace the
												// local ones before checkUserPresent runs. If the
												// server then refuses that profile, checkUserPresent
												// resets storage and creates a new guest.
												ConstantsTorranix.USER_PROFILE.setGoogleid(ConstantsTorranix.oldGoogleID);
												ConstantsTorranix.USER_PROFILE.setDeviceid(ConstantsTorranix.oldDeviceID);
												ConstantsTorranix.USER_PROFILE.resetAllIdsAtGoogle(ConstantsTorranix.oldGoogleID);
												SocialImplementer.getInstance().checkUserPresent();
												
											}
											
											@Override
											public void onError(PBException pbexc) {
												CricketGameActivity.dismissProgressDialog(14);
												
											}
											
										});
									} else {
										
										CricketGameActivity.dismissProgressDialog(15);
									
									}

								}

								@Override
								public void onSuccess(UserProfile u, JSONObject data) {
									
									// On a successful link, the ids, name and picture URL are
									// stored and saved before the dialog closes.
									ConstantsTorranix.USER_PROFILE.resetAllIdsAtGoogle(googleId);
									ConstantsTorranix.USER_PROFILE.setGoogleid(googleId);
									ConstantsTorranix.USER_PROFILE.setfirstname(fname);
									ConstantsTorranix.USER_PROFILE.setPicture_url(imgURL);
									ConstantsTorranix.USER_PROFILE.setfirstname(fname);
									ConstantsTorranix.USER_PROFILE.saveRms();
									CricketGameActivity.dismissProgressDialog(16);

								}

							});
					}
				}

			} else {
				CricketGameActivity.dismissProgressDialog(17);
			}

		} else {
			CricketGameActivity.dismissProgressDialog(18);
		}

	}
	

	/**
	 * Returns true only when the system reports an active network that is connected or connecting,
	 * so a request may be sent while the link is still coming up. "connectivity" is the standard
	 * Android connectivity service name.
	 */
	private static final boolean checkInternetConnection() {

		boolean connected = false;

		ConnectivityManager conMan = (ConnectivityManager) CricketGameActivity
				.getInstance().getSystemService("connectivity");

		if (conMan != null) {
			NetworkInfo netInfo = conMan.getActiveNetworkInfo();

			if (netInfo != null && netInfo.isConnectedOrConnecting()) {
				connected = true;
			}
		}

		return connected;
	}
	
	/**
	 * fetch current server time synchronously
	 */
	public long fetchCurrentTimeSynchronous() {
		// Unlike the other server calls here, the result comes back as the return value rather
		// than through a listener.
		return client.get_current_time_synchronous();
		
	}
	
	
	/**
	 * Loads the player's country and then, only after that succeeds, the remote configuration. A
	 * failed request or a reply without "country" skips the configuration fetch entirely.
	 */
	public void fetchGeoAndTimer() {
		client.get_country(new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {

				try {
					ConstantsTorranix.COUNTRY_NAME = data.getJSONObject(
							"country").getString("name");
					// The full country name also becomes the default country for PlayerManager.
					PlayerManager.defaultContry = ConstantsTorranix.COUNTRY_NAME;
					ConstantsTorranix.COUNTRY_CODE = data.getJSONObject(
							"country").getString("iso_code");

					// The ISO code is lowercased for later use: "IN" becomes "in". An empty code
					// is left as it is.
					if (ConstantsTorranix.COUNTRY_CODE != null
							&& ConstantsTorranix.COUNTRY_CODE.length() > 0) {

						ConstantsTorranix.COUNTRY_CODE = ConstantsTorranix.COUNTRY_CODE
								.toLowerCase();
					}
					getvodaphoneEula();

				} catch (Exception e) {
					System.out.println("exceptin getCountry=====================######");
					e.printStackTrace();

				}

			}

			@Override
			public void onError(PBException exc) {
				System.out.println("exceptin getCountry=====================######");
				exc.printStackTrace();
				
			}
		});

	}
	
	/**
	 * Applies remote configuration entries by matching each "cfg_key" without regard to case.
	 * Unknown keys are ignored. A "cfg_data" of the wrong type throws and stops the loop, leaving
	 * later entries unapplied but earlier ones already set. onError does nothing, so previous
	 * values stay.
	 */
	public void getvodaphoneEula() {

		
		client.get_vodaphone_eula(new WebServiceListner() {
			
			@TargetApi(11)
			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
				try {
					System.out.println("Application Configuration success "+data.toString());
					
					  JSONArray congig = data.getJSONArray("configs");
					  
					  for (int i = 0; i < congig.length(); i++) {
						  
						  JSONObject vodafoneEula = congig.getJSONObject(i);
						  	  
						  String key = vodafoneEula.getString("cfg_key");
						  if (key.equalsIgnoreCase("GREEDY")) {

							  AdsConstants.GREEDY_SHOW = vodafoneEula.getBoolean("cfg_data");
						  }
						  if (key.equalsIgnoreCase("SERVER_MAINTAINCE")) {

							  PlayerProfileConstant.isServerMaintaince_break = vodafoneEula.getBoolean("cfg_data");
						  }
						  if (key.equalsIgnoreCase("MULTIPLAYER_VERSION")) {

							  PlayerProfileConstant.MULTIPLAYER_VERSION = vodafoneEula.getInt("cfg_data");
						  }
						  if (key.equalsIgnoreCase("GREEDY")) {

							  AdsConstants.GREEDY_SHOW = vodafoneEula.getBoolean("cfg_data");
						  }
						  if (key.equalsIgnoreCase("download_link_1")) {

							  String url = vodafoneEula.getString("cfg_data");
							  
							  // A download link is accepted only when it starts with "http" and is
							  // not "coming soon"; for anything else, the current URL constant is
							  // kept.
							  if(!url.equalsIgnoreCase("coming soon") && url.startsWith("http")){
								  Constants.DOWNLOAD_STADIUM_2_URL = url;
							   
							  }
						  }
						  
						  if (key.equalsIgnoreCase("download_link_2")) {

							  String url = vodafoneEula.getString("cfg_data");
							  
							  if(!url.equalsIgnoreCase("coming soon") && url.startsWith("http")){
								  Constants.DOWNLOAD_STADIUM_3_URL = url;
							   
							  }
						  }
					}
					  
						
			} catch (Exception e) {
				System.out.println("exceptin getCountry=====================######");
				e.printStackTrace();
	
			}
			}
			
			@TargetApi(11)
			@Override
			public void onError(PBException exc) {
			}
		});

	
	}

	/**
	 * Returns the shared client, which is null before initialise_server.
	 */
	public RESTClient getClient() {
		return client;
	}

	/**
	 * Replaces the client used by every server method in this class from then on.
	 */
	public void setClient(RESTClient client) {
		this.client = client;
	}

	/**
	 * Requests the friend list and, once it arrives, submits the current score to the matching
	 * leaderboard through SocialManager. That happens only when the canvas state is 3 and the
	 * engine state is 34. The friend list reply itself is not read here.
	 */
	public void friendList_fetch(UserProfile userProfile) {

		    if(checkInternetConnection()){   
			if (ConstantsTorranix.USER_PROFILE != null) {
				
				System.out.println("torranix: calling friendList_fetch ==: ");
		client.get_FriendList(userProfile, new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {

				System.out.println("torranix: friendList_fetch successs ");
				
                if(WorldOfCricketCanvas.getWorldOfCricketCanvasState()==3 && WorldOfCricketEngine.getWorldOfCricketEngineState()==34){
                	
                
					// Mode 2 flattens the current world cup and match ids with getMatchIndex to
					// pick the leaderboard id. Mode 0 uses the quick play over setting. Any other
					// mode submits nothing.
					if(Constants.CURRENT_PLAY_MODE_STATE == 2){
						
						int index = getMatchIndex(ChallengesDeseigner.currentPlayingWorldCupId, ChallengesDeseigner.currentPlayingWorldCupMatchId);
						System.out.println("torranix friendList_fetch index: "+index);
						
						System.out.println("torranix friendList_fetch lbID: "+ConstantsTorranix.LeaderBoard_ID[index]);
						System.out.println("torranix friendList_fetch wc: "+ChallengesDeseigner.currentPlayingWorldCupId);
						System.out.println("playblazerfriendList_fetch ch: "+ChallengesDeseigner.currentPlayingWorldCupMatchId);
						
						SocialManager.getInstance().update_FB_Score(ConstantsTorranix.USER_PROFILE, ConstantsTorranix.user_runs,ConstantsTorranix.LeaderBoard_ID[index],  ChallengesDeseigner.currentPlayingWorldCupId,ChallengesDeseigner.currentPlayingWorldCupMatchId);
					}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
						
						
						int index = MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex();
						
						int over = 3 ;

			            // Maps the over-setting index to overs: 0 gives 3, 1 gives 5, 2 gives 10,
			            // 3 gives 20, 4 gives 30 and 5 gives 50. Any other index gives 3 overs,
			            // but the raw index still selects the leaderboard id below.
			            switch (index) {    
			            case 0:
			            	
			            	over = 3;
			            	break;
			            case 1:
			            	over = 5;
			            	break;
			            case 2:
			            	
			            	over = 10;
			            	break;
			            case 3:
			            	over = 20;
			            	break;
			            case 4:
			            	over = 30;
			            	break;
			            case 5:
			            	over = 50;
			            	break;
			              
			            default:
			            	
			            	over = 3;
			            	break;
						}
			            
			            SocialManager.getInstance().update_FB_Score_quickPlay(ConstantsTorranix.USER_PROFILE,
								ConstantsTorranix.user_runs,
								ConstantsTorranix.over_leaderboard_id_production[index],over);
						}
					
                }

			}

			@Override
			public void onError(PBException exc) {

				System.out.println("torranix: friendList_fetch onError");
				exc.printStackTrace();

			}
		});
			}
		}else {
			System.out.println("torranix: calling friendList_fetch connection========");
		}
		
	}

	/**
	 * Loads the global leaderboard around the player for one challenge. The rows go into
	 * Challenges_ResultMenu.GloblesArrayList whatever the mode; only the fetched flags follow
	 * CURRENT_PLAY_MODE_STATE.
	 */
	public void getLeadarBoard_User_nearby(UserProfile userProfile,final String leaderboard_id,final int wc_index,final int ch_index) {

		client.get_leaderboard_nearby(userProfile, leaderboard_id, new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
				
				System.out.println("torranix: Get LeaderBoard ID: "+leaderboard_id);

				System.out.println("torranix: "+ data.toString());
				
				try {
					
					int myRank = 0;
					
					// The friend flag is cleared here and, for Facebook logins with a valid token,
					// a friend list request is started. Which flag is cleared depends on the mode:
					// 2 clears the Challenges flag, 0 clears the QuickPlay one.
					if(Constants.CURRENT_PLAY_MODE_STATE == 2){
						Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
						
					}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
						
					}
					
					if(ConstantsTorranix.USER_PROFILE.getUserLoginMode().equalsIgnoreCase("fb") && AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()){
						
						SocialManager.getInstance().get_FriendList(u);
					}
					 
					JSONObject lbObject = data.getJSONObject("leaderboards");
					
					// The leaderboard key embeds both indexes: world cup 1 and challenge 2 give
					// "scores['WC_1_CH_2']".
					String jsonKeyString  = "scores['WC_"+wc_index+"_CH_"+ch_index+"']";
					
					JSONObject scroeObject = lbObject.getJSONObject(
							jsonKeyString);
					JSONObject youObject = scroeObject.getJSONObject("you");

					System.out.println("torranix: "+ youObject.get("rank_global"));
					// JSONObject.get throws when "rank_global" is absent, so a missing rank aborts
					// the whole parse through the outer catch rather than leaving myRank at 0.
					if( youObject.get("rank_global") != null ){
						try {
						 myRank = youObject.getInt("rank_global");
					 } catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					// Cleared only after the header objects parse. An exception inside the loop
					// leaves a partly filled list, while the catch still marks the fetch as done.
					Challenges_ResultMenu.GloblesArrayList.removeAll(Challenges_ResultMenu.GloblesArrayList);
					
					JSONArray globleArray =  scroeObject.getJSONArray("global");

					for (int i = 0; i < globleArray.length(); i++) {
						
						jsonKeyString  = "scores['WC_"+wc_index+"_CH_"+ch_index+"']";
						JSONObject scoreObject = globleArray.getJSONObject(i);
						int score = scoreObject.getInt(jsonKeyString);
						int rank = scoreObject.getInt("rank");
			
						JSONObject userObject = scoreObject.getJSONObject("user");

						JSONObject attribsObject = userObject
								.getJSONObject("attribs");

						
						// A row without "first_name" shows "Guest", and one without "picture_url"
						// gets a null link.
						String firstName = "Guest";
						if(attribsObject.has("first_name")){
							
							firstName = attribsObject.getString("first_name");
						}
						
						String link = null;
						if(attribsObject.has("picture_url")){
							
							link = attribsObject.getString("picture_url");
						}
						
						// The row whose rank equals the player's global rank is built with true as
						// the last FriendsAndGloble argument, and every other row with false.
						if (rank == myRank) {

							FriendsAndGloble friendsAndGlobles = new FriendsAndGloble(
									rank, Constants.IMG_PROFILE_PIC.getImage(),
									 firstName, score, true);
							
							friendsAndGlobles.setProfile_url(link);

							Challenges_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
						}else{
							
							FriendsAndGloble friendsAndGlobles = new FriendsAndGloble(
									rank, Constants.IMG_PROFILE_PIC.getImage(),
									 firstName, score, false);

							friendsAndGlobles.setProfile_url(link);
							Challenges_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
							
						}
					}
					
					// The global flag is set true on success, on a parse exception and in onError
					// alike. It marks the request as over, not as succeeded.
					if(Constants.CURRENT_PLAY_MODE_STATE == 2){
						Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
						
					}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
						QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
						
					}
					
					System.out.println("torranix: IS_GLOBAL_DATA_FETCHED: "+Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED);	
					System.out.println("torranix: IS_GLOBAL_DATA_FETCHED_quick: "+QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED);	
				} catch (Exception e) {
					System.out.println("torranix: exception in getLeboard: "+e.getMessage());
					if(Constants.CURRENT_PLAY_MODE_STATE == 2){
						Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
						
					}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
						QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
						
					}
					e.printStackTrace();
				}
				
				

			}

			@Override
			public void onError(PBException exc) {
				
				if(Constants.CURRENT_PLAY_MODE_STATE == 2){
					Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
					
				}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
					QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
					
				}
			}
		});
	}

	/**
	 * Loads the overall leaderboard for one challenge into Challenges_ResultMenu.GloblesArrayList.
	 * Every row is built with true as the last argument. The displayed score is the user's
	 * profile_scores entry; the leaderboard's own score value is only logged.
	 */
	public void getGlobal_LeadarBoard_with_LB_ID(final UserProfile userProfile,final String leaderboard_id,final int wc_index,final int ch_index) {

		client.get_leaderboard_overall(userProfile, leaderboard_id, new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
				
				System.out.println("torranix: GetLeaderBoard: "+leaderboard_id);

				System.out.println("torranix: "+ data.toString());
				
				try {
					
					Challenges_ResultMenu.GloblesArrayList.removeAll(Challenges_ResultMenu.GloblesArrayList);
					
				
					JSONObject lbObject = data.getJSONObject("leaderboards");
					
					String jsonKeyString  = "scores['WC_"+wc_index+"_CH_"+ch_index+"']";
					
					JSONObject scroeObject = lbObject.getJSONObject(
							jsonKeyString);
					
					JSONArray allObject =  scroeObject.getJSONArray("all");

					for (int i = 0; i < allObject.length(); i++) {
						
						jsonKeyString  = "scores['WC_"+wc_index+"_CH_"+ch_index+"']";
						JSONObject scoreObject = allObject.getJSONObject(i);
						long score = scoreObject.getLong(jsonKeyString);
						int rank = scoreObject.getInt("rank");
			
						JSONObject userObject = scoreObject.getJSONObject("user");

						JSONObject attribsObject = userObject
								.getJSONObject("attribs");

						
						// getString throws if "username", "first_name" or "deviceid" is missing,
						// which ends the loop with the rows added so far.
						String userName = attribsObject.getString("username");
						String firstName = attribsObject.getString("first_name");
						String deviceId = attribsObject.getString("deviceid");
						
						System.out.println("torranix: score: "+score);
						System.out.println("torranix: rank: "+rank);
						System.out.println("torranix: Name: "+userName);
						System.out.println("torranix: deviceID: "+deviceId);
						
						// profile_scores uses the bare key: world cup 0 and challenge 4 give
						// "WC_0_CH_4", not the bracketed "scores[...]" form.
						jsonKeyString  = "WC_"+wc_index+"_CH_"+ch_index;
						
						System.out.println("torranix: KEY: "+jsonKeyString);
						JSONObject profile_scoresObject = userObject.getJSONObject("profile_scores");
						
						int score_profile = profile_scoresObject.getInt(jsonKeyString);
						System.out.println("torranix: score_profile: "+score_profile);
						
						FriendsAndGloble friendsAndGlobles = new FriendsAndGloble(
								rank, Constants.IMG_PROFILE_PIC.getImage(),
								 firstName, score_profile, true);

						Challenges_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
						
					}
					
					if(Constants.CURRENT_PLAY_MODE_STATE == 2){
						Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
						
					}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
						QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
						
					}
				} catch (Exception e) {
					
					if(Constants.CURRENT_PLAY_MODE_STATE == 2){
						Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
						
					}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
						QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
						
					}
				System.out.println("torranix: exception in getLeboard: "+e.getMessage());
					e.printStackTrace();
				}
				
				

			}

			@Override
			public void onError(PBException exc) {
				
				if(Constants.CURRENT_PLAY_MODE_STATE == 2){
					Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
					
				}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
					QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
					
				}
				
			}
		});
	}
	
	/**
	 * Loads the friends leaderboard for one challenge into Challenges_ResultMenu.friendsArrayList
	 * whatever the mode; the friend flags follow CURRENT_PLAY_MODE_STATE.
	 */
	public void get_User_Specific_LeadarBoard(UserProfile userProfile,final String leaderboard_id,final int wc_index,final int ch_index) {

		client.get_leaderboard_userspecific(userProfile, leaderboard_id, new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
				
				System.out.println("torranix: GetLeaderBoard: "+leaderboard_id);

				System.out.println("torranix: "+ data.toString());
				
				try {
					int rank_friends = 0;
					Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
					
					if(Constants.CURRENT_PLAY_MODE_STATE == 2){
						Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
						
					}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
						
					}
					

					JSONObject lbObject = data.getJSONObject("leaderboards");
					 
					String jsonKeyString  = "scores['WC_"+wc_index+"_CH_"+ch_index+"']";
					 
					JSONObject first_scroeObject = lbObject.getJSONObject(
								jsonKeyString);				
					
					// The result is discarded; the call only makes a reply without "you" throw,
					// which aborts the parse.
					first_scroeObject.getJSONObject("you");
				 	JSONArray friendsObject =first_scroeObject.getJSONArray("friends");
				
					System.out.println("torranix:  friend: "+friendsObject.length()); 

					for (int i = 0; i < friendsObject.length(); i++) {

						jsonKeyString  = "scores['WC_"+wc_index+"_CH_"+ch_index+"']";
						JSONObject object = friendsObject.getJSONObject(i);

						String picture_url = null;
						if(object.has("picture_url")){
							
							picture_url = object.getString("picture_url");
						}
						int rank = object.getInt("rank");
						int score = object.getInt(jsonKeyString);
						
						// A friend without "fname" gets an empty name, and one without
						// "picture_url" gets a null URL.
						String fname = "";
						if(object.has("fname")){
							 fname = object.getString("fname");
						}
						
						
						// rank_friends stays 0, so this skips only rows whose rank is 0.
						if(rank != rank_friends){
							FriendsAndGloble friends = new FriendsAndGloble(rank, Constants.IMG_PROFILE_PIC.getImage(), fname, score, false);
							friends.setProfile_url(picture_url);
							Challenges_ResultMenu.friendsArrayList.add(friends);
						}
						
						
						
					}
					
					System.out.println("torranix:  friendList size 000 "+Challenges_ResultMenu.friendsArrayList.size());

					
					if(Constants.CURRENT_PLAY_MODE_STATE == 2){
						Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
						
					}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
						
					}
					
					System.out.println("torranix:  Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 000 "+Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED);

				} catch (Exception e) {
					if(Constants.CURRENT_PLAY_MODE_STATE == 2){
						Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
						
					}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
						
					}
					System.out.println("Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 111 "+Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED);
					System.out.println("torranix: exception in getLeboard: "+e.getMessage());
					e.printStackTrace();
				}
				
				

			}

			@Override
			public void onError(PBException exc) {
				
				if(Constants.CURRENT_PLAY_MODE_STATE == 2){
					Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
					
				}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
					QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
					
				}
				System.out.println("Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 222 "+Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED);
				System.out.println("torranix: exception in get_User_Specific_LeadarBoard : "+exc.getMessage());
				exc.printStackTrace();
				
			}
		});
	}
	 

	/**
	 * Submits a challenge score when online. On success, SocialManager fetches the nearby
	 * leaderboard with the same ids. The null check is on the shared profile, but the request
	 * sends the userProfile argument.
	 */
	public void updateScore(UserProfile userProfile, long score,final String leaderboard_id,final int wc_index,final int ch_index) {
	   if(checkInternetConnection()){
		if (ConstantsTorranix.USER_PROFILE != null) {
			System.out.println("torranix: calling update score ==: "+score);
			System.out.println("torranix:  "+leaderboard_id);
			client.update_Score(userProfile, score, leaderboard_id,wc_index,ch_index,
					new WebServiceListner() {

						@Override
						public void onError(PBException exc) {
							System.out.println("torranix: update score onError");
							exc.printStackTrace();

						}

						@Override
						public void onSuccess(UserProfile u, JSONObject data) {

							System.out.println("torranix: Update Score success");
							
							// fetch user nearby leaderboard.
						    SocialManager.getInstance().fetchLeaderboard_User_nearby(u,leaderboard_id,wc_index,ch_index);
					}
					});
			}
	   }else {	   
		System.out.println("torranix: calling update score connection========");
		   
	   }

	}
	
	/**
	 * Works like updateScore, except that success chains into SocialManager's friends leaderboard
	 * fetch instead of the nearby one.
	 */
	public void update_FB_Score(UserProfile userProfile, long score,final String leaderboard_id,final int wc_index,final int ch_index) {
		   if(checkInternetConnection()){
			if (ConstantsTorranix.USER_PROFILE != null) {
				System.out.println("torranix: calling update_FB_Score ==: "+score);
				client.update_Score(userProfile, score, leaderboard_id,wc_index,ch_index,
						new WebServiceListner() {

							@Override
							public void onError(PBException exc) {
								System.out.println("torranix: update_FB_Score onError");
								exc.printStackTrace();

							}

							@Override
							public void onSuccess(UserProfile u, JSONObject data) {

								System.out.println("torranix: update_FB_Score success");								
							   SocialManager.getInstance().fetch_User_specific_Leaderboard(u,leaderboard_id,wc_index,ch_index);
						}
						});
				}
		   }else {	   
			System.out.println("torranix: calling update_FB_Score connection========");
			   
		   }

		}

	
	/**
	 * quickPlay
	 * @param userProfile
	 * @param leaderboard_id
	 */
	
	public void getLeadarBoard_User_nearby_quickPlay(UserProfile userProfile,final String leaderboard_id,final int overCount,final boolean mode) {
		client.get_leaderboard_nearby_quickPlay(userProfile, leaderboard_id, new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
				
				
				System.out.println("MultiplayerLD: getLeadarBoard_User_nearby_quickPlay quickPlay: "+data.toString());
				try {
					
					int myRank = 0;
					QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
					
					
					if(ConstantsTorranix.USER_PROFILE.getUserLoginMode().equalsIgnoreCase("fb") && AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()){
						
						SocialManager.getInstance().get_FriendList(u);
					
					
					}
					
					String jsonKeyString;
					JSONObject lbObject = data.getJSONObject("leaderboards");
				
					String s = "scores['over_" + overCount + "']";
					if(mode)
						jsonKeyString = "scores['trophy']";
					else
						jsonKeyString = "scores['over_" + overCount + "']";
					System.out.println("JSON_KEY_STRING: "+jsonKeyString);
					JSONObject scroeObject = lbObject.getJSONObject(
							jsonKeyString);
					JSONObject youObject = scroeObject.getJSONObject("you");

					System.out.println("torranix: "+ youObject.get("rank_global"));
					if( youObject.get("rank_global") != null ){
						try {
						 myRank = youObject.getInt("rank_global");
					 } catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					QuickPlay_ResultMenu.GloblesArrayList.removeAll(QuickPlay_ResultMenu.GloblesArrayList);
					
					JSONArray globleArray =  scroeObject.getJSONArray("global");

					for (int i = 0; i < globleArray.length(); i++) {
						
						if(mode)
					jsonKeyString = "scores['trophy']";
				else
					jsonKeyString = "scores['over_" + overCount + "']";
						
						System.out.println("JSON_KEY_STRING Global: "+jsonKeyString);
						JSONObject scoreObject = globleArray.getJSONObject(i);
						int score = scoreObject.getInt(jsonKeyString);
						int rank = scoreObject.getInt("rank");
			
						JSONObject userObject = scoreObject.getJSONObject("user");

						JSONObject attribsObject = userObject
								.getJSONObject("attribs");

						
						String firstName = "Guest";
						if(attribsObject.has("first_name")){
							
							firstName = attribsObject.getString("first_name");
						}
						
						String link = null;
						if(attribsObject.has("picture_url")){
							
							link = attribsObject.getString("picture_url");
						}
						
						// As in the challenge version, only the row whose rank matches the
						// player's global rank gets true as the last argument.
						if (rank == myRank) {

							FriendsAndGloble friendsAndGlobles = new FriendsAndGloble(
									rank, Constants.IMG_PROFILE_PIC.getImage(),
									 firstName, score, true);
							
							friendsAndGlobles.setProfile_url(link);

							QuickPlay_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
						}else{
							
							FriendsAndGloble friendsAndGlobles = new FriendsAndGloble(
									rank, Constants.IMG_PROFILE_PIC.getImage(),
									 firstName, score, false);

							friendsAndGlobles.setProfile_url(link);
							QuickPlay_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
							
						}
					}
					
					
						// Set on success and, below, on a parse exception and in onError, so the
						// flag marks completion, not success.
						QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
						
					
					
					System.out.println("torranix: IS_GLOBAL_DATA_FETCHED: "+QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED);	
				} catch (Exception e) {
					System.out.println("torranix: exception in getLeboard: "+e.getMessage());
					
						QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
						
					
					e.printStackTrace();
				}
				
				

			}

			@Override
			public void onError(PBException exc) {
				
				
					QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
					
				
			}
		});
	}
	/**
	 * Quick play friends leaderboard, always read under the over-count key; the trophy key is
	 * never used here. Success and parse failures set the QuickPlay friend flag, while onError
	 * picks the flag by CURRENT_PLAY_MODE_STATE.
	 */
	public void get_User_Specific_LeadarBoard_quickPlay(UserProfile userProfile,final String leaderboard_id,final int overCount) {
		client.get_leaderboard_userspecific_quickPlay(userProfile, leaderboard_id, new WebServiceListner() {

			@Override
			public void onSuccess(UserProfile u, JSONObject data) {
				
				System.out.println("torranix: GetLeaderBoard: "+leaderboard_id);

				System.out.println("torranix: "+ data.toString());
				
				try {
					int rank_friends = 0;
					QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
					
					
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
						

					JSONObject lbObject = data.getJSONObject("leaderboards");
					 
					String jsonKeyString  = "scores['over_" + overCount + "']";
					 
					JSONObject first_scroeObject = lbObject.getJSONObject(
								jsonKeyString);				
					
					first_scroeObject.getJSONObject("you");
				 	JSONArray friendsObject =first_scroeObject.getJSONArray("friends");
				
					System.out.println("torranix:  friend: "+friendsObject.length()); 

					for (int i = 0; i < friendsObject.length(); i++) {

						jsonKeyString  = "scores['over_" + overCount + "']";
						JSONObject object = friendsObject.getJSONObject(i);

						String picture_url = null;
						if(object.has("picture_url")){
							
							picture_url = object.getString("picture_url");
						}
						int rank = object.getInt("rank");
						int score = object.getInt(jsonKeyString);
						
						String fname = "";
						if(object.has("fname")){
							 fname = object.getString("fname");
						}
						
						
						// rank_friends is never changed, so only rows ranked 0 are left out of the
						// list.
						if(rank != rank_friends){
							FriendsAndGloble friends = new FriendsAndGloble(rank, Constants.IMG_PROFILE_PIC.getImage(), fname, score, false);
							friends.setProfile_url(picture_url);
							QuickPlay_ResultMenu.friendsArrayList.add(friends);
						}
						
						
						
					}
					
					System.out.println("torranix:  friendList size 000 "+QuickPlay_ResultMenu.friendsArrayList.size());

					
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
						
					
					System.out.println("torranix:  Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 000 "+QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);

				} catch (Exception e) {
					
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
						
					
					System.out.println("Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 111 "+QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);
					System.out.println("torranix: exception in getLeboard: "+e.getMessage());
					e.printStackTrace();
				}
				
				

			}

			@Override
			public void onError(PBException exc) {
				
				if(Constants.CURRENT_PLAY_MODE_STATE == 2){
					Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
					
				}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
					QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
					
				}
				System.out.println("Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 222 "+Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED);
				System.out.println("QuickPlay.IS_FRIEND_DATA_FETCHED 222 "+QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);
				System.out.println("torranix: exception in get_User_Specific_LeadarBoard : "+exc.getMessage());
				exc.printStackTrace();
				
			}
		});
	}
	/**
	 * mode is not sent with the score; it is only passed on to the nearby leaderboard fetch that
	 * runs after a successful update, where it selects the trophy or over-count key.
	 */
	public void updateScore_quickPlay(UserProfile userProfile, long score,final String leaderboard_id,final int overCount,final boolean mode) {
		 if(checkInternetConnection()){
			 if (ConstantsTorranix.USER_PROFILE != null) {
				 client.update_Score_quickPlay(userProfile, score, leaderboard_id,overCount,
									new WebServiceListner() {

										@Override
										public void onError(PBException exc) {
											System.out.println("MultiplayerLD: Update Score quickPlay onError");
											exc.printStackTrace();

										}

										@Override
										public void onSuccess(UserProfile u, JSONObject data) {

											System.out.println("MultiplayerLD: Update Score quickPlay: "+data.toString());
											
											// fetch user nearby leaderboard.
										    SocialManager.getInstance().fetchLeaderboard_User_nearby_quickPlay(u,leaderboard_id,overCount,mode);
									}
									});
							}
			   } else {
				   System.out.println("torranix: calling update score quickPlay connection========");

				   }
				}

	/**
	 * Submits a quick play score and, on success, asks SocialManager for the quick play friends
	 * leaderboard under the same id and over count. Offline or without a profile, nothing is sent.
	 */
	public void update_FB_Score_quickPlay(UserProfile userProfile, long score,final String leaderboard_id,final int overCount) {
		 if(checkInternetConnection()){
			 if (ConstantsTorranix.USER_PROFILE != null) {
				 System.out.println("torranix: calling update_FB_Score ==: "+score);
				 client.update_Score_quickPlay(userProfile, score, leaderboard_id,overCount,
									new WebServiceListner() {

										@Override
										public void onError(PBException exc) {
											System.out.println("torranix: update_FB_Score onError");
											exc.printStackTrace();

										}

										@Override
										public void onSuccess(UserProfile u, JSONObject data) {

											System.out.println("torranix: update_FB_Score success");								
													SocialManager.getInstance().fetch_User_specific_Leaderboard_quickPlay(u,leaderboard_id,overCount);
									
									}
									});
							}
			   } else {
				   System.out.println("torranix: calling update_FB_Score connection========");

				   }

				}
}
