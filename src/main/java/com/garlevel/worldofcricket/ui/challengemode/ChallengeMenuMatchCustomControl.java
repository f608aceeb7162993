/*
 * Draws and handles one match card of a challenge world cup, in a locked style or a playable
 * style. The caller fills the public layout and state fields before the card is painted. A press
 * sets isPlayPressed and a later release sets isPlayRelesed. The next paint then draws the button
 * enlarged and, for unlocked cards, calls onPlayPressed. That call writes the match settings into
 * Constants and ChallengesDeseigner, saves the played state and switches the canvas to state 4.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;

public final class ChallengeMenuMatchCustomControl extends CustomControl {

	

	public int totalHeight;
	public int totalWidth;
	
	public String title;
	/**
	 * Gradient colours for the unlocked body; lockBgGradientColor plays the same role for locked
	 * cards.
	 */
	public int normalBgGradientColor[];	
	public int thickness;
	public int countryId;
	public int flagPer;
	public int flagW;
	public int flagH;
	public int flagX;
	public int flagY;
	public String countryName;
	public int countryNameY;
	public int countryNameH;
	public int playButtonW;
	public int playButtonH;
	public int customWidth;
	public int customHeight;
	public boolean isPlayPressed;
	public int playButtonX;
	public int playButtonY;
	public int offset;
	public int tittleH;

	/**
	 * Switches the button label from PLAY to REPLAY; onPlayPressed sets it.
	 */
	public boolean isPlayed;
	public boolean isPlayRelesed;
	public int worldCupId;
	/**
	 * Together with worldCupId it indexes isPlayedWorldCupsMatches, and it is compared against the
	 * cup's current match count to choose the replay colour.
	 */
	public int matchId;
	public int targetRuns;
	/**
	 * Chooses the locked branch of paint, which never starts a match.
	 */
	public boolean isLocKed;
	public int lockX;
	public int lockY;
	public int[] lockBgGradientColor;
	/**
	 * Difficulty: 0, 1 and 2 draw EASY, MEDIUM and HARD, and any other value draws no label;
	 * onPlayPressed copies it into CURRENT_MATCH_DIFFICULTY.
	 */
	public int mode;
	public int modeY;
	public int modeH;
 
	public ChallengeMenuMatchCustomControl(int id) {
		super(id);
 	}

	@Override
	public final void paint(Canvas c, Paint p) {
		if(isLocKed){


			int _titleH = tittleH;
			int _customWidth = customWidth;
			int _customHeight = customHeight;
			// Dark title strip of height tittleH, gradient body below it, and one border around
			// both, of total height customHeight + tittleH.
			GraphicsUtil.fillRect(0, 0, _customWidth, _titleH, 0xFF010E17, c, p);
			GraphicsUtil.fillGradientRect(_titleH, _customWidth, _customHeight, c, p, lockBgGradientColor);
			GraphicsUtil.drawBorder(0, 0, customWidth, _customHeight + _titleH, 0xFF8D8B8C, thickness, c, p);

			{
				Constants.ARIAL_B.setColor(15);
				Constants.ARIAL_B.drawPage(c, title, 0, 0, customWidth, tittleH, 272);


			}
			{// bg & border
				// A locked card shows a grey box with a border twice the normal thickness where
				// the flag would be, and the lock icon is frame 9.
				GraphicsUtil.fillRect(flagX, flagY, flagW, flagH, 0xFF515254, c, p);
				GraphicsUtil.drawBorder(flagX, flagY, flagW, flagH, 0xFF767779, thickness<<1, c, p);
			}

			{// lock
				GGHandler.SMALL_ICON_GG.DrawFrame(9, lockX, lockY, 0, c, p);
			}
			{// country name
				Constants.ARIAL_B.setColor(20);
				Constants.ARIAL_B.drawPage(c, countryName, 0, countryNameY, customWidth, countryNameH, 272);


			}
			{// mode
				switch (mode) {
				case 0:

					Constants.ARIAL_B.setColor(72);//easy
					Constants.ARIAL_B.drawPage(c, StringConstant.EASY, 0, modeY, customWidth, modeH, 272);
					break;

				case 1:
					Constants.ARIAL_B.setColor(72);//Medium
					Constants.ARIAL_B.drawPage(c, StringConstant.MEDIUM, 0, modeY, customWidth, modeH, 272);
					break;
				case 2:

					Constants.ARIAL_B.setColor(72);//hARD
					Constants.ARIAL_B.drawPage(c, StringConstant.HARD, 0, modeY, customWidth, modeH, 272);
					break;

				default:
					break;
				}
			}

			{// PLAY
				// On a locked card the enlarged LOCKED button is drawn for one frame, then both
				// flags are cleared so the next frame draws it normally and the card can be
				// pressed again.
				if (isPlayRelesed) {
					c.save();
					// The scale pivots on the button centre so it grows in place: with playButtonX
					// 50 and playButtonW 180, the pivot x is 140.
					c.scale(1.1f, 1.1f, playButtonX + (playButtonW >> 1), playButtonY + (playButtonH >> 1));

					String buttonText = StringConstant.LOCKED;
					GFont font = Constants.ARIAL_B;
					int textPad = 39;
					int cornerRadius = offset;
					int fillColor = 0xFF6C150B;
					int strokeColor = 0xFFAC1F16;
					GraphicsUtil.fillDoubleRectWithText(buttonText, font, textPad, playButtonX, playButtonY, playButtonW, playButtonH, cornerRadius, fillColor, strokeColor, c, p);

					c.restore();
					isPlayPressed = false;
					isPlayRelesed = false;
				} else {
					String buttonText = StringConstant.LOCKED;
					GFont font = Constants.ARIAL_B;
					int textPad = 39;
					int cornerRadius = offset;
					int fillColor = 0xFF6C150B;
					int strokeColor = 0xFFAC1F16;
					GraphicsUtil.fillDoubleRectWithText(buttonText, font, textPad, playButtonX, playButtonY, playButtonW, playButtonH, cornerRadius, fillColor, strokeColor, c, p);

				}


			}
		} else {
			int _titleH = tittleH;
			int _customWidth = customWidth;
			int _customHeight = customHeight;
			GraphicsUtil.fillRect(0, 0, _customWidth, _titleH, 0xFF010E17, c, p);
			GraphicsUtil.fillGradientRect(_titleH, _customWidth, _customHeight, c, p, normalBgGradientColor);
			GraphicsUtil.drawBorder(0, 0, customWidth, _customHeight + _titleH, 0xFF8D8B8C, thickness, c, p);

			{
				Constants.ARIAL_B.setColor(18);
				Constants.ARIAL_B.drawPage(c, title, 0, 0, customWidth, tittleH, 272);


			}
			{// flag
				GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(countryId), flagX, flagY, flagPer, p);
			}
			{// country name
				Constants.ARIAL_B.setColor(21);
				Constants.ARIAL_B.drawPage(c, countryName, 0, countryNameY, customWidth, countryNameH, 272);


			}
			{// mode
				switch (mode) {
				case 0:

					Constants.ARIAL_B.setColor(60);//easy
					Constants.ARIAL_B.drawPage(c, StringConstant.EASY, 0, modeY, customWidth, modeH, 272);
					break;

				case 1:
					Constants.ARIAL_B.setColor(42);//Medium
					Constants.ARIAL_B.drawPage(c, StringConstant.MEDIUM, 0, modeY, customWidth, modeH, 272);
					break;
				case 2:

					Constants.ARIAL_B.setColor(46);//hARD
					Constants.ARIAL_B.drawPage(c, StringConstant.HARD, 0, modeY, customWidth, modeH, 272);
					break;

				default:
					break;
				}
			}

			if (isPlayed==false) {
				if (isPlayRelesed ) {
					c.save();
					c.scale(1.1f, 1.1f, playButtonX + (playButtonW >> 1), playButtonY + (playButtonH >> 1));

					String buttonText = StringConstant.PLAY;
					GFont font = Constants.ARIAL_B;
					int textPad = 24;
					int cornerRadius = offset;
					int fillColor = Constants.yellowDarkColor;
					int strokeColor = Constants.yellowLightColor;
					GraphicsUtil.fillDoubleRectWithText(buttonText, font, textPad, playButtonX, playButtonY, playButtonW, playButtonH, cornerRadius, fillColor, strokeColor, c, p);
					 

					c.restore();
					// The match starts from paint, on the frame after the release, once the
					// enlarged button has been drawn.
					onPlayPressed();
				} else {
					String buttonText = StringConstant.PLAY;
					GFont font = Constants.ARIAL_B;
					int textPad = 24;
					int cornerRadius = offset;
					int fillColor = Constants.yellowDarkColor;
					int strokeColor = Constants.yellowLightColor;
					GraphicsUtil.fillDoubleRectWithText(buttonText, font, textPad, playButtonX, playButtonY, playButtonW, playButtonH, cornerRadius, fillColor, strokeColor, c, p);

				}

			} else {//Replay
				if (isPlayRelesed ) {
					c.save();
					c.scale(1.1f, 1.1f, playButtonX + (playButtonW >> 1), playButtonY + (playButtonH >> 1));


					// The length check keeps the index in range. The REPLAY button is yellow only
					// for the match whose id equals the cup's current match count; other replays
					// are blue.
					if(worldCupId<ChallengesDeseigner.worldCupsCurrentMatchCount.length && matchId == ChallengesDeseigner.worldCupsCurrentMatchCount[worldCupId]){

						String buttonText = StringConstant.REPLAY;
						GFont font = Constants.ARIAL_B;
						int textPad = 24;
						int cornerRadius = offset;
						int fillColor = Constants.yellowDarkColor;
						int strokeColor = Constants.yellowLightColor;
						GraphicsUtil.fillDoubleRectWithText(buttonText, font, textPad, playButtonX, playButtonY, playButtonW, playButtonH, cornerRadius, fillColor, strokeColor, c, p);
					}else{

						String buttonText = StringConstant.REPLAY;
						GFont font = Constants.ARIAL_B;
						int textPad = 24;
						int cornerRadius = offset;
						int fillColor = 0xFF034E91;
						int strokeColor = 0xFF007CE6;
						GraphicsUtil.fillDoubleRectWithText(buttonText, font, textPad, playButtonX, playButtonY, playButtonW, playButtonH, cornerRadius, fillColor, strokeColor, c, p);
					}
					

					c.restore();
					onPlayPressed();
				} else {

					if(worldCupId<ChallengesDeseigner.worldCupsCurrentMatchCount.length && matchId == ChallengesDeseigner.worldCupsCurrentMatchCount[worldCupId]){

						String buttonText = StringConstant.REPLAY;
						GFont font = Constants.ARIAL_B;
						int textPad = 24;
						int cornerRadius = offset;
						int fillColor = Constants.yellowDarkColor;
						int strokeColor = Constants.yellowLightColor;
						GraphicsUtil.fillDoubleRectWithText(buttonText, font, textPad, playButtonX, playButtonY, playButtonW, playButtonH, cornerRadius, fillColor, strokeColor, c, p);
					}else{

						String buttonText = StringConstant.REPLAY;
						GFont font = Constants.ARIAL_B;
						int textPad = 24;
						int cornerRadius = offset;
						int fillColor = 0xFF034E91;
						int strokeColor = 0xFF007CE6;
						GraphicsUtil.fillDoubleRectWithText(buttonText, font, textPad, playButtonX, playButtonY, playButtonW, playButtonH, cornerRadius, fillColor, strokeColor, c, p);
					}
				}
			}
		}
	}

	@Override
	public final int getPreferredHeight() {
		// Preferred size reports totalHeight and totalWidth, not customHeight.
		return totalHeight;
	}

	@Override
	public final int getPreferredWidth() {
		return totalWidth;
	}

	@Override
	public final int getClassCode() {
		return 0;
	}

	@Override
	public final void callpointerDragged() {
		 

	}

	@Override
	public final void callpointerPressed(int x, int y) {
	// A press is ignored while an earlier one is still pending.
	if(isPlayPressed){
		return;
	}
		if (Util.isInRect(this.x + playButtonX, this.y + playButtonY, playButtonW, playButtonH, x, y)) {
			isPlayPressed = true;
		}
		// A press anywhere inside the card's own bounds also arms it, not only a press on the
		// button.
		if (Util.isInRect(this.x, this.y, getWidth(), getHeight(), x, y)) {
			isPlayPressed = true;
		}

	 

	}

	@Override
	public final void callpointerRealease(int x, int y) {

		// A release counts only after an armed press and while no release is pending, inside the
		// button or the card bounds.
		if(isPlayPressed && !isPlayRelesed){

			if (Util.isInRect(this.x + playButtonX, this.y + playButtonY, playButtonW, playButtonH, x, y)) {
				isPlayRelesed = true;

			} 
			if (Util.isInRect(this.x, this.y, getWidth(), getHeight(), x, y)) {
				isPlayRelesed = true;

			} 

		}
		 
	}

	/**
	 * Clears the press state and marks the match played, then publishes opponent, difficulty,
	 * target and title to Constants for the next canvas state.
	 */
	public final void onPlayPressed() {
		isPlayPressed = false;
		isPlayRelesed = false;
		isPlayed = true;
		Constants.OPP_COUNTRY_ID = countryId;
		
		Constants.CURRENT_MATCH_DIFFICULTY = mode;
		Constants.CURRENT_MATCH_TARGET = targetRuns;
		// A challenge is a chase: the user bats the one inning that carries the target.
		Constants.IS_USER_BATTING = true;
		// The title is stored as a new String object built from the card title.
		Constants.CURRENT_MATCH_TITLE =  new String(title);
		
		int[][] worldCups = ChallengesDeseigner.worldCups;

		// The engine's current tour is cleared before the challenge match begins.
		WorldOfCricketEngine.getInstance().currentTour = null;
		SoundManager.getInstance().playSound(17); 
		
		// The cup and match ids are recorded as the ones now playing.
		ChallengesDeseigner.currentPlayingWorldCupId = worldCupId;
		ChallengesDeseigner.currentPlayingWorldCupMatchId = matchId;
		
		// The played flag is set before the whole table is stored under its key and saved by
		// saveRms.
		ChallengesDeseigner.isPlayedWorldCupsMatches[worldCupId][matchId] = true;
		GlobalStorage.getInstance().addValue(ChallengesDeseigner.isPlayedWorldCupsMatches, "isPlayedWorldCupsMatches_key");
		
		// Challenge matches are set to 18 balls.
		Constants.TOTAL_BALLS = 18;
		ChallengesDeseigner.saveRms();
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);

 
	}
}
