/*
 * A themed dialog whose click handler serves three buttons; each one sets the player-profile
 * screen's state to 0 and dismisses the dialog. After that, one button starts a Facebook login
 * asking for the public profile, one does nothing more, and one launches the Google sign-in intent
 * for a result. The Google path needs the caller to assign activity and mGoogleSignInClient before
 * any click.
 */
package com.garlevel.worldofcricket.ui.playerprofile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.garlevel.worldofcricket.R;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.safedk.android.utils.Logger;

import java.util.Arrays;

public final class ShowMessageDialogs extends Dialog implements View.OnClickListener {

	/**
	 * Receives the Google sign-in result under request code 10011 through its onActivityResult.
	 */
	public CricketGameActivity activity;
	public GoogleSignInClient mGoogleSignInClient;
	
public ShowMessageDialogs(Context context, int themeResId) {
		
		super(context, themeResId);
		
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.facebook_OK	:
			PlayerProfileScreen.getInstance().state = 0;
			SoundManager.getInstance().playSound(17);
			this.dismiss();		
		
		 // The Facebook login runs on the shared CricketGameActivity.instance, not on the activity
		 // field.
		 LoginManager.Companion.getInstance().logInWithReadPermissions(CricketGameActivity.instance, Arrays.asList("public_profile"));
			
		break;

		case R.id.cancle:
			
			PlayerProfileScreen.getInstance().state = 0;			
			this.dismiss();		
		break;
		
		case R.id.btn_sign_in:
			PlayerProfileScreen.getInstance().state = 0;			
			this.dismiss();
			Intent signInIntent = mGoogleSignInClient.getSignInIntent();
			safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity,
					signInIntent, 10011);
		break;
		
		}
	}
	


	@Override
	public final void onStart() {
		super.onStart();
	}

	/**
	 * Logs the call, then forwards to startActivityForResult unless the intent is null, in which
	 * case nothing starts.
	 */
	public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(
			ComponentActivity componentActivity, Intent intent, int i) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
		if (intent == null) {
			return;
		}
		componentActivity.startActivityForResult(intent, i);
	}
}
