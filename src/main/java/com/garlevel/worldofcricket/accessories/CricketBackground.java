/*
 * Lazily created singleton that draws the centred game background and holds a 5 by 5 grid of
 * CricketGrid cells laid over a rectangular area. load fills the grid and records its bounds,
 * unLoad empties it, and flipGrid mirrors a cell index from left to right.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.Constants;

import java.util.Vector;

public class CricketBackground {

	private static CricketBackground instance;

	public static CricketBackground getInstance() {
		if (instance == null) {
			instance = new CricketBackground();
		}

		return instance;
	}

	private CricketBackground() {

	}

	public static final int GRID_ROWS = 5;
	public static final int GRID_COLUMNS = 5;

	private int minGridX;
	private int maxGridX;

	private int maxGridY;
	private int minGridY;

	private Vector<CricketGrid> gridVector = new Vector<CricketGrid>();

	public Vector<CricketGrid> getGridVector() {
		return gridVector;
	}

	/**
	 * Clips drawing to the screen and restores the canvas afterwards, so the clip does not carry
	 * over into later drawing.
	 */
	public void scaledPaint(Canvas canvas, Paint paint, float randScale) {
		canvas.save();
		canvas.clipRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);

		// Centres the background using half the size difference, so a 1000-wide image on an
		// 800-wide screen gets xOff -100.
		int xOff = (Constants.SCREEN_WIDTH - Constants.GAME_BG_getWidth()) >> 1;
		int yOff = (Constants.SCREEN_HEIGHT - Constants.GAME_BG_getHeight()) >> 1;

		Constants.drawScaledBg(canvas, xOff, yOff, paint, randScale);

		paintShadowInNormalMode(canvas, paint);
		canvas.restore();
	}

	public void paint(Canvas canvas, Paint paint) {
		int xOff = (Constants.SCREEN_WIDTH - Constants.GAME_BG_getWidth()) >> 1;
		int yOff = (Constants.SCREEN_HEIGHT - Constants.GAME_BG_getHeight()) >> 1;

		Constants.drawBg(canvas, xOff, yOff, paint);

		paintShadowInNormalMode(canvas, paint);
	}

	/**
	 * Keeps the row and mirrors the column; in the 5 by 5 grid, index 5 (row 1, column 0) becomes
	 * 9, and index 12, the centre, stays 12.
	 */
	public int flipGrid(int index) {
		int row = index / GRID_ROWS;
		int col = index % GRID_COLUMNS;
		col = (GRID_COLUMNS - 1) - col;

		return (row * GRID_ROWS) + col;

	}

	public int getMinGridX() {
		return minGridX;
	}

	public int getMinGridY() {
		return minGridY;
	}

	public int getMaxGridX() {
		return maxGridX;
	}

	public int getMaxGridY() {
		return maxGridY;
	}

	/**
	 * Appends cells without clearing first, so unLoad must run before a second load, or the vector
	 * ends up holding duplicate cells.
	 */
	public void load(int minGridX, int minGridY, int gridWidth, int gridHeight) {

		this.minGridX = minGridX;
		maxGridX = minGridX + gridWidth;

		this.minGridY = minGridY;
		maxGridY = minGridY + gridHeight;

		float rectWidth = gridWidth / (float) CricketBackground.GRID_COLUMNS;
		float rectHeight = gridHeight / (float) CricketBackground.GRID_ROWS;

		// Cells are numbered row by row; with a 500 by 500 area each cell is 100 square, and index
		// 7 starts at (minGridX + 200, minGridY + 100).
		for (int i = 0; i < CricketBackground.GRID_ROWS
				* CricketBackground.GRID_COLUMNS; i++) {
			float x = minGridX + (i % CricketBackground.GRID_COLUMNS)
					* rectWidth;
			float y = minGridY + (i / CricketBackground.GRID_COLUMNS)
					* rectHeight;

			CricketGrid cricketGrid = new CricketGrid(i, x, y, rectWidth,
					rectHeight);

			gridVector.add(cricketGrid);
		}

	}

	public void unLoad() {
		gridVector.clear();
	}

	private void paintShadowInNormalMode(Canvas canvas, Paint paint) {

	}


	public void poiterPressed(int x, int y) {
	}

	public void portShadow() {
	}

	boolean isported = false;

	int[] shadowXPolyInFieldMode = { 2208, 2680, 2680, 1888, 1680, 1152, 1136,
			1000, 992, 1088, 1308, 1188, 1204, 1324, 1488, 1620, 1508, 1512,
			1624, 1656, 2088, 2052, 1492, 1272, 700, 12, -44 };
	int[] shadowYPolyInFieldMode = { -1760, -1288, 968, 1760, 1760, 1360,
			1432, 1348, 1240, 1308, 1120, 1044, 1032, 1104, 904, 448, 408, 388,
			428, 340, 344, 232, 104, -560, -1172, -1508, -1760 };

	int[] shadowXPoly = { 2208, 2680, 2680, 1888, 1680, 1152, 1136, 1000, 992,
			1088, 1308, 1188, 1204, 1324, 1488, 1620, 1508, 1512, 1624, 1656,
			2088, 2052, 1492, 1272, 700, 12, -44 };
	int[] shadowYPoly = { -1760, -1288, 968, 1760, 1760, 1360, 1432, 1348,
			1240, 1308, 1120, 1044, 1032, 1104, 904, 448, 408, 388, 428, 340,
			344, 232, 104, -560, -1172, -1508, -1760 };

	public void update() {
	}

	public void poiterDragged(int x, int y) {

	}


	public void poiterRealesed(int x, int y) {
	}

	public void paintBatsmanGrid(Canvas canvas, Paint paint, int batsmanRunState) {


	}

	public void paintShadowInFieldMode(Canvas canvas, int color, int alphaVal,
			Paint paint) {
	}

}
