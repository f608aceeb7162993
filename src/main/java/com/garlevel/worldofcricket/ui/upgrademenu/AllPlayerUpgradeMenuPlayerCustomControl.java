/*
 * Draws and handles touches for one row of a player upgrade list. With id -1 the row is a header
 * of column titles; otherwise it shows a player's medal and level, name, batting and bowling
 * skills, a timing bar and an upgrade button. The constructor lays the row out once into seven
 * columns whose widths are percentages of the row width, and paint reuses those stored positions
 * on every frame. A press on the button sets isTrainPressed; the next paint draws the button
 * enlarged and calls onTrainPressed, which passes the team and player to the UpgradeMenu singleton
 * and switches game state. Which row is highlighted is held in the AllTeamUpgradeMenu singleton,
 * so all rows select through that shared field.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

/**
 * Each instance is one fixed-size row whose preferred size is the width and height given to the
 * constructor.
 */
public final class AllPlayerUpgradeMenuPlayerCustomControl extends CustomControl {
	public final int teamId;
	/**
	 * The value -1 makes this a header row. Any other value is compared with AllTeamUpgradeMenu's
	 * selectedPlayerId to decide highlighting and selection.
	 */
	public final int id;
	public final Player player;

	/**
	 * When true, paint renders the shared upgrade success animation over the medal icon until it
	 * ends, then clears this flag and resets the animation.
	 */
	public boolean playUpgradeEffect = false;
	public final int totalWidth, totalHeight;
	// column widths in percent of the row width
	public final float[] percentageArray = { 1, 5, 25, 20, 17, 17, 15 };
	/**
	 * Alpha of the black overlay drawn on each column, so columns 0, 2, 4 and 6 are darkened and
	 * the rest are left clear. Its length of seven, matching percentageArray, drives every column
	 * loop.
	 */
	public final int[] alphaArray = { 70, 0, 70, 0, 70, 0, 70 };
	public final int textPadding = Util.getScaleValue(15, Constants.xScale);
	public final int upgradeButtonW = Util.getScaleValue(170, Constants.xScale);
	public final int upgradeButtonH = Util.getScaleValue(40, Constants.yScale);
	/**
	 * Used both as the inset of the selected-row highlight and as the border passed to the button
	 * drawing.
	 */
	public final int offset = Util.getScaleValue(2, Constants.yScale);

	public String name, playerBatttingSkill = null, playerBowlingSkill = null;
	/**
	 * These are filled only for player rows and stay 0 in a header row.
	 */
	public int  playerTypeX, playerTypeY, playerBatSkillX, playerBatSkillY, playerBowSkillX, playerBowSkillY, barX, barY, barCollisionX, barCollisionY, barCollisionW, barCollisionH, barCurrentCollisionW, upgradeButtonX, upgradeButtonY;

	public int playerMedalType = -1;
	public int batsmanSTimming = -1;
	/**
	 * The default is replaced in the constructor by the player's level index, which is also drawn
	 * inside the medal icon.
	 */
	public int palyerUpgardeLevelIndex = 1;
	public boolean isVideoControl = false;
	/**
	 * Set by a press inside the button and cleared by onTrainPressed, so it is true for at most
	 * the one paint between the two.
	 */
	public boolean isTrainPressed = false;
	/**
	 * Set by any press on a player row. Release handling only proceeds when it is set.
	 */
	public boolean isPointerPressed = false;
	public final int playerIndex;

