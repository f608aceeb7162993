/*
 * Runs a countdown timer for multiplayer play and draws it. reset arms the timer with a duration,
 * a position, a layout type and a callback id. paint is called once per frame: it advances the
 * clock by the real elapsed milliseconds and then renders it. The timer first zooms from scale 1
 * up to 1.5 and back down, then spins while it counts down, and in its last seconds it can tick
 * and pulse to 1.3. At zero, callId selects one game action to fire, and the timer then stays
 * paused until the next reset, unless callId is -1.
 */
package com.garlevel.multiplyer

import android.graphics.Canvas
import android.graphics.Paint

import com.garlevel.adssdk.AppOnAds2
import com.garlevel.gtantra.GraphicsUtil
import com.garlevel.worldofcricket.Constants
import com.garlevel.worldofcricket.WorldOfCricketCanvas
import com.garlevel.worldofcricket.WorldOfCricketEngine
import com.garlevel.worldofcricket.accessories.Util
import com.garlevel.worldofcricket.sounds.SoundManager
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.Timer
import java.util.TimerTask

class TimerBox {
    var text: String? = null
    var type = 0
    var x = 0
    var y = 0
    var angle = 0.0
    /**
     * Wall-clock milliseconds of the previous frame; paint subtracts it to get dt, so reset or
     * setTimeUpdator must set it before the first paint, or the first step will be huge.
     */
    @JvmField var timeUpdator: Long = 0
    /**
     * Remaining countdown in milliseconds; it is shown as whole seconds by truncation, so 2999
     * displays as 2.
     */
    var time = 0.0
    var isZoomEffectOver = false
    var currentScale = 1.0
    var isHalfFinshed = false
    var isPaused = false
    /**
     * Selects the action paint triggers at zero; -1 triggers nothing, and reset also treats -1 and
     * 10 as silent timers.
     */
    var callId = 0
    var isSoundStarted = false
    var isPlaySound = false
    var playLastEffect = false

