/*
 * Loads animation groups into static fields, then copies collision rectangles out of them into
 * preallocated int arrays for other code to read. Each group is built from a ".clips" asset, which
 * gives the animation data, and a ".modules" asset, which is loaded into an ImagePack that is
 * attached to the group. Two index-driven entry points share this pattern: loadInGameAnimGroup for
 * the score, VS and emoticon groups, and loadCanvasAnimGroup for the fixture and multiplayer VS
 * groups. In both, index 10 does the collision step, which reads groups loaded by earlier indexes,
 * so it has to be called after them.
 */
package com.garlevel.worldofcricket.anims;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;


/**
 * Every field is static, so all loaded data is reached through the class itself rather than
 * through an instance.
 */
public final class AnimHandler {
    /**
     * Lazily set by getInstance; no other code shown assigns it.
     */
    public static AnimHandler instance = null;
    /**
     * Each group stays null until its load case runs, and a later load of the same index replaces
     * it.
     */
    public static ENAnimationGroup SCORE_EFFECT_ANIM_GROUP;
    public static ENAnimationGroup FIXTURE_ANIM_GROUP;
    public static ENAnimationGroup EMOJII_NIM_GROUP;
    public static ENAnimationGroup VS_ANIM_GROUP;
    public static ENAnimationGroup VS_MULTIPLYER_ANIM_GROUP;
    public static ENAnimationGroup COIN_SWIPE_ANIM_GROUP;
    public static ENAnimationGroup STARS_ANIM_GROUP;


    /* * Score Effect*/
    public static final int[] SCORE_EFFECT_SCORE_COLLISION_ARRAY = new int[4];
    /**
     * Like the score array above, the five country and text arrays are filled from index 3 of
     * SCORE_EFFECT_ANIM_GROUP, each getting four ints written into it by getCollisionRect.
     */
    public static final int[] SCORE_EFFECT_COUNTRY_COLLISION_ARRAY = new int[4];
    public static final int[] SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY = new int[4];
    public static final int[] SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY = new int[4];
    public static final int[] SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY = new int[4];
    public static final int[] SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY = new int[4];

    /**
     * The result-menu arrays, including background and profile below, are read from index 5 of the
     * score group rather than index 3.
     */
    public static final int[] SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY = new int[4];
    public static final int[] SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY = new int[4];
    public static final int[] SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY = new int[4];
    public static final int[] SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY = new int[4];

    public static final int[] SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY = new int[4];
    public static final int[] SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY = new int[4];
    /* * VS Effect*/
    public static final int[][][] VS_EFFECT_COLLISION_ARRAY = new int[6][2][4];
    /**
     * The five VS text arrays are filled from index 0 of VS_ANIM_GROUP, along with the six pairs
     * in the 3D array above.
     */
    public static final int[] VS_EFFECT_VS_TEXT_COLLISION_ARRAY = new int[4];
    public static final int[] VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY = new int[4];
    public static final int[] VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY = new int[4];
    public static final int[] VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY = new int[4];
    public static final int[] VS_EFFECT_MATCTH_LOCATION_TEXT_COLLISION_ARRAY = new int[4];

    /* * VS MUPTILAYER*/
    public static final int[] VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY = new int[4];
    /**
     * The single-rectangle multiplayer arrays are filled from index 0 of VS_MULTIPLYER_ANIM_GROUP.
     */
    public static final int[] VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY = new int[4];

    public static final int[] VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY = new int[4];
    public static final int[] VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY = new int[4];
    public static final int[] VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY = new int[4];

    public static final int[] VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY = new int[4];
    public static final int[] VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY = new int[4];
    public static final int[] VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY = new int[4];

    public static final int[] VS_MULTIPLAYER_COLLISION_ARRAY = new int[4];

