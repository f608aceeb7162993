/*
 * Runs the tournament match screen. It builds a scaled widget tree from a menu layout file and
 * fills it with the upcoming match or the final, the overs and difficulty choices and the cup
 * name. It turns control releases into setting changes or canvas state switches. Callers share one
 * instance through getInstance, and the widget tree is held on MenuHandler, so load must run
 * before reset, paint or input handling, and unload drops the tree. currentState picks between the
 * plain screen and the overs-unlock popup, and paint and every pointer method follow it; locked
 * overs go through a yes/no dialog that checks and deducts wallet coins.
 */
package com.garlevel.worldofcricket.ui.worldcupmatch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.confirmunlock.OversUnlockPopupMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenuDifficultyLvlCustCtrl;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenuOversCustCtrl;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.util.Locale;

/**
 * Menu for one tournament match screen; it keeps only a little state of its own, and every control
 * it touches is looked up by numeric id in the container held by MenuHandler.
 */
public class WorldCupMatchScreenMenu implements MenuInterface {

    /**
     * Shared instance, created lazily by getInstance and then reused for every later call.
     */
    private static WorldCupMatchScreenMenu instance;
    /**
     * Holds WORLDCUP_MATCH_SCREEN_STATE or OVERS_UNLOCK_STATE; reset puts it back to the screen
     * state, and setCurrentState switches it from outside.
     */
    private int currentState;
    /**
     * Starts true and is set to false at the end of every reset.
     */
    private boolean isSaved = true;
    public static final int WORLDCUP_MATCH_SCREEN_STATE = 0;
    public static final int OVERS_UNLOCK_STATE = 1;
    /**
     * Set by paint and cleared by reset, so OnNextPressed does nothing until the screen has been
     * drawn at least once since the last reset.
     */
    boolean isPainting = false;
    
    public static final int MATCH_TEAM_INFO_IDENTIFER = 1303;
    public static final int STANDING_BUTTON_IDENTIFER = 1301;
    public static final int PLAY_BUTTON_IDENTIFER = 1304;
    public static final int FIXTURES_BUTTON_IDENTIFER = 1302;
    /**
     * Control ids inside the layout file, used with Util.findControl and matched against event
     * sources in the event handler.
     */
    public static final int MATCH_TEMA_INFO_ID = 39;
    public static final int STANDING_BUTTON_ID = 45;
    public static final int FIXTURES_BUTTON_ID = 46;
    public static final int PLAY_BUTTON_ID = 49;
    String dayDate = null;
    String location = null;

    private WorldCupMatchScreenMenu() {

    }

    /**
     * Creates the instance on the first call, and every call after that returns the same object.
     */
    public static WorldCupMatchScreenMenu getInstance() {
        if (instance == null) {
            instance = new WorldCupMatchScreenMenu();
        }
        return instance;
    }

    @Override
    public void update() {

        // Only ever writes true back into a flag that is already true, so update changes no state.
        if (isSaved) {
            isSaved = true;
        }
    }

    @Override
    public void paint(Canvas g, Paint p) {
        isPainting = true;
        switch (currentState) {

            case WORLDCUP_MATCH_SCREEN_STATE:
                // Both states draw the same background and container first, so the popup state
                // shows the screen behind a dark layer instead of a blank backdrop.
                GraphicsUtil.drawBitmap(g, Constants.MENU_BG.getImage(), Constants.SCREEN_WIDTH >> 1,
                        Constants.SCREEN_HEIGHT >> 1, 80, p);
                MenuHandler.getInstance().getWorldCupMatchScreenContainer().paintUI(g, p);
                break;

            case OVERS_UNLOCK_STATE:
                GraphicsUtil.drawBitmap(g, Constants.MENU_BG.getImage(), Constants.SCREEN_WIDTH >> 1,
                        Constants.SCREEN_HEIGHT >> 1, 80, p);
                MenuHandler.getInstance().getWorldCupMatchScreenContainer().paintUI(g, p);
                // Drawn after the container and before the popup, so it darkens only the screen
                // behind the popup and not the popup itself.
                GraphicsUtil.fillRect(0.0f, 0.0f, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 180, Color.BLACK, g, p);
                OversUnlockPopupMenu.getInstance().paint(g, p);
                break;
        }
    }

