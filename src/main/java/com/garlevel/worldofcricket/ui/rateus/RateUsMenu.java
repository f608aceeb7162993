/*
 * Decides when to ask the player for a store rating and shows an AlertDialog offering to review or
 * decline. Three values are kept in GlobalStorage under KS_rate, KS_rateactivated and KS_counter;
 * load must run before isRateUsAvailable, or the static defaults stand in for the saved state.
 * isRateUsAvailable turns the prompt on once the number of matches played is a nonzero multiple of
 * 3, then cycles rateCounter so that it returns true on every third call. creatAndShowRateUS posts
 * work to CricketGameActivity's handler, which builds the dialog through showrateUsDialog; each
 * button or back-key callback clears the stored dialog reference and then records the player's
 * choice.
 */
package com.garlevel.worldofcricket.ui.rateus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.KeyEvent;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.safedk.android.utils.Logger;

public class RateUsMenu {

	public static boolean rateNever = false;
	public static int rateCounter =0;
	
	private static RateUsMenu instance;
	
	public static boolean rateActivated = false;

	/**
	 * Divisor for both the matches-played trigger and the rateCounter cycle in isRateUsAvailable.
	 */
	int maxRateusmatchCounter = 3;
	int count =0;
	
	private RateUsMenu() {

	}

	public static RateUsMenu getInstance() {
		if (instance == null) {
			instance = new RateUsMenu();
		}
		return instance;
	}

	public void load() {
		loadValues();
		
	}

	public void paint(Canvas canvas, Paint paint) {

	}

	public void paintItem(Canvas canvas, int index, int x, int y, int width,
			int height, int startPos, Paint paint) {

	}

	public void pointerPressed(int x, int y) {

	}

	public void pointerDragged(int x, int y) {
	}

	public void pointerReleased(int x, int y) {

	}

	/**
	 * Writes the flags only when rateCounter is at least 8; otherwise nothing is stored.
	 */
	private void onButtonNoPointerPressed() {
		if (rateCounter >= 8) {
			
			GlobalStorage.getInstance().addValue(
					rateNever, "KS_rate");
			GlobalStorage.getInstance().addValue(
					rateCounter, "KS_counter");
		}
	}

	private void onButtonNeverPressed() {
		rateNever = true;

		GlobalStorage.getInstance().addValue(rateNever,
				"KS_rate");
		GlobalStorage.getInstance().addValue(
				rateCounter, "KS_counter");
	}

