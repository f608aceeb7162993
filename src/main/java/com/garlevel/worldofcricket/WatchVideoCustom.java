/*
 * Draws and sizes the custom widgets of many game menus through one control class, with classId
 * choosing the menu and the id or identifier fields choosing the element inside it.
 * getPreferredWidth and getPreferredHeight return a size for each classId and identifier pair, and
 * paint uses those sizes to centre frames, text and animations. Nearly all state lives in the
 * menus' getInstance() singletons: flags, animations, counters and selections. Several paint
 * branches also act on input. When a press flag set elsewhere is found, the button is drawn 1.1
 * times larger for one frame, the action runs, and the flag is cleared so the action happens once
 * per press.
 */
package com.garlevel.worldofcricket;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.AppOnAds1;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.garlevel.worldofcricket.ui.chatmenu.ChatMenu;
import com.garlevel.worldofcricket.ui.fixture.FixtureMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen;
import com.garlevel.worldofcricket.ui.playerprofile.LobbyInputDialog;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.InningResultMenu;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesVictoryMenu;
import com.garlevel.worldofcricket.ui.singleteamselection.SingleTeamSelection;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.wallet.Wallet;
import com.safedk.android.utils.Logger;


public final class WatchVideoCustom extends CustomControl {

    /**
     * Element key that every paint branch switches on. It hides the id inherited from the
     * superclass, which the code reaches separately as super.id. For classIds 1 and 8 this field
     * also serves as the control's width. For classId 17, getPreferredWidth overwrites it with 85%
     * of the parent's width.
     */
    public int id;
    /**
     * Picks the sizing branch in getPreferredWidth and getPreferredHeight, and for classIds 1, 8
     * and 17 it is the height itself. The constructor passes its identifier argument to the
     * superclass only, so this field starts at 0 and must be assigned by the code that builds the
     * control before any size depends on it.
     */
    public int identifier;

    // Selects which kind of menu control this instance paints and sizes itself as.
    public final int classId;

    /**
     * Stores classId once; it is final, so a control never changes which menu it draws for. Every
     * overridden method below branches on it first.
     */
    public WatchVideoCustom(int identifier, int classId) {
        super(identifier);
        this.classId = classId;
    }

    private final void callpointerDraggedWatchVideoCustom() {}

    private final void callpointerDraggedRewardsButton() {}

    private final void callpointerDraggedPlayerSelectionFlagCustomControl() {}

    private final void callpointerDraggedChallengeMenuGenericCustomControl() {}

    private final void callpointerDraggedChatMenuCustomControl() {}

    private final void callpointerDraggedFixtureMenuCustomControl() {}

    private final void callpointerDraggedInAppPurchaseArrowCustomCtrl() {}

    private final void callpointerDraggedLanguageMenuCustomControl() {}

    private final void callpointerDraggedWorldOfCricketMainMenuSettingsCustomControl() {}

    private final void callpointerDraggedNewBatsmanMenuCustomControl() {}

    private final void callpointerDraggedNextBowlerMenuCustomControl() {}

    private final void callpointerDraggedMulitplayer_ObjectiveMenuCustomControl() {}

    private final void callpointerDraggedObjectiveMenuCustomControl() {}

    private final void callpointerDraggedChallenges_ResultMenuCustomControl() {}

    private final void callpointerDraggedQuickPlay_ResultMenuCustomControl() {}

    private final void callpointerDraggedMatchSeriesMenuGenericCustomControl() {}

    private final void callpointerDraggedMatchSettingMenuTitleCustCtrl() {}

    private final void callpointerDraggedTestMatchResultMenuCustomControl() {}

    private final void callpointerPressedWatchVideoCustom(int x, int y) {}

    private final void callpointerPressedRewardsButton(int x, int y) {}

    private final void callpointerPressedPlayerSelectionFlagCustomControl(int x, int y) {}

    private final void callpointerPressedChallengeMenuGenericCustomControl(int x, int y) {}

    private final void callpointerPressedChatMenuCustomControl(int x, int y) {}

    private final void callpointerPressedFixtureMenuCustomControl(int x, int y) {}

    private final void callpointerPressedInAppPurchaseArrowCustomCtrl(int x, int y) {}

    private final void callpointerPressedLanguageMenuCustomControl(int x, int y) {}

    private final void callpointerPressedWorldOfCricketMainMenuSettingsCustomControl(int x, int y) {}

    private final void callpointerPressedNewBatsmanMenuCustomControl(int x, int y) {}

    private final void callpointerPressedNextBowlerMenuCustomControl(int x, int y) {}

    private final void callpointerPressedMulitplayer_ObjectiveMenuCustomControl(int x, int y) {}

    private final void callpointerPressedObjectiveMenuCustomControl(int x, int y) {}

    private final void callpointerPressedChallenges_ResultMenuCustomControl(int x, int y) {}

    private final void callpointerPressedQuickPlay_ResultMenuCustomControl(int x, int y) {}

    private final void callpointerPressedMatchSeriesMenuGenericCustomControl(int x, int y) {}

    private final void callpointerPressedMatchSettingMenuTitleCustCtrl(int x, int y) {}

    private final void callpointerPressedTestMatchResultMenuCustomControl(int x, int y) {}

    private final void callpointerRealeaseWatchVideoCustom(int x, int y) {}

    private final void callpointerRealeasePlayerSelectionFlagCustomControl(int x, int y) {}

    private final void callpointerRealeaseChallengeMenuGenericCustomControl(int x, int y) {}

    private final void callpointerRealeaseChatMenuCustomControl(int x, int y) {}

    private final void callpointerRealeaseFixtureMenuCustomControl(int x, int y) {}

    private final void callpointerRealeaseInAppPurchaseArrowCustomCtrl(int x, int y) {}

    private final void callpointerRealeaseLanguageMenuCustomControl(int x, int y) {}

    private final void callpointerRealeaseWorldOfCricketMainMenuSettingsCustomControl(int x, int y) {}

    private final void callpointerRealeaseNewBatsmanMenuCustomControl(int x, int y) {}

    private final void callpointerRealeaseNextBowlerMenuCustomControl(int x, int y) {}

    private final void callpointerRealeaseMulitplayer_ObjectiveMenuCustomControl(int x, int y) {}

    private final void callpointerRealeaseObjectiveMenuCustomControl(int x, int y) {}

    private final void callpointerRealeaseChallenges_ResultMenuCustomControl(int x, int y) {}

    private final void callpointerRealeaseQuickPlay_ResultMenuCustomControl(int x, int y) {}

    private final void callpointerRealeaseMatchSeriesMenuGenericCustomControl(int x, int y) {}

    private final void callpointerRealeaseMatchSettingMenuTitleCustCtrl(int x, int y) {}

    private final void callpointerRealeaseTestMatchResultMenuCustomControl(int x, int y) {}

    private final void onPointerDraggedWatchVideoCustom(int x, int y) {}

    private final void onpointerPressedWatchVideoCustom(int x, int y) {}

    private final void onpointerRealeaseWatchVideoCustom(int x, int y) {}

    /**
     * Draws one of the seven language buttons. The id selects the language index passed to
     * getLanguageTextAtId, and the LanguageMenu singleton supplies the font, colours, per-language
     * press flags and the selected index. A button matching languageSelectedindex is drawn with
     * argument 31 and the selection colours; any other button uses 0 and the normal colours.
     */
    private final void paintLanguageMenuCustomControl(Canvas canvas, Paint paint) {
        LanguageMenu languageMenu = LanguageMenu.getInstance();
        int width = getPreferredWidth();
        int height = getPreferredHeight();

        // The mapping is id 5 to index 0, 6 to 1, 10 to 2, 12 to 3, 13 to 4, 14 to 5 and 16 to 6.
        // Any other id draws nothing.
        switch (this.id) {
            case 5:
                // Press path. The button is drawn enlarged for this one frame. Then the language
                // becomes the selected one, the menu moves to its next state, and the press flag
                // is cleared so a later frame cannot repeat the state change.
                if (languageMenu.isEnglishPressed) {
                    canvas.save();
                    // Scaling by 1.1 around the control's centre keeps the button centred while it
                    // grows. A 200 by 60 button scales about (100, 30) and covers roughly 220 by
                    // 66 pixels with the same centre point.
                    canvas.scale(1.1f, 1.1f, width >> 1, height >> 1);

                    // This test still sees the selection from before the press, because the index
                    // is only updated after drawing. The enlarged frame therefore uses the old
                    // selection's style.
                    if (languageMenu.languageSelectedindex == 0) {
                        String englishText = WorldOfCricketCanvas.getLanguageTextAtId(0);
                        GraphicsUtil.fillDoubleRectWithText(
                                englishText,
                                LanguageMenu.font,
                                31,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerSelColor,
                                languageMenu.innerSelColor,
                                canvas,
                                paint
                        );
                    } else {
                        String englishText = WorldOfCricketCanvas.getLanguageTextAtId(0);
                        GraphicsUtil.fillDoubleRectWithText(
                                englishText,
                                LanguageMenu.font,
                                0,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerColor,
                                languageMenu.innerColor,
                                canvas,
                                paint
                        );
                    }

                    // The restore must come before the state changes so the 1.1 scale does not
                    // leak into anything drawn after this control.
                    canvas.restore();
                    // The order matters: the index is written first so gotoNextState sees the
                    // newly chosen language. The flag is cleared last.
                    languageMenu.languageSelectedindex = 0;
                    languageMenu.gotoNextState();
                    languageMenu.isEnglishPressed = false;
                } else if (languageMenu.languageSelectedindex == 0) {
                    String englishText = WorldOfCricketCanvas.getLanguageTextAtId(0);
                    GraphicsUtil.fillDoubleRectWithText(
                            englishText,
                            LanguageMenu.font,
                            31,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerSelColor,
                            languageMenu.innerSelColor,
                            canvas,
                            paint
                    );
                } else {
                    // Idle frame of an unselected language: argument 0 and the normal outer and
                    // inner colours.
                    String englishText = WorldOfCricketCanvas.getLanguageTextAtId(0);
                    GraphicsUtil.fillDoubleRectWithText(
                            englishText,
                            LanguageMenu.font,
                            0,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerColor,
                            languageMenu.innerColor,
                            canvas,
                            paint
                    );
                }
                break;

            // Same press-then-select pattern as the first language, here for index 1.
            case 6:
                if (languageMenu.isHindiPressed) {
                    canvas.save();
                    canvas.scale(1.1f, 1.1f, width >> 1, height >> 1);

                    if (languageMenu.languageSelectedindex == 1) {
                        String hindiText = WorldOfCricketCanvas.getLanguageTextAtId(1);
                        GraphicsUtil.fillDoubleRectWithText(
                                hindiText,
                                LanguageMenu.font,
                                31,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerSelColor,
                                languageMenu.innerSelColor,
                                canvas,
                                paint
                        );
                    } else {
                        String hindiText = WorldOfCricketCanvas.getLanguageTextAtId(1);
                        GraphicsUtil.fillDoubleRectWithText(
                                hindiText,
                                LanguageMenu.font,
                                0,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerColor,
                                languageMenu.innerColor,
                                canvas,
                                paint
                        );
                    }

                    canvas.restore();
                    languageMenu.languageSelectedindex = 1;
                    languageMenu.gotoNextState();
                    languageMenu.isHindiPressed = false;
                } else if (languageMenu.languageSelectedindex == 1) {
                    String hindiText = WorldOfCricketCanvas.getLanguageTextAtId(1);
                    GraphicsUtil.fillDoubleRectWithText(
                            hindiText,
                            LanguageMenu.font,
                            31,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerSelColor,
                            languageMenu.innerSelColor,
                            canvas,
                            paint
                    );
                } else {
                    String hindiText = WorldOfCricketCanvas.getLanguageTextAtId(1);
                    GraphicsUtil.fillDoubleRectWithText(
                            hindiText,
                            LanguageMenu.font,
                            0,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerColor,
                            languageMenu.innerColor,
                            canvas,
                            paint
                    );
                }
                break;

            // Same pattern for index 2. The case label 10 and the index are unrelated numbers, so
            // both must stay in step with LanguageMenu.
            case 10:
                if (languageMenu.isTamilPressed) {
                    canvas.save();
                    canvas.scale(1.1f, 1.1f, width >> 1, height >> 1);

                    if (languageMenu.languageSelectedindex == 2) {
                        String tamilText = WorldOfCricketCanvas.getLanguageTextAtId(2);
                        GraphicsUtil.fillDoubleRectWithText(
                                tamilText,
                                LanguageMenu.font,
                                31,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerSelColor,
                                languageMenu.innerSelColor,
                                canvas,
                                paint
                        );
                    } else {
                        String tamilText = WorldOfCricketCanvas.getLanguageTextAtId(2);
                        GraphicsUtil.fillDoubleRectWithText(
                                tamilText,
                                LanguageMenu.font,
                                0,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerColor,
                                languageMenu.innerColor,
                                canvas,
                                paint
                        );
                    }

                    canvas.restore();
                    languageMenu.languageSelectedindex = 2;
                    languageMenu.gotoNextState();
                    languageMenu.isTamilPressed = false;
                } else if (languageMenu.languageSelectedindex == 2) {
                    String tamilText = WorldOfCricketCanvas.getLanguageTextAtId(2);
                    GraphicsUtil.fillDoubleRectWithText(
                            tamilText,
                            LanguageMenu.font,
                            31,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerSelColor,
                            languageMenu.innerSelColor,
                            canvas,
                            paint
                    );
                } else {
                    String tamilText = WorldOfCricketCanvas.getLanguageTextAtId(2);
                    GraphicsUtil.fillDoubleRectWithText(
                            tamilText,
                            LanguageMenu.font,
                            0,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerColor,
                            languageMenu.innerColor,
                            canvas,
                            paint
                    );
                }
                break;

            // Same pattern for index 6. It sits before the cases for indices 3 to 5 in the source,
            // but a switch does not depend on case order.
            case 16:
                if (languageMenu.isKanadaPressed) {
                    canvas.save();
                    canvas.scale(1.1f, 1.1f, width >> 1, height >> 1);

                    if (languageMenu.languageSelectedindex == 6) {
                        String kanadaText = WorldOfCricketCanvas.getLanguageTextAtId(6);
                        GraphicsUtil.fillDoubleRectWithText(
                                kanadaText,
                                LanguageMenu.font,
                                31,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerSelColor,
                                languageMenu.innerSelColor,
                                canvas,
                                paint
                        );
                    } else {
                        String kanadaText = WorldOfCricketCanvas.getLanguageTextAtId(6);
                        GraphicsUtil.fillDoubleRectWithText(
                                kanadaText,
                                LanguageMenu.font,
                                0,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerColor,
                                languageMenu.innerColor,
                                canvas,
                                paint
                        );
                    }

                    canvas.restore();
                    languageMenu.languageSelectedindex = 6;
                    languageMenu.gotoNextState();
                    languageMenu.isKanadaPressed = false;
                } else if (languageMenu.languageSelectedindex == 6) {
                    String kanadaText = WorldOfCricketCanvas.getLanguageTextAtId(6);
                    GraphicsUtil.fillDoubleRectWithText(
                            kanadaText,
                            LanguageMenu.font,
                            31,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerSelColor,
                            languageMenu.innerSelColor,
                            canvas,
                            paint
                    );
                } else {
                    String kanadaText = WorldOfCricketCanvas.getLanguageTextAtId(6);
                    GraphicsUtil.fillDoubleRectWithText(
                            kanadaText,
                            LanguageMenu.font,
                            0,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerColor,
                            languageMenu.innerColor,
                            canvas,
                            paint
                    );
                }
                break;

            // Same pattern for index 3.
            case 12:
                if (languageMenu.isTeluguPressed) {
                    canvas.save();
                    canvas.scale(1.1f, 1.1f, width >> 1, height >> 1);

                    if (languageMenu.languageSelectedindex == 3) {
                        String teluguText = WorldOfCricketCanvas.getLanguageTextAtId(3);
                        GraphicsUtil.fillDoubleRectWithText(
                                teluguText,
                                LanguageMenu.font,
                                31,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerSelColor,
                                languageMenu.innerSelColor,
                                canvas,
                                paint
                        );
                    } else {
                        String teluguText = WorldOfCricketCanvas.getLanguageTextAtId(3);
                        GraphicsUtil.fillDoubleRectWithText(
                                teluguText,
                                LanguageMenu.font,
                                0,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerColor,
                                languageMenu.innerColor,
                                canvas,
                                paint
                        );
                    }

                    canvas.restore();
                    languageMenu.languageSelectedindex = 3;
                    languageMenu.gotoNextState();
                    languageMenu.isTeluguPressed = false;
                } else if (languageMenu.languageSelectedindex == 3) {
                    String teluguText = WorldOfCricketCanvas.getLanguageTextAtId(3);
                    GraphicsUtil.fillDoubleRectWithText(
                            teluguText,
                            LanguageMenu.font,
                            31,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerSelColor,
                            languageMenu.innerSelColor,
                            canvas,
                            paint
                    );
                } else {
                    String teluguText = WorldOfCricketCanvas.getLanguageTextAtId(3);
                    GraphicsUtil.fillDoubleRectWithText(
                            teluguText,
                            LanguageMenu.font,
                            0,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerColor,
                            languageMenu.innerColor,
                            canvas,
                            paint
                    );
                }
                break;

            // Same pattern for index 4.
            case 13:
                if (languageMenu.isMarathiPressed) {
                    canvas.save();
                    canvas.scale(1.1f, 1.1f, width >> 1, height >> 1);

                    if (languageMenu.languageSelectedindex == 4) {
                        String marathiText = WorldOfCricketCanvas.getLanguageTextAtId(4);
                        GraphicsUtil.fillDoubleRectWithText(
                                marathiText,
                                LanguageMenu.font,
                                31,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerSelColor,
                                languageMenu.innerSelColor,
                                canvas,
                                paint
                        );
                    } else {
                        String marathiText = WorldOfCricketCanvas.getLanguageTextAtId(4);
                        GraphicsUtil.fillDoubleRectWithText(
                                marathiText,
                                LanguageMenu.font,
                                0,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerColor,
                                languageMenu.innerColor,
                                canvas,
                                paint
                        );
                    }

                    canvas.restore();
                    languageMenu.languageSelectedindex = 4;
                    languageMenu.gotoNextState();
                    languageMenu.isMarathiPressed = false;
                } else if (languageMenu.languageSelectedindex == 4) {
                    String marathiText = WorldOfCricketCanvas.getLanguageTextAtId(4);
                    GraphicsUtil.fillDoubleRectWithText(
                            marathiText,
                            LanguageMenu.font,
                            31,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerSelColor,
                            languageMenu.innerSelColor,
                            canvas,
                            paint
                    );
                } else {
                    String marathiText = WorldOfCricketCanvas.getLanguageTextAtId(4);
                    GraphicsUtil.fillDoubleRectWithText(
                            marathiText,
                            LanguageMenu.font,
                            0,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerColor,
                            languageMenu.innerColor,
                            canvas,
                            paint
                    );
                }
                break;

            // Same pattern for index 5.
            case 14:
                if (languageMenu.isBengaliPressed) {
                    canvas.save();
                    canvas.scale(1.1f, 1.1f, width >> 1, height >> 1);

                    if (languageMenu.languageSelectedindex == 5) {
                        String bengaliText = WorldOfCricketCanvas.getLanguageTextAtId(5);
                        GraphicsUtil.fillDoubleRectWithText(
                                bengaliText,
                                LanguageMenu.font,
                                31,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerSelColor,
                                languageMenu.innerSelColor,
                                canvas,
                                paint
                        );
                    } else {
                        String bengaliText = WorldOfCricketCanvas.getLanguageTextAtId(5);
                        GraphicsUtil.fillDoubleRectWithText(
                                bengaliText,
                                LanguageMenu.font,
                                0,
                                0,
                                0,
                                width,
                                height,
                                languageMenu.offset,
                                languageMenu.outerColor,
                                languageMenu.innerColor,
                                canvas,
                                paint
                        );
                    }

                    canvas.restore();
                    languageMenu.languageSelectedindex = 5;
                    languageMenu.gotoNextState();
                    languageMenu.isBengaliPressed = false;
                } else if (languageMenu.languageSelectedindex == 5) {
                    String bengaliText = WorldOfCricketCanvas.getLanguageTextAtId(5);
                    GraphicsUtil.fillDoubleRectWithText(
                            bengaliText,
                            LanguageMenu.font,
                            31,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerSelColor,
                            languageMenu.innerSelColor,
                            canvas,
                            paint
                    );
                } else {
                    String bengaliText = WorldOfCricketCanvas.getLanguageTextAtId(5);
                    GraphicsUtil.fillDoubleRectWithText(
                            bengaliText,
                            LanguageMenu.font,
                            0,
                            0,
                            0,
                            width,
                            height,
                            languageMenu.offset,
                            languageMenu.outerColor,
                            languageMenu.innerColor,
                            canvas,
                            paint
                    );
                }
                break;

            default:
                break;
        }
    }


