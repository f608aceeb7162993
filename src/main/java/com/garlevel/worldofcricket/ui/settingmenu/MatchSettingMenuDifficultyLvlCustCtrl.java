/*
 * Draws one difficulty option button for the match settings menu as a labelled double rectangle.
 * The button is highlighted when the control is selected, or when its stored index equals the
 * difficulty level saved in the active settings. Those settings come from the current tournament
 * in play mode 1 and from the quick play settings otherwise. reset must run first to set the index
 * and label, and preferWidth, preferHeight and offset are assigned from outside.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

public final class MatchSettingMenuDifficultyLvlCustCtrl extends CustomControl {

    /**
     * These are assigned by the owner of the control. The constructor leaves them at zero, so the
     * button has no size until they are set.
     */
    public int preferWidth, preferHeight;
    public int offset;

    public MatchSettingMenuDifficultyLvlCustCtrl(int identifier) {
        super(identifier);

    }

    @Override
    public int getPreferredWidth() {
        return preferWidth;
    }

    @Override
    public int getPreferredHeight() {
        return preferHeight;

    }

    @Override
    public void callpointerPressed(int pointXPosition, int pointYPosition) {

    }

    @Override
    public void callpointerDragged() {

    }

    @Override
    public void callpointerRealease(int pointXPosition, int pointYPosition) {

    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {

        // play mode 1 is the tournament, anything else uses the quick play settings
        int difficultyIndex = Constants.CURRENT_PLAY_MODE_STATE == 1
                ? TournamentDiseigner.getCurrentTournament().matchSettingInformation.difficultylevel
                : MatchSettingMenu.getQuickPlayMatchSettingInformation().difficultylevel;
        // The field needs this. because the local difficultyIndex shadows it. Without it the local
        // would be compared with itself and every button would be highlighted.
        if (selected || this.difficultyIndex == difficultyIndex) {

            GraphicsUtil.fillDoubleRectWithText(difficultyString,
                    Constants.ARIAL_B, 5, 0, 0, preferWidth,
                    preferHeight, offset, Constants.yellowDarkColor,
                    Constants.yellowLightColor, canvas, paint);

        } else {

            GraphicsUtil.fillDoubleRectWithText(difficultyString,
                    Constants.ARIAL_B, 6, 0, 0, preferWidth,
                    preferHeight, offset, Constants.blueDarkColor,
                    Constants.blueLightColor, canvas, paint);

        }
    }

    public int difficultyIndex;
    public String difficultyString;

    /**
     * Stores the index used for highlighting and picks the label from identifier. Any identifier
     * outside 209 to 211 leaves difficultyString as it was, which is null if it was never set.
     */
    public void reset(int index) {
        difficultyIndex = index;
        switch (identifier) {

            // easy
            case 209:
                difficultyString = StringConstant.DIFFICULTY_LEVEL_EASY;
                break;
            // medium
            case 210:
                difficultyString = StringConstant.DIFFICULTY_LEVEL_MEDIUM;
                break;
            // hard
            case 211:
                difficultyString = StringConstant.DIFFICULTY_LEVEL_HARD;
                break;

        }
    }

}