	/**
	 * Setting rateNever makes isRateUsAvailable return false from then on; the store intent is
	 * sent last, and any exception it throws is swallowed.
	 */
	private void onButtonYesPointerPressed() {

		rateNever = true;

		GlobalStorage.getInstance().addValue(rateNever,
				"KS_rate");
		GlobalStorage.getInstance().addValue(
				rateCounter, "KS_counter");
		try {
            safedk_WorldOfCricketActivity_startActivity_cb845d9c7ad1ad85ad95a709cd059855(WorldOfCricketActivity.activity, new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.garlevel.worldofcricket")));
		} catch (Exception e) {

		}
	}

	/**
	 * Each key is read only when present, so missing keys keep the static defaults; an exception,
	 * such as a failed cast, abandons the reads that follow it.
	 */
	private void loadValues() {

		try {

			if (GlobalStorage.getInstance().getValue("KS_rate") != null) {
				rateNever = ((Boolean) (GlobalStorage.getInstance().getValue("KS_rate")))
						.booleanValue();
			}

			if (GlobalStorage.getInstance().getValue("KS_rateactivated") != null) {
				rateActivated = ((Boolean) (GlobalStorage.getInstance().getValue("KS_rateactivated")))
						.booleanValue();
			}

			if (GlobalStorage.getInstance().getValue("KS_counter") != null) {
				rateCounter = (Integer) GlobalStorage.getInstance().getValue("KS_counter");
			}

		} catch (Exception e) {

		}

	}

	public void update() {
	}

	public void unLoad() {

	}

	public boolean isRateUsAvailable() {
		if (rateNever == true) {
			return false;
		}

		// Activation is one-way and persisted: with 6 matches played, 6 % 3 == 0 sets
		// rateActivated, and it stays set even when later match counts are not multiples of 3.
		if (FlurryAnalyticsData.getInstance().getMatchesPlayed() != 0
				&&
				(FlurryAnalyticsData.getInstance().getMatchesPlayed()% maxRateusmatchCounter) == 0
				&& !rateActivated) {
			rateActivated = true;
			GlobalStorage.getInstance().addValue(
					rateActivated, "KS_rateactivated");
		}

		// Once activated, starting from rateCounter 0 the calls go 0→1 returning true, 1→2
		// returning false, then 2→3 which is reset to 0 returning false, so every third call
		// prompts.
		if (!rateNever && rateActivated
				 && (rateCounter % maxRateusmatchCounter) == 0) {
			rateCounter++;
			
				GlobalStorage.getInstance().addValue(
						rateCounter, "KS_counter");
			
			return true;
		}

		else if (rateActivated && !rateNever   ) {
			
			rateCounter++;
			if(rateCounter >= maxRateusmatchCounter){
				rateCounter = 0;
			}
				GlobalStorage.getInstance().addValue(
						rateCounter, "KS_counter");
		}

		return false;
	}

	AlertDialog myRateUsDialogBox = null;

	/**
	 * Nulling the reference before calling showrateUsDialog matters because that method returns
	 * any existing instance; without it, the cancelled dialog would be shown again.
	 */
	public void creatAndShowRateUS() {
		
	
		try {
			
			CricketGameActivity.getHandler().post(new Runnable() {
				@Override
				public void run() {
					try {
						if (myRateUsDialogBox != null && myRateUsDialogBox.isShowing()) {
							myRateUsDialogBox.cancel();
						}
						myRateUsDialogBox = null;
						
						myRateUsDialogBox = showrateUsDialog();
						myRateUsDialogBox.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	 public AlertDialog showrateUsDialog() {
			String msgTitle = StringConstant.RateUsTittle;
			String msgText = StringConstant.RateUsMessage;

			if (myRateUsDialogBox != null) {
				return myRateUsDialogBox;
			}

			// setCancelable(false) stops the back key from cancelling the dialog, so the key
			// listener below handles back itself.
			myRateUsDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance()).setTitle(msgTitle)
					.setMessage(msgText).setCancelable(false)
					.setPositiveButton(StringConstant.REVIEW, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							if (myRateUsDialogBox != null) {
								dialog.dismiss();
								myRateUsDialogBox = null;
							}
							onButtonYesPointerPressed();
						}
					}).setNegativeButton(StringConstant.NEVER, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							if (myRateUsDialogBox != null) {
								dialog.dismiss();
								myRateUsDialogBox = null;
							}
							onButtonNeverPressed();
						}
					}).setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

							// Only the key code is checked, not the event action, and returning
							// false leaves the event unconsumed.
							switch (keyCode) {
							case KeyEvent.KEYCODE_BACK:
								if (myRateUsDialogBox != null) {
									dialog.dismiss();
									myRateUsDialogBox = null;
								}
								
								onButtonNoPointerPressed();
								break;

							}
							return false;
						}
					}).create();
			
			
			myRateUsDialogBox.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					// The reference is cleared only when it still points to this dialog, so
					// closing an older dialog cannot wipe out a newer one.
					if ( myRateUsDialogBox == dialog && dialog != null) {
						dialog.dismiss();
						myRateUsDialogBox = null;
					}
				}
			});
			
			myRateUsDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {

			    @Override
			    public void onDismiss(DialogInterface dialog) {
			    	if (myRateUsDialogBox != null && myRateUsDialogBox == dialog) {
						myRateUsDialogBox = null;
					}

			    }
			});


			return myRateUsDialogBox;
		}
	 

	/**
	 * Logs the call, then starts the activity only when the intent is non-null.
	 */
	public static void safedk_WorldOfCricketActivity_startActivity_cb845d9c7ad1ad85ad95a709cd059855(WorldOfCricketActivity worldOfCricketActivity, Intent intent){
		
		
		
Logger.d("SafeDK-Special|SafeDK: Call> Lcom/garlevel/worldofcricket/WorldOfCricketActivity;->startActivity(Landroid/content/Intent;)V");
		if(intent == null) {
			
			return;
		}
		worldOfCricketActivity.startActivity(intent);
		
		
		
	}
}