    /**
     * Paints the next-bowler screen's elements: stars, icons, three medals, a progress bar, the
     * score and opponent panels, and the last-over strip. The id picks the element, and values
     * come from NextBowlerMenu, WorldOfCricketEngine and the multiplayer state.
     */
    private final void paintNextBowlerMenuCustomControl(Canvas canvas, Paint paint) {
        NextBowlerMenu nextbowlerMenu = NextBowlerMenu.getInstance();
        int width = getPreferredWidth();
        int height = getPreferredHeight();

        switch (this.id) {
            // Three element ids share one star painter, which receives this control's size.
            case 22:
            case 25:
            case 28:
                NextBowlerMenu.paintStar(width, height, canvas, paint);
                break;

            // Frame 0 of the small-icon sheet at scale 120, centred. With a 100 pixel control and
            // a 60 pixel frame, x is (100 - 60) >> 1 = 20. The shift rounds odd gaps down by half
            // a pixel.
            case 62:
                GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 0, (width - GGHandler.SMALL_ICON_GG.getFrameWidth(120.0F, 0)) >> 1,
                        (height - GGHandler.SMALL_ICON_GG.getFrameHeight(120.0F, 0)) >> 1, 120.0F, Tinter.getInstance().hdPaint);
                break;

            // Striker's medal, using its medal type and upgrade level from the menu.
            case 77:
                NextBowlerMenu.paintMedal(nextbowlerMenu.strikerBatsmanMedaltype, nextbowlerMenu.strikerBatsmanUpgradeLevelIndex, canvas, paint);
                break;

            // Same medal painter fed with the non-striker's fields.
            case 92:
                NextBowlerMenu.paintMedal(nextbowlerMenu.nonStrikerBatsmanMedaltype, nextbowlerMenu.nonStrikerBatsmanUpgradeLevelIndex, canvas, paint);
                break;

            // Frame 26 at scale 90 at the origin, with no centring. This matches identifier 802,
            // whose preferred size is that same frame at scale 90, so the control fits the icon
            // exactly.
            case 111:
                GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 26, 0, 0, 90.0F, paint);
                break;

