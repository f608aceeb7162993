package com.garlevel.worldofcricket;
import android.os.Bundle;

import com.applovin.impl.a5$$ExternalSyntheticOutline0;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.Queue$Node;
import com.garlevel.gg.GGHandler;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGameCanvas;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Vector;

/**
 * A canvas that loads in-game resources in many small steps, so that no single call does all of
 * the loading.
 */
public final class WorldOfCricketCanvas extends CricketGameCanvas {
    /**
     * When true, case 0 unloads the previous game instead of the menu, case 73 sends byte 31
     * instead of byte 23, and case 74 waits on isSecondLoadingCompleted. It is cleared once case
     * 74 gets past its wait.
     */
    public static boolean IsReloadingGameplay = false;
    /**
     * The index of the next loadGame step. It runs from 0 to 75 and goes back to 0 when loading
     * ends in canvas state 3.
     */
    public int loadingCount;

    /**
     * -1 means no multiplayer wait has started yet. Otherwise it holds the time in milliseconds
     * when case 74 first began waiting.
     */
    public static long waitTimeStored = -1;
    /**
     * Set in case 74 when a reload stops waiting because the opponent left or isCulPit is true.
     * Case 75 then calls doNotContinuoueGame(true).
     */
    public static boolean finishTheGame;

    /**
     * Drives the staged loading of the in-game resources, one step per call,
     * and picks the next game state once loading has finished.
     */
    public final void loadGame() {
        // Each call runs exactly one step and then advances loadingCount by one. The steps must
        // run in order: unloading happens first, and the final state is chosen only after
        // everything has loaded.
        switch (loadingCount) {
            case 0:
                // Exactly one of the two unload calls runs, depending on IsReloadingGameplay.
                if (!IsReloadingGameplay) {
                    unloadMenu();
                }
                
                if (IsReloadingGameplay)
                    unLoadGame();
                
                loadingCount++; 
                break;
            case 1:
                // Cases 1 to 11 load GG index loadingCount - 1. For example, case 11 loads index
                // 10.
                GGHandler.getInstance().loadInGameGG(0);
                loadingCount++; 
                break;
            case 2:
                GGHandler.getInstance().loadInGameGG(1);
                loadingCount++; 
                break;
            case 3:
                GGHandler.getInstance().loadInGameGG(2);
                loadingCount++; 
                break;
            case 4:
                GGHandler.getInstance().loadInGameGG(3);
                loadingCount++;
                break;
            case 5:
                GGHandler.getInstance().loadInGameGG(4);
                loadingCount++; 
                break;
            case 6:
                GGHandler.getInstance().loadInGameGG(5);
                loadingCount++;
                break; 
            case 7:
                GGHandler.getInstance().loadInGameGG(6);
                loadingCount++;
                break;
            case 8:
                GGHandler.getInstance().loadInGameGG(7);
                // This step acts as a gate. Any early return leaves loadingCount at 74, so the
                // same step runs again on the next call. That repeat is the only waiting
                // mechanism, and no step after this one runs until the gate passes.
                loadingCount++;
                break;
            case 9:
                GGHandler.getInstance().loadInGameGG(8);
                loadingCount++;
                break;
            case 10:
                GGHandler.getInstance().loadInGameGG(9);
                loadingCount++;
                break;
            case 11:
                GGHandler.getInstance().loadInGameGG(10);
                loadingCount++;
                break; 
            case 12:
                // Cases 12 to 22 load anim group loadingCount - 12. For example, case 22 loads
                // group 10.
                AnimHandler.getInstance().loadInGameAnimGroup(0);
                loadingCount++;
                break;
            case 13:
                AnimHandler.getInstance().loadInGameAnimGroup(1);
                loadingCount++;
                break;
            case 14:
                AnimHandler.getInstance().loadInGameAnimGroup(2);
                loadingCount++;
                break;
            case 15:
                AnimHandler.getInstance().loadInGameAnimGroup(3);
                loadingCount++;
                break;
            case 16:
                AnimHandler.getInstance().loadInGameAnimGroup(4);
                loadingCount++;
                break;
            case 17:
                AnimHandler.getInstance().loadInGameAnimGroup(5);
                loadingCount++;
                break;
            case 18:
                AnimHandler.getInstance().loadInGameAnimGroup(6);
                loadingCount++;
                break;    
            case 19:
                AnimHandler.getInstance().loadInGameAnimGroup(7);
                loadingCount++;
                break;    
            case 20:
                AnimHandler.getInstance().loadInGameAnimGroup(8);
                loadingCount++;
                break;    
            case 21:
                AnimHandler.getInstance().loadInGameAnimGroup(9);
                loadingCount++;
                break;    
            case 22:
                AnimHandler.getInstance().loadInGameAnimGroup(10);
                loadingCount++;
                break;    
            case 23:
                // Cases 23 to 43 pass loadingCount - 23. For example, case 43 passes 20.
                a5$$ExternalSyntheticOutline0.m(0);
                loadingCount++;
                break;
            case 24:
                a5$$ExternalSyntheticOutline0.m(1);
                loadingCount++;
                break;
            case 25:
                a5$$ExternalSyntheticOutline0.m(2);
                loadingCount++;
                break;
            case 26:
                a5$$ExternalSyntheticOutline0.m(3);
                loadingCount++;
                break;
            case 27:
                a5$$ExternalSyntheticOutline0.m(4);
                loadingCount++;
                break;
            case 28:
                a5$$ExternalSyntheticOutline0.m(5);
                loadingCount++;
                break;
            case 29:
                a5$$ExternalSyntheticOutline0.m(6);
                loadingCount++;
                break;
            case 30:
                a5$$ExternalSyntheticOutline0.m(7);
                loadingCount++;
                break;
            case 31:
                a5$$ExternalSyntheticOutline0.m(8);
                loadingCount++;
                break;
            case 32:
                a5$$ExternalSyntheticOutline0.m(9);
                loadingCount++;
                break;
            case 33:
                a5$$ExternalSyntheticOutline0.m(10);
                loadingCount++;
                break;
            case 34:
                a5$$ExternalSyntheticOutline0.m(11);
                loadingCount++;
                break;
            case 35:
                a5$$ExternalSyntheticOutline0.m(12);
                loadingCount++;
                break;
            case 36:
                a5$$ExternalSyntheticOutline0.m(13);
                loadingCount++;
                break;
            case 37:
                a5$$ExternalSyntheticOutline0.m(14);
                loadingCount++;
                break;
            case 38:
                a5$$ExternalSyntheticOutline0.m(15);
                loadingCount++;
                break; 
            case 39:
                a5$$ExternalSyntheticOutline0.m(16);
                loadingCount++;
                break;
            case 40:
                a5$$ExternalSyntheticOutline0.m(17);
                loadingCount++;
                break;
            case 41:
                a5$$ExternalSyntheticOutline0.m(18);
                loadingCount++;
                break;   
            case 42:
                a5$$ExternalSyntheticOutline0.m(19);
                loadingCount++;
                break;
            case 43:
                a5$$ExternalSyntheticOutline0.m(20);
                loadingCount++;
                break;
                
            case 44:
                // Cases 44 to 73 call load(loadingCount - 44). For example, case 50 calls load(6)
                // and case 73 calls load(29).
                WorldOfCricketEngine.getInstance().load(0);
                loadingCount++;
                break;
                
            case 45:
                WorldOfCricketEngine.getInstance().load(1);
                loadingCount++;
                break; 
                
            case 46:
                WorldOfCricketEngine.getInstance().load(2);
                loadingCount++;
                break;
                
            case 47:
                WorldOfCricketEngine.getInstance().load(3);
                loadingCount++;
                break;
                
            case 48:
                WorldOfCricketEngine.getInstance().load(4);
                loadingCount++;
                break;
                
            case 49:
                WorldOfCricketEngine.getInstance().load(5);
                loadingCount++;
                break;
                
            case 50:
                WorldOfCricketEngine.getInstance().load(6);
                loadingCount++;
                break;
                
            case 51:
                WorldOfCricketEngine.getInstance().load(7);
                loadingCount++;
                break; 
                
            case 52:
                WorldOfCricketEngine.getInstance().load(8);
                loadingCount++;
                break;
                
            case 53:
                WorldOfCricketEngine.getInstance().load(9);
                loadingCount++;
                break; 
                
            case 54:
                WorldOfCricketEngine.getInstance().load(10);
                loadingCount++;
                break; 
                
            case 55:
                WorldOfCricketEngine.getInstance().load(11);
                loadingCount++;
                break; 
                
            case 56:
                WorldOfCricketEngine.getInstance().load(12);
                loadingCount++;
                break; 
                
            case 57:
                WorldOfCricketEngine.getInstance().load(13);
                loadingCount++;
                break; 
                
            case 58:
                WorldOfCricketEngine.getInstance().load(14);
                loadingCount++;
                break;
                
            case 59:
                WorldOfCricketEngine.getInstance().load(15);
                loadingCount++;
                break;
                
            case 60:
                WorldOfCricketEngine.getInstance().load(16);
                loadingCount++;
                break; 
                
            case 61:
                WorldOfCricketEngine.getInstance().load(17);
                loadingCount++;
                break; 
                
            case 62:
                WorldOfCricketEngine.getInstance().load(18);
                loadingCount++;
                break; 
                
            case 63:
                WorldOfCricketEngine.getInstance().load(19);
                loadingCount++;
                break; 
                
            case 64:
                WorldOfCricketEngine.getInstance().load(20);
                loadingCount++;
                break; 
                
            case 65:
                WorldOfCricketEngine.getInstance().load(21);
                loadingCount++;
                break;
                
            case 66:
                WorldOfCricketEngine.getInstance().load(22);
                loadingCount++;
                break;
                
            case 67:
                WorldOfCricketEngine.getInstance().load(23);
                loadingCount++;
                break;
                
            case 68:
                WorldOfCricketEngine.getInstance().load(24);
                loadingCount++;
                break;
                
            case 69:
                WorldOfCricketEngine.getInstance().load(25);
                loadingCount++;
                break; 
                
                case 70:
                WorldOfCricketEngine.getInstance().load(26);
                loadingCount++;
                break; 
                
                case 71:
                WorldOfCricketEngine.getInstance().load(27);
                loadingCount++;
                break;  
                
            case 72:
                WorldOfCricketEngine.getInstance().load(28);
                loadingCount++;
                break; 
                
            case 73: {
                WorldOfCricketEngine.getInstance().load(29);
                
                // A reload sends byte 31. A first load sends byte 23 and marks our own loading as
                // complete, which case 74 does not wait on.
                if (IsReloadingGameplay) {
                    // ask the opponent to play again
                    MultiplayerHandler handler = MultiplayerHandler.getInstance();
                    // A new stream is created for each message, so bytes from an earlier message
                    // are not sent again with this one.
                    handler.bos = new ByteArrayOutputStream();
                    handler.dos = new DataOutputStream(handler.bos);
                    handler.writeByte((byte) 31);
                    handler.sendDataGamePlay(handler.dos);
                } else {
                    // tell the opponent that our in-game loading is done
                    MultiplayerHandler handler = MultiplayerHandler.getInstance();
                    handler.bos = new ByteArrayOutputStream();
                    handler.dos = new DataOutputStream(handler.bos);
                    handler.writeByte((byte) 23);
                    handler.sendDataGamePlay(handler.dos);
                    handler.isOwnLoadingCompleted = true;
                }
                
                // Both vectors of the shared queue instance are emptied before gameplay starts.
                // The casts require item and next to hold Vector objects.
                Queue$Node queue = Queue$Node.getInstance();
                ((Vector) queue.item).removeAllElements();
                ((Vector) queue.next).removeAllElements();
                loadingCount++;
                break; 
            }
                
            case 74:
                if (MultiplayerHandler.getInstance().multiplayer_mode) {                	   
                    if (!IsReloadingGameplay) {
                        // -1 means no wait has started. The first pass through this branch records
                        // the start time, and later passes compare against it.
                        if (waitTimeStored == -1) {
                            waitTimeStored = System.currentTimeMillis();
                        }

                        // The wait ends when the opponent reports its loading as complete, or
                        // after 3000 ms. For example, if waitTimeStored is 10000 and no report
                        // arrives, the call at 13000 ms or later proceeds anyway.
                        if (System.currentTimeMillis() - waitTimeStored >= 3000 || MultiplayerHandler.getInstance().isOpponenetLoadingCompleted) {
                            // A failure while logging the analytics event is caught and printed,
                            // so it cannot stop the load from moving past the gate.
                            try {
                                Bundle bundle = new Bundle();
                                // The default is "random", which is replaced by "friends" only
                                // when isAtuallyInPlayWithFriends is set.
                                String multiplayerType = "random"; 
                                if (MultiplayerHandler.isAtuallyInPlayWithFriends)
                                        multiplayerType = "friends";
                                bundle.putString("multiplayer_type", multiplayerType);
                                CricketGameActivity.instance.mFirebaseAnalytics.logEvent(bundle, "multiplayer_match_started");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    
                        } else {
                            return;
                        }
                    } else if (!MultiplayerHandler.getInstance().isSecondLoadingCompleted) {
                        if (MultiplayerHandler.getInstance().isOpponenetLeftTheGame || MultiplayerHandler.getInstance().isCulPit) {
                            finishTheGame = true;
                        } else {
                            return;
                        }
                    }
                }
                
                // Index 30 is loaded only after the multiplayer gate has passed, unlike indices 0
                // to 29, which load in cases 44 to 73.
                WorldOfCricketEngine.getInstance().load(30);
                // This is cleared here, so the next load runs as a first load from the menu unless
                // the flag is set again before then.
                IsReloadingGameplay = false;
                // 28 is set first, and every branch below replaces it or sets it again.
                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                
                // The next state is chosen by one of four paths: multiplayer in play mode 0, play
                // mode 3 (which is keyed by inning id), a second inning, or a first inning.
                if ((Constants.CURRENT_PLAY_MODE_STATE == 0) && MultiplayerHandler.getInstance().multiplayer_mode) {

                    if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning()) {
                        if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus == 2) {

                            // If the opponent has left, the client is disconnected before the
                            // finished-match state 42 is set.
                            if (MultiplayerHandler.getInstance().isOpponenetLeftTheGame) {
                                MultiplayerHandler.getInstance().disconnectClient();
                            }
                            WorldOfCricketEngine.setWorldOfCricketEngineState(42);
                            WorldOfCricketEngine.getInstance().setInternalState(12);
                        }

                        else if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
                            
                            // An inning counts as not yet started only when runs, wides and balls
                            // thrown are all zero. Any non-zero value resumes play in state 28.
                            if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs == 0
                                    && WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().WideBallCounter == 0
                                    && WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getBallsThrown() == 0) {

                                WorldOfCricketEngine.setWorldOfCricketEngineState(32);
                                WorldOfCricketEngine.getInstance().setInternalState(12);
                            } else {                                
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                WorldOfCricketEngine.getInstance().setInternalState(12);
                                // This is set once the match is over or the current inning has
                                // used its overs. For example, with a maximum of 5 overs, 5 overs
                                // thrown sets it.
                                if (WorldOfCricketEngine.getInstance().isMatchOver() || WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers())
                                    WorldOfCricketEngine.getInstance().isAllOverCompleted = true;

                                // afterBallThrown(false) runs only for a match that is already
                                // over. A resumed inning that is still live skips it.
                                if (WorldOfCricketEngine.getInstance().isMatchOver())
                                    WorldOfCricketEngine.getInstance().afterBallThrown(false);
                            }

                        } else {
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0 &&
                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0 &&
                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0) {

                                WorldOfCricketEngine.setWorldOfCricketEngineState(32);

                            } else {                                                
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                if (WorldOfCricketEngine.getInstance().isMatchOver() || WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers())
                                    WorldOfCricketEngine.getInstance().isAllOverCompleted = true;

                                if (WorldOfCricketEngine.getInstance().isMatchOver())
                                    WorldOfCricketEngine.getInstance().afterBallThrown(false);
                            }

                        }

                    } else {
                        if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWideBallCounter() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getBallsThrown() == 0) {

                                if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() && (Constants.CURRENT_PLAY_MODE_STATE != 2)) {

                                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {

                                        // State 33 needs both the striker and the non-striker to
                                        // be set. If either one is missing, the state becomes 30.
                                        if (WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && WorldOfCricketEngine.getInstance().getCurrentInning().
                                                isNonStrikeBatsManSet()) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(33);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        }
                                    } else {

                                        WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                    }

                                } else {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(32);
                                }

                            } else {
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                WorldOfCricketEngine.getInstance().setInternalState(12);
                            }
                        } else {
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0 &&
                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0 &&
                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0) {

                                if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() && (Constants.CURRENT_PLAY_MODE_STATE != 2)) {

                                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
                                        if (WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && WorldOfCricketEngine.getInstance().getCurrentInning().
                                                isNonStrikeBatsManSet()) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(33);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        }
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                    }
                                } else {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(32);
                                }
                            } else {                                
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                // This path resumes with afterBallThrown(true), while the
                                // second-inning paths call it with false and only when the match
                                // is over.
                                WorldOfCricketEngine.getInstance().afterBallThrown(true);
                            }
                        }
                    }
                } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                	
                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().matchStatus == 2) {
                        WorldOfCricketEngine.setWorldOfCricketEngineState(41);
                        WorldOfCricketEngine.getInstance().setInternalState(12);
                    } else {                        
                        // Innings 1, 2 and 3 each have their own case, and the default covers
                        // every other id.
                        int inningId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId();
                        switch (inningId) {
                            case 1:
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(35);
                                } else {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                        
										if ((!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet())) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                            WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                        }
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                        WorldOfCricketEngine.getInstance().setInternalState(12);
                                    }
                                }
                                break;

                            case 2:
                                if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                    	
                                        if (!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                            WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                        }
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                        WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                        WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                    }
                                } else {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                        WorldOfCricketEngine.getInstance().setInternalState(12);
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                        WorldOfCricketEngine.getInstance().setInternalState(12);
                                    }

                                }
                                break;

                            case 3:
                                // A follow-on swaps which side bats in inning 3. With isFollowon,
                                // the user-first-batting side gets the not-started test. Without
                                // it, the same side gets the batsmen test instead.
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon) {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        }
                                    } else {
                                        if ((!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet())) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                            WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                        }
                                    }
                                } else {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                        if ((!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet())) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                            WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                        }
                                    } else {
                                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        }
                                    }
                                }
                                break;

                            default:
                                // For inning ids other than 1, 2 and 3, an inning that has not
                                // started goes to state 31 before the follow-on or batting order
                                // is checked.
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(31);
                                } else if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon) {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                        if ((!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet())) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                            WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                        }
                                    } else {
                                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        }
                                    }
                                } else {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        }
                                    } else {
                                        if ((!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet())) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                            WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                        }
                                    }
                                }

                                break;
                        }
                    }
                } else if (WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()) {

                        // matchStatus 2 goes straight to state 41 and skips the inning checks. The
                        // multiplayer path uses state 42 for the same status.
                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().matchStatus == 2) {
                            WorldOfCricketEngine.setWorldOfCricketEngineState(41);
                            WorldOfCricketEngine.getInstance().setInternalState(12);

                        } else if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                        	
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWideBallCounter() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getBallsThrown() == 0) {

                                WorldOfCricketEngine.setWorldOfCricketEngineState(31);
                                WorldOfCricketEngine.getInstance().setInternalState(12);
                            } else {
                            	
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                WorldOfCricketEngine.getInstance().setInternalState(12);

                                if (WorldOfCricketEngine.getInstance().isMatchOver() || WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers())
                                    WorldOfCricketEngine.getInstance().isAllOverCompleted = true;

                                if (WorldOfCricketEngine.getInstance().isMatchOver())
                                    WorldOfCricketEngine.getInstance().afterBallThrown(false);
                            }

                        } else {

                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0 &&
                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0 &&
                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0) {

                                WorldOfCricketEngine.setWorldOfCricketEngineState(31);
                            } else {
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                WorldOfCricketEngine.getInstance().resetTheView(true, false);

                                if (WorldOfCricketEngine.getInstance().isMatchOver() || WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers())
                                    WorldOfCricketEngine.getInstance().isAllOverCompleted = true;

                                if (WorldOfCricketEngine.getInstance().isMatchOver())
                                    WorldOfCricketEngine.getInstance().afterBallThrown(false);                            	
                            }
                        }
                    
                } else {
                	
                    if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() == 0 &&
                                WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWideBallCounter() == 0 &&
                                WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getBallsThrown() == 0) {

                            // The ad is loaded only for a first inning that has not started, and
                            // only once FtueManager reports that the FTUE is complete.
                            if (FtueManager.getInstance().isFtueComplete())
                                AppOnAdActivity.apponAds.loadAd(1);

                            // States 35 and 28 are set the same way whether or not the ad was
                            // loaded.
                            WorldOfCricketEngine.setWorldOfCricketEngineState(35);
                        } else {
                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                            WorldOfCricketEngine.getInstance().setInternalState(12);
                        }
                    	
                    } else {
                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0 &&
                                WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0 &&
                                WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0) {

                            if (FtueManager.getInstance().isFtueComplete())
                                AppOnAdActivity.apponAds.loadAd(1);

                            WorldOfCricketEngine.setWorldOfCricketEngineState(35);
                        } else {
                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                            WorldOfCricketEngine.getInstance().afterBallThrown(true);                                               
                        }
                    }
                }

                loadingCount++;
                break;

            case 75:
                // This is the final step. It loads the loading-indicator images and chooses the
                // canvas state to move to.
                WorldOfCricketEngine.playDataUpdated = false;
                MultiplayerHandler.getInstance();
                MultiplayerHandler.getInstance();
                MenuHandler.getInstance();
                Constants.LOADING_CIRCLE.loadImage();
                Constants.LOADING_SQUARE.loadImage();
                // A first inning in multiplayer with isStopConnection set returns to canvas state
                // 5, with 26 queued as the state to set after loading. loadingCount is left at 75
                // on that path. Every other path resets it to 0 and moves to state 3.
                if(!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning() && !finishTheGame){
                	if(MultiplayerHandler.getInstance().multiplayer_mode && MultiplayerHandler.getInstance().isStopConnection){
                    	MultiplayerHandler.getInstance().doNotContinuoueGame(false);
                    	VersusMultiplayerScreen.getInstance().resetVerSesMode();
                    	WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                    	WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 26;
                    }else{
                        loadingCount = 0;
                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(3);
                    }
                }else{
                    loadingCount = 0;
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(3);
                }
                
                // This runs after the canvas state has already been set to 3 above, so ending the
                // game does not change which state the canvas moves to.
                if(finishTheGame){
                	MultiplayerHandler.getInstance().doNotContinuoueGame(true);
                }

                break;

            default:
                // A value outside 0 to 75 only moves up by one per call. A negative count climbs
                // to step 0, while a count above 75 never reaches a step again.
                loadingCount++; 
                break;
        }
    }
}
