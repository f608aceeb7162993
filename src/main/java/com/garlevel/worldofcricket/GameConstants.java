/*
 * Holds the fixed screen coordinates, sizes, speeds and field-boundary data the game reads for
 * layout and play. Every member is static. Most are plain ints that are not final, so any code can
 * reassign them at runtime. The arrays are final references, but their elements can still be
 * written. Arrays built from other fields take those fields' values once, when the class is
 * initialised.
 */
package com.garlevel.worldofcricket;

/**
 * The class is abstract but declares no abstract methods, so it cannot be created with new; its
 * members are read through the class name.
 */
public abstract class GameConstants {
	
	public static int PLAYER_POS_DIFF_X = 0;
	/**
	 * Player anchor position in screen pixels; PLAYER_POS_DIFF_X starts at 0.
	 */
	public static int PLAYER_POS_X = 647;
	public static int PLAYER_POS_Y = 250;

	public static int PLAYER_EXTRA_X = 13;

	/**
	 * The left and right move limits differ (96 against 60), so sideways movement is not
	 * symmetric.
	 */
	public static int LEFT_MAX_MOVE = 96;
	public static int RIGHT_MAX_MOVE = 60;
	public static int BATSMAN_MOVE_SPEED = 70;
	public static int BALL_PRESPECTIVE_HEIGHT = 393;
	public static int SUPER_WIDE_BALL = 48;

	public static int UMPIRE_X = 640;
	public static int UMPIRE_Y = 760;

	public static int SPIN_BOWLER_DIFF_X = -55;

	public static int BALL_RELEASE_LEFT_1X = 535;
	public static int BALL_RELEASE_LEFT_2X = 540;

	public static int BALL_RELEASE_RIGHT_1X = 740;
	public static int BALL_RELEASE_RIGHT_2X = 740;
	
	public static int BALL_RELEASE_Y = 620;

	/**
	 * The values are copied into the array when the class initialises, in the order the fields
	 * appear. Reassigning BALL_RELEASE_LEFT_1X later leaves this array at 535. Each row repeats
	 * one release x twice, and rows 2 and 3 both hold 740.
	 */
	public static final int[][] BALL_START_X = { { BALL_RELEASE_LEFT_1X, BALL_RELEASE_LEFT_1X }, { BALL_RELEASE_LEFT_2X, BALL_RELEASE_LEFT_2X },
			{ BALL_RELEASE_RIGHT_1X, BALL_RELEASE_RIGHT_1X }, { BALL_RELEASE_RIGHT_2X, BALL_RELEASE_RIGHT_2X } };

	
	 	/**
	 	 * There are four rows, pairing by index with the BALL_START_X rows, and each holds the
	 	 * same two y values, 800 and 960.
	 	 */
	 	public static final int[][] BALL_START_Y = { { 800, 960 }, 
			{ 800, 960 }, 
			{ 800, 960 }, 
			{ 800, 960 }
		};

	public static int BOWLER_HEIGHT = 203;

	/**
	 * There are twelve vertices, paired by index with BOUNDRY_POLY_Y; vertex 0 is (-511, -1519)
	 * and vertex 4 is (2440, 513). The values run from negative to positive on both axes, so the
	 * polygon spans the origin.
	 */
	public static final int[] BOUNDRY_POLY_X = { -511, 519, 1721, 2439, 2440, 1725, 518, -516, -1709, -2436, -2434, -1715 };

	public static final int[] BOUNDRY_POLY_Y = { -1519, -1515,  -1118, -406, 513, 1234, 1637, 1644, 1239, 522, -403, -1118 };
	
	/**
	 * These are separate array objects that start with the same values as BOUNDRY_POLY_X and
	 * BOUNDRY_POLY_Y, so writing an element here leaves the other pair unchanged.
	 */
	public static final int[] BOUNDRY_POLY_WORKING_X = { -511, 519, 1721, 2439, 2440, 1725, 518, -516, -1709, -2436, -2434, -1715 };

	public static final int[] BOUNDRY_POLY_WORKING_Y = { -1519, -1515,  -1118, -406, 513, 1234, 1637, 1644, 1239, 522, -403, -1118 };

	public static int BATSMAN_GRID_POS_X = 525;
	public static int BATSMAN_GRID_HEIGHT = 180;
	public static int BATSMAN_GRID_WIDTH = 182;

	public static int TIMING_BAR_WIDTH = 24;
	public static int TIMING_BAR_LEFT_REDUCE = 15;
	public static int TIMING_BAR_RIGHT_REDUCE = 10;
	public static int TIMING_BAR_LINE_ADDITIONAL_X = 0;
	public static int TIMING_BAR_DESIGNED_LENGTH = 120;
	public static int TIMING_BAR_LINE_THICKNESS = 3;
	public static int TIMING_BAR_LEFT_BATSMAN_SHIFT = 181;

	public static int BOWLER_GRID_X = 530;
	public static int BOWLER_GRID_Y = 205;
	public static int BOWLER_GRID_WIDTH = 179;
	public static int BOWLER_GRID_HEIGHT = 220;

