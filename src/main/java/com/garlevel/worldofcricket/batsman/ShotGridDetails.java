/*
 * Maps a grid id to the collision frame of the first gridIds row that contains it, indexing
 * collisionframes by that row, and returns -1 when no row holds the id.
 */
package com.garlevel.worldofcricket.batsman;

public class ShotGridDetails {

	int[] collisionframes;
	int[][] gridIds;
	
	public ShotGridDetails(int[] collisionframes, int[][] gridids) {
		gridIds=gridids;
		this.collisionframes=collisionframes;
	}
	
	public int getCollisionFrame(int id){
		
		int index=-1;
		
		for(int i=0;i<gridIds.length;i++){
			index=WorldOfCricketProjectHelper.findItemInArray(id, gridIds[i]);
			if(index!=-1){
				return collisionframes[i];
			}
		}
		
		return index;
	}
}
