/*
 * Holds one blast's animation, its draw position, a group id that picks the render group in
 * ConflityBlast.paint (0 score effect, otherwise stars), its start delay and the paint-call
 * counter compared against that delay.
 */
package com.garlevel.worldofcricket.conflity;

import com.garlevel.animlib.ENAnimation;

public final class ConflityBlastObject {

    public final ENAnimation anim;
    public final int _animGroupId;
    public final int x, y;
    public final int fpsStart;
    public int fpsCnt;

    public ConflityBlastObject(ENAnimation anim, int animGroupId, int x, int y, int fpsStart) {

        this.anim = anim;
        this._animGroupId = animGroupId;
        this.x = x;
        this.y = y;
        this.fpsStart = fpsStart;
        fpsCnt = 0;

    }


}
