/*
 * Builds one leaderboard row showing a rank, a profile picture, a name and a score, with every
 * position taken from collision rectangles of animation 8 in the score effect group. The
 * constructor fills the rectangles, which hold x, y, width and height, and scales the picture to
 * the image rectangle. initWidth needs a parent, because it reads the parent's width to stretch
 * the background and set the xAdd shift used by every drawn element. paint colors the background
 * by whether the row is the user's own, then draws the texts and the picture on top.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.anims.AnimHandler;

public final class FriendsAndGloble extends CustomControl {
    public String strName;
    public final String strTime;
    public final String strNo;
    
    public final int rectNo[] = new int[4];
    public final int rectImg[] = new int[4];
    public final int rectName[] = new int[4];
    public final int rectTime[] = new int[4];
    public final int rectHoleBox[] = new int[4];
    
    public Bitmap img;
    public int xAdd;
    public final boolean isUser;

    public FriendsAndGloble(int number, Bitmap img, String strName, int score, boolean isUser) {
        super(-1);
        this.isUser = isUser;
    
        // The rank is drawn as its decimal text.
        strNo = number + "";
        
        this.img = img;
        this.strName = strName;
        
        // The score suffix follows the multiplayer flag, so a score of 120 reads "120 Trophy" in
        // multiplayer mode and "120 Runs" otherwise.
        if (MultiplayerHandler.getInstance().multiplayer_mode) {
            strTime = score+ " Trophy";
        } else {
            strTime = score + " Runs";            
        }
        
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(8).clone().reset();
        
        // Layout rectangles of the row, taken from the board box animation
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, 2261, rectImg);
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, 2262, rectName);
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, 2264, rectTime);
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, 2260, rectHoleBox);
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, 2263, rectNo);
        
        // The passed picture is replaced by a copy sized rectImg[2] by rectImg[3].
        this.img = GraphicsUtil.getResizedBitmap(img, rectImg[2], rectImg[3]);
        
        borderThickness = 0;
        setSelectionBgColor(0xff4bd790);
        
        sizeSettingX = 1;
        // The user's own row is not selectable.
        if (isUser) {        
            selectable = false;
        }
    }

    @Override
    public void callpointerDragged() {}

    @Override
    public void callpointerPressed(int x, int y) {}

    @Override
    public void callpointerRealease(int x, int y) {}

    @Override
    public int getClassCode() {
        return 0;
    }

    // Stretches the row to the parent's width and centers its content
    public void initWidth() {
        int width = parent.getWidth();
        // The content shifts right by half the extra width: a parent 480 wide and a box 400 wide
        // give xAdd 40. A second call with the same parent width adds 0, because the box width
        // already equals the parent width.
        xAdd += (width - rectHoleBox[2])>>1;
        
        // Only the background takes the full width; its x is not shifted by xAdd.
        rectHoleBox[2] = width;      

    }
    @Override
    public void paint(Canvas canvas, Paint paint) {
        if (isUser) {
            paint.setColor(0xff0e752e);
            GraphicsUtil.fillRect(rectHoleBox[0], rectHoleBox[1], rectHoleBox[2], rectHoleBox[3], canvas, paint);

            Constants.ARIAL_N.setColor(0x26);
            // Text is vertically centered in its rectangle using ARIAL_B's string height: top +
            // (height - text height) / 2.
            Constants.ARIAL_N.drawString(canvas, strName, xAdd + rectName[0], rectName[1] + (rectName[3] - Constants.ARIAL_B.getStringHeight(strName)) / 2, 0);

            Constants.ARIAL_N.setColor(0x59);
            Constants.ARIAL_N.drawString(canvas, strTime, xAdd + rectTime[0], rectTime[1] + (rectTime[3] - Constants.ARIAL_B.getStringHeight(strTime)) / 2, 0);
        } else {
            paint.setColor(0xff233269);
            GraphicsUtil.fillRect(rectHoleBox[0], rectHoleBox[1], rectHoleBox[2], rectHoleBox[3], canvas, paint);

            Constants.ARIAL_N.setColor(0x26);
            Constants.ARIAL_N.drawString(canvas, strName, xAdd + rectName[0], rectName[1] + (rectName[3] - Constants.ARIAL_B.getStringHeight(strName)) / 2, 0);

            Constants.ARIAL_N.setColor(0x59);
            Constants.ARIAL_N.drawString(canvas, strTime, xAdd + rectTime[0], rectTime[1] + (rectTime[3] - Constants.ARIAL_B.getStringHeight(strTime)) / 2, 0);
        }

        Constants.ARIAL_B.setColor(0x57);
        // The rank is centered both ways; a box 40 wide and text 12 wide put it 14 in from the
        // left edge.
        Constants.ARIAL_B.drawString(canvas, strNo, xAdd + rectNo[0] + (rectNo[2] - Constants.ARIAL_B.getStringWidth(strNo)) / 2, rectNo[1] + (rectNo[3] - Constants.ARIAL_B.getStringHeight(strNo)) / 2, 0);

        // Alpha is reset to opaque so the bitmap is drawn at full opacity.
        paint.setAlpha(255);
        canvas.drawBitmap(img, xAdd + rectImg[0], rectImg[1], paint);
    }

    public void setProfile_url(String profile_url) {
        // Null or empty URLs start no download, and the current picture stays.
        if (profile_url == null) {
            
            return;
        }
        if (profile_url.length() <= 0) {
            return;
        }
        if (profile_url.equalsIgnoreCase("")) {
            return;
        }
        LoadImageTask downloadTask = new LoadImageTask();
        downloadTask.download = this;
        // If starting the task throws, the trace is printed and the row keeps its picture.
        try {
            downloadTask.execute(new String[] { profile_url });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getPreferredHeight() {
        // Preferred size follows the background rectangle, so after initWidth the preferred width
        // is the parent's width.
        return rectHoleBox[3];
    }

    @Override
    public int getPreferredWidth() {
        return rectHoleBox[2];
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }
}
