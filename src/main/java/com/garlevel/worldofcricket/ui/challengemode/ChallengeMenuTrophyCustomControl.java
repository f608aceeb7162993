/*
 * A world cup trophy card in the challenge menu: it paints a title bar, a gradient body, a
 * progress count, the country flag, the trophy image and a SELECT button. A press and then a
 * release anywhere on the card set two flags. The next paint that sees the release flag performs
 * the selection: it records the help flag, clears both flags, stores the cup, country and year in
 * ChallengesDeseigner, the ChallengeMenuSubMode instance and Constants, and switches the canvas to
 * state 14. Selection therefore happens during paint, not in the pointer handlers.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;

public final class ChallengeMenuTrophyCustomControl extends CustomControl { 
	public String title ;
	public int totalWidth ;
	public int totalHeight ;
	public int   countryId ;
	public int   year ;
	
	public int customWidth;
	public int customHeight;
	
	public int trophyX ;  
	public int trophyY ;
	public int trophyPer ;
	
	public int flagX ;  
	public int flagY ;
	public int flagPer ;
	
	public int[] normalBgGradientColor;
	
	
	public int currentMatchCount ;
	public int maxMatchCount ;
	
	/**
	 * Makes the border blink and the button use yellow colours.
	 */
	public boolean isLastPlayed ;
	
	/**
	 * Cycles from 0 up to maxBlinkCounter during paint.
	 */
	public int blinkCounter ;
	public int maxBlinkCounter ;
	public int offset;
	public int thickness;
	
	public int tittleH ;
	
	public int playButtonX ;  
	public int playButtonY ;
	public int playButtonW ;
	public int playButtonH ;
	
	public boolean isPlayPressed ;
	public boolean isPlayRelesed ;
	
	
	public int worldCupId;
	
	public ChallengeMenuTrophyCustomControl(int id) {
		super(id);
	}
	
	@Override
	public final void callpointerDragged() {
		
	}
	
	@Override
	public final void callpointerPressed(int px, int py) {
		
		// Further presses are ignored while a press is still pending.
		if (isPlayPressed) {
			return;
		}
		
		if ( 
			Util.isInRect( this.x + playButtonX ,  this.y + playButtonY   ,   playButtonW ,  playButtonH ,px ,py) ) { 
			isPlayPressed = true;
		}
		
			// A press anywhere within the card's bounds also counts, not only one on the button.
			if ( Util.isInRect(  this.x ,  this.y   ,   getWidth() , getHeight() ,px ,py)  ) { 
						isPlayPressed = true;
					} 
		
	}
	
	@Override
	public final void callpointerRealease(int px, int py) {
		
		// A release counts only after a press and only once until the flags are cleared.
		if (!isPlayPressed || isPlayRelesed) {
			return;
		}
		
		
		if ( Util.isInRect( this.x + playButtonX ,  this.y + playButtonY   ,   playButtonW ,  playButtonH ,px ,py) ) { 
			isPlayRelesed = true;
		}
		
		
		if ( Util.isInRect(  this.x ,  this.y   ,   getWidth() , getHeight() ,px ,py)  ) { 
					isPlayRelesed = true;
				} 
		
	}
	
	@Override
	public final int getPreferredWidth() {
		// Layout size comes from totalWidth and totalHeight, which can differ from the customWidth
		// and customHeight used for painting.
		return totalWidth; 
	}

	@Override
	public final int getPreferredHeight() {
		return totalHeight ;
	}

	@Override
	public final void paint(Canvas canvas, Paint paint) {
		
		int offset = this.offset ;
		
		// The title bar fills the top tittleH rows; the border below spans the title bar and the
		// body together.
		GraphicsUtil.fillRect(0,  0, customWidth ,  tittleH ,-16708073 ,canvas, paint );
		
		GraphicsUtil.fillGradientRect(tittleH, customWidth ,  customHeight ,canvas , paint , normalBgGradientColor );
		
		GraphicsUtil.drawBorder(0, 0, customWidth, tittleH + customHeight, -7500916, thickness, canvas , paint);
		
		// the last played cup blinks its border: lit for the first half of the cycle
		if( isLastPlayed ){
			
			// With maxBlinkCounter 20, counter values 1 to 9 draw the yellow border, 10 to 19 draw
			// none, and reaching 20 resets to 0.
			blinkCounter ++ ; 
			if( blinkCounter  <( maxBlinkCounter>>1 ))  {
				GraphicsUtil.drawBorder(0, 0, customWidth, tittleH + customHeight, Constants.yellowLightColor, thickness, canvas , paint);
				
			}else if( blinkCounter  < maxBlinkCounter  )  {
				
				
			}else{ 
				blinkCounter  =  0 ;
			}
		}
			Constants.ARIAL_B.setColor( 18 );
			Constants.ARIAL_B. drawPage(canvas, title, 0, 0, customWidth , tittleH, 272 );
			Constants.ARIAL_B.setColor( 36 );
			// The progress text reads like "3/7", drawn in a second row of the same height as the
			// title.
			Constants.ARIAL_B.drawPage(canvas, "" +  currentMatchCount +"/"+ maxMatchCount + "   ", 0, tittleH ,  customWidth,   tittleH,  258 );
		 int countryId = this.countryId ;
			Bitmap crI = PlayerManager.getFlagImage( countryId );
			
			GraphicsUtil.drawBitmap(canvas,crI , flagX, flagY, (flagPer ), paint);
			
			GraphicsUtil.drawBitmap(canvas, ((ENAnimationGroup) WorldOfCricketMainMenu.getInstance().requestQueue).imagePack.modules[0X0B], trophyX, trophyY, (trophyPer), paint);
		
		if (isPlayRelesed) {
			 
			
			// Saving and restoring the canvas limits the 1.1x zoom about the button's center to
			// the button alone.
			canvas. save(); 
			float mapScale = 1.1f; 
			canvas. scale( mapScale,  mapScale , playButtonX + (playButtonW >>1) , playButtonY + (playButtonH >>1) );

			if( isLastPlayed ) {
				GraphicsUtil.fillDoubleRectWithText( StringConstant.SELECT , Constants.ARIAL_B,24, playButtonX ,  playButtonY , playButtonW , playButtonH, offset , Constants.yellowDarkColor,Constants.yellowLightColor, canvas, paint);
				
			}else{
				GraphicsUtil.fillDoubleRectWithText( StringConstant.SELECT , Constants.ARIAL_B,39, playButtonX ,  playButtonY , playButtonW , playButtonH , offset , -16626287,-16745242, canvas, paint);
			}
			canvas. restore(); 
			
			// The help-seen flag is saved to storage only the first time a cup is selected.
			if (!WorldOfCricketCanvas.isChallengeHelpOver) {
				WorldOfCricketCanvas.isChallengeHelpOver = true;
				GlobalStorage.getInstance( ).addValue( WorldOfCricketCanvas.isChallengeHelpOver, "isChallengeHelpOver");
			}
			
			// Both flags are cleared before the state change so the card does not select itself
			// again on the next paint.
			isPlayPressed = false;
			isPlayRelesed = false;
			
			
			ChallengesDeseigner.currentPlayingWorldCupId = worldCupId ;
			ChallengeMenuSubMode. getInstance( ).countryId = countryId;
			ChallengeMenuSubMode. getInstance( ).year = year;
			ChallengeMenuSubMode. getInstance( ).worldCupId = worldCupId;
			
			
			// The chosen cup's country becomes the user's country before state 14 is entered.
			Constants.USER_COUNTRY_ID = countryId;
			SoundManager.getInstance().playSound(17); 
			WorldOfCricketCanvas.setWorldOfCricketCanvasState( 14 );
		}else{
			if( isLastPlayed ) {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.SELECT , Constants.ARIAL_B,24, playButtonX ,  playButtonY , playButtonW , playButtonH, offset ,  Constants.yellowDarkColor,Constants.yellowLightColor, canvas, paint);
				
				
			}else{
				GraphicsUtil.fillDoubleRectWithText(StringConstant.SELECT , Constants.ARIAL_B,39, playButtonX ,  playButtonY , playButtonW , playButtonH, offset , -16626287,-16745242, canvas, paint);
				
				
			}
		}
		
		
	
	}
	
	@Override
	public final int getClassCode() {
		return 0;
	}
}
