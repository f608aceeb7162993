/*
 * Steps a ball along a straight ground path in 14-bit fixed point. Alongside the path it tracks a
 * vertical rate, currentHeightAdder, which shrinks over the first half and grows again after the
 * midpoint. ballInit must run first; update then advances a given number of steps until hasFall
 * reports the end.
 */
package com.garlevel.worldofcricket.accessories;

public final class ParabolicPath {

	public int initialX, initialY;
	public int finalX, finalY;
	public int currentX, currentY;
	public int xAdder, yAdder;
	public int currentHeightAdder;
	public int heightReducerFirst , heightReducerSecond ;
	int witnDevider = 14;
	public int totalPoints;
	public int steps;
	
	public int height ;
	public boolean isOnHalf = false;
	public boolean isOnQarter = false;

	public ParabolicPath() {
		
	}

	public final void ballInit(int initialX, int initialY, int finalX, int finalY,int height) {
		this.initialX = initialX;
		this.initialY = initialY;
		this.finalX = finalX;
		this.finalY = finalY;
		this.height = height;
		
		steps = 0;
		currentX = 0;
		currentY = 0;
		int stepX = Math.abs(this.initialX - this.finalX);
		int stepY = Math.abs(this.initialY - this.finalY);
		totalPoints = Math.max(stepX, stepY);
		
		// Paths with fewer than 4 points divide by zero in this block, and the catch marks them as
		// fallen at once.
		try {
			xAdder = (stepX<<witnDevider) / totalPoints;
			yAdder = (stepY<<witnDevider) / totalPoints;
			if (this.finalX < this.initialX) {
				xAdder = -xAdder;
			}
			if (this.finalY < this.initialY) {
				yAdder = -yAdder;
			}
			// Example: a height of 20 over 100 points gives (40<<14)/49 = 13374, and dividing by
			// 50 gives 267. About 50 steps then bring the rate near zero.
			heightReducerFirst = ((2 * height) << witnDevider) / ((totalPoints>>1) - 1);
			heightReducerFirst = heightReducerFirst / (totalPoints>>1);
	
			currentHeightAdder = ((2*height)<<witnDevider) / ((totalPoints>>1) - 1);
	
			heightReducerSecond = ((2 * height) << witnDevider) / ((totalPoints>>1) - 1);
			heightReducerSecond = heightReducerSecond / (totalPoints>>1);
	
			currentHeightAdder = ((2*height)<<witnDevider) / ((totalPoints>>1) - 1);
			isOnHalf = false;
			isOnQarter = false;
		} catch (Exception e) {
			steps = totalPoints;
		}
	}

	public final boolean hasFall() {
		return steps >= totalPoints;
	}

	public final void update(int frames) {
		if(hasFall()){
			return;
		}
		int steps_t = -1;
		
		// Clamps the last call so that steps lands exactly on totalPoints. For example, steps 98
		// plus 5 frames moves only 2.
		if(steps+frames >= totalPoints){
			steps_t = steps+frames - totalPoints;
			frames = totalPoints - steps;
		}
		
		currentX += (xAdder *frames);
		currentY += (yAdder * frames);
		
		if(isOnHalf){
			currentHeightAdder += (heightReducerSecond * frames);
		}else{
			currentHeightAdder -= (heightReducerFirst * frames);
		}
		 steps += frames;
		 if( !isOnQarter){
			 // With 100 points this flips once steps passes 44.
			 if(steps > (totalPoints>>1) - (totalPoints>>4) ){
				 isOnQarter = true;
			 }
		 }
		 if( !isOnHalf){
			 if(steps > (totalPoints>>1) ){
				 isOnHalf = true;
				 // At the midpoint the rate restarts from 0 and then climbs by heightReducerSecond
				 // per step.
				 currentHeightAdder = 0;
			 }
		 }
		 if(steps_t != -1){
			 steps = totalPoints;
		 }
	
	}
	

}
