/*
 * Touch listener for a native video view that reports every touch event to its NativeVideoTrack
 * and returns false, so the view keeps handling the event.
 */
package com.comscore.android.webview;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener
    implements android.view.View.OnTouchListener
{
    final NativeVideoTrack owner;

    public VideoTouchListener(NativeVideoTrack nativevideotrack)
    {
        owner = nativevideotrack;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        NativeVideoTrack.onUserTouch(owner);
        return false;
    }
}
