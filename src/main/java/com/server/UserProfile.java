/*
 * Keeps a player's profile in public fields and persists part of it as one byte record under a
 * fixed storage key. saveRms writes seven fields in a fixed order and replaces the stored record,
 * and loadRms reads them back in that same order, so the two methods must change together.
 * accessToken, leaderboard_id and Score are never persisted and live only in memory.
 */
package com.server;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import com.garlevel.util.Serilize;

public final class UserProfile {
    /**
     * Storage key shared by loadRms and saveRms; both must use the same one.
     */
    final private static String USER_PROFILE_RMS = "woc_userProfileRms";
    public String accessToken;
    public String name;
    public String fbid;
    public String googleid;
    public String deviceid;
    public String picture_url;
    public float versionNo;
    public String secreteKeyDeleteion;
    public int leaderboard_id;
    public int Score;

    public final void loadRms (){
        try{
            byte []  _data = (byte[]) GlobalStorage.getInstance().getValue(USER_PROFILE_RMS);
            // With no stored record, every field keeps its current value.
            if(_data != null){
                ByteArrayInputStream _bis = new ByteArrayInputStream(_data);
                name =  Util.readString(_bis);
                fbid =  Util.readString(_bis);
                googleid =  Util.readString(_bis);
                deviceid =  Util.readString(_bis);
                picture_url =  Util.readString(_bis);
                versionNo =  Util.readFloat(_bis);
                secreteKeyDeleteion =  Util.readString(_bis);
                _bis.close();
            }
        }catch (Exception e) {
           // A read failure is only logged, so fields read before it hold new values and later
           // ones keep their old ones.
           e.printStackTrace();
        }
    }

    public final void saveRms (){
        try{
            ByteArrayOutputStream _bos = new ByteArrayOutputStream();
            Util.writeString(_bos, name);
            Util.writeString(_bos, fbid);
            Util.writeString(_bos, googleid);
            Util.writeString(_bos, deviceid);
            Util.writeString(_bos, picture_url);
            try{
                // versionNo goes through a separate serializer, and a failure here is only logged
                // while the remaining string is still written.
                Serilize.serialize(versionNo, _bos);
            }catch (Exception e){
                e.printStackTrace();
            }
            Util.writeString(_bos, secreteKeyDeleteion);

            byte[] data = _bos.toByteArray();
            try{
                // Removal errors, such as when nothing is stored yet, are ignored so the new
                // record is still added.
                GlobalStorage.getInstance().remove(USER_PROFILE_RMS);
            }catch (Exception e){
            }
            GlobalStorage.getInstance().addValue(data, USER_PROFILE_RMS);
            _bos.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getName() {
        return name;
    }

    public final int getScore() {
        return Score;
    }

    public final String getPicture_url() {
        return picture_url;
    }

    public final void setLeaderboard_id(int leaderboard_id) {
        this.leaderboard_id = leaderboard_id;
    }

    public final void setScore(int score) {
        Score = score;
    }

}
