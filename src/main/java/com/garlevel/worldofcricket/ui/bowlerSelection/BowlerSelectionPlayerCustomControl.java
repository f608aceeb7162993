/*
 * Draws and handles touches for one row of a bowler-picking table, either the column-header row
 * (id -1) or one player's row. The constructor turns the PlayingPlayer into display strings and
 * precomputes the positions of the medal icon, skill text, accuracy bar and upgrade button across
 * seven columns sized by percentageArray, and paint reuses them. Touches write the chosen id and
 * index into the shared BowlerSelection singleton. A press on the upgrade button sets
 * isTrainPressed, the next paint draws the button enlarged and calls onTrainPressed, and that
 * hands the player to UpgradeMenu and changes the engine state.
 */
package com.garlevel.worldofcricket.ui.bowlerSelection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public final class BowlerSelectionPlayerCustomControl extends CustomControl {

    /**
     * Row identity: -1 marks the header row, any other value is the player's id written into
     * BowlerSelection.selectedPlayerId.
     */
    public final int id;
    public final String name;

    public final int totalWidth;
    public final int totalHeight;

    /**
     * Positions relative to the row's top-left corner, filled once by the constructor. They stay 0
     * on the header row because the header branch never computes them.
     */
    public int playerTypeX, playerTypeY;
    public int playerSkillX, playerSkillY;
    public int barX, barY;
    /**
     * Clip rectangle for the filled accuracy bar. Its width scales with bowlingAccuracy: an
     * accuracy of 60 with a full collision width of 200 gives 120, so 60% of the filled frame
     * shows.
     */
    public int barCollisionX, barCollisionY, barCollisionH, barCurrentCollisionW;
    public int upgradeButtonX, upgradeButtonY;
    public final int  upgradeButtonW = Util.getScaleValue(170, Constants.xScale);
    public final int  upgradeButtonH = Util.getScaleValue(40, Constants.yScale);

    public boolean playUpgradeEffect = false;

    public boolean isTrainPressed = false;
    public boolean isPointerPressed = false;

    /**
     * Column widths in percent of totalWidth. They add up to 100 (1+5+25+20+17+17+15), so the
     * columns span the row exactly. With totalWidth 1000 they are 10, 50, 250, 200, 170, 170 and
     * 150 pixels wide.
     */
    public final float []percentageArray = new float[] { 1f  ,  5   ,  25f  , 20f   ,   17f    ,    17f       ,   15F       };
    /**
     * Per-column alpha for the black column overlay. The alternating 70 and 0 values band the
     * columns; it must have the same length as percentageArray because both are indexed by the
     * same loop.
     */
    public final int []alphaArray          = new int[] { 70  ,  0   ,   70    , 0   ,   70    ,    0    ,   70     };
    /**
     * Inset used for the inner fills and the button border, so an outer strip of the background
     * colour stays visible as a frame.
     */
    public final int offset = Util.getScaleValue(2, Constants.yScale);
    public final int textPadding = Util.getScaleValue(15, Constants.xScale);
    public String battingStyle = "", playerBatttingSkill = null;

    public final int playerIndex;

    public final PlayingPlayer player;
    /**
     * Stays -1 until the constructor derives it from the upgrade level; it is only used as a frame
     * index for player rows.
     */
    public int playerMedalType = -1;
    public int palyerUpgardeLevelIndex = 1;

    /**
     * -1 on the header row; otherwise the accuracy of the upgrade level matching the player's
     * current bowling skill.
     */
    public int bowlingAccuracy = -1;

    public final boolean isVideoControl;

    /**
     * True for the header and for any player whose currentBowlerUsedStatus is non-zero. Such rows
     * ignore presses and get a grey overlay.
     */
    public boolean isBolwerSelected = false;

    /**
     * Set when the player has bowled two or more full overs. These rows can still be pressed but
     * never become the selected bowler.
     */
    public boolean isMaxOverThrown = false;

    public BowlerSelectionPlayerCustomControl ( int playerIndex ,int id, int totalWidth, int totalHeight , PlayingPlayer player , boolean isVideoControl) {
        super ( -1 );

        this.playerIndex = playerIndex;
        this.id = id;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.player = player;
        this.isVideoControl = isVideoControl;

        // The header row only takes label strings and never reads player. Marking it as selected
        // keeps callpointerPressed from arming it.
        if (id == -1) {
            name = StringConstant.Name;
            battingStyle = StringConstant.Bowling_style;
            isBolwerSelected = true;
        } else {

            if (player.currentBowlerUsedStatus != 0){
                isBolwerSelected = true;
            }

            // The two-over limit is skipped entirely while CURRENT_PLAY_MODE_STATE is 3.
            if(Constants.CURRENT_PLAY_MODE_STATE != 3  ){
                // Integer division counts whole overs only. 11 balls gives 1 and stays eligible,
                // while 12 balls gives 2 and is marked as maxed.
                if (player.ballsThrown / 6 >= 2){
                    isMaxOverThrown = true;
                }
            }


            // Auto-selects the first eligible row built while nothing is chosen yet. Later rows
            // see the ids already set and skip this, so rows built in order default to the first
            // unused bowler with overs left.
            if (   (BowlerSelection.getInstance().selectedPlayerId == -1 || BowlerSelection.getInstance().selectedPlayerIndex == -1) && (player.currentBowlerUsedStatus == 0) && !isMaxOverThrown ) {
                BowlerSelection.getInstance().selectedPlayerId = id;
                BowlerSelection.getInstance().selectedPlayerIndex = playerIndex;
                selected = true;
            }

            name = player.name;
            // Builds the style label from the bowler type (1 fast, 0 spin), the spin kind (0 leg,
            // else off) and the hand (1 left, else right). Any other bowlerType leaves
            // battingStyle as the empty string.
            if (player.bowlerType == 1) {
                if (player.bowlerHandType == 1) {
                    battingStyle = "Left Arm Fast";
                } else {
                    battingStyle = "Right Arm Fast";
                }
            } else if (player.bowlerType == 0) {
                if (player.spinDetails == 0) {
                    if (player.bowlerHandType == 1) {
                        battingStyle = "Left Arm Leg Spin";
                    } else {
                        battingStyle = "Right Arm Leg Spin";
                    }
                } else {
                    if (player.bowlerHandType == 1) {
                        battingStyle = "Left Arm Off Spin";
                    } else {
                        battingStyle = "Right Arm Off Spin";
                    }
                }
            }
            // Shown as the getBowlingSkills() value, a slash, then the bowlingSkills field, for
            // example "40 / 60".
            playerBatttingSkill = player.getBowlingSkills() + " / " + player.bowlingSkills;
            palyerUpgardeLevelIndex = player.getUpgradeLevelIndex();
            playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex);



            UpgradeManager upgradeManager = UpgradeManager.getInst();
            bowlingAccuracy = upgradeManager.getBowlingUpgradeLevel(player.getBowlingSkills()).bowlingAcuricy;

            // precompute the positions of the column contents
            float startX = 0;
            // Walks the columns left to right, keeping the running left edge in startX. Each item
            // is centred in its column as (columnWidth - itemWidth) >> 1 plus startX. Example:
            // totalWidth 1000 and a 30-pixel medal icon in column 1 (start 10, width 50) gives (50
            // - 30) >> 1 + 10 = 20.
            for ( int i = 0 ; i < alphaArray.length ; i++ ) {


                if(i ==1 ){
                    playerTypeX = (int)(( (( int)getPercentWidth(percentageArray[ i ] ) -  GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType) ) >> 1 ) + startX) ;
                    playerTypeY = (totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType)) >> 1;

                }else if ( i == 4 ) {
                    playerSkillX = (int)(( (( int)getPercentWidth(percentageArray[ i ] ) -  Constants.ARIAL_B.getStringWidth(playerBatttingSkill) ) >> 1 )+ startX) ;
                    playerSkillY = (totalHeight - Constants.ARIAL_B.getStringHeight(playerBatttingSkill)) >> 1 ;

                }else if (i == 5){

                    // The accuracy bar is centred using frame 3, the empty bar that paint draws
                    // first. The collision offsets from BowlerSelection then place the fill area
                    // inside that frame.
                    barX = (int)((( (int)getPercentWidth( percentageArray[ i ]) -  GGHandler.SMALL_ICON_GG.getFrameWidth(3) )>> 1) + startX) ;
                    barY = (totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(3)) >> 1;


                    barCollisionX = barX + BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
                    barCollisionY = barY + BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
                    barCurrentCollisionW = (int)((bowlingAccuracy * BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2]) / 100f) ;
                    barCollisionH = BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];

                }else if(i == 6){
                    upgradeButtonX =  (int)startX + (( (int)getPercentWidth(percentageArray[ i ])  - upgradeButtonW) >>  1);
                    upgradeButtonY = (totalHeight - upgradeButtonH) >> 1;
                }



                // startX stays a float so fractional column widths don't pile up rounding errors;
                // it is cast to int only when one position is computed.
                startX += getPercentWidth(percentageArray[ i ]);

            }

        }

    }

    /**
     * Converts a percentage of the row width to pixels, for example 25 of 1000 gives 250.0.
     * Constructor, paint and release all use it, so they agree on the column edges.
     */
    public float getPercentWidth(float percent){
        return (percent * totalWidth) / 100F;
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        // Running left edge of the current column, rebuilt on every paint the same way the
        // constructor built it.
        float startX = 0;

        if(id ==-1){
            // Header row: a plain background, then column titles in font colour 18. Columns 0 and
            // 1 get no title.
            GraphicsUtil.fillRect(0, 0, totalWidth, (float)totalHeight, 0xff454A5E, canvas, paint);

            for (int i = 0; i < alphaArray.length; i++) {
                GraphicsUtil.fillRect(startX, getPercentWidth(percentageArray[ i ]), (float)totalHeight, alphaArray[ i ], 0xff000000, canvas, paint);
                switch( i ){

                    case 2:
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(canvas, name, (int)(startX + textPadding ), (totalHeight - Constants.ARIAL_B.getStringHeight(name)) >> 1, 0);
                        break;
                    case 3:
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(canvas, battingStyle, (int)(startX + textPadding ), (totalHeight - Constants.ARIAL_B.getStringHeight(battingStyle)) >> 1, 0);
                        break;
                    case 4:
                        // The skills title is a frame-2 icon followed by " " + SKILLS, centred as
                        // one unit: the combined width is subtracted from the column width before
                        // halving.
                        Constants.ARIAL_B.setColor(18);
                        GTantra uiImages = GGHandler.SMALL_ICON_GG;
                        int skillIconW = uiImages.getFrameWidth(2);
                        int skillIconY = (totalHeight - uiImages.getFrameHeight(2))>>1;
                        int skillsTextW = Constants.ARIAL_B.getStringWidth(" "+ StringConstant.SKILLS);
                        int finalSkillsStringW = skillsTextW + skillIconW ;
                        int finalSkillSX = (int)(startX + (( (int) getPercentWidth(percentageArray[ i ]) - finalSkillsStringW ) >> 1));

                        uiImages.DrawFrame(2, finalSkillSX, skillIconY, 0, canvas, paint);
                        Constants.ARIAL_B.drawString(canvas, " "+ StringConstant.SKILLS, finalSkillSX + skillIconW, (totalHeight - Constants.ARIAL_B.getStringHeight(" "+StringConstant.SKILLS)) >> 1, 0);
                        break;
                    case 5:
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(canvas, StringConstant.ACCURACY, (int)(startX + (( (int) getPercentWidth(percentageArray[ i ]) - Constants.ARIAL_B.getStringWidth(StringConstant.ACCURACY)) >> 1)), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.ACCURACY)) >> 1, 0);
                        break;
                    case 6:
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(canvas, StringConstant.Upgrade, (int)(startX + (( (int) getPercentWidth(percentageArray[ i ]) - Constants.ARIAL_B.getStringWidth(StringConstant.Upgrade)) >> 1)), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Upgrade)) >> 1, 0);
                        break;
                    default:
                        break;
                }
                startX += getPercentWidth(percentageArray[ i ]);
            }

        }else{

            // Player row background: used bowlers get a dimmer inner fill (a grey one if also
            // maxed), and the currently selected unused bowler gets the bright inner fill plus an
            // outline.
            if (isBolwerSelected) {
                GraphicsUtil.fillRect(0, 0, (float) totalWidth, (float) totalHeight, 0xff353D6B, canvas, paint);
                if(isMaxOverThrown) {
                    GraphicsUtil.fillRect(offset, offset, (float) (totalWidth - (offset << 1)), (float) (totalHeight - (offset << 1)), 0xff454A5E, canvas, paint);
                }else
                    GraphicsUtil.fillRect(offset, offset, (float) (totalWidth - (offset << 1)), (float) (totalHeight - (offset << 1)), 0x60427ED6, canvas, paint);
            } else {
                GraphicsUtil.fillRect(0, 0, (float) totalWidth, (float) totalHeight, 0xff353D6B, canvas, paint);
                if(id == BowlerSelection.getInstance().selectedPlayerId ) {
                    GraphicsUtil.fillRect(offset, offset, (float) (totalWidth - (offset << 1)), (float) (totalHeight - (offset << 1)), 0xff427ED6, canvas, paint);
                    GraphicsUtil.drawRect((float) totalWidth, (float) totalHeight, canvas, paint);
                }
            }


            for (int i = 0; i < alphaArray.length; i++) {
                GraphicsUtil.fillRect(startX, getPercentWidth(percentageArray[ i ]), (float)totalHeight, alphaArray[ i ], 0xff000000, canvas, paint);
                switch( i ){
                    case 1:

                        // The medal frame comes from the upgrade level, and the level number is
                        // laid out inside the icon's own box through drawPage.
                        GGHandler.SMALL_ICON_GG.DrawFrame(playerMedalType, playerTypeX, playerTypeY, 0, canvas, paint);
                        Constants.ARIAL_B.setColor(37);


                        Constants.ARIAL_B.drawPage(canvas,""+palyerUpgardeLevelIndex, playerTypeX, playerTypeY, GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType), GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType), 272);

                        // The star effect is a shared EffectManager animation centred on the
                        // medal. Once it reports isanimOver the flag is cleared and the animation
                        // reset, so each setPlayUpgradeEffect(true) plays it once.
                        if(playUpgradeEffect){
                            if(!EffectManager.getInst().upgradeSucessFullAnim.isanimOver) {
                                EffectManager.getInst().upgradeSucessFullAnim.render(canvas, playerTypeX + (GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType) >> 1), playerTypeY + (GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType) >> 1), AnimHandler.STARS_ANIM_GROUP, paint, false);
                            }else {
                                playUpgradeEffect = false;
                                EffectManager.getInst().upgradeSucessFullAnim.reset();
                            }

                        }

                        break;
                    case 2:
                        Constants.ARIAL_B.setColor(37);
                        Constants.ARIAL_B.drawString(canvas, name, (int)(startX + textPadding ), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Name)) >> 1, 0);
                        // The marker icon after the name appears only on the selected row that is
                        // still free to choose. Its x adds the name width and padding on both
                        // sides.
                        if(!isBolwerSelected) {
                            if(id == BowlerSelection.getInstance().selectedPlayerId)
                                GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 22, textPadding + (int)(startX + textPadding * 2 + Constants.ARIAL_B.getStringWidth(name)), (totalHeight >> 1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(22) >> 1), 0);
                        }
                        break;
                    case 3:
                        Constants.ARIAL_B.setColor(37);
                        Constants.ARIAL_B.drawString(canvas, battingStyle, (int)(startX + textPadding ), (totalHeight - Constants.ARIAL_B.getStringHeight(battingStyle)) >> 1, 0);
                        break;
                    case 4:
                        Constants.ARIAL_B.setColor(37);
                        Constants.ARIAL_B.drawString(canvas,playerBatttingSkill, playerSkillX, playerSkillY, 0);
                        break;
                    case 5:
                        GGHandler.SMALL_ICON_GG.DrawFrame(3, barX, barY, 0, canvas, paint);
                        // save and restore bound the clip to this column, so frame 4 (the filled
                        // bar) shows only up to barCurrentCollisionW and later drawing isn't
                        // clipped.
                        canvas.save();
                        canvas.clipRect(barCollisionX, barCollisionY, barCollisionX + barCurrentCollisionW, barCollisionY + barCollisionH);

                        GGHandler.SMALL_ICON_GG.DrawFrame(4, barX, barY, 0, canvas, paint);
                        canvas.restore();
                        break;
                    case 6:
                        // Picks one of three button looks. A video control with no countdown left
                        // shows FREE with the video icon, a video control still counting down
                        // shows the remaining time, and any other control shows the green Train
                        // button.
                        if(isVideoControl){

                            if ( UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) ==  0) {
                                // A pending press is drawn 1.1 times larger around the button
                                // centre for this one frame. onTrainPressed then clears
                                // isTrainPressed and switches state, which is why the press is
                                // completed from inside paint.
                                if (isTrainPressed) {
                                    canvas.save();
                                    canvas.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
                                    GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE,  Constants.ARIAL_B,  24,  upgradeButtonX, upgradeButtonY,  upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor,  Constants.yellowLightColor,  canvas, paint);
                                    paint.setAlpha(255);
                                    Bitmap image = Constants.VIDEO_AD_MENU_ICON.getImage();
                                    GraphicsUtil.drawBitmap(upgradeButtonX , totalHeight >> 1, 80, image, canvas, paint);
                                    canvas.restore();
                                    onTrainPressed();
                                } else {
                                    GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE,  Constants.ARIAL_B,  24,  upgradeButtonX, upgradeButtonY,  upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor,  Constants.yellowLightColor,  canvas, paint);
                                    paint.setAlpha(255);
                                    Bitmap image = Constants.VIDEO_AD_MENU_ICON.getImage();
                                    GraphicsUtil.drawBitmap(upgradeButtonX , totalHeight >> 1, 80, image, canvas, paint);
                                }
                            }  else{

                                if (isTrainPressed) {
                                    canvas.save();
                                    canvas.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
                                    GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)),  Constants.ARIAL_B,  47  ,  upgradeButtonX, upgradeButtonY,  upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor,  Constants.yellowLightColor,  canvas, paint);
                                    paint.setAlpha(255);
                                    Bitmap image = Constants.VIDEO_AD_MENU_ICON.getImage();
                                    GraphicsUtil.drawBitmap(upgradeButtonX  , totalHeight >> 1, 80, image, canvas, paint);
                                    canvas.restore();
                                    onTrainPressed();
                                }else{

                                    GraphicsUtil.fillDoubleRectWithText(UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player)),  Constants.ARIAL_B,  47  ,  upgradeButtonX, upgradeButtonY,  upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor,  Constants.yellowLightColor,  canvas, paint);
                                    paint.setAlpha(255);

                                    Bitmap image = Constants.VIDEO_AD_MENU_ICON.getImage();
                                    GraphicsUtil.drawBitmap(upgradeButtonX  , totalHeight >> 1, 80, image, canvas, paint);

                                }

                            }


                        }else{
                            if (isTrainPressed) {
                                canvas.save();
                                canvas.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
                                GraphicsUtil.fillDoubleRectWithText(StringConstant.Train,  Constants.ARIAL_B,  24,  upgradeButtonX, upgradeButtonY,  upgradeButtonW, upgradeButtonH, offset, 0xff1F7D2F,  0xff3C9A3A,  canvas, paint);
                                canvas.restore();
                                onTrainPressed();
                            }else{
                                GraphicsUtil.fillDoubleRectWithText(StringConstant.Train,  Constants.ARIAL_B,  24,  upgradeButtonX, upgradeButtonY,  upgradeButtonW, upgradeButtonH, offset, 0xff1F7D2F,  0xff3C9A3A,  canvas, paint);

                            }
                        }

                     break;
                }

                // Drawn after the last column, so the translucent grey wash covers every column of
                // used or maxed rows.
                if ((isBolwerSelected || isMaxOverThrown) && i == alphaArray.length - 1) {
                    GraphicsUtil.fillRect(offset, offset, (float) (totalWidth - (offset << 1)), (float) (totalHeight - (offset << 1)), 0x334D4D4D, canvas, paint);
                }

                // Must stay after the switch so each case sees its own column's left edge.
                startX += getPercentWidth(percentageArray[ i ]);
            }

        }
    }
    
    
    @Override
    public void callpointerPressed(int x, int y) {
        // Ignores new presses while a train press is waiting for the next paint. It also ignores
        // used bowlers and the header.
        if (!isTrainPressed) {
            if(!isBolwerSelected) {
                if(id != -1){
                    // upgradeButtonX and upgradeButtonY are relative to the row, so this.x and
                    // this.y are added to compare with the touch point.
                    if (com.garlevel.miniframework.Util.isInRect(this.x + upgradeButtonX, this.y + upgradeButtonY, upgradeButtonW, upgradeButtonH, x,  y)) {
                        if(!MultiplayerHandler.getInstance().multiplayer_mode){
                            // Only outside multiplayer. Because of the outer OR, this reduces to
                            // requiring at least one played match, whether or not the FTUE is on.
                            if((FtueManager.getInstance().isFtueOn()&& FtueManager.getInstance().matchesPlayed>=1)||FtueManager.getInstance().matchesPlayed>=1) {
                                isTrainPressed = true;
                            }
                        }else {
                            CricketGameActivity.DisplayMsg("Can not trained player in Multiplayer mode");
                        }

                    }
                    // Set for any press on an eligible row, inside the button or not, so the
                    // matching release can select the row.
                    isPointerPressed  = true;
                }
            }
        }
    }

    @Override
    public void callpointerDragged() {

    }

    @Override
    public void callpointerRealease(int x, int y) {
        if(id != -1){

            if (isPointerPressed) {
                if (!isBolwerSelected) {

                    // A second tap on the already selected row also opens training when it is
                    // released inside the name column. That column starts after columns 0 and 1,
                    // for example at x + 60 and 250 wide when totalWidth is 1000.
                    if (id == BowlerSelection.getInstance().selectedPlayerId) {
                        int startX = this.x;
                        for (int i = 0; i < 2; i++) {
                            startX += getPercentWidth( percentageArray[i]);
                        }

                        if(com.garlevel.worldofcricket.accessories.Util.isInRect(startX, this.y,  (int)getPercentWidth( percentageArray[2]), totalHeight, x,  y)){
                            if(!MultiplayerHandler.getInstance().multiplayer_mode && FtueManager.getInstance().matchesPlayed>=1)
                                onTrainPressed();
                        }
                    }
                }
                // Maxed bowlers can be pressed but never become the selected bowler; all other
                // armed rows take over the selection on release.
                if(!isMaxOverThrown) {
                    BowlerSelection.getInstance().selectedPlayerId = id;
                    BowlerSelection.getInstance().selectedPlayerIndex = playerIndex;
                }
            }

            // Always disarmed on release, so a release without a preceding press on this row
            // changes nothing.
            isPointerPressed = false;
        }

    }

    @Override
    public int getPreferredHeight() {
        return totalHeight;
    }


    @Override
    public int getPreferredWidth() {
        return totalWidth;
    }


    /**
     * Completes a train request. It makes this row the selected bowler, clears the pending press
     * and fills the UpgradeMenu fields before the engine state changes last. UpgradeMenu gets
     * isVideoControl true only for a video control whose countdown has reached 0; otherwise it
     * gets false.
     */
    public void onTrainPressed() {
        BowlerSelection.getInstance().selectedPlayerId = id;
        BowlerSelection.getInstance().selectedPlayerIndex = playerIndex;
        isTrainPressed = false;

        if(isVideoControl) {
            if (UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0) {
                UpgradeMenu.getInstance().playerIndex = playerIndex;
                UpgradeMenu.getInstance().isVideoControl = isVideoControl;
            } else{
                UpgradeMenu.getInstance().playerIndex = playerIndex;
                UpgradeMenu.getInstance().isVideoControl = false;
            }
        }else{
            UpgradeMenu.getInstance().playerIndex = playerIndex;
            UpgradeMenu.getInstance().isVideoControl = false;
        }
        // Sets the state that UpgradeMenu keeps for going back, then switches to the upgrade
        // state.
        UpgradeMenu.getInstance().backUpPrevousState = 39;

        WorldOfCricketEngine.setWorldOfCricketEngineState(36);
    }

    public final int getPlayerIndex() {
        return playerIndex;
    }

    /**
     * Setting this to true makes the next paints play the star effect over the medal until it
     * ends.
     */
    public final void setPlayUpgradeEffect(boolean playUpgradeEffect) {
        this.playUpgradeEffect = playUpgradeEffect;
    }

    /**
     * These button getters return row-relative coordinates, so callers have to add the row
     * position themselves, as callpointerPressed does.
     */
    public final int getUpgradeButtonX() {
        return upgradeButtonX;
    }

    public final int getUpgradeButtonY() {
        return upgradeButtonY;
    }

    public final int getUpgradeButtonW() {
        return upgradeButtonW;
    }

    public final int getUpgradeButtonH() {
        return upgradeButtonH;
    }
}