	public AllPlayerUpgradeMenuPlayerCustomControl(int playerIndex, int id,  final int w, final int h, Player player, int teamId,boolean isVideoControl) {
		super(-1);
		this.playerIndex = playerIndex;
		this.id = id;
		// The row at index 0 makes itself the default selection when it is built, before any touch
		// happens.
		if(playerIndex==0){
			AllTeamUpgradeMenu.getInstance().selectedPlayerId = id;
			AllTeamUpgradeMenu.getInstance().selectedPlayerIndex = playerIndex;
		}
		this.isVideoControl = isVideoControl;
		totalWidth = w;
		totalHeight = h;
		this.player = player;
		this.teamId = teamId;
		// A header row only takes the Name title and skips all layout, so the player is not read
		// on this branch.
		if (id == -1)
			name = StringConstant.Name;
		else {
			name = player.name;
			playerBatttingSkill = player.getBattingSkills() + " / " + player.batStrength;
			playerBowlingSkill = player.getBowlingSkills() + " / " + player.bowlingSkills;
			// The assignment inside the argument both stores the level index and picks the medal
			// frame from it.
			playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex = player.getUpgradeLevelIndex());
			// The timing value of the batting upgrade level for the current batting skill sets how
			// far the bar is filled.
			batsmanSTimming = UpgradeManager.getInst().getBattingUpgradeLevel(player.getBattingSkills()).timing;
			// This local float shadows the int field and tracks the left edge of each column.
			// getPercentWidth still reads the field, the full row width.
			float totalWidth = 0;
			for (int i = 0; i < alphaArray.length; i++) {
				if (i == 1) {
					// Shift binds looser than minus, so this halves the gap between column and
					// icon. For a 1000-pixel row, column 1 starts at 10 and is 50 wide, so a
					// 40-pixel icon gives 10 + (50 - 40 >> 1) = 15.
					playerTypeX = (int) (totalWidth + ((int) (getPercentWidth(percentageArray[i])) - GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType) >> 1));
					playerTypeY = (h - (GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType) ) >> 1);
				} else if (i == 3) {
					playerBatSkillX = (int) (totalWidth + ((int) (getPercentWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(playerBatttingSkill) >> 1));
					playerBatSkillY = (h - (Constants.ARIAL_B.getStringHeight(playerBatttingSkill)) >> 1);
				} else if (i == 4) {
					playerBowSkillX = (int) (totalWidth + ((int) (getPercentWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(playerBowlingSkill) >> 1));
					playerBowSkillY = (h - (Constants.ARIAL_B.getStringHeight(playerBowlingSkill) ) >> 1);
				} else if (i == 5) {
					barX = (int) (totalWidth + ((int) (getPercentWidth(percentageArray[i])) - GGHandler.SMALL_ICON_GG.getFrameWidth(3) >> 1));
					barY = (h - (GGHandler.SMALL_ICON_GG.getFrameHeight(3)) >> 1);
					// The collision array offsets locate the fillable area inside the bar frame,
					// relative to the frame's top-left corner.
					barCollisionX = barX + AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
					barCollisionY = barY + AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
					barCollisionW = AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
					barCollisionH = AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];
					// Timing is scaled as a percentage of the fill width. For example, timing 60
					// with barCollisionW 120 gives 72 pixels, after float division and truncation.
					barCurrentCollisionW = (int) (batsmanSTimming * barCollisionW / 100f);
				} else if (i == 6) {
					upgradeButtonX =( (int) (totalWidth)+ ( (int)(getPercentWidth(percentageArray[i])) - upgradeButtonW >> 1));
					upgradeButtonY = ( h - upgradeButtonH >> 1);
				}
				// The edge advances only after the branch, so each branch sees the left edge of
				// its own column.
				totalWidth += getPercentWidth(percentageArray[i]);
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
		// The local float shadows the field, so the row width is read through this.totalWidth.
		float totalWidth = 0;
		if (id == -1) {
			GraphicsUtil.fillRect(0, 0, this.totalWidth, this.totalHeight, -12236194, canvas, paint);
			for (int i = 0; i < alphaArray.length; i++) {
				float x = totalWidth;
				// The overlay spans the full height of its column. Columns with alpha 0 leave the
				// background unchanged.
				GraphicsUtil.fillRect(x, getPercentWidth(percentageArray[i]), this.totalHeight, alphaArray[i], Color.BLACK, canvas, paint);
				if (i == 2) {
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(canvas, name, (int) (x + textPadding), ((totalHeight) - (Constants.ARIAL_B.getStringHeight(name) ) >> 1), 0);
				} else if (i == 3) {
					Constants.ARIAL_B.setColor(18);
					// Icon width plus label width is measured together so the icon and label are
					// centred as one unit in the column.
					int midDleIcon = (GGHandler.SMALL_ICON_GG.getFrameWidth(0)) + Constants.ARIAL_B.getStringWidth(" " + StringConstant.SKILLS);
					int iconX = (int) (x + ((int) (getPercentWidth(percentageArray[i])) - midDleIcon >> 1));
					int iconY = ( ( totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(0) ) >> 1);
					GGHandler.SMALL_ICON_GG.DrawFrame(0, iconX, iconY, 0, canvas, paint);
					// The label begins right where the icon ends.
					Constants.ARIAL_B.drawString(canvas, " " + StringConstant.SKILLS, iconX + ((GGHandler.SMALL_ICON_GG.getFrameWidth(0))), ((totalHeight - (Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS) ) ) >> 1), 0);
				} else if (i == 4) {
					Constants.ARIAL_B.setColor(18);
					int midDleIcon = (GGHandler.SMALL_ICON_GG.getFrameWidth(2)) + Constants.ARIAL_B.getStringWidth(" " + StringConstant.SKILLS);
					int iconX = (int) (x + ((int) (getPercentWidth(percentageArray[i])) - midDleIcon >> 1));
					int iconY = ( ( totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(2) ) >> 1);
					GGHandler.SMALL_ICON_GG.DrawFrame(2, iconX, iconY, 0, canvas, paint);
					Constants.ARIAL_B.drawString(canvas, " " + StringConstant.SKILLS, iconX + ((GGHandler.SMALL_ICON_GG.getFrameWidth(2))), ((totalHeight - (Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS) ) ) >> 1), 0);
				} else if (i == 5) {
					Constants.ARIAL_B.setColor(18);
					// Header titles are centred horizontally and vertically in their columns.
					Constants.ARIAL_B.drawString(canvas, StringConstant.TIMMING, (int) (x + ((int) (getPercentWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(StringConstant.TIMMING) >> 1)), ((totalHeight - (Constants.ARIAL_B.getStringHeight(StringConstant.TIMMING) ) ) >> 1), 0);
				} else if (i == 6) {
					Constants.ARIAL_B.setColor(18);
					Constants.ARIAL_B.drawString(canvas, StringConstant.Upgrade, (int) (x + ((int) (getPercentWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(StringConstant.Upgrade) >> 1)), ((totalHeight - (Constants.ARIAL_B.getStringHeight(StringConstant.Upgrade) )) >> 1), 0);
				}
				totalWidth += getPercentWidth(percentageArray[i]);

			}

		} else {
			GraphicsUtil.fillRect(0, 0, this.totalWidth, this.totalHeight, -13288085, canvas, paint);
			// A selected row gets an inner fill inset by offset on every side, plus an outline.
			if (id == AllTeamUpgradeMenu.getInstance().selectedPlayerId) {
				GraphicsUtil.fillRect(offset, offset, this.totalWidth - (offset << 1), this.totalHeight - (offset << 1), -12419370, canvas, paint);
				GraphicsUtil.drawRect(this.totalWidth, this.totalHeight, canvas, paint);
			}
			for (int i = 0; i < alphaArray.length; i++) {
				float x = totalWidth;
				GraphicsUtil.fillRect(x, getPercentWidth(percentageArray[i]), this.totalHeight, alphaArray[i], Color.BLACK, canvas, paint);
				switch (i) {
				case 1:
					GGHandler.SMALL_ICON_GG.DrawFrame(playerMedalType, playerTypeX, playerTypeY, 0, canvas, paint);
					Constants.ARIAL_B.setColor(37);
					// The level number is laid out inside the bounds of the medal icon, drawn on
					// top of it.
					Constants.ARIAL_B.drawPage(canvas, "" + palyerUpgardeLevelIndex, playerTypeX, playerTypeY, GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType), GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType), 272);
					if (playUpgradeEffect) {
						// The animation object belongs to the EffectManager singleton. Once it
						// finishes it is reset so a later upgrade can play it again.
						if (!EffectManager.getInst().upgradeSucessFullAnim.isanimOver)
							EffectManager.getInst().upgradeSucessFullAnim.render(canvas, playerTypeX + (GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType)>>1), playerTypeY + (GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType)>>1), AnimHandler.STARS_ANIM_GROUP, paint, false);
						else {
							playUpgradeEffect = false;
							EffectManager.getInst().upgradeSucessFullAnim.reset();
						}
					}
					break;
				case 2:
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(canvas, name, (int) (x + textPadding), ((totalHeight) - (Constants.ARIAL_B.getStringHeight(StringConstant.Name)) >> 1), 0);

