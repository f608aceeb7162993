/*
 * Drives the versus matchmaking screen of multiplayer mode as a lazily built singleton. update()
 * handles timing and paint() handles drawing, and the static isUserFound flag switches paint
 * between a searching layout and an opponent-found layout. The searching layout draws both names,
 * flags and pictures beside a spinning loading image. The found layout follows fgAnim's current
 * frame, picking frame-indexed rows of AnimHandler's position tables, then adds toss text, bet
 * boards and a chip animation. When the chips finish, paint sets isCoinAnimation; update then
 * counts its own calls until it deducts coins, resets the screen and changes the canvas state.
 */
package com.garlevel.worldofcricket.ui.versus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.ChipsMove;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.util.Vector;

/**
 * Holds all screen state in public fields that paint and update share; most of it is set in
 * getInstance, except bgAnim and fgAnim, which are assigned outside this class.
 */
public final class VersusMultiplayerScreen
{
    /**
     * ChipsMove objects in flight from the two bet boards to the toss bet box; filled during
     * spawning and emptied once every chip reports isOver.
     */
    public Vector chipsVecror;
    /**
     * Value shown in the toss bet box after "@"; it grows by 10 on each paint frame while any chip
     * is still moving.
     */
    public int count;

    /**
     * True once the chip spawning phase has ended (counter reached maxCounter); it switches paint
     * from spawning chips to waiting for them to land.
     */
    public boolean searchDone;
    /**
     * Spawn phase length in paint frames; with 10, counter runs 1 to 9 before the phase ends.
     */
    public int maxCounter;

    /**
     * Frames counted during chip spawning; even values spawn a chip pair.
     */
    public int counter;
    /**
     * Static timestamp in milliseconds that update compares with System.currentTimeMillis() once
     * isUserFound is true; it is not assigned in this class.
     */
    public static long currentTimeHolder;
    /**
     * Number of update calls counted since the exit condition became true; at maxWaitCounter the
     * screen is left.
     */
    public int currentWaitCounter;

    /**
     * Two ARGB colours with alpha byte 0xAA, passed to fillGradientRect_VS for the band behind the
     * title.
     */
    public int[] gradient_coolor ;
    /**
     * Update calls to wait before leaving; with 60, the exit happens on the 60th counted call.
     */
    public int maxWaitCounter;

    /**
     * Animation rendered only in the searching layout; resetVerSesMode resets it, and paint needs
     * it done before chips start.
     */
    public ENAnimation bgAnim;
    /**
     * Animation whose currentTimeFrame selects the layout row and the toss text in the found
     * layout; also reset by resetVerSesMode.
     */
    public ENAnimation fgAnim;


    /**
     * Static switch between the two layouts; it is set outside this class and cleared by
     * resetVerSesMode.
     */
    public static boolean isUserFound ;

    /**
     * Back button painted last on every frame; update disables it once an opponent is found, and
     * nothing in this class sets it back to enabled.
     */
    public Button leftButton;
    /**
     * Milliseconds after currentTimeHolder before update starts counting when only isUserFound
     * holds; 3000 means a three-second wait.
     */
    public long maxWaitCondition;
    /**
     * Set by paint on the first frame after the chips are cleared; while true, update counts
     * toward the exit on every call.
     */
    public boolean isCoinAnimation;

    /**
     * Rotation of the loading circle in degrees, advanced by paint.
     */
    public int angle;
    /**
     * Public and static, so any code can read or replace the shared screen.
     */
    public static VersusMultiplayerScreen instance;

    /**
     * Creates the screen on first call and sets its defaults; later calls return the same object
     * without resetting it. bgAnim and fgAnim stay null here, so they must be assigned before
     * resetVerSesMode or paint runs.
     */
    public static VersusMultiplayerScreen getInstance()
    {
        // The null check alone guards creation, so two threads calling at once could each build an
        // instance.
        if (instance == null)
        {
            instance = new VersusMultiplayerScreen();
            instance.chipsVecror = new Vector();
            instance.counter = 0;
            instance.maxCounter = 10;
            instance.searchDone = false;

            instance.count = 0;
            instance.currentWaitCounter = 0;
            // Together with maxWaitCondition this sets the exit delay: 3000 ms after
            // currentTimeHolder, then 60 more update calls.
            instance.maxWaitCounter = 60;
            instance.maxWaitCondition = 3000;
            instance.isCoinAnimation = false;
            // Two colours for the title band gradient.
            instance.gradient_coolor= new int[]
            {
                    0xAA211271, 0xAA740B00
            };
            // Button is built with defaults here; its position and action are set outside this
            // class.
            instance.leftButton = new Button();
            instance.angle = 0;
        }
        return instance;
    }

    /**
     * Draws both flags and both names for frame row idx during the found animation. Flag positions
     * are offsets from xOff and yOff, and the flag scale comes from the player's flag rectangle.
     * The opponent flag reuses that scale and is skipped when opponent_flagID is -1.
     */
    public static void paintAnimationFlagsImages(Canvas canvas, int idx, int xOff, int yOff)
    {
        // Each row holds x, y, width and height; only x and y move the flag, while width and
        // height set the scale.
        int[] player_flag_array = AnimHandler.VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[idx];
        int xPos = xOff + player_flag_array[0];

        int yPos = yOff + player_flag_array[1];
        int[] oponent_flag_array = AnimHandler.VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[idx];
        int xPosOpp = xOff + oponent_flag_array[0];

        int yPosOpp = yOff + oponent_flag_array[1];
        // The scale is a percentage: a row width of 60 with a FLAG_WIDTH of 120 gives 0.5 * 100 =
        // 50f, which is passed to paintRescaleImage.
        float scale_x = ((float) player_flag_array[2] / Constants.FLAG_WIDTH) * 100f;

        float scale_y = ((float) player_flag_array[3] / Constants.FLAG_HEIGHT) * 100f;
        GraphicsUtil.paintRescaleImage(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), xPos, yPos, scale_x, scale_y, Tinter.getInstance().hdPaint);


