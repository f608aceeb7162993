/*
 * Draws one row of the standings table. With id -1 it is a header row of fixed column labels. Any
 * other id gives a team row with the country name and its match, win, loss, tie and point counts.
 * The constructor copies six column rectangles and the team's figures, takes animation 3 or 4 from
 * the fixture group with layer 1 hidden, and fixes a drawing centre. paint renders the animation
 * there and writes each value into its rectangle, offset from that centre.
 */
package com.garlevel.worldofcricket.ui.standings;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.Team;

public final class StandingsMenuCustomCtrl extends CustomControl {

    public ENAnimation anim = null;
    public final int preferWidth;
    public final int id;
    public final int preferHeight;
    public String countryName;
    public int totalMatch;
    public int winMatch;
    public int loseMatch;
    public int tieMatch;
    public int totalPoints;
    /**
     * Private copies, so the caller can refill its shared arrays after construction; indices 0 and
     * 1 are offsets added to animX and animY, and 2 and 3 are passed on as the box size.
     */
    public final int[] countryNameRect = new int[4];
    public final int[] matchRect = new int[4];
    public final int[] winRect = new int[4];
    public final int[] loseRect = new int[4];
    public final int[] tieRect = new int[4];
    public final int[] pointsRect = new int[4];
    /**
     * Centre of the row, fixed at construction; later changes to x or y do not move the drawing.
     */
    public final int animX, animY;

    public StandingsMenuCustomCtrl(int id,int preferWidth, int preferHeight, int[] countryName, int[] match, int[] win, int[] lose, int[] tie, int[] points, Team team) {
        super(-1);
        this.borderColor = 0xffffffff;
        selectable = false;

        clipData = true;

        this.id=id;
        this.preferWidth = preferWidth;
        this.preferHeight = preferHeight;
        // Half the preferred size is added to the position; e.g. x 0 and width 300 give animX 150.
        animX = x + (this.preferWidth >> 1);
        animY = y + (this.preferHeight >> 1);
        // The loop runs over four elements, so every array passed in needs at least four.
        for (int i = 0; i < countryNameRect.length; i++) {
            this.countryNameRect[i] = countryName[i];
            this.matchRect[i] = match[i];
            this.winRect[i] = win[i];
            this.loseRect[i] = lose[i];
            this.tieRect[i] = tie[i];
            this.pointsRect[i] = points[i];
        }


        // id -1 is the title row, anything else is a team row
        if (id==-1) {
          
            anim = AnimHandler.FIXTURE_ANIM_GROUP.getAnimation(3);
            ((ENLayer) anim.layers.elementAt(1)).isVisible = false;
        } else {
            anim = AnimHandler.FIXTURE_ANIM_GROUP.getAnimation(4);
            ((ENLayer) anim.layers.elementAt(1)).isVisible = false;
            // A team row needs a non-null team; its figures are a snapshot taken when reset built
            // the row, not read again at paint time.
            this.countryName = PlayerManager.getCountryName(team.countryId);
            totalMatch = team.matchesPlayed;
            winMatch = team.matchesWon;
            loseMatch = team.matchesloss;
            tieMatch = team.matchesTied;
            totalPoints = team.points;

        }

    }

    /**
     * Pointer handlers are empty and the row is not selectable, so it ignores input.
     */
    @Override
    public void callpointerDragged() {

    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void callpointerPressed(int x, int y) {
	}


    @Override
    public void callpointerRealease(int x, int y) {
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
    public void paint(Canvas canvas, Paint paint) {
        // The animation is drawn first so that the text lands on top of it.
        anim.render(canvas, animX, animY, AnimHandler.FIXTURE_ANIM_GROUP, paint, true);
               // Both branches use the same colour and draw flag; only the strings differ, fixed
               // labels for the header and the team's values otherwise.
               if (id==-1) {
            Constants.ARIAL_B.setColor(24);
            Constants.ARIAL_B.drawPage(canvas, StringConstant.NAME, animX + countryNameRect[0], animY + countryNameRect[1], countryNameRect[2], countryNameRect[3], 272);
            Constants.ARIAL_B.drawPage(canvas, StringConstant.MATCH_M, animX + matchRect[0], animY + matchRect[1], matchRect[2], matchRect[3], 272);
            Constants.ARIAL_B.drawPage(canvas, StringConstant.MATCH_W, animX + winRect[0], animY + winRect[1], winRect[2], winRect[3], 272);
            Constants.ARIAL_B.drawPage(canvas, StringConstant.MATCH_L, animX + loseRect[0], animY + loseRect[1], loseRect[2], loseRect[3], 272);
            Constants.ARIAL_B.drawPage(canvas, StringConstant.MATCH_T, animX + tieRect[0], animY + tieRect[1], tieRect[2], tieRect[3], 272);
            Constants.ARIAL_B.drawPage(canvas, StringConstant.MATCH_POINTS, animX + pointsRect[0], animY + pointsRect[1], pointsRect[2], pointsRect[3], 272);
        } else {
            Constants.ARIAL_B.setColor(24);
            Constants.ARIAL_B.drawPage(canvas, countryName, animX + countryNameRect[0], animY + countryNameRect[1], countryNameRect[2], countryNameRect[3], 272);
            // Counts become text by concatenation with an empty string, so zero draws as "0".
            Constants.ARIAL_B.drawPage(canvas, totalMatch + "", animX + matchRect[0], animY + matchRect[1], matchRect[2], matchRect[3], 272);
            Constants.ARIAL_B.drawPage(canvas, winMatch + "", animX + winRect[0], animY + winRect[1], winRect[2], winRect[3], 272);
            Constants.ARIAL_B.drawPage(canvas, loseMatch + "", animX + loseRect[0], animY + loseRect[1], loseRect[2], loseRect[3], 272);
            Constants.ARIAL_B.drawPage(canvas, tieMatch + "", animX + tieRect[0], animY + tieRect[1], tieRect[2], tieRect[3], 272);
            Constants.ARIAL_B.drawPage(canvas, totalPoints + "", animX + pointsRect[0], animY + pointsRect[1], pointsRect[2], pointsRect[3], 272);
        }

    }
}
