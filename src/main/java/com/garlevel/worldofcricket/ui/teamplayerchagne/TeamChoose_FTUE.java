/*
 * Holds the first-time tutorial state of the team choose screen in one lazily created instance. On
 * creation the tutorial is on unless GlobalStorage holds 1 under "TEAM_CHOOSE_FTUE".
 * setFtueBlockSize records the rectangle being pointed at, and paintHandAnim draws the hand
 * animation inside it, so the block must be set before painting.
 */
package com.garlevel.worldofcricket.ui.teamplayerchagne;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.FtueMessege;

public final class TeamChoose_FTUE {

	
	public static TeamChoose_FTUE instance;
	
	public boolean isFtueOn;
	public int currentFtueState;
	public boolean isFtueInputEnable;
	public int ftueBlockX;
	public int ftueBlockY;
	public int ftueBlockWidth;
	public int ftueBlockHeight;
	public boolean isFtuePainting;
	public boolean isPointerPressHandled;

	public FtueMessege ftueMessegepopup;

	public static TeamChoose_FTUE getInstance() {
		// Not synchronized: the first caller creates the instance, and later calls return it with
		// whatever state has been set on it since.
		if (instance == null) {
			TeamChoose_FTUE ftue = new TeamChoose_FTUE();
			
			ftue.isFtueOn = false;
			ftue.currentFtueState = 0;
			ftue.isFtueInputEnable =false;
			
			ftue.ftueBlockX = -1;
			ftue.ftueBlockY = -1;
			
			ftue.isFtuePainting = false;
			ftue.isPointerPressHandled = false;
			ftue.ftueMessegepopup = new FtueMessege();

			if (GlobalStorage.getInstance().getValue("TEAM_CHOOSE_FTUE") != null) {
				// The stored value is cast to Integer, so a value of any other type throws
				// ClassCastException; only the value 1 turns the tutorial off.
				if ((Integer)GlobalStorage.getInstance().getValue("TEAM_CHOOSE_FTUE") == 1) {
					ftue.isFtueOn = false;
				} else {
					ftue.isFtueOn = true;
				}
			} else {
				ftue.isFtueOn = true;
			}
			
			final SharedPreferences sharedPreferences = CricketGameActivity.instance.getSharedPreferences("WOC_KEY", Context.MODE_PRIVATE);
			sharedPreferences.getBoolean("ftue_complete", false);
			
			instance = ftue;
		}
		return instance;
	}

	
	public void paintHandAnim(int ftueState, Canvas canvas, Paint paint) {
		
		canvas.save();
		
		canvas.rotate(0, ftueBlockX+(ftueBlockWidth>>2) , (ftueBlockY +ftueBlockHeight ) - (ftueBlockHeight>>2));
		
		// The hand is anchored a quarter of the width in from the left and a quarter of the height
		// up from the bottom: a block at 100, 200 sized 80 by 40 gives 120, 230.
		FtueManager.getInstance().handAnimUp.render(canvas, ftueBlockX +(ftueBlockWidth>>2), (ftueBlockY +ftueBlockHeight ) - (ftueBlockHeight>>2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
		canvas.restore();
	}
	
	public void setFtueBlockSize(int ftueBlockX, int ftueBlockY, int ftueBlockWidth, int ftueBlockHeight) {
		this.ftueBlockX = ftueBlockX;
		this.ftueBlockY = ftueBlockY;
		this.ftueBlockWidth = ftueBlockWidth;
		this.ftueBlockHeight = ftueBlockHeight;
		// -1 in either coordinate means no block is set, matching the defaults from getInstance.
		if(ftueBlockX != -1 && ftueBlockY != -1) {
			System.currentTimeMillis();
		}
	}
	
}