    /**
     * Each row of these 2D arrays is one rectangle read from index 1 of the multiplayer group. The
     * title array has 5 rows and the rest have 7, so row indexes 5 and 6 exist only in the others.
     */
    public static final int[][] VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1 = new int[5][4];
    public static final int[][] VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1 = new int[7][4];
    public static final int[][] VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1 = new int[7][4];
    public static final int[][] VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1 = new int[7][4];
    public static final int[][] VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1 = new int[7][4];
    public static final int[][] VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1 = new int[7][4];
    public static final int[][] VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1 = new int[7][4];
    public static final int[][] VS_MULTIPLAYER_COLLISION_ARRAY1 = new int[7][4];
    public static final int[][] VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1 = new int[7][4];


    /**
     * The win, trophy, toss and share arrays below are all read from index 1 of the multiplayer
     * group by loadCanvasCollisions.
     */
    public static final int[] PLAYER_WIN_COLLISION_ARRAY = new int[4];
    public static final int[] OPPONENT_WIN_COLLISION_ARRAY = new int[4];

    public static final int[] PLAYER_TROPHY_COLLISION_ARRAY = new int[4];
    public static final int[] OPPONENT_TROPHY_COLLISION_ARRAY = new int[4];

    public static final int[] WIN_TEXT_COLLISION_ARRAY = new int[4];
    public static final int[] TROPHY_TEXT_COLLISION_ARRAY = new int[4];

    public static final int[] TOSS_TEXT_COLLISION_ARRAY = new int[4];
    public static final int[] TOSS_RESULT_TEXT_COLLISION_ARRAY = new int[4];
    public static final int[] TOSS_BET_COLLISION_ARRAY = new int[4];
    public static final int[] TOSS_BET_TEXT_COLLISION_ARRAY = new int[4];
    public static final int[] TOSS_BET_IMAGE_COLLISION_ARRAY = new int[4];
    public static final int[] TOSS_BET_COIN_COLLISION_ARRAY = new int[4];

    public static final int[] PLAYER_PROFILE_SCREEN_SHARE_COLLISION_ARRAY = new int[4];

    /**
     * Creates the object on the first call and returns that same object afterwards. The class has
     * no instance fields, so the object carries no data of its own.
     */
    public static AnimHandler getInstance() {
        if (null == instance) {
            instance = new AnimHandler();
        }
        return instance;
    }