					// Only the selected row draws icon frame 22, placed to the right of the name
					// text.
					if (id == AllTeamUpgradeMenu.getInstance().selectedPlayerId) {
						GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 22, (Constants.ARIAL_B.getStringWidth(name) + (int) (x + textPadding * 2) + textPadding), (totalHeight >> 1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(22) >> 1), 0);
					}
					
					break;
				case 3:
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(canvas, playerBatttingSkill, playerBatSkillX, playerBatSkillY, 0);
					break;
				case 4:
					Constants.ARIAL_B.setColor(37);
					Constants.ARIAL_B.drawString(canvas, playerBowlingSkill, playerBowSkillX, playerBowSkillY, 0);
					
					break;
				case 5:
					// The bar's frame 3 is drawn whole. Then the canvas is clipped to the fill
					// width and frame 4 is drawn, so only its left part shows. save and restore
					// keep the clip to this one draw.
					GGHandler.SMALL_ICON_GG.DrawFrame(3, barX, barY, 0, canvas, paint);
					canvas.save();
					canvas.clipRect(barCollisionX, barCollisionY, barCurrentCollisionW + barCollisionX, barCollisionH + barCollisionY);
					GGHandler.SMALL_ICON_GG.DrawFrame(4, barX, barY, 0, canvas, paint);
					canvas.restore();
					break;
				case 6:
					
					if(isVideoControl){
						// For video rows the label depends on the team's remaining count from
						// UpgradeVideoRewardHandler. Zero shows the FREE label; any other value
						// shows the remaining time string. Both show the video icon.
						if(UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0){
							// Pressed state: the button is scaled by 1.1 about its centre for this
							// frame only, because onTrainPressed runs right after restore and
							// clears isTrainPressed.
							if (isTrainPressed) {
								canvas.save();
								canvas.scale(1.1f,1.1f,  upgradeButtonX + (upgradeButtonW >> 1) , upgradeButtonY + (upgradeButtonH >> 1));
								GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE,Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
								paint.setAlpha(255);
								Bitmap icon = Constants.VIDEO_AD_MENU_ICON.getImage();
								GraphicsUtil.drawBitmap(upgradeButtonX, this.totalHeight >> 1, 80, icon, canvas, paint);
								canvas.restore();
								onTrainPressed();
							} else
							{
								GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE,Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
								paint.setAlpha(255);
								Bitmap icon = Constants.VIDEO_AD_MENU_ICON.getImage();
								GraphicsUtil.drawBitmap(upgradeButtonX, this.totalHeight >> 1, 80, icon, canvas, paint);
							}
						}else {
							if (isTrainPressed) {
								canvas.save();
								canvas.scale(1.1f,1.1f,  upgradeButtonX + (upgradeButtonW >> 1) , upgradeButtonY + (upgradeButtonH >> 1));
								GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)),Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
								paint.setAlpha(255);
								Bitmap icon = Constants.VIDEO_AD_MENU_ICON.getImage();
								GraphicsUtil.drawBitmap(upgradeButtonX, this.totalHeight >> 1, 80, icon, canvas, paint);
								canvas.restore();
								onTrainPressed();
							}else 
							{
								GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)),Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
								paint.setAlpha(255);
								Bitmap icon = Constants.VIDEO_AD_MENU_ICON.getImage();
								GraphicsUtil.drawBitmap(upgradeButtonX, this.totalHeight >> 1, 80, icon, canvas, paint);
							}
						}
					}else {
						// Non-video rows always show the Train label in fixed colours, with the
						// same one-frame enlarged press.
						if (isTrainPressed) {
							canvas.save();
							canvas.scale(1.1f,1.1f,  upgradeButtonX + (upgradeButtonW >> 1) , upgradeButtonY + (upgradeButtonH >> 1));
							GraphicsUtil.fillDoubleRectWithText(StringConstant.Train,Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, -14713553, -12805574, canvas, paint);
							canvas.restore();
							onTrainPressed();
						} else
							GraphicsUtil.fillDoubleRectWithText(StringConstant.Train,Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, -14713553, -12805574, canvas, paint);
					}
					break;
				}
				totalWidth += getPercentWidth(percentageArray[i]);

			}
		}
	}

	/**
	 * Converts a percentage into pixels of the full row width. With a 1000-pixel row, the seven
	 * columns come to 10, 50, 250, 200, 170, 170 and 150 pixels, which sum to the whole row.
	 */
	public float getPercentWidth(float percent) {
		return (totalWidth * percent) / 100;
	}

	@Override
	public int getClassCode() {
		// Always returns 0 for this control type.
		return 0;
	}
	
	@Override
	public void callpointerDragged() {

	}

	@Override
	public void callpointerPressed(int x, int y) {
		// While a press is waiting for the next paint to act on it, further presses are ignored.
		if (isTrainPressed) {
			return;
		}
		if (id != -1) {
			// Button coordinates are relative to the row, so the row's x and y are added before
			// comparing with the screen touch point.
			if (com.garlevel.miniframework.Util.isInRect(upgradeButtonX + this.x, upgradeButtonY + this.y, upgradeButtonW, upgradeButtonH, x, y)) {
				isTrainPressed = true;
			}
			
			// Any press on a player row arms the release, whether or not it hit the button.
			isPointerPressed = true;
		}
	}
	
	@Override
	public void callpointerRealease(int x, int y) {
		if (id != -1 && isPointerPressed) {
			
			// A tap on the name column of a row that is already selected opens the upgrade
			// directly. A tap on an unselected row only selects it.
			if(id == AllTeamUpgradeMenu.getInstance().selectedPlayerId){
				int startX = this.x;
				int startY = this.y;
				for (int i = 0; i < 2; i++) {
					// Compound int += float truncates at each step, giving the left edge of the
					// name column. For a 1000-pixel row that is this.x + 10 + 50.
					startX += getPercentWidth(percentageArray[i]);
				}
				int w = (int) getPercentWidth(percentageArray[2]);
				int h = totalHeight;
				if(com.garlevel.worldofcricket.accessories.Util.isInRect(startX, startY, w, h, x, y)){
					onTrainPressed();
				}
			}
			// Selection is updated after the check, so the check compares against the previous
			// selection.
			AllTeamUpgradeMenu.getInstance().selectedPlayerId = id;
			AllTeamUpgradeMenu.getInstance().selectedPlayerIndex = playerIndex;
		}
		// Cleared on every release, header rows included, so a release without a matching press
		// does nothing.
		isPointerPressed = false;
	} 
	
	public void onTrainPressed() {
		// Selection is recorded here too, because this method can be reached from paint as well as
		// from a touch.
		AllTeamUpgradeMenu.getInstance().selectedPlayerId = id;
		AllTeamUpgradeMenu.getInstance().selectedPlayerIndex = playerIndex;
		isTrainPressed = false;
		int teamId = this.teamId;
		int playerIndex = this.playerIndex;
		// UpgradeMenu receives the video flag only when this is a video row and the team's
		// remaining count is zero. Otherwise it receives false.
		if(isVideoControl && UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0){
			UpgradeMenu.getInstance().playerIndex = playerIndex;
			UpgradeMenu.getInstance().teamId = teamId;
			UpgradeMenu.getInstance().isVideoControl = isVideoControl ;
			
		}else {
			UpgradeMenu.getInstance().playerIndex = playerIndex;
			UpgradeMenu.getInstance().teamId = teamId;
			UpgradeMenu.getInstance().isVideoControl = false ;
		}
		// From canvas state 3 the engine moves to state 36 and records 45 as the state to return
		// to. From any other canvas state, both the canvas state and the return state become 23.
		if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
			UpgradeMenu.getInstance().backUpPrevousState = 45;
			WorldOfCricketEngine.setWorldOfCricketEngineState(36);
		} else {
			UpgradeMenu.getInstance().backUpPrevousState = 23;
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(23);
		}
	}
}
