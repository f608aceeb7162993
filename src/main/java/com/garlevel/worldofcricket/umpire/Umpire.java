package com.garlevel.worldofcricket.umpire;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

import java.util.ArrayList;

/**
 * Role is fixed at construction; the casts in the other methods only succeed for the matching
 * role.
 */
public final class Umpire {
	public static Umpire instance = null;

	// selects the role of this object: 0 - umpire animation, 1 - list holder, 2 - byte grid
	public final int classId;

	// umpire animation, a list or a byte grid, depending on classId
	public Object umpireStandAnim;
	// umpire x position, or grid width
	public int umpireX;
	// umpire y position, or grid height
	public int umpireY;

	/**
	 * Role 1 starts with an empty list; role 0 leaves the field null until load runs.
	 */
	public Umpire(int classId) {
		this.classId = classId;
		switch (classId) {
			case 1:
				umpireStandAnim = new ArrayList<>();
				return;
			default:
				return;
		}
	}

	/**
     * @return the only instance of Umpire for entire game
     */
    public static Umpire getInstance() {
        if (instance == null) {
            // Created lazily in the animation role.
            instance = new Umpire(0);
        }
        return instance;
    }
	
	/**
	 * Must run before paintUmpire, which casts the field to GAnim; x and y are converted to map
	 * scale first.
	 */
	public void load(int x, int y)
	{
		umpireX = WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(x);
		umpireY = WorldOfCricketEngine.getInstance().convertCoordinateToMapYScale(y);
		umpireStandAnim = new GAnim(GGHandler.UMIRE_GG, 0);
	}
	
	/**
	 * Renders the umpire at its default position when both offsets are -1,
	 * otherwise renders it scaled down at its map position shifted by the offsets.
	 */
	public void paintUmpire(int offsetX,int offsetY,Canvas canvas, Paint pPaint)
	{
		if(offsetX == -1 && offsetY == -1)
		{
			((GAnim)umpireStandAnim).render(GameConstants.UMPIRE_X, GameConstants.UMPIRE_Y, 0, canvas, pPaint, false);
		}
		else
		{
			// Saved so restore undoes the scale and later drawing is unaffected.
			canvas.save();
			// The pivot is the render point, so the umpire shrinks to 58% where it is drawn
			// instead of drifting toward the origin.
			canvas.scale(0.58f, 0.58f, umpireX-offsetX, umpireY-offsetY);
			
			((GAnim)umpireStandAnim).render(umpireX - offsetX, umpireY - offsetY, 0, canvas, pPaint, false);
			
			canvas.restore();
		}
	}
  	
  	/**
  	 * Returns the value stored in the grid cell.
  	 * 
  	 * @param loc_col column of the cell, in [<code>0</code>; <code>umpireX</code>)
	 * @param loc_row row of the cell, in [<code>0</code>; <code>umpireY</code>)
	 * 
  	 * @return value of the cell
  	 */
  	public byte get(int loc_col, int loc_row) {
  	// Indexed row first, matching the [height][width] allocation; other roles fail the cast.
  	return ((byte[][]) umpireStandAnim)[loc_row][loc_col];
  	}
  	
  	/**
  	 * Sets the value of a grid cell.
  	 * 
  	 * @param loc_col column of the cell, in [<code>0</code>; <code>umpireX</code>)
	 * @param loc_row row of the cell, in [<code>0</code>; <code>umpireY</code>)
	 * @param part_state numeric value to store
  	 */
 	public void set(int loc_col, int loc_row, int part_state){
  		((byte[][]) umpireStandAnim)[loc_row][loc_col] = (byte) part_state;
  	}

  	/**
  	 * Sets a grid cell to <code>1</code> or <code>0</code>.
  	 * 
  	 * @param loc_col column of the cell, in [<code>0</code>; <code>umpireX</code>)
	 * @param loc_row row of the cell, in [<code>0</code>; <code>umpireY</code>)
	 * @param part_state boolean flag to store
  	 */
 	public void set(int loc_col, int loc_row, boolean part_state){
  		byte pState = part_state ? (byte) 1 : 0; 
  		((byte[][]) umpireStandAnim)[loc_row][loc_col] = pState;
  	}
	
	public Umpire(int width, int height)
	{
		classId = 2;
  		// Outer index runs over height, so rows come first.
  		umpireStandAnim = new byte[height][width];
  		// remember grid dimensions
  		umpireX = width;
  		umpireY = height;
	}
	
	   /**
     * Return string representation of the grid
     * 
     * @return string representation of the grid, or the default one for other kinds
     */
    @Override
    public String toString() {
    	switch (classId) {
    		case 2:
    		{
    	int width = umpireX;
    	int height = umpireY;
    	// Two characters per cell, so a 3 by 2 grid reserves 14 characters.
    	StringBuilder sb = new StringBuilder(width * 2 * height + 2);
    	
    	for (int i = 0; i < height; i++) {
    		byte[] cVect = ((byte[][]) umpireStandAnim)[i]; 
    		for (int j = 0; j < width; j++) {
    			// write the symbol matching the cell value
    			byte partState = cVect[j]; 
    			switch (partState) {
    				case 0 : 
			  			sb.append(" 0");
			  			break;
    				case 1 : 
			  			sb.append(" 1");
			  			break;
			  		// Values other than 0 and 1 print as blanks, keeping columns aligned.
			  		default :
			  			sb.append("  ");
			  			break;
    			}
    		}
  		// line separator after each row
  		sb.append('\n');
    	}      	
  		return sb.toString();
    		}
    		default:
    			return super.toString();
    	}
    }
                                      

}
