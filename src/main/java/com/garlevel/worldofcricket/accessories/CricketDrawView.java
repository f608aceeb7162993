/*
 * A SurfaceView that hosts the game, binds a CricketGameCanvas to it, and owns the life of the
 * render thread. The canvas is either the one passed in or the shared WorldOfCricketCanvas.
 * Presses and releases go straight to the canvas. Moves are routed one pointer at a time, first to
 * FTUE and purchase overlays and then to the handler for the current canvas state. The surface
 * callbacks keep the surfaceCreated flag up to date. threadStart arms the static ThreadStarter,
 * whose timer tasks create a CricketGameThread once the surface exists and the activity is in the
 * foreground, retrying otherwise. threadStop sets haltOperation to end those retries and stops the
 * thread with a bounded join.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.FreeCoinsWatchVideo;
import com.garlevel.worldofcricket.PurchasedPopup;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.garlevel.worldofcricket.ui.fixture.FixtureMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesVictoryMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.singleteamselection.SingleTeamSelection;
import com.garlevel.worldofcricket.ui.standings.StandingsMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.AlertPopupMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamSelection;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.TossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.WonTossMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.wallet.WalletHud;

import java.util.Timer;
import java.util.TimerTask;

public class CricketDrawView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Current render thread. Set by internalStart and nulled by threadStop. internalStart only
     * builds a new one when this is null or its _run is false.
     */
    public CricketGameThread _thread;
    /**
     * Static and replaced by every constructor, so threadStart always arms the starter of the most
     * recently built view.
     */
    public static ThreadStarter starter;
    /**
     * Written by the surface callbacks and read from timer threads in internalStart, which never
     * starts a thread while this is false.
     */
    public boolean surfaceCreated = false;
    public final CricketGameCanvas canvas;

    /**
     * Registers this view as its own holder callback, so surface creation and destruction drive
     * surfaceCreated and threadStop.
     */
    public CricketDrawView(CricketGameActivity context, CricketGameCanvas cricketGameCanvas) {
        super(context);
        getHolder().setFormat(PixelFormat.RGBA_8888);

        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        setFocusable(true); // make sure we get key events

        // With no canvas given, the process-wide WorldOfCricketCanvas is created on first use and
        // reused, and its state is reset to 0, a state in which onTouchEvent ignores all input.
        if (cricketGameCanvas != null) {
            canvas = cricketGameCanvas;
        } else {
            if (WorldOfCricketCanvas.myGameCanvas == null) {
                WorldOfCricketCanvas.myGameCanvas = new WorldOfCricketCanvas(context);
            }
            
            canvas = WorldOfCricketCanvas.myGameCanvas;
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(0);
        }
        // Runs for whichever canvas was bound, in both branches.
        canvas.showNotify();
        
        // A task already scheduled keeps its own reference to the earlier starter and that
        // starter's view, so it still acts on the old view.
        starter = new ThreadStarter(this);
    }
    
    /**
     * Schedules a deferred start after 350 ms. working is cleared where internalStart starts a
     * thread or stops without retrying, so calls made while it is true return without scheduling
     * a second timer. Clearing haltOperation re-enables the retries that threadStop cancels.
     */
    public static void threadStart() {
        if(starter!=null && !starter.working) {
            starter.haltOperation = false;
            starter.working = true;
            // The task runs on the Timer's background thread, not the UI thread, so internalStart
            // reads the view and activity flags from there.
            new Timer().schedule(new ThreadStarter.ThreadStarterTask(starter), 350);
        }
    }

    public CricketGameCanvas getCanvas() {
        return canvas;
    }

    /**
     * Ignores both measure specs and reports the display size with the longer side as width. For
     * example, portrait metrics of 1080x2340 measure as 2340x1080, so the surface is always
     * landscape-shaped.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        
        setMeasuredDimension(Math.max(width, height), Math.min(width, height));
    }
    

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // States 0, 4 and 5 drop every touch and report it as unhandled.
        int canvasState = WorldOfCricketCanvas.getWorldOfCricketCanvasState();
        if (canvasState != 0
                && canvasState != 4
                && canvasState != 5) {
            if (canvas != null) {
                if (canvasState == 0) {
                    return false;
                }
                // The high byte of the action says which pointer changed. For example, action
                // 0x0105 gives mask 5 (ACTION_POINTER_DOWN) and pointer index 1.
                final int actionMask = event.getAction() & MotionEvent.ACTION_MASK;
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerX = (int) event.getX(pointerIndex);
                int pointerY = (int) event.getY(pointerIndex);

                // Presses and releases use only the pointer that changed and go straight to the
                // canvas. Only moves take the per-screen routing below.
                if (actionMask == MotionEvent.ACTION_DOWN || actionMask == MotionEvent.ACTION_POINTER_DOWN) {
                    canvas.pointerPressed(pointerX, pointerY);
                } else if (actionMask == MotionEvent.ACTION_UP || actionMask == MotionEvent.ACTION_POINTER_UP) {
                    canvas.pointerReleased(pointerX, pointerY);
                } else if (actionMask == MotionEvent.ACTION_MOVE) {
                    // A move event carries every active pointer, so each one is routed separately,
                    // using its own coordinates.
                    for(int i = 0; i < event.getPointerCount(); i++) {
                        pointerIndex = event.getPointerId(i);
                        pointerX = (int) event.getX(i);
                        pointerY = (int) event.getY(i);

                        // Requires the bound canvas to be a WorldOfCricketCanvas. The routing for
                        // each pointer runs while holding its lckObject monitor.
                        synchronized (((WorldOfCricketCanvas) canvas).lckObject) {
                            // This block only decides whether to skip the pointer. It is skipped
                            // only when it lies outside the FTUE block, isFtueInputEnable is true
                            // and isFtuePainting is true. In every other case it falls through to
                            // the routing below, including after the popup has taken a drag inside
                            // the block.
                            if(FtueManager.getInstance().isFtueOn()) {
                                FtueManager ftueManager = FtueManager.getInstance();
                                boolean ftueInputEnabled;
                                if (ftueManager.isFtueOn) {
                                    // drags inside the FTUE block only reach its popup
                                    if (!Util.isInRect(ftueManager.ftueBlockX, ftueManager.ftueBlockY,
                                            ftueManager.ftueBlockWidth, ftueManager.ftueBlockHeight,
                                            pointerX, pointerY)) {
                                        ftueInputEnabled = ftueManager.isFtueInputEnable;
                                    } else {
                                        if (ftueManager.isShowingPopup) {
                                            ftueManager.popupContainer.pointerDragged(pointerX, pointerY);
                                        }
                                        ftueInputEnabled = false;
                                    }
                                } else {
                                    ftueInputEnabled = false;
                                }
                                if (ftueInputEnabled) {
                                    if (FtueManager.getInstance().isFtuePainting) {
                                        // Skips only this pointer. The other pointers of the same
                                        // move are still routed.
                                        continue;
                                    }
                                }
                            }

                            WalletHud.getInstance();
                            if (WalletHud.handleWalletHud()) {
                                MultiplayerHandler.getInstance();
                                if (!MultiplayerHandler.multiplayer_mode) {
                                    WalletHud.getInstance();
                                    MultiplayerHandler.getInstance();
                                }
                            }
                            int total_match_count = CricketGameActivity.total_match_count;

                            // Only in state 2, after at least two matches and while ONE_TIME is
                            // false, can an open purchase panel take the drag ahead of the main
                            // menu. Each panel that matches consumes the drag with continue.
                            if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 2
                                    && total_match_count >= 2
                                    && !Constants.ONE_TIME) {
                                // The remove-ads check comes first, and a match sends the drag to
                                // Analytics rather than to a menu container.
                                if (!PurchasedPopup.getPurchasePopupInstance().isRemoveAdClick
                                        && AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS
                                        && !CricketGameActivity.premiumVesion
                                        && Constants.isRemovePanelOpen) {
                                    Analytics.getInstance().pointerDragged(pointerX, pointerY);
                                    continue;
                                }
                                // The parity of SHOW_COUNT picks which combo panel can take the
                                // drag: odd allows the combo pack container and even allows the
                                // make-pro container. For example, SHOW_COUNT 3 can only reach the
                                // first. Both panels also require all three *_OPEN flags to be
                                // false.
                                if (Constants.SHOW_COUNT % 2 == 1
                                        && !CricketGameActivity.comboPack_purchased
                                        && !PurchasedPopup.getPurchasePopupInstance().isSuperpackClick
                                        && !Constants.MaxProComboPanelOpen_OPEN
                                        && !Constants.SuperSaverComboPanel_OPEN
                                        && !Constants.RemovePanel_OPEN
                                        && Constants.isSuperSaverComboPanelOpen) {
                                    MenuHandler.getInstance().comboPackPurchseMenuContainer.pointerDragged(pointerX, pointerY);
                                    continue;
                                }
                                if (Constants.SHOW_COUNT % 2 == 0
                                        && !WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED
                                        && !PurchasedPopup.getPurchasePopupInstance().isMakeAllPlayerPro
                                        && !Constants.MaxProComboPanelOpen_OPEN
                                        && !Constants.SuperSaverComboPanel_OPEN
                                        && !Constants.RemovePanel_OPEN
                                        && Constants.isMaxProComboPanelOpen) {
                                    MenuHandler.getInstance().makeProContainer.pointerDragged(pointerX, pointerY);
                                    continue;
                                }
                            }

                            // The state is read afresh for each pointer. If a handler run for an
                            // earlier pointer in this event changes the state, later pointers go
                            // to the new screen. States with no case are still reported as
                            // handled.
                            switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
                                case 3: {
                                    WorldOfCricketEngine.getInstance().pointerDragged(pointerX, pointerY);
                                    break;
                                }
                                case 2: {
                                    WorldOfCricketMainMenu.getInstance().pointerDragged(pointerX, pointerY);
                                    PurchasedPopup.getPurchasePopupInstance().pointerDragged(pointerX, pointerY);
                                    break;
                                }
                                case 10: {
                                    TossMenu wocTossMenu = TossMenu.getInstance();
                                    MenuHandler.getInstance().tossMenuContainer.pointerDragged(pointerX, pointerY);
                                    // A coin swipe is an upward drag, meaning pressY is above the
                                    // current y in screen value, of at least half of
                                    // getCustomHeight(502). For example, if that returns 200 the
                                    // threshold is 100, so pressing at y=600 and dragging to y=495
                                    // (a distance of 105) triggers it.
                                    if(wocTossMenu.isPointerPressed) {
                                        if (wocTossMenu.pressY > pointerY)
                                        {
                                            int Y =  wocTossMenu.pressY - pointerY;
                                            if (Math.abs(Y) >= (wocTossMenu.getCustomHeight(502)>>1))
                                            {
                                                TossMenu.getInstance().isCoinSwiped = true;
                                                SoundManager.getInstance().playSound(12);
                                                // Clearing isPointerPressed makes the swipe fire
                                                // once per press. Moving pressY to the current y
                                                // resets the base for measuring.
                                                wocTossMenu.isPointerPressed = false;
                                                wocTossMenu.pressY = pointerY;
                                            }
                                        }
                                    }
                                    break;
                                }
                                case 24: {
                                    AllTeamUpgradeMenu allTeamUpgradeMenu = AllTeamUpgradeMenu.getInstance();
                                    
                                    MenuHandler.getInstance().allPlayerUpgradeMenuContainer.pointerDragged(pointerX, pointerY);
                                    // The state was 24 when this case was chosen, so this check
                                    // only skips the flag drag when the container's drag has just
                                    // moved the canvas to state 3.
                                    if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 3) {
                                        if (allTeamUpgradeMenu.userPointerPressed) {
                                            // The flag containers get only the x coordinate.
                                            allTeamUpgradeMenu.userflagContainer.pointerDragged(pointerX);
                                        }
                                    }
                                    break;
                                }
                                case 23: {
                                    UpgradeMenu.getInstance();
                                    MenuHandler.getInstance().upgrademenu.pointerDragged(pointerX, pointerY);
                                    break;
                                }

                                case 19: {
                                    BowlerSideSelect.getInstance();
                                    MenuHandler.getInstance().matchSeriesMenuContainer.pointerDragged(pointerX, pointerY);
                                    break;
                                }

                                case 16: {
                                    StandingsMenu.getInstance();
                                    MenuHandler.getInstance().standingMenuContainer.pointerDragged(pointerX, pointerY);
                                    break;
                                }
                                case 8: {
                                    FixtureMenu.getInstance();
                                    MenuHandler.getInstance().fixtureMenuContainer.pointerDragged(pointerX, pointerY);
                                    break;
                                }

                                case 20: {
                                    MatchSeriesVictoryMenu.getInstance();
                                    MenuHandler.getInstance().matchSeriesVictoryMenuContainer.pointerDragged(pointerX, pointerY);
                                    break;
                                }

                                case 9: {
                                    TeamSelection teamSelection = TeamSelection.getInstance();
                                    MenuHandler.getInstance().teamSelectionMenuContainer.pointerDragged(pointerX, pointerY);

                                    // The user's flags take precedence. The opponent's flags only
                                    // get the drag when the user's are not pressed.
                                    if (teamSelection.userPointerPressed) {
                                        teamSelection.userflagContainer.pointerDragged(pointerX);
                                    } else if (teamSelection.opponentPointerPressed) {
                                        teamSelection.opponentflagContainer.pointerDragged(pointerX);
                                    }
                                    break;
                                }

                                case 7: {
                                    SingleTeamSelection singleTeamSelection = SingleTeamSelection.getInstance();
                                    MenuHandler.getInstance().singleTeamSelectionMenuContainer.pointerDragged(pointerX, pointerY);
                                    if (singleTeamSelection.userPointerPressed) {
                                        singleTeamSelection.userflagContainer.pointerDragged(pointerX);
                                    }
                                    break;
                                }

                                case 6: {
                                    MatchSettingMenu.getInstance();
                                    // Drags on match settings are dropped while the FTUE state is
                                    // 2.
                                    if (FtueManager.getInstance().currentFtueState != 2) {
                                        MenuHandler.getInstance().matchSettingMenuContainer.pointerDragged(pointerX, pointerY);
                                    }
                                    break;
                                }

                                case 11: {
                                    WonTossMenu wonTossMenu = WonTossMenu.getInstance();
                                    MenuHandler.getInstance().wonTossMenuContainer.pointerDragged(pointerX, pointerY);
                                    break;
                                }
                                case 12: {
                                    LossTossMenu lossTossMenu = LossTossMenu.getInstance();
                                    MenuHandler.getInstance().lossTossMenuContainer.pointerDragged(pointerX, pointerY);
                                    break;
                                }
                                case 13: {
                                    ChallengeMenuMainMode.getInstance().pointerDragged(pointerX, pointerY);
                                    break;
                                }
                                case 14: {
                                    ChallengeMenuSubMode.getInstance().pointerDragged(pointerX, pointerY);
                                    break;
                                }
                                case 18: {
                                    TournamentSelectionMode.getInstance().pointerDragged(pointerX, pointerY);
                                    break;
                                }
                                case 15: {
                                    WatchVideoGetExtraBall.getInstance();
                                    MenuHandler.getInstance().worldCupMatchScreenContainer.pointerDragged(pointerX, pointerY);
                                    break;
                                }
                                case 17: {
                                    MenuHandler.getInstance().confirmationPopup.pointerDragged(pointerX, pointerY);
                                    break;
                                }
                                case 22: {
                                    DailyRewardsMenu.getInstance();
                                    MenuHandler.getInstance().dailyRewardsContainer.pointerDragged(pointerX, pointerY);
                                    break;
                                }
                                case 25: {
                                    // Drags are ignored while the coin effect is playing.
                                    if (!TournamentWinLooseMenu.getInstance().ispLayingCoinEffect) {
                                        MenuHandler.getInstance().tournamentWinLooseMenuContainer.pointerDragged(pointerX, pointerY);
                                    }
                                    break;
                                }
                                case 55: {
                                    AlertPopupMenu.getInstance();
                                    MenuHandler.getInstance().alertpopupMenuContainer.pointerDragged(pointerX, pointerY);
                                    break;

                                }
                                case 57: {
                                    PurchasedPopup.getPurchasePopupInstance().pointerDragged(pointerX, pointerY);
                                    break;

                                }
                                case 54: {
                                    TeamChooseMenu.getInstance().pointerDragged(pointerX, pointerY);
                                    break;

                                }
                                case 26: {
                                    PlayerProfileScreen playerProfileScreen = PlayerProfileScreen.getInstance();
                                    MenuHandler.getInstance().playerProfileMenuContainer.pointerDragged(pointerX, pointerY);
                                    if (playerProfileScreen.userPointerPressed) {
                                        playerProfileScreen.userflagContainer.pointerDragged(pointerX);
                                    }
                                    break;
                                }
                                case 27: {

                                    // The versus screen takes no drag: its one button cancels on release.
                                    break;

                                }
                                case 21: {
                                    InAppPurchaseMenu.getInstance().pointerDragged(pointerX, pointerY);
                                    // The free-coins video button acts on the press alone, so it
                                    // takes no drag.
                                    break;

                                }
                                case 1: {
                                    LanguageMenu.getInstance();
                                    MenuHandler.getInstance().languageMenuContainer.pointerDragged(pointerX, pointerY);
                                    break;

                                }
                            }
                        }
                    }
                } else {
                    // Any other action, such as ACTION_CANCEL, is reported as unhandled.
                    return false;
                }
                
                // Reached for every press, release and move in an accepted state, even when no
                // handler took the move.
                return true;
            }
        }

        return false;
    }

    /**
     * Only sets the flag. A thread is started by threadStart's timer tasks, which poll it.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreated = true;
    }

    public void surfaceChanged(
            SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    /**
     * threadStop runs before the flag is cleared. It sets haltOperation only when _thread is
     * non-null, so with no thread a pending starter keeps retrying while the activity is in the
     * foreground.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        threadStop();
        surfaceCreated = false;
    }

    /**
     * Stops retries, signals the thread through _run, waits up to 500 ms for it to end, then drops
     * the reference. Any exception is printed and swallowed.
     */
    public void threadStop() {
        try {
            // A local copy, so the checks, the flag write and the join all act on one thread
            // object even if _thread changes meanwhile.
            CricketGameThread replacedThread = _thread;
            if (replacedThread != null) {
                if(starter != null) {
                    starter.haltOperation = true;
                }

                replacedThread._run = false;

                // We don't join when we get invoked from the currently running thread.
                if (Thread.currentThread() != replacedThread) {
                    try {
                        replacedThread.join(500);
                    } catch (InterruptedException ex) {
                        // Restores the interrupt status that the catch cleared, so code further up
                        // can still see it.
                        Thread.currentThread().interrupt();
                    }
                }

                // Cleared whether or not the join ended within 500 ms.
                _thread = null;
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * State shared by threadStart, the timer tasks and threadStop. working marks that a start
     * cycle is in flight, and haltOperation stops further retries.
     */
    public static final class ThreadStarter {
        public final CricketDrawView view;
        public boolean working;
        public boolean haltOperation;

        public ThreadStarter(CricketDrawView view) {
            super();

            this.view = view;
            this.working = false;
            this.haltOperation = false;
        }

        /**
         * Each scheduled attempt runs internalStart on its Timer's thread.
         */
        public static final class ThreadStarterTask extends TimerTask {
            private final ThreadStarter threadStarter;

            public ThreadStarterTask(ThreadStarter threadStarter) {
                super();
                this.threadStarter = threadStarter;
            }

            @Override
            public void run() {
                internalStart(threadStarter);
            }
        }

        /**
         * Has three outcomes. It starts a thread when the surface exists, no thread is running,
         * and the activity instance exists and is in the foreground. Otherwise, with no running
         * thread and no halt, it retries in 300 ms while in the foreground and gives up when not.
         * In every other case it just ends the cycle. For example, while the surface is not yet
         * created it polls every 300 ms until surfaceCreated turns true.
         */
        private static void internalStart(final ThreadStarter threadStarter) {
            final CricketDrawView view = threadStarter.view;

            if (view.surfaceCreated &&
                    (view._thread == null || !view._thread._run)
                    && CricketGameActivity.instance != null
                    && CricketGameActivity.instance.isForground) {
                try {
                    // Clears every pending callback and message on the activity handler before the
                    // new thread starts. Any failure is ignored.
                    CricketGameActivity.handler.removeCallbacksAndMessages(null);
                } catch (Exception ex) {
                    // Do nothing
                }
        
                final int WAIT_TIME = CricketGameThread.WAIT_TIME;

                final SurfaceHolder holder = threadStarter.view.getHolder();
                final CricketGameThread newThread = new CricketGameThread();
                // The thread is fully wired and published in view._thread before _run turns true
                // and start() runs, so threadStop called from then on finds it.
                newThread._run = false;
                newThread.hardwareLockFailures = 0;
                newThread._surfaceHolder = holder;
                newThread._panel = view;
                view._thread = newThread;

                // With _run true, internalStart's own condition counts this thread as running, so
                // a later attempt will not start a second one.
                newThread._run = true;
                newThread.start();
                
                // Posted to the activity handler, so System.gc runs on that handler's thread after
                // the new thread has started.
                CricketGameActivity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        System.gc();
                    }
                });
                // Ends the cycle, so the next threadStart call can schedule again.
                threadStarter.working = false;
            } else if ((threadStarter.view._thread == null
                    || threadStarter.view._thread._run == false)
                    && !threadStarter.haltOperation) {
                if (CricketGameActivity.instance != null
                        && CricketGameActivity.instance.isForground) {
                    // Each retry schedules a new task on a new Timer and leaves working set, so
                    // threadStart calls made meanwhile schedule nothing.
                    new Timer().schedule(new ThreadStarterTask(threadStarter), 300);
                } else {
                    // Once the activity is gone or in the background, the retries stop and working
                    // is cleared, so a later threadStart can start afresh.
                    threadStarter.working = false;
                }
            } else {
                threadStarter.working = false;
            }
        }
    }
}