	/**
	 * Bat collider heights come in perfect, late and early variants, each with its own current,
	 * maximum and minimum value.
	 */
	public static int BAT_COLLIDER_START_Y = 285;
	public static int BAT_COLLIDER_PERFECT_HEIGHT = 10;
	public static int MAX_COLLIDER_LATE_HEIGHT = 65;
	public static int MAX_COLLIDER_EARLY_HEIGHT = 35;
	public static int MAX_COLLIDER_PERFECT_HEIGHT = 74;
	public static int MAX_MIN_COLLIDER_PERFECT_HEIGHT = 73;
	public static int BAT_COLLIDER_LATE_HEIGHT = 65;
	public static int BAT_COLLIDER_EARLY_HEIGHT = 28;
	public static int MIN_BAT_COLLIDER_LATE_HEIGHT = 50;
	public static int MIN_BAT_COLLIDER_EARLY_HEIGHT = 32;

	/**
	 * Both arrays have exactly two entries, so any index used with them must be 0 or 1.
	 */
	public static final int[] BALLER_RUN_SPEED = { 180, 310 };
	public static final int[] BALLER_TROW_FRAME_INDEX = { 16, 19 };

	/**
	 * There are two {x, y} positions that share y = 620 and differ only in x (430 and 805).
	 */
	public static final int[][] NON_STRIKE_BATSMAN_POS = { { 430, 620 }, { 805, 620 } };

	public static int MINI_PITCH_IMAGE_Y = 56;

	public static int MAP_ELIPSE_WIDTH = 2150;
	public static int MAP_ELIPSE_HEIGHT = 1471;
	public static int MAP_THIRY_YARD_CRICLE_WIDTH = 1000;
	public static int MAP_THIRY_YARD_CRICLE_HEIGHT = 684;

	public static int MINI_DIAL_RADIUS = 155;
	public static int DIAL_PADDING_X = 20;
	public static int DIAL_PADDING_Y = 45;

	public static int VELOCITY_BAR_X = 1155;
	public static int VELOCITY_BAR_Y = 407;
	public static int SPIN_BAR_X = 1151;
	public static int SPIN_BAR_Y = 430;
	public static int SPIN_BAR_RADIUS = 26;

	public static int VELOCITY_BAR_BOX_W = 251;
	public static int VELOCITY_BAR_BOX_H = 207;
	public static int VELOCITY_BAR_BOX_Y = 333;

	public static int DIRECTION_ARROW_HELP_RADIUS = 125;

	public static int BOWLING_DELAY_IN_ADD_SHIFT_PITCH_SELECTION = 296;
	public static int BOWLING_ADDITIONAL_SHIFT_Y_PITCH_SELECTION = 96;

	public static int ARROW_IMAGE_ANCHOR_X = 20;
	public static int ARROW_IMAGE_ANCHOR_Y = 19;

	public static int FILEDER_HEIGHT = 80;
	public static int FILEDER_SPEED =25;
	public static int FILEDER_HARD_SPEED = 25;
	public static int FILEDER_MULTY_PLAYER_SPEED =29;
	public static int FILEDER_LINE_OF_SIGHT = 65;

	public static int BALL_SIZE_PLAY_MODE = 11;
	public static int BALL_SIZE_MAP = 6;

	public static int CAMERA_SWITCH_SHIFT_Y = 63;
	
	public static int STUMPS_X = 640;
	public static int STUMPS_Y = 220;
	public static int STUMPS_WIDTH = 28;
	public static int STUMPS_HEIGHT = 70;
	public static int STUMPS_KEEPAR_DISTANCE = 33;
	public static int STUMPS_THICKNESS = 50;
	public static int WIDE_BALL_X1 = 48;
	public static int WIDE_BALL_X2 = 128;
	
	public static int CAMERA_SPEED = 70;
	public static int TOP_HUD_BOX_WIDTH = 420;
	public static int TOP_HUD_BOX_HEIGHT = 22;
	public static int TOP_HUD_X = 14;
	public static int TOP_HUD_Y = 123;
	public static int CHAT_HUD_Y = 162;
	public static int SCORE_BOARD_X = 14;
	public static int SCORE_BOARD_Y = 14;
	public static int SCORE_BOARD_FIRST_BOX_WIDTH = 214;
	public static int SCORE_BOARD_SECOND_BOX_WIDTH = 214;
	public static int SCORE_BOARD_LEFT_PADDING = 4;
	public static int SCORE_BOARD_V_PADDING = 5;
	public static int RUNNER_BAR_X = 644;
	public static int RUNNER_BAR_Y = 744;
	public static int RUNNER_BAR_W = 460;
	/**
	 * This is the only float in the class; every other scalar is an int.
	 */
	public static float MINI_FIELDER_SIZE = 3.0f;
	
	public static int GREEDY_GAME_PLAY_IMAGE_CLICK_X = 555;
	public static int GREEDY_GAME_PLAY_IMAGE_CLICK_Y = 725;
	
	public static int ADS_X_1 = 40;
	public static int ADS_Y_1 = 150;
	public static int ADS_X = 860;
	public static int ADS_Y = 150;
	public static int ADS_MAINMENU_X = 5;
	public static int ADS_MAINMENU_Y = 50;
 
	public static int ADS_X_1_STADIUM_2 = 640;
	public static int ADS_Y_1_STADIUM_2 = 910;
	public static int ADS_X_STADIUM_2 = 640;
	public static int ADS_Y_STADIUM_2 = -110;
	
	
	public static int teen_patti_x = 2;
}
