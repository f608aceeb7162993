/*
 * Represents one chat message or emoji shown briefly for either the local player or the opponent.
 * The constructor maps ids 1 to 8 to emoji animations and starts a zoom effect; any other id has
 * no animation and is drawn as text in a white rounded bubble. paintMessage draws user messages on
 * the left and opponent messages on the right, scaled by the zoom effect. Its first call restarts
 * the display timer, which updateMessage then checks against MESSAGE_SHOW_TIME. Each emoji's sound
 * plays at most once.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.ZoomEffect;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.sounds.SoundManager;

public final class IngameMessege {

    public String msg = "";
    public boolean isUserMsg = false;
    public ENAnimation angryAnim1 = null;
    public boolean playSound = true;


    /**
     * Ids 1 to 8 select an emoji animation and a sound; every other id, 1002 included, is a text
     * message.
     */
    public final int messageId;

    public static final long MESSAGE_SHOW_TIME = 3000L;
    public long messageWaitTime;
    public boolean isMessageTimeOver = false;
    private boolean isShown = false;

    public final ZoomEffect effect;

    public IngameMessege(int messageId, String message, boolean isUserMsg) {
        this.messageWaitTime = System.currentTimeMillis();
        this.messageId = messageId;
        this.isUserMsg = isUserMsg;

        // Each id n from 1 to 8 maps to group animation n + 3, e.g. id 3 gives animation 6, and
        // resets it so it plays from its first frame.
        if (messageId == 1) {
            angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(4);
            angryAnim1.reset();
        } else if (messageId == 2) {
            angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(5);
            angryAnim1.reset();
        } else if (messageId == 3) {
            angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(6);
            angryAnim1.reset();
        } else if (messageId == 4) {
            angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(7);
            angryAnim1.reset();
        } else if (messageId == 5) {
            angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(8);
            angryAnim1.reset();
        } else if (messageId == 6) {
            angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(9);
            angryAnim1.reset();
        } else if (messageId == 7) {
            angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(10);
            angryAnim1.reset();
        }else if (messageId == 8) {
            angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(11);
            angryAnim1.reset();
        } else if (messageId == 1002) {
            angryAnim1 = null;
        } else {
            angryAnim1 = null;
        }
        msg = message;
       effect = new ZoomEffect();
        effect.max = 1.4F;
        effect.zoomEffectTime = 800;
        // Start the zoom effect right away
        effect.timeUpdator = System.currentTimeMillis();
       effect.currentScale = 1.0;
        effect.isHalfFinshed = false;
        effect.isPaused = false;
    }

    /** A message stays on screen for MESSAGE_SHOW_TIME ms. */
    public final void updateMessage() {
        // The timer is reset on first paint, so a message first painted at 10000 ms expires at the
        // first update after 13000 ms; an update that runs before any paint measures from
        // construction instead.
        if (System.currentTimeMillis() - messageWaitTime > MESSAGE_SHOW_TIME) {
            isMessageTimeOver = true;
        }
    }

    public final boolean isMessageTimeOver() {
        return isMessageTimeOver;
    }

    public final void paintMessage(Canvas c, Paint p) {
        if (!isShown) {
            // The show time counts from the first paint, not from when the message was queued.
            isShown = true;
            messageWaitTime = System.currentTimeMillis();
        }
        // User messages anchor on the left at a scaled x of 15, opponent messages at the right
        // screen edge, and both sit just below the profile image height.
        if (isUserMsg) {
            if (angryAnim1 != null) {
                // The save and restore are both guarded by isPaused, and effect.update runs only
                // after the restore, so the pair stays balanced within one paint.
                if(!effect.isPaused){
                    c.save();
                double currentScale = effect.currentScale;
                c.scale((float)currentScale, (float)currentScale, (Util.getScaleValue(15, Constants.xScale)+(Util.getScaleValue(140, Constants.xScale)>>1)), Constants.PROFILE_DEFAULT_IMG.getHeight() + Util.getScaleValue(10, Constants.yScale));
                }
                // Called on every frame but sounds only once, because playSound clears its own
                // flag.
                playSound();
                angryAnim1.render(c, Util.getScaleValue(15, Constants.xScale), Constants.PROFILE_DEFAULT_IMG.getHeight() + Util.getScaleValue(10, Constants.yScale), AnimHandler.EMOJII_NIM_GROUP, p, true);
              if(!effect.isPaused){
                c.restore();
                effect.update();
              }
            }
            else {
                if(!effect.isPaused){
                    c.save();
                    double currentScale = effect.currentScale;
                c.scale((float)currentScale,(float) currentScale, Util.getScaleValue(15, Constants.xScale) + (Util.getScaleValue(160, Constants.xScale)>>1), GameConstants.CHAT_HUD_Y + (Util.getScaleValue(50, Constants.yScale)>>1));
                }
                p.setColor(0xffffffff);
                // The bubble is 160 scaled px wide but the text page is given 170, so text may
                // extend past the bubble's right edge.
                GraphicsUtil.fillRoundRect(Util.getScaleValue(15, Constants.xScale), GameConstants.CHAT_HUD_Y, Util.getScaleValue(160, Constants.xScale), Util.getScaleValue(50, Constants.yScale), c, p);                
                Constants.ARIAL_B.setColor(82);
                Constants.ARIAL_B.drawPage(c, msg, Util.getScaleValue(15, Constants.xScale), GameConstants.CHAT_HUD_Y, Util.getScaleValue(170, Constants.xScale), Util.getScaleValue(50, Constants.yScale), 272);
              if(!effect.isPaused){
                c.restore();
                effect.update();
              }
            }
        } else {
            if (angryAnim1 != null) {
                if(!effect.isPaused){
                    c.save();
              double currentScale = effect.currentScale;
                // The zoom pivot is the centre of the 140-wide emoji area measured from the right
                // edge.
                c.scale((float)currentScale, (float)currentScale, (Constants.SCREEN_WIDTH - (Util.getScaleValue(140, Constants.xScale)>>1)), Constants.PROFILE_DEFAULT_IMG.getHeight() + Util.getScaleValue(10, Constants.yScale));
                }
                  playSound();
                angryAnim1.render(c, (Constants.SCREEN_WIDTH - Util.getScaleValue(140, Constants.xScale)), Constants.PROFILE_DEFAULT_IMG.getHeight() + Util.getScaleValue(10, Constants.yScale), AnimHandler.EMOJII_NIM_GROUP, p, true);
              if(!effect.isPaused){
                c.restore();
                effect.update();
              }
            }
                else {
                if(!effect.isPaused){
                    c.save();
                double currentScale = effect.currentScale;
                c.scale((float)currentScale, (float)currentScale, (Constants.SCREEN_WIDTH - (Util.getScaleValue(170, Constants.xScale)>>1)), Constants.PROFILE_DEFAULT_IMG.getHeight()+ (Util.getScaleValue(50, Constants.yScale)>>1));
                }
                p.setColor(0xffffffff);
                // The bubble spans from SCREEN_WIDTH - 170 to SCREEN_WIDTH - 10 in scaled px, e.g.
                // 1110 to 1270 on a 1280-wide screen at scale 1.
                GraphicsUtil.fillRoundRect(Constants.SCREEN_WIDTH - Util.getScaleValue(170, Constants.xScale), Constants.PROFILE_DEFAULT_IMG.getHeight(), Util.getScaleValue(160, Constants.xScale), Util.getScaleValue(50, Constants.yScale), c, p);
                Constants.ARIAL_B.setColor(82);
                Constants.ARIAL_B.drawPage(c, msg, (Constants.SCREEN_WIDTH - (Util.getScaleValue(170, Constants.xScale))), Constants.PROFILE_DEFAULT_IMG.getHeight(), Util.getScaleValue(170, Constants.xScale), Util.getScaleValue(50, Constants.yScale), 272);
              if(!effect.isPaused){
                c.restore();
                effect.update();
              }
            }
        }
    }

    /**
     * Plays the sound matching ids 1 to 8 on the first call only; other ids just clear the flag.
     */
    public final void playSound(){
        if(playSound){
        playSound = false;
        if(messageId == 1){
           SoundManager.getInstance().playSound(62);
        }else  if(messageId == 2){
              SoundManager.getInstance().playSound(60);
        }else  if(messageId == 3){
               SoundManager.getInstance().playSound(58);
        }else  if(messageId == 4){
              SoundManager.getInstance().playSound(56);
        }else  if(messageId == 5){
              SoundManager.getInstance().playSound(59);
        }else  if(messageId == 6){
              SoundManager.getInstance().playSound(57);
        }else  if(messageId == 7){
               SoundManager.getInstance().playSound(63);
        }else  if(messageId == 8){
              SoundManager.getInstance().playSound(61);
        }
     }
    }
}
