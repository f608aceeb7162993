/*
 * Draws one row of a bowling scorecard: either the header row (id -1) with column labels, or a
 * bowler's row with name, overs, maidens, runs conceded and wickets. The constructor fixes the row
 * size and name, then paint walks six columns left to right. Each column is sized as a percentage
 * of totalWidth through getWidthPercent, and each figure is centred in its column. Figures are
 * read from the PlayingPlayer on every paint, and currentPlayer asks the engine whether this
 * bowler is bowling now so the row can be highlighted.
 */
package com.garlevel.worldofcricket.ui.scoreboard;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public final class FullscoreBowlerCustomControl extends CustomControl {

	/**
	 * Column widths as percent of totalWidth. The six entries sum to 100, so the columns fill the
	 * row exactly. Index 1 is a column that gets a fill but no text in either row type.
	 */
	public final float[] percentageArray = { 30, 30, 10, 10, 10, 10 };//Name,Over,Maidan,Run,Wicket
	/**
	 * Its length sets the column count for the loops in both the constructor and paint.
	 */
	public final int[] alphaArray = { 70, 0, 0, 0, 0, 0 };
	public final String name;
	public final int totalWidth;
	public final int totalHeight;
	/**
	 * Left inset for text in the first column, scaled by Constants.xScale so it follows the screen
	 * width.
	 */
	public final int textPadding = Util.getScaleValue(15, Constants.xScale);
	public final PlayingPlayer player;
	public final int id;
	
	public String player_run = null;

	public int bowlerOver_X;
	public int bowlerOver_Y;
	public int bowlerMaidan_X;
	public int bowlerRun_X;
	public String player_balls = null;
	public int bowlerWicket_x;

	public String bowler_str = "";

	/**
	 * For id -1 the player is never read, so the header row needs no player data. Other rows take
	 * the name here once, plus string forms of runs and balls used for the first position
	 * estimates.
	 */
	public FullscoreBowlerCustomControl(int id, int width, int height, PlayingPlayer player) {
		super(-1);
		this.id = id;
		this.totalWidth = width;
		this.totalHeight = height;

		this.player = player;
		
		// id -1 is the header row
		if(id==-1) {
			this.name = StringConstant.PLAYERS;
		}else {
			this.name = player.getName();
			player_run = player.getRunsScored() + "";

			player_balls = "" + player.getBallFaced();
			UpgradeManager upgradeManager = UpgradeManager.getInst();

			upgradeManager.getBattingUpgradeLevel(player.getBattingSkills());

			// Holds the left edge of column i and grows by that column's width after each pass.
			// With totalWidth 600 the edges are 0, 180, 360, 420, 480 and 540.
			float counter = 0;
		
			for (int i = 0; i < alphaArray.length; i++) {
				if (i == 0) {


				} else if (i == 1) {
				} else if (i == 2) {// Over Update
					// Centres text as left edge plus half the spare width: a column at 360 that is
					// 60 wide, with text 20 wide, gives 380. paint recomputes these positions from
					// the live figures.
					bowlerOver_X = (int) (counter + (((int) (getWidthPercent(percentageArray[i]))
							- Constants.ARIAL_B.getStringWidth((player_run))) >> 1));

					// Shift binds looser than minus, so this is (totalHeight - textHeight) / 2:
					// height 60 and text height 20 give 20.
					bowlerOver_Y = totalHeight - Constants.ARIAL_B.getStringHeight((player_run)) >> 1;

				} else if (i == 3) {// Maidyan Update
					bowlerMaidan_X = (int) (counter + (((int) (getWidthPercent(percentageArray[i]))
							- Constants.ARIAL_B.getStringWidth((player_balls))) >> 1));

					Constants.ARIAL_B.getStringHeight((player_balls));

				} else if (i == 4) {// Run Update
					bowlerRun_X = (int) (counter + (((int) (getWidthPercent(percentageArray[i]))
							- Constants.ARIAL_B.getStringWidth(("W"))) >> 1));

					Constants.ARIAL_B.getStringHeight(("W"));

				} else if (i == 5) {
					bowlerWicket_x = (int) (counter + (((int) (getWidthPercent(percentageArray[i]))
							- Constants.ARIAL_B.getStringWidth("W")) >> 1));
					Constants.ARIAL_B.getStringHeight(("W"));
				}

				counter = counter + getWidthPercent(percentageArray[i]);
			}

		}

	}
	
	

	@Override
	public void callpointerPressed(int x, int y) {

	}
	
	/**
	 * Returns true only when the engine has a current bowler whose player id matches this row and
	 * the engine state is not 56. The header branch of paint never calls it.
	 */
	public boolean currentPlayer() {
		Player playerP = WorldOfCricketEngine.getInstance().getCurrentBowler();
		if( playerP !=null && 
				playerP.getPlayerId()==player.getPlayerId() && WorldOfCricketEngine.worldOfCricketEngineState!=56 	){
		
			return true;
		}
		
		return false;
	}

	@Override
	public void callpointerDragged() {

	}

	@Override
	public int getPreferredHeight() {

		return totalHeight;
	}

	@Override
	public int getPreferredWidth() {
		return totalWidth;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public void paint(Canvas c, Paint p) {

		float counter = 0;
	
		if(id==-1) {
		
			p.setColor(0xff0a1d17);

			GraphicsUtil.fillRoundRect(0, 0, totalWidth, totalHeight, c,p);
			
		for (int i = 0; i < alphaArray.length; i++) {
		
				// Lays a black fill at alpha 70, taken from alphaArray[0], over each header column
				// before its label is drawn.
				GraphicsUtil.fillRect(counter + 0, getWidthPercent(percentageArray[i]), totalHeight, alphaArray[0],
						0xff000000, c, p);

			 if (i == 0) {
				Constants.ARIAL_B.setColor(0x20);

				// The first header label is left-aligned at textPadding, matching where bowler
				// names start in data rows.
				Constants.ARIAL_B.drawString(c, StringConstant.Name, (int) (counter + textPadding),
						(totalHeight - Constants.ARIAL_B.getStringHeight((name)) >> 1), 0);

			}else if (i == 2) {
				Constants.ARIAL_B.setColor(0x20);

				int lenPlayer_Name = Constants.ARIAL_B.getStringWidth((" O "));
				Constants.ARIAL_B.drawString(c, " O ", (int) ((counter + (((int) (getWidthPercent(percentageArray[i]))
						- lenPlayer_Name) >> 1))), (totalHeight - Constants.ARIAL_B.getStringHeight((StringConstant.O)) >> 1), 0);
			} else if (i == 3) {
				Constants.ARIAL_B.setColor(0x20);
				int lenPlayer_Name = Constants.ARIAL_B.getStringWidth((" M "));
				Constants.ARIAL_B.drawString(c, " M ", (int) ((counter + (((int) (getWidthPercent(percentageArray[i]))
						- lenPlayer_Name) >> 1))), (totalHeight - Constants.ARIAL_B.getStringHeight((StringConstant.M)) >> 1), 0);
			} else if (i == 4) {
				Constants.ARIAL_B.setColor(0x20);
				int lenPlayer_Name = Constants.ARIAL_B.getStringWidth((" R "));
				Constants.ARIAL_B.drawString(c, " R ", (int) ((counter + (((int) (getWidthPercent(percentageArray[i]))
						- lenPlayer_Name) >> 1))), (totalHeight - Constants.ARIAL_B.getStringHeight((StringConstant.R)) >> 1), 0);
			}else if (i == 5) {
				Constants.ARIAL_B.setColor(0x20);
				int lenPlayer_Name = Constants.ARIAL_B.getStringWidth((" W "));
				Constants.ARIAL_B.drawString(c, "W", (int) ((counter + (((int) (getWidthPercent(percentageArray[i]))
						- lenPlayer_Name) >> 1))), (totalHeight - Constants.ARIAL_B.getStringHeight((StringConstant.W)) >> 1), 0);
			}

			
			
			// Moves to the next column's left edge. The gap column at index 1 still advances the
			// position even though it draws no label.
			counter += getWidthPercent(percentageArray[i]);

		}
	
		
	}else {
		// Data row: a rounded background is drawn first, then each column gets a flat fill of its
		// own.
		p.setColor(0xff0086f9);

		GraphicsUtil.fillRoundRect(0, 0, totalWidth, totalHeight, c,p);
		AllTeamUpgradeMenu.getInstance();
		
		for (int i = 0; i < alphaArray.length; i++) {
			
			if(i ==0) {
				p.setColor(0xff3387f9);
				
				// The name column uses a different fill colour from the four stat columns.
				GraphicsUtil.fillRect(counter+0, getWidthPercent(percentageArray[i]), totalHeight, 255,0xff353d6b, c,p);
			}else {
				p.setColor(0xffffffff);
				GraphicsUtil.fillRect(counter+0, getWidthPercent(percentageArray[i]), totalHeight, 255,0xfff4f3f5, c,p);
				
			}
			// For the current bowler, a second fill is painted over every column. It covers the
			// base fill before the text is drawn, so the whole row shows the highlight.
			if(currentPlayer())
				GraphicsUtil.fillRect(counter+0, getWidthPercent(percentageArray[i]), totalHeight, 255,0xff427ed6, c,p);
				
			
			
			if (i == 0) {
				Constants.ARIAL_B.setColor(0x25);

				Constants.ARIAL_B.drawString(c, name, (int) (counter + 0 + textPadding),
						(totalHeight - Constants.ARIAL_B.getStringHeight((StringConstant.Name)) >> 1), 0);

			}else if (i == 2) {
				// The current bowler's text uses font colour 0x25 and other bowlers use 0x52. The
				// same switch repeats in each stat column.
				if(currentPlayer()) {
					Constants.ARIAL_B.setColor(0x25);
				}else {
					Constants.ARIAL_B.setColor(0x52);	
				}

			
				// The overs string comes from player.getOver() on every paint. The stored X and Y
				// positions are overwritten each frame, so they follow the latest figure's width.
				bowlerOver_X = (int) (counter + (((int) (getWidthPercent(percentageArray[i]))
						- Constants.ARIAL_B.getStringWidth((player.getOver()))) >> 1));

				bowlerOver_Y = totalHeight - Constants.ARIAL_B.getStringHeight((player.getOver())) >> 1;

				Constants.ARIAL_B.drawString(c, player.getOver(), bowlerOver_X,
						bowlerOver_Y, 0);
			}
			else if (i == 3) {//Maidyan update
				if(currentPlayer()) {
					Constants.ARIAL_B.setColor(0x25);
				}else {
					Constants.ARIAL_B.setColor(0x52);	
				}
				// bowler_str is reused for maidens, runs and wickets. Each number is turned into a
				// string before it is measured, so the centring uses the same text that is drawn.
				bowler_str =  player.getMaidan_over() + "";
				
				bowlerMaidan_X= (int) (counter + (((int) (getWidthPercent(percentageArray[i]))
						- Constants.ARIAL_B.getStringWidth((bowler_str))) >> 1));

				int textY = totalHeight - Constants.ARIAL_B.getStringHeight((bowler_str)) >> 1;

				Constants.ARIAL_B.drawString(c, bowler_str, bowlerMaidan_X,
						textY, 0);
			} else if (i == 4) {// Run Update
				if(currentPlayer()) {
					Constants.ARIAL_B.setColor(0x25);
				}else {
					Constants.ARIAL_B.setColor(0x52);	
				}
				bowler_str =  player.getRunsGiven() + "";

				bowlerRun_X = (int) (counter + (((int) (getWidthPercent(percentageArray[i]))
						- Constants.ARIAL_B.getStringWidth((bowler_str))) >> 1));

				int textY = totalHeight - Constants.ARIAL_B.getStringHeight((bowler_str)) >> 1;

				Constants.ARIAL_B.drawString(c, bowler_str, bowlerRun_X,
						textY, 0);
			} else if (i == 5) {// wicket Update
				if(currentPlayer()) {
					Constants.ARIAL_B.setColor(0x25);
				}else {
					Constants.ARIAL_B.setColor(0x52);	
				}	
				bowler_str =   player.getWicketTaken() + "";

				bowlerWicket_x = (int) (counter + (((int) (getWidthPercent(percentageArray[i]))
						- Constants.ARIAL_B.getStringWidth((bowler_str))) >> 1));

				int textY = totalHeight - Constants.ARIAL_B.getStringHeight((bowler_str)) >> 1;

				Constants.ARIAL_B.drawString(c, bowler_str, bowlerWicket_x,
						textY, 0);
			}
			
			counter += getWidthPercent(percentageArray[i]);

		}
		
		
	}
	}

	/**
	 * Returns the column width in pixels as a float, e.g. 600 * 30 / 100 = 180. Callers cast to
	 * int before centring, so fractional widths are truncated there.
	 */
	public float getWidthPercent(float percent) {
		return (totalWidth * percent / 100);
	}
}
