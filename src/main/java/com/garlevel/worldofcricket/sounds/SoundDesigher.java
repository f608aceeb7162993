/*
 * Chooses which voice-over clip plays for each scoring event. The single instance from getInstance
 * seeds a per-event clip index at random. playRunsScoredVoiceOver maps the runs scored and that
 * event's current index to a SoundManager sound id and plays it. It then advances the index so
 * repeated events rotate through their variants instead of repeating one clip. The bowled,
 * run-out, match-start and catch indexes are only set here.
 */
package com.garlevel.worldofcricket.sounds;

import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

public final class SoundDesigher {

	public int BOWLED_VOICE_OVER_SOUND_INDEX;
	public int RUN_OUT_VOICE_OVER_SOUND_INDEX;
	public int MATCH_STARTS_VOICE_OVER_SOUND_INDEX;
	public int CATCH_OUT_VOICE_OVER_SOUND_INDEX;
	public int SIX_RUN_VOICE_OVER_SOUND_INDEX;
	public int FOUR_RUN_VOICE_OVER_SOUND_INDEX;
	public int ONE_RUN_VOICE_OVER_SOUND_INDEX;
	public int TWO_RUN_VOICE_OVER_SOUND_INDEX;
	public int THREE_RUN_VOICE_OVER_SOUND_INDEX;

	public static final int PLAYABLE_SOUNDS_ARRAY[] = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

	/**
	 * Each upper bound equals the largest case its switch handles, e.g. 5 for sixes, whose cases
	 * run from 0 to 5.
	 */
	private SoundDesigher() {
		
		BOWLED_VOICE_OVER_SOUND_INDEX			= WorldOfCricketProjectHelper.getRandomNumber(0, 2);
		RUN_OUT_VOICE_OVER_SOUND_INDEX			= WorldOfCricketProjectHelper.getRandomNumber(0, 1);
		MATCH_STARTS_VOICE_OVER_SOUND_INDEX		= WorldOfCricketProjectHelper.getRandomNumber(0, 2);
		CATCH_OUT_VOICE_OVER_SOUND_INDEX		= WorldOfCricketProjectHelper.getRandomNumber(0, 3);
		SIX_RUN_VOICE_OVER_SOUND_INDEX			= WorldOfCricketProjectHelper.getRandomNumber(0, 5);
		FOUR_RUN_VOICE_OVER_SOUND_INDEX			= WorldOfCricketProjectHelper.getRandomNumber(0, 3);
		ONE_RUN_VOICE_OVER_SOUND_INDEX			= WorldOfCricketProjectHelper.getRandomNumber(0, 2);
		TWO_RUN_VOICE_OVER_SOUND_INDEX			= WorldOfCricketProjectHelper.getRandomNumber(0, 1);
		THREE_RUN_VOICE_OVER_SOUND_INDEX		= WorldOfCricketProjectHelper.getRandomNumber(0, 1);
	}

	public static SoundDesigher getInstance() {
		if (SoundDesigher.instance == null) {
			SoundDesigher.instance = new SoundDesigher();
		}
		return SoundDesigher.instance;
	}

	public static SoundDesigher instance;
	public static boolean IS_MENU_VOICE_OVER_PLAYED = false;


	/**
	 * Only 1, 2, 3, 4 and 6 runs have cases; any other count, such as 0 or 5, plays nothing and
	 * changes no index.
	 */
	public final void playRunsScoredVoiceOver(int repeatCount) {
		
		switch (repeatCount) {
		case 6:
			switch (SIX_RUN_VOICE_OVER_SOUND_INDEX) {
			case 0:
				SoundManager.getInstance().playSound(28);
				break;
			case 1:
				SoundManager.getInstance().playSound(29);
				break;
			case 2:
				SoundManager.getInstance().playSound(30);
				break;
			case 3:
				SoundManager.getInstance().playSound(31);
				break;
			case 4:
				SoundManager.getInstance().playSound(32);
				break;
			case 5:	
				SoundManager.getInstance().playSound(33);
				break;
			}
			// Wraps after the last variant: index 5 plays sound 33 and resets to 0, so successive
			// sixes cycle through sounds 28 to 33.
			if (SIX_RUN_VOICE_OVER_SOUND_INDEX < 5) {
				SIX_RUN_VOICE_OVER_SOUND_INDEX += 1;
			} else {
				SIX_RUN_VOICE_OVER_SOUND_INDEX = 0;
			}
			break;
		case 4:
			switch (FOUR_RUN_VOICE_OVER_SOUND_INDEX) {
			case 0:
				SoundManager.getInstance().playSound(24);
				break;
			case 1:
				SoundManager.getInstance().playSound(25);
				break;
			case 2:
				SoundManager.getInstance().playSound(26);
				break;
			case 3:
				SoundManager.getInstance().playSound(27);
				break;
			}
			// An index above 3 matches no case, so nothing plays, but this branch still resets it
			// to 0.
			if (FOUR_RUN_VOICE_OVER_SOUND_INDEX < 3) {
				FOUR_RUN_VOICE_OVER_SOUND_INDEX += 1;
			} else {
				FOUR_RUN_VOICE_OVER_SOUND_INDEX = 0;
			}
			break;
		// Threes alternate between sounds 19 and 22; sound 19 is shared with ones and twos.
		case 3:
			switch (THREE_RUN_VOICE_OVER_SOUND_INDEX) {
			case 0:
				SoundManager.getInstance().playSound(19);
				break;
			case 1:
				SoundManager.getInstance().playSound(22);
				break;
			}
			if (THREE_RUN_VOICE_OVER_SOUND_INDEX < 1) {
				THREE_RUN_VOICE_OVER_SOUND_INDEX += 1;
			} else {
				THREE_RUN_VOICE_OVER_SOUND_INDEX = 0;
			}
			break;
		// Twos alternate between sound 21 and sound 19.
		case 2:
			switch (TWO_RUN_VOICE_OVER_SOUND_INDEX) {
			case 0:
				SoundManager.getInstance().playSound(21);
				break;
			case 1:
				SoundManager.getInstance().playSound(19);
				break;
			
			}
			if (TWO_RUN_VOICE_OVER_SOUND_INDEX < 1) {
				TWO_RUN_VOICE_OVER_SOUND_INDEX += 1;
			} else {
				TWO_RUN_VOICE_OVER_SOUND_INDEX = 0;
			}
			break;
		// Ones cycle through sounds 19, 20 and 23 before wrapping to index 0.
		case 1:
			switch (ONE_RUN_VOICE_OVER_SOUND_INDEX) {
			case 0:
				SoundManager.getInstance().playSound(19);
				break;
			case 1:
				SoundManager.getInstance().playSound(20);
				break;
			case 2:
				SoundManager.getInstance().playSound(23);
				break;
			}
			if (ONE_RUN_VOICE_OVER_SOUND_INDEX < 2) {
				ONE_RUN_VOICE_OVER_SOUND_INDEX += 1;
			} else {
				ONE_RUN_VOICE_OVER_SOUND_INDEX = 0;
			}
			break;
		}
	}

}
