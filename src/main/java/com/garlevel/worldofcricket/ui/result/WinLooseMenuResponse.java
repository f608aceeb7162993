/*
 * Handles leaderboard replies requested by WinLooseMenu, with classId choosing which shared list
 * in QuickPlay_ResultMenu or Challenges_ResultMenu to fill or clear. The parsing handlers build
 * FriendsAndGloble rows and then set the matching IS_*_FETCHED flag, which they also set when
 * parsing throws. Handlers 1, 3 and 5 empty lists and clear flags, and 6 and 8 do nothing. Rows
 * are appended, never replaced, so WinLooseMenu empties the lists before its requests.
 */
package com.garlevel.worldofcricket.ui.result;

import com.android.volley.VolleyError;
import com.garlevel.worldofcricket.Constants;
import com.gamealive.GameAliveResponce;
import com.server.ServerConstant;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WinLooseMenuResponse extends GameAliveResponce {

	/**
	 * Fixed at construction; WinLooseMenu passes two instances per request, one with each of two
	 * ids.
	 */
	public final int classId;

	public WinLooseMenuResponse(int classId) {
		super();
		this.classId = classId;
	}

	@Override
	public final void handleResponce(JSONObject jsonObj, VolleyError error) {
		switch (classId) {
		// Rows are appended as the higher entries, then the user's own entry, then the lower
		// entries.
		case 0:
			
			JSONObject jsonObject;
			try {
				jsonObject = jsonObj.getJSONObject("mine");
				
				int mine_rank = jsonObject.getInt("rank");
				String mine_photo =null;
				if (jsonObject.has("picture_url")) {
					mine_photo = jsonObject.getString("picture_url");
				}
			
				JSONArray higherArray = jsonObj.getJSONArray("higher");
			
				for (int i = 0; i < higherArray.length(); i++) {
					
					jsonObject = higherArray.getJSONObject(i);
					int score = jsonObject.getInt("value");
					// The value read from "rank" is passed as the row's first argument; the name
					// defaults to "name_" plus that rank, for example "name_12", and is replaced
					// when "name" is present.
					int deviceId = jsonObject.getInt("rank");
					String name = "name_" + deviceId;
					FriendsAndGloble frEntity = new FriendsAndGloble(deviceId, Constants.IMG_PROFILE_PIC.getImage(), name, score,false);
					
					if (jsonObject.has("picture_url")) {
						frEntity.setProfile_url(jsonObject.getString("picture_url"));
					}
				
					if (jsonObject.has("name")) {
						frEntity.strName = jsonObject.getString("name");
					}
					
					Challenges_ResultMenu.GloblesArrayList.add(frEntity);
				}
				// Only rank and photo come from "mine"; the name and score shown are the local
				// profile values WinLooseMenu set before the request.
				FriendsAndGloble frEntity = new FriendsAndGloble(mine_rank, Constants.IMG_PROFILE_PIC.getImage(), ServerConstant.USER_PROFILE.name, ServerConstant.USER_PROFILE.Score,true);
				if (mine_photo!=null) {
					frEntity.setProfile_url(mine_photo);
				}

				Challenges_ResultMenu.GloblesArrayList.add(frEntity);
			 JSONArray lowerArray = jsonObj.getJSONArray("lower");
					
						for (int i = 0; i < lowerArray.length(); i++) {
							
							jsonObject = lowerArray.getJSONObject(i);
							int score = jsonObject.getInt("value");
							int deviceId = jsonObject.getInt("rank");
							String name = "name_" + deviceId;
							FriendsAndGloble frEntity1 = new FriendsAndGloble(deviceId, Constants.IMG_PROFILE_PIC.getImage(), name, score,false);
							
							if (jsonObject.has("picture_url")) {
								frEntity1.setProfile_url(jsonObject.getString("picture_url"));
							}
						
							if (jsonObject.has("name")) {
								frEntity1.strName = jsonObject.getString("name");
							}
							
							Challenges_ResultMenu.GloblesArrayList.add(frEntity1);
						}
						Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED=true;
					
			
				
			} catch (Exception e) {
				// Set on failure too; rows added before the exception stay in the list.
				Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED=true;
				e.printStackTrace();
			}
			return;

		case 1:
			// Empties the quick play global list and clears its flag.
			QuickPlay_ResultMenu.GloblesArrayList.removeAll(QuickPlay_ResultMenu.GloblesArrayList);
			QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED=false;
			return;

		case 2:
			
			JSONObject jsonObject1;
			try {
				// Parsing happens only when Result equals Ok, ignoring case; any other result
				// leaves the list and flag untouched.
				if (jsonObj.getString("Result").equalsIgnoreCase("Ok")) {
					jsonObject1 = jsonObj.getJSONObject("mine");
					
					// The rank is read but not kept, so a missing rank still throws into the
					// catch.
					jsonObject1.getInt("rank");
					int mine_runs = jsonObject1.getInt("value");
					
					JSONArray jsonArray = jsonObj.getJSONArray("friends");
					String name = "";
					int length = jsonArray.length();
					String photo = null;
					for (int i = 0; i < length; i++) {
						// name and photo are reset on each pass so a friend without them does not
						// inherit the previous friend's values.
						name = "";
						photo = null;
						jsonObject1 = jsonArray.getJSONObject(i);
						int deviceId = jsonObject1.getInt("userId");
						int score = jsonObject1.getInt("value");
						int rank = jsonObject1.getInt("rank");
						if (jsonObject1.has("name")) {
							name = jsonObject1.getString("name");
						}
						if (jsonObject1.has("picture_url")) {
							photo = jsonObject1.getString("picture_url");
						}
						// The user's own row is found by parsing the profile device id; a
						// non-numeric id throws, which ends the loop with a partial list and the
						// flag set.
						if (Integer.parseInt(ServerConstant.USER_PROFILE.deviceid)== deviceId) {
							FriendsAndGloble frEntity = new FriendsAndGloble (rank, Constants.IMG_PROFILE_PIC.getImage(), ServerConstant.USER_PROFILE.name, mine_runs,true);
							frEntity.setProfile_url(ServerConstant.USER_PROFILE.picture_url);
							QuickPlay_ResultMenu.friendsArrayList.add(frEntity);
						} else {
							FriendsAndGloble frEntity = new FriendsAndGloble (rank, Constants.IMG_PROFILE_PIC.getImage(), name, score,false);
							frEntity.setProfile_url(photo);
							QuickPlay_ResultMenu.friendsArrayList.add(frEntity);
						}
					}

				
					
					
					QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED=true;
				}
			} catch (Exception e) {
				QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED=true;
				e.printStackTrace();
			}
			return;

		case 3:
			// Empties the quick play friends list and clears its flag.
			QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
			QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED=false;
			return;

		case 4:
			try {
				// An Error result empties both friends lists; a missing Result only prints the
				// exception and leaves lists and flags unchanged.
				if (jsonObj.getString("Result").equalsIgnoreCase("Error")) {
					QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
					Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
					QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
					Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
				}else {
					JSONObject jsonObject2;
					try {
						jsonObject2 = jsonObj.getJSONObject("mine");
						jsonObject2.getInt("rank");
						
						int mine_runs = jsonObject2.getInt("value");
						
						JSONArray jsonArray = jsonObj.getJSONArray("friends");
						for (int i = 0; i < jsonArray.length(); i++) {
							jsonObject2 = jsonArray.getJSONObject(i);
							int deviceId = jsonObject2.getInt("userId");
							int score = jsonObject2.getInt("value");
							int rank = jsonObject2.getInt("rank");
							// Example: a friend at rank 3 without a name is shown as "Guest_3".
							String name = "Guest_" + rank;
							if (jsonObject2.has("name")) {
								name = jsonObject2.getString("name");
							}
							String photo = null;
							if (jsonObject2.has("picture_url")) {
								photo = jsonObject2.getString("picture_url");
							}
							if (Integer.parseInt(ServerConstant.USER_PROFILE.deviceid) == deviceId) {
								FriendsAndGloble frEntity = new FriendsAndGloble(rank, Constants.IMG_PROFILE_PIC.getImage(), ServerConstant.USER_PROFILE.name, mine_runs, true);
								frEntity.setProfile_url(ServerConstant.USER_PROFILE.picture_url);
								QuickPlay_ResultMenu.friendsArrayList.add(frEntity);
								// The same row object is added to both lists.
								Challenges_ResultMenu.friendsArrayList.add(frEntity);
							} else {
								FriendsAndGloble frEntity = new FriendsAndGloble(rank, Constants.IMG_PROFILE_PIC.getImage(), name, score,false);
								if (photo != null) {
									frEntity.setProfile_url(photo);
								}
								QuickPlay_ResultMenu.friendsArrayList.add(frEntity);
								Challenges_ResultMenu.friendsArrayList.add(frEntity);
							}
						}
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
						Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
					} catch (Exception e) {
						// Both flags become true even when parsing fails part way.
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
						Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;

		case 5:
			// Empties both friends lists and clears both flags.
			QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
			Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
			QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED=false;
			Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED=false;
			return;

		case 6:
			
			// Nothing is done for this id.
			return;

		case 7:
			
			JSONObject jsonObject12;
			try {
				// Same parsing as handler 0, but rows go to the quick play global list.
				jsonObject12 = jsonObj.getJSONObject("mine");
				
				int mine_rank = jsonObject12.getInt("rank");
				String mine_photo =null;
				if (jsonObject12.has("picture_url")) {
					mine_photo = jsonObject12.getString("picture_url");
				}
			
				JSONArray higherArray = jsonObj.getJSONArray("higher");
			
				for (int i = 0; i < higherArray.length(); i++) {
					
					jsonObject12 = higherArray.getJSONObject(i);
					int score = jsonObject12.getInt("value");
					int deviceId = jsonObject12.getInt("rank");
					String name = "name_" + deviceId;
					FriendsAndGloble frEntity = new FriendsAndGloble(deviceId, Constants.IMG_PROFILE_PIC.getImage(), name, score,false);
					
					if (jsonObject12.has("picture_url")) {
						frEntity.setProfile_url(jsonObject12.getString("picture_url"));
					}
				
					if (jsonObject12.has("name")) {
						frEntity.strName = jsonObject12.getString("name");
					}
					
					QuickPlay_ResultMenu.GloblesArrayList.add(frEntity);
				}
				FriendsAndGloble frEntity = new FriendsAndGloble(mine_rank, Constants.IMG_PROFILE_PIC.getImage(), ServerConstant.USER_PROFILE.name, ServerConstant.USER_PROFILE.Score,true);
				if (mine_photo!=null) {
					frEntity.setProfile_url(mine_photo);
				}

				QuickPlay_ResultMenu.GloblesArrayList.add(frEntity);
			 JSONArray lowerArray = jsonObj.getJSONArray("lower");
					
						for (int i = 0; i < lowerArray.length(); i++) {
							
							jsonObject12 = lowerArray.getJSONObject(i);
							int score = jsonObject12.getInt("value");
							int deviceId = jsonObject12.getInt("rank");
							String name = "name_" + deviceId;
							FriendsAndGloble frEntity1 = new FriendsAndGloble(deviceId, Constants.IMG_PROFILE_PIC.getImage(), name, score,false);
							
							if (jsonObject12.has("picture_url")) {
								frEntity1.setProfile_url(jsonObject12.getString("picture_url"));
							}
						
							if (jsonObject12.has("name")) {
								frEntity1.strName = jsonObject12.getString("name");
							}
							
							QuickPlay_ResultMenu.GloblesArrayList.add(frEntity1);
						}
						QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED=true;
					
			
				
			} catch (Exception e) {
				QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED=true;
				e.printStackTrace();
			}
			
			return;

		case 8:
			
			// Nothing is done for this id.
			return;

		}
		
		
	}

}
