/*
 * Draws one tournament card and turns a tap on it into starting or resuming that tournament. paint
 * draws a dark title strip over a gradient body, a border, the title, a progress percentage, the
 * trophy bitmap and a Completed, Play or Continue button. Touch handling only sets the
 * isPlayPressed and isPlayRelesed flags. The next paint after a release inside the card does the
 * work: it draws the button enlarged, clears both flags, records the tournament id and switches
 * the canvas state, depending on whether saved tournament data exists.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;

public final class TournamentCupCustomControl extends CustomControl {
	public String title;
	public boolean isLastPlayed;
	public int tournamentId;
	public int totalWidth;
	public int trophyPer;
	public int totalHeight;
	public int currentMatchCount;
	public int maxMatchCount;

	public int trophyX;
	public int trophyY;
	
	public int yPadding;
	public int customWidth;
	public int playButtonW;
	public int customHeight;
	public int playButtonH;
	
	public int playButtonX;
	public int playButtonY;
	public int offset;
	
	/**
	 * Two-step latch: a press inside the card sets isPlayPressed, a later release inside sets
	 * isPlayRelesed, and paint consumes and clears both.
	 */
	public boolean isPlayPressed;
	public boolean isPlayRelesed;
	/**
	 * Advanced once per paint while the card blinks; maxBlinkCounter is the full on-and-off cycle
	 * length in frames.
	 */
	public int blinkCounter;
	public int maxBlinkCounter;
	
	public int thickness;
	public int tittleH;
	public boolean isCompleted;
	
	public TournamentCupCustomControl(int classCode) {
		super(classCode);
	}

	@Override
	public final int getClassCode() {
		return 0;
	}

	@Override
	public final int getPreferredWidth() {
		return totalWidth;
	}

	@Override
	public final int getPreferredHeight() {
		return totalHeight;
	}

	@Override
	public final void callpointerDragged() {
	
		
	}

	/**
	 * A pending press blocks new ones until paint clears it. The second check covers the whole
	 * card, so a press anywhere on it counts, not only on the play button.
	 */
	@Override
	public final void callpointerPressed(int pointerX, int pointerY) {
		if(isPlayPressed){
			return;
		}
		
		if(	Util.isInRect((x+playButtonX), (y+playButtonY), playButtonW, playButtonH, pointerX, pointerY)){
			isPlayPressed=true;
		}
		if(	Util.isInRect(x,y,getWidth(), getHeight(), pointerX, pointerY)){
			isPlayPressed=true;
		}


	}

	@Override
	public final void callpointerRealease(int pointerX, int pointerY) {
		// A release counts only after a press and only once per cycle. A release outside leaves
		// the press pending, so a later release inside still triggers it.
		if(isPlayPressed&&!isPlayRelesed){
			if(	Util.isInRect((x+playButtonX), (y+playButtonY), playButtonW, playButtonH, pointerX, pointerY)){
				isPlayRelesed=true;
			}
			if(	Util.isInRect(x,y,getWidth(), getHeight(), pointerX, pointerY)){
				isPlayRelesed=true;
			}
		}
		
	}
	
	/**
	 * Integer percentage, truncated: 2 of 3 matches gives 200/3 = 66. A maxMatchCount of zero
	 * throws ArithmeticException.
	 */
	public final int getProgress(){
		return (currentMatchCount*100)/maxMatchCount;
	}
	
	
	
	public int[] normalBgGradientColor;
	  

	@Override
	public final void paint(Canvas g, Paint paint) {
		int ph = playButtonH;
		int py = playButtonY;
		int pw = playButtonW;
		int px = playButtonX;
		int trophyPer = this.trophyPer;
		int trophyX = this.trophyX;
		int tournmartId = tournamentId;

		int h = customHeight;

		int w = customWidth;

		int th = tittleH;
		GraphicsUtil.fillRect(0, 0, w, th, 0xff010E17, g, paint);
		GraphicsUtil.fillGradientRect(th, w, h, g, paint, normalBgGradientColor);
		
		
		
		// Border height h+th spans both the title strip and the body.
		GraphicsUtil.drawBorder(0, 0, customWidth, h+th, 0xff8B8B8C - 0x000000 + 0x00020000, thickness, g, paint);

		// the last played, unfinished tournament blinks a yellow border
		if (isLastPlayed&&!isCompleted) {
			// With maxBlinkCounter 20, counter values 1 to 9 draw the yellow border and 10 to 19
			// draw none. At 20 the counter resets to 0 without drawing, giving a roughly half-on,
			// half-off blink. Zero progress never blinks.
			if (getProgress() != 0) {
				blinkCounter = blinkCounter + 1;
				if (blinkCounter < (maxBlinkCounter >> 1)) {
					GraphicsUtil.drawBorder(0, 0, customWidth, h+th, Constants.yellowLightColor, thickness, g, paint);
				} else if (blinkCounter >= maxBlinkCounter) {
					blinkCounter = 0;
				}
			}
		}

		Constants.ARIAL_B.setColor(18);
		Constants.ARIAL_B.drawPage(g, title, 0, 0, customWidth, tittleH,
				272);
		// The second row shows "100 %" once completed, regardless of the match counts. Otherwise
		// it shows the live percentage, and nothing while progress is 0.
		if(isCompleted){
			  Constants.ARIAL_B.setColor(18);
			  Constants.ARIAL_B.drawPage(g, "100 %  " , 0, tittleH, customWidth, tittleH,
				  258);
		}else if (getProgress() != 0) {
			  Constants.ARIAL_B.setColor(0x24);
			  Constants.ARIAL_B.drawPage(g, getProgress() + " %  " , 0, tittleH, customWidth, tittleH,
					  258);
		}
		
		
		GraphicsUtil.drawBitmap(g, getTrophyImage(tournmartId), trophyX, trophyY,
				trophyPer, paint);
		
		
		
		// Runs on the first frame after a completed tap. The button is drawn 10% larger about its
		// centre, and the flags are cleared so the navigation below happens only once.
		if (isPlayRelesed) {
			g.save();
			float scale   = 1.1f;
			g.scale(scale, scale, px+(pw>>1), py+(ph>>1));
			
			
			if (isCompleted) {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.COMPLETED,Constants.ARIAL_B, 39,px, py, pw, ph,offset,
						0xff024D91, 0xff007CE6, g, paint);
			}else if ( getProgress() == 0 && !isLastPlayed   ) {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY,
						Constants.ARIAL_B, 39, px, py, pw, ph, offset,
						0xff024D91, 0xff007CE6, g, paint);					
			} else {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.CONTINUE,
						Constants.ARIAL_B, 24, px, py, pw, ph, offset,
						Constants.yellowDarkColor,
						Constants.yellowLightColor, g, paint);					
			}
			
			
			g.restore();
			isPlayPressed=false;
			isPlayRelesed=false;
			// The selected id is stored globally before the tournament designer is reloaded and
			// reset.
			Constants.CURRENT_TOURNAMENT_STATE=tournmartId;
			// No saved data for the current play mode means a fresh start. The current tour is
			// dropped, and the next state depends on whether a country was already chosen for this
			// tournament.
			if (WorldOfCricketEngine.getInstance().loadTournamentData(Constants.CURRENT_PLAY_MODE_STATE)==null) {
				TournamentDiseigner.loadTournaments();
				TournamentDiseigner.lastPlayed=tournmartId;
				TournamentDiseigner.resetTournament();
				WorldOfCricketEngine.getInstance().currentTour=null;
				if(TournamentDiseigner.getCurrentTournament().isCountrySelected){
					Constants.USER_COUNTRY_ID=TournamentDiseigner.getCurrentTournament().userCountryId;
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
				}else{
					WorldOfCricketCanvas	.setWorldOfCricketCanvasState(7);
				}
			} else {
				// Saved data exists: the same setup is done, the user country is taken from the
				// tournament, and a restore confirmation popup is shown.
				TournamentDiseigner.loadTournaments();
				TournamentDiseigner.lastPlayed=tournmartId;
				TournamentDiseigner.resetTournament();
				Constants.USER_COUNTRY_ID=TournamentDiseigner.getCurrentTournament().userCountryId;
				ConfirmationPopup.getInstance().changeType(ConfirmationPopup.TYPE_RESTORE_GAME, StringConstant.WORLD_CUP);
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(17);
			}
			SoundManager.getInstance().playSound(17);
		} else {
			// Idle frames draw the same button choice at normal size. Play appears only for an
			// untouched tournament that is not the last played one; otherwise Continue is shown in
			// yellow.
			if (isCompleted) {
				
				GraphicsUtil.fillDoubleRectWithText(StringConstant.COMPLETED,Constants.ARIAL_B, 39,px, py, pw, ph,offset,
			0xff024D91, 0xff007CE6, g, paint);
	

			
			}else if (   getProgress() == 0 &&  !isLastPlayed ) {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY,
						Constants.ARIAL_B, 39, px, py, pw, ph, offset,
						0xff024D91, 0xff007CE6, g, paint);					
			} else {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.CONTINUE,
						Constants.ARIAL_B, 24, px, py, pw, ph, offset,
						Constants.yellowDarkColor,
						Constants.yellowLightColor, g, paint);					
			}
			
			
		
		}

		
	
	}
	
	

	
	
	/**
	 * Maps tournament ids 0 to 4 to their trophy images. Any other id returns null.
	 */
	public static Bitmap getTrophyImage(int tournamentState){
		Bitmap bitmapImage=null;
		switch (tournamentState) {
		case 0:
			bitmapImage=Constants.WorldCupTournament_IMAGE.getImage();
			break;
		case 1:
			bitmapImage=Constants.T20WorldCupTournament_IMAGE.getImage();
			break;
		case 2:
			bitmapImage=Constants.ChampionCupTournament_IMAGE.getImage();
			break;
		case 3:
			bitmapImage=Constants.AsiaCupODITournament_IMAGE.getImage();
			break;
		case 4:
			bitmapImage=Constants.AsiaCupT20Tournament_IMAGE.getImage();
			break;

		default:
			break;
		}
		return bitmapImage;
		
	}
}