            // Frame 2 at scale 130, centred, drawn with the tinter's hdPaint instead of the passed
            // paint.
            case 40:
                GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 2, (width - GGHandler.SMALL_ICON_GG.getFrameWidth(130.0F, 2)) >> 1,
                        (height - GGHandler.SMALL_ICON_GG.getFrameHeight(130.0F, 2)) >> 1, 130.0F, Tinter.getInstance().hdPaint);
                break;

            // Bowler's medal, using the bowler's medal type and upgrade level.
            case 41:
                NextBowlerMenu.paintMedal(nextbowlerMenu.bowlerMedaltype, nextbowlerMenu.bowlerUpgradeLevelIndex, canvas, paint);
                break;

            // Progress bar. The empty bar (frame 3) is drawn in full, then the filled bar (frame
            // 4) is drawn through a clip so only the filled share shows.
            case 42: {
                GTantra gTantra = GGHandler.SMALL_ICON_GG;
                int frameX = (width - gTantra.getFrameWidth(3)) >> 1;
                int frameY = (height - gTantra.getFrameHeight(3)) >> 1;
                gTantra.DrawFrame(3, frameX, frameY, 0, canvas, paint);
                canvas.save();
                int clipX = nextbowlerMenu.barCollisionX + frameX;
                int clipY = nextbowlerMenu.barCollisionY + frameY;
                // The clip starts at the bar's offset inside the frame and is barCurrentCollisionW
                // wide. If the bar rect is 100 wide and the current width is 40, only the left 40
                // pixels of frame 4 appear. A current width of 0 hides the fill completely.
                canvas.clipRect(clipX, clipY, nextbowlerMenu.barCurrentCollisionW + clipX, nextbowlerMenu.barCollisionH + clipY);
                gTantra.DrawFrame(4, frameX, frameY, 0, canvas, paint);
                // Restoring drops the clip so later drawing is not cut to the bar.
                canvas.restore();
                break;
            }

            // Current-score panel. The animation frame is drawn at the origin, then two strings
            // are centred inside rects taken from the animation's collision arrays.
            case 50: {
                nextbowlerMenu.scoreInfoAnim.paintFrame(canvas, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, 1);
                Constants.ARIAL_B.setColor(43);
                String current_score_t = StringConstant.CURRENT_SCORE;
                int textWidth = Constants.ARIAL_B.getStringWidth(current_score_t);
                int textHeight = Constants.ARIAL_B.getStringHeight(current_score_t);
                int[] textRect = AnimHandler.SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY;
                // Each rect is {x, y, width, height}. Centring adds half the leftover space: a
                // rect at x 10 and 120 wide with text 80 wide gives 10 + (40 >> 1) = 30.
                int textx = textRect[0] + ((textRect[2] - textWidth) >> 1);
                int texty = textRect[1] + ((textRect[3] - textHeight) >> 1);
                Constants.ARIAL_B.drawString(canvas, current_score_t, textx, texty, 0);

                Constants.ARIAL_B.setColor(31);
                // Built by string concatenation of the current innings' runs and wickets, for
                // example 125 runs and 3 wickets reads "125/3".
                String team_score_t = WorldOfCricketEngine.getInstance().getCurrentInning().runs + "/" + WorldOfCricketEngine.getInstance().getCurrentInning().wickets;
                int scoreWidth = Constants.ARIAL_B.getStringWidth(team_score_t);
                int scoreHeight = Constants.ARIAL_B.getStringHeight(team_score_t);
                int[] scoreRect = AnimHandler.SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY;
                int teamx = scoreRect[0] + ((scoreRect[2] - scoreWidth) >> 1);
                int teamy = scoreRect[1] + ((scoreRect[3] - scoreHeight) >> 1);
                Constants.ARIAL_B.drawString(canvas, team_score_t, teamx, teamy, 0);
                break;
            }

            // Opponent panel. Both the frame and its texts are offset right by the control's own
            // width, so every x position below adds width.
            case 51: {
                nextbowlerMenu.scoreInfoAnim.paintFrame(canvas, width, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, 0);
                Constants.ARIAL_B.setColor(46);
                String vs_t = StringConstant.VS;
                int vsWidth = Constants.ARIAL_B.getStringWidth(vs_t);
                int vsHeight = Constants.ARIAL_B.getStringHeight(vs_t);
                int[] vsRect = AnimHandler.SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY;
                int vsx = vsRect[0] + width + ((vsRect[2] - vsWidth) >> 1);
                int vsy = vsRect[1] + ((vsRect[3] - vsHeight) >> 1);
                Constants.ARIAL_B.drawString(canvas, vs_t, vsx, vsy, 0);

                Constants.ARIAL_B.setColor(47);
                String country_t;
                // In multiplayer the bowling side is named. When the local player is not batting,
                // the local player is bowling, so their own flag's country is shown; otherwise the
                // opponent's country is shown.
                if (MultiplayerHandler.multiplayer_mode) {
                    country_t = !MultiplayerHandler.isBatting()
                            ? PlayerManager.getCountryName(PlayerProfileConstant.flagID)
                            : PlayerManager.getCountryName(PlayerProfileConstant.opponent_flagID);
                } else {
                    // Offline, the bowling team is read directly from the current innings.
                    country_t = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId);
                }
                int countryWidth = Constants.ARIAL_B.getStringWidth(country_t);
                int countryHeight = Constants.ARIAL_B.getStringHeight(country_t);
                int[] countryRect = AnimHandler.SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY;
                int countryx = width + countryRect[0] + ((countryRect[2] - countryWidth) >> 1);
                int countryy = countryRect[1] + ((countryRect[3] - countryHeight) >> 1);
                Constants.ARIAL_B.drawString(canvas, country_t, countryx, countryy, 0);
                break;
            }

            // Last-over strip: a background frame, then one text cell for each rect in
            // NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS.
            case 52: {
                GGHandler.SMALL_ICON_GG.DrawFrame(18, 0, 0, 0, canvas, Tinter.getInstance().hdPaint);

                int[][] NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS = NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS;
                String oversTempStr;
                // Slots 0 to 5 read getLastOver()[count] and slot 6 shows wides. The rect array's
                // length decides how many slots are drawn, so it must not exceed what getLastOver
                // can index for slots 0 to 5.
                for (int count = 0; count < NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS.length; count++) {
                    if (count == 6) {
                        // last slot shows the wide balls of the over
                        Constants.ARIAL_B.setColor(31);
                        oversTempStr = "+" + WorldOfCricketEngine.getInstance().getCurrentInning().WideBallCounter;
                    } else if (WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown() != 0) {
                        // A negative entry marks a wicket and is drawn as "W" in colour 57. An
                        // over stored as 1, 4, -1, 0, 6, 2 reads 1 4 W 0 6 2.
                        if (WorldOfCricketEngine.getLastOver()[count] < 0) {
                            Constants.ARIAL_B.setColor(57);
                            oversTempStr = "W";
                        } else {
                            Constants.ARIAL_B.setColor(31);
                            oversTempStr = "" + WorldOfCricketEngine.getLastOver()[count];
                        }
                    } else {
                        Constants.ARIAL_B.setColor(31);
                        oversTempStr = "-";
                    }
                    // Each cell is laid out by drawPage inside its own rect with the same anchor
                    // value, so the text is placed within the slot's bounds.
                    Constants.ARIAL_B.drawPage(canvas, oversTempStr, NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[count][0],
                            NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[count][1],
                            NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[count][2],
                            NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[count][3],
                            272);
                }
                break;
            }

            default:
                break;
        }
    }


    /**
     * Paints the objective screen's flag, icons, blinking prompt, bowler medal and progress bar
     * from ObjectiveMenu. In multiplayer, FixTrail then also paints for the same id.
     */
    private final void paintObjectiveMenuCustomControl(Canvas canvas, Paint paint) {
        ObjectiveMenu objectiveMenu = ObjectiveMenu.getInstance();
        int width = getPreferredWidth();
        int height = getPreferredHeight();

        switch (this.id) {
            case 20:
                // Drawn at scale 30, the same factor identifier 701 uses in getPreferredWidth and
                // getPreferredHeight, so the flag fills the control.
                GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(objectiveMenu.CountryId), 0, 0, 30.0F, paint);
                break;

            case 22:
            case 25:
            case 28:
                GGHandler.SMALL_ICON_GG.DrawFrame(26, 0, 0, 0, canvas, paint);
                break;

            case 48: {
                // "tap to continue" blinks: visible during the first 11 steps of each cycle
                int blinkStep = objectiveMenu.blinkCounter % objectiveMenu.mod;
                // A blink step only exists after the modulo, so blinkStep stays in 0 to mod-1 as
                // long as blinkCounter is not negative. With mod 20 the prompt shows on steps 0 to
                // 10 and hides on 11 to 19.
                if (blinkStep >= 0 && blinkStep <= 10) {
                    Constants.ARIAL_B.setColor(48);
                    Constants.ARIAL_B.drawPage(canvas, StringConstant.TAP_TO_CONTINUE, 0, 0 - objectiveMenu.yPadding, width, height, 272);
                }
                // The counter advances once per painted frame and returns to 0 on reaching
                // maxBlinkCounter. The blink speed is therefore tied to the frame rate.
                if (++objectiveMenu.blinkCounter >= objectiveMenu.maxBlinkCounter) {
                    objectiveMenu.blinkCounter = 0;
                }
                break;
            }

            case 40:
                GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 2, (width - GGHandler.SMALL_ICON_GG.getFrameWidth(130.0F, 2)) >> 1,
                        (height - GGHandler.SMALL_ICON_GG.getFrameHeight(130.0F, 2)) >> 1, 130.0F, Tinter.getInstance().hdPaint);
                break;

            // The medal frame is centred in the control. The upgrade level is then centred over
            // the medal's own bounds, not over the whole control.
            case 41: {
                GTantra gTantra = GGHandler.SMALL_ICON_GG;
                int frameWidth = (width - gTantra.getFrameWidth(objectiveMenu.bowlerMedalType)) >> 1;
                int frameHeight = (height - gTantra.getFrameHeight(objectiveMenu.bowlerMedalType)) >> 1;
                gTantra.DrawFrame(objectiveMenu.bowlerMedalType, frameWidth, frameHeight, 0, canvas, paint);
                Constants.ARIAL_B.setColor(37);
                Constants.ARIAL_B.drawPage(canvas, "" + objectiveMenu.bowlerUpgardeLevelIndex, frameWidth, frameHeight, gTantra.getFrameWidth(objectiveMenu.bowlerMedalType), gTantra.getFrameHeight(objectiveMenu.bowlerMedalType), 272);
                break;
            }

            // The same two-frame clipped progress bar as on the next-bowler screen, using
            // ObjectiveMenu's bar fields.
            case 42: {
                GTantra gTantra = GGHandler.SMALL_ICON_GG;
                int frameWidth = (width - gTantra.getFrameWidth(3)) >> 1;
                int frameHeight = (height - gTantra.getFrameHeight(3)) >> 1;
                gTantra.DrawFrame(3, frameWidth, frameHeight, 0, canvas, paint);
                canvas.save();
                canvas.clipRect(frameWidth + objectiveMenu.barCollisionX, frameHeight + objectiveMenu.barCollisionY, frameWidth + objectiveMenu.barCollisionX + objectiveMenu.barCurrentCollisionW, frameHeight + objectiveMenu.barCollisionY + objectiveMenu.barCollisionH);
                gTantra.DrawFrame(4, frameWidth, frameHeight, 0, canvas, paint);
                canvas.restore();
                break;
            }

            default:
                break;
        }

        // This runs after the switch for every id, so in multiplayer FixTrail may draw on top of
        // whatever the objective branch just drew.
        if (MultiplayerHandler.multiplayer_mode) {
            FixTrail.getInstance().paintCustomControl(this.id, getPreferredWidth(), getPreferredHeight(), canvas, paint);
        }

    }

    /**
     * Paints the player profile elements: flag container, avatar, name field, and the friend,
     * online and share buttons. The three buttons also act when their press flag is set.
     */
    private final void paintPlayerProfileScreenCustomControl(Canvas canvas, Paint paint) {
        PlayerProfileScreen playerProfileScreen = PlayerProfileScreen.getInstance();
        int width = getPreferredWidth();
        int height = getPreferredHeight();

        switch (this.id) {
            case 12:
                playerProfileScreen.userflagContainer.paint(canvas, paint);
                break;

            case 40: {
                Bitmap profilePic = PlayerProfileConstant.profilePic;
                // With no profile picture loaded, the default image is drawn.
                if (profilePic == null) {
                    GraphicsUtil.drawBitmap(0, 0, 0, Constants.PROFILE_DEFAULT_IMG.getImage(), canvas, paint);
                } else {
                    // A loaded picture is scaled to the default image's size, so any source
                    // resolution fills the same slot under the frame.
                    GraphicsUtil.drawScaledBitmap(profilePic, 0, 0, Constants.PROFILE_DEFAULT_IMG.getWidth(), Constants.PROFILE_DEFAULT_IMG.getHeight(), 0, canvas, paint);
                }
                // The frame overlays the picture. The edit badge is pinned to the bottom-right
                // corner by subtracting its size from the control's width and height.
                GraphicsUtil.drawBitmap(0, 0, 0, Constants.PROFILE_FRAME_IMG.getImage(), canvas, paint);
                ImageLoadInfo editProfileImg = Constants.EDIT_PROFILE_IMG;
                GraphicsUtil.drawBitmap(width - editProfileImg.getWidth(), height - editProfileImg.getHeight(), 0, editProfileImg.getImage(), canvas, paint);
                break;
            }

            case 41: {
                GraphicsUtil.drawBitmap(0, 0, 0, Constants.EDIT_NAME_BG_IMG.getImage(), canvas, paint);
                ImageLoadInfo editNameImg = Constants.EDIT_NAME_P_IMG;
                GraphicsUtil.drawBitmap(width - editNameImg.getWidth(), 0, 0, editNameImg.getImage(), canvas, paint);
                Constants.ARIAL_B.setColor(82);
                String playerName = PlayerProfileConstant.playerName;
                // A null or empty name shows the placeholder text instead. The name is placed from
                // a scaled 15 pixel left inset up to the edit icon's left edge.
                if (playerName != null && playerName.length() > 0) {
                    Constants.ARIAL_B.drawPage(canvas, PlayerProfileConstant.playerName, Util.getScaleValue(15, Constants.xScale), 0, width - editNameImg.getWidth(), editNameImg.getHeight(), 256);
                } else {
                    Constants.ARIAL_B.drawPage(canvas, "ENTER NAME HERE", Util.getScaleValue(15, Constants.xScale), 0, width - editNameImg.getWidth(), editNameImg.getHeight(), 256);
                }
                Constants.ARIAL_B.setColor(48);
                // The length hint sits directly below the name field, right-aligned: its x is the
                // control width minus the hint's measured width.
                int hintWidth = Constants.ARIAL_B.getStringWidth("Max 9 Characters");
                int hintHeight = Constants.ARIAL_B.getStringHeight("Max 9 Characters");
                int hintX = width - hintWidth;
                Constants.ARIAL_B.drawPage(canvas, "Max 9 Characters", hintX, editNameImg.getHeight(), hintWidth, hintHeight, 0);
                break;
            }

            case 32:
                // Play-with-friends press. After the enlarged frame the flag is cleared and a
                // LobbyInputDialog is posted to the activity handler, so the dialog is built
                // outside this paint call.
                if (playerProfileScreen.isPlayWithFriendPressed) {
                    canvas.save();
                    canvas.scale(1.1f, 1.1f, width >> 1, height >> 1);
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.play_with_friends, Constants.ARIAL_B, 24, 0, 0, width, height, playerProfileScreen.offset, -16757101, -16744984, canvas, paint);
                    canvas.restore();
                    playerProfileScreen.isPlayWithFriendPressed = false;
                    CricketGameActivity.handler.post(new LobbyInputDialog(playerProfileScreen, 2));
                } else {
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.play_with_friends, Constants.ARIAL_B, 32, 0, 0, width, height, playerProfileScreen.offset, -16757101, -16744984, canvas, paint);
                }
                break;
            case 33:
                // Play-online press. It draws an enlarged two-line label, then saves the profile,
                // switches to multiplayer mode, clears the current tour, posts the ad runnable,
                // resets the opponent profile and moves the canvas to state 27, in that order.
                if (playerProfileScreen.isPlayOnlinePressed) {
                    canvas.save();
                    canvas.scale(1.1f, 1.1f, width >> 1, height >> 1);

                    GraphicsUtil.fillDoubleRectWithText("", Constants.ARIAL_B, 36, 0, 0, width, height, playerProfileScreen.offset, -16616446, -16600319, canvas, paint);
                    Constants.ARIAL_B.setColor(36);
                    int textwidth = Constants.ARIAL_B.getStringWidth(StringConstant.PLAY_RANDOM);
                    // The label's first line ends a small scaled gap above the vertical centre and
                    // the second starts below it. The pressed layout uses a 2 pixel gap on both
                    // sides, while the idle layout uses 3 above and 8 below.
                    int y = (height >> 1) - Constants.ARIAL_B.getStringHeight(StringConstant.PLAY_RANDOM) - Util.getScaleValue(2, Constants.yScale);
                    Constants.ARIAL_B.drawString(canvas, StringConstant.PLAY_RANDOM, (width - textwidth) >> 1, y, 0);

                    Constants.ARIAL_B.setColor(36);
                    y = (height >> 1) + Util.getScaleValue(2, Constants.yScale);
                    Constants.ARIAL_B.drawString(canvas, "@ 50", (width - Constants.ARIAL_B.getStringWidth("@ 50")) >> 1, y, 0);

                    canvas.restore();
                    playerProfileScreen.isPlayOnlinePressed = false;
                    PlayerProfileConstant.saveProfileData();
                    MultiplayerHandler.multiplayer_mode = true;
                    WorldOfCricketEngine.getInstance().currentTour = null;
                    CricketGameActivity.handler.post(new AppOnAds1(18));
                    PlayerProfileConstant.resetOpponentProfile();
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(27);
                } else {
                    GraphicsUtil.fillDoubleRectWithText("", Constants.ARIAL_B, 36, 0, 0, width, height, playerProfileScreen.offset, -16616446, -16600319, canvas, paint);
                    Constants.ARIAL_B.setColor(36);
                    int textwidth = Constants.ARIAL_B.getStringWidth(StringConstant.PLAY_RANDOM);
                    int textHeight = Constants.ARIAL_B.getStringHeight(StringConstant.PLAY_RANDOM);
                    int y = (height >> 1) - textHeight - Util.getScaleValue(3, Constants.yScale);
                    Constants.ARIAL_B.drawString(canvas, StringConstant.PLAY_RANDOM, (width - textwidth) >> 1, y, 0);

                    Constants.ARIAL_B.setColor(36);
                    y = (height >> 1) + Util.getScaleValue(8, Constants.yScale);
                    Constants.ARIAL_B.drawString(canvas, "@ 50", (width - Constants.ARIAL_B.getStringWidth("@ 50")) >> 1, y, 0);
                }
                break;
            case 31:
                // Share press. It builds a plain-text ACTION_SEND intent with a subject and body,
                // wraps it in a chooser and starts it through the static startActivity wrapper at
                // the end of the class.
                if (playerProfileScreen.isSharePressed) {
                    canvas.save();
                    canvas.scale(1.1f, 1.1f, width >> 1, height >> 1);
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.SHARE, Constants.ARIAL_B, 24, 0, 0, width, height, playerProfileScreen.offset, -16757101, -16744984, canvas, paint);
                    canvas.restore();
                    playerProfileScreen.isSharePressed = false;
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Play real time cricket in World of Cricket Game!");
                    String shareBody = "Show your cricketing skills among real player. Download from Google Play : https://play.google.com/store/apps/details?id=YOUR_APP_ID";
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(CricketGameActivity.instance, Intent.createChooser(sharingIntent, "Share via"));
                } else {
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.SHARE, Constants.ARIAL_B, 32, 0, 0, width, height, playerProfileScreen.offset, -16757101, -16744984, canvas, paint);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Paints the challenge result screen only while the engine is in state 34. In any other state
     * the whole job is handed to InningResultMenu with this control's id and size.
     */
    private final void paintChallenges_ResultMenuCustomControl(Canvas canvas,
                                                               Paint paint) {
        if (WorldOfCricketEngine.worldOfCricketEngineState == 34) {
            Challenges_ResultMenu challenges_ResultMenu = Challenges_ResultMenu
                    .getInstance();
            final int width = getPreferredWidth();
            final int height = getPreferredHeight();
            final float yscale = challenges_ResultMenu.l_yScaleFactor;
            final int id = this.id;
            final float xscale = challenges_ResultMenu.l_xScaleFactor;
            // The user and opponent backgrounds are drawn at the menu's own scale factors when
            // resources come from the "lres" directory. The matching sizes in getPreferredWidth
            // and getPreferredHeight use the same factors, so the drawing and the control bounds
            // agree.
            if (id == 41) {
                if (Resources.resDirectory
                        .equalsIgnoreCase("lres")) {
                    canvas.save();
                    canvas.scale(xscale, yscale);
                    challenges_ResultMenu.paintUserBg(canvas, paint);
                    canvas.restore();
                } else {
                    challenges_ResultMenu.paintUserBg(canvas, paint);
                }

            } else if (id == 43) {
                if (Resources.resDirectory
                        .equalsIgnoreCase("lres")) {
                    canvas.save();
                    canvas.scale(xscale, yscale);
                    challenges_ResultMenu.paintOpponentBg(canvas, paint);
                    canvas.restore();
                } else
                    challenges_ResultMenu.paintOpponentBg(canvas, paint);
            } else {
                // Each objective has a tick and a star: ids 80 and 72 read isObjectiveAchieved[0],
                // 82 and 73 read [1], and 85 and 74 read [2]. The array needs at least three
                // entries.
                final boolean[] isObjectiveAchieved = challenges_ResultMenu.isObjectiveAchieved;

                switch (id) {
                    case 80:
                        Challenges_ResultMenu.paintTickMark(width, height,
                                canvas, paint, isObjectiveAchieved[0]);
                        break;

                    case 72:
                        Challenges_ResultMenu.paintStar(canvas, width, height,
                                isObjectiveAchieved[0]);
                        break;

                    case 82:
                        Challenges_ResultMenu.paintTickMark(width, height,
                                canvas, paint, isObjectiveAchieved[1]);
                        break;

                    case 73:
                        Challenges_ResultMenu.paintStar(canvas, width, height,
                                isObjectiveAchieved[1]);
                        break;

                    case 85:
                        Challenges_ResultMenu.paintTickMark(width, height,
                                canvas, paint, isObjectiveAchieved[2]);
                        break;

                    case 74:
                        Challenges_ResultMenu.paintStar(canvas, width, height,
                                isObjectiveAchieved[2]);
                        break;
                    case 97: {
                        // The objective line, as in "Objective : 50 runs in 10 overs" followed by
                        // a result icon. It reads the target, the runs scored and the over count
                        // from the current tour's match, so currentTour must not be null here.
                        int objective = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().target;
                        int userdTarget = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
                        String totalOvers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getTotalOvers();

                        Constants.ARIAL_B.resetFontStyle(23);
                        Constants.ARIAL_B.setColor(23);
                        // The style-23 font height is kept to place the line's baseline texts at
                        // half of it.
                        int heightOfObjectiveText = Constants.ARIAL_B.getFontHeight();

                        // measure the whole line first so it can be centred
                        Constants.ARIAL_B.resetFontStyle(10);
                        Constants.ARIAL_B.setColor(10);
                        // The whole line is measured first, each piece in the style it will be
                        // drawn in, so it can be centred. The style must be reset before each
                        // width call because widths depend on the active style.
                        int totalObjectiveTextLen = Constants.ARIAL_B.getStringWidth(StringConstant.OBJECTIVE + " : ");

                        Constants.ARIAL_B.resetFontStyle(23);
                        Constants.ARIAL_B.setColor(23);
                        totalObjectiveTextLen += Constants.ARIAL_B.getStringWidth(" " + objective + " ");

                        Constants.ARIAL_B.resetFontStyle(91);
                        Constants.ARIAL_B.setColor(91);
                        // Hindi and Marathi add StringConstant.me after the overs text, so both
                        // the measuring and the drawing below branch the same way.
                        if (Constants.Hindi_Marathi_Selected()) {
                            totalObjectiveTextLen += Constants.ARIAL_B.getStringWidth(StringConstant.RUNS_IN + totalOvers + " " + StringConstant.OVERS + " " + StringConstant.me);
                        } else {
                            totalObjectiveTextLen += Constants.ARIAL_B.getStringWidth(StringConstant.RUNS_IN + totalOvers + " " + StringConstant.OVERS);
                        }

                        GTantra gTantra = GGHandler.SMALL_ICON_GG;
                        int lineWidth = gTantra.getFrameWidth(12) + totalObjectiveTextLen;
                        // On "lres" the extra width of icon frame 13 is added before centring. For
                        // example, a 300 pixel control, a 200 pixel line and a 20 pixel frame give
                        // left = (300 - 220) >> 1 = 40.
                        int left = (width - (Resources.resDirectory.equalsIgnoreCase("lres")
                                ? lineWidth + gTantra.getFrameWidth(13) : lineWidth)) >> 1;

                        Constants.ARIAL_B.resetFontStyle(10);
                        Constants.ARIAL_B.setColor(10);
                        // ww is measured without the trailing space that the earlier measurement
                        // included, because the number is drawn starting at left + ww.
                        int ww = Constants.ARIAL_B.getStringWidth(StringConstant.OBJECTIVE + " :");
                        int textY = heightOfObjectiveText >> 1;
                        Constants.ARIAL_B.drawString(canvas, StringConstant.OBJECTIVE + " :", left, textY, 0);

                        Constants.ARIAL_B.resetFontStyle(23);
                        Constants.ARIAL_B.setColor(23);
                        // The number is drawn at y 0 with anchor 4, unlike the neighbouring texts,
                        // which sit at textY with anchor 0.
                        Constants.ARIAL_B.drawString(canvas, " " + objective + " ", left + ww, 0, 4);
                        int data1 = Constants.ARIAL_B.getStringWidth(" " + objective + " ") + ww;

                        // The runs text is coloured with style 86 once the user's runs reach the
                        // target, and with style 91 otherwise.
                        if (userdTarget >= objective) {
                            Constants.ARIAL_B.resetFontStyle(86);
                            Constants.ARIAL_B.setColor(86);
                        } else {
                            Constants.ARIAL_B.resetFontStyle(91);
                            Constants.ARIAL_B.setColor(91);
                        }

                        int wb;
                        if (Constants.Hindi_Marathi_Selected()) {
                            String tempsas = StringConstant.RUNS_IN + totalOvers + " " + StringConstant.OVERS + " " + StringConstant.me + " ";
                            Constants.ARIAL_B.drawString(canvas, tempsas, left + data1, textY, 0);
                            wb = Constants.ARIAL_B.getStringWidth(tempsas);
                        } else {
                            String tempsas = StringConstant.RUNS_IN + totalOvers + " " + StringConstant.OVERS + " ";
                            Constants.ARIAL_B.drawString(canvas, tempsas, left + data1, textY, 0);
                            wb = Constants.ARIAL_B.getStringWidth(tempsas);
                        }

                        // The icon follows the runs text at data1 + wb from left, pushed one
                        // frame-13 width further on "lres".
                        int iconOffset = wb + data1;
                        if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                            iconOffset += gTantra.getFrameWidth(13);
                        }
                        // Frame 12 marks a met objective and frame 13 a missed one. With a target
                        // of 50, scoring 52 draws frame 12 and scoring 49 draws frame 13.
                        if (userdTarget >= objective) {
                            gTantra.DrawFrame(12, left + iconOffset, textY, 0, canvas, paint);
                        } else {
                            gTantra.DrawFrame(13, left + iconOffset, textY, 0, canvas, paint);
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        } else {
            // Outside engine state 34, InningResultMenu paints this id, so the same control serves
            // both result screens.
            InningResultMenu innningResultMenu = InningResultMenu.getInstance();
            final int width = getPreferredWidth();
            final int height = getPreferredHeight();
            innningResultMenu.paintCustomControl(this.id, width, height, canvas,
                    paint);
        }

    }


    /**
     * Same structure as the challenge result painter, with QuickPlay_ResultMenu's scale factors,
     * backgrounds, ticks and stars, and no objective line. Outside engine state 34 it defers to
     * InningResultMenu.
     */
    private final void paintQuickPlay_ResultMenuCustomControl(Canvas canvas,
                                                              Paint paint) {
        if (WorldOfCricketEngine.worldOfCricketEngineState == 34) {
            QuickPlay_ResultMenu quickplay_ResultMenu = QuickPlay_ResultMenu
                    .getInstance();
            final int width = getPreferredWidth();
            final int height = getPreferredHeight();
            final float yscale = quickplay_ResultMenu.l_yScaleFactor;
            final int id = this.id;
            final float xscale = quickplay_ResultMenu.l_xScaleFactor;
            if (id == 41) {
                if (Resources.resDirectory
                        .equalsIgnoreCase("lres")) {
                    canvas.save();
                    canvas.scale(xscale, yscale);
                    quickplay_ResultMenu.paintUserBg(canvas, paint);
                    canvas.restore();
                } else {
                    quickplay_ResultMenu.paintUserBg(canvas, paint);
                }

            } else if (id == 43) {
                if (Resources.resDirectory
                        .equalsIgnoreCase("lres")) {
                    canvas.save();
                    canvas.scale(xscale, yscale);
                    quickplay_ResultMenu.paintOpponentBg(canvas, paint);
                    canvas.restore();
                } else
                    quickplay_ResultMenu.paintOpponentBg(canvas, paint);
            } else {
                final boolean[] isObjectiveAchieved = quickplay_ResultMenu.isObjectiveAchieved;

                switch (id) {
                    case 80:
                        QuickPlay_ResultMenu.paintTickMark(width, height,
                                canvas, paint, isObjectiveAchieved[0]);
                        break;

                    case 72:
                        QuickPlay_ResultMenu.paintStar(canvas, width, height,
                                isObjectiveAchieved[0]);
                        break;

                    case 82:
                        QuickPlay_ResultMenu.paintTickMark(width, height,
                                canvas, paint, isObjectiveAchieved[1]);
                        break;

                    case 73:
                        QuickPlay_ResultMenu.paintStar(canvas, width, height,
                                isObjectiveAchieved[1]);
                        break;

                    case 85:
                        QuickPlay_ResultMenu.paintTickMark(width, height,
                                canvas, paint, isObjectiveAchieved[2]);
                        break;

                    case 74:
                        QuickPlay_ResultMenu.paintStar(canvas, width, height,
                                isObjectiveAchieved[2]);
                        break;

                    default:
                        break;
                }
            }
        } else {
            InningResultMenu innningResultMenu = InningResultMenu.getInstance();
            final int width = getPreferredWidth();
            final int height = getPreferredHeight();
            innningResultMenu.paintCustomControl(this.id, width, height, canvas,
                    paint);
        }

    }


    /**
     * Paints the match-setting title bar: a dark rounded rectangle with the title centred in it.
     * The width comes from getPreferredWidth and the height from identifier.
     */
    private final void paintMatchSettingMenuTitleCustCtrl(Canvas canvas, Paint paint) {
        canvas.save();
        // The clip keeps only the top 88% of the rounded rect, so its bottom corners are cut off
        // and the bar has a flat lower edge. With identifier 100 the clip ends at 88.
        canvas.clipRect(0, 0, getPreferredWidth(), identifier * 88 / 100);
        GraphicsUtil.fillRoundRect(0.0F, 0.0F, getPreferredWidth(), identifier, canvas, Constants.unSelectedDarkPaint);
        canvas.restore();

        Constants.ARIAL_B.setColor(8);
        // The anchor point is the bar's centre: half the width and half the identifier height.
        Constants.ARIAL_B.drawString(canvas, StringConstant.MATCH_SETTING, getPreferredWidth() >> 1, identifier >> 1, 272);
    }

    /**
     * Paints the extra-ball offer widgets: id 5 is the watch-video button, id 4 the coin purchase
     * button and id 2 a centred icon. The two buttons also carry out the offer when their press
     * flag is set.
     */
    private final void paintWatchVideoCustom(Canvas canvas, Paint paint) {
        WatchVideoGetExtraBall watchVideoGetExtraBall = WatchVideoGetExtraBall.getWatchVideoGetExtraBall();
        int width = getPreferredWidth();
        int height = getPreferredHeight();
        if (this.id == 5) {
            // Both button sizes scale with yScale on both axes, so the button keeps its 280 by 70
            // shape whatever the screen's x scale.
            int buttonWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(280.0F, Constants.yScale);
            int buttonHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0F, Constants.yScale);
            ImageLoadInfo videoIcon = Constants.VIDEO_AD_MENU_ICON;
            // The flag is cleared before anything else, so even if the ad or dialog call fails the
            // press is not handled again next frame.
            if (watchVideoGetExtraBall.WATCH_VIDEO_PRESSED) {
                watchVideoGetExtraBall.WATCH_VIDEO_PRESSED = false;
                GraphicsUtil.fillDoubleRect(0, 0, buttonWidth, buttonHeight, 2, Constants.greenDarkColor,
                        Constants.greenLightColor, canvas, paint);
                Bitmap bmp = videoIcon.getImage();
                // The icon's centre is placed at the button's right edge minus half the icon's
                // width, halfway down, using anchor 80.
                GraphicsUtil.drawBitmap(buttonWidth - (videoIcon.getWidth() >> 1), buttonHeight >> 1, 80, bmp, canvas, paint);
                Constants.ARIAL_B.setColor(9);
                // The "free" label's box width is the button width minus the icon width, plus the
                // width of the ad string and a scaled 5 pixels. The label is centred in the top
                // half of the button and the watch-video text in the bottom half.
                Constants.ARIAL_B.drawPage(canvas, StringConstant.FREE, 0, 0, buttonWidth - (videoIcon.getWidth() - Constants.ARIAL_B.getStringWidth(StringConstant.AD) - com.garlevel.util.Util.getScaleValue(5, Constants.xScale)), buttonHeight >> 1, 272);
                Constants.ARIAL_B.setColor(18);
                Constants.ARIAL_B.drawPage(canvas, StringConstant.Watch_video, 0, buttonHeight >> 1, buttonWidth - videoIcon.getWidth(), buttonHeight >> 1, 272);

                // This colour stays set on the shared Paint after the method returns, so whatever
                // uses this paint next starts with it.
                paint.setColor(-1343940);

                // With a rewarded video ready, EXTRA_BALL_VIDEO is set before the video starts so
                // the reward handling can tell this offer apart from others. Otherwise a
                // not-available message dialog is posted to the handler.
                if (EncruptedCurrency.getInstance().isRewardedVideoAdAvailable()) {
                    WatchVideoGetExtraBall.EXTRA_BALL_VIDEO = true;
                    CricketGameActivity.showRewardedAddVideo();
                } else {
                    String message = StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1;
                    String title = StringConstant.NOT_AVAIBLE;
                    CricketGameActivity.handler.post(new MessageDialog(title, message, 0));
                }
            } else {
                GraphicsUtil.fillDoubleRect(0, 0, buttonWidth, buttonHeight, 2, Constants.greenDarkColor,
                        Constants.greenLightColor, canvas, paint);
                Bitmap bmp = videoIcon.getImage();
                // The idle icon sits a scaled 4 pixels further left than in the pressed frame.
                GraphicsUtil.drawBitmap(buttonWidth - (videoIcon.getWidth() >> 1)
                        - com.garlevel.util.Util.getScaleValue(4, Constants.xScale), buttonHeight >> 1, 80, bmp, canvas, paint);
                Constants.ARIAL_B.setColor(9);
                Constants.ARIAL_B.drawPage(canvas, StringConstant.FREE, 0, 0, buttonWidth - (videoIcon.getWidth() - Constants.ARIAL_B.getStringWidth(StringConstant.AD) - com.garlevel.util.Util.getScaleValue(5, Constants.xScale)), buttonHeight >> 1, 272);
                Constants.ARIAL_B.setColor(18);
                Constants.ARIAL_B.drawPage(canvas, StringConstant.Watch_video, 0, buttonHeight >> 1, buttonWidth - videoIcon.getWidth(), buttonHeight >> 1, 272);

                paint.setColor(-1343940);
            }
        } else if (this.id == 4) {
            int buttonWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196.0F, Constants.yScale);
            int buttonHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0F, Constants.yScale);
            // Coin purchase press. The pressed frame switches the button from the blue colours to
            // the yellow ones.
            if (watchVideoGetExtraBall.COINPRESSED) {
                watchVideoGetExtraBall.COINPRESSED = false;
                GraphicsUtil.fillDoubleRectWithText("300 ~", Constants.ARIAL_B, 9, 0, 0, buttonWidth, buttonHeight, com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale), Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                // The purchase needs at least 300 coins. With 350 coins the extra-balls flag is
                // set, 300 coins are deducted leaving 50, and the engine moves to state 28.
                if (Wallet.getInstance().totalCoins >= 300) {

                    WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool = true;
                    Wallet.getInstance().deductCoins(300);
                    WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                } else if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3
                        && WorldOfCricketEngine.worldOfCricketEngineState == 33) {
                    // When short of coins, and only while the canvas is in state 3 and the engine
                    // in state 33, the purchase menu is told to return to 33 and the engine moves
                    // to 44. In any other state a short balance does nothing.
                    InAppPurchaseMenu.getInstance().backState = 33;
                    WorldOfCricketEngine
                            .setWorldOfCricketEngineState(44);
                }
            } else {
                GraphicsUtil.fillDoubleRectWithText("300 ~", Constants.ARIAL_B, 9, 0, 0, buttonWidth, buttonHeight, com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale), Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);
            }
        } else if (this.id == 2) {
            GTantra gTantra = GGHandler.SMALL_ICON_GG;
            gTantra.DrawFrame(canvas, 2, (width - gTantra.getFrameWidth(130.0F, 2)) >> 1,
                    (height - gTantra.getFrameHeight(130.0F, 2)) >> 1, 130.0F, Tinter.getInstance().hdPaint);
        }
    }

    /**
     * For classIds 13 and 18 the matching singleton is fetched. Every other classId, including 0,
     * does nothing on drag here.
     */
    @Override
    public final void callpointerDragged() {
        switch (classId) {
            case 13:
                PlayerProfileScreen.getInstance();
                break;

            case 18:
                SingleTeamSelection.getInstance();
                break;

            default:
                break;
        }
    }

    @Override
    public final void callpointerPressed(int x, int y) {
        switch (classId) {
            case 13:
                PlayerProfileScreen.getInstance();
                break;

            case 18:
                SingleTeamSelection.getInstance();
                break;

            default:
                break;
        }
    }

    /**
     * Release handling. classId 1 is the daily-reward button: super.id 19 claims the plain reward,
     * and any other id offers a doubled reward for watching a video.
     */
    @Override
    public final void callpointerRealease(int x, int y) {
        switch (classId) {
            case 1:
                // A negative currentDay or an already-taken event ignores the release, so a second
                // tap cannot claim twice.
                if (DailyRewardsMenu.getInstance().currentDay < 0 || DailyRewardsMenu.IS_EVENT_TAKEN) {
                    break;
                }
                // The event is marked taken before any reward work. Only the no-video path below
                // clears it again.
                DailyRewardsMenu.IS_EVENT_TAKEN = true;
                if (super.id == 19) {
                    DailyRewardsMenu.getInstance().coinsAdded = true;
                    // The coin effect starts at the control's on-screen centre. currentDay counts
                    // from 1, so day 1 pays DAY_REWARDS[0], and currentDay must be at least 1 to
                    // index the array.
                    CoinCollection.addCoinEffect(Util.getActualX(this) + (getWidth() >> 1), Util.getActualY(this) + (getHeight() >> 1),
                            AdsConstants.DAY_REWARDS[DailyRewardsMenu.getInstance().currentDay - 1]);
                } else if (EncruptedCurrency.getInstance().isRewardedVideoAdAvailable()) {
                    DailyRewardsMenu.getInstance().coinsAdded = true;
                    // The video reward is the day's amount doubled: a day paying 100 pays 200. The
                    // effect itself gets 0 coins here, and REWARD_COINS carries the amount
                    // instead.
                    AdsConstants.REWARD_COINS = AdsConstants.DAY_REWARDS[DailyRewardsMenu.getInstance().currentDay - 1] * 2; //x2 coins if video is played
                    CoinCollection.addCoinEffect(Util.getActualX(this) + (getWidth() >> 1), Util.getActualY(this) + (getHeight() >> 1), 0);
                    // Setting the day to -1 makes the guard above reject every later release until
                    // currentDay is set again.
                    DailyRewardsMenu.getInstance().currentDay = -1;
                    CricketGameActivity.showRewardedAddVideo();
                } else {
                    // No video is available, so the taken flag is rolled back and the player can
                    // retry. An alert with an OK button is shown instead.
                    DailyRewardsMenu.IS_EVENT_TAKEN = false;
                    AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.instance);
                    builder.setTitle(StringConstant.NOT_AVAIBLE);
                    builder.setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1);
                    builder.setCancelable(true);
                    builder.setPositiveButton("OK", new DialogClickListener(3));
                    builder.create().show();
                }
                break;

            case 13:
                PlayerProfileScreen.getInstance();
                break;

            case 18:
                SingleTeamSelection.getInstance();
                break;

            default:
                break;
        }
    }

    /**
     * Returns 0 for every classId.
     */
    @Override
    public final int getClassCode() {
        return 0;
    }

    /**
     * Height for each classId and identifier pair. The classIds for sub-screens return fixed or
     * scaled constants, sprite frame sizes, or the parent's height, and unknown identifiers mostly
     * return 0. Branches that read parent.getHeight() need the control to be attached to a parent
     * first.
     */
    @Override
    public final int getPreferredHeight() {
        switch (classId) {
            // 990 is half the scale-130 icon frame. 991 and 992 are both 70 scaled by yScale,
            // matching the button height that paintWatchVideoCustom draws.
            case 0: {
                WatchVideoGetExtraBall.getWatchVideoGetExtraBall();
                switch (this.identifier) {
                    case 990:
                        return GGHandler.SMALL_ICON_GG.getFrameHeight(130.0F, 2) >> 1;
                    case 991:
                    case 992:
                        return com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0F, Constants.yScale);
                    default:
                        return 0;
                }
            }
            // classIds 1, 8 and 17 use identifier as the height.
            case 1:
                return this.identifier;
            // The rescale factor 48 matches the flag drawing at scale 48 in paint, so the control
            // fits the flag exactly.
            case 2:
                return this.identifier == 301 ? GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 48) : 0;
            // Identifier 601 takes its height from the first shape of the right-arrow animation's
            // second layer, first time frame, so the control follows the animation's artwork.
            case 3: {
                ChallengeMenuMainMode challengeMenuMainMode = ChallengeMenuMainMode.getInstance();
                if (this.identifier == 601) {
                    return (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) challengeMenuMainMode.rightArrowAnim.layers.get(1)).timeframesVector
                            .get(0)).shapes.get(0)).height;
                } else if (this.identifier == 602) {
                    return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30);
                }
                return 0;
            }
            // Chat element sizes: 6000 is a 112 square, 6001 is 170 by 60, 6002 is 99 square, and
            // any other identifier is 90 wide by 99 high. All values are scaled.
            case 4: {
                int identifier = this.identifier;
                return identifier == 6000 ? Util.getScaleValue(112, Constants.yScale)
                        : identifier == 6001 ? Util.getScaleValue(60, Constants.yScale)
                        : identifier == 6002 ? Util.getScaleValue(99, Constants.yScale)
                        : Util.getScaleValue(99, Constants.yScale);
            }
            // Unknown fixture identifiers return 1 rather than 0, unlike most other branches.
            case 5: {
                if (this.identifier == 1201) {
                    return FixtureMenu.CONTAINER_RECT[3];
                } else if (this.identifier == 1202) {
                    return Util.getScaleValue(70, Constants.yScale);
                }
                return 1;
            }
            // The purchase screen's arrow size is read from the same animation shape path as
            // classId 3.
            case 6: {
                InAppPurchaseMenu inAppPurchaseMenu = InAppPurchaseMenu.getInstance();
                if (this.identifier == 751) {
                    return (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) inAppPurchaseMenu.rightArrowAnim.layers.get(1)).timeframesVector
                            .get(0)).shapes.get(0)).height;
                }
                return 0;
            }
            // All seven language buttons share the menu's customWidth and customHeight.
            case 7: {
                LanguageMenu languageMenu = LanguageMenu.getInstance();
                switch (this.identifier) {
                    case 1901:
                    case 1902:
                    case 1903:
                    case 1904:
                    case 1905:
                    case 1906:
                    case 1907:
                        return languageMenu.customHeight;
                    default:
                        return 0;
                }
            }
            case 8:
                return this.identifier;
            // 1001 to 1003 stretch to the parent's height; parent must be non-null because it is
            // read before the switch.
            case 9: {
                NewBatsmanMenu.getInstance();
                int parentHeight = parent.getHeight();
                switch (this.identifier) {
                    case 1000:
                        return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30);
                    case 1001:
                    case 1002:
                    case 1003:
                        return parentHeight;
                    case 1004:
                        return Util.getScaleValue(60, Constants.yScale);
                    default:
                        return 0;
                }
            }
            // 803 to 806 and 810 fill the parent. 807 and 808 take the height entry (index 3) of
            // the score and country collision rects, and 809 takes the height of sprite frame 18.
            case 10: {
                NextBowlerMenu.getInstance();
                int parentHeight = parent.getHeight();
                switch (this.identifier) {
                    case 802:
                        return GGHandler.SMALL_ICON_GG.getFrameHeight(90.0F, 26);
                    case 803:
                    case 804:
                    case 805:
                    case 806:
                    case 810:
                        return parentHeight;
                    case 807:
                        return AnimHandler.SCORE_EFFECT_SCORE_COLLISION_ARRAY[3];
                    case 808:
                        return AnimHandler.SCORE_EFFECT_COUNTRY_COLLISION_ARRAY[3];
                    case 809:
                        return GGHandler.SMALL_ICON_GG.getFrameHeight(18);
                    default:
                        return 0;
                }
            }
            // Flags use scale 30 and 9006 fills the parent; parent is read first for every
            // identifier.
            case 11: {
                FixTrail.getInstance();
                int parentHeight = parent.getHeight();
                if (this.identifier == 9001 || this.identifier == 9002) {
                    return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30);
                } else if (this.identifier == 9006) {
                    return parentHeight;
                }
                return 0;
            }
            // Identifier 702's height is that of frame 26, matching the icon the objective painter
            // draws for ids 22, 25 and 28.
            case 12: {
                ObjectiveMenu.getInstance();
                int parentHeight = parent.getHeight();
                switch (this.identifier) {
                    case 701:
                        return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30);
                    case 702:
                        return GGHandler.SMALL_ICON_GG.getFrameHeight(26);
                    case 703:
                    case 704:
                    case 705:
                    case 706:
                        return parentHeight;
                    default:
                        return 0;
                }
            }
            // Unknown profile identifiers fall back to the flag height, like 7051. 7053 adds a
            // scaled 15 pixels below the name background to make room for the length hint.
            case 13: {
                int identifier = this.identifier;
                return identifier == 7051 ? Constants.FLAG_HEIGHT
                        : identifier == 7052 ? Util.getScaleValue(85, Constants.yScale)
                        : identifier == 7053
                        ? Constants.EDIT_NAME_BG_IMG.getHeight() + Util.getScaleValue(15, Constants.yScale)
                        : identifier == 7054 ? Constants.PROFILE_FRAME_IMG.getHeight() : Constants.FLAG_HEIGHT;
            }
            // The backgrounds (9996, 9999) scale the collision rect's height by the menu's y
            // factor on "lres", matching the canvas scaling in the painter. The (int) cast drops
            // any fraction.
            case 14: {
                float yScaleFactor = Challenges_ResultMenu.getInstance().l_yScaleFactor;
                switch (this.identifier) {
                    case 9996:
                    case 9999:
                        if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                            return (int) (yScaleFactor * AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3]);
                        }
                        return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];
                    case 9997:
                        return GGHandler.SMALL_ICON_GG.getFrameHeight(120.0F, 11);
                    case 9998:
                        return GGHandler.SMALL_ICON_GG.getFrameHeight(120.0F, 12);
                    default:
                        return 0;
                }
            }
            // The quick-play background height follows the same "lres" rule with
            // QuickPlay_ResultMenu's factor.
            case 15: {
                QuickPlay_ResultMenu quickPlay_ResultMenu = QuickPlay_ResultMenu.getInstance();
                parent.getHeight();
                if (this.identifier == 11111) {
                    if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                        return (int) (quickPlay_ResultMenu.l_yScaleFactor * AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3]);
                    }
                    return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];
                }
                return 0;
            }
            // 1602 is the series victory flag and 1601 the bowler-side flag, both at rescale 100,
            // matching the scale-100 flag drawing in paint.
            case 16: {
                if (this.identifier == 1602) {
                    MatchSeriesVictoryMenu.getInstance();
                    return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 100);
                }
                BowlerSideSelect.getInstance();
                if (this.identifier == 1601) {
                    return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 100);
                }
                return 0;
            }
            case 17:
                return this.identifier;
            case 18:
                return this.identifier == 1102 ? Util.getScaleValue(55, Constants.yScale) : Constants.FLAG_HEIGHT;
            // Any classId above 18 is treated as the test match result screen. Only identifier
            // 12111 gets a size.
            default: {
                TestMatchResultMenu testMatchResultMenu = TestMatchResultMenu.getInstance();
                parent.getHeight();
                if (this.identifier == 12111) {
                    if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                        return (int) (testMatchResultMenu.l_yScaleFactor * AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3]);
                    }
                    return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];
                }
                return 0;
            }
        }
    }

    /**
     * Width counterpart of getPreferredHeight, with the same branches. classId 17 is the one case
     * with a side effect: it rewrites id.
     */
    @Override
    public final int getPreferredWidth() {
        switch (classId) {
            case 0: {
                WatchVideoGetExtraBall.getWatchVideoGetExtraBall();
                switch (this.identifier) {
                    case 990:
                        // Half the frame width, just as the height branch halves the frame height.
                        return GGHandler.SMALL_ICON_GG.getFrameWidth(130.0F, 2) >> 1;
                    case 991:
                        return com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196.0F, Constants.yScale);
                    case 992:
                        return com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(300.0F, Constants.yScale);
                    default:
                        return 0;
                }
            }
            // classIds 1 and 8 keep their width in the id field.
            case 1:
                return id;
            case 2:
                return this.identifier == 301 ? GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 48) : 0;
            case 3: {
                ChallengeMenuMainMode challengeMenuMainMode = ChallengeMenuMainMode.getInstance();
                if (this.identifier == 601) {
                    return (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) challengeMenuMainMode.rightArrowAnim.layers.get(1)).timeframesVector
                            .get(0)).shapes.get(0)).width;
                } else if (this.identifier == 602) {
                    return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30);
                }
                return 0;
            }
            case 4: {
                int identifier = this.identifier;
                return identifier == 6000 ? Util.getScaleValue(112, Constants.yScale)
                        : identifier == 6001 ? Util.getScaleValue(170, Constants.xScale)
                        : identifier == 6002 ? Util.getScaleValue(99, Constants.xScale)
                        : Util.getScaleValue(90, Constants.xScale);
            }
            case 5: {
                if (this.identifier == 1201) {
                    return FixtureMenu.CONTAINER_RECT[2];
                } else if (this.identifier == 1202) {
                    return Util.getScaleValue(200, Constants.xScale);
                }
                return 1;
            }
            case 6: {
                InAppPurchaseMenu inAppPurchaseMenu = InAppPurchaseMenu.getInstance();
                if (this.identifier == 751) {
                    return (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) inAppPurchaseMenu.rightArrowAnim.layers.get(1)).timeframesVector
                            .get(0)).shapes.get(0)).width;
                }
                return 0;
            }
            case 7: {
                LanguageMenu languageMenu = LanguageMenu.getInstance();
                switch (this.identifier) {
                    case 1901:
                    case 1902:
                    case 1903:
                    case 1904:
                    case 1905:
                    case 1906:
                    case 1907:
                        return languageMenu.customWidth;
                    default:
                        return 0;
                }
            }
            case 8:
                return id;
            case 9: {
                NewBatsmanMenu.getInstance();
                int parentWidth = this.parent.getWidth();
                switch (this.identifier) {
                    case 1000:
                        return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30);
                    case 1001:
                    case 1002:
                    case 1003:
                        return parentWidth;
                    case 1004:
                        return Util.getScaleValue(200, Constants.xScale);
                    default:
                        return 0;
                }
            }
            case 10: {
                NextBowlerMenu.getInstance();
                int parentWidth = this.parent.getWidth();
                switch (this.identifier) {
                    case 802:
                        return GGHandler.SMALL_ICON_GG.getFrameWidth(90.0F, 26);
                    case 803:
                    case 804:
                    case 805:
                    case 806:
                    case 810:
                        return parentWidth;
                    case 807:
                        return AnimHandler.SCORE_EFFECT_SCORE_COLLISION_ARRAY[2];
                    case 808:
                        return AnimHandler.SCORE_EFFECT_COUNTRY_COLLISION_ARRAY[2];
                    case 809:
                        return GGHandler.SMALL_ICON_GG.getFrameWidth(18);
                    default:
                        return 0;
                }
            }
            case 11: {
                FixTrail.getInstance();
                int parentWidth = this.parent.getWidth();
                if (this.identifier == 9001 || this.identifier == 9002) {
                    return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30);
                } else if (this.identifier == 9006) {
                    return parentWidth;
                }
                return 0;
            }
            case 12: {
                ObjectiveMenu.getInstance();
                int parentWidth = this.parent.getWidth();
                switch (this.identifier) {
                    case 701:
                        return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30);
                    case 702:
                        return GGHandler.SMALL_ICON_GG.getFrameWidth(26);
                    case 703:
                    case 704:
                    case 705:
                    case 706:
                        return parentWidth;
                    default:
                        return 0;
                }
            }
            case 13: {
                int identifier = this.identifier;
                return identifier == 7051 ? Constants.FLAG_WIDTH
                        : identifier == 7052 ? Util.getScaleValue(200, Constants.xScale)
                        : identifier == 7053 ? Constants.EDIT_NAME_BG_IMG.getWidth()
                        : identifier == 7054 ? Constants.PROFILE_FRAME_IMG.getWidth() : Constants.FLAG_WIDTH;
            }
            case 14: {
                float xScaleFactor = Challenges_ResultMenu.getInstance().l_xScaleFactor;
                switch (this.identifier) {
                    case 9996:
                    case 9999:
                        if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                            return (int) (xScaleFactor * AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2]);
                        }
                        return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];
                    case 9997:
                        return GGHandler.SMALL_ICON_GG.getFrameWidth(120.0F, 11);
                    case 9998:
                        return GGHandler.SMALL_ICON_GG.getFrameWidth(120.0F, 12);
                    default:
                        return 0;
                }
            }
            case 15: {
                QuickPlay_ResultMenu quickPlay_ResultMenu = QuickPlay_ResultMenu.getInstance();
                if (this.identifier == 11111) {
                    if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                        return (int) (quickPlay_ResultMenu.l_xScaleFactor * AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2]);
                    }
                    return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];
                }
                return 0;
            }
            case 16: {
                if (this.identifier == 1602) {
                    MatchSeriesVictoryMenu.getInstance();
                    return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 100);
                }
                BowlerSideSelect.getInstance();
                if (this.identifier == 1601) {
                    return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 100);
                }
                return 0;
            }
            // With a parent, id becomes 85% of the parent width using integer division: a 400
            // pixel parent gives 340. Without a parent, the last stored id is returned unchanged.
            case 17: {
                Control parent = this.parent;
                if (parent != null) {
                    id = parent.getWidth() * 85 / 100;
                }
                return id;
            }
            case 18:
                return this.identifier == 1102 ? Util.getScaleValue(120, Constants.xScale) : Constants.FLAG_WIDTH;
            default: {
                TestMatchResultMenu testMatchResultMenu = TestMatchResultMenu.getInstance();
                if (this.identifier == 12111) {
                    if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                        return (int) (testMatchResultMenu.l_xScaleFactor * AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2]);
                    }
                    return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];
                }
                return 0;
            }
        }
    }

    /**
     * classId 0 swallows drags; every other classId passes them to the superclass.
     */
    @Override
    public void onPointerDragged(int x, int y) {
        switch (classId) {
            case 0:
                break;

            default:
                super.onPointerDragged(x, y);
                break;
        }
    }

    /**
     * classId 0 swallows presses; presses for that menu reach it through flags read in
     * paintWatchVideoCustom.
     */
    @Override
    public void onpointerPressed(int x, int y) {
        switch (classId) {
            case 0:
                break;

            default:
                super.onpointerPressed(x, y);
                break;
        }
    }

    /**
     * classId 0 swallows releases too; every other classId passes them to the superclass.
     */
    @Override
    public void onpointerRealease(int x, int y) {
        switch (classId) {
            case 0:
                break;

            default:
                super.onpointerRealease(x, y);
                break;
        }
    }

    /**
     * Per-frame drawing dispatch on classId. Several branches delegate to private painters or menu
     * singletons, and some also consume press flags, start scenes or reset animations, so paint
     * does more than draw.
     */
    @Override
    public final void paint(Canvas canvas, Paint paint) {
        switch (classId) {
            case 0:
                paintWatchVideoCustom(canvas, paint);
                break;

            // Daily reward button: width from id, height from identifier. A selected button is
            // drawn 1.1 times larger about its centre.
            case 1:
                if (this.selected) {
                    canvas.save();
                    canvas.scale(1.1F, 1.1F, this.id >> 1, this.identifier >> 1);
                    // super.id is the inherited field, distinct from this class's id used as the
                    // width. Value 19 draws the claim button; anything else draws the coins offer.
                    if (super.id == 19) {
                        GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM, Constants.ARIAL_B, 9, 0, 0, this.id,
                                this.identifier, 2, -15775619, -16093758, canvas, paint);
                    } else {
                        // Alpha is forced to opaque because the shared paint may carry a lower
                        // alpha from earlier drawing.
                        paint.setAlpha(255);
                        GraphicsUtil.fillDoubleRectWithText(StringConstant.X_COINS + " ^", Constants.ARIAL_B, 9, 0, 0,
                                this.id, this.identifier, 2, -16616446, -16600319, canvas, paint);
                    }
                    canvas.restore();
                } else if (super.id == 19) {
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM, Constants.ARIAL_B, 9, 0, 0, this.id,
                            this.identifier, 2, -15775619, -16093758, canvas, paint);
                } else {
                    paint.setAlpha(255);
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.X_COINS + " ^", Constants.ARIAL_B, 9, 0, 0,
                            this.id, this.identifier, 2, -16616446, -16600319, canvas, paint);
                }
                break;

            // Flag and upgrade widgets. Canvas state 24 or engine state 45 goes to
            // AllTeamUpgradeMenu, while engine states 30 and 39 draw the batting or bowling team's
            // flag for id 5.
            case 2:
                if (WorldOfCricketCanvas.worldOfCricketCanvasState == 24) {
                    AllTeamUpgradeMenu.getInstance().paintCustomControl(this.id, getPreferredWidth(), getPreferredHeight(), canvas, paint);
                } else {
                    int engineState = WorldOfCricketEngine.worldOfCricketEngineState;
                    if (engineState == 30) {
                        PlayerSelection playerSelection = PlayerSelection.getInstance();
                        if (this.id == 5) {
                            int flagId;
                            // On the batting selection screen, a local player who is batting sees
                            // their own flag, otherwise the opponent's.
                            if (MultiplayerHandler.multiplayer_mode) {
                                flagId = MultiplayerHandler.isBatting() ? PlayerProfileConstant.flagID : PlayerProfileConstant.opponent_flagID;
                            } else {
                                flagId = playerSelection.CountryId;
                            }
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(flagId), 0, 0, 48.0F, paint);
                        }
                    } else if (engineState == 39) {
                        BowlerSelection bowlerSelection = BowlerSelection.getInstance();
                        if (this.id == 5) {
                            int flagId;
                            if (MultiplayerHandler.multiplayer_mode) {
                                // The bowling screen reverses the test: a local player who is not
                                // batting sees their own flag.
                                flagId = !MultiplayerHandler.isBatting() ? PlayerProfileConstant.flagID : PlayerProfileConstant.opponent_flagID;
                            } else {
                                flagId = bowlerSelection.CountryId;
                            }
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(flagId), 0, 0, 48.0F, paint);
                        }
                    } else if (engineState == 45) {
                        AllTeamUpgradeMenu.getInstance().paintCustomControl(this.id, getPreferredWidth(), getPreferredHeight(), canvas, paint);
                    }
                }
                break;

            // Left and right swipe arrows for three menus chosen by canvas state 13, 14 or 18.
            // SubMode (state 14) also draws a flag for id 11.
            case 3: {
                int canvasState = WorldOfCricketCanvas.worldOfCricketCanvasState;
                if (canvasState == 13) {
                    ChallengeMenuMainMode challengeMenuMainMode = ChallengeMenuMainMode.getInstance();
                    final int width = getPreferredWidth();
                    final int height = getPreferredHeight();
                    long maxAmimTime = challengeMenuMainMode.maxAmimTime;
                    if (this.id == 9) {
                        // An idle arrow shows a fixed frame. After a scroll it plays its animation
                        // until the time limit passes.
                        if (!challengeMenuMainMode.isLeftScrolled) {
                            challengeMenuMainMode.leftArrowAnim.paintFrame(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, 1);
                        } else {
                            challengeMenuMainMode.leftArrowAnim.render(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                            // Elapsed time is measured from amimTime. With amimTime 1000 and
                            // maxAmimTime 1500, the first frame after 2500 resets the animation
                            // and clears both scroll flags.
                            if ((System.currentTimeMillis() - challengeMenuMainMode.amimTime) > maxAmimTime) {
                                challengeMenuMainMode.leftArrowAnim.reset();
                                challengeMenuMainMode.isLeftScrolled = false;
                                challengeMenuMainMode.isRightScrolled = false;
                            }
                        }
                    } else if (this.id == 10) {
                        if (!challengeMenuMainMode.isRightScrolled) {
                            challengeMenuMainMode.rightArrowAnim.paintFrame(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, 1);
                        } else {
                            challengeMenuMainMode.rightArrowAnim.render(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                            if ((System.currentTimeMillis() - challengeMenuMainMode.amimTime) > maxAmimTime) {
                                challengeMenuMainMode.leftArrowAnim.reset();
                                challengeMenuMainMode.isLeftScrolled = false;
                                challengeMenuMainMode.isRightScrolled = false;
                            }
                        }
                    }
                } else if (canvasState == 14) {
                    ChallengeMenuSubMode challengeMenuSubMode = ChallengeMenuSubMode.getInstance();
                    final int width = getPreferredWidth();
                    final int height = getPreferredHeight();
                    switch (this.id) {
                        case 9:
                            if (!challengeMenuSubMode.isLeftScrolled) {
                                challengeMenuSubMode.leftArrowAnim.paintFrame(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, 1);
                                break;
                            }
                            challengeMenuSubMode.leftArrowAnim.render(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                            // This menu uses a fixed 1500 ms limit instead of a per-menu
                            // maxAmimTime field.
                            if ((System.currentTimeMillis() - challengeMenuSubMode.amimTime) > 1500L) {
                                challengeMenuSubMode.leftArrowAnim.reset();
                                challengeMenuSubMode.isLeftScrolled = false;
                                challengeMenuSubMode.isRightScrolled = false;
                            }
                            break;
                        case 10:
                            if (!challengeMenuSubMode.isRightScrolled) {
                                challengeMenuSubMode.rightArrowAnim.paintFrame(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, 1);
                                break;
                            }
                            challengeMenuSubMode.rightArrowAnim.render(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                            if ((System.currentTimeMillis() - challengeMenuSubMode.amimTime) > 1500L) {
                                challengeMenuSubMode.leftArrowAnim.reset();
                                challengeMenuSubMode.isLeftScrolled = false;
                                challengeMenuSubMode.isRightScrolled = false;
                            }
                            break;
                        case 11:
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(challengeMenuSubMode.countryId), 0, 0, 30.0F, paint);
                            break;
                        default:
                            break;
                    }
                } else if (canvasState == 18) {
                    TournamentSelectionMode tournamentMenu = TournamentSelectionMode.getInstance();
                    final int width = getPreferredWidth();
                    final int height = getPreferredHeight();
                    long maxAmimTime = tournamentMenu.maxAmimTime;
                    if (this.id == 9) {
                        if (!tournamentMenu.isLeftScrolled) {
                            tournamentMenu.leftArrowAnim.paintFrame(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, 1);
                        } else {
                            tournamentMenu.leftArrowAnim.render(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                            if ((System.currentTimeMillis() - tournamentMenu.amimTime) > maxAmimTime) {
                                tournamentMenu.leftArrowAnim.reset();
                                tournamentMenu.isLeftScrolled = false;
                                tournamentMenu.isRightScrolled = false;
                            }
                        }
                    } else if (this.id == 10) {
                        if (!tournamentMenu.isRightScrolled) {
                            tournamentMenu.rightArrowAnim.paintFrame(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, 1);
                        } else {
                            tournamentMenu.rightArrowAnim.render(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                            if ((System.currentTimeMillis() - tournamentMenu.amimTime) > maxAmimTime) {
                                tournamentMenu.leftArrowAnim.reset();
                                tournamentMenu.isLeftScrolled = false;
                                tournamentMenu.isRightScrolled = false;
                            }
                        }
                    }
                }
                break;
            }

            // Chat menu elements: emoji animations scaled down, text quick-reply bubbles, and icon
            // buttons scaled up. Sizes come from getPreferredWidth and getPreferredHeight, and
            // chatMenu supplies actualValue and actualValueY for centring.
            case 4: {
                ChatMenu chatMenu = ChatMenu.getInstance();
                final int width = getPreferredWidth();
                final int height = getPreferredHeight();
                int actualValue = chatMenu.actualValue;
                int actualValueY = chatMenu.actualValueY;
                switch (this.id) {
                    case 5:
                        canvas.save();
                        // Scaling by 0.7 about the centre shrinks the emoji animation inside its
                        // control. The animation is then offset by half of the control size minus
                        // actualValue.
                        canvas.scale(0.7F, 0.7F, width >> 1, height >> 1);
                        chatMenu.angryAnim1.paintFrame(canvas, (width - actualValue) >> 1, (height - actualValue) >> 1, AnimHandler.EMOJII_NIM_GROUP, paint, 1);
                        canvas.restore();
                        break;
                    case 6:
                        canvas.save();
                        canvas.scale(0.7F, 0.7F, width >> 1, height >> 1);
                        chatMenu.angryAnim2.paintFrame(canvas, (width - actualValue) >> 1, (height - actualValue) >> 1, AnimHandler.EMOJII_NIM_GROUP, paint, 1);
                        canvas.restore();
                        break;
                    case 7:
                        canvas.save();
                        canvas.scale(0.7F, 0.7F, width >> 1, height >> 1);
                        chatMenu.angryAnim3.paintFrame(canvas, (width - actualValue) >> 1, (height - actualValue) >> 1, AnimHandler.EMOJII_NIM_GROUP, paint, 1);
                        canvas.restore();
                        break;
                    case 8:
                        canvas.save();
                        canvas.scale(0.7F, 0.7F, width >> 1, height >> 1);
                        chatMenu.angryAnim4.paintFrame(canvas, (width - actualValue) >> 1, (height - actualValue) >> 1, AnimHandler.EMOJII_NIM_GROUP, paint, 1);
                        canvas.restore();
                        break;
                    case 9:
                        // Each bubble is a rounded rect with scaled 15 pixel corners and centred
                        // text. The colour set here stays on the passed paint.
                        paint.setColor(-3289651);
                        GraphicsUtil.fillRoundRect(width, height, Util.getScaleValue(15, Constants.xScale), Util.getScaleValue(15, Constants.yScale), canvas, paint);
                        Constants.ARIAL_B.setColor(82);
                        Constants.ARIAL_B.drawPage(canvas, "Good luck!", 0, 0, width, height, 272);
                        break;
                    case 10:
                        paint.setColor(-3289651);
                        GraphicsUtil.fillRoundRect(width, height, Util.getScaleValue(15, Constants.xScale), Util.getScaleValue(15, Constants.yScale), canvas, paint);
                        Constants.ARIAL_B.setColor(82);
                        Constants.ARIAL_B.drawPage(canvas, "Well played!", 0, 0, width, height, 272);
                        break;
                    case 12:
                        paint.setColor(-3289651);
                        GraphicsUtil.fillRoundRect(width, height, Util.getScaleValue(15, Constants.xScale), Util.getScaleValue(15, Constants.yScale), canvas, paint);
                        Constants.ARIAL_B.setColor(82);
                        Constants.ARIAL_B.drawPage(canvas, "Good Game!", 0, 0, width, height, 272);
                        break;
                    case 13:
                        paint.setColor(-3289651);
                        GraphicsUtil.fillRoundRect(width, height, Util.getScaleValue(15, Constants.xScale), Util.getScaleValue(15, Constants.yScale), canvas, paint);
                        Constants.ARIAL_B.setColor(82);
                        Constants.ARIAL_B.drawPage(canvas, "Oops!", 0, 0, width, height, 272);
                        break;
                    // Icon buttons draw a base image and an overlay at the same point, centred
                    // using actualValueY at 1.1 scale.
                    case 16: {
                        canvas.save();
                        canvas.scale(1.1F, 1.1F, width >> 1, height >> 1);
                        int iconX = (width - actualValueY) >> 1;
                        int iconY = (height - actualValueY) >> 1;
                        GraphicsUtil.drawBitmap(iconX, iconY, 0, Constants.CHAT_IMG_BUTTON.getImage(), canvas, paint);
                        GraphicsUtil.drawBitmap(iconX, iconY, 0, Constants.CHAT_IMG_CONFFITI.getImage(), canvas, paint);
                        canvas.restore();
                        break;
                    }
                    case 17: {
                        canvas.save();
                        canvas.scale(1.1F, 1.1F, width >> 1, height >> 1);
                        int iconX = (width - actualValueY) >> 1;
                        int iconY = (height - actualValueY) >> 1;
                        GraphicsUtil.drawBitmap(iconX, iconY, 0, Constants.CHAT_IMG_BUTTON.getImage(), canvas, paint);
                        GraphicsUtil.drawBitmap(iconX, iconY, 0, Constants.CHAT_IMG_CLAPS.getImage(), canvas, paint);
                        canvas.restore();
                        break;
                    }
                    case 18: {
                        canvas.save();
                        canvas.scale(1.1F, 1.1F, width >> 1, height >> 1);
                        int iconX = (width - actualValueY) >> 1;
                        int iconY = (height - actualValueY) >> 1;
                        GraphicsUtil.drawBitmap(iconX, iconY, 0, Constants.CHAT_IMG_BUTTON.getImage(), canvas, paint);
                        GraphicsUtil.drawBitmap(iconX, iconY, 0, Constants.CHAT_IMG_BOOM.getImage(), canvas, paint);
                        canvas.restore();
                        break;
                    }
                    case 19: {
                        canvas.save();
                        canvas.scale(1.1F, 1.1F, width >> 1, height >> 1);
                        int iconX = (width - actualValueY) >> 1;
                        int iconY = (height - actualValueY) >> 1;
                        GraphicsUtil.drawBitmap(iconX, iconY, 0, Constants.CHAT_IMG_BUTTON.getImage(), canvas, paint);
                        // The mute button shows the tick image while chat is blocked and the mute
                        // image otherwise.
                        if (chatMenu.blockChat) {
                            GraphicsUtil.drawBitmap(iconX, iconY, 0, Constants.CHAT_IMG_TICK.getImage(), canvas, paint);
                        } else {
                            GraphicsUtil.drawBitmap(iconX, iconY, 0, Constants.CHAT_IMG_MUTE.getImage(), canvas, paint);
                        }
                        canvas.restore();
                        break;
                    }
                    case 21:
                        paint.setColor(-3289651);
                        GraphicsUtil.fillRoundRect(width, height, Util.getScaleValue(15, Constants.xScale), Util.getScaleValue(15, Constants.yScale), canvas, paint);
                        Constants.ARIAL_B.setColor(82);
                        Constants.ARIAL_B.drawPage(canvas, "Wow!", 0, 0, width, height, 272);
                        break;
                    case 22:
                        paint.setColor(-3289651);
                        GraphicsUtil.fillRoundRect(width, height, Util.getScaleValue(15, Constants.xScale), Util.getScaleValue(15, Constants.yScale), canvas, paint);
                        Constants.ARIAL_B.setColor(82);
                        Constants.ARIAL_B.drawPage(canvas, "Thanks", 0, 0, width, height, 272);
                        break;
                    case 23:
                        // The unmute hint bubble is drawn only while chat is blocked, with larger
                        // corners than the other bubbles.
                        if (chatMenu.blockChat) {
                            paint.setColor(-3289651);
                            GraphicsUtil.fillRoundRect(width, height, Util.getScaleValue(20, Constants.xScale), Util.getScaleValue(20, Constants.yScale), canvas, paint);
                            Constants.ARIAL_B.setColor(82);
                            Constants.ARIAL_B.drawPage(canvas, "Please Unmute chat", 0, 0, width, height, 272);
                        }
                        break;
                    case 24:
                        canvas.save();
                        canvas.scale(0.7F, 0.7F, width >> 1, height >> 1);
                        chatMenu.angryAnim5.paintFrame(canvas, (width - actualValue) >> 1, (height - actualValue) >> 1, AnimHandler.EMOJII_NIM_GROUP, paint, 1);
                        canvas.restore();
                        break;
                    case 25:
                        canvas.save();
                        canvas.scale(0.7F, 0.7F, width >> 1, height >> 1);
                        chatMenu.angryAnim6.paintFrame(canvas, (width - actualValue) >> 1, (height - actualValue) >> 1, AnimHandler.EMOJII_NIM_GROUP, paint, 1);
                        canvas.restore();
                        break;
                    case 26:
                        canvas.save();
                        canvas.scale(0.7F, 0.7F, width >> 1, height >> 1);
                        chatMenu.angryAnim7.paintFrame(canvas, (width - actualValue) >> 1, (height - actualValue) >> 1, AnimHandler.EMOJII_NIM_GROUP, paint, 1);
                        canvas.restore();
                        break;
                    case 27:
                        canvas.save();
                        canvas.scale(0.7F, 0.7F, width >> 1, height >> 1);
                        chatMenu.angryAnim8.paintFrame(canvas, (width - actualValue) >> 1, (height - actualValue) >> 1, AnimHandler.EMOJII_NIM_GROUP, paint, 1);
                        canvas.restore();
                        break;
                    default:
                        break;
                }
                break;
            }

            // Fixture screen: id 4 is the tournament bracket and ids 5 and 6 are the schedule and
            // fixtures tabs, which switch current_Mode when pressed.
            case 5: {
                FixtureMenu fixtureMenu = FixtureMenu.getInstance();
                final int width = getPreferredWidth();
                final int height = getPreferredHeight();
                switch (this.id) {
                    case 4:
                        // The bracket shows only in fixtures mode (1). The tournament state picks
                        // the animation and text set: 0 or 1 world cup, 2 champion, 3 or 4 asia;
                        // any other state draws nothing.
                        if (fixtureMenu.current_Mode == 1) {
                            int tournamentState = Constants.CURRENT_TOURNAMENT_STATE;
                            int[] containerRect = FixtureMenu.CONTAINER_RECT;
                            if (tournamentState == 0 || tournamentState == 1) {
                                fixtureMenu.worldCupflowAnim.render(canvas, containerRect[0], containerRect[1], AnimHandler.FIXTURE_ANIM_GROUP, paint, true);
                                Constants.ARIAL_B.setColor(24);
                                // The world cup set draws a fixed 19 entries, so
                                // WORLD_CUP_TEXT_RECT and its data array need at least 19 items.
                                // The other two sets loop over their ID arrays' length.
                                for (int index = 0; index < 19; index++) {
                                    // The text rects are stored relative to the container, so the
                                    // container's x and y are added to place them on screen.
                                    int[] textRect = FixtureMenu.WORLD_CUP_TEXT_RECT[index];
                                    Constants.ARIAL_B.drawPage(canvas, FixtureMenu.WORLD_CUP_TEXT_RECT_DATA[index], textRect[0] + containerRect[0], textRect[1] + containerRect[1], textRect[2], textRect[3], 272);
                                }
                            } else if (tournamentState == 2) {
                                fixtureMenu.championCupCupflowAnim.render(canvas, containerRect[0], containerRect[1], AnimHandler.FIXTURE_ANIM_GROUP, paint, true);
                                Constants.ARIAL_B.setColor(24);
                                for (int index = 0; index < FixtureMenu.CHAMPION_TEXT_RECT_IDS.length; index++) {
                                    int[] textRect = FixtureMenu.CHAMPION_TEXT_RECT[index];
                                    Constants.ARIAL_B.drawPage(canvas, FixtureMenu.CHAMPION_TEXT_RECT_DATA[index], textRect[0] + containerRect[0], textRect[1] + containerRect[1], textRect[2], textRect[3], 272);
                                }
                            } else if (tournamentState == 3 || tournamentState == 4) {
                                fixtureMenu.asiaCupflowAnim.render(canvas, containerRect[0], containerRect[1], AnimHandler.FIXTURE_ANIM_GROUP, paint, true);
                                Constants.ARIAL_B.setColor(24);
                                for (int index = 0; index < FixtureMenu.ASIA_TEXT_RECT_IDS.length; index++) {
                                    int[] textRect = FixtureMenu.ASIA_TEXT_RECT[index];
                                    Constants.ARIAL_B.drawPage(canvas, FixtureMenu.ASIA_TEXT_RECT_DATA[index], textRect[0] + containerRect[0], textRect[1] + containerRect[1], textRect[2], textRect[3], 272);
                                }
                            }
                        }
                        break;
                    case 5:
                        // Schedule press: one enlarged frame, then mode 0 is set and the flag
                        // cleared. The next frame then finds mode 0 and draws this tab
                        // highlighted.
                        if (fixtureMenu.isShedulePressed) {
                            canvas.save();
                            canvas.scale(1.1F, 1.1F, width >> 1, height >> 1);
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.SCHEDULE, Constants.ARIAL_B, 24, 0, 0, width, height, fixtureMenu.offset, -4354273, -17369, canvas, paint);
                            canvas.restore();
                            fixtureMenu.setCurrent_Mode(0);
                            fixtureMenu.isShedulePressed = false;
                        } else if (fixtureMenu.current_Mode == 0) {
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.SCHEDULE, Constants.ARIAL_B, 24, 0, 0, width, height, fixtureMenu.offset, -4354273, -17369, canvas, paint);
                        } else {
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.SCHEDULE, Constants.ARIAL_B, 32, 0, 0, width, height, fixtureMenu.offset, -13682072, -12892538, canvas, paint);
                        }
                        break;
                    case 6:
                        if (fixtureMenu.isFixturePressed) {
                            canvas.save();
                            canvas.scale(1.1F, 1.1F, width >> 1, height >> 1);
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.FIXTURES, Constants.ARIAL_B, 24, 0, 0, width, height, fixtureMenu.offset, -4354273, -17369, canvas, paint);
                            canvas.restore();
                            fixtureMenu.setCurrent_Mode(1);
                            fixtureMenu.isFixturePressed = false;
                        } else if (fixtureMenu.current_Mode == 1) {
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.FIXTURES, Constants.ARIAL_B, 24, 0, 0, width, height, fixtureMenu.offset, -4354273, -17369, canvas, paint);
                        } else {
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.FIXTURES, Constants.ARIAL_B, 32, 0, 0, width, height, fixtureMenu.offset, -13682072, -12892538, canvas, paint);
                        }
                        break;
                    default:
                        break;
                }
                break;
            }

            // Purchase screen arrows, with the same idle-frame or timed-animation logic as the
            // challenge menus, limited by the menu's maxAmimTime.
            case 6: {
                InAppPurchaseMenu inAppPurchaseMenu = InAppPurchaseMenu.getInstance();
                final int width = getPreferredWidth();
                final int height = getPreferredHeight();
                long maxAmimTime = inAppPurchaseMenu.maxAmimTime;
                if (this.id == 9) {
                    if (!inAppPurchaseMenu.isLeftScrolled) {
                        inAppPurchaseMenu.leftArrowAnim.paintFrame(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, 1);
                    } else {
                        inAppPurchaseMenu.leftArrowAnim.render(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                        if ((System.currentTimeMillis() - inAppPurchaseMenu.amimTime) > maxAmimTime) {
                            inAppPurchaseMenu.leftArrowAnim.reset();
                            inAppPurchaseMenu.isLeftScrolled = false;
                            inAppPurchaseMenu.isRightScrolled = false;
                        }
                    }
                } else if (this.id == 10) {
                    if (!inAppPurchaseMenu.isRightScrolled) {
                        inAppPurchaseMenu.rightArrowAnim.paintFrame(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, 1);
                    } else {
                        inAppPurchaseMenu.rightArrowAnim.render(canvas, width >> 1, height >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                        if ((System.currentTimeMillis() - inAppPurchaseMenu.amimTime) > maxAmimTime) {
                            inAppPurchaseMenu.leftArrowAnim.reset();
                            inAppPurchaseMenu.isLeftScrolled = false;
                            inAppPurchaseMenu.isRightScrolled = false;
                        }
                    }
                }
                break;
            }

            case 7:
                paintLanguageMenuCustomControl(canvas, paint);
                break;

            // Settings menu icon button: width from id, height from identifier. A background image
            // is drawn, and the icon is centred on top with anchor 80.
            case 8: {
                // Copying the flag once keeps save() and restore() paired. A restore without a
                // matching save would unbalance the canvas.
                boolean selected = this.selected;
                int height = this.identifier;
                int width = this.id;
                if (selected) {
                    canvas.save();
                    canvas.scale(1.1F, 1.1F, width >> 1, height >> 1);
                }
                GraphicsUtil.drawBitmap(0, 0, 0, Constants.SETTING_CONTROL_BG.getImage(), canvas, paint);
                // The icon is chosen by the inherited identifier field, not this class's own
                // identifier used here as the height.
                switch (super.identifier) {
                    case 237:
                        GraphicsUtil.drawBitmap(width >> 1, height >> 1, 80, Constants.SETTING_ICON.getImage(), canvas, paint);
                        break;
                    case 238:
                        GraphicsUtil.drawBitmap(width >> 1, height >> 1, 80, Constants.SHARE_ICON.getImage(), canvas, paint);
                        break;
                    case 239:
                        GraphicsUtil.drawBitmap(width >> 1, height >> 1, 80, Constants.GOOGLE_PLAY_SIGN_IN_ICON.getImage(), canvas, paint);
                        break;
                    case 240:
                        GraphicsUtil.drawBitmap(width >> 1, height >> 1, 80, Constants.FACEBOOK_LIKE_MENU_ICON.getImage(), canvas, paint);
                        break;
                    default:
                        break;
                }
                if (this.selected) {
                    canvas.restore();
                }
                break;
            }

            // New batsman screen: flag, progress bar, medal with level, skills label, and a skip
            // button that ends the screen when pressed.
            case 9: {
                NewBatsmanMenu batsmanMenu = NewBatsmanMenu.getInstance();
                final int width = getPreferredWidth();
                final int height = getPreferredHeight();
                switch (this.id) {
                    case 12:
                        GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(batsmanMenu.CountryId), 0, 0, 30.0F, paint);
                        break;
                    // The same clipped two-frame bar as elsewhere, but both frames use the
                    // tinter's hdPaint.
                    case 17: {
                        GTantra gTantra = GGHandler.SMALL_ICON_GG;
                        int frameX = (width - gTantra.getFrameWidth(3)) >> 1;
                        int frameY = (height - gTantra.getFrameHeight(3)) >> 1;
                        gTantra.DrawFrame(3, frameX, frameY, 0, canvas, Tinter.getInstance().hdPaint);
                        canvas.save();
                        int clipX = batsmanMenu.barCollisionX + frameX;
                        int clipY = batsmanMenu.barCollisionY + frameY;
                        canvas.clipRect(clipX, clipY, batsmanMenu.barCurrentCollisionW + clipX, batsmanMenu.barCollisionH + clipY);
                        gTantra.DrawFrame(4, frameX, frameY, 0, canvas, Tinter.getInstance().hdPaint);
                        canvas.restore();
                        break;
                    }
                    // The medal is drawn at the origin, and the level number is centred over the
                    // medal frame's bounds.
                    case 19: {
                        int batsmanMedalType = batsmanMenu.batsmanMedalType;
                        GTantra gTantra = GGHandler.SMALL_ICON_GG;
                        gTantra.DrawFrame(batsmanMedalType, 0, 0, 0, canvas, paint);
                        Constants.ARIAL_B.setColor(37);
                        Constants.ARIAL_B.drawPage(canvas, batsmanMenu.batsmanUpgardeLevelIndex + "", 0, 0,
                                gTantra.getFrameWidth(batsmanMedalType), gTantra.getFrameHeight(batsmanMedalType), 272);
                        break;
                    }
                    // The icon and the text are centred together as one unit. With a 200 pixel
                    // control, a 30 pixel icon and 90 pixels of text, the icon starts at 40 and
                    // the text at 70.
                    case 21: {
                        Constants.ARIAL_B.setColor(32);
                        GTantra gTantra = GGHandler.SMALL_ICON_GG;
                        int frameWidth = gTantra.getFrameWidth(0);
                        int frameY = (height - gTantra.getFrameHeight(0)) >> 1;
                        int frameX = (width - (Constants.ARIAL_B.getStringWidth(StringConstant.SKILLS) + frameWidth)) >> 1;
                        gTantra.DrawFrame(0, frameX, frameY, 0, canvas, Tinter.getInstance().hdPaint);
                        Constants.ARIAL_B.drawString(canvas, StringConstant.SKILLS, frameX + frameWidth,
                                (height - Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS)) >> 1, 0);
                        break;
                    }
                    case 24:
                        // Skip press: marks the first phase over on the engine, starts the menu's
                        // end animation and clears the flag.
                        if (batsmanMenu.isSkipPressed) {
                            canvas.save();
                            canvas.scale(1.1F, 1.1F, width >> 1, height >> 1);
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.SKIP, Constants.ARIAL_B, 0, 0, 0, width, height, batsmanMenu.offset, -16757101, -16744984, canvas, paint);
                            canvas.restore();
                            WorldOfCricketEngine.getInstance().isFirstPhaseOver = true;
                            NewBatsmanMenu.getInstance().startEndAnimation();
                            batsmanMenu.isSkipPressed = false;
                        } else {
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.SKIP, Constants.ARIAL_B, 0, 0, 0, width, height, batsmanMenu.offset, -16757101, -16744984, canvas, paint);
                        }
                        break;
                    default:
                        break;
                }
                break;
            }

            case 10:
                paintNextBowlerMenuCustomControl(canvas, paint);
                break;

            case 11:
                FixTrail.getInstance().paintCustomControl(this.id, getPreferredWidth(), getPreferredHeight(), canvas, paint);
                break;

            case 12:
                paintObjectiveMenuCustomControl(canvas, paint);
                break;

            case 13:
                paintPlayerProfileScreenCustomControl(canvas, paint);
                break;

            case 14:
                paintChallenges_ResultMenuCustomControl(canvas, paint);
                break;

            case 15:
                paintQuickPlay_ResultMenuCustomControl(canvas, paint);
                break;

            // Canvas state 19 sends every id to BowlerSideSelect. In state 20 the identifier
            // chooses between BowlerSideSelect (1601) and the series victory flag (1602, id 3
            // only).
            case 16: {
                int canvasState = WorldOfCricketCanvas.worldOfCricketCanvasState;
                if (canvasState == 19) {
                    BowlerSideSelect.getInstance().paintCustomControl(this.id, canvas, paint);
                } else if (canvasState == 20) {
                    if (this.identifier == 1601) {
                        BowlerSideSelect.getInstance().paintCustomControl(this.id, canvas, paint);
                    } else if (this.identifier == 1602) {
                        MatchSeriesVictoryMenu matchSeriesVictoryMenu = MatchSeriesVictoryMenu.getInstance();
                        if (this.id == 3) {
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(matchSeriesVictoryMenu.wonCountryId), 0, 0, 100.0F, paint);
                        }
                    }
                }
                break;
            }

            case 17:
                paintMatchSettingMenuTitleCustCtrl(canvas, paint);
                break;

            // Only id 12 draws here, delegating to the flag container of SingleTeamSelection.
            case 18: {
                SingleTeamSelection singleTeamSelection = SingleTeamSelection.getInstance();
                if (this.id == 12) {
                    singleTeamSelection.userflagContainer.paint(canvas, paint);
                }
                break;
            }

            // Test match result screen for any classId above 18: user background (41), opponent
            // background (43) and previous-innings background (104). Each is drawn at the menu's
            // scale factors on "lres".
            default: {
                TestMatchResultMenu testMatchResultMenu = TestMatchResultMenu.getInstance();
                final int width = getPreferredWidth();
                final int height = getPreferredHeight();
                final float yscale = testMatchResultMenu.l_yScaleFactor;
                final float xscale = testMatchResultMenu.l_xScaleFactor;
                // The resource directory check is done once and reused for all three backgrounds.
                boolean lowRes = Resources.resDirectory.equalsIgnoreCase("lres");
                if (this.id == 41) {
                    if (lowRes) {
                        canvas.save();
                        canvas.scale(xscale, yscale);
                        testMatchResultMenu.paintUserBg(canvas, paint);
                        canvas.restore();
                    } else {
                        testMatchResultMenu.paintUserBg(canvas, paint);
                    }
                } else if (this.id == 43) {
                    if (lowRes) {
                        canvas.save();
                        canvas.scale(xscale, yscale);
                        testMatchResultMenu.paintOpponentBg(canvas, paint);
                        canvas.restore();
                    } else {
                        testMatchResultMenu.paintOpponentBg(canvas, paint);
                    }
                } else if (this.id == 104) {
                    if (lowRes) {
                        canvas.save();
                        canvas.scale(xscale, yscale);
                        testMatchResultMenu.paintPrevousBg(width, height, canvas, paint);
                        canvas.restore();
                    } else {
                        testMatchResultMenu.paintPrevousBg(width, height, canvas, paint);
                    }
                }
                break;
            }
        }
    }

    /**
     * Logs the call, then starts the activity on the given context. A null intent returns without
     * starting anything.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // Only the intent is checked, so a null context passed with a real intent would still fail
        // at startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
