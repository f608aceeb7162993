/*
 * Handles the Facebook Graph reply for the player's profile: when it has a picture, it stores that
 * URL, downloads the image, and saves the name under the 8-character rule. It then sends the
 * profile update to the server whether or not a picture came back.
 */
package com.garlevel.worldofcricket.accessories

import com.garlevel.multiplyer.ServerResponseHandler
import com.garlevel.multiplyer.ProfileResponseHandler
import com.garlevel.multiplyer.PlayerProfileConstant
import com.garlevel.worldofcricket.ui.playerprofile.ProfileImageDownloader
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.gamealive.RestHelper
import com.server.ServerConstant

class ProfileRequestCallback(private val owner: CricketGameActivity, private val fname: String) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {

        var name = fname
        try {

            // A null JSON body throws here and is caught below, so no update is sent.
            val userdata = response.jsonObject!!

            // Without a "picture" entry, the name is not stored either.
            if (userdata.has("picture")) {
                val profilePicData = userdata.getJSONObject("picture")
                val picObj = profilePicData.getJSONObject("data")

                ServerConstant.USER_PROFILE.picture_url = picObj.getString("url")
                PlayerProfileConstant.playerPicUrl = ServerConstant.USER_PROFILE.picture_url
                val proImage = ProfileImageDownloader()
                if (PlayerProfileConstant.playerPicUrl != null &&
                    PlayerProfileConstant.playerPicUrl.isNotEmpty()) {
                    proImage.execute(PlayerProfileConstant.playerPicUrl)
                }
                ServerConstant.USER_PROFILE.name = name
                PlayerProfileConstant.playerName = name.trim()
                // Same rule as Google sign-in: over 8 characters after trimming keeps the first 7.
                if (name.trim().length > 8) {
                    PlayerProfileConstant.playerName = name.trim().substring(0, 7)
                } else {
                    PlayerProfileConstant.playerName = name.trim()
                }
                PlayerProfileConstant.saveProfileData()
                ServerConstant.USER_PROFILE.name = PlayerProfileConstant.playerName
                ServerConstant.USER_PROFILE.saveRms()

            }

            // Reached whenever parsing succeeds; ProfileResponseHandler gets the owning activity
            // for handling the reply.
            RestHelper.getInst().executeJson("https://services.example", RestHelper.json_object(2),
                "/api/client/profile/UpdateProfile.php", ProfileResponseHandler(owner, 3), ServerResponseHandler(19))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
