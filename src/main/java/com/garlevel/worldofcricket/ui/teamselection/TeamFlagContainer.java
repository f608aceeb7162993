/*
 * Drives a horizontal carousel of country flags on a canvas. The centred flag is drawn enlarged
 * with a border, and the others shrink, fade and pull inward with distance. flagVector holds the
 * flags and currentScreen is the index of the centred slot; moving the gallery rotates the vector
 * one element at a time and leaves that index alone, so getCountryId reads whatever flag has
 * rotated into the slot. pointerPressed, pointerDragged and pointerReleased set a drag offset in
 * diffX or start a slide in velocityX, and paint consumes that state each frame. load and
 * loadFlags set MAX_LEVELS and boxImage before calculateParameters reads them, then call reset.
 */
package com.garlevel.worldofcricket.ui.teamselection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Flag;

import java.util.Vector;

public final class TeamFlagContainer {

	/**
	 * Per-frame step during a slide: paint takes it off the remaining velocity and moves newdiffX
	 * by the same amount. portCalculations rescales it by the x scale.
	 */
	public int FRICTION = 40;

	public int VERTICAL_PADDING = 20;
	public int HORIZONTAL_PADDING = 20;
	/**
	 * Number of flags. load and loadFlags replace the default 7 with the vector size, and every
	 * layout loop runs over this count.
	 */
	public int MAX_LEVELS = 7;

	/**
	 * Static, so all instances share the last values from calculateParameters, which centres
	 * boxImage inside screenWidth by screenHeight.
	 */
	public static int LEFT_START_X;
	public static int TOP_START_Y;

	public Bitmap boxImage;

	/**
	 * Vector index of the centred slot. Slides and drags rotate flagVector instead of changing
	 * this, apart from reset and the bound clamps in paint.
	 */
	public int currentScreen = 0;
	public int totalBoxes;
	/**
	 * Highest slot index. calculateParameters always sets it to MAX_LEVELS - 1, because any count
	 * modulo 1 is 0.
	 */
	public int max_screens;

	public boolean pointerReleased = false;
	public boolean hasSwitchedScreen = false;
	public boolean isAnimating = false;

	/**
	 * Remaining slide distance in pixels. A positive value moves flags left, rotating the first
	 * element to the end; a negative value moves them right through decrementScreen.
	 */
	public long velocityX = 0;
	public int lastTouchPressedX = 0;
	public int lastTouchPressedY = 0;
	
	public int selectedIndex;
	public final Vector flagVector = new Vector();

	// screen parameters
	public int ANIMATION_MOVEMENT_SPEED;
	public int MOVEMENT_THREASHHOLD;

	/**
	 * diffX is the live drag offset, currentX minus lastX. pointerDragged shifts lastX by a full
	 * step each time it rotates the vector, so the offset stays continuous.
	 */
	public int lastX, diffX;
	public int maxWidth = 0;
	/**
	 * newdiffX is the slide offset inside the current step and is zeroed at each rotation.
	 * newDummydiffX is scratch space for getVelocityDifference.
	 */
	public int newdiffX = 0;
	public int newDummydiffX = 0;
	/**
	 * One step of travel, screenWidth + HORIZONTAL_PADDING, set whenever a slide starts.
	 */
	public int newMaxDiff = 0;

	/**
	 * True while a slide runs; pointerPressed and pointerDragged return early while it is set.
	 */
	public boolean isSlide = false;
	public long lastTouchTime;

	/**
	 * Pixels each step of distance pulls a side flag toward the centre in drawBox and
	 * isInFlagRect; calculateShifter can recompute it.
	 */
	public int Shifter = Util.getScaleValue(31,
			Constants.xScale);

	public final int borderThickness;
	/**
	 * Percentage base for the scale factor, so a scale of 100 means full size.
	 */
	public final float maxPer = 100;// for gallery
	/**
	 * Side flags fade linearly between these alpha values, from 180 at the centre down to 50 at
	 * half of maxWidth.
	 */
	public final int minalpha = 50;
	public final int maxalpha = 180;

	/**
	 * Vector index of the last flag hit by isInFlagRect.
	 */
	public int newSelectedIndex = 0;
	/**
	 * Set when a press stops a running positive slide, so the following release starts no fling.
	 */
	public boolean doNotHandleRelease = false;

    /**
     * Selects a red border for the centred flag instead of yellow.
     */
    public boolean isBoderEnabel=false;	

	/**
	 * Draws thickness nested rounded outlines, each inset one more pixel per side, so a thickness
	 * of 3 gives offsets 0, 1 and 2 with widths w-1, w-3 and w-5.
	 */
	public static void paintborder(int color, int x, int y, int w, int h,
			int thickness, Canvas canvas, Paint paint) {
		for (int loopCount = 0; loopCount < thickness; loopCount++) {
			GraphicsUtil.drawRoundRectWithType(0, color, x + loopCount, y
					+ loopCount, w - 1 - (loopCount << 1), h - 1
					- (loopCount << 1), canvas, paint);
		}
	}

	/**
	 * Must run after boxImage and MAX_LEVELS are set. maxWidth is the whole strip width, for
	 * example 16 flags of 100 px with 20 px padding give 1600 + 300 = 1900; half of it is the fade
	 * and scale distance.
	 */
	public final void calculateParameters() {

		TOP_START_Y = (screenHeight - boxImage.getHeight()) >> 1;
		LEFT_START_X = (screenWidth - boxImage.getWidth()) >> 1;
		totalBoxes =1;
		max_screens = MAX_LEVELS % totalBoxes == 0 ? (MAX_LEVELS - 1)
				: MAX_LEVELS;
		maxWidth = ((boxImage.getWidth() * MAX_LEVELS) + (HORIZONTAL_PADDING * (MAX_LEVELS - 1)));
	}

