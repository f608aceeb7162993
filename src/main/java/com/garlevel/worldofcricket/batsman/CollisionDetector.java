/*
 * Computes a vertical timing window for bat collisions and draws it as a timing bar, with the late
 * band on top, the perfect band in the middle and the early band below. The constructor or reset
 * fills minY, maxY and the perfect band limits, and every draw method reads them. Callers set
 * selectedTimingY, selectedTimingX, collisionType and displayTimingBar before drawing. paint uses
 * arrowAnimGroup, which load sets, so load must run before paint draws with displayTimingBar on.
 * paintTopHudCollider maps the same window onto a mirrored HUD strip with pulsing verdict text.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

import com.garlevel.util.Util;

 public final class CollisionDetector {
   public Bitmap timingBarImage;
   public Bitmap hudTimingBarImage;
   public int paintImageMapX;
   public int paintImageMapY;
  public int mapLineX1;
 public int  mapLineX2, mapLineY;



  /**
   * Centre y of the perfect band; the constructor and reset overwrite these defaults.
   */
  public int  perfectY=395;
  public int perfectBarHeight=40;
  public int lateBarHeight=40;
  public  int earlyBarHeight=40;

  public int  perfectStartY=0;
  public int  perfectEndY=0;
  /**
   * Y of the chosen timing in the same space as minY and maxY; the HUD maps its offset from minY
   * to a horizontal position.
   */
  public int selectedTimingY;
  public int selectedTimingX;
  public int maxY;
  public int minY;
  public final int timingBarRightToReduce =0;
   public boolean displayTimingBar=false;
   public final int hudBoxWidth=GameConstants.TOP_HUD_BOX_WIDTH;
   public final int hudBoxHeight=GameConstants.TOP_HUD_BOX_HEIGHT;

   // 0 = early, 1 = perfect, 2 = late
   public int collisionType=0;
   public ENAnimationGroup arrowAnimGroup;
   public int arrowAnimId;

/**
 * Dash pattern of 10 px on and 10 px off, starting 5 px into the pattern.
 */
public final DashPathEffect dottedLine = new DashPathEffect(new float[] {10, 10}, 5);

/**
 * Shared by every mirrored draw and reset before each use, so no earlier transform carries over.
 */