    companion object {
        /**
         * Set by checkResendStrike, and cleared in paint when a callId 10 timer expires after the
         * shot was already fired.
         */
        @JvmField
        var wasItOnResend = false
    }
    /**
     * Moves currentScale linearly up to maxScale and then back to 1; each leg takes 350 ms
     * whatever maxScale is, because the step is (maxScale-1)*dt/350, so maxScale 1.5 with dt 35
     * adds 0.05. Landing on 1 sets isZoomEffectOver, which ends the intro; when called again
     * afterwards it keeps cycling, which gives the repeated end pulse.
     */
    fun calculateScale(dt: Double , maxScale : Double){
        if (isHalfFinshed) {
            currentScale -= (maxScale - 1) *dt / 350
            if (currentScale < 1) {
                currentScale = 1.0
                isHalfFinshed = false
                isZoomEffectOver = true
            }
        } else {
            currentScale += (maxScale - 1) *dt / 350
            if (currentScale > maxScale) {
                currentScale = maxScale
                isHalfFinshed = true
            }
        }
    }
    /**
     * Unless the engine is in state 51, a non-batting side sends a packet of the byte 34 and
     * syncDelivery, then clears strikeApplied for that delivery. After that, while the shot is
     * unfired, multiplayer is on, isGameRunningFine is set and considerGameIsRunningFine fails,
     * the method reschedules itself every 2 s.
     */
    fun checkResendStrike(){
        wasItOnResend = true
        if (WorldOfCricketEngine.worldOfCricketEngineState != 51) {
            val instance = MultiplayerHandler.getInstance()
            if (!MultiplayerHandler.isBatting()) {
                // A fresh stream for each send keeps earlier messages out of this packet.
                instance.bos = ByteArrayOutputStream()
                instance.dos = DataOutputStream(instance.bos)
                instance.writeByte(34.toByte())
                instance.writeInteger(AppOnAds2.syncDelivery)
                instance.sendDataGamePlay(instance.dos)
                AppOnAds2.getInstance()
                    .getData(AppOnAds2.syncDelivery).strikeApplied = false
            }
        }
        if (!MultiplayerHandler.getInstance().shotFireTrigger) {
            if (MultiplayerHandler.multiplayer_mode) {
                if (MultiplayerHandler.isGameRunningFine) {
                    if (!MultiplayerHandler.considerGameIsRunningFine()) {
                        // retry the strike resend after two seconds
                        val timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                // Cancelling ends this one-shot Timer's thread; the recursive call
                                // creates its own Timer if it needs one.
                                timer.cancel()
                                checkResendStrike()
                            }
                        }, 2000)
                    }
                }
            }
        }
    }
    /**
     * Milliseconds since the last tick sound; a tick plays each time this passes 800.
     */
    var soundCounter: Long = 0
    fun paint(g: Canvas?, paint: Paint) {

        // Single-player games neither advance nor draw the timer.
        if (!MultiplayerHandler.multiplayer_mode) return

        // timeUpdator is refreshed before the state-51 return, so frames skipped in that state do
        // not add up into one large step later.
        val dt = (System.currentTimeMillis() - timeUpdator).toDouble()
        timeUpdator = System.currentTimeMillis()

        if (WorldOfCricketEngine.worldOfCricketEngineState==51)
        {
            return

        }

        if (isZoomEffectOver) {
            if (!isPaused) {
                // One full turn per second of running time: 360 degrees per 1000 ms.
                angle += dt  * 360 / 1000
                time -= dt
                if (time < 0) {
                    time = 0.0
                    // Pausing stops both the countdown and the spin, so the action below runs once
                    // per reset; with callId -1 the timer never pauses and the dial keeps spinning
                    // at 0.
                    if (callId != -1) {
                        isPaused = true
                        if (MultiplayerHandler.multiplayer_mode) {
                            if (callId == 0) {
                                WorldOfCricketEngine.getInstance().selectTipStateAtBowling()
                            } else if (callId == 1) {
                                WorldOfCricketEngine.getInstance().selectSwingAtBowling()
                            } else if (callId == 2) {
                                WorldOfCricketEngine.getInstance().changeStateToBall_Throw()
                            } else if (callId == 3) {
                                BowlerSelection.getInstance()
                                BowlerSelection
                                    .setPlayerIndex(BowlerSelection.getInstance().selectedPlayerIndex)
                            } else if (callId == 4) {
                                PlayerSelection.getInstance()
                                    .setPlayerIndex(PlayerSelection.getInstance().selectedPlayerIndex)
                            } else if (callId == 5) {
                                NextBowlerMenu.getInstance().OnBackPressed()
                            } else if (callId == 10) {
                                // If the shot has not been fired yet, the strike is resent;
                                // otherwise no resend is needed, so the flag is cleared.
                                if (!MultiplayerHandler.getInstance().shotFireTrigger) {
                                    checkResendStrike()
                                } else {
                                    wasItOnResend = false
                                }
                            } else if (callId == 11) {
                                WorldOfCricketCanvas.IsReloadingGameplay = true
                                WorldOfCricketCanvas.setWorldOfCricketCanvasState(
                                    4
                                )
                            } else if (callId == 12) {

                                // The engine state to switch to depends on whether the current
                                // innings is batting.
                                if (WorldOfCricketEngine.getInstance().currentInning.isBatting) {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(30)
                                } else {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(39)
                                }
                            }
                        }
                    }
                }
                // Ticking starts once the remaining time truncates to 3 s or less (3999 ms gives
                // 3). The first such frame zeroes soundCounter, so the first tick comes about 800
                // ms later.
                if ((time / 1000).toInt() <= 3 && isPlaySound) {
                    if (!isSoundStarted) soundCounter = 0
                    soundCounter += dt.toLong()
                    playLastEffect = true
                    isSoundStarted = true
                    if (soundCounter > 800) {
                        SoundManager.getInstance().playSound(52)
                        soundCounter = 0
                    }
                }
                // Once set, playLastEffect stays true until reset, so the 1.3 pulse runs through
                // the final seconds.
                if(playLastEffect) {
                    calculateScale(dt, 1.3)
                }
            }
        } else {
            // The countdown does not start until this intro zoom to 1.5 finishes, roughly 700 ms
            // later.
            calculateScale(dt, 1.5)
        }
        // Type 1 draws only the dial with the number at (x,y); other types add a translucent strip
        // with text to the right of the dial.
        if (type == 1) {
            // save and restore confine the scale and rotation to the bitmap, so the digits are
            // drawn upright and unscaled.
            g!!.save()
            if (!isZoomEffectOver) {
                g.scale(
                    currentScale.toFloat(),
                    currentScale.toFloat(),
                    x.toFloat(),
                    y.toFloat()
                )
            } else {
                if(playLastEffect) {
                    g.scale(currentScale.toFloat(), currentScale.toFloat(), x.toFloat(), y.toFloat())
                }
                g.rotate(
                    angle.toFloat(),
                    x.toFloat(),
                    y.toFloat()
                )
            }
            GraphicsUtil.drawBitmap(
                x,
                y,
                80,
                Constants.TIMER_PIC.image,
                g,
                paint
            )
            g.restore()
            // The font colour lives on a shared Constants object, so it is saved here and restored
            // after drawing.
            val color = Constants.ARIAL_B.color
            Constants.ARIAL_B.setColor(9)
            Constants.ARIAL_B.drawString(
                g,
                (time / 1000).toInt().toString(),
                x,
                y,
                272
            )
            Constants.ARIAL_B.setColor(color)
        } else {
            val color = Constants.ARIAL_B.color
            Constants.ARIAL_B.setColor(2)
            val extraspace = Util.getScaleValue(5, Constants.yScale)
            val vermargin = Util.getScaleValue(4, Constants.yScale)
            // Example: text 100, icon 40, gap 5 gives totalwidth 155 and xx = x-77+20 = x-57, so
            // the group is centred on x. After the next subtraction the strip is 135 wide and runs
            // from the icon centre x-57 to x+78.
            var totalwidth =
                extraspace * 3 + Constants.ARIAL_B.getStringWidth(text) + Constants.TIMER_PIC.width
            val xx: Int = x - totalwidth / 2 + Constants.TIMER_PIC.width / 2
            val width: Int = Constants.TIMER_PIC.width
            totalwidth -=  width/2
            val backgroundHeight: Int = Constants.ARIAL_B.getFontHeight() + vermargin * 2
            // Translucent black, alpha 0x90, behind the dial and text.
            paint.setColor(0x90000000.toInt())
            GraphicsUtil.fillRect(
                xx.toFloat(),
                (y - backgroundHeight / 2).toFloat(),
                totalwidth.toFloat(),
                backgroundHeight.toFloat(),
                g,
                paint
            )
            g!!.save()
            if (!isZoomEffectOver) {
                g.scale(
                    currentScale.toFloat(),
                    currentScale.toFloat(),
                    xx.toFloat(),
                    y.toFloat()
                )
            } else {
                if(playLastEffect) {
                    g.scale(currentScale.toFloat(), currentScale.toFloat(), xx.toFloat(), y.toFloat())
                }
                g.rotate(angle.toFloat(), xx.toFloat(), y.toFloat())
            }
            GraphicsUtil.drawBitmap(
                xx,
                y,
                80,
                Constants.TIMER_PIC.image,
                g,
                paint
            )
            g.restore()
            Constants.ARIAL_B.setColor(9)
            Constants.ARIAL_B.drawString(
                g,
                (time / 1000).toInt().toString(),
                xx,
                y,
                272
            )
            Constants.ARIAL_B.setColor(2)
            // The text starts one gap past the icon's right edge.
            Constants.ARIAL_B
                .drawString(
                    g,
                    text,
                    xx + Constants.TIMER_PIC.width / 2 + extraspace,
                    y,
                    257
                )
            Constants.ARIAL_B.setColor(color)
        }
    }

    /**
     * Rearms the timer for a new countdown of the given seconds and clears all zoom, spin, pause
     * and sound state from the previous run.
     */
    fun reset(
        text: String?,
        x: Int,
        y: Int,
        type: Int,
        callId: Int,
        seconds: Int
    ) {
        isSoundStarted = false
        // 3-second timers and callIds -1 and 10 count down without ticking.
        if(seconds == 3 || callId == -1 || callId == 10){
            isPlaySound = false;
        }else{
            isPlaySound = true
        }
        this.x = x
        this.y = y
        this.type = type
        // Starting the frame clock now keeps the first dt small.
        timeUpdator = System.currentTimeMillis()
        time = (seconds * 1000).toDouble()
        angle = 0.0
        isZoomEffectOver = false
        currentScale = 1.0
        isHalfFinshed = false
        this.text = text
        isPaused = false
        this.callId = callId
        playLastEffect = false

    }

    /**
     * Lets a caller rebase the frame clock, so time that passed before this call is not counted as
     * dt.
     */
    fun setTimeUpdator(timeUpdator: Long) {
        this.timeUpdator = timeUpdator
    }
}
