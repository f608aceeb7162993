/*
 * Builds the standings screen, which has a pool panel, a header row and team rows for two pools.
 * reset picks which pool panel to show, then fills four scrollable containers of the shared
 * standings menu container. Containers 12 and 14 each get one header row. Containers 20 and 15 get
 * one sorted row per team, from pool_A_Teams and pool_B_Teams. Column rectangles are read into six
 * shared four-element arrays, first for the header layout and then for the team layout. Each row
 * control copies them, so refilling the arrays between steps does not disturb rows already built.
 */
package com.garlevel.worldofcricket.ui.standings;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.tour.Team;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Singleton: getInstance must run before reset so that the arrays and buttons exist.
 */
public final class StandingsMenu {

    public int tittleTotalWidth;
    public int tittleTotalHeight;
    /**
     * Six column rectangles of four ints each, refilled by getCollisionRect inside reset for the
     * header layout and again for the team layout.
     */
    public int[] countryName;
    public int[] match;
    public int[] win;
    public int[] lose;
    public int[] tie;
    public int[] points;
    /**
     * -1 means no pool is chosen yet, which makes the next setCurrent_Pool call apply visibility.
     */
    public int current_Pool;

    static {
        int[][] coordinates = new int[19][4];
    }

    public static StandingsMenu instance;

    public Button leftButton;
    public Button rightButton;

    /**
     * Lazily creates the single instance, starting with no pool chosen and six four-element
     * arrays.
     */
    public static StandingsMenu getInstance() {
        if (instance == null) {
            instance = new StandingsMenu();
            instance.current_Pool = -1;
            instance.countryName = new int[4];
            instance.match = new int[4];
            instance.win = new int[4];
            instance.lose = new int[4];
            instance.tie = new int[4];
            instance.points = new int[4];
            instance.leftButton = new Button();
            instance.rightButton = new Button();

        }
        return instance;
    }

    public void reset() {

        ((TextControl) Util.findControl(MenuHandler.getInstance().standingMenuContainer, 8)).setPallate(9);
        ((TextControl) Util.findControl(MenuHandler.getInstance().standingMenuContainer, 8)).selectionPallate = 9;
        ((TextControl) Util.findControl(MenuHandler.getInstance().standingMenuContainer, 8)).text = StringConstant.STANDINGS;
        // Clearing to -1 forces setCurrent_Pool to reapply visibility below, even when the same
        // pool as last time is chosen.
        current_Pool = -1;
        Control control = Util.findControl(MenuHandler.getInstance().standingMenuContainer, 9);

        // Tournament states 3 and 4 always open on pool 0 and hide control 9; any other state
        // shows control 9 and opens on the user's country's pool.
        if (Constants.CURRENT_TOURNAMENT_STATE == 3 || Constants.CURRENT_TOURNAMENT_STATE == 4) {
            setCurrent_Pool(0);
            control.visible = false;
        } else {
            control.visible = true;
            int userCountryId = TournamentDiseigner.getCurrentTournament().userCountryId;
            // An index of -1 means the user's country is not in pool_A_Teams, so pool 1 is shown;
            // any other index, e.g. 2, selects pool 0.
            if (TournamentDiseigner.getCurrentTournament().getPool_A_Team_Index(userCountryId) != -1) {
                setCurrent_Pool(0);
            } else {
                setCurrent_Pool(1);
            }

        }

        // Title row layout
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(3, 67, countryName);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(3, 68, match);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(3, 70, win);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(3, 71, lose);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(3, 72, tie);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(3, 73, points);
        // Both header rows get id -1, which the row control reads as a header, and a null team
        // because headers draw fixed labels.
        ScrollableContainer group_A = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().standingMenuContainer, 12);
        group_A.removeAll();
        group_A.addChildren(new StandingsMenuCustomCtrl(-1, tittleTotalWidth, tittleTotalHeight,
                countryName, match, win, lose, tie, points, null));
        ScrollableContainer group_B = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().standingMenuContainer, 14);
        group_B.removeAll();
        group_B.addChildren(new StandingsMenuCustomCtrl(-1, tittleTotalWidth, tittleTotalHeight,
                countryName, match, win, lose, tie, points, null));
        // Team row layout
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(4, 74, countryName);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(4, 75, match);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(4, 76, win);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(4, 77, lose);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(4, 78, tie);
        AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(4, 79, points);
        // From here the arrays hold team-row rectangles; the header controls built above keep
        // their own copies of the header values.
        ScrollableContainer group_C = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().standingMenuContainer, 20);
        group_C.removeAll();
        // Sorting copies orders the rows by Team's natural ordering without reordering the
        // tournament's own pool lists.
        ArrayList<Team> temp_pool_A_Teams = new ArrayList<Team>();
        ArrayList<Team> temp_pool_B_Teams = new ArrayList<Team>();
        temp_pool_A_Teams.addAll(TournamentDiseigner.getCurrentTournament().pool_A_Teams);
        temp_pool_B_Teams.addAll(TournamentDiseigner.getCurrentTournament().pool_B_Teams);
        Collections.sort(temp_pool_A_Teams);
        Collections.sort(temp_pool_B_Teams);
        for (int index = 0; index < temp_pool_A_Teams.size(); index++) {
            // Ids 1000 and 2000 only mark team rows; the row control tests for -1 alone.
            group_C.addChildren(new StandingsMenuCustomCtrl(1000, tittleTotalWidth, tittleTotalHeight,
                    countryName, match, win, lose, tie, points, temp_pool_A_Teams.get(index)));
        }
        // The same variable is reused for container 15, which receives the pool B rows.
        group_C = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().standingMenuContainer, 15);
        group_C.removeAll();
        for (int index = 0; index < temp_pool_B_Teams.size(); index++) {
            group_C.addChildren(new StandingsMenuCustomCtrl(2000, tittleTotalWidth, tittleTotalHeight,
                    countryName, match, win, lose, tie, points, temp_pool_B_Teams.get(index)));
        }

        Util.reallignContainer(MenuHandler.getInstance().standingMenuContainer);
        Util.reallignContainer(MenuHandler.getInstance().standingMenuContainer);
    }

    /**
     * Returns early when the pool is unchanged. Value 0 shows control 11 and hides 13, and 1 does
     * the reverse. Any other value is only stored, with no visibility change.
     */
    public void setCurrent_Pool(int current_Pool) {
        if (this.current_Pool == current_Pool) {
            this.current_Pool = current_Pool;
            return;
        }
        switch (current_Pool) {
            case 0:
                Util.findControl(MenuHandler.getInstance().standingMenuContainer, 11).visible = true;
                Util.findControl(MenuHandler.getInstance().standingMenuContainer, 13).visible = false;
                break;
            case 1:
                Util.findControl(MenuHandler.getInstance().standingMenuContainer, 11).visible = false;
                Util.findControl(MenuHandler.getInstance().standingMenuContainer, 13).visible = true;

        }
        this.current_Pool = current_Pool;
    }
}