public final Matrix matrix = new Matrix();

  public CollisionDetector(int startY, int perfectBarHeight,int earlyBarHeight, int lateBarHeight) {
	
	Paint p = new Paint();
	new Path();
	p.setAntiAlias(true);
	p.setFilterBitmap(true);
	p.setDither(true);
	
	// Example: startY=300 and every band 40 give perfectY=360, minY=300 (back to startY),
	// maxY=420, perfectStartY=340 and perfectEndY=380.
	perfectY=startY+lateBarHeight+perfectBarHeight/2;
	this.perfectBarHeight=perfectBarHeight;
	this.lateBarHeight=lateBarHeight;
	this.earlyBarHeight=earlyBarHeight;
	
	minY=perfectY-perfectBarHeight/2-lateBarHeight;
	maxY=perfectY+perfectBarHeight/2+earlyBarHeight;
	
	perfectStartY=minY+lateBarHeight;
	perfectEndY=maxY-earlyBarHeight;
 
}
  public final void reset(int perfectBarHeight,int earlyBarHeight, int lateBarHeight){
	  
	  
	  // Same layout as the constructor, but anchored at BAT_COLLIDER_START_Y instead of a
	  // caller-given start.
	  perfectY= GameConstants.BAT_COLLIDER_START_Y+lateBarHeight+perfectBarHeight/2;
		this.perfectBarHeight=perfectBarHeight;
		this.lateBarHeight=lateBarHeight;
		this.earlyBarHeight=earlyBarHeight;
	  
	  minY=perfectY-perfectBarHeight/2-lateBarHeight;
		maxY=perfectY+perfectBarHeight/2+earlyBarHeight;
		perfectStartY=minY+lateBarHeight;
		perfectEndY=maxY-earlyBarHeight;
		
	    	
	  
  }
  public int		extraSize=0;
  public final int maxSize=10;
  public boolean decrease=false;
  public boolean increase=true;
  // Pulses the font size between fontSize and fontSize + maxSize on each call
  public final int getfontSize(int fontSize) {
	 
	 if(increase) {
		 // Counting from 0, successive calls return fontSize+1 up to fontSize+9.
		 ++extraSize;
		 if(extraSize>=maxSize)
		 {
			 extraSize=maxSize;
			 increase=false;
			 decrease=true;
		 }
		 
	 }
	 
	 
	// This is not an else, so it also runs on the call that flips the direction: extraSize reaches
	// 10 and drops back to 9 before returning, and values then step down to fontSize+0.
	if(decrease) {
		 --extraSize;
		 if(extraSize<=0)
		 {
			 extraSize=0;
			 increase=true;
			 decrease=false;
		 }
		 
	 }
	return (fontSize+extraSize);
  }
  public final int getImageDrawX(boolean batsmanControlled){
	  
	  // Default x is BATSMAN_GRID_POS_X minus two and a quarter bar widths (integer division),
	  // minus timingBarRightToReduce.
	  int xPos=GameConstants.BATSMAN_GRID_POS_X-2*GameConstants.TIMING_BAR_WIDTH-timingBarRightToReduce-GameConstants.TIMING_BAR_WIDTH/4;
	  
	  if(batsmanControlled){
		  xPos=GameConstants.PLAYER_POS_X+GameConstants.TIMING_BAR_LEFT_BATSMAN_SHIFT;
		  
	  }
	  return xPos;
	  
  }
  public final void load( ENAnimationGroup timingAnimGroup){
	  arrowAnimId=6;
	  arrowAnimGroup=timingAnimGroup;
	  
  }
  
  
  
  public final void paint(Canvas g, Paint paint, boolean batsmanControlled){

	// Nothing is drawn unless the bar is switched on, the bitmap is live and the current inning is
	// batting.
	if(!displayTimingBar)
		return;
	
	if(timingBarImage==null ||timingBarImage.isRecycled() ||! WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().isBatting){
 		return;
 		
 	}
	
	
	
	int xPos=getImageDrawX(batsmanControlled);
	if(batsmanControlled){
		// Mirror the bar horizontally around its draw position
	      matrix.reset();
	      matrix.postTranslate(xPos, minY);
	      // Flips about x=xPos: a bitmap pixel at column u lands at xPos-u, so the bar extends to
	      // the left of xPos.
	      matrix.postScale(-1, 1, xPos, minY);
	      g.drawBitmap(timingBarImage, matrix, paint);
	     
	}else{
		g.drawBitmap(timingBarImage, xPos, minY,  paint);
	}
	
	// The dotted marker runs from just left of the bar's draw x to selectedTimingX at the chosen
	// timing height.
	int startPerX=getImageDrawX(batsmanControlled)-GameConstants.TIMING_BAR_LINE_ADDITIONAL_X;
	paint.setPathEffect(dottedLine);
	paint.setColor(0xff000000);
	paint.setStrokeWidth(GameConstants.TIMING_BAR_LINE_THICKNESS);
    g.drawLine(startPerX, selectedTimingY ,selectedTimingX, selectedTimingY , paint);
    // Clears the dash so later draws that share this Paint are solid.
    paint.setPathEffect(null);
    arrowAnimGroup.getAnimation(arrowAnimId).render(g, getImageDrawX(batsmanControlled)-GameConstants.TIMING_BAR_LINE_ADDITIONAL_X, selectedTimingY, arrowAnimGroup, paint,false);
    
	
}
  
  /**
   * Draws only the bar bitmap, without the displayTimingBar check, the marker line or the arrow.
   */
  public final void paintColliderImage(Canvas g, Paint paint, boolean batsmanControlled){

  	
  	
  	if(timingBarImage==null ||timingBarImage.isRecycled() ||! WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().isBatting){
  		return;
  		
  	}
  	int xPos=getImageDrawX(batsmanControlled);
  	if(batsmanControlled){
  	      matrix.reset();
  	      matrix.postTranslate(xPos, minY);
  	      matrix.postScale(-1, 1, xPos, minY);
  	      g.drawBitmap(timingBarImage, matrix, paint);
  	}else{
  		g.drawBitmap(timingBarImage,xPos, minY,   paint);
  	}
  	
  	
  }
  
   public Bitmap batsmanTimingBarImage=null;
   public boolean wasLeft=false;
  public final void paintTopHudCollider(Canvas g, Paint paint){
	
	 
	
	if(hudTimingBarImage==null ||hudTimingBarImage.isRecycled() ||! WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().isBatting){
  		return;
  		
  	}
	
	    
		// Moves left by the scoreboard's current secondBoxShifter so the bar follows the HUD box.
		int xPos=GameConstants.TOP_HUD_X-WorldOfCricketEngine.getInstance().scoreBoard.secondBoxShifter;
		int yPos=GameConstants.TOP_HUD_Y;
		paint.setAlpha(190);
	     
	      // Mirror the HUD bar horizontally around the centre of the HUD box
	      matrix.reset();
	      matrix.postTranslate(xPos, yPos);
	      // Flips about the box centre: column u maps to xPos+hudBoxWidth-u, so the bitmap stays
	      // inside the box.
	      matrix.postScale(-1, 1, xPos+hudBoxWidth/2, yPos+hudBoxHeight/2);
	      g.drawBitmap(hudTimingBarImage, matrix, paint);
	      
		paint.setAlpha(255);
		
		// Bands are scaled to 90% of the box width against their maximum total height. Example:
		// width 200 and max heights 40 each give 180/120, so each 40-px band is 60 px wide.
		int colliderHeight=GameConstants.MAX_COLLIDER_EARLY_HEIGHT+GameConstants.MAX_COLLIDER_PERFECT_HEIGHT+GameConstants.MAX_COLLIDER_LATE_HEIGHT;
		int totalWidth=hudBoxWidth*90/100;
		int perfects=(perfectBarHeight*totalWidth)/colliderHeight;
		int earlys=(earlyBarHeight*totalWidth)/colliderHeight;
		int lates=(lateBarHeight*totalWidth)/colliderHeight;
		
		if(displayTimingBar){
			   
			// Centres the bands. With the example above, (200-180)/2 gives 10.
			int baseX=(hudBoxWidth-(earlys+perfects+lates))/2; 
			
			boolean tooLate=false;
			boolean tooEarly=false;
			// Example: selectedTimingY = minY+60 gives 10+60*180/120 = 100.
			int pos=baseX+(selectedTimingY-(minY))*totalWidth/colliderHeight;
			   
			paint.setColor(0xFF0000FF);
		
			
			// Left of baseX means above minY, the late end; right of the mirrored margin means
			// past the early end.
			if(pos<baseX){
				tooLate=true;
			}else if(pos>hudBoxWidth-baseX)
				tooEarly=true;
				
			// Clamps the arrow inside the box, and the clamped sides count as too late or too
			// early.
			if(pos<0){
				pos=0;
				tooLate=true;
			}else if(pos>hudBoxWidth){
				pos=hudBoxWidth;
				tooEarly=true;
			}
				
			
			// The HUD bar is mirrored, so the arrow position is mirrored too
			pos=hudBoxWidth-pos;
		    
			g.drawBitmap(Constants.TIMING_ARROW.getImage(),  xPos+pos-Constants.TIMING_ARROW.getWidth()/2, yPos,  paint);
			
			int textYGap=Util.getScaleValue(7,Constants.yScale);
			
			Constants.ARIAL_B.setColor(65);
			int fontColor=Constants.ARIAL_B.color;
			
			
			// Saved so the pulsing size and the verdict colour are undone at the end of the block
			// and don't leak into other text drawn with the same font.
			int originalFoptSize=Constants.ARIAL_B.fontStyle.fontSize;
			int originalFoptColor=Constants.ARIAL_B.fontStyle.fontColor;
            
			if(tooLate){
				
				final String tooLateText  = StringConstant.TOO_LATE;
				// Measures at the base size, so the centring offset doesn't jitter while the pulse
				// changes the drawn size.
				Constants.ARIAL_B.fontStyle.setFontSize(originalFoptSize);
				int xShift = (Constants.ARIAL_B.getStringWidth(tooLateText) >> 1);
				Constants.ARIAL_B.fontStyle.setFontSize(getfontSize(originalFoptSize));
	               Constants.ARIAL_B.fontStyle.setFontColor(0xFFFFFF00);
				// After mirroring, the late end sits at the box's right edge, so the text is
				// centred there.
				Constants.ARIAL_B.drawString(g, tooLateText,(hudBoxWidth)+xPos-xShift,yPos+Constants.TIMING_ARROW.getHeight()+textYGap, 20);
			}
			else if(tooEarly){
				
				final String tooEarlyText  = StringConstant.TOO_EARLY;
				Constants.ARIAL_B.fontStyle.setFontSize(originalFoptSize);
				int xShift = (Constants.ARIAL_B.getStringWidth(tooEarlyText) >> 1);
				Constants.ARIAL_B.fontStyle.setFontSize(getfontSize(originalFoptSize));
	               Constants.ARIAL_B.fontStyle.setFontColor(0xFFFF0000);
				// The early end sits at the left edge after mirroring, so the text starts half its
				// width to the right of xPos.
				Constants.ARIAL_B.drawString(g, tooEarlyText,(xPos+xShift) ,yPos+Constants.TIMING_ARROW.getHeight()+textYGap, 20);
			}
			else if(collisionType==0){
				// Each frame calls getfontSize once, in whichever branch runs, so the pulse
				// advances one step per frame.
				Constants.ARIAL_B.fontStyle.setFontSize(getfontSize(originalFoptSize));
	                Constants.ARIAL_B.fontStyle.setFontColor(0xFFD8674A);
				String msg=StringConstant.EARLY;
				Constants.ARIAL_B.drawString(g,msg,xPos+pos ,
					yPos+Constants.TIMING_ARROW.getHeight()+textYGap, 20);	
			}else if(collisionType==2){
				Constants.ARIAL_B.fontStyle.setFontSize(getfontSize(originalFoptSize));
	               Constants.ARIAL_B.fontStyle.setFontColor(0xFFFFFF00);
				String msg=StringConstant.LATE;
				Constants.ARIAL_B.drawString(g,msg,xPos+pos ,
					yPos+Constants.TIMING_ARROW.getHeight()+textYGap, 20);
			}else if(collisionType==1){
				Constants.ARIAL_B.fontStyle.setFontSize(getfontSize(originalFoptSize));
	               Constants.ARIAL_B.fontStyle.setFontColor(0xFF00FF00);
				String msg=StringConstant.PERFECT;
				Constants.ARIAL_B.drawString(g,msg,xPos+pos ,
					yPos+Constants.TIMING_ARROW.getHeight()+textYGap, 20);
			}
			
			Constants.ARIAL_B.setColor(fontColor);
			Constants.ARIAL_B.fontStyle.setFontSize(originalFoptSize);
			Constants.ARIAL_B.fontStyle.setFontColor(originalFoptColor);
		}
  }

 
}