    @Override
    public void pointerPressed(int x, int y) {

        switch (currentState) {
            case WORLDCUP_MATCH_SCREEN_STATE:
                MenuHandler.getInstance().getWorldCupMatchScreenContainer().pointerPressed(x, y);
                break;

            case OVERS_UNLOCK_STATE:
                OversUnlockPopupMenu.getInstance().pointerPressed(x, y);
                break;
        }

    }

    @Override
    public void pointerDragged(int x, int y) {

        switch (currentState) {
            case WORLDCUP_MATCH_SCREEN_STATE:
                MenuHandler.getInstance().getWorldCupMatchScreenContainer().pointerDragged(x, y);
                break;

            case OVERS_UNLOCK_STATE:
                OversUnlockPopupMenu.getInstance().pointerDragged(x, y);
                break;
        }

    }

    @Override
    public void pointerReleased(int x, int y) {

        switch (currentState) {
            case WORLDCUP_MATCH_SCREEN_STATE:
                MenuHandler.getInstance().getWorldCupMatchScreenContainer().pointerReleased(x, y);
                break;

            case OVERS_UNLOCK_STATE:
                OversUnlockPopupMenu.getInstance().pointerReleased(x, y);
                break;
        }
    }

    @Override
    public void load() {
        loadContainer();

        // Set background of the tournament heading
        Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                37).setBgType(2);
        Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                37).setBgColor(
                        Constants.blueDarkColor);
        Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                37).setAdditionalHeight(
                        Util.getScaleValue(30, Constants.yScale));
        ((WorldCupMatchScreenCustomControl) Util.findControl(
                MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                        STANDING_BUTTON_ID)).load();
        ((WorldCupMatchScreenCustomControl) Util.findControl(
                MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                        FIXTURES_BUTTON_ID)).load();
        ((WorldCupMatchScreenCustomControl) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                PLAY_BUTTON_ID)).load();

        // Extra height and width are both scaled with yScale, so control 44 grows by the same
        // amount on both axes (for example 30 scaled by a yScale of 0.5 gives 15 each way).
        Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                44).setAdditionalHeight(
                        Util.getScaleValue(30, Constants.yScale));
        Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                44).setAdditionalWidth(
                        Util.getScaleValue(30, Constants.yScale));

        Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                19).setAdditionalHeight(
                        Util.getScaleValue(25, Constants.yScale));
        Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                20).setTopInBound(
                        Util.getScaleValue(10, Constants.yScale));

        // Control 1 is the outer block whose right edge and top are reported by getSponsorButtonX
        // and getSponsorButtonY.
        Container cont1 = (Container) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                1);

        // The "lres" and "mres" resource directories get a width weight of 98 and any other
        // directory gets 80, so that block takes up more of the width on those two sets.
        if (Resources.getResDirectory().equalsIgnoreCase("lres") || Resources.getResDirectory().equalsIgnoreCase("mres")) {
            cont1.setWidthWeight(98);
        } else {
            cont1.setWidthWeight(80);
        }

        Container cont = (Container) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                19);

        // Control 19 was already given the same extra height above; it is cast to Container here
        // so its Y size setting can be changed as well.
        cont.setAdditionalHeight(Util.getScaleValue(25, Constants.yScale));
        cont.setSizeSettingY(2);

        // Runs after all the size and inset changes above, so the layout is worked out again with
        // the new weights and extra sizes.
        Util.reallignContainer(
                MenuHandler.getInstance().getWorldCupMatchScreenContainer());
    }

    private void loadContainer() {
        // Registers one font and four images in ResourceManager slots 0 to 3 before parsing the
        // layout file; any exception is printed and swallowed, so MenuHandler may then hold no
        // container.
        try {
            ResourceManager.getInstance().setFontResource(0,
                    Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0,
                    Constants.BUTTON_BG.getImage());//BUTTON_BG
            ResourceManager.getInstance().setImageResource(1,
                    Constants.BUTTON_BG_SELECTION.getImage());
            ResourceManager.getInstance().setImageResource(2,
                    Constants.BACK.getImage()); // back_Button
            ResourceManager.getInstance().setImageResource(3,
                    Constants.NEXT.getImage()); // next_Button
            // The layout is read from "/worldCupMatchScreen.menuex" and loaded with a 1280 by 800
            // reference size and the real screen size, so the design is scaled to the device.
            ScrollableContainer container = (ScrollableContainer)Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.getInstance(), "/worldCupMatchScreen"
                    + ".menuex"), 1280, 800,
                    Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
            MenuHandler.getInstance().setWorldCupMatchScreenContainer(container);
            // One listener handles every event from the container; it acts only on event id 4 and
            // switches on the id of the control that raised it.
            MenuHandler.getInstance().getWorldCupMatchScreenContainer().setEventManager(new EventManager() {
                @Override
                public void event(Event event) {
                   
                    int eventId = event.getEventId();
                    // 4: control released
                    if (eventId == 4) {
                        int controlId = event.getSource().getId();
                        switch (controlId) {
                            // Controls 13 to 18 are the six overs choices for indices 0 to 5; an
                            // unlocked choice becomes the tournament's overs index, and a locked
                            // one opens the unlock dialog for that index.
                            case 13:
                            	if (Constants.getIsOverUnlockedToPlay(0)) {
                            		SoundManager.getInstance().playSound(17);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
											.setMatchOversIndex(0);
								}
                            	else
								{
									// replaceAll treats "4000" as a pattern, but it has no special
									// characters, so each "4000" in the prompt becomes that
									// index's coin cost; a cost of 500 would give text reading
									// "500" where "4000" stood.
									getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]),0);
								}
                                break;
                            case 14:
								if (Constants.getIsOverUnlockedToPlay(1)) {
									SoundManager.getInstance().playSound(17);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
											.setMatchOversIndex(1);
								}
								else
								{
									getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]),1);
								}
                                break;
                            case 15:
								if (Constants.getIsOverUnlockedToPlay(2)) {
									SoundManager.getInstance().playSound(17);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
											.setMatchOversIndex(2);
								}
								else
								{
									getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]),2);
								}
                                break;
                            case 16:
								if (Constants.getIsOverUnlockedToPlay(3)) {
									SoundManager.getInstance().playSound(17);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
											.setMatchOversIndex(3);
								}
								else
								{
									getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]),3);
								}
                                break;
                            case 17:
								if (Constants.getIsOverUnlockedToPlay(4)) {
									SoundManager.getInstance().playSound(17);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
											.setMatchOversIndex(4);
								}
								else
								{
									getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]),4);
								}
                                break;
                            case 18:
								if (Constants.getIsOverUnlockedToPlay(5)) {
									SoundManager.getInstance().playSound(17);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
											.setMatchOversIndex(5);
								}
								else
								{
									getAlerDialog(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]),5);
								}
                                break;
                            // Controls 22, 23 and 24 set difficulty levels 0, 1 and 2 without any
                            // unlock check.
                            case 22:
                                SoundManager.getInstance().playSound(17);
                                TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
                                        .setDifficultylevel(0);
                                break;
                            case 23:
                                SoundManager.getInstance().playSound(17);
                                TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
                                        .setDifficultylevel(1);
                                break;
                            case 24:
                                SoundManager.getInstance().playSound(17);
                                TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
                                        .setDifficultylevel(2);
                                break;

                            // The standings and fixtures buttons only play the click sound and
                            // switch the canvas to states 16 and 8.
                            case STANDING_BUTTON_ID:
                                SoundManager.getInstance().playSound(17);
                                WorldOfCricketCanvas.setWorldOfCricketCanvasState(16);

                                break;
                            case FIXTURES_BUTTON_ID:
                                SoundManager.getInstance().playSound(17);
                                WorldOfCricketCanvas.setWorldOfCricketCanvasState(8);

                                break;
                            // Control 47 does the same as the device back key, so it follows the
                            // current state through OnBackPressed.
                            case 47:
                                SoundManager.getInstance().playSound(17);
                                OnBackPressed();
                                break;

                            // Control 48 starts the match through OnNextPressed, which does
                            // nothing before a paint or once the tournament is complete; reset
                            // hides this control when the tournament is complete.
                            case 48:
                                SoundManager.getInstance().playSound(17);
                                OnNextPressed();
                                break;

                        }
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void unload() {
        MenuHandler.getInstance().setWorldCupMatchScreenContainer(null);
    }

    @Override
    public void reset() {
        isPainting = false;
        Log.v("DevLog", "World match screen reset called ");
        MatchSchedule schedule = null;
        int winnerId = -1;
        boolean isCompleated = TournamentDiseigner.getCurrentTournament().isComplete();
        if (!isCompleated) {
            // Completion is read again after fetching the current match, so the final-match branch
            // below applies if the tournament reports complete at that point.
            schedule = TournamentDiseigner.getCurrentTournament().getCurrentMatchScheDule();
            isCompleated = TournamentDiseigner.getCurrentTournament().isComplete();
        }
        
        // A complete tournament shows the match found through getKnockOutMatchIndex(48) in place
        // of a current match.
        if(isCompleated){
            schedule =  TournamentDiseigner.getCurrentTournament().getMatchofIndex(
                            TournamentDiseigner.getCurrentTournament().getKnockOutMatchIndex(48));
        }
        if (isCompleated) {
            // Any exception while hiding control 48 is ignored; skipping it in the parent's wrap
            // size means the hidden control takes no space when the layout is realigned.
            try{
            Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                    48).setVisible(false);
            Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                    48).setSkipParentWrapSizeCalc(true);
            }catch(Exception e){
                
            }
            // The winner is read from the last entry of the match schedule; for a schedule of 10
            // matches that is index 9.
            MatchSchedule matchSchedule = (MatchSchedule) TournamentDiseigner.getCurrentTournament().getMatch_Sedule().get(TournamentDiseigner.getCurrentTournament().getTotalMatches()-1);
            int wonTeamId = matchSchedule.getWonTeamID();
            winnerId = wonTeamId;
            WorldCupMatchVsTeamInfoCustomControl matchTeamInfoCustomControl = ((WorldCupMatchVsTeamInfoCustomControl) Util.findControl(
                    MenuHandler.getInstance().getWorldCupMatchScreenContainer(), WorldCupMatchScreenMenu.MATCH_TEMA_INFO_ID));
            // Passing the winner as both teams makes the team info control show only the champion.
            matchTeamInfoCustomControl.reset(wonTeamId, wonTeamId);
        } else {
            Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                    48).setVisible(true);
            Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                    48).setSkipParentWrapSizeCalc(false);

            WorldCupMatchVsTeamInfoCustomControl matchTeamInfoCustomControl = ((WorldCupMatchVsTeamInfoCustomControl) Util.findControl(
                    MenuHandler.getInstance().getWorldCupMatchScreenContainer(), WorldCupMatchScreenMenu.MATCH_TEMA_INFO_ID));
            // The not-complete branch relies on schedule holding the current match, because its
            // user and opponent team ids fill the team info control.
            matchTeamInfoCustomControl.reset(schedule.getUserTeamId(), schedule.getOpponentTeamID());
        }

        // Every branch above leaves schedule set, and its title is stored globally and shown in
        // control 38.
        Constants.CURRENT_MATCH_TITLE = schedule.getMatchtittle();
        
        // Both branches give controls 6 and 38 the same fonts and palettes; completion decides the
        // heading text and whether the two labels are visible, so both are hidden once the
        // tournament is complete.
        if (isCompleated) {
            TextControl matchTypeName = (TextControl) Util
                    .findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 6);
            matchTypeName.setFont(Constants.ARIAL_N);
            matchTypeName.setText(StringConstant.FINAL);
            matchTypeName.setPallate(25);
            matchTypeName.setSelectionPallate(25);
            matchTypeName.setVisible(false);
            TextControl matchNumber = (TextControl) Util
                    .findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 38);
            matchNumber.setFont(Constants.ARIAL_B);
            matchNumber.setText(Constants.CURRENT_MATCH_TITLE);
            matchNumber.setPallate(25);
            matchNumber.setSelectionPallate(25);
            matchNumber.setVisible(false);
        } else {
        	 TextControl matchTypeName = (TextControl) Util
                     .findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 6);
             matchTypeName.setFont(Constants.ARIAL_N);
             matchTypeName.setText(StringConstant.UPCOMING_MATCH);
             matchTypeName.setPallate(25);
             matchTypeName.setSelectionPallate(25);
             matchTypeName.setVisible(true);
             TextControl matchNumber = (TextControl) Util
                     .findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 38);
             matchNumber.setFont(Constants.ARIAL_B);
             matchNumber.setText(Constants.CURRENT_MATCH_TITLE);
             matchNumber.setPallate(25);
             matchNumber.setSelectionPallate(25);
             matchNumber.setVisible(true);
        }

        // The date and location labels show the chosen match's time and place in both cases.
        TextControl tourDate = (TextControl) Util
                .findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 42);
        tourDate.setFont(Constants.ARIAL_N);
        tourDate.setText(schedule.getMatchTime());
        tourDate.setPallate(25);
        tourDate.setSelectionPallate(25);

        TextControl tourLocation = (TextControl) Util
                .findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 43);
        tourLocation.setFont(Constants.ARIAL_N);
        tourLocation.setText(schedule.getMatchLoc());
        tourLocation.setPallate(25);
        tourLocation.setSelectionPallate(25);

        // Controls 11 and 20 are set here with ARIAL_N and palette 25 and then again further down;
        // the later ARIAL_B and palette 6 win, while the selection palette stays at 25.
        TextControl oversSettingControl = (TextControl) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                11);
        oversSettingControl.setFont(Constants.ARIAL_N);
        oversSettingControl.setText(StringConstant.MATCH_SETTING_OVERS_TITLE);
        oversSettingControl.setPallate(25);
        oversSettingControl.setSelectionPallate(25);
        
        TextControl levelSettingControl = (TextControl) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                20);
        levelSettingControl.setFont(Constants.ARIAL_N);
        levelSettingControl.setText(StringConstant.MATCH_SETTING_DIFFICULTY_TITLE);
        levelSettingControl.setPallate(25);
        levelSettingControl.setSelectionPallate(25);

        TextControl tournmantHeading = (TextControl) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                37);
        tournmantHeading.setFont(Constants.ARIAL_B);
        // The cup name is picked by CURRENT_TOURNAMENT_STATE and uppercased with Locale.US, so the
        // heading does not change with the device language.
        tournmantHeading.setText(TournamentDiseigner.getTournamentCups()[Constants.CURRENT_TOURNAMENT_STATE].toUpperCase(Locale.US));
        tournmantHeading.setPallate(0);
        tournmantHeading.setSelectionPallate(0);

        // Difficulty container 21 ends up with two choices reset to levels 0 and 2. With three
        // children they are reset to 0, 1 and 2 and the middle one is then removed. On later
        // resets the size is 2, so child 0 gets 0 and child 1 gets 2, which gives the same result.
        Container cont = (Container) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                21);
        for (int index = 0; index < cont.getSize(); index++) {
            MatchSettingMenuDifficultyLvlCustCtrl ctrl = (MatchSettingMenuDifficultyLvlCustCtrl) cont.getChild(index);
            if (cont.getSize() < 3) {
                if (index > 0) {
                    ctrl.reset(2);
                } else {
                    ctrl.reset(index);
                }
            } else {
                ctrl.reset(index);
            }
        }
        // Removal happens after the loop, so the loop's indices and sizes are not changed while it
        // is running.
        if (cont.getSize() >= 3) {
            MatchSettingMenuDifficultyLvlCustCtrl ctrl = (MatchSettingMenuDifficultyLvlCustCtrl) cont.getChild(1);
            cont.removeChildren(ctrl);
        }
        
        // Each overs control gets its index, its overs value from the match settings and its
        // current unlock flag; resetoversData repeats this same loop.
        Container oversContainer = (Container)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 12);
        for (int i = 0; i < oversContainer.getSize(); i++) {
            MatchSettingMenuOversCustCtrl ctrl = (MatchSettingMenuOversCustCtrl) oversContainer.getChild(i);
            ctrl.reset(i, TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getOversByIndex(i),
					Constants.getIsOverUnlockedToPlay(i));
        }

        ((TextControl) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 11)).setText(StringConstant.MATCH_SETTING_OVERS_TITLE);
        ((TextControl) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 11)).setFont(Constants.ARIAL_B);
        ((TextControl) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 11)).setPallate(6);
        
        // Difficulty
        ((TextControl) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 20)).setText(StringConstant.MATCH_SETTING_DIFFICULTY_TITLE);
        ((TextControl) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 20)).setFont(Constants.ARIAL_B);
        ((TextControl) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 20)).setPallate(6);
        
        // Realigns after the labels and children have changed, so the new text sizes and the
        // removed difficulty choice are taken into account.
        Util.reallignContainer(
                MenuHandler.getInstance().getWorldCupMatchScreenContainer());
        isSaved = false;
        // The popup is reset and the state forced back to the screen, so a reset never leaves the
        // popup open.
        OversUnlockPopupMenu.getInstance().reset();
        currentState = WORLDCUP_MATCH_SCREEN_STATE;
        
        // The isResultShown flag for this tournament is set and saved before switching, so the
        // result screen is triggered at most once per tournament slot.
        if (isCompleated && !TournamentDiseigner.getIsResultShown()[Constants.CURRENT_TOURNAMENT_STATE]) {
            TournamentDiseigner.getIsResultShown()[Constants.CURRENT_TOURNAMENT_STATE] = true;
            TournamentDiseigner.saveResult();
            boolean userwon = false;

            if (TournamentDiseigner.getCurrentTournament().getUserCountryId() == winnerId) {
                userwon = true;
            } else {
                userwon = false;
            }
            // The win flag compares the user's country id with the last match's winner, and it is
            // passed to the result menu before the canvas switches to state 25.
            TournamentWinLooseMenu.getInstance().setWon(userwon, winnerId);
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(25);
        }
        
        
        
    }

    @Override
    public void paintCustomControl(Canvas g, int x, int y, int width, int height, int color, int fontColor, Paint p) {
    }

    @Override
    public void OnBackPressed() {
        switch (currentState) {

            case WORLDCUP_MATCH_SCREEN_STATE:
                WorldOfCricketCanvas
                        .setWorldOfCricketCanvasState(18);
                break;
            case OVERS_UNLOCK_STATE:
                OversUnlockPopupMenu.getInstance().OnBackPressed();
                break;
        }

    }

    /**
     * Copies the chosen settings into the global match constants and switches the canvas to state
     * 10, but only after a paint since the last reset and only while the tournament is not
     * complete.
     */
    public void OnNextPressed() {
    	if(!isPainting)
    		return;
        if (!TournamentDiseigner.getCurrentTournament().isComplete()) {
            // The match count is always set to 1 here.
            Constants.CURRENT_MATCH_COUNT = 1;
            Constants.CURRENT_MATCH_DIFFICULTY = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getDifficultylevel();
            // Total balls is the overs for the selected index times six; a 5-over setting gives 30
            // balls.
            Constants.TOTAL_BALLS = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getOversByIndex(
            		TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getMatchOverCountIndex())*6;
            Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().getUserCountryId();
            // The engine's current tour is cleared before the canvas switch.
            WorldOfCricketEngine.getInstance().setCurrentTour(null);
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(10);
        }
    }

    public int getCurrentState() {
        return currentState;
    }
    /**
     * Refreshes every overs control from the match settings and the unlock flags, so a choice
     * unlocked through the dialog or the popup shows as unlocked straight away.
     */
    private void resetoversData(){
    	Container cont = (Container)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 12);
        for (int i = 0; i < cont.getSize(); i++) {
            MatchSettingMenuOversCustCtrl ctrl = (MatchSettingMenuOversCustCtrl) cont.getChild(i);
            ctrl.reset(i, TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getOversByIndex(i),
					Constants.getIsOverUnlockedToPlay(i));
        }
    }
    /**
     * Moving back to the screen state also refreshes the overs controls, so unlocks made while the
     * popup was open show up.
     */
    public void setCurrentState(int currentState) {
        this.currentState = currentState;
        if (currentState == WORLDCUP_MATCH_SCREEN_STATE) {
        	resetoversData();
        }

    }

    /**
     * Screen X of the right edge of control 1: its actual X plus its width, for example 100 plus
     * 300 gives 400.
     */
    public int getSponsorButtonX() {
        Control cont1 = Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                1);
        int sponsorButtonX = Util.getActualX(cont1) + cont1.getWidth();
        return sponsorButtonX;

    }

    /**
     * Screen Y of the top of control 1, found the same way as the X value.
     */
    public int getSponsorButtonY() {
        Control cont = Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),
                1);
        int sponsorButtonY = Util.getActualY(cont);
        return sponsorButtonY;
    }
    /**
     * Builds and shows a yes/no dialog for unlocking the overs choice at index and returns the
     * dialog, which is already on screen; the wallet check and coin deduction happen only when the
     * positive button is pressed.
     */
    public AlertDialog getAlerDialog(String dialogText, final int index)
	{
		AlertDialog unlockDialog = new AlertDialog.Builder(CricketGameActivity.getInstance())
				.setTitle(StringConstant.CONFIRM_UNLCOK_TITLE)
				.setMessage(dialogText)
				.setPositiveButton(StringConstant.YES, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						// If the wallet holds less than the cost, the current canvas state is
						// stored on InAppPurchaseMenu and the canvas switches to state 21, with
						// nothing unlocked or deducted.
						int coinsOwnedByUser = Wallet.getInstance().getTotalCoins();
						if((coinsOwnedByUser)<MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index])
						{
							InAppPurchaseMenu.getInstance().setPreviousState(WorldOfCricketCanvas.getWorldOfCricketCanvasState());
							WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
							return;
						}
						// Each case checks the balance again, deducts that index's cost, selects
						// the index as the overs setting, marks it unlocked and refreshes the
						// overs controls; a balance of 600 against a cost of 500 leaves 100.
						switch (index) {
							case 0:

								if(Wallet.getInstance().getTotalCoins()>=MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0])
								{
									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
											.setMatchOversIndex(0);
									Constants.setOverUnLockAtIndex(0,true);
									resetoversData();
								}
								break;
							case 1:

								if(Wallet.getInstance().getTotalCoins()>=MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1])
								{
									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
											.setMatchOversIndex(1);
									Constants.setOverUnLockAtIndex(1,true);
									resetoversData();
								}
								break;
							case 2:
								if(Wallet.getInstance().getTotalCoins()>=MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2])
								{
									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
											.setMatchOversIndex(2);
									Constants.setOverUnLockAtIndex(2,true);
									resetoversData();
								}
								break;
							case 3:

								if(Wallet.getInstance().getTotalCoins()>=MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3])
								{
									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
											.setMatchOversIndex(3);
									Constants.setOverUnLockAtIndex(3,true);
									resetoversData();
								}
								break;
							case 4:
								if(Wallet.getInstance().getTotalCoins()>=MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4])
								{
									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
											.setMatchOversIndex(4);
									Constants.setOverUnLockAtIndex(4,true);
									resetoversData();
								}
								break;
							case 5:
								if(Wallet.getInstance().getTotalCoins()>=MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5])
								{
									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
											.setMatchOversIndex(5);
									Constants.setOverUnLockAtIndex(5,true);
									resetoversData();
								}
								break;
						}

					}
				}).setNegativeButton(StringConstant.NO, new DialogInterface.OnClickListener() {
					// The negative button only closes the dialog, leaving the coins, the unlock
					// flags and the overs selection unchanged.
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				}).show();

		return unlockDialog;
	}
}