	/**
	 * screenWidth and screenHeight are the size of the India flag rescaled at 80, not the display,
	 * and serve as the step width for drags and slides.
	 */
	public TeamFlagContainer() {

		Shifter = Util.getScaleValue(31, Constants.xScale);
		borderThickness = (Util.getScaleValue(5, Constants.yScale));

		newSelectedIndex = 0;
		doNotHandleRelease = false;
		screenWidth = GraphicsUtil.getRescaleIamgeWidth(
				Constants.FLAG_INDIA.getWidth(), 80);
		screenHeight = GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_INDIA.getHeight(), 80);
		isBoderEnabel=false;
	}

	/**
	 * Calculates the shift between the scaled size of the current box and
	 * its neighbour
	 * 
	 * @param xoffset
	 *            shift along x axis
	 */
	public final void calculateShifter(int xoffset) {

		// totalBoxes is 1, so this loop runs at most once, for the centred slot.
		int startIndex = currentScreen * totalBoxes;
		int endIndex = startIndex + totalBoxes;

		int width = boxImage.getWidth();

		int boxX = 0;

		for (int index = startIndex; index < endIndex
				&& index < MAX_LEVELS; index++) {
			int boxIndex = index - startIndex;
			int columnIndex = boxIndex % 1;

			// columnIndex is always 0, so tempBoxX is just xoffset.
			int tempBoxX = xoffset + boxX * columnIndex + (width + HORIZONTAL_PADDING) * columnIndex;

			if (index >= 0) {
				
				int defaultDis = maxWidth >> 1;
				
				
				int xx = ( (tempBoxX) >= 0 ? (tempBoxX) : -(tempBoxX) );
				int newxx = ( (tempBoxX <= (width >> 1) ? defaultDis-xx : defaultDis+xx) );


				int tempBoxXN = tempBoxX + (width + HORIZONTAL_PADDING)
						* (index + 1 - index);

				int newXN = ( (tempBoxXN) >= 0 ? (tempBoxXN) : -(tempBoxXN) );
				int newXXN = ( (tempBoxXN <= (width >> 1) ? defaultDis-newXN : defaultDis+newXN) );

				
				// The nested conditionals reduce to the absolute value of tempBoxX, so the scale
				// depends on the box's distance from x = 0.
				int newXx = Math.abs(defaultDis-newxx);
				float scale=1.0f;
				if(MAX_LEVELS>=3)
				{
					// For example, with defaultDis 950 and offset 0 the scale is 100; the
					// neighbour 120 px away gives (830 * 100) / 950, about 87.
					scale = ((defaultDis)-newXx)*maxPer/ (float)defaultDis ;	
				}	
				
				int s = (int) (boxImage.getWidth()*scale/100);
				
				int newXXx = Math.abs(defaultDis-newXXN);
				if(MAX_LEVELS>=3)
				{
					 scale = ((defaultDis)-(float)newXXx)*maxPer /(float) defaultDis ;	
				}
				
				int e =  (int) (boxImage.getWidth()*scale/100);
				// In that example s is 100 and e is 87 for a 100 px flag, so Shifter becomes 13.
				// With fewer than 3 flags both keep scale 1.0 and Shifter is 0.
				Shifter = Math.abs(s-e);

			}

		}

	}

	/**
	 * Each call rescales the current padding and friction values, so repeated calls compound the
	 * scaling. The speed is a quarter of the display width and the snap threshold 15 percent of
	 * it.
	 */
	public final void portCalculations() {
		ANIMATION_MOVEMENT_SPEED = Constants.SCREEN_WIDTH / 4;
		MOVEMENT_THREASHHOLD = (15 * Constants.SCREEN_WIDTH / 100);
		VERTICAL_PADDING = Util.getScaleValue(VERTICAL_PADDING,
				Constants.yScale);
		HORIZONTAL_PADDING = Util.getScaleValue(HORIZONTAL_PADDING,
				Constants.xScale);
		FRICTION = Util.getScaleValue(FRICTION, Constants.xScale);
	}

	public final void load() {

		flagVector.removeAllElements();
		// Every flag is resized to Australia's rescaled dimensions so all share one box size; the
		// last argument is the id that getCountryId returns.
		flagVector.add(new Flag(StringConstant.AUSTRALIA, 
				GraphicsUtil.getResizedBitmap(Constants.FLAG_AUSTRALIA.getImage(),GraphicsUtil.getRescaleIamgeHeight(
						Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
								Constants.FLAG_AUSTRALIA.getWidth(), 80)), 2));
		flagVector.add(new Flag(StringConstant.BANGLADESH,
				GraphicsUtil.getResizedBitmap(Constants.FLAG_BANGLADESH.getImage(),GraphicsUtil.getRescaleIamgeHeight(
						Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
								Constants.FLAG_AUSTRALIA.getWidth(), 80)), 3));
		flagVector.add(new Flag(StringConstant.ENGLAND, GraphicsUtil.getResizedBitmap(Constants.FLAG_ENGLAND.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 4));
		flagVector.add(new Flag(StringConstant.INDIA, GraphicsUtil.getResizedBitmap(Constants.FLAG_INDIA.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 0));
		flagVector.add(new Flag(StringConstant.NETHERLAND, GraphicsUtil.getResizedBitmap(Constants.FLAG_NETHERLAND.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 5));
		flagVector.add(new Flag(StringConstant.PAKISTAN, GraphicsUtil.getResizedBitmap(Constants.FLAG_PAKISTAN.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 1));
		flagVector.add(new Flag(StringConstant.SOUTH_AFRICA, GraphicsUtil.getResizedBitmap(Constants.FLAG_SOUTH_AFRICA.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 6));
		flagVector.add(new Flag(StringConstant.SRILANKA, GraphicsUtil.getResizedBitmap(Constants.FLAG_SRILANKA.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 7));
		flagVector.add(new Flag(StringConstant.WESTINDIES, GraphicsUtil.getResizedBitmap(Constants.FLAG_WESTINDIES.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 8));
		flagVector.add(new Flag(StringConstant.ZIMBABWE, GraphicsUtil.getResizedBitmap(Constants.FLAG_ZIMBABWE.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 9));
		flagVector.add(new Flag(StringConstant.AFGHANISTAN, GraphicsUtil.getResizedBitmap(Constants.FLAG_AFGHANISTAN.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 10));
		flagVector.add(new Flag(StringConstant.CANADA, GraphicsUtil.getResizedBitmap(Constants.FLAG_CANADA.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 11));
		flagVector.add(new Flag(StringConstant.NEWZEALAND, GraphicsUtil.getResizedBitmap(Constants.FLAG_NEWZEALAND.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 12));
		flagVector.add(new Flag(StringConstant.KENYA,GraphicsUtil.getResizedBitmap(Constants.FLAG_KENYA.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 13));	
		flagVector.add(new Flag(StringConstant.SCOTLAND, GraphicsUtil.getResizedBitmap(Constants.FLAG_SCOTLAND.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 14));
		flagVector.add(new Flag(StringConstant.UAE, GraphicsUtil.getResizedBitmap(Constants.FLAG_UAE.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_AUSTRALIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_AUSTRALIA.getWidth(), 80)), 15));

		// 16 flags are added, so MAX_LEVELS becomes 16 and max_screens 15.
		MAX_LEVELS = flagVector.size();
		boxImage = GraphicsUtil.getResizedBitmap(Constants.FLAG_INDIA.getImage(),GraphicsUtil.getRescaleIamgeHeight(
				Constants.FLAG_INDIA.getHeight(), 80),GraphicsUtil.getRescaleIamgeWidth(
						Constants.FLAG_INDIA.getWidth(), 80));
		calculateParameters();
		// reset copies this into currentScreen, so the eighth entry starts centred.
		selectedIndex=7;
		reset();

	}
	
	/**
	 * Assigned once in the constructor; used as the step width and for the drag thresholds.
	 */
	public final int screenWidth;
	public final int screenHeight;

	

	/**
	 * Moves the last flag to the front of the gallery
	 */
	public final void decrementScreen() {
		Vector vector = flagVector;

		// Rotates right by one. Vector.lastElement throws if flagVector is empty.
		Object lastElement = vector.lastElement();
		vector.removeElementAt(vector.size() - 1);
		vector.add(0, lastElement);
	}

	/**
	 * Paints number gallery on screen
	 * 
	 * @param startX
	 *            shift along x axis
	 * @param index
	 *            current screen number
	 * @param g
	 *            graphics instance
	 */

	public final void paintGallaryBox(int startX, int index, Canvas g, Paint paint) {

		// startX is the drag or slide offset added to the centred position.
		int xoffset = LEFT_START_X + startX;
		int yoffset = TOP_START_Y;

		int startIndex = index * totalBoxes;
		int endIndex = startIndex + totalBoxes;

		int width = boxImage.getWidth();
		int height = boxImage.getHeight();

		int boxX = 0;
		int boxY = 0;

		// totalBoxes is 1, so only slot index is laid out here, and its row and column offsets are
		// always 0.
		for (int i = startIndex; i < endIndex && i < MAX_LEVELS; i++) {
			int boxIndex = i - startIndex;
			int columnIndex = boxIndex % 1;
			int rowIndex = boxIndex / 1;

			int xx = xoffset + boxX * columnIndex + (width + HORIZONTAL_PADDING)
					* columnIndex;
			int yy = yoffset + boxY * rowIndex + (height + VERTICAL_PADDING)
					* rowIndex;

			if (i >= 0) {

				int startX1 = xx;

				int defaultDis = maxWidth >> 1;

				// Draws every flag relative to the centred slot, one step of width +
				// HORIZONTAL_PADDING per index difference.
				for (int ii = 0; ii < MAX_LEVELS; ii++) {

					if (ii < i) {
						
						int tempBoxX = startX1 - (width + HORIZONTAL_PADDING)* (i - ii);
						
						int xxx = ( (tempBoxX) >= 0 ? (tempBoxX) : -(tempBoxX) );
						int newxxx = ( (tempBoxX <= (width >> 1) ? defaultDis-xxx : defaultDis+xxx) );
						
						// This reduces to the absolute value of tempBoxX, the distance drawBox
						// turns into scale and alpha.
						int newXx = Math.abs(defaultDis-newxxx);
						// Mode 0 pulls left-hand flags right by the cumulative shift for i - ii -
						// 1 steps, so the nearest neighbour is not pulled.
						drawBox(g, tempBoxX,  yy,
								width, height, newXx, ii, paint, 0, (i - ii) - 1, Shifter);		
						
					} else if (ii > i) {

						int tempBoxX = startX1 + (width + HORIZONTAL_PADDING)
								* (ii - i);
						
						int xxx = ( (tempBoxX) >= 0 ? (tempBoxX) : -(tempBoxX) );
						int newxxx = ( (tempBoxX <= (width >> 1) ? defaultDis-xxx : defaultDis+xxx) );
						int newXx = Math.abs(defaultDis-newxxx);
						// Mode 1 pulls right-hand flags left in the same way.
						drawBox(g, tempBoxX,  yy,
								width, height, newXx, ii, paint, 1, (ii - i) - 1, Shifter);	
						

					} else {
						int tempBoxX = startX1 + (width + HORIZONTAL_PADDING)
								* (ii - i);
						int xxx = ( (tempBoxX) >= 0 ? (tempBoxX) : -(tempBoxX) );
						int newxxx = ( (tempBoxX <= (width >> 1) ? defaultDis-xxx : defaultDis+xxx) );
						// At rest the centre passes distance 0, so drawBox keeps full size and
						// adds the highlight; while velocityX is nonzero it fades and scales like
						// the others.
						if(velocityX==0)
						{
							drawBox(g, tempBoxX,  yy,
									width, height, 0, ii, paint, 2, 0, 0);	
						}else{
							int newXx = Math.abs(defaultDis-newxxx);
							drawBox(g, tempBoxX,  yy,
									width, height, newXx, ii, paint, 2, 0, 0);	
						}
						
						
					}
				}

			}

		}

	}

	/**
	 * The velocityX parameter is the distance from paintGallaryBox and hides the field of the same
	 * name, which is read below as this.velocityX. The paint alpha is restored before returning
	 * because the Paint is shared across calls.
	 */
	public final void drawBox(Canvas canvas, int x, int y, int width, int height,
			int velocityX, int currentIndex, Paint paint, int i, int endIndex,
			int shifter) {

		int shift = 0;
		// Sums shifter times endIndex, endIndex-1 down to 1; for example endIndex 2 and shifter 13
		// give 39.
		for (int ii = endIndex; ii > 0; ii--) {
			shift += shifter * (ii);
		}
		switch (i) {
		case 0:
			x = x + shift;
			break;
		case 1:

			x = x - shift;
			break;

		case 2:

			break;

		default:
			break;
		}

		float scale = 1.0f;

		if (MAX_LEVELS < 3) {

		} else {
			int defaultDis = maxWidth >> 1;
			// With defaultDis 950 and a distance of 120 the scale is 830 * 100 / 950 / 100, about
			// 0.874, applied around the box centre.
			scale = ((defaultDis)-velocityX) * maxPer / (float)defaultDis ;
			scale/=100;
		}

		int alpha = paint.getAlpha();

		if (velocityX != 0) {
			int defaultDis = maxWidth >> 1;
			int newXX = defaultDis-velocityX;
			// For the same numbers the alpha is 130 * 830 / 950 = 113 in integer division, plus
			// 50, which gives 163.
			paint.setAlpha((((maxalpha - minalpha) * (newXX))/defaultDis) + minalpha);
		}

		canvas.save();
		canvas.scale(scale, scale, x + (width >> 1), y + (height >> 1));
		GraphicsUtil.drawBitmap(x, y, 0, ((Flag) flagVector.elementAt(currentIndex))
				.flag, canvas, paint);
		canvas.restore();
		
		// Only the centre flag, at rest and with no slide velocity, is drawn a second time at 1.1
		// times size with its border.
		if(i == 2 && velocityX == 0 && this.velocityX == 0 ){
		
		canvas.save();		
		scale = 1.1f;
		
		canvas.scale(scale, scale, x + (width >> 1), y + (height >> 1));
		GraphicsUtil.drawBitmap(x, y, 0, ((Flag) flagVector.elementAt(currentIndex))
				.flag, canvas, paint);
		if(isBoderEnabel)
		{
			paintborder(Color.RED, x, y,  width, height,borderThickness, canvas, paint);
		}else
		{
			paintborder(Color.YELLOW, x, y,  width, height,borderThickness, canvas, paint);
		}
		
		canvas.restore();
		}
		paint.setAlpha(alpha);
	}

	

	/**
	 * Handles pointer drags We decide what gallery to be shown based on the
	 * number of pixels dragged
	 * 
	 * @param currentX
	 *            current pointer X coordinate
	 */
	public final void pointerDragged(int currentX) {
		if(isSlide){ 
			return;
		}

		// Half a flag width is how far a drag must go before the vector rotates.
		int threshhold = screenWidth >> 1;
		if (isAnimating) {
			return;
		}

		diffX = currentX - lastX;

		// At either end slot the drag away from the remaining flags is capped at the threshold, so
		// it can never rotate.
		if (diffX > 0 && currentScreen == 0
				&& Math.abs(diffX) > threshhold) {
			diffX = threshhold;
		}

		if (diffX < 0 && currentScreen >= max_screens
				&& Math.abs(diffX) > threshhold) {
			diffX = -threshhold;
		}

		// Example with screenWidth 100: a diffX of -60 rotates the first flag to the end, diffX
		// becomes 40 and lastX drops by 100, so the same finger position yields the same offset.
		if (Math.abs(diffX) >= threshhold && !pointerReleased) {

			if (diffX < 0) {
				if (currentScreen < max_screens) {
					Object firstElement = flagVector.elementAt(0);
					flagVector.removeElementAt(0);
					flagVector.add(firstElement);

					diffX = diffX + screenWidth;
					lastX = lastX - screenWidth;

				}

			} else if (diffX > 0) {
				if (currentScreen > 0) {
					decrementScreen();


					diffX = diffX - screenWidth;
					lastX = lastX + screenWidth;
				}

			}
			isAnimating = false;

		}

	}

	/**
	 * Handles pointer press event
	 * 
	 * @param x
	 *            Screen co-ordinated of X
	 * @param y
	 *            Screen co-ordinated of Y
	 * 
	 */

	public final void pointerPressed(int x, int y) {

		if (isSlide) {
			return;
		}

		if (isAnimating) {
			return;
		}

		// A press during a positive slide only stops it and marks the release to be ignored.
		if (velocityX > 0) {
			velocityX = 0;
			lastTouchTime = System.currentTimeMillis();
			lastTouchPressedX = x;
			lastTouchPressedY = y;
			doNotHandleRelease = true;
			return;
		}

		
		// Starts a fresh drag from this point and clears the released state that paint uses for
		// snapping.
		velocityX = 0;
		lastTouchTime = System.currentTimeMillis();
		doNotHandleRelease = false;
		pointerReleased = false;
		lastX = x;
		lastTouchPressedX = x;
		lastTouchPressedY = y;
		diffX = 0;
	}

	/**
	 * Handles pointer release event Add velocity to the current x
	 * 
	 * @param x
	 *            Current pointer release of X
	 * @param y
	 *            Current pointer release of Y
	 * @param boxStartX
	 *            BoxstartX is the box 0 in start of flick
	 * @param boxStartY
	 *            BoxstartY
	 */
	public final void pointerReleased(int x, int y, int boxStartX,
			int boxStartY) {

		// Milliseconds since the press; with the travel distance it decides whether the release is
		// a fling.
		long currentTime = (System.currentTimeMillis() - lastTouchTime);
		
		int difX = Math.abs(lastTouchPressedX-x);
		int distChnange = screenWidth >> 1;
		int multiplier = 0;
		
		
		// A fling needs more than half a flag width of travel within 100 ms. The multiplier, the
		// number of steps to slide, runs from 2 for 20 ms or less up to 6 for 100 ms or less.
		if(difX>distChnange)
		{		
			
			if(currentTime<= 20)
			{
				isSlide = true;
				diffX  = 0;
				multiplier = 2;
			}
			else if(currentTime<= 40)
			{
				isSlide = true;
				diffX  = 0;
				multiplier = 3;
			}else if(currentTime<= 60)
			{
				isSlide = true;
				diffX  = 0;
				multiplier = 4;
			}else if(currentTime<= 80)
			{
				isSlide = true;
				diffX  = 0;
				multiplier = 5;
			}else if(currentTime<= 100)
			{
				isSlide = true;
				diffX  = 0;
				multiplier = 6;
			}else
			{
				velocityX = 0;
				newdiffX = 0;
				isSlide = false;
			}
				

		}else{
			
			velocityX = 0;
			newdiffX = 0;
			isSlide = false;
		}
		
				
		
		if(doNotHandleRelease==false && isSlide){
			
			
			if(currentTime>0)
			{
				int tempTileWidth = screenWidth;
				// Velocity is the number of steps times the step width. The correction from
				// getVelocityDifference makes the friction decrements actually cover that many
				// steps.
				velocityX = tempTileWidth*multiplier + HORIZONTAL_PADDING*multiplier; //velocity on release
				newMaxDiff = screenWidth+HORIZONTAL_PADDING;
				if(newMaxDiff%FRICTION != 0)
					velocityX += getVelocityDifference(velocityX);//get velocity interval
				
				// The finger moved right, so the slide goes right.
				if(lastTouchPressedX-x<0)
				{
					velocityX = -velocityX;
				}
			}
			
			
			lastTouchPressedX = x;
		}else{
			 
		// A tap is travel under an eighth of a flag width.
		if (Math.abs(lastTouchPressedX - x) < (screenWidth >> 3)) {// sameboxHit
			// Both points must hit some flag. The second call, for the press point, runs last and
			// leaves newSelectedIndex on the flag under the press.
			if (isSelectedFlag(x, y, boxStartX, boxStartY)
					&& isSelectedFlag(lastTouchPressedX, lastTouchPressedY,
							boxStartX, boxStartY)) {
				// if press and release is box same...
				if (newSelectedIndex < currentScreen) {
					SoundManager.getInstance().playSound(17);
					multiplier = currentScreen - newSelectedIndex;
					diffX  = 0;
					isSlide = true;
					int tempTileWidth = screenWidth;
					velocityX = tempTileWidth*multiplier + HORIZONTAL_PADDING*multiplier; //velocity on release
					newMaxDiff = screenWidth+HORIZONTAL_PADDING;
					if(newMaxDiff%FRICTION != 0)
					velocityX += getVelocityDifference(velocityX);//get velocity interval
					velocityX = -velocityX;	
				} else if (newSelectedIndex > currentScreen) {
					SoundManager.getInstance().playSound(17);
					multiplier = newSelectedIndex - currentScreen;
					diffX  = 0;
					isSlide = true;
					int tempTileWidth = screenWidth;
					velocityX = tempTileWidth*multiplier + HORIZONTAL_PADDING*multiplier; //velocity on release
					newMaxDiff = screenWidth+HORIZONTAL_PADDING;
					if(newMaxDiff%FRICTION != 0)
					velocityX += getVelocityDifference(velocityX);//get velocity interval
				}
				else{
					// Tapping the centred flag falls back to the same snap decision as a plain
					// release.
					if (isAnimating) {
						return;
					}
					pointerReleased = true;
					lastX = 0;
					if (Math.abs(diffX) > MOVEMENT_THREASHHOLD) {
						if (currentScreen > 0 && diffX > 0) {
							hasSwitchedScreen = true;
						} else if (currentScreen < max_screens && diffX < 0) {
							hasSwitchedScreen = true;
						} else {
							hasSwitchedScreen = false;
						}
					} else {
						hasSwitchedScreen = false;
					}
				}
				return;

			}

		}

		// snap back or switch to the neighbouring flag
		if (isAnimating) {
			return;
		}
		// lastX is zeroed, and paint then either snaps diffX back to 0 or completes the move. It
		// completes the move only past 15 percent of the display width and when a flag exists on
		// that side.
		pointerReleased = true;
		lastX = 0;
		if (Math.abs(diffX) > MOVEMENT_THREASHHOLD) {
			if (currentScreen > 0 && diffX > 0) {
				hasSwitchedScreen = true;
			} else if (currentScreen < max_screens && diffX < 0) {
				hasSwitchedScreen = true;
			} else {
				hasSwitchedScreen = false;
			}
		} else {
			hasSwitchedScreen = false;
		}
		
		}

	}

	/**
	 * Simulates the frame-by-frame friction of paint for a positive velocity and returns the extra
	 * pixels needed to finish one more step. A negative argument would never change in the loop,
	 * so callers negate only after calling.
	 */
	public final long getVelocityDifference(long velocityX){
		long tempvelocity=0;
		while(velocityX!=0){
		
		if(velocityX>0)
		{
			newDummydiffX = newDummydiffX-FRICTION;
			tempvelocity = velocityX-FRICTION;
		}
		
		
		if(velocityX>0)
		{
			if(tempvelocity<0)
			{
				newDummydiffX = 0;
				velocityX = 0;
			}
			else
			{
				// Example: FRICTION 50 and newMaxDiff 120 with velocity 240. After three
				// decrements 150 px have been covered with 90 left, so this returns 120 - 90 + 1 =
				// 31.
				if(Math.abs(newDummydiffX)>=newMaxDiff)
				{
					newDummydiffX = 0;
					long diff = Math.abs(tempvelocity);
					if(diff<newMaxDiff){
						newDummydiffX = 0;
						// With 271 instead of 240 the slide still has 121 left after its first
						// rotation, so it covers a second step rather than stopping after one.
						return  newMaxDiff-Math.abs(tempvelocity) + 1;
					}
				}
				velocityX = tempvelocity;
			}
			
		}
		
		}
		
		// Returns 0 when the velocity runs out before a full step is covered.
		return 0;
	}
	/**
	 * Paints the flag gallery and advances the slide and snap animations
	 */

	public final void paint(Canvas g, Paint paint) {

		// Slide mode: each frame removes FRICTION from the remaining velocity and moves newdiffX
		// the same way.
		if (isSlide) {
			if (velocityX == 0 ) {
				paintGallaryBox(0,
						currentScreen, g, paint);
			} else {

				if (currentScreen < 0) {
					currentScreen = 0;
					velocityX = 0;
					isSlide = false;
				} else if (currentScreen > max_screens) {
					currentScreen = max_screens;
					velocityX = 0;
					isSlide = false;
				} else {
				
					long tempvelocity=0;
					if (velocityX > 0) {	
						tempvelocity = velocityX-FRICTION;
						if(tempvelocity<0)
						{
							tempvelocity = 0;
						}
						newdiffX = newdiffX-FRICTION;
					} else {
						tempvelocity = velocityX + FRICTION;
						if(tempvelocity>0)
						{
							tempvelocity = 0;
						}
						newdiffX = newdiffX+FRICTION;
					}

					if (velocityX > 0) {

						if(tempvelocity<0)
						{

							velocityX = 0;
							newdiffX = 0;
							isSlide = false;
						}
						else
						{
							velocityX = tempvelocity;
							isSlide = true;
							
						
						// Each full step of travel rotates one flag from front to back and
						// restarts the step offset.
						if(Math.abs(newdiffX)>=newMaxDiff)
						{
																	
							Object firstElement = flagVector.elementAt(0);
							flagVector.removeElementAt(0);
							flagVector.add(firstElement);

							newdiffX=0;				

							// The slide stops once less than a step of velocity remains, because
							// the friction cannot complete another step.
							if (Math.abs(velocityX) < newMaxDiff || currentScreen >= max_screens) {
								

								if (currentScreen >= max_screens) {

									currentScreen = max_screens;

								}

								velocityX = 0;
								newdiffX = 0;
								isSlide = false;

							}

						}
						}
					} else if (velocityX < 0) {

						if(tempvelocity>0)
						{
							velocityX = 0;
							newdiffX = 0;
							isSlide = false;
						}
						else
						{
							velocityX = tempvelocity;
							isSlide = true;
							
						
						// Mirror of the positive case: decrementScreen rotates the last flag to
						// the front.
						if(Math.abs(newdiffX)>=newMaxDiff)
						{	
							
							decrementScreen();

							newdiffX=0;
							
							if (Math.abs(velocityX) < newMaxDiff || currentScreen < 0) {							

								if (currentScreen < 0) {

									currentScreen = 0;

								}

								velocityX = 0;
								newdiffX = 0;
								 isSlide = false;

							}
						}
						}
					}

				}

				if (isSlide) {
					if (newdiffX > 0) {

						paintGallaryBox(newdiffX, currentScreen, g, paint);
						// At an end slot a second gallery is drawn one step away, using the
						// neighbouring slot index.
						if (currentScreen == max_screens) {

							paintGallaryBox((newdiffX - screenWidth - HORIZONTAL_PADDING),
									currentScreen - 1, g, paint);
						}

					} else {

						paintGallaryBox(
								newdiffX, currentScreen, g, paint);

						if (currentScreen == 0) {

							paintGallaryBox(newdiffX+  screenWidth + HORIZONTAL_PADDING, currentScreen + 1,
									g, paint);
						}
					}
				} else {
					paintGallaryBox(0,
							currentScreen, g, paint);

				}

			}

		} else {

			if (currentScreen < 0) {
				reset();
			}

			// Drag mode: draws at the live offset and, once released, animates by
			// ANIMATION_MOVEMENT_SPEED per frame.
			if (Math.abs(diffX) > 0) {
				if (diffX > 0) {
					paintGallaryBox(diffX, currentScreen, g, paint);
					if (currentScreen == max_screens) {
						paintGallaryBox((diffX - HORIZONTAL_PADDING - screenWidth),
								currentScreen - 1, g, paint);
					}

				} else {
					paintGallaryBox(diffX, currentScreen, g, paint);

					if (currentScreen == 0) {
						paintGallaryBox(diffX + HORIZONTAL_PADDING + screenWidth, currentScreen + 1,
								g, paint);
					}
				}

				if (pointerReleased) {
					isAnimating = true;
					if (!hasSwitchedScreen) {

						// The sign of diffX before the move. If the offset reaches or crosses
						// zero, for example 30 going to 5 and then -20 with a speed of 25, the
						// snap ends at 0.
						int direction = diffX / Math.abs(diffX);

						if (diffX > 0) {

							diffX = diffX - ANIMATION_MOVEMENT_SPEED;
						} else if (diffX < 0) {

							diffX = diffX + ANIMATION_MOVEMENT_SPEED;
						}

						if (diffX != 0 && direction == diffX / Math.abs(diffX)) {

						} else {
							isAnimating = false;
							diffX = 0;
						}
					} else {

						// A switch pushes the offset outward until it passes a full flag width,
						// then rotates the vector one step in that direction.
						if (diffX < 0) {

							diffX -= ANIMATION_MOVEMENT_SPEED;
						} else {

							diffX += ANIMATION_MOVEMENT_SPEED;
						}

						if (Math.abs(diffX) >= screenWidth) {

							if (diffX < 0) {

								Object firstElement = flagVector.elementAt(0);
								flagVector.removeElementAt(0);
								flagVector.add(firstElement);
							} else {

								decrementScreen();
							}

							diffX = 0;
							isAnimating = false;

						}
					}

				}
			} else {

				paintGallaryBox(0, currentScreen,
						g, paint);

			}
		}

	}

	/**
	 * Tells you if the pointer lies inside the shifted rectangle of a flag
	 * 
	 * @param rectX
	 *            X of the flag before shifting
	 * @param rectY
	 *            Y of the flag
	 * @param w
	 *            width of the Flag
	 * @param h
	 *            height of the Flag
	 * @param currentIndex
	 *            index stored as selected on a hit
	 * @param i
	 *            0 shifts right, 1 shifts left, otherwise no shift
	 * @param endIndex
	 * @param shifter
	 * @param pointerX
	 * @param pointerY
	 */
	public final boolean isInFlagRect(int rectX, int rectY, int w, int h,
			int currentIndex, int i, int endIndex, int shifter, int pointerX,
			int pointerY) {
		boolean isSelected = false;

		// Uses the same cumulative shift as drawBox but tests the unscaled box rectangle.
		int shift = 0;
		for (int ii = endIndex; ii > 0; ii--) {
			shift += shifter * (ii);
		}
		int rectXX = 0;
		switch (i) {
		case 0:

			rectXX = rectX + shift;
			break;
		case 1:

			rectXX = rectX - shift;
			break;

		case 2:
			rectXX = rectX;
			break;

		default:
			rectXX = rectX;
			break;
		}

		if (Util.isInRect( rectXX, rectY, w, h, pointerX,
				pointerY)) {

			// The hit index is stored as a side effect for pointerReleased.
			newSelectedIndex = currentIndex;
			isSelected = true;
		}

		return isSelected;

	}

	/**
	 * Tells you if user has pressed any box or not
	 * 
	 * @param x
	 *            Screen co-ordinated of X
	 * @param y
	 *            Screen co-ordinated of Y
	 * @param startX
	 * @param startY
	 * @return True if selected else False
	 */
	public final boolean isSelectedFlag(int x, int y, int startX, int startY) {
		boolean isSelected = false;

		int startIndex = currentScreen * totalBoxes;
		int endIndex = startIndex + totalBoxes;

		int boxWidth = boxImage.getWidth();
		int boxHeight = boxImage.getHeight();

		int boxX = 0;
		int boxY = 0;

		// Mirrors the layout of paintGallaryBox, but starts from the startX and startY supplied by
		// the caller.
		for (int index = startIndex; index < endIndex
				&& index < MAX_LEVELS; index++) {
			int boxIndex = index - startIndex;
			int columnIndex = boxIndex % 1;
			int rowIndex = boxIndex / 1;

			int xx = startX + boxX * columnIndex + (boxWidth + HORIZONTAL_PADDING)
					* columnIndex;
			int yy = startY + boxY * rowIndex + (boxHeight + VERTICAL_PADDING)
					* rowIndex;

			if (index >= 0) {

				int startX1 = xx;

				int defaultDis = maxWidth >> 1;

				// Flags are tested from index 0 upward and the first hit returns, so where
				// rectangles overlap the lowest index wins.
				for (int ii = 0; ii < MAX_LEVELS; ii++) {

					if (ii < index) {
						
						int tempBoxX = startX1 - (boxWidth + HORIZONTAL_PADDING)* (index - ii);
						
						int xxx = ( (tempBoxX) >= 0 ? (tempBoxX) : -(tempBoxX) );
						int newxxx = ( (tempBoxX <= (boxWidth >> 1) ? defaultDis-xxx : defaultDis+xxx) );
						
						int newXx = Math.abs(defaultDis-newxxx);
						if(isInFlagRect(tempBoxX, yy, boxWidth,
								boxHeight, ii, 0, (index - ii) - 1, Shifter, x, y)){
							return true;
						}

					} else if (ii > index) {

						int tempBoxX = startX1 + (boxWidth + HORIZONTAL_PADDING)
								* (ii - index);
						
						int xxx = ( (tempBoxX) >= 0 ? (tempBoxX) : -(tempBoxX) );
						int newxxx = ( (tempBoxX <= (boxWidth >> 1) ? defaultDis-xxx : defaultDis+xxx) );
						
						int newXx = Math.abs(defaultDis-newxxx);
						if(isInFlagRect(tempBoxX, yy, boxWidth,
								boxHeight, ii, 1, (ii - index) - 1, Shifter, x, y))
						{
							return true;
						}

					} else {
						int tempBoxX = startX1 + (boxWidth + HORIZONTAL_PADDING)
								* (ii - index);
						int xxx = ( (tempBoxX) >= 0 ? (tempBoxX) : -(tempBoxX) );
						int newxxx = ( (tempBoxX <= (boxWidth >> 1) ? defaultDis-xxx : defaultDis+xxx) );
						
						// The centre is tested with no shift.
						if(isInFlagRect(tempBoxX, yy, boxWidth,
								boxHeight, ii, 2, 0, 0, x, y))
						{
							return true;
						}
						
						
					}
				}

			}

		}

		// Reached only when no flag contains the point.
		return isSelected;
	}

	/**
	 * Resets the Flag Gallary variables
	 */

	public final void reset() {
		currentScreen = 0;
		// Selects selectedIndex when it is positive and slot 0 otherwise. isSlide, pointerReleased
		// and the flag order are left as they are.
		if(selectedIndex >0)
		currentScreen = selectedIndex;
		diffX = 0;
		hasSwitchedScreen = false;
		isAnimating = false;

		doNotHandleRelease = false;
		velocityX = 0;
	}

	/**
	 * Returns the id of whatever flag has rotated into the centred slot.
	 */
	public final int getCountryId() {
		return ((Flag) flagVector.elementAt(currentScreen)).flagId;
	}
	
	/**
	 * Finds where countryId sits in the vector and starts a slide of that many steps toward it, as
	 * a tap does. If the id is missing or already centred, nothing moves.
	 */
	public final void setFlagIndex(int countryId) {	
		
		int startIndex = currentScreen * totalBoxes;
		int endIndex = startIndex + totalBoxes;
		
		for(int index = startIndex; index < endIndex && index < MAX_LEVELS; index++) {
			if(index >= 0) {
				// The outer loop runs once since totalBoxes is 1; the search stops at the first
				// matching id.
				for(int i=0; i<MAX_LEVELS; i++)
				{
					if(countryId == ((Flag) flagVector.elementAt(i)).flagId){
						newSelectedIndex = i;
						
						if (newSelectedIndex < currentScreen) {
								SoundManager.getInstance().playSound(17);
								int multiplier = currentScreen - newSelectedIndex;
								diffX  = 0;
								isSlide = true;
								int tempTileWidth = screenWidth;
								velocityX = tempTileWidth*multiplier + HORIZONTAL_PADDING*multiplier; //velocity on release
								newMaxDiff = screenWidth+HORIZONTAL_PADDING;
								if(newMaxDiff%FRICTION != 0)
								velocityX += getVelocityDifference(velocityX);//get velocity interval
								velocityX = -velocityX;	
							} else if (newSelectedIndex > currentScreen) {
								SoundManager.getInstance().playSound(17);
								int multiplier = newSelectedIndex - currentScreen;
								diffX  = 0;
								isSlide = true;
								int tempTileWidth = screenWidth;
								velocityX = tempTileWidth*multiplier + HORIZONTAL_PADDING*multiplier; //velocity on release
								newMaxDiff = screenWidth+HORIZONTAL_PADDING;
								if(newMaxDiff%FRICTION != 0)
								velocityX += getVelocityDifference(velocityX);//get velocity interval
							}
						return;
					}
				}
			}
		}		

	
	}
	
	/**
	 * Rebuilds the carousel from ids in order. An empty array throws when it reads countryIds[0].
	 */
	public final void loadFlags(int[] countryIds) {
		flagVector.removeAllElements();
		
		for(int i=0; i< countryIds.length; i++) {
			flagVector.add(new Flag(
					PlayerManager.getCountryName(countryIds[i]), PlayerManager
							.getFlagImage(countryIds[i]), countryIds[i]));

		}
		
		MAX_LEVELS = flagVector.size();
		// The first flag's image sets the box size for all layout and hit testing.
		boxImage = PlayerManager.getFlagImage(countryIds[0]);
		calculateParameters();
		// Centres the middle entry, for example index 2 of 5; a single flag gives 0.
		selectedIndex = countryIds.length >> 1;
		reset();
	}
}
