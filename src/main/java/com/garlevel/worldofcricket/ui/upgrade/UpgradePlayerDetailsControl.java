/*
 * Draws one row for the player held by UpgradeMenu.getInstance().player and lets the user rename
 * that player. The row runs left to right: a medal icon with the upgrade level, the name on a dark
 * box, then batting and bowling boxes. Each x position is built from the widths of the items
 * before it. A release inside the name area opens a modal dialog, and OK or the keyboard's editor
 * action passes the text to onOkClick. That method copies a non-blank name into every place that
 * holds one, then saves, so the upgrade player must be set before paint or release run.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseUpgradeCustomControl;
import com.garlevel.worldofcricket.ui.upgrademenu.AllPlayerUpgradeMenuPlayerCustomControl;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;

import java.util.ArrayList;

public final class UpgradePlayerDetailsControl extends CustomControl {

    /**
     * Holds the open rename dialog. A new dialog is only built while this is null, and it is
     * cleared on Cancel, on OK and after a non-blank name is applied.
     */
    public AlertDialog alertDialog;

    @Override
    public final int getClassCode() {
        return 0;
    }

    /**
     * Padding unit for both paint and the release hit test: half of it is the left margin and a
     * quarter insets text from its box. It is never set here, so it stays 0 unless set from
     * outside.
     */
    public int paddingNameX;

    public UpgradePlayerDetailsControl(int id) {
        super(id);
    }

    @Override
    public final int getPreferredHeight() {
        // Row height is 1.5 times the height of frame 5, which is also used to centre the medal;
        // for example, a frame height of 40 gives 40*3/2 = 60.
        return GGHandler.SMALL_ICON_GG.getFrameHeight(5 ) *3/2;
    }

    @Override
    public final int getPreferredWidth() {
        // The resource directory names "mres" and "lres" are matched without regard to case and
        // get a base width of 1070; every other directory gets 1024. Both are scaled by
        // Constants.xScale.
        if ((Resources.resDirectory.equalsIgnoreCase("mres")) || (Resources.resDirectory.equalsIgnoreCase("lres"))) {
       
            return Util.getScaleValue(1070, Constants.xScale);
        } else
        {
            return Util.getScaleValue(1024, Constants.xScale);
        }
    }

    @Override
    public final void paint(Canvas canvas, Paint paint) {

        paint.setColor(0xFF3F497A);
        // The background is 10 pixels taller than the preferred height.
        GraphicsUtil.fillRoundRect(0, 0, getPreferredWidth(), getPreferredHeight()+10, canvas, paint);
        int xStart = paddingNameX >>1;
        
        // PlayerManager.getMedalType picks the medal frame from the upgrade level. It is centred
        // vertically using the height of frame 5, not of the frame actually drawn.
        GGHandler.SMALL_ICON_GG.DrawFrame(canvas, PlayerManager.getMedalType(UpgradeMenu.getInstance().player.getUpgradeLevelIndex()), xStart,(getPreferredHeight() >>1) -(GGHandler.SMALL_ICON_GG.getFrameHeight(5)>>1), 0);
        
        Constants.ARIAL_B.setColor(0x30);
        // The level number is drawn at the medal's horizontal centre and the row's vertical
        // middle, with anchor value 272.
        Constants.ARIAL_B.drawString(canvas, UpgradeMenu.getInstance().player.getUpgradeLevelIndex() + "", xStart + (GGHandler.SMALL_ICON_GG.getFrameWidth(5)>>1), getPreferredHeight() >>1   , 272);
        
        
        // The name starts after the medal plus two margins; for example, padding 40 and medal
        // width 50 give 50 + 20 + 20 = 90.
        int xAxis  = GGHandler.SMALL_ICON_GG.getFrameWidth(5) + xStart + xStart;
        
        Constants.ARIAL_B.setColor(0x3A);
       
        paint.setColor(0xff000000);
        
        // The box begins a quarter padding left of the text and runs from the middle minus the
        // text height to the middle plus the text height. Its width is the text width plus two
        // paddings.
        GraphicsUtil.fillRoundRect(xAxis-(paddingNameX>>2), (getPreferredHeight() >>1) - Constants.ARIAL_B.getStringHeight(UpgradeMenu.getInstance().player.name),
                Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.name)+  paddingNameX+ paddingNameX,
                Constants.ARIAL_B.getStringHeight(UpgradeMenu.getInstance().player.name)<<1, canvas, paint);
        Constants.ARIAL_B.drawString(canvas, UpgradeMenu.getInstance().player.name, xAxis , getPreferredHeight()  >>1, 257);

        
        // Places frame 22 at the right side of the name box, half a padding in from its edge. With
        // padding 40, xAxis 90, name width 100 and icon width 30, the icon x is 100-30+60+90-10 =
        // 210, so it ends at 240 inside a box ending at 260.
        int xAxisBowl = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.name) - GGHandler.SMALL_ICON_GG.getFrameWidth(22) 
                + paddingNameX * 3 / 2 +xAxis - (paddingNameX>>2);
        GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 22, xAxisBowl , (getPreferredHeight() >>1) -(GGHandler.SMALL_ICON_GG.getFrameHeight(22)>>1), 0);
        
        
         // The batting block starts three quarters of a padding past the name box's right edge:
         // 100+80+20+90 = 290, against a box that ends at 260 in the example above.
         xAxisBowl = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.name)+paddingNameX+paddingNameX + xStart +xAxis ;
        //------------------------------------------- batting text ------------------------------------------
        paint.setColor(0xff000000);
        Constants.ARIAL_B.setColor(0x19);
        // The box width is the text width plus the width of frame 0 plus one padding. Frame 0 sits
        // at the box's left edge and the text follows it after a quarter padding.
        GraphicsUtil.fillRoundRectWithLarge(xAxisBowl, (getPreferredHeight() >> 1) - Constants.ARIAL_B.getStringHeight(UpgradeMenu.getInstance().player.getBattingSkills()+" / " + UpgradeMenu.getInstance().player.batStrength),
                Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.getBattingSkills() +" / " +UpgradeMenu.getInstance().player.batStrength)+GGHandler.SMALL_ICON_GG.getFrameWidth(0)+paddingNameX,
                Constants.ARIAL_B.getStringHeight(UpgradeMenu.getInstance().player.getBattingSkills() +" / " +UpgradeMenu.getInstance().player.batStrength)<<1, canvas, paint);
        
        GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 0, xAxisBowl, (getPreferredHeight() >>1)-(GGHandler.SMALL_ICON_GG.getFrameHeight(0)>>1), 0);
        
        Constants.ARIAL_B.drawString(canvas, UpgradeMenu.getInstance().player.getBattingSkills() +" / " +UpgradeMenu.getInstance().player.batStrength, xAxisBowl + (paddingNameX >> 2) + GGHandler.SMALL_ICON_GG.getFrameWidth(0), getPreferredHeight() >>1, 257);
        
        // Advances past the batting box (text + icon + padding) plus a further xStart gap, giving
        // the bowling block's left edge.
        xAxisBowl = xAxisBowl +paddingNameX+xStart + GGHandler.SMALL_ICON_GG.getFrameWidth(0)
                + Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.getBattingSkills() +" / " +UpgradeMenu.getInstance().player.batStrength);
        //------------------------------------------- bowling text ------------------------------------------
        paint.setColor(0xff000000);
        Constants.ARIAL_B.setColor(0x19);
        // Same layout as batting, using frame 2; the text pairs getBowlingSkills() with the
        // bowlingSkills field.
        GraphicsUtil.fillRoundRectWithLarge(xAxisBowl, (getPreferredHeight() >> 1) - Constants.ARIAL_B.getStringHeight(UpgradeMenu.getInstance().player.getBowlingSkills() +" / " +UpgradeMenu.getInstance().player.bowlingSkills),
                Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.getBowlingSkills() +" / " +UpgradeMenu.getInstance().player.bowlingSkills)+GGHandler.SMALL_ICON_GG.getFrameWidth(2)+paddingNameX,
                Constants.ARIAL_B.getStringHeight(UpgradeMenu.getInstance().player.getBowlingSkills() +" / " +UpgradeMenu.getInstance().player.bowlingSkills)<<1, canvas, paint);
        
GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 2, xAxisBowl, (getPreferredHeight() >>1)-(GGHandler.SMALL_ICON_GG.getFrameHeight(2)>>1), 0);
        Constants.ARIAL_B.drawString(canvas, UpgradeMenu.getInstance().player.getBowlingSkills() +" / " +UpgradeMenu.getInstance().player.bowlingSkills,(paddingNameX >> 2)+GGHandler.SMALL_ICON_GG.getFrameWidth(2)+ xAxisBowl,(getPreferredHeight() >>1), 257);
      

    }

    @Override
    public final void callpointerDragged() {

    }
    

    @Override
    public final void callpointerPressed(int pressedX, int pressedY) {

    }

    @Override
    public final void callpointerRealease(int releaseX, int releaseY) {
        
        
        // Rebuilds paint's xAxis in absolute coordinates by adding the control's x. The hit area
        // starts at the name text, not at the box edge a quarter padding to its left.
        int namePosX =x + ( paddingNameX >>1);        
        namePosX+= GGHandler.SMALL_ICON_GG.getFrameWidth(5) + (paddingNameX>>1);

        int namePosY =y;

        // The hit area is as wide as the name box and covers the full preferred height of the row.
        int nameWidth = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.name)+paddingNameX +paddingNameX;
        int nameHeight = getPreferredHeight();
        if (com.garlevel.worldofcricket.accessories.Util.isInRect(namePosX, namePosY, nameWidth, nameHeight, releaseX, releaseY)) {
         
            final TextView editTitle = new TextView(CricketGameActivity.instance);
            editTitle.setText(StringConstant.edit_player_name);
            LinearLayout layout = new LinearLayout(CricketGameActivity.instance);
            layout.setOrientation(LinearLayout.VERTICAL);
            final EditText editText = new EditText(CricketGameActivity.instance);
            // Long-press is disabled, and the whole text is selected on focus so that typing
            // replaces the old name.
            editText.setLongClickable(false);
            editText.setText(UpgradeMenu.getInstance().player.name);
            editText.setSelectAllOnFocus(true);

            editText.setSingleLine();
            // The editor action applies the name but does not close the dialog; returning false
            // leaves the action unconsumed.
            editText.setOnEditorActionListener(new OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    onOkClick(editText.getText().toString());
                    return false;
                }
            });
            // Names are limited to 13 characters.
            editText.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(13) });

            layout.addView(editTitle);
            layout.addView(editText);
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    CricketGameActivity.instance);
            builder.setView(layout);
            // The dialog cannot be cancelled, here or on the created dialog, so only the two
            // buttons close it.
            builder.setCancelable(false);
            builder.setNegativeButton(StringConstant.CANCEL,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Clearing the field lets a later release build a new dialog.
                            alertDialog=null;
                        }
                    });
            builder.setPositiveButton(StringConstant.OK,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // The field is cleared here even when onOkClick ignores a blank name,
                            // because that method only clears it after applying a name.
                            onOkClick(editText.getText().toString());
                            alertDialog=null;
                        }
                    });

            // While a dialog is held, releases build a Builder but show nothing, so only one
            // rename dialog opens at a time.
            if (alertDialog == null) {
                alertDialog = builder.create();

                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface arg0) {
                        // Focus is requested on show so that select-all-on-focus takes effect.
                        editText.requestFocus();
                    }
                });

                alertDialog.show();
            }
        }
    
    }

    // Applies the edited name to the player, the open menus and the current match, then saves.
    public void onOkClick(String name) {
        // Empty or whitespace-only input changes nothing, not even alertDialog. The untrimmed text
        // is stored, so any leading or trailing spaces are kept.
        if (name.trim() != null && name.trim().length() != 0) {
            UpgradeMenu.getInstance().player.name = name;
            // Team-list entries for the menu's country are matched to the upgrade player by
            // playerId, and every match is renamed.
            ArrayList teamList = PlayerManager.getInst().getTeamList(UpgradeMenu.getInstance().countryId);
            for (int index = 0; index < teamList.size(); index++) {
                Player player = (Player) teamList.get(index);
                if (player.playerId == UpgradeMenu.getInstance().player.playerId) {
                    player.name = name;

                    AllTeamUpgradeMenu upgradeMenu = AllTeamUpgradeMenu.getInstance();
                    // The row's cached name is updated only when a player is selected (id not -1)
                    // and the row at selectedPlayerIndex in the control with id 9 shows this
                    // player.
                    if (upgradeMenu.selectedPlayerId != -1
                            && ((AllPlayerUpgradeMenuPlayerCustomControl) ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                            9)).getChild(upgradeMenu.selectedPlayerIndex)).player.playerId == player.playerId) {
                        ((AllPlayerUpgradeMenuPlayerCustomControl) ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                                9)).getChild(upgradeMenu.selectedPlayerIndex)).name = name;
                    }

                    TeamChooseMenu teamChooseMenu = TeamChooseMenu.getInstance();
                    // Same update for TeamChooseMenu. Any exception is printed and the loop
                    // continues, so a failure here does not block the later updates or the save.
                    try {
                        if (teamChooseMenu.selectedPlayerId != -1
                                && ((TeamChooseUpgradeCustomControl) ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer,
                                9)).getChild(teamChooseMenu.selectedPlayerIndex)).player.playerId == player.playerId) {
                            ((TeamChooseUpgradeCustomControl) ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer,
                                    9)).getChild(teamChooseMenu.selectedPlayerIndex)).name = name;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The match copies are renamed only while a tour exists and its current match is in
            // the first inning.
            if (WorldOfCricketEngine.getInstance().currentTour != null
                    && !WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning()) {
                // When the current inning is batting, the player can only be among the other
                // inning's bowlers; otherwise the search runs over its batsmen. In both cases
                // matching is by playerId.
                if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                    ArrayList bowlers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
                            .getOtherInning().bowlers;
                    for (int index = 0; index < bowlers.size(); index++) {
                        if (((PlayingPlayer) bowlers.get(index)).playerId == UpgradeMenu.getInstance().player.playerId) {
                            ((PlayingPlayer) WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
                                    .getOtherInning().bowlers.get(index)).name = name;
                        }
                    }
                } else {
                    ArrayList batsman = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
                            .getOtherInning().batsman;
                    for (int index = 0; index < batsman.size(); index++) {
                        if (((PlayingPlayer) batsman.get(index)).playerId == UpgradeMenu.getInstance().player.playerId) {
                            ((PlayingPlayer) WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
                                    .getOtherInning().batsman.get(index)).name = name;
                        }
                    }
                }
            }
            // The data is saved once, after all in-memory copies are updated.
            PlayerManager.getInst().saveRms();
            alertDialog = null;
        }
    }

}
