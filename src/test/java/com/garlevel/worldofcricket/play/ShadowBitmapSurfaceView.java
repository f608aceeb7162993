package com.garlevel.worldofcricket.play;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** Robolectric's SurfaceView never creates a surface; this one hands out a {@link BitmapSurfaceHolder}. */
@Implements(SurfaceView.class)
public class ShadowBitmapSurfaceView extends ShadowSurfaceView {
  private final BitmapSurfaceHolder holder = new BitmapSurfaceHolder();

  @Override
  @Implementation
  protected SurfaceHolder getHolder() {
    return holder;
  }

  public BitmapSurfaceHolder bitmapHolder() {
    return holder;
  }
}
