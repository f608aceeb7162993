/*
 * Draws a daily-reward button and pays out its reward when the pointer is released. The control
 * with id 19 grants the current day's coins directly; any other id offers double the reward
 * through a rewarded video. Each release first reads the current day and the shared IS_EVENT_TAKEN
 * flag of DailyRewardsMenu. It then starts a coin animation at the button's screen centre, and
 * either launches the video or shows a no-video dialog. Pressed and dragged events do nothing.
 */
package com.garlevel.worldofcricket.rewards;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;

public class RewardsButton extends CustomControl {
	
	/**
	 * Top and bottom shades for the coin-video button; the id-19 claim button passes its own blue
	 * pair inline.
	 */
	int claimButtonColor1 = 0xFF027402;
	int claimButtonColor2 = 0xFF02B301;
	
	/**
	 * Design size of 200 by 65 units, scaled once by Constants.xScale and yScale; paint uses it
	 * for both the rectangle and the scale pivot.
	 */
	int prefeeredWidth =  Util.getScaleValue(200,  Constants.xScale);
	int prefeeredHeight =  Util.getScaleValue(65, Constants.yScale);

	AlertDialog myVideoDialogBox = null;

	@Override
	public void paint(Canvas canvas, Paint paint) {

		// When selected, the same drawing is enlarged by 10% about the centre, so a 200 by 65
		// button grows to 220 by 71.5 around (100, 32); save/restore keeps the scale off later
		// drawing.
		if(isSelected()){
			canvas.save();
			canvas.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
			
			if(getId() ==  19){
				
				GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM, Constants.ARIAL_B, 9, 0, 0, getPreferredWidth(), getPreferredHeight(),
						2, 0xFF0F487D, 0xFF0A6DC2, canvas, paint);
				
			}else{

				// Sets the shared Paint fully opaque, so this button is drawn opaque whatever
				// alpha the Paint held before.
				paint.setAlpha(255);
				GraphicsUtil.fillDoubleRectWithText(StringConstant.X_COINS + " ^", Constants.ARIAL_B, 9, 0, 0, getPreferredWidth(), getPreferredHeight(),
						2, claimButtonColor1, claimButtonColor2, canvas, paint);
				
			}
			canvas.restore();
		}else{
		
			if(getId() ==  19){
				
				GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM, Constants.ARIAL_B, 9, 0, 0, getPreferredWidth(), getPreferredHeight(),
						2, 0xFF0F487D, 0xFF0A6DC2, canvas, paint);
				
			}else{
				
				paint.setAlpha(255);
				GraphicsUtil.fillDoubleRectWithText(StringConstant.X_COINS + " ^", Constants.ARIAL_B, 9, 0, 0, getPreferredWidth(), getPreferredHeight(),
						2, claimButtonColor1, claimButtonColor2, canvas, paint);
				
			}
		}
	
		
	}


	
	@Override
	public void callpointerPressed(int x, int y) {

		
	}

	@Override
	public void callpointerDragged(int x, int y) {

		
	}
	
	@Override
	public void callpointerRealease(int x, int y) {
		
		// A negative day means this cycle's reward is used up, because the video path sets it to
		// -1. Days count from 1, so day 1 reads DAY_REWARDS[0].
		if(DailyRewardsMenu.getInstance().getCurrentDay() < 0) return;
		if(DailyRewardsMenu.IS_EVENT_TAKEN) return;
		
		// Set before branching so repeated releases are ignored. Closing the no-video dialog,
		// by OK, Back or an outside tap, clears it again.
		DailyRewardsMenu.IS_EVENT_TAKEN = true;
		
			if(getId()==19){
				
				// Direct claim: marks the coins as added and animates the day's base reward.
				// IS_EVENT_TAKEN stays set, so this button cannot pay out twice.
				DailyRewardsMenu.getInstance().setCoinsAdded(true);
				CoinCollection.addCoinEffect(com.garlevel.miniframework.Util.getActualX(this) + (getWidth() >> 1) , com.garlevel.miniframework.Util.getActualY(this) + (getHeight() >> 1) , 
						AdsConstants.DAY_REWARDS[ DailyRewardsMenu.getInstance().getCurrentDay()-1]);
				
			}
			else if(RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()){
				
				DailyRewardsMenu.getInstance().setCoinsAdded(true);
				// Stores double the day's reward in REWARD_COINS, e.g. a base of 50 gives 100. The
				// animation gets 0 coins, and the day is set to -1 before the ad is shown.
				AdsConstants.REWARD_COINS = AdsConstants.DAY_REWARDS[ DailyRewardsMenu.getInstance().getCurrentDay()-1]*2;
				CoinCollection.addCoinEffect(com.garlevel.miniframework.Util.getActualX(this) + (getWidth() >> 1) , com.garlevel.miniframework.Util.getActualY(this) + (getHeight() >> 1) ,  0);
				
				DailyRewardsMenu.getInstance().setCurrentDay(-1);
				CricketGameActivity.showRewardedAddVideo();
				
			}else{

				AlertDialog.Builder dialog = new AlertDialog.Builder(CricketGameActivity.getInstance());
			    dialog.setTitle(StringConstant.NOT_AVAIBLE);
			    dialog.setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1);
			    dialog.setCancelable(true);
			    dialog.setPositiveButton("OK", new DialogInterface.OnClickListener()
			    {
			        public void onClick(DialogInterface dialog, int id)
			        {
			        	try {
			        		// Besides releasing the reward flag, OK also clears the batsman-out
			        		// menu's video-review request.
			        		DailyRewardsMenu.IS_EVENT_TAKEN = false;
							if(BatsmanOutPopupMenu.getInstance().isVideoReviewClicked){
								BatsmanOutPopupMenu.getInstance().isVideoReviewClicked = false;
							}
							dialog.cancel();
						} catch (Exception e) {
						}
			        }
			    });

			    dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
			    {
			        public void onCancel(DialogInterface d)
			        {
			        	DailyRewardsMenu.IS_EVENT_TAKEN = false;
			        }
			    });

			    AlertDialog alert01 = dialog.create();
			    alert01.show();
			
			}
	}
	
	@Override
	public int getPreferredWidth() {
		return prefeeredWidth;
	}

	@Override
	public int getPreferredHeight() {
		return prefeeredHeight;
	}



	@Override
	public int getClassCode() {
		
		return 0;
	}

	/**
	 * Each call builds a new dialog on WorldOfCricketActivity and stores it in myVideoDialogBox,
	 * which the OK and Back handlers read to dismiss it. The key listener returns false, so Back
	 * still reaches default handling.
	 */
	public  AlertDialog noVideoAdAvialable(){
		myVideoDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance())
		.setTitle(StringConstant.NOT_AVAIBLE)
		.setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1).setNeutralButton(StringConstant.OK, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				myVideoDialogBox.dismiss();
			}
		})
		.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					myVideoDialogBox.dismiss();
				}
				return false;
			}
		}).create();
		myVideoDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface arg0) {
				
			}
		});
		return myVideoDialogBox;
		
	}

}
