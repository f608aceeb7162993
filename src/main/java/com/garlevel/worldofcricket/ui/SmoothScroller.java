/*
 * Keeps a horizontal scroll offset between 0 and totalWidth − screenWidth, driven by touch.
 * Pointer drags move it directly. A release turns the swipe speed into a velocity, and each update
 * call moves the offset by that velocity and reduces it by friction. Velocities are fixed-point,
 * scaled by 128 (shift of 7). pointerPressed must come before dragged and released, because it
 * records the start point and time they use. getDiff reports the last applied step.
 */
package com.garlevel.worldofcricket.ui;

public class SmoothScroller {

    /**
     * Subtracted from the velocity's magnitude on every update.
     */
    private int                 FRICTION                = 20;

    /**
     * A released velocity smaller than this in magnitude is dropped to 0, so no fling starts.
     */
    private int                 MINIMUM_VELOCITY        = 60;

    private final static int MAX_SCROOLED_STEPS=10;
    
    /**
     * Multiplied with the velocity before the 7-bit shift, so velocity 256 moves 256·15 >> 7 = 30
     * pixels per update.
     */
    private final static int FPS_CONSIDERED=15;
    int                      scrolledX               = 0;

    int                          diffrenceX              = 0;
    long                         velocityX               = 0;
    long                         lastTouchPressedX       = 0;
    long                         lastTouchTime;
    boolean                      doNotHandleRelease      = false;
    private boolean                     isSlide                 = false;
    private boolean                     isDragged               = false;
    int                          oldX;
    int                          screenWidth;
    int                          totalWidth;
    private int                         diff                    = 0;

    
    public SmoothScroller(int screenWidth, int totalWidth) {
        super();
        this.screenWidth = screenWidth;
        this.totalWidth = totalWidth;
    }

    

    /**
     * Total widths and lastTouchTime are kept.
     */
    public void reset() {
        this.scrolledX = 0;
        this.diffrenceX = 0;
        this.oldX = 0;
        this.velocityX = 0;
        this.lastTouchPressedX = 0;
        this.doNotHandleRelease = false;
        this.isSlide = false;
        this.diff = 0;
    }

    public int getScrolledX() {
        return scrolledX;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScrolledX(int scrolledX) {
        this.scrolledX = scrolledX;
    }

    private void setDiff(int diff) {
        this.diff = diff;
    }

    /**
     * Does nothing unless a fling is running, so it can be called every frame.
     */
    public void update() {

        if (velocityX != 0) {
            int shifty = (int) (velocityX * FPS_CONSIDERED) >> 7;
            
            setScrolledX(scrolledX + shifty);
            setDiff((int) (velocityX * FPS_CONSIDERED) >> 7);
            
            // Hitting either end clamps the offset, reports a zero step and ends the fling at
            // once.
            if (scrolledX < 0) {
                setScrolledX(0);
                setDiff(0);
                velocityX = 0;
                isSlide = false;
                return;
            } else if (scrolledX > totalWidth - getScreenWidth()) {
                setScrolledX(totalWidth-getScreenWidth());
                setDiff(0);                
                velocityX = 0;
                isSlide = false;
                return;
            } 

            // Example: velocity 256 becomes 236 with a friction of 20. Velocity 15 would become
            // −5, and the check below stops it at 0 rather than reversing.
            long velocityXNew;

            long friction = FRICTION;

            if (velocityX > 0) {
                velocityXNew = velocityX - friction;
            } else {
                velocityXNew = velocityX + friction;
            }

            // stop once friction would flip the direction of the slide
            if (velocityX > 0) {
                if (velocityXNew < 0) {
                    velocityX = 0;
                    isSlide = false;
                } else {
                    velocityX = velocityXNew;
                    isSlide = true;
                }
            }
            if (this.velocityX < 0) {
                if (velocityXNew > 0) {
                    this.velocityX = 0;
                    isSlide = false;
                } else {
                    velocityX = velocityXNew;
                    isSlide = true;
                }
            }
        }

    }

    /**
     * A positive diff scrolls right, a negative one left. An overshoot is clamped to the end and
     * reports a zero step.
     */
    private void moveScrollBarHorizontal(int diff) {
        if (diff > 0) {
            if (scrolledX + getScreenWidth() < totalWidth) {
                setDraggedHappened(true);
                setScrolledX(scrolledX + diff);
                setDiff(diff);
            }
            if (scrolledX + getScreenWidth() > totalWidth) {
                setDraggedHappened(true);
                setScrolledX(totalWidth-getScreenWidth());
                setDiff(0);                
            }
        } else if (diff < 0) {
            if (scrolledX > 0) {
                setDraggedHappened(true);
                setScrolledX(scrolledX - Math.abs(diff));
                setDiff(-Math.abs(diff));
            }
            if (scrolledX < 0) {
                setDraggedHappened(true);
                setScrolledX(0);                
                setDiff(0);
            }
        }
    }

    public int getDiff() {
        return diff;
    }

    public boolean isSlide() {
        return isSlide;
    }

    private void setDraggedHappened(boolean isDragged) {
        this.isDragged = isDragged;
    }

    /**
     * A finger moving left gives a positive difference, so content follows the finger.
     */
    public void pointerDragged(int pointerX, int pointerY) {
        diffrenceX = oldX - pointerX;
        moveScrollBarHorizontal(diffrenceX);
        oldX = pointerX;
    }

    public void pointerPressed(int pointerX, int pointerY) {
        oldX = pointerX;
        

        // A press during a fling in either direction stops it and also skips the fling on release.
        if (velocityX != 0) {
            velocityX = 0;
            lastTouchTime = System.currentTimeMillis();
            lastTouchPressedX = pointerX;
            doNotHandleRelease = true;
        } else {
            velocityX = 0;
            lastTouchTime = System.currentTimeMillis();
            lastTouchPressedX = pointerX;
            doNotHandleRelease = false;
        }
    }

    /**
     * The press time is kept only from pointerPressed; the time > 0 check avoids dividing by zero.
     */
    public void pointerReleased(int pointerX, int pointerY) {
        if (doNotHandleRelease) {
            return;
        }
        long time = System.currentTimeMillis() - lastTouchTime;
        if (time > 0) {
            // Press at 300, release at 200 after 100 ms: (100 << 7)·2 / 100 = 256, a rightward
            // fling.
            long velocityXTemp = ((lastTouchPressedX - pointerX) << 7) * 2 / time;
            velocityX = velocityXTemp;
            // For a 1500-pixel screen the cap is (15000 << 7)/1500 + 200 = 1480, with the sign of
            // the swipe.
            int maxVelocity=((screenWidth*10)<< 7) / 1500 + ((FRICTION *10) );
            if (velocityXTemp < 0) {
                maxVelocity = -maxVelocity ;
            }
            if (Math.abs(velocityXTemp) > Math.abs(maxVelocity)) {
                velocityXTemp = maxVelocity;
            }
            velocityX = velocityXTemp;
            if (Math.abs(velocityX) < MINIMUM_VELOCITY) {
                velocityX = 0;
            }
        }
        lastTouchPressedX = pointerX;
    }

}