    /**
     * Index 0 loads the score group, 1 the VS group, 2 the emoticon group, and 10 fills the
     * in-game collision arrays. Any other index does nothing. Exceptions are caught and printed,
     * so a failed load leaves the field as it was or only partly set up, and the caller gets no
     * signal.
     */
    public static void loadInGameAnimGroup(int index) {
        try {
            switch (index) {
                case 0: {
                    // Clips bytes are read with CricketGameActivity.instance as the context, while
                    // the modules bytes on the next steps use WorldOfCricketActivity.activity.
                    // Both references need to be set before this runs.
                    byte[] fileByteData = GTantra.getFileByteData(CricketGameActivity.instance, "/score-effect.clips");
                    // The field is assigned before the image pack loads. If the pack load throws,
                    // the field keeps a group whose imagePack was never attached by this method.
                    SCORE_EFFECT_ANIM_GROUP = ENAnimationGroup.loadAnimationGroup(fileByteData);
                    ImagePack imagePack = new ImagePack(0);
                    byte[] fileByteData2 = GTantra.getFileByteData(WorldOfCricketActivity.activity, "/score-effect.modules");
                    // The same value goes in as both size arguments, computed from ImagePack.perY
                    // at call time and truncated by the int cast. For example, a perY of 250.7
                    // gives (int) 150.7 = 150.
                    imagePack.load(fileByteData2, (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
                    SCORE_EFFECT_ANIM_GROUP.imagePack = imagePack;
                    // port receives the same two values used for the pack, after the pack is
                    // attached to the group.
                    SCORE_EFFECT_ANIM_GROUP.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

                }
                break;

                case 1: {

                    // Same load sequence as case 0, using the VS screen assets and storing the
                    // result in VS_ANIM_GROUP.
                    byte[] fileByteData = GTantra.getFileByteData(CricketGameActivity.instance, "/vs-screen.clips");
                    VS_ANIM_GROUP = ENAnimationGroup.loadAnimationGroup(fileByteData);
                    ImagePack imagePack = new ImagePack(0);
                    byte[] thumbFileData = GTantra.getFileByteData(WorldOfCricketActivity.activity, "/vs-screen.modules");
                    imagePack.load(thumbFileData, (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
                    VS_ANIM_GROUP.imagePack = imagePack;
                    VS_ANIM_GROUP.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

                }
                break;

                case 2: {

                    // Same sequence again for the emoticon assets. loadInGameCollisions does not
                    // read this group, so it is not needed before index 10.
                    byte[] fileByteData = GTantra.getFileByteData(CricketGameActivity.instance, "/emoticon.clips");
                    EMOJII_NIM_GROUP = ENAnimationGroup.loadAnimationGroup(fileByteData);
                    ImagePack imagePack = new ImagePack(0);
                    byte[] fileByteData2 = GTantra.getFileByteData(WorldOfCricketActivity.activity, "/emoticon.modules");
                    imagePack.load(fileByteData2, (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
                    EMOJII_NIM_GROUP.imagePack = imagePack;
                    EMOJII_NIM_GROUP.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

                }
                break;



                case 10: {

                    // This needs indexes 0 and 1 to have loaded first. If either group is null,
                    // the exception is caught below and the arrays keep their earlier contents, or
                    // zeros, from that point on.
                    loadInGameCollisions();
                }
                break;


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls run in a fixed order: all twelve score rectangles first, then the VS ones. Called
     * directly rather than through index 10, a null group throws to the caller, because this
     * method has no catch of its own.
     */
    public static void loadInGameCollisions() {
        // The first argument selects index 3 of the score group, and the second picks one element
        // whose rectangle is copied into the given array.
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3, 1284, SCORE_EFFECT_SCORE_COLLISION_ARRAY);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3, 1274, SCORE_EFFECT_COUNTRY_COLLISION_ARRAY);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3, 1271, SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3, 1273, SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3, 1268, SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3, 1266, SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY);
        // From here on the score rectangles come from index 5, the result-menu set. Profile uses
        // element 2406, far from the 1291–1295 range the other five use.
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(5, 1295, SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(5, 1291, SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(5, 1292, SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(5, 1294, SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(5, 1293, SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY);
        SCORE_EFFECT_ANIM_GROUP.getCollisionRect(5, 2406, SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY);

        // Six pairs fill VS_EFFECT_COLLISION_ARRAY[k][0] and [k][1]. Pair 0 uses ids 315/316, and
        // each later pair k uses 316+4k and 317+4k; for example, k = 3 gives 328 and 329.
        VS_ANIM_GROUP.getCollisionRect(0, 315, VS_EFFECT_COLLISION_ARRAY[0][0]);
        VS_ANIM_GROUP.getCollisionRect(0, 316, VS_EFFECT_COLLISION_ARRAY[0][1]);
        VS_ANIM_GROUP.getCollisionRect(0, 320, VS_EFFECT_COLLISION_ARRAY[1][0]);
        VS_ANIM_GROUP.getCollisionRect(0, 321, VS_EFFECT_COLLISION_ARRAY[1][1]);
        VS_ANIM_GROUP.getCollisionRect(0, 324, VS_EFFECT_COLLISION_ARRAY[2][0]);
        VS_ANIM_GROUP.getCollisionRect(0, 325, VS_EFFECT_COLLISION_ARRAY[2][1]);
        VS_ANIM_GROUP.getCollisionRect(0, 328, VS_EFFECT_COLLISION_ARRAY[3][0]);
        VS_ANIM_GROUP.getCollisionRect(0, 329, VS_EFFECT_COLLISION_ARRAY[3][1]);
        VS_ANIM_GROUP.getCollisionRect(0, 332, VS_EFFECT_COLLISION_ARRAY[4][0]);
        VS_ANIM_GROUP.getCollisionRect(0, 333, VS_EFFECT_COLLISION_ARRAY[4][1]);
        VS_ANIM_GROUP.getCollisionRect(0, 336, VS_EFFECT_COLLISION_ARRAY[5][0]);
        VS_ANIM_GROUP.getCollisionRect(0, 337, VS_EFFECT_COLLISION_ARRAY[5][1]);

        // The VS text element is 429, while the user and opponent country texts are the adjacent
        // ids 400 and 401.
        VS_ANIM_GROUP.getCollisionRect(0, 429, VS_EFFECT_VS_TEXT_COLLISION_ARRAY);
        VS_ANIM_GROUP.getCollisionRect(0, 400, VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY);
        VS_ANIM_GROUP.getCollisionRect(0, 401, VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY);

        // Match title and location are the adjacent ids 476 and 477, also from index 0.
        VS_ANIM_GROUP.getCollisionRect(0, 476, VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY);
        VS_ANIM_GROUP.getCollisionRect(0, 477, VS_EFFECT_MATCTH_LOCATION_TEXT_COLLISION_ARRAY);


    }

    /**
     * Index 1 loads the fixture group, 2 the multiplayer VS group, and 10 the canvas collision
     * arrays. There is no case 0, and unmatched indexes do nothing. Failures are caught and
     * printed in the same way as loadInGameAnimGroup.
     */
    public static void loadCanvasAnimGroup(int index) {
        try {
            switch (index) {
                case 1: {
                    // Same clips-then-modules sequence and size calculation as the in-game loader.
                    // The fixture group is not read by loadCanvasCollisions.
                    byte[] fileByteData = GTantra.getFileByteData(CricketGameActivity.instance, "/fixtures.clips");
                    FIXTURE_ANIM_GROUP = ENAnimationGroup.loadAnimationGroup(fileByteData);
                    ImagePack imagePack = new ImagePack(0);
                    byte[] fileByteData2 = GTantra.getFileByteData(WorldOfCricketActivity.activity, "/fixtures.modules");
                    imagePack.load(fileByteData2, (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
                    FIXTURE_ANIM_GROUP.imagePack = imagePack;
                    FIXTURE_ANIM_GROUP.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
                }
                break;

                case 2: {
                    // This group is the only one loadCanvasCollisions reads, so index 2 has to
                    // succeed before index 10 does anything useful.
                    byte[] fileByteData = GTantra.getFileByteData(CricketGameActivity.instance, "/vs-screen_multiplayer.clips");
                    VS_MULTIPLYER_ANIM_GROUP = ENAnimationGroup.loadAnimationGroup(fileByteData);
                    ImagePack imagePack = new ImagePack(0);
                    byte[] fileData = GTantra.getFileByteData(WorldOfCricketActivity.activity, "/vs-screen_multiplayer.modules");
                    imagePack.load(fileData, (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
                    VS_MULTIPLYER_ANIM_GROUP.imagePack = imagePack;
                    VS_MULTIPLYER_ANIM_GROUP.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
                }
                break;
                case 10: {
                    // If index 2 has not loaded, the null group makes the first read throw. The
                    // catch below then stops the remaining reads, and all canvas arrays keep their
                    // earlier values.
                    loadCanvasCollisions();
                }
                break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every rectangle comes from VS_MULTIPLYER_ANIM_GROUP: index 0 fills the one-dimensional
     * arrays, and index 1 fills the row arrays and the standalone arrays. The extra braces only
     * form a nested block.
     */
    public static void loadCanvasCollisions() {
        {

            // Title and gradient are elements 509 and 510. Index 1 reuses the same ids for row 0
            // of the matching 2D arrays further down.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, 509, VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, 510, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY);

            // Player flag 492, name 490 and profile 479 here match row 0 of the player arrays read
            // from index 1 below.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, 492, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, 490, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, 479, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY);

            // The opponent ids 493, 494 and 486 likewise reappear as row 0 of the opponent arrays
            // from index 1.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, 493, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, 494, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, 486, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY);


            // Element 485 is also read from index 1 as row 0 of VS_MULTIPLAYER_COLLISION_ARRAY1.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, 485, VS_MULTIPLAYER_COLLISION_ARRAY);

            // Only five title rows exist, filled from elements 509, 523, 521, 525 and 511 in that
            // row order; the ids are not in ascending order.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 509, VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[0]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 523, VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[1]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 521, VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[2]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 525, VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[3]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 511, VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[4]);

            // Rows 0–6 come from 479, 544, 542, 546, 498, 564 and 570. The opponent list below
            // uses the matching ids that are mostly one higher: 486, 545, 543, 547, 499, 565 and
            // 571.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 479, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[0]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 544, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[1]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 542, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[2]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 546, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[3]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 498, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[4]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 564, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[5]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 570, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6]);

            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 486, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[0]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 545, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[1]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 543, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[2]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 547, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[3]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 499, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[4]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 565, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[5]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 571, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6]);

            // Row 0 is 510, the index-0 gradient id. The ids for rows 1–4 sit one above the
            // matching title ids, while rows 5 and 6 have no title row.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 510, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[0]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 524, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[1]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 522, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[2]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 526, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[3]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 512, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[4]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 563, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[5]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 561, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[6]);


            // Row 0 of the name and flag arrays uses the same element ids as the index-0 reads:
            // 490, 492, 493 and 494.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 490, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[0]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 492, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[0]);

            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 493, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[0]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 494, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[0]);


            // Rows 1–6 each take four consecutive ids in the order player name, player flag,
            // opponent flag, opponent name. Row 1 is 534–537; the later rows start at 530, 538,
            // 503, 566 and 572.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 534, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[1]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 535, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[1]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 536, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[1]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 537, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[1]);


            // Row 2 uses 530–533, which is lower than row 1's block, so row order does not follow
            // id order.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 530, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[2]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 531, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[2]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 532, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[2]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 533, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[2]);


            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 538, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[3]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 539, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[3]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 540, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[3]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 541, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[3]);


            // Row 4 uses 503–506, near the 498/499 profile ids read for the same row.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 503, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[4]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 504, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[4]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 505, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[4]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 506, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[4]);


            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 566, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[5]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 567, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[5]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 568, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[5]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 569, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[5]);


            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 572, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[6]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 573, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[6]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 574, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[6]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 575, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[6]);

            // The seven rows come from 485, 528, 527, 529, 500, 601 and 600, with row 5 taking the
            // higher id of the last pair.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 485, VS_MULTIPLAYER_COLLISION_ARRAY1[0]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 528, VS_MULTIPLAYER_COLLISION_ARRAY1[1]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 527, VS_MULTIPLAYER_COLLISION_ARRAY1[2]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 529, VS_MULTIPLAYER_COLLISION_ARRAY1[3]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 500, VS_MULTIPLAYER_COLLISION_ARRAY1[4]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 601, VS_MULTIPLAYER_COLLISION_ARRAY1[5]);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 600, VS_MULTIPLAYER_COLLISION_ARRAY1[6]);

            // Player and opponent win use elements 578 and 581, and the trophy rectangles below
            // use the 579 and 580 between them.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 578, PLAYER_WIN_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 581, OPPONENT_WIN_COLLISION_ARRAY);

            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 579, PLAYER_TROPHY_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 580, OPPONENT_TROPHY_COLLISION_ARRAY);

            // The win and trophy text rectangles are the adjacent elements 576 and 577.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 576, WIN_TEXT_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 577, TROPHY_TEXT_COLLISION_ARRAY);


            // Toss text and toss result are the adjacent elements 548 and 549.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 548, TOSS_TEXT_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 549, TOSS_RESULT_TEXT_COLLISION_ARRAY);

            // Elements 602–605 fill the four toss-bet arrays in order, and the next id, 606, goes
            // to the profile share array.
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 602, TOSS_BET_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 603, TOSS_BET_TEXT_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 604, TOSS_BET_IMAGE_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 605, TOSS_BET_COIN_COLLISION_ARRAY);
            VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, 606, PLAYER_PROFILE_SCREEN_SHARE_COLLISION_ARRAY);

        }

    }
}
