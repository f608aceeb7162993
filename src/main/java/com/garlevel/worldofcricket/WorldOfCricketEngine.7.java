package com.garlevel.worldofcricket;

import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.Tour;
import java.util.ArrayList;

public final class WorldOfCricketEngine {

	public Tour currentTour;
	public int internalState = 0;
	
	// Angle selection
	public final ArrayList anglesShots;
	public final ArrayList shortListed;
	public final ArrayList availableShots;
	// *************************************************************


	public final Dial dial;


	public boolean isAllOverCompleted;
	
	


	public final int getCorrectangle(int grid, boolean isDefennsive) {

		// These lists are reused on every call, so they are emptied first to keep earlier results
		// from leaking in.
		anglesShots.removeAll(anglesShots);
		shortListed.removeAll(shortListed);

		// Only shots with angles defined that allow the given grid are eligible.
		for (int i = 0; i < availableShots.size(); i++) {
			if(availableShots.get(i)!=null && ((BatsmanHittingShots)availableShots.get(i)).angularAngles!=null && WorldOfCricketProjectHelper.findItemInArray(grid,((BatsmanHittingShots)availableShots.get(i)).gridsAllowed)!=-1)
				anglesShots.add((BatsmanHittingShots)availableShots.get(i));

		}
		
		

		// Attack types 0 and 2 are defensive shots, 1 and 3 attacking ones
		for (int i = 0; i < anglesShots.size(); i++) {
			if ((((BatsmanHittingShots) anglesShots.get(i)).attackType == 0 ||
					((BatsmanHittingShots) anglesShots.get(i)).attackType == 2)&& isDefennsive) {
				shortListed.add((BatsmanHittingShots) anglesShots.get(i));
			} else {
				if (((BatsmanHittingShots) anglesShots.get(i)).attackType == 1||
						((BatsmanHittingShots) anglesShots.get(i)).attackType == 3) {
					if (!isDefennsive) {
						shortListed.add((BatsmanHittingShots) anglesShots
								.get(i));
					}
				}
			}
		}

		// If no eligible shot matches the requested style, any eligible shot is used rather than
		// none.
		if (shortListed.size() == 0) {
			shortListed.addAll(anglesShots);

		}


		// -1 means no shot allows this grid.
		if (shortListed.size() == 0) {
			return -1;
		} else if (shortListed.size() == 1) {
			return getRandomAngle(((BatsmanHittingShots) shortListed.get(0)).angularAngles);
		} else {
			return getRandomAngle(((BatsmanHittingShots) shortListed.get(WorldOfCricketProjectHelper
					.getRandomNumber(0, shortListed.size()))).angularAngles);
		}
	}


	public final PlayingPlayer getCurrentBowler() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentBowler();
	}

	public final Bowler getCurrentBowlerObj() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentBowler().ballerObject;
	}

	public final TeamInningStatus getCurrentInning() {
		return currentTour.getCurrentMatch().getCurrentInning();
	}

	public final Match getCurrentMatch() {
		return currentTour.getCurrentMatch();
	}

	public final Dial getDial() {
		return dial;
	}

	/**
	 * Only in multiplayer, once three or more wides are counted: 1 if the current inning is
	 * batting, 2 otherwise, and -1 in all other cases.
	 */
	public final int getExtraBallsWinAndLooseStatus() {
		if (MultiplayerHandler.getInstance().multiplayer_mode && 3 - getCurrentInning().WideBallCounter <= 0) {
			if (getCurrentInning().isBatting) {
				return 1;
			} else {
				return 2;
			}
		}
		return -1;

	}

	public final int getInternalState() {
		return internalState;
	}

	public final PlayingPlayer getNonStrikeBatsman() {
		return currentTour.getCurrentMatch().getCurrentInning().getNonCurrentStrikeBatsman();
	}

	public final int getRandomAngle(int[] angularAngles) {
		int random=WorldOfCricketProjectHelper.getRandomNumber(angularAngles[0], angularAngles[0]);
		// Folds angles above 360 back into range, e.g. 400 becomes 40; 360 itself is kept.
		if(random>360) {
			random=random%360;
		}
        // Angles are mirrored for a left-handed striker.
        if(getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()){
        	random=(int) WorldOfCricketProjectHelper.xFlipAngle(random);
        }
		return random;
	}

	public final PlayingPlayer getStrikeBatsman() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();

	}




	/**
	 * An inning ends when all overs are done. In play mode 2 only 10 wickets also end it.
	 * Otherwise a second inning also ends when runs reach the target, and a first inning only on
	 * 10 wickets.
	 */
	public final boolean isInningOver() {
		if (isAllOverCompleted) {
			return true;
		} else {
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				if (getInstance().getCurrentInning().wickets >= 10) {
					return true;
				} else {
					int runs = getInstance().currentTour.getCurrentMatch().getUserInning().runs;
					int target = getInstance().currentTour.getCurrentMatch().getUserInning().target;
					return false;
				}

			} else {
				if (getInstance().currentTour.getCurrentMatch().isSecondInning()) {
					if (getInstance().getCurrentInning().runs >= getInstance().getCurrentInning().target) {
						return true;
					} else if (getInstance().getCurrentInning().wickets >= 10) {
						return true;
					} else {
						return false;
					}
				} else if (!getInstance().currentTour.getCurrentMatch().isSecondInning()
						&& getInstance().getCurrentInning().wickets >= 10) {
					return true;
				} else {
					return false;

				}

			}
		}
	}

	/**
	 * Unlike isInningOver, a first inning never ends the match outside play mode 2 unless all
	 * overs are completed.
	 */
	public final boolean isMatchOver() {

		if (isAllOverCompleted) {
			return true;
		} else {

			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				if (getInstance().getCurrentInning().wickets >= 10) {
					return true;
				} else {
					int runs = getInstance().currentTour.getCurrentMatch().getUserInning().runs;
					int target = getInstance().currentTour.getCurrentMatch().getUserInning().target;
					return false;
				}

			} else {

				if (getInstance().currentTour.getCurrentMatch().isSecondInning()) {
					if (getInstance().getCurrentInning().runs >= getInstance().getCurrentInning().target) {
						return true;
					} else if (getInstance().getCurrentInning().wickets >= 10) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}

		}
	}

}
