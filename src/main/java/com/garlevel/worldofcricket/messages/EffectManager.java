/*
 * Plays score stamps: a run image for 4, 6, 50 or 100 framed by confetti bursts, or a text message
 * on a separate animation. load() must run first to fetch the animations from AnimHandler.
 * setPlainText then picks the type, measures the stamp rectangle, places the confetti and resets
 * the animations. paint draws one frame per call until the animations report they are over, then
 * setMessageOver clears plainText. setPlainText takes a new request only while plainText is null,
 * so it never replaces a stamp that is still playing.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

import java.util.ArrayList;

public final class EffectManager {

	/**
	 * Lazily created single instance; every field set in getInst is filled once, on the first
	 * call.
	 */
	public static EffectManager inst = null;

	public static EffectManager getInst() {

		if (inst == null) {

			inst = new EffectManager();
			// -1 matches none of the STAMP_TYPE values, so paint draws nothing until setPlainText
			// picks a type.
			inst.currentType = -1;

			// Holds x, y, width and height, in that order, of the stamp rectangle read from the
			// animation.
			inst.maxRect = new int[4];
			inst.run_4_Width = 0;
			inst.run_4_Height = 0;

			inst.run_6_Width = 0;
			inst.run_6_Height = 0;

			inst.runAnimation = null;
			inst.outAnimation = null;
			inst.confletiAnimation = null;
			inst.ballHitAnimation = null;
			inst.ballHitAnimationFour_six = null;
			inst.ballHitAnimationFour_six_1 = null;
			inst.upgradeSucessFullAnim = null;

			inst.message = new ArrayList();

			// Starts true because no stamp is playing; setPlainText clears it and setMessageOver
			// sets it again.
			inst.isMessageOver = true;

			// Two confetti spots are used by the 4, 50 and 100 stamps, and four spots by the 6
			// stamp.
			inst.fourConflityX = new int[2];
			inst.fourConflityY = new int[2];

			inst.sixConflityX = new int[4];
			inst.sixConflityY = new int[4];

		}
		return inst;
	}

	public int run_4_Width;
	public int run_4_Height;

	/**
	 * Also holds the image size for the 50 and 100 stamps, since setPlainText writes their sizes
	 * here and paint reads them back from these fields.
	 */
	public int run_6_Width;
	public int run_6_Height;
	public ENAnimation ballHitAnimation;
	public ENAnimation ballHitAnimationFour_six;
	public ENAnimation ballHitAnimationFour_six_1;

	/**
	 * Switches ballHitAnimation between the two star variants loaded in load(); random values up
	 * to 50 pick the first variant and larger ones pick the second.
	 */
	public void changeBallHitAnim() {
		int random = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		if (random <= 50) {
			ballHitAnimation = ballHitAnimationFour_six;
		} else {
			ballHitAnimation = ballHitAnimationFour_six_1;
		}
	}

	public ENAnimation upgradeSucessFullAnim;

	/**
	 * Must run before setPlainText or paint, because those read runAnimation, outAnimation and
	 * confletiAnimation, which getInst leaves null.
	 */
	public void load() {
		runAnimation = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(0);
		outAnimation = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(2);
		confletiAnimation = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6);

		ballHitAnimation = AnimHandler.STARS_ANIM_GROUP.getAnimation(4);

		AnimHandler.STARS_ANIM_GROUP.getAnimation(4);

		AnimHandler.STARS_ANIM_GROUP.getAnimation(5);
		ballHitAnimationFour_six = AnimHandler.STARS_ANIM_GROUP.getAnimation(6);
		ballHitAnimationFour_six_1 = AnimHandler.STARS_ANIM_GROUP.getAnimation(7);

	}

	
	public ENAnimation runAnimation;
	public ENAnimation outAnimation;
	public ENAnimation confletiAnimation;

	public String plainText;
	public GFont currentFont;
	public double x, y;

	public int currentType;

	
	public int[] maxRect;

	
	/**
	 * Set by setPlainText and read by paint: the layer holding the stamp rectangle and the window
	 * of time frames in which the stamp is scaled.
	 */
	public int layerId;
	public int startTimeFrame;
	public int endTimeFrame;

	public ArrayList message;

	public boolean isMessageOver;

	
	public int[] fourConflityX, fourConflityY;

	
	public int[] sixConflityX, sixConflityY;

	/**
	 * Draws one frame of the current stamp. It returns at once when plainText is null, which is
	 * the state both before setPlainText and after setMessageOver.
	 */
	public void paint(Canvas gc, Paint paint) {
		if (plainText == null)
			return;

		int tX = (int) x;
		int tY = (int) y;

		int t, i;

		// The fields are copied to locals once, and each case then reads only these copies.
		int currentType = this.currentType;
		int startTimeFrame;
		int endTimeFrame;
		int layerId;
		ENAnimation animation;
		int[] fourConflityX = this.fourConflityX, fourConflityY = this.fourConflityY;
		int[] sixConflityX = this.sixConflityX, sixConflityY = this.sixConflityY;

		int[] maxRect = this.maxRect;

		switch (currentType) {

		case STAMP_TYPE_4: {

			animation = runAnimation;

			t = animation.currentTimeFrame;

			// The last spot is drawn with render and the earlier ones with renderWithOutUpdate, so
			// the one shared confetti animation is drawn at every spot with a single render call
			// per paint.
			for (i = 0; i < fourConflityX.length; i++) {
				if (i == fourConflityX.length - 1) {
					confletiAnimation.render(gc, fourConflityX[i], fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP,
							paint, false);
				} else {
					confletiAnimation.renderWithOutUpdate(gc, fourConflityX[i], fourConflityY[i],
							AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);
				}
			}

			// The frame number t is read before this render, so the scaling below uses the frame
			// that was current when paint began.
			runAnimation.render(gc, tX, tY, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, false);

			startTimeFrame = this.startTimeFrame;
			endTimeFrame = this.endTimeFrame;
			layerId = this.layerId;

			// The image is drawn only in frames 4 to 23. Frame t uses the rectangle at index t - 3
			// of the layer's time frames, so frame 4 reads index 1.
			if ((t > startTimeFrame) && (t <= endTimeFrame)) {
				APRectShape shape = (APRectShape) ((ENTimeFrame) ((ENLayer) animation.layers.get(layerId)).timeframesVector
						.get(t - startTimeFrame)).shapes.get(0);

				// For example, if the reference rectangle is 100 high and this frame's is 50, the
				// scale is 0.5.
				float scale = (float) shape.height / maxRect[3];

				gc.save();

				// The pivot is the rectangle's centre. With maxRect {10, 20, 200, 100}, it is (tX
				// + 110, tY + 70), so the image shrinks or grows in place.
				gc.scale(scale, scale, tX + maxRect[0] + (maxRect[2] >> 1), tY + maxRect[1] + (maxRect[3] >> 1));

				Bitmap image = Constants.RUN_4.getImage();

				// The bitmap is centred in the rectangle: a 120-wide image in a 200-wide box
				// starts at tX + 10 + 40.
				GraphicsUtil.drawBitmap((tX + maxRect[0] + ((maxRect[2] - run_4_Width) >> 1)),
						(tY + maxRect[1] + ((maxRect[3] - run_4_Height) >> 1)), 0, image, gc,Tinter.getInstance().hdPaint);

				gc.restore();

			}

			// The stamp ends only once both the run animation and the confetti report they are
			// over; until then it repeats each paint.
			if (!animation.isanimOver) {
				break;
			}

			if (!confletiAnimation.isanimOver) {
				break;
			}

			setMessageOver();

			break;
		}
		case STAMP_TYPE_6: {

			animation = runAnimation;

			t = animation.currentTimeFrame;

			// Same flow as the 4 stamp, but with the four sixConflity spots and the RUN_6 image.
			for (i = 0; i < sixConflityX.length; i++) {
				if (i == sixConflityX.length - 1) {
					confletiAnimation.render(gc, sixConflityX[i], sixConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP,
							paint, false);
				} else {
					confletiAnimation.renderWithOutUpdate(gc, sixConflityX[i], sixConflityY[i],
							AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);
				}
			}

			runAnimation.render(gc, tX, tY, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, false);

			startTimeFrame = this.startTimeFrame;
			endTimeFrame = this.endTimeFrame;
			layerId = this.layerId;

			if ((t > startTimeFrame) && (t <= endTimeFrame)) {
				APRectShape shape = (APRectShape) ((ENTimeFrame) ((ENLayer) animation.layers.get(layerId)).timeframesVector
						.get(t - startTimeFrame)).shapes.get(0);

				float scale = (float) shape.height / maxRect[3];

				gc.save();

				gc.scale(scale, scale, tX + maxRect[0] + (maxRect[2] >> 1), tY + maxRect[1] + (maxRect[3] >> 1));

				Bitmap image = Constants.RUN_6.getImage();

				GraphicsUtil.drawBitmap((tX + maxRect[0] + ((maxRect[2] - run_6_Width) >> 1)),
						(tY + maxRect[1] + ((maxRect[3] - run_6_Height) >> 1)), 0, image, gc,Tinter.getInstance().hdPaint);

				gc.restore();

			}

			if (!animation.isanimOver) {
				break;
			}

			if (!confletiAnimation.isanimOver) {
				break;
			}

			setMessageOver();
			break;
		}
		// The 50 stamp reuses the two-spot confetti layout of the 4 stamp.
		case STAMP_TYPE_50: {

			animation = runAnimation;

			t = animation.currentTimeFrame;

			for (i = 0; i < fourConflityX.length; i++) {
				if (i == fourConflityX.length - 1) {
					confletiAnimation.render(gc, fourConflityX[i], fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP,
							paint, false);
				} else {
					confletiAnimation.renderWithOutUpdate(gc, fourConflityX[i], fourConflityY[i],
							AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);
				}
			}

			runAnimation.render(gc, tX, tY, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, false);

			startTimeFrame = this.startTimeFrame;
			endTimeFrame = this.endTimeFrame;
			layerId = this.layerId;

			if ((t > startTimeFrame) && (t <= endTimeFrame)) {
				APRectShape shape = (APRectShape) ((ENTimeFrame) ((ENLayer) animation.layers.get(layerId)).timeframesVector
						.get(t - startTimeFrame)).shapes.get(0);

				float scale = (float) shape.height / maxRect[3];

				gc.save();

				gc.scale(scale, scale, tX + maxRect[0] + (maxRect[2] >> 1), tY + maxRect[1] + (maxRect[3] >> 1));

				Bitmap image = Constants.RUN_50.getImage();

				// The size here comes from run_6_Width and run_6_Height, which setPlainText filled
				// from RUN_50.
				GraphicsUtil.drawBitmap((tX + maxRect[0] + ((maxRect[2] - run_6_Width) >> 1)),
						(tY + maxRect[1] + ((maxRect[3] - run_6_Height) >> 1)), 0, image, gc,Tinter.getInstance().hdPaint);

				gc.restore();

			}

			if (!animation.isanimOver) {
				break;
			}
			if (!confletiAnimation.isanimOver) {
				break;
			}

			setMessageOver();
			break;

		}
		// The 100 stamp follows the 50 stamp, using RUN_100 and its size, which setPlainText
		// stored in the run_6 fields.
		case STAMP_TYPE_100: {

			animation = runAnimation;

			t = animation.currentTimeFrame;

			for (i = 0; i < fourConflityX.length; i++) {
				if (i == fourConflityX.length - 1) {
					confletiAnimation.render(gc, fourConflityX[i], fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP,
							paint, false);
				} else {
					confletiAnimation.renderWithOutUpdate(gc, fourConflityX[i], fourConflityY[i],
							AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);
				}
			}

			runAnimation.render(gc, tX, tY, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, false);

			startTimeFrame = this.startTimeFrame;
			endTimeFrame = this.endTimeFrame;
			layerId = this.layerId;

			if ((t > startTimeFrame) && (t <= endTimeFrame)) {
				APRectShape shape = (APRectShape) ((ENTimeFrame) ((ENLayer) animation.layers.get(layerId)).timeframesVector
						.get(t - startTimeFrame)).shapes.get(0);

				float scale = (float) shape.height / maxRect[3];

				gc.save();

				gc.scale(scale, scale, tX + maxRect[0] + (maxRect[2] >> 1), tY + maxRect[1] + (maxRect[3] >> 1));

				Bitmap image = Constants.RUN_100.getImage();

				GraphicsUtil.drawBitmap((tX + maxRect[0] + ((maxRect[2] - run_6_Width) >> 1)),
						(tY + maxRect[1] + ((maxRect[3] - run_6_Height) >> 1)), 0, image, gc,Tinter.getInstance().hdPaint);

				gc.restore();

			}

			if (!animation.isanimOver) {
				break;
			}
			if (!confletiAnimation.isanimOver) {
				break;
			}

			setMessageOver();
			break;
		}
		// Text stamps play outAnimation with no confetti and draw plainText in place of an image.
		case STAMP_TYPE_NOBALL:
		case STAMP_TYPE_1:
		case STAMP_TYPE_2:
		case STAMP_TYPE_3:
		case STAMP_TYPE_MSG_8: {

			animation = outAnimation;

			t = animation.currentTimeFrame;

			outAnimation.render(gc, tX, tY, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, false);

			startTimeFrame = this.startTimeFrame;
			endTimeFrame = this.endTimeFrame;
			layerId = this.layerId;

			if ((t > startTimeFrame) && (t <= endTimeFrame)) {
				APRectShape shape = (APRectShape) ((ENTimeFrame) ((ENLayer) animation.layers.get(layerId)).timeframesVector
						.get(t - startTimeFrame)).shapes.get(0);

				float scale = (float) shape.height / maxRect[3];

				gc.save();

				// The text is scaled about the rectangle centre, and drawString gets that centre
				// point as its position.
				gc.scale(scale, scale, tX + maxRect[0] + (maxRect[2] >> 1), tY + maxRect[1] + (maxRect[3] >> 1));

				
				currentFont.setColor(30);
				currentFont.drawString(gc, plainText, tX + maxRect[0] + (maxRect[2] >> 1),
						tY + maxRect[1] + (maxRect[3] >> 1), 272);

				gc.restore();

			}

			// Only outAnimation decides when a text stamp ends.
			if (!outAnimation.isanimOver) {
				break;
			}

			setMessageOver();
			break;
		}

		default:
			break;
		}
	}

	/**
	 * Cancels any stamp at once; the next paint returns early.
	 */
	public void reset() {
		setMessageOver();
	}

	/**
	 * Clearing plainText is what lets setPlainText accept the next request and makes paint stop
	 * drawing.
	 */
	public void setMessageOver() {
		isMessageOver = true;
		plainText = null;
		currentType = -1;
	}

	/**
	 * The type codes are 0 to 8 with no 9; STAMP_TYPE_MSG_8 is 8.
	 */
	private static final int STAMP_TYPE_4 = 0;
	private static final int STAMP_TYPE_6 = 1;

	private static final int STAMP_TYPE_1 = 2;
	private static final int STAMP_TYPE_2 = 3;
	private static final int STAMP_TYPE_3 = 4;

	private static final int STAMP_TYPE_NOBALL = 5;

	private static final int STAMP_TYPE_MSG_8 = 8;

	private static final int STAMP_TYPE_50 = 6;
	private static final int STAMP_TYPE_100 = 7;

	// Shows the stamp that belongs to a run count of 4, 6, 50 or 100.
	public void setPlainText(int runs) {
		 // Run counts other than these four change nothing. The null font leads the other overload
		 // to use Constants.ARIAL_B.
		 if (runs == 4) {
			setPlainText(STAMP_TYPE_4, null, "" + runs);

		} else if (runs == 6) {
			setPlainText(STAMP_TYPE_6, null, "" + runs);

		} else if (runs == 50) {
			setPlainText(STAMP_TYPE_50, null, "" + runs);

		} else if (runs == 100) {
			setPlainText(STAMP_TYPE_100, null, "" + runs);

		}
	}

	/**
	 * Starts a stamp of the given type. The font and the MsgManager position are updated on every
	 * call, even when a stamp is already playing and the request is ignored.
	 */
	public void setPlainText(int type, GFont font, String plainText) {
		if (this.plainText == null) {
			this.currentType = type;
			ENAnimation animation;
			int[] maxRect = this.maxRect;

			// Each run case takes the reference rectangle from time frame 5 of layer 3 of
			// runAnimation. It then resets both runAnimation and the confetti so that they start
			// together.
			switch (type) {
			case STAMP_TYPE_4: {
				animation = runAnimation;
				layerId = 3;
				startTimeFrame = 3;
				endTimeFrame = 23;
				APRectShape shape = (APRectShape) ((ENTimeFrame) ((ENLayer) animation.layers.get(layerId)).timeframesVector
						.get(5)).shapes.get(0);

				maxRect[0] = (shape.getX());
				maxRect[1] = (shape.getY());
				maxRect[2] = ((int) shape.width);
				maxRect[3] = ((int) shape.height);

				// The image size is cached here so paint can centre the bitmap without asking for
				// the size each frame.
				run_4_Width = Constants.RUN_4.getWidth();
				run_4_Height = Constants.RUN_4.getHeight();

				animation.reset();
				confletiAnimation.reset();
				break;
			}
			case STAMP_TYPE_6: {
				animation = runAnimation;
				layerId = 3;
				startTimeFrame = 3;
				endTimeFrame = 23;
				APRectShape shape = (APRectShape) ((ENTimeFrame) ((ENLayer) animation.layers.get(layerId)).timeframesVector
						.get(5)).shapes.get(0);

				maxRect[0] = (shape.getX());
				maxRect[1] = (shape.getY());
				maxRect[2] = ((int) shape.width);
				maxRect[3] = ((int) shape.height);

				run_6_Width = Constants.RUN_6.getWidth();
				run_6_Height = Constants.RUN_6.getHeight();

				animation.reset();
				confletiAnimation.reset();
				break;
			}
			case STAMP_TYPE_50: {
				animation = runAnimation;
				layerId = 3;
				startTimeFrame = 3;
				endTimeFrame = 23;
				APRectShape shape = (APRectShape) ((ENTimeFrame) ((ENLayer) animation.layers.get(layerId)).timeframesVector
						.get(5)).shapes.get(0);

				maxRect[0] = (shape.getX());
				maxRect[1] = (shape.getY());
				maxRect[2] = ((int) shape.width);
				maxRect[3] = ((int) shape.height);

				run_6_Width = Constants.RUN_50.getWidth();
				run_6_Height = Constants.RUN_50.getHeight();

				animation.reset();
				confletiAnimation.reset();
				break;
			}
			case STAMP_TYPE_100: {
				animation = runAnimation;
				layerId = 3;
				startTimeFrame = 3;
				endTimeFrame = 23;
				APRectShape shape = (APRectShape) ((ENTimeFrame) ((ENLayer) animation.layers.get(layerId)).timeframesVector
						.get(5)).shapes.get(0);

				maxRect[0] = (shape.getX());
				maxRect[1] = (shape.getY());
				maxRect[2] = ((int) shape.width);
				maxRect[3] = ((int) shape.height);

				run_6_Width = Constants.RUN_100.getWidth();
				run_6_Height = Constants.RUN_100.getHeight();

				animation.reset();
				confletiAnimation.reset();
				break;
			}
			case STAMP_TYPE_1:
			case STAMP_TYPE_2:
			case STAMP_TYPE_3:
			// STAMP_TYPE_MSG_8 shares this case with the other text messages.
			case STAMP_TYPE_MSG_8:
			// Text types read frame 6 of layer 2 of outAnimation, and only that animation is
			// reset.
			case STAMP_TYPE_NOBALL: {
				animation = outAnimation;
				layerId = 2;
				startTimeFrame = 3;
				endTimeFrame = 23;
				APRectShape shape = (APRectShape) ((ENTimeFrame) ((ENLayer) animation.layers.get(layerId)).timeframesVector
						.get(6)).shapes.get(0);

				maxRect[0] = (shape.getX());
				maxRect[1] = (shape.getY());
				maxRect[2] = ((int) shape.width);
				maxRect[3] = ((int) shape.height);

				animation.reset();
				break;
			}
			default:
				break;
			}
			// plainText is set after the switch, so from here on, further calls do not restart the
			// stamp.
			this.plainText = plainText;
			isMessageOver = false;

			// The stamp is centred on the screen. With a 1920 x 1080 screen, x is 960 and y is
			// 540.
			y = (Constants.SCREEN_HEIGHT >> 1);
			x = (Constants.SCREEN_WIDTH >> 1);

			double xG;

			// The two four-type spots sit a quarter of the width either side of centre: 480 and
			// 1440 on a 1920-wide screen.
			xG = x - (Constants.SCREEN_WIDTH >> 2);
			fourConflityX[0] = ((int) xG);
			xG = x + (Constants.SCREEN_WIDTH >> 2);
			fourConflityX[1] = ((int) xG);

			// The six-type spots split each of those in two, one sixteenth of the width apart each
			// way: 360, 600, 1320 and 1560 for a width of 1920.
			xG = x - (Constants.SCREEN_WIDTH >> 2);
			xG = xG - (Constants.SCREEN_WIDTH >> 4);
			sixConflityX[0] = ((int) xG);
			xG = x - (Constants.SCREEN_WIDTH >> 2);
			xG = xG + (Constants.SCREEN_WIDTH >> 4);
			sixConflityX[1] = ((int) xG);

			xG = x + (Constants.SCREEN_WIDTH >> 2);
			xG = xG - (Constants.SCREEN_WIDTH >> 4);
			sixConflityX[2] = ((int) xG);
			xG = x + (Constants.SCREEN_WIDTH >> 2);
			xG = xG + (Constants.SCREEN_WIDTH >> 4);
			sixConflityX[3] = ((int) xG);

			double yG;
			// The bursts alternate between a quarter of the height below centre and the centre
			// line. On a 1080-high screen, the y values are 810 and 540.
			yG = y + (Constants.SCREEN_HEIGHT >> 2);

			fourConflityY[0] = ((int) yG);
			fourConflityY[1] = ((int) yG);

			sixConflityY[0] = ((int) yG);
			yG = y + 0;
			sixConflityY[1] = ((int) yG);
			yG = y + (Constants.SCREEN_HEIGHT >> 2);

			sixConflityY[2] = ((int) yG);
			yG = y + 0;
			sixConflityY[3] = ((int) yG);

		}

		if (font == null) {
			this.currentFont = Constants.ARIAL_B;
		} else {
			currentFont = font;
		}

		// Moves MsgManager's y to three quarters of the screen height, 810 on a 1080-high screen.
		MsgManager.getInst().y = Constants.SCREEN_HEIGHT * 3 / 4;
	}

}
