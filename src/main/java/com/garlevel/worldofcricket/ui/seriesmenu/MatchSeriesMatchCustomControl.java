/*
 * Draws one match card in the series menu, either a locked upcoming-match panel, a played-match
 * panel with the winner's flag and result, or an open panel with the matchup and a play button.
 * The constructor reads the match's completed, locked and winner state once from the engine's
 * current tour and lays everything out in scaled pixels. A touch arms the button with a press and
 * confirms it with a matching release. The next paint pass acts on the release: it draws the
 * enlarged button, clears both flags, switches the canvas state and plays a sound.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;

public final class MatchSeriesMatchCustomControl extends CustomControl {

	public final String title;
	public final int tittleX, tittleY, tittleW, tittleH;
	public final int playButtonY, playButtonW, playButtonH;
	public final int totalWidth, totalHeight;

	public final int flagX, flagY, flagPer;

	/**
	 * Scaled 4-unit gap: the title strip sits two of these below the card top, and it is passed as
	 * the offset argument when the play button is drawn.
	 */
	public final int offset;

	/**
	 * Press and release form a two-step gesture: release is only recorded after a press, and paint
	 * clears both once it acts on them.
	 */
	public boolean isPlayPressed = false;
	public boolean isPlayRelesed = false;

	public boolean isPlayed = false;
	public boolean isLocked = false;
	public boolean isDraw = false;

	/**
	 * Set only when the match has been played; for a drawn test match it holds the user's team so
	 * a flag still has an id to draw.
	 */
	public int wonCountryId;
	public final int userCountryId;
	public final int oppCountryId;

	/**
	 * Layout is computed once here from scaled design units, so a card must be rebuilt to reflect
	 * tour changes or a new screen size; index is zero-based and must be within the tour's
	 * per-match arrays.
	 */
	public MatchSeriesMatchCustomControl(int index, int totalWidth, int totalHeight, int userCountryId, int oppCountryId) {
		super(-1);
		int dy = Util.getScaleValue(15, Constants.yScale);
		offset = Util.getScaleValue(4, Constants.yScale);
		int dx = Util.getScaleValue(20, Constants.xScale);
		playButtonH = Util.getScaleValue(80, Constants.yScale);
		tittleH = Util.getScaleValue(60, Constants.yScale);

		this.userCountryId = userCountryId;
		this.oppCountryId = oppCountryId;
		this.totalWidth = totalWidth;
		this.totalHeight = totalHeight;

		title = StringConstant.MATCH + " - " + (index + 1);

		tittleW = totalWidth - 2 * dx;
		tittleX = dx;
		tittleY = offset * 2;

		playButtonW = totalWidth;
		playButtonY = totalHeight - playButtonH;

		flagPer = 90;
		// Centres the rescaled flag horizontally: with totalWidth 300 and a rescaled width of 180,
		// (300 - 180) >> 1 gives 60.
		flagX = (totalWidth - GraphicsUtil.getRescaleIamgeWidth((PlayerManager.getFlagImage(userCountryId).getWidth()), flagPer)) >> 1;
		// Places the flag half of dy below the title, then centres it in the gap above the play
		// strip: tittleY 8, tittleH 60, dy 15, playButtonY 220 and a rescaled height 100 give 68 +
		// 7 + ((220 - 68 - 100) >> 1) = 101.
		flagY = tittleY + tittleH + dy / 2 + ((playButtonY - (tittleY + tittleH) - GraphicsUtil.getRescaleIamgeHeight((PlayerManager.getFlagImage(userCountryId).getHeight()), flagPer)) >> 1);

		// mode 3 is the test match series
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			// In this mode currentTour is cast to TestMatchSeriesTour, so it must hold that type
			// whenever mode 3 is active.
			isPlayed = (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isMatchCompleted[index]);
			isLocked = (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isMatchLocked[index]);
			if (isPlayed) {
				wonCountryId = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).wonTeamId[index]; 
				// 1001 marks a drawn match
				if(wonCountryId == 1001) {
					isDraw = true;
					wonCountryId = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).userTeam;
				} else {
					isDraw = false;
				}
			}
			
		} else {
			// Every other mode reads a MatchSeriesTour, which has no draw marker, so a played
			// match here always shows a winner.
			isPlayed = (((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isMatchCompleted[index]);
			isLocked = (((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isMatchLocked[index]);
			if (isPlayed) {
				wonCountryId = ((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).wonTeamId[index];
				isDraw = false;
			}
		}
	}

	
	
	@Override
	public void callpointerPressed(int x, int y) {

		// Only an open card can be armed, and a second press while already armed is ignored.
		if (!isPlayPressed && !isLocked && !isPlayed) {

			if (com.garlevel.miniframework.Util.isInRect(this.x, this.y + playButtonY, playButtonW, playButtonH, x, y)) {
				isPlayPressed = true;
			}

			// The whole-card test also arms the press, so a tap anywhere on the card counts, not
			// only on the play strip.
			if (com.garlevel.miniframework.Util.isInRect(this.x, this.y, getWidth(), getHeight(), x, y)) {
				isPlayPressed = true;
			}
		}

	}

	@Override
	public void callpointerDragged() {

	}

	@Override
	public void callpointerRealease(int x, int y) {

		// A release outside the card leaves isPlayPressed set, so a later release inside the card
		// still completes the gesture.
		if (isPlayPressed && !isPlayRelesed && !isLocked && !isPlayed) {

			if (com.garlevel.miniframework.Util.isInRect(this.x, this.y + playButtonY, playButtonW, playButtonH, x, y)) {
				isPlayRelesed = true;
			}

			if (com.garlevel.miniframework.Util.isInRect(this.x, this.y, getWidth(), getHeight(), x, y)) {
				isPlayRelesed = true;
			}

		}

	}

	@Override
	public int getPreferredWidth() {
		return totalWidth;
	}

	@Override
	public int getPreferredHeight() {
		return totalHeight;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		if (isLocked) {
			GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, 0xFF000000, canvas, paint);
			GraphicsUtil.fillRect(tittleX, tittleY, tittleW, tittleH, 0xFF212540, canvas, paint);
			Constants.ARIAL_B.setColor(15);
			Constants.ARIAL_B.drawPage(canvas, title, tittleX, tittleY, tittleW, tittleH, 272);
			Constants.ARIAL_B.setColor(80);

			Constants.ARIAL_B.drawPage(canvas, PlayerManager.getCountryShortName(userCountryId).toUpperCase() + " VS " + PlayerManager.getCountryShortName(oppCountryId).toUpperCase(), 0, tittleY + tittleH, totalWidth,
					playButtonY - (tittleY + tittleH), 272);
			GraphicsUtil.fillRect(0, playButtonY, playButtonW, playButtonH, 0xFF494949, canvas, paint);
			Constants.ARIAL_B.setColor(31);
			Constants.ARIAL_B.drawPage(canvas, StringConstant.UPCOMMING_MATCH + "\n" + StringConstant._MATCH, 0, playButtonY, playButtonW, playButtonH, 272);

		} else {
			GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, 0xFF000000, canvas, paint);
			GraphicsUtil.fillRect(tittleX, tittleY, tittleW, tittleH, 0xFF212540, canvas, paint);
			Constants.ARIAL_B.setColor(32);
			Constants.ARIAL_B.drawPage(canvas, title, tittleX, tittleY, tittleW, tittleH, 272);
			// A played card replaces the matchup line with the winner's flag and a one-line result
			// in the play strip.
			if (isPlayed) {

				Bitmap retImage = PlayerManager.getFlagImage(wonCountryId);
				GraphicsUtil.drawBitmap(canvas, retImage, flagX, flagY, flagPer, paint);

				Constants.ARIAL_B.setColor(18);
				
				if (isDraw) {
					Constants.ARIAL_B.drawPage(canvas, StringConstant.MATCH_DRAW, 0, playButtonY, playButtonW, playButtonH, 272);
				} else if(Constants.Hindi_Marathi_Selected()){
					Constants.ARIAL_B
							.drawPage(canvas, (PlayerManager.getCountryName(wonCountryId).toUpperCase() + " " + StringConstant.jita), 0, playButtonY, playButtonW, playButtonH, 272);

				}else {
					Constants.ARIAL_B
							.drawPage(canvas, (PlayerManager.getCountryName(wonCountryId).toUpperCase() + " " + StringConstant.WON), 0, playButtonY, playButtonW, playButtonH, 272);

				}

			} else {

				Constants.ARIAL_B.setColor(10);
				Constants.ARIAL_B.drawPage(canvas, PlayerManager.getCountryShortName(userCountryId).toUpperCase() + " VS " + PlayerManager.getCountryShortName(oppCountryId).toUpperCase(), 0, tittleY + tittleH,
						totalWidth, playButtonY - (tittleY + tittleH), 272);

				// The release is handled during drawing, so the screen change happens on the first
				// paint after the finger lifts.
				if (isPlayRelesed) {
					canvas.save();

					// Scales by 1.1 around the strip's centre, so the button grows in place for
					// this one frame; save and restore keep the scale off later drawing.
					canvas.scale(1.1f, 1.1f, (playButtonW / 2), (playButtonY + playButtonH / 2));
					GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY_NOW, Constants.ARIAL_B, 31, 0, playButtonY, playButtonW, playButtonH, offset, 0xFFBE8F1D, 0xFFFDE82B, canvas, paint);
					canvas.restore();
					// Both flags are cleared before the state switch so this card cannot trigger
					// again if it is painted once more.
					isPlayPressed = false;
					isPlayRelesed = false;
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(10);
					SoundManager.getInstance().playSound(17);
				} else {
					GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY_NOW, Constants.ARIAL_B, 31, 0, playButtonY, playButtonW, playButtonH, offset, 0xFFBE8F1D, 0xFFFDE82B, canvas, paint);
				}

			}

		}

	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
