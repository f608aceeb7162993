/*
 * Draws the bottom summary row of a full scoreboard: a dark rounded background, a white-filled
 * right box and a white-outlined left area, then the overs, extras and total text. On every paint
 * it rebuilds the three strings from an innings of the current match. The innings is chosen from
 * the canvas state, the engine state, the engine's previous state, whether userTeam and
 * opponentTeam are the same reference, and the selection flags in Fullscreenboard_Result. The size
 * is fixed at construction, and getPercentWidth turns percentages of totalWidth into the pixel
 * offsets used for the layout. All pointer callbacks are empty, so the row only displays data.
 */
package com.garlevel.worldofcricket.ui.scoreboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public final class FullscoreLastRowCustomControl extends CustomControl {

	/**
	 * Width in pixels reported as the preferred width, and the base for every getPercentWidth
	 * conversion.
	 */
	public final int totalWidth;

	/**
	 * Height in pixels reported as the preferred height; the text rows are vertically centred
	 * within it.
	 */
	public final int totalHeight;
	// Last row upper top part //

	public final float percentageArray[] = { 40, 30, 30 };

	/**
	 * Only the length of this array is read here: its three entries make the text loop run once
	 * per column (overs, extras, total).
	 */
	public final int alphaArray[] = { 100, 100, 100 };
	/**
	 * Horizontal inset of the overs text from the left edge, scaled by Constants.xScale so it
	 * tracks the screen width.
	 */
	public final int textPadding = Util.getScaleValue(15, Constants.xScale);
	/**
	 * Scaled inset added to the boxes' left and top edges and subtracted from their widths and
	 * heights.
	 */
	public final int padding = Util.getScaleValue(1, Constants.xScale);

	/**
	 * Initial labels; every path through paint reassigns all three before drawing, so these values
	 * only matter before the first paint.
	 */
	public String overs = "OVERS";
	public String extras = "EXTRAS";
	public String total = "TOTAL";

	/**
	 * Stores the fixed size later returned by getPreferredWidth and getPreferredHeight.
	 */
	public FullscoreLastRowCustomControl(int totalWidth, int totalHeight) {
		super(-1);
		this.totalWidth = totalWidth;
		this.totalHeight = totalHeight;
	}

	/**
	 * Touch input is ignored; the row has no interactive state.
	 */
	@Override
	public void callpointerPressed(int pX, int pY) {

	}

	@Override
	public void callpointerRealease(int pX, int pY) {

	}

	@Override
	public void callpointerDragged() {

	}

	/**
	 * Rebuilds the text from live match data on every call, then draws the boxes and the three
	 * columns in that order.
	 */
	@Override
	public void paint(Canvas g, Paint paint) {

		// Opaque dark background across the whole control; drawn first so the boxes and text sit
		// on top of it.
		paint.setColor(0xFF0A1D17);
		GraphicsUtil.fillRoundRect(0, 0, getPreferredWidth(), getPreferredHeight(), g, paint);

		// Only in canvas state 3 does the innings choice depend on the engine's states; any other
		// canvas state uses the current inning (final else).
		if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
			if (WorldOfCricketEngine.worldOfCricketEngineState == 56) {

				// Reference comparison of the two team objects. Inside this branch both
				// isUserFirstBatting halves apply the same mapping: the user inning when
				// isBattingSelected agrees with CountrySelected == 0, otherwise the opponent
				// inning.
				if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam == WorldOfCricketEngine.getInstance().currentTour
						.getCurrentMatch().opponentTeam) {
					if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
						if (Fullscreenboard_Result.isBattingSelected) {
							if (Fullscreenboard_Result.CountrySelected == 0) {
								// Overs read as overThrown "." currentBallCounter, so 4 overs and
								// 3 balls give "4.3"; total reads runs " - " wickets, e.g. "27 -
								// 2"; extras shows only WideBallCounter.
								overs = "" + StringConstant.OVERS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().overThrown
										+ "."
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().currentBallCounter;
								total = "" + StringConstant.TOTAL + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().runs
										+ " - "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().wickets;
								extras = StringConstant.EXTRAS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().WideBallCounter;
							} else {
								// Batting selected with a nonzero CountrySelected shows the
								// opponent inning.
								overs = "" + StringConstant.OVERS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().overThrown
										+ "."
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().currentBallCounter;
								total = "" + StringConstant.TOTAL + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().runs
										+ " - "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().wickets;
								extras = StringConstant.EXTRAS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().WideBallCounter;
							}
						} else {
							// With batting not selected the mapping flips: CountrySelected 0 shows
							// the opponent inning and any other value shows the user inning.
							if (Fullscreenboard_Result.CountrySelected == 0) {
								overs = "" + StringConstant.OVERS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().overThrown
										+ "."
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().currentBallCounter;
								total = "" + StringConstant.TOTAL + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().runs
										+ " - "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().wickets;
								extras = StringConstant.EXTRAS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().WideBallCounter;
							} else {
								overs = "" + StringConstant.OVERS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().overThrown
										+ "."
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().currentBallCounter;
								total = "" + StringConstant.TOTAL + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().runs
										+ " - "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().wickets;
								extras = StringConstant.EXTRAS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().WideBallCounter;
							}
						}
					} else {
						// Same four-way mapping as the isUserFirstBatting branch above, so who
						// batted first does not change which innings is shown.
						if (Fullscreenboard_Result.isBattingSelected) {
							if (Fullscreenboard_Result.CountrySelected == 0) {

								overs = "" + StringConstant.OVERS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().overThrown
										+ "."
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().currentBallCounter;
								total = "" + StringConstant.TOTAL + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().runs
										+ " - "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().wickets;
								extras = StringConstant.EXTRAS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().WideBallCounter;
							} else {
								overs = "" + StringConstant.OVERS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().overThrown
										+ "."
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().currentBallCounter;
								total = "" + StringConstant.TOTAL + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().runs
										+ " - "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().wickets;
								extras = StringConstant.EXTRAS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().WideBallCounter;
							}
						} else {
							if (Fullscreenboard_Result.CountrySelected == 0) {
								overs = "" + StringConstant.OVERS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().overThrown
										+ "."
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().currentBallCounter;
								total = "" + StringConstant.TOTAL + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().runs
										+ " - "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().wickets;
								extras = StringConstant.EXTRAS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getOpponentInning().WideBallCounter;
							} else {
								overs = "" + StringConstant.OVERS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().overThrown
										+ "."
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().currentBallCounter;
								total = "" + StringConstant.TOTAL + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().runs
										+ " - "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().wickets;
								extras = StringConstant.EXTRAS + " : "
										+ WorldOfCricketEngine.getInstance().currentTour
												.getCurrentMatch().getUserInning().WideBallCounter;
							}
						}
					}
				} else {
					// When the teams differ, CountrySelected is tested before isBattingSelected,
					// but the result is the same: 0 with batting gives user, 0 without gives
					// opponent, nonzero with batting gives opponent, nonzero without gives user.
					if (Fullscreenboard_Result.CountrySelected == 0) {

						if (Fullscreenboard_Result.isBattingSelected) {
							// The overs label in this branch uses ": " with no space before the
							// colon, unlike the " : " in most other branches.
							overs = "" + StringConstant.OVERS + ": "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getUserInning().overThrown
									+ "."
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getUserInning().currentBallCounter;
							total = "" + StringConstant.TOTAL + " : "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getUserInning().runs
									+ " - "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getUserInning().wickets;
							extras = StringConstant.EXTRAS + " : "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getUserInning().WideBallCounter;
						} else {
							overs = "" + StringConstant.OVERS + ": "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getOpponentInning().overThrown
									+ "."
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getOpponentInning().currentBallCounter;
							total = "" + StringConstant.TOTAL + " : "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getOpponentInning().runs
									+ " - "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getOpponentInning().wickets;
							extras = StringConstant.EXTRAS + " : "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getOpponentInning().WideBallCounter;
						}
					} else {
						if (Fullscreenboard_Result.isBattingSelected) {
							overs = "" + StringConstant.OVERS + ": "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getOpponentInning().overThrown
									+ "."
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getOpponentInning().currentBallCounter;
							total = "" + StringConstant.TOTAL + " : "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getOpponentInning().runs
									+ " - "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getOpponentInning().wickets;
							extras = StringConstant.EXTRAS + " : "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getOpponentInning().WideBallCounter;
						} else {
							// This one branch keeps the " : " separator for overs, so the label
							// spacing differs from its sibling branches.
							overs = "" + StringConstant.OVERS + " : "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getUserInning().overThrown
									+ "."
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getUserInning().currentBallCounter;
							total = "" + StringConstant.TOTAL + " : "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getUserInning().runs
									+ " - "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getUserInning().wickets;
							extras = StringConstant.EXTRAS + " : "
									+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
											.getUserInning().WideBallCounter;
						}
					}
				}

			} else if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 40) {
				// When the engine's previous state is 40, the firstInning field is read directly
				// instead of going through getCurrentInning or the user/opponent getters.
				overs = "" + StringConstant.OVERS + ": "
						+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.overThrown
						+ "."
						+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.currentBallCounter;
				total = "" + StringConstant.TOTAL + " : "
						+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs
						+ " - "
						+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.wickets;
				extras = StringConstant.EXTRAS
						+ " : "
						+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.WideBallCounter;
			} else {
				// Any other engine state inside canvas state 3 falls back to whichever inning the
				// match reports as current.
				overs = "" + StringConstant.OVERS
						+ ": "
						+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().overThrown
						+ "."
						+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().currentBallCounter;
				total = "" + StringConstant.TOTAL + " : "
						+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().runs
						+ " - "
						+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().wickets;
				extras = StringConstant.EXTRAS
						+ " : "
						+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().WideBallCounter;
			}
		} else {
			// Outside canvas state 3 the selection flags are not consulted at all; the current
			// inning is always shown.
			overs = "" + StringConstant.OVERS + " : "
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().overThrown
					+ "."
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().currentBallCounter;
			total = "" + StringConstant.TOTAL + " : "
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().runs
					+ " - "
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().wickets;
			extras = StringConstant.EXTRAS + " : "
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().WideBallCounter;
		}

		paint.setColor(Color.WHITE);
		// The same padding is used at the top and is subtracted from the height, keeping the boxes
		// inside the rounded background.
		int topPadding = padding;

		// The right box starts at 70% of the width, which equals the first two percentageArray
		// entries (40 + 30), and spans the third entry's 30%. With totalWidth 400 it starts at 280
		// + padding with width 120 - padding.
		GraphicsUtil.fillRect(getPercentWidth(70) + padding, topPadding, getPercentWidth(percentageArray[2]) - padding, getPreferredHeight() - topPadding,
				g, paint);
		paint.setColor(Color.BLACK);
		// Same rectangle as the fill, drawn afterwards in black so the outline is not covered by
		// the white fill.
		GraphicsUtil.drawRect(getPercentWidth(70) + padding, topPadding, getPercentWidth(percentageArray[2]) - padding, getPreferredHeight() - topPadding,
				g, paint);

		paint.setColor(Color.WHITE);
		// White outline framing the left 70%, which holds the overs and extras text.
		GraphicsUtil.drawRect(0 + padding, topPadding, getPercentWidth(70) - padding, getPreferredHeight() - topPadding, g, paint);

		// Overs on the left, extras centred, total in the right column
		float percentOffSetX = 0;
		// One pass per column. percentOffSetX is 0 on the first pass, the only pass that reads it,
		// so overs is drawn at textPadding from the left.
		for (int i = 0; i < alphaArray.length; i++) {
			if (i == 0) {
				Constants.ARIAL_B.setColor(9);
				Constants.ARIAL_B.drawString(g, overs, (int) (0 + percentOffSetX + textPadding),
						(getPreferredHeight() - Constants.ARIAL_B.getStringHeight(overs)) >> 1, 0);
			} else if (i == 1) {
				Constants.ARIAL_B.setColor(9);
				// Extras is drawn only when the relevant batting flag is set:
				// Fullscreenboard_Result's flag in engine state 56, and Fullscreenboard's flag in
				// state 53 and in every other state.
				if (WorldOfCricketEngine.worldOfCricketEngineState == 56) {
					if (Fullscreenboard_Result.isBattingSelected) {
						// Centred on the whole control width rather than on the 30% middle column,
						// so long text can extend past the column edges.
						int x = (getWidth() - Constants.ARIAL_B.getStringWidth(extras)) >> 1;
						Constants.ARIAL_B.drawString(g, extras, x, (getPreferredHeight() - Constants.ARIAL_B.getStringHeight(extras)) >> 1, 0);
					}
				} else if(WorldOfCricketEngine.worldOfCricketEngineState == 53){
					if(Fullscreenboard.isBattingSelected) {
						int x = (getWidth() - Constants.ARIAL_B.getStringWidth(extras)) >> 1;
						Constants.ARIAL_B.drawString(g, extras, x, (getPreferredHeight() - Constants.ARIAL_B.getStringHeight(extras)) >> 1, 0);
					}
				}else {
					if(Fullscreenboard.isBattingSelected) {
						int x = (getWidth() - Constants.ARIAL_B.getStringWidth(extras)) >> 1;
						Constants.ARIAL_B.drawString(g, extras, x, (getPreferredHeight() - Constants.ARIAL_B.getStringHeight(extras)) >> 1, 0);
					}
				}
			} else if (i == 2) {
	
					Constants.ARIAL_B.setColor(11);
					// Shift binds more loosely than minus, so this is getWidth() - colWidth +
					// (colWidth - textWidth) / 2, which centres the total inside the rightmost
					// column. With width 400, column 120 and text 60: 400 - 120 + 30 = 310.
					int x = (getWidth() - (int) getPercentWidth(percentageArray[i])
							+ ((int) (getPercentWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(total) >> 1));
					Constants.ARIAL_B.drawString(g, total, x,
							(getPreferredHeight() - Constants.ARIAL_B.getStringHeight(total)) >> 1, 0);
					
			}
			// Accumulates the column widths (40%, then 70%, then 100% of totalWidth); later passes
			// compute their own x and do not read this sum.
			percentOffSetX += getPercentWidth(percentageArray[i]);
		}

	}

	/**
	 * Converts a percentage of totalWidth to pixels in float arithmetic, e.g. 30 of 400 gives
	 * 120.0; multiplying before dividing keeps the fraction for small widths.
	 */
	public float getPercentWidth(float a) {
		return (a * totalWidth) / 100;
	}

	@Override
	public int getClassCode() {

		// Fixed class code 0 for this control type.
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		// Returns the constructor height unchanged; paint uses it for the background and the
		// centring.
		return totalHeight;
	}

	@Override
	public int getPreferredWidth() {
		// Returns the constructor width unchanged; it sizes the background fill, while text
		// centring uses getWidth().
		return totalWidth;
	}

}