            // An opponent flag ID of -1 draws no opponent flag; any other ID is drawn at the
            // player flag's scale and at the opponent row's position.
            if(PlayerProfileConstant.opponent_flagID!=-1)
            GraphicsUtil.paintRescaleImage(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), xPosOpp, yPosOpp, scale_x, scale_y, Tinter.getInstance().hdPaint);

        String name = PlayerProfileConstant.playerName;

        // Names are placed from the screen centre, not from xOff and yOff, so only the flags
        // follow the passed offsets; the callers in this class pass the screen centre, which gives
        // the same result.
        int xPoss = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[idx][0];
        int yPoss = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[idx][1];
        int wid = (AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[idx][2]);
        int hei = AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[idx][3];
        // Both names use font colour 0x23; the last argument of drawPage differs (257 for the
        // player, 258 for the opponent).
        Constants.ARIAL_B.setColor(0x23);
        Constants.ARIAL_B.drawPage(canvas, name, xPoss, yPoss, wid, hei, 257);


        String opp_name = PlayerProfileConstant.opponent_playerName;

        int xPosss = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[idx][0];
        int yPosss = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[idx][1];
        int widt = (AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[idx][2]);
        int heig = AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[idx][3];
        Constants.ARIAL_B.setColor(0x23);
        Constants.ARIAL_B.drawPage(canvas, opp_name, xPosss, yPosss, widt, heig, 258);
    }
    /**
     * Returns the screen to its pre-search state: the found flag, counters, both animations, the
     * chip list and the spawn phase. angle, currentTimeHolder and leftButton.isDisabled are left
     * unchanged. fgAnim and bgAnim must be non-null.
     */
    public final void resetVerSesMode()
    {
        // isUserFound is static, so clearing it affects every reader of the flag, not just this
        // instance.
        isUserFound = false;
        currentWaitCounter = 0;
        fgAnim.reset();
        bgAnim.reset();
        count = 0;
        counter = 0;
        isCoinAnimation = false;
        // Clearing the chips stops ChipsMove objects from the last round being painted or tested
        // for isOver in the next one.
        chipsVecror.removeAllElements();
        searchDone = false;

    }

    /**
     * Shared helper that sets ARIAL_B's colour and draws text into the given box with drawPage
     * flag 272; the colour stays set on the shared font after the call.
     */
    public static void paintText(Canvas canvas,String text,int xPos,int yPos,int wid,int hei,int fontColor){
        Constants.ARIAL_B.setColor(fontColor);
        Constants.ARIAL_B.drawPage(canvas, text, xPos,
                yPos, wid, hei, 272);
    }

    /**
     * Called once per tick, and only counts toward leaving the screen. Counting starts once the
     * coin animation has finished, or once an opponent is found and more than maxWaitCondition ms
     * have passed since currentTimeHolder. After maxWaitCounter counted calls, it charges the fee
     * and returns to canvas state 4.
     */
    public void update(){
        // Either condition alone starts the count. For example, with isUserFound true and
        // currentTimeHolder 10000, the count starts on the first call after time 13000.
        if(isCoinAnimation
                ||((isUserFound)&&System.currentTimeMillis()-currentTimeHolder>maxWaitCondition)){

            // The counter grows by one per call, so the delay depends on how often update is
            // called, not on elapsed time.
            currentWaitCounter++;
            if (currentWaitCounter >= maxWaitCounter) {

                // Deducts 50 coins, the same amount shown on the bet boards, then calls saveRMS so
                // the new balance is stored before the screen is left.
                Wallet.getInstance().deductCoins(50);
                Wallet.getInstance().saveRMS();
                resetVerSesMode();
                // Play mode state 0, a null currentTour and canvas state 4 together take the
                // engine out of this screen; resetVerSesMode has already cleared the screen's own
                // state.
                Constants.CURRENT_PLAY_MODE_STATE = 0;
                WorldOfCricketEngine.getInstance().currentTour = null;
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                currentWaitCounter = 0;

            }

        }
        // Runs on every call, so the back button stays disabled for as long as an opponent is
        // found.
        if(isUserFound)
            leftButton.isDisabled = true;
    }

    /**
     * Draws the opponent's picture and frame, then the player's picture and frame, at row idx of
     * their tables offset by xOffSet and yOffSet. A missing picture falls back to
     * PROFILE_DEFAULT_IMG. Scales are percentages of the target size over the source size.
     */
    public static  void paint_AnimProfileImages(Canvas sGraphics, int idx, int xOffSet, int yOffSet)
    {
        // Only the opponent row's width and height give the target size, so both pictures and both
        // frames are drawn at the same size.
        int[] profile_pick_array = AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[idx];
        int xPos = xOffSet + profile_pick_array[0];

        int yPos = yOffSet + profile_pick_array[1];

        // the opponent's pick size is used for both profile pictures
        float pick_width = profile_pick_array[2];
        float pick_height = profile_pick_array[3];
        float scale_x;
        float scale_y;
        // The frame's width and height are read once and reused to scale the default picture as
        // well as the frame.
        ImageLoadInfo profilr_frame_img = Constants.PROFILE_FRAME_IMG;
        final int width = profilr_frame_img.getWidth();
        final int height = profilr_frame_img.getHeight();

        // A real picture is scaled by its own size: a 150-pixel target over a 300-pixel picture
        // gives 50f.
        if(PlayerProfileConstant.opponentPic != null)
        {
            scale_x = (pick_width / PlayerProfileConstant.opponentPic.getWidth()) * 100f;
            scale_y = (pick_height / PlayerProfileConstant.opponentPic.getHeight()) * 100f;

            GraphicsUtil.paintRescaleImage(sGraphics, PlayerProfileConstant.opponentPic, xPos, yPos, scale_x, scale_y, Tinter.getInstance().hdPaint);
        }

        else
        {
            // The default picture is scaled by the frame image's size rather than its own.
            scale_x  = (pick_width/width)*100;
            scale_y = (pick_height/height)*100;

            GraphicsUtil.paintRescaleImage(sGraphics, Constants.PROFILE_DEFAULT_IMG.getImage(), xPos, yPos, scale_x, scale_y, Tinter.getInstance().hdPaint);
        }

        // The frame is drawn after the picture, at the same position and size, so it overlays the
        // picture.
        scale_x  = (pick_width/profilr_frame_img.getWidth())*100;
        scale_y = (pick_height/profilr_frame_img.getHeight())*100;
        GraphicsUtil.paintRescaleImage(sGraphics, profilr_frame_img.getImage(), xPos, yPos, scale_x, scale_y, Tinter.getInstance().hdPaint);


        // Only the position comes from the player row; pick_width and pick_height still hold the
        // opponent row's values.
        profile_pick_array = AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[idx];
        xPos = xOffSet + profile_pick_array[0];

        yPos = yOffSet + profile_pick_array[1];

        if(PlayerProfileConstant.profilePic != null)
        {
            scale_x = (pick_width / PlayerProfileConstant.profilePic.getWidth()) * 100f;
            scale_y = (pick_height / PlayerProfileConstant.profilePic.getHeight()) * 100f;

            GraphicsUtil.paintRescaleImage(sGraphics, PlayerProfileConstant.profilePic, xPos, yPos, scale_x, scale_y, Tinter.getInstance().hdPaint);
        }

        else
        {
            scale_x  = (pick_width/width)*100;
            scale_y = (pick_height/height)*100;

            GraphicsUtil.paintRescaleImage(sGraphics, Constants.PROFILE_DEFAULT_IMG.getImage(), xPos, yPos, scale_x, scale_y, Tinter.getInstance().hdPaint);
        }

        scale_x  = (pick_width/profilr_frame_img.getWidth())*100;
        scale_y = (pick_height/profilr_frame_img.getHeight())*100;

        GraphicsUtil.paintRescaleImage(sGraphics, profilr_frame_img.getImage(), xPos, yPos, scale_x, scale_y, Tinter.getInstance().hdPaint);
    }

    /**
     * Paints one frame of the screen and also advances its per-frame state: spinner angle, chip
     * spawning, the pot count and isCoinAnimation. A frame that skips paint does not advance
     * these. Both branches end by painting leftButton on top.
     */
    public void paint(Canvas canvas,Paint paint){


        // The shared paint is set to full opacity before it is used for animations, bitmaps and
        // fills.
        paint.setAlpha(255);
        // Tinter.paintAplha is called with 200 before any layer, so everything below is drawn over
        // its output.
        Tinter.getInstance().paintAplha(200,canvas,Tinter.getInstance().normalPaint);

        // Searching layout: static positions from single-row tables, plus a spinner on the
        // opponent's picture slot.
        if (!isUserFound)
        {
            // bgAnim is rendered first so the gradient, text and images that follow draw over it.
            bgAnim.render(canvas, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, AnimHandler.VS_MULTIPLYER_ANIM_GROUP, paint, false);

            // The title band uses the two partly transparent colours in gradient_coolor, at the
            // rectangle given by the single-row gradient table.
            GraphicsUtil.fillGradientRect_VS(((Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY[0]), ((Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY[1]), AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY[2], AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY[3], canvas, Tinter.getInstance().normalPaint, gradient_coolor);
            VersusMultiplayerScreen.paintText(canvas, "MULTIPLAYER", (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[0],
                    (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[1],
                    (AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[2]),
                    AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY[3], 0x9);



            String name = PlayerProfileConstant.playerName;

            // Each position table holds x and y offsets from the screen centre, then a width and
            // height for the text box.
            int xPos = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY[0];
            int yPos = (Constants.SCREEN_HEIGHT>> 1) + AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY[1];
            int wid = (AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY[2]);
            int hei = AnimHandler.VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY[3];
            Constants.ARIAL_B.setColor(0x23);
            Constants.ARIAL_B.drawPage(canvas, name, xPos, yPos, wid, hei, 257);





            String opp_name = PlayerProfileConstant.opponent_playerName;

            int xPoss = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY[0];
            int yPoss = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY[1];
            int widt = (AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY[2]);
            int heig = AnimHandler.VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY[3];
            Constants.ARIAL_B.setColor(0x23);
            Constants.ARIAL_B.drawPage(canvas, opp_name, xPoss, yPoss, widt, heig, 258);


            {
                // Flags follow the same rules as paintAnimationFlagsImages: player rectangle
                // scale, opponent flag skipped for ID -1.
                int[] player_flag_array = AnimHandler.VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY;
                int xPos1 = (Constants.SCREEN_WIDTH >> 1) + player_flag_array[0];

                int yPos1 = (Constants.SCREEN_HEIGHT >> 1) + player_flag_array[1];



                int[] oponent_flag_array = AnimHandler.VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY;
                int xPosOpp = (Constants.SCREEN_WIDTH >> 1) + oponent_flag_array[0];
                int yPosOpp = (Constants.SCREEN_HEIGHT >> 1) + oponent_flag_array[1];

                // With the FLAG_WIDTH and FLAG_HEIGHT constants as the source size, the percentage
                // maps the flag image onto the table rectangle.
                float scale_x = ((float) player_flag_array[2] / Constants.FLAG_WIDTH) * 100f;
                float scale_y = ((float) player_flag_array[3] / Constants.FLAG_HEIGHT) * 100f;
                GraphicsUtil.paintRescaleImage(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), xPos1, yPos1, scale_x, scale_y, Tinter.getInstance().hdPaint);

                    if(PlayerProfileConstant.opponent_flagID!=-1)
                    GraphicsUtil.paintRescaleImage(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), xPosOpp, yPosOpp, scale_x, scale_y, Tinter.getInstance().hdPaint);

            }

            {
                // Player and opponent slots take positions from their own tables, but both take
                // their size from the opponent table.
                int[] profile_pick_array = AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY;
                int xPos1 = (Constants.SCREEN_WIDTH >> 1) + profile_pick_array[0];

                int yPos1 = (Constants.SCREEN_HEIGHT >> 1) + profile_pick_array[1];

                int[] profile_pick_array1 = AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY;
                int nxPos = (Constants.SCREEN_WIDTH >> 1) + profile_pick_array1[0];
                int nyPos = (Constants.SCREEN_HEIGHT >> 1) + profile_pick_array1[1];
                // the opponent's pick size is used for both profile pictures
                float pick_width = profile_pick_array1[2];
                float pick_height = profile_pick_array1[3];
                float scale_x;
                float scale_y;

                // As in paint_AnimProfileImages, the frame's size also scales the default picture.
                ImageLoadInfo profilr_frame_img = Constants.PROFILE_FRAME_IMG;
              final int width = profilr_frame_img.getWidth();
                final int height = profilr_frame_img.getHeight();

                if(PlayerProfileConstant.profilePic != null)
                {
                    scale_x = (pick_width / PlayerProfileConstant.profilePic.getWidth()) * 100f;
                    scale_y = (pick_height / PlayerProfileConstant.profilePic.getHeight()) * 100f;

                    GraphicsUtil.paintRescaleImage(canvas, PlayerProfileConstant.profilePic, xPos1, yPos1, scale_x, scale_y, Tinter.getInstance().hdPaint);
                }

                else
                {
                    // When the player has no picture, the default image is used, scaled by the
                    // frame's size.
                    scale_x = (pick_width / width) * 100f;
                    scale_y = (pick_height / height) * 100f;

                    GraphicsUtil.paintRescaleImage(canvas, Constants.PROFILE_DEFAULT_IMG.getImage(), xPos1, yPos1, scale_x, scale_y, Tinter.getInstance().hdPaint);
                }

                scale_x = (pick_width / profilr_frame_img.getWidth()) * 100f;
                scale_y = (pick_height / profilr_frame_img.getHeight()) * 100f;

                GraphicsUtil.paintRescaleImage(canvas, profilr_frame_img.getImage(), xPos1, yPos1, scale_x, scale_y, Tinter.getInstance().hdPaint);


                // With no opponent picture yet, a black rectangle fills the slot instead of the
                // default image, and the spinner is drawn over it below.
                if(PlayerProfileConstant.opponentPic != null) {
                    scale_x = (pick_width / PlayerProfileConstant.opponentPic.getWidth()) * 100f;
                    scale_y = (pick_height / PlayerProfileConstant.opponentPic.getHeight()) * 100f;


                    GraphicsUtil.paintRescaleImage(canvas, PlayerProfileConstant.opponentPic, nxPos, nyPos, scale_x, scale_y,Tinter.getInstance().hdPaint);
                }
                else
                {

                    // These scales are recomputed but not used in this branch; only the rectangle
                    // is drawn.
                    scale_x = (pick_width / width) * 100f;
                    scale_y = (pick_height / height) * 100f;

                    // save and restore keep the 0.9 scale from reaching the frame and the later
                    // drawing.
                    canvas.save();
                    int add_width = (int) pick_width >> 1;
                    int add_height = (int) pick_height >> 1;
                    // Scales by 0.9 around the slot centre, so a 150-wide slot gets a 135-wide
                    // rectangle inset 7.5 on each side, leaving room for the frame edge.
                    canvas.scale(0.9f, 0.9f, add_width + nxPos, add_height + nyPos);
                    GraphicsUtil.fillRect(nxPos, nyPos, pick_width, pick_height, Color.BLACK, canvas, paint);

                    canvas.restore();

                }

                // Same values as the frame scale above, since width and height were taken from
                // profilr_frame_img.
                scale_x = (pick_width / width) * 100f;
                scale_y = (pick_height / height) * 100f;
                GraphicsUtil.paintRescaleImage(canvas, profilr_frame_img.getImage(), nxPos, nyPos, scale_x, scale_y, Tinter.getInstance().hdPaint);


                // The spinner is anchored on the opponent's picture slot, found by adding that
                // slot's x and y offsets to the screen centre.
                int loadingX = (Constants.SCREEN_WIDTH >> 1);
                int loadingY = (Constants.SCREEN_HEIGHT >> 1);
                ImageLoadInfo loadingImage = Constants.LOADING_CIRCLE;
                final int loadingWidth = loadingImage.getWidth();
                final int loadingHeight = loadingImage.getHeight();

                loadingX += profile_pick_array1[0];
                loadingY += profile_pick_array1[1];

                int loadingWidth1 = profile_pick_array1[2];
                int loadingHeight1 = profile_pick_array1[3];

                // Rotates 4 degrees per painted frame and wraps at 360, so one turn takes 90
                // frames.
                angle += 4;
                if (angle >= 360) {
                    angle = 0;
                }


                // save and restore keep the 0.5 scale to the spinner only.
                canvas.save();

                // The pivot is the same point passed to paintRoatateImage, so that point stays
                // fixed while the spinner is drawn at half size.
                canvas.scale(0.5f, 0.5f, Util.getScaleValue(3, Constants.xScale) + loadingX, Util.getScaleValue(3, Constants.yScale) + loadingY);

                GraphicsUtil.paintRoatateImage(canvas, loadingImage.getImage(), Util.getScaleValue(3, Constants.xScale) + loadingX, Util.getScaleValue(3, Constants.yScale) + loadingY, angle, Tinter.getInstance().hdPaint);

                canvas.restore();








                // The VS image is centred in its table rectangle: left + (rectWidth - imageWidth)
                // / 2, so a 200-wide rectangle and a 120-wide image give left + 40.
                ImageLoadInfo himg = Constants.VS_IMG;
                Bitmap versuseImage=himg.getImage();

                GraphicsUtil.drawBitmap(((Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY[0])+((AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY[2]-himg.getWidth())>>1)
                        , ((Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY[1])+((AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY[3]-himg.getHeight())>>1),
                        0,versuseImage
                        ,canvas, paint);



            }
            // This colour must be set before getStringWidth and drawString so the measured and
            // drawn text use the same font state.
            Constants.ARIAL_B.setColor(0x21);
            // Centres the text across the screen: (SCREEN_WIDTH - textWidth) >> 1, for example
            // (1280 - 400) / 2 = 440.
            int name_X = Constants.SCREEN_WIDTH- Constants.ARIAL_B.getStringWidth(StringConstant.Searching_for_Opponent);

            name_X= name_X>>1;
            // Places the text's top one text height plus 40 scaled units above the bottom edge.
            int name_Y =Constants.SCREEN_HEIGHT- Constants.ARIAL_B.getStringHeight(StringConstant.Searching_for_Opponent)-Util.getScaleValue(40, Constants.yScale);
            Constants.ARIAL_B.drawString(canvas, StringConstant.Searching_for_Opponent, name_X, name_Y, 0);


        }
        else{

            // The foreground frame selects everything below: the layout row for frames 0 to 6, row
            // 6 plus statistics for other frames, and toss text from frame 18 onward.
            int idx = fgAnim.currentTimeFrame;

            try {

                // Frames below 0 or above 6 use row 6 of every frame-indexed table as the resting
                // layout, and only this branch draws the wins and trophy figures.
                if (idx < 0 || idx > 6)
                {

                    // Band, pictures, flags and VS image are drawn in this order, so each later
                    // layer covers the earlier ones.
                    GraphicsUtil.fillGradientRect_VS(((Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[6][0]), ((Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[6][1]), AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[6][2], AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[6][3], canvas, Tinter.getInstance().normalPaint, gradient_coolor);
                    paint_AnimProfileImages(canvas, 6, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
                    paintAnimationFlagsImages(canvas, 6, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
                    {
                        ImageLoadInfo himg = Constants.VS_IMG;
                        Bitmap versuseImage=himg.getImage();

                        GraphicsUtil.drawBitmap(((Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[6][0])+((AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[6][2]-himg.getWidth())>>1)
                                , ((Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[6][1])+((AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[6][3]-himg.getHeight())>>1),0
                                ,versuseImage
                                ,canvas, paint);

                    }



                    // The statistics use single-row tables at fixed positions: player wins,
                    // opponent wins, player trophies, opponent trophies, then the two labels.
                    VersusMultiplayerScreen.paintText(canvas, Integer.toString(PlayerProfileConstant.TOTAL_WINS), (Constants.SCREEN_WIDTH >> 1) + AnimHandler.PLAYER_WIN_COLLISION_ARRAY[0],
                            (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.PLAYER_WIN_COLLISION_ARRAY[1],
                            (AnimHandler.PLAYER_WIN_COLLISION_ARRAY[2]),
                            AnimHandler.PLAYER_WIN_COLLISION_ARRAY[3], 0x24);

                    VersusMultiplayerScreen.paintText(canvas, Integer.toString(PlayerProfileConstant.TOTAL_WINS_OPPONENT), (Constants.SCREEN_WIDTH >> 1) + AnimHandler.OPPONENT_WIN_COLLISION_ARRAY[0],
                            (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.OPPONENT_WIN_COLLISION_ARRAY[1],
                            (AnimHandler.OPPONENT_WIN_COLLISION_ARRAY[2]),
                            AnimHandler.OPPONENT_WIN_COLLISION_ARRAY[3], 0x24);


                    VersusMultiplayerScreen.paintText(canvas, Integer.toString(PlayerProfileConstant.TROPHIES.getValue()), (Constants.SCREEN_WIDTH >> 1) + AnimHandler.PLAYER_TROPHY_COLLISION_ARRAY[0],
                            (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.PLAYER_TROPHY_COLLISION_ARRAY[1],
                            (AnimHandler.PLAYER_TROPHY_COLLISION_ARRAY[2]),
                            AnimHandler.PLAYER_TROPHY_COLLISION_ARRAY[3], 0x24);


                    VersusMultiplayerScreen.paintText(canvas, Integer.toString(PlayerProfileConstant.TOTAL_TROPHY_OPPONENT), (Constants.SCREEN_WIDTH >> 1) + AnimHandler.OPPONENT_TROPHY_COLLISION_ARRAY[0],
                            (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.OPPONENT_TROPHY_COLLISION_ARRAY[1],
                            (AnimHandler.OPPONENT_TROPHY_COLLISION_ARRAY[2]),
                            AnimHandler.OPPONENT_TROPHY_COLLISION_ARRAY[3], 0x24);


                    // The WINS and TROPHIES labels use colour 0x2a; the numbers above use 0x24.
                    VersusMultiplayerScreen.paintText(canvas, StringConstant.WINS, (Constants.SCREEN_WIDTH >> 1) + AnimHandler.WIN_TEXT_COLLISION_ARRAY[0],
                            (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.WIN_TEXT_COLLISION_ARRAY[1],
                            (AnimHandler.WIN_TEXT_COLLISION_ARRAY[2]),
                            AnimHandler.WIN_TEXT_COLLISION_ARRAY[3], 0x2a);

                    VersusMultiplayerScreen.paintText(canvas, StringConstant.TROPHIES, (Constants.SCREEN_WIDTH >> 1) + AnimHandler.TROPHY_TEXT_COLLISION_ARRAY[0],
                            (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TROPHY_TEXT_COLLISION_ARRAY[1],
                            (AnimHandler.TROPHY_TEXT_COLLISION_ARRAY[2]),
                            AnimHandler.TROPHY_TEXT_COLLISION_ARRAY[3], 0x2a);


                }
                else
                {


                    // An in-range frame uses its own row, so the band, pictures, flags and VS
                    // image move with fgAnim during its first seven frames.
                    GraphicsUtil.fillGradientRect_VS(((Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[idx][0]), ((Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[idx][1]), AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[idx][2], AnimHandler.VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[idx][3], canvas, Tinter.getInstance().normalPaint, gradient_coolor);
                    paint_AnimProfileImages(canvas, idx, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
                    paintAnimationFlagsImages(canvas, idx, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
                    {
                        {
                            ImageLoadInfo himg = Constants.VS_IMG;
                            Bitmap versuseImage=himg.getImage();

                            GraphicsUtil.drawBitmap(((Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[idx][0])+((AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[idx][2]-himg.getWidth())>>1)
                                    , ((Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[idx][1])+((AnimHandler.VS_MULTIPLAYER_COLLISION_ARRAY1[idx][3]-himg.getHeight())>>1),0
                                    ,versuseImage
                                    ,canvas, paint);

                        }

                    }



                }
            }
            catch (Exception e)
            {
                // An exception from any layer in the try block is printed and skips the rest of
                // those layers; the foreground animation, title, boards and button are still
                // painted.
                e.printStackTrace();

            }

            // fgAnim renders after the frame-indexed layers, so its frame draws on top of them.
            fgAnim.render(canvas, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, AnimHandler.VS_MULTIPLYER_ANIM_GROUP, paint, false);


            String play_type = StringConstant.MULTIPLAYER;

            // The title always uses row 0 of its table, whatever the current frame.
            int xPos =   (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[0][0];
            int yPos =   (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[0][1];
            int wid = (AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[0][2]);
            int hei = AnimHandler.VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[0][3];
            Constants.ARIAL_B.setColor(0x9);
            Constants.ARIAL_B.drawPage(canvas, play_type, xPos, yPos, wid, hei, 272);
            // Toss text appears from frame 18 onward; frames 7 to 17 show only the row-6 layout
            // without it.
            if (idx>=18)
            {
                try {
                    // isUserBatting decides both lines: head with batting, or tail with bowling.
                    // An exception here is printed and the bet boards still paint.
                    if (PlayerProfileConstant.isUserBatting(MultiplayerHandler.getInstance().isHost))
                    {
                        String text =StringConstant.Its_head;

                        VersusMultiplayerScreen.paintText(canvas, text, (Constants.SCREEN_WIDTH >> 1) + AnimHandler.TOSS_TEXT_COLLISION_ARRAY[0],
                                (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TOSS_TEXT_COLLISION_ARRAY[1],
                                (AnimHandler.TOSS_TEXT_COLLISION_ARRAY[2]),
                                AnimHandler.TOSS_TEXT_COLLISION_ARRAY[3], 0x0);


                        VersusMultiplayerScreen.paintText(canvas, StringConstant.You_are_batting, (Constants.SCREEN_WIDTH >> 1) + AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[0],
                                (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[1],
                                (AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[2]),
                                AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[3], 0x0);

                    }
                    else
                    {
                        String text =StringConstant.Its_tail;

                        VersusMultiplayerScreen.paintText(canvas, text, (Constants.SCREEN_WIDTH >> 1) + AnimHandler.TOSS_TEXT_COLLISION_ARRAY[0],
                                (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TOSS_TEXT_COLLISION_ARRAY[1],
                                (AnimHandler.TOSS_TEXT_COLLISION_ARRAY[2]),
                                AnimHandler.TOSS_TEXT_COLLISION_ARRAY[3], 0x0);

                        paintText(canvas, StringConstant.You_are_bowling, (Constants.SCREEN_WIDTH >> 1) + AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[0],
                                (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[1],
                                (AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[2]),
                                AnimHandler.TOSS_RESULT_TEXT_COLLISION_ARRAY[3], 0x0);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }



            }

            {//Player_BetBoard
                // The bet shown on each board is fixed at 50, the same amount update deducts.
                int betAmount =50;
                int bg_width = Util.getScaleValue(100, Constants.xScale);
                int bg_height = Util.getScaleValue(50, Constants.yScale);
                // The board is centred under the player's row-6 picture: centre x = slot x + width
                // / 2, top = slot y + height.
                int xpos = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][0]+ (AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][2] >> 1);
                // Its top edge is the bottom of the picture slot, so the board sits directly below
                // the picture.
                int ypos = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][1]+ (AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][3]);
                paint.setColor(0xFF222222);
                // A 100 by 50 scaled rounded rectangle, so its left edge is centre - 50 scaled
                // units.
                GraphicsUtil.fillRoundRect((float) xpos-(bg_width >> 1), ypos, bg_width, bg_height, canvas, paint);
                // "@" starts 4 scaled units inside the left edge.
                int imgX = xpos-(bg_width >> 1) +Util.getScaleValue(4, Constants.xScale);
                int imgY = ypos+((bg_height-Constants.ARIAL_B.getStringHeight("@"))>>1);
                Constants.ARIAL_B.drawString(canvas, "@", imgX, imgY, 0);
                Constants.ARIAL_B.setColor(0x3a);
                // Text is centred vertically in the board: top + (boardHeight - textHeight) / 2,
                // so 50 and 20 give an offset of 15.
                imgY = ypos + ((bg_height-Constants.ARIAL_B.getStringHeight(String.valueOf(betAmount)))>>1);
                // The two half-width terms cancel, so the amount starts at the board's centre x
                // rather than being centred on it.
                Constants.ARIAL_B.drawString(canvas, String.valueOf(betAmount), xpos-(bg_width >> 1)+(bg_width >> 1), imgY, 0);
            }

            {//Oponent_BetBoard

                // Same geometry as the player board, placed under the opponent's row-6 picture.
                int betAmount =50;
                int bg_width = Util.getScaleValue(100, Constants.xScale);
                int bg_height = Util.getScaleValue(50, Constants.yScale);
                int xpos = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][0]+ (AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][2] >> 1);
                int ypos = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][1]+ (AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][3]);
                paint.setColor(0xFF222222);
                GraphicsUtil.fillRoundRect((float) xpos-(bg_width >> 1), ypos, bg_width, bg_height, canvas, paint);
                int imgX = xpos-(bg_width >> 1) +Util.getScaleValue(4, Constants.xScale);
                int imgY = ypos+((bg_height-Constants.ARIAL_B.getStringHeight("@"))>>1);
                Constants.ARIAL_B.drawString(canvas, "@", imgX, imgY, 0);
                Constants.ARIAL_B.setColor(0x3a);
                imgY =  ypos+((bg_height-Constants.ARIAL_B.getStringHeight(String.valueOf(betAmount)))>>1);
                Constants.ARIAL_B.drawString(canvas, String.valueOf(betAmount), xpos-(bg_width >> 1)+(bg_width >> 1), imgY, 0);


            }

            {
                // Draws the toss bet box where the chips land; its centre is the chip target
                // worked out in the spawning code below.
                paint.setColor(0xFF428240);
                GraphicsUtil.fillRoundRect((float) (Constants.SCREEN_WIDTH >> 1) + AnimHandler.TOSS_BET_COLLISION_ARRAY[0],
                        (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TOSS_BET_COLLISION_ARRAY[1],
                        AnimHandler.TOSS_BET_COLLISION_ARRAY[2], AnimHandler.TOSS_BET_COLLISION_ARRAY[3],canvas, paint);

                // Centre of the text rectangle; the label is then shifted by half its width and
                // half its height.
                int xpos = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.TOSS_BET_TEXT_COLLISION_ARRAY[0]+ (AnimHandler.TOSS_BET_TEXT_COLLISION_ARRAY[2] >> 1);
                int ypos =  (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TOSS_BET_TEXT_COLLISION_ARRAY[1] + (AnimHandler.TOSS_BET_TEXT_COLLISION_ARRAY[3] >> 1);
                Constants.ARIAL_B.setColor(0x3a);

                // The height used is measured from "Bet", while the width and the drawn text use
                // "BET".
                Constants.ARIAL_B.drawString(canvas, "BET", xpos-(Constants.ARIAL_B.getStringWidth("BET")>>1), ypos-(Constants.ARIAL_B.getStringHeight("Bet")>>1), 0);


                int xpo = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.TOSS_BET_IMAGE_COLLISION_ARRAY[0]+ (AnimHandler.TOSS_BET_IMAGE_COLLISION_ARRAY[2] >> 1);
                int ypo =  (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TOSS_BET_IMAGE_COLLISION_ARRAY[1] + (AnimHandler.TOSS_BET_IMAGE_COLLISION_ARRAY[3] >> 1);
                Constants.ARIAL_B.setColor(0x3a);


                // Once spawning has ended and every chip has been removed, the label stops showing
                // the running count and shows a fixed "@100".
                if (chipsVecror.isEmpty() && searchDone)
                {
                    // Centred on the width of "100", then moved right by 15 scaled units, which
                    // leaves room for the "@".
                    Constants.ARIAL_B.drawString(canvas, "@100", (xpo-(Constants.ARIAL_B.getStringWidth("100")>>1))+Util.getScaleValue(15, Constants.xScale), ypo-(Constants.ARIAL_B.getStringHeight("100")>>1), 0);
                }
                else
                {
                  // Shows the running count, centred on the width of its digits and moved right by
                  // 14 scaled units.
                  Constants.ARIAL_B.drawString(canvas, "@"+count, (xpo-(Constants.ARIAL_B.getStringWidth(""+count)>>1))+Util.getScaleValue(14, Constants.xScale), ypo-(Constants.ARIAL_B.getStringHeight(""+count)>>1), 0);
                }

            }

            // Chip logic runs only after both animations report isanimOver, so no chips appear
            // while either one is still playing.
            if (bgAnim.isanimOver && fgAnim.isanimOver)
            {

                // Spawning phase: counter rises once per frame until it reaches maxCounter.
                if (!searchDone)
                {

                    counter++;
                    // With maxCounter 10, counter values 2, 4, 6 and 8 spawn pairs, giving 8 chips
                    // in total.
                    if (counter < maxCounter)
                    {
                        // every second frame a chip leaves each bet board towards the pot
                        if(counter%2==0) {
                            int betAmmount = 50;
                            int bg_height = Util.getScaleValue(betAmmount, Constants.yScale);
                            int xSpawn = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][0] + (AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][2] >> 1);
                            // ySpawn adds half of the scaled 50 to the board top; the board is
                            // also 50 scaled units high, so chips start at the board's vertical
                            // centre.
                            int ySpawn = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][1] + (AnimHandler.VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6][3]) + (bg_height >> 1);
                            int xSpawn1 = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][0] + (AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][2] >> 1);
                            int ySpawn1 = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][1] + (AnimHandler.VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6][3]) + (bg_height >> 1);

                            int midX = (Constants.SCREEN_WIDTH >> 1) + AnimHandler.TOSS_BET_COLLISION_ARRAY[0] + (AnimHandler.TOSS_BET_COLLISION_ARRAY[2] >> 1);
                            int midY = (Constants.SCREEN_HEIGHT >> 1) + AnimHandler.TOSS_BET_COLLISION_ARRAY[1] + (AnimHandler.TOSS_BET_COLLISION_ARRAY[3] >> 1);
                            // Each chip starts at a bet board centre, plus the index-0 entries of
                            // cos_tabel and sin_tabel shifted right by 14, and moves toward the
                            // centre of the toss bet box.
                            ChipsMove playerBetCoin = new ChipsMove(xSpawn + (Util.cos_tabel[0] >> 14), ySpawn + (Util.sin_tabel[0] >> 14), midX, midY);
                            chipsVecror.add(playerBetCoin);

                            ChipsMove oponentBetCoin = new ChipsMove(xSpawn1 + (Util.cos_tabel[0] >> 14), ySpawn1 + (Util.sin_tabel[0] >> 14), midX, midY);
                            chipsVecror.add(oponentBetCoin);

                        }


                    } else {
                        // counter returns to 0 and searchDone switches the next frames to the
                        // landing phase; chips already spawned keep moving.
                        counter = 0;

                        searchDone = true;

                    }

                    {


                        // All chips are painted every frame of the spawning phase, including the
                        // frame on which spawning ends.
                        for (int i = 0; i < chipsVecror.size(); i++)
                        {
                            ((ChipsMove) chipsVecror.elementAt(i)).paint(canvas, paint);
                        }
                    }

                }
                else
                {
                    // Landing phase: the pot count grows until every chip is over, then the chips
                    // are removed.
                    if(searchDone)
                    {
                        if (!chipsVecror.isEmpty())
                        {
                            if (!chipsVecror.isEmpty())
                            {

                                // The scan stops at the first unfinished chip, so count grows by
                                // exactly 10 per frame while any chip is still moving; if the
                                // chips take 10 frames, count reaches 100.
                                boolean allOver = true;
                                for (int i = 0; i < chipsVecror.size(); i++)
                                {
                                    if(!((ChipsMove) chipsVecror.elementAt(i)).isOver)
                                    {
                                        allOver = false;
                                        count+=10;
                                        break;
                                    }

                                }

                                if (allOver)
                                {
                                    // The chips are removed as soon as they all land; the button
                                    // is painted here because the return skips the final button
                                    // paint.
                                    chipsVecror.removeAllElements();
                                    leftButton.paint(canvas, paint);
                                    return;
                                }

                            }

                        }
                        // On the next frame the list is empty, so isCoinAnimation becomes true and
                        // update starts counting toward the exit; it stays true until
                        // resetVerSesMode.
                        if (chipsVecror.isEmpty()) {
                            isCoinAnimation = true;
                        }
                        else
                        {


                            // Chips still in flight are painted after the scan has advanced count
                            // for this frame.
                            for (int i = 0; i < chipsVecror.size(); i++)
                            {
                                ((ChipsMove) chipsVecror.elementAt(i)).paint(canvas, paint);
                            }
                        }

                    }
                }
            }



        }
        // Painted last in both layouts so the button is drawn above every other layer.
        leftButton.paint(canvas, paint);


    }


}
