/*
 * Plays the versus intro shown before a match and then hands control to the next engine state.
 * Call load() to take the two animations, then reset() to pick the teams and re-arm the
 * voice-over, then paint() once per frame. paint() keys everything off the background animation's
 * time frame. The voice-over plays once at frame 4, the two flags grow over frames 6 to 11, and
 * the VS text, match title and country names appear from frames 13 and 15. Once both animations
 * are over, it sets the engine state from the current inning. The single instance and the
 * voice-over index in SoundDesigher persist between showings.
 */
package com.garlevel.worldofcricket.ui.versus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;

public final class VersusScreen {

	public static VersusScreen instance;

	public ENAnimation bgAnim;
	public ENAnimation fgAnim;
	public int userTeamId;
	public int OppTeamId;
	public int currentWaitCounter;
	public boolean isPLayedsound;

	public VersusScreen() {
      
	}

	

	public static VersusScreen getInstance() {
		if (instance == null) {
			instance = new VersusScreen();
			instance.userTeamId = 0;
			instance.OppTeamId = 0;
			instance.currentWaitCounter = 0;
			instance.isPLayedsound = false;

		}
		return instance;
	}


	public static void paintText(Canvas canvas, String infoStr, int x, int y,
			int w, int h, int color) {

		Constants.ARIAL_B.setColor(color);
		Constants.ARIAL_B.drawPage(canvas, infoStr, x, y, w,
				h, 272);
	}
	

