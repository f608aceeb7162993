/*
 * Loads GTantra sprite sheets from .GT assets and checks their frame collision rectangles, frame
 * and module sizes and animation frame tables. It also covers palette recolouring, mirrored frame
 * drawing, GAnim frame timing and a TileMapInfo map drawn cell by cell from its layers. The load
 * helper sets crt_pal before Load, because the palette has to be chosen before loading. A missing
 * asset gives null data and a sheet that reports itself not loaded.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import java.io.ByteArrayInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GTantraTest {
  private final Context context = RuntimeEnvironment.getApplication();

  private GTantra load(String name, int palette) {
    GTantra sheet = new GTantra();
    // -1 keeps the stored colours, as the palette test shows with the key colour left as it is.
    sheet.crt_pal = palette;
    sheet.Load(GTantra.getFileByteDataInputStream(context, "/" + name + ".GT"), false, name);
    return sheet;
  }

  @Test
  public void sheetLoadsFramesCollisionsModulesAndAnimations() {
    GTantra icons = load("ingame_images", -1);
    assertTrue(icons.Isloaded());
    // Frame 18 has 7 collision rects; the one fetched below is number 3.
    assertEquals(7, icons._iFrameCollCnt[18]);
    int[] rect = new int[4];
    icons.getCollisionRect(18, 3, rect);
    assertArrayEquals(new int[] {180, 0, 60, 50}, rect);
    assertEquals(200, icons.getFrameWidth(4));
    assertEquals(72, icons.getFrameHeight(150f, 27));
    assertEquals(48, icons.getModuleImage(60).getWidth());

    GTantra batsman = load("AllBatsman", -1);
    assertEquals(96, batsman._iAnimFrameCnt.length);
    assertEquals(8, batsman._iAnimFrameCnt[89]);
    // The second frame of animation 89 is frame 2 × 89 + 1 = 179.
    assertEquals(2 * 89 + 1, batsman._iAnimFrames[89][1]);
    // getSmallNumber reads that frame's stored module Y as -104.
    assertEquals(-104, GTantra.getSmallNumber(batsman._iFrameModY[batsman._iAnimFrames[89][1]]));

    // unload resets the loaded state. A missing asset gives null bytes, and Load on it leaves a
    // sheet that is not loaded.
    icons.unload();
    assertFalse(icons.Isloaded());
    assertNull(GTantra.getFileByteData(context, "/missing.GT"));
    assertFalse(load("missing", -1).Isloaded());
  }

  @Test
  public void paletteChosenBeforeLoadRecoloursOnlyTheKeyColour() {
    Bitmap plain = load("AllBowler", -1).getModuleImage(0);
    Bitmap team2 = load("AllBowler", 2).getModuleImage(0);
    Bitmap team3 = load("AllBowler", 3).getModuleImage(0);
    // Without a palette the key colour 0xFFFF00FF stays at (5, 5).
    assertEquals(0xFFFF00FF, plain.getPixel(5, 5));
    // Palettes 2 and 3 replace the key colour, each with a different colour.
    assertNotEquals(team2.getPixel(5, 5), team3.getPixel(5, 5));
    assertNotEquals(0xFFFF00FF, team2.getPixel(5, 5));
    // The pixel at (5, 95) is the same with and without a palette, so only the key colour changes.
    assertEquals(plain.getPixel(5, 95), team2.getPixel(5, 95));
  }

  @Test
  public void gAnimStepsByFrameTimerAndMirrorsWithTheFlag() {
    GTantra icons = load("ingame_images", -1);
    Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // frame 0 (a 48x48 module at offset 0) drawn at 100,100: mirrored it lies left of x
    icons.DrawFrame(0, 100, 100, 1, canvas, new Paint());
    assertEquals(icons.getModuleImage(0).getPixel(0, 0), bitmap.getPixel(60, 120));
    // With flag 1 nothing is drawn right of x = 100, so (120, 120) stays 0 (transparent).
    assertEquals(0, bitmap.getPixel(120, 120));

    GTantra keeper = load("wicketkeeper", -1);
    GAnim anim = new GAnim(keeper, 5);
    // The frame id is read before each render, so the array starts with the first frame.
    anim.setFPSDelay(-1); // one timer tick per render
    int[] frames = new int[5];
    for (int i = 0; i < 5; i++) {
      frames[i] = anim.getCurrentFrameId();
      anim.render(150, 200, 0, canvas, new Paint(), false);
    }
    // frameTimer 2: each frame shows for two ticks
    assertArrayEquals(new int[] {10, 10, 11, 11, 10}, frames);
  }

  @Test
  public void tileMapLoadsAndDrawsItsCellsSkippingEmptyOnes() throws Exception {
    TileMapInfo map = new TileMapInfo();
    map.loadTitleMap(new ByteArrayInputStream(GTantra.getFileByteData(context, "map.tl")));
    GTantra tiles = new GTantra();
    tiles.Load(GTantra.getFileByteDataInputStream(context, "map.GT"), false, "map");
    map.setMapTantra(tiles);
    // The map is 41 columns by 29 rows of 128-pixel tiles.
    assertEquals(41 * 128, map.getMapWidth());
    assertEquals(29 * 128, map.getMapHeight());
    assertEquals(2, map.layers.size());

    // the middle column: the pitch over the grass, and a grass cell left empty in the top layer
    Bitmap bitmap = Bitmap.createBitmap(128, 2 * 128, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // Cell index = row × totalColums + column: the pitch is row 14 and the grass row 2, both in
    // column 20.
    int pitch = 14 * map.totalColums + 20;
    int grass = 2 * map.totalColums + 20;
    int[] cells = {pitch, grass};
    // For each cell the layers are drawn in order, bottom layer first, into a one-tile-wide column
    // at y = c × tileHeight; -1 marks an empty cell and is skipped.
    for (int c = 0; c < cells.length; c++) {
      for (int l = 0; l < map.layers.size(); l++) {
        Layer layer = (Layer) map.layers.elementAt(l);
        if (layer.cells[cells[c]] != -1) {
          map.mapTantra.DrawModule(canvas, layer.cells[cells[c]], 0, c * map.tileHeight, layer.flags[cells[c]]);
        }
      }
    }
    Layer top = (Layer) map.layers.elementAt(1);
    assertEquals(-1, top.cells[grass]);
    // The centre of the pitch cell shows module 2.
    assertEquals(tiles.getModuleImage(2).getPixel(0, 0), bitmap.getPixel(64, 64));
    int grassModule = ((Layer) map.layers.elementAt(0)).cells[grass];
    // The top layer is empty at the grass cell, so the bottom layer's grass module shows at its
    // centre.
    assertEquals(tiles.getModuleImage(grassModule).getPixel(0, 0), bitmap.getPixel(64, 192));
  }
}