	public final void paint(Canvas canvas, Paint paint) {

	    paint.setAlpha(255);
		
		Tinter.getInstance().paintAplha(200, canvas,Tinter.getInstance().normalPaint);
		
		// The frame is read before render so that every check below uses the same value within
		// this call.
		int currentTimeFrame = bgAnim.currentTimeFrame;
		
		bgAnim.render(canvas, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, AnimHandler.VS_ANIM_GROUP, paint, false);
		
		
		
		// isPLayedsound is only cleared in reset(), so the voice-over fires once per showing even
		// though frame 4 can span several paint calls.
		if(currentTimeFrame==4 && !isPLayedsound){
			isPLayedsound =true;
			switch(SoundDesigher.getInstance().MATCH_STARTS_VOICE_OVER_SOUND_INDEX){
			
			case 0: 
				SoundManager.getInstance().playSound(47);
				break;
				
			case 1: 
				SoundManager.getInstance().playSound(48);
				break;
				
			case 2: 
				SoundManager.getInstance().playSound(49);
				break;

			}
			
			// The index cycles 0, 1, 2, 0, so successive showings rotate through the three clips.
			// For example, index 2 plays sound 49 and wraps to 0, so the next showing plays 47.
			if (SoundDesigher.getInstance().MATCH_STARTS_VOICE_OVER_SOUND_INDEX < 2 ) {

				SoundDesigher.getInstance().MATCH_STARTS_VOICE_OVER_SOUND_INDEX += 1;
			} 
			else {
				SoundDesigher.getInstance().MATCH_STARTS_VOICE_OVER_SOUND_INDEX = 0;
			}
			
		}
		
		// Frames 6 to 11 map to flag steps 0 to 5, which is the frame minus 6; frame 9, for
		// example, draws step 3. Frames below 6 draw no flags.
		if(currentTimeFrame>=6 && currentTimeFrame<=11){
			switch(currentTimeFrame){
			
			case 6:
				paintFlagsImages(canvas, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 0);
				break;
				
			case 7:
				paintFlagsImages(canvas, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 1);
				break;
				
			case 8:
				paintFlagsImages(canvas, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 2);
				break;
				
			case 9:
				paintFlagsImages(canvas, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 3);
				break;
				
			case 10:
				paintFlagsImages(canvas, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 4);
				break;
				
			case 11:
				paintFlagsImages(canvas, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 5);
				break;
			}
		}
		
		else if(currentTimeFrame>=6){
			paintFlagsImages(canvas, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 5);
			
			if(currentTimeFrame>=13){
				// Text rectangles are offsets from the screen centre, the same point the
				// animations are rendered at.
				paintText(canvas, StringConstant.VS, (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_EFFECT_VS_TEXT_COLLISION_ARRAY[0], (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_EFFECT_VS_TEXT_COLLISION_ARRAY[1], 
						AnimHandler.VS_EFFECT_VS_TEXT_COLLISION_ARRAY[2], AnimHandler.VS_EFFECT_VS_TEXT_COLLISION_ARRAY[3], 
						28);
				
				paintText(canvas, Constants.CURRENT_MATCH_TITLE, (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[0],
						(Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[1],
						AnimHandler.VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[2] , AnimHandler.VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[3],
						9);

			}
			
			if(currentTimeFrame>=15){
				paintText(canvas, PlayerManager.getCountryName(userTeamId), (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY[0], (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY[1], AnimHandler.VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY[2], AnimHandler.VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY[3], 0);
				paintText(canvas, PlayerManager.getCountryName(OppTeamId), (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY[0], (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY[1], AnimHandler.VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY[2], AnimHandler.VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY[3], 0);
				
			}
			
		}
		
		// The foreground is rendered after the flags and text so that it lies on top of them.
		fgAnim.render(canvas, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, AnimHandler.VS_ANIM_GROUP, paint, false);
		
		// Both animations must be over. The state change then repeats on every paint call that
		// runs while they stay over.
		if (bgAnim.isanimOver &&  fgAnim.isanimOver) {
			
			currentWaitCounter++;
			if (currentWaitCounter >= 0) {
				// First inning outside play mode 2: when batting, state 33 if both batsmen are set
				// and 30 otherwise; when not batting, 39. In every other case the state is 31.
				if(!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning()&&Constants.CURRENT_PLAY_MODE_STATE!=2){
				if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting){
					if(WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet	&&WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet){
						WorldOfCricketEngine.setWorldOfCricketEngineState(33);
					}else{
						WorldOfCricketEngine.setWorldOfCricketEngineState(30);
					}	
				}else{
					WorldOfCricketEngine.setWorldOfCricketEngineState(39);	
				}	
				}else{
				WorldOfCricketEngine.setWorldOfCricketEngineState(31);
				}
			}

		}
					
	}

	/**
	 * Row i of the collision table holds two rectangles as {x, y, w, h}: entry 0 places the user
	 * flag and entry 1 the opponent flag. Both flags take entry 0's size as a percentage of the
	 * flag image size. For example, w 60 with FLAG_WIDTH 120 gives 50.
	 */
	public final void paintFlagsImages(Canvas canvas, int SCREEN_WIDTH_HALF, int SCREEN_HEIGHT_HALF, int i) {
		int x =SCREEN_WIDTH_HALF + AnimHandler.VS_EFFECT_COLLISION_ARRAY[i][0][0];
		int y =SCREEN_HEIGHT_HALF + AnimHandler.VS_EFFECT_COLLISION_ARRAY[i][0][1];
		int x1 =SCREEN_WIDTH_HALF + AnimHandler.VS_EFFECT_COLLISION_ARRAY[i][1][0];
		int y1 =SCREEN_HEIGHT_HALF + AnimHandler.VS_EFFECT_COLLISION_ARRAY[i][1][1];
		float w =(AnimHandler.VS_EFFECT_COLLISION_ARRAY[i][0][2]/(float)Constants.FLAG_WIDTH)*100;
		float h =(AnimHandler.VS_EFFECT_COLLISION_ARRAY[i][0][3]/(float)Constants.FLAG_HEIGHT)*100;
			GraphicsUtil.paintRescaleImage(canvas,PlayerManager.getFlagImage(userTeamId), x,y,w,h, Tinter.getInstance().hdPaint);
			GraphicsUtil.paintRescaleImage(canvas, PlayerManager.getFlagImage(OppTeamId),x1 , y1, w, h, Tinter.getInstance().hdPaint);
		
		}

	

	/**
	 * Takes the background (0) and foreground (1) animations from the in-game versus clips, both
	 * from their first frame, as the multiplayer versus screen does.
	 */
	public final void load() {
		// Must run before paint(), which dereferences both fields without a null check.
		bgAnim = AnimHandler.VS_ANIM_GROUP.getAnimation(0);
		bgAnim.reverseAnimEnabeled = false;
		bgAnim.reset();
		fgAnim = AnimHandler.VS_ANIM_GROUP.getAnimation(1);
		fgAnim.reverseAnimEnabeled = false;
		fgAnim.reset();
	}

	/**
	 * Reads both teams from the tour's current match and re-arms the voice-over, so call it before
	 * each showing.
	 */
	public final void reset() {
		isPLayedsound = false;
		userTeamId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;
		OppTeamId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam;
		
	}

}
