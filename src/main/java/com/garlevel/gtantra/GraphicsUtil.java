/*
 * Static drawing helpers for an Android Canvas: filled and outlined rectangles with chosen corners
 * rounded, bitmaps placed by anchor bits, mirrored, turned, scaled or rotated, linear gradients, a
 * dimmed overlay with a cut-out, and bitmap resizing. Callers pass the Canvas and Paint on every
 * call, and most methods leave the style, color or anti-alias flag they set on that Paint. The
 * static paint, matrix, rectF, tempRectF and path2 fields are shared by every call. Each method
 * that uses the shared matrix resets or overwrites it first, so one draw cannot leak its transform
 * into the next.
 */
package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;

/**
 * Every member is static, so the class is used through its name and never instantiated.
 */
public abstract class GraphicsUtil {


  /**
   * Shared Paint that fillReverseRectangles configures directly, whatever paint argument it
   * receives.
   */
  public static final Paint paint = new Paint();
    /**
     * Shared transform for drawScaledBitmap, both paintRoatateImage and both paintRescaleImage
     * overloads, and scaleBitmap; each either resets it or replaces it with setScale before
     * composing.
     */
    public static final Matrix matrix = new Matrix();

    /**
     * Reused bounds so oval drawing allocates nothing per call: fillArc fills rectF and drawArc
     * fills tempRectF.
     */
    public static final RectF rectF = new RectF(), tempRectF = new RectF();
    /**
     * Reused outline for fillReverseRectangles, which resets it on every call.
     */
    public static final Path path2 = new Path();

    /**
     * Fills a rectangle whose top edge is at y = 0, with the given color forced to the given
     * alpha. For example, color 0xFFFF0000 with alpha 128 gives half-transparent red.
     */
    public static void fillRect(float x, float w, float h, int alpha, int color, Canvas g, Paint paint) {
        g.save();
        // Read before setColor, because setColor replaces the paint's alpha as well as its RGB.
        int alpha0 = paint.getAlpha();
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setStyle(Paint.Style.FILL);
        g.drawRect(x, 0, x + w, 0 + h, paint);
        // Only the alpha is put back; the color and the FILL style stay on the caller's paint.
        paint.setAlpha(alpha0);
        g.restore();
    }



    /**
     * Draws the bitmap with its top-left at (x_src, y_src). Bit 8 of transform mirrors it
     * horizontally and bit 2 turns it 180 degrees, both in place. A null or recycled bitmap draws
     * nothing.
     */
    public static void drawRegion(Canvas g, Bitmap bitmap, float x_src, float y_src, int transform, Paint paint) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        g.save();
        // scale(-1, 1) followed by translate(t) maps canvas x to -(x + t), and t = -2*x_src -
        // width sends the span back onto itself. Example: x_src 10, width 50 gives t = -70, so the
        // left edge 10 lands at 60 and the right edge 60 lands at 10.
        if ((transform & 8) != 0) {
            g.scale(-1, 1);
            g.translate(-2 * x_src - (float) bitmap.getWidth(), 0);
        }
        // Rotating 180 degrees about the top-left corner flips the image up and left; the prior
        // translate by its full size moves it back. Example: at (10, 20) with size 50 by 30,
        // corner (10, 20) lands at (60, 50) and (60, 50) lands at (10, 20).
        if ((transform & 2) != 0) {
            g.translate(bitmap.getWidth(), bitmap.getHeight());
            g.rotate(180, x_src, y_src);
        }

        // Anchor 0 means top-left placement; the casts drop any fractional part of the position.
        drawBitmap((int) (x_src), (int) (y_src), 0, bitmap, g, paint);

        g.restore();

    }

    /**
     * Same mirror and 180-degree turn as the other overload, but the bitmap is drawn at imageScale
     * percent of its size. Only a recycled bitmap is skipped here, so the bitmap must be non-null.
     */
    public static void drawRegion(Canvas g, Bitmap bitmap, float x_src, float y_src, int transform, float imageScale, Paint paint) {
        if (bitmap.isRecycled()) {
            return;
        }

        g.save();
        if ((transform & 8) != 0) {
            g.scale(-1, 1);
            // Uses the drawn width, not the stored one. Example: a 200-pixel-wide bitmap at
            // imageScale 50 spans 100 pixels, so t = -2*x_src - 100.
            g.translate(-2 * x_src - bitmap.getWidth() * imageScale / 100.0f, 0);
        }
        if ((transform & 2) != 0) {
            g.translate(bitmap.getWidth() * imageScale / 100.0f, bitmap.getHeight() * imageScale / 100.0f);
            g.rotate(180, x_src, y_src);
        }

        // Goes through paintRescaleImage, which scales uniformly by imageScale / 100 and then
        // moves the top-left to (x_src, y_src).
        drawBitmap(g, bitmap, (int) (x_src), (int) (y_src), imageScale, paint);

        g.restore();
    }

    /**
     * Anchor bits: 2 = right, 0x10 = horizontal centre, 0x40 = vertical centre.
     */
    public static void drawBitmap(int x, int y, int anchor, Bitmap bitmap, Canvas g, Paint paint) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // The bits are tested separately and their shifts add up; with 2 and 0x10 both set, x
        // moves left by one and a half widths. Anchor 0 puts the top-left corner at (x, y).
        if ((anchor & 2) != 0) {
            x -= bitmap.getWidth();
        }
        if ((anchor & 0x10) != 0) {
            // The halving rounds down. Example: a width of 101 at x = 300 with 0x10 draws from x =
            // 250.
            x -= bitmap.getWidth() >> 1;
        }
        if ((anchor & 0x40) != 0) {
            y -= bitmap.getHeight() >> 1;
        }
        g.drawBitmap(bitmap, x, y, paint);
    }

    /**
     * Stretches the bitmap to exactly w by h with its left edge at x. Of the anchor bits, only
     * 0x40 (vertical centre) is honoured. Example: a 50 by 25 bitmap with w 100 and h 50 scales by
     * 2 on both axes. Anti-aliasing is left switched on in the caller's paint.
     */
    public static void drawScaledBitmap(Bitmap bitmap, int x, int y, int w, int h, int anchor, Canvas g, Paint paint) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // setScale replaces whatever the shared matrix already holds. The reset below leaves it
        // at identity for the next such call.
        matrix.setScale(w / width, h / height);
        // The translation is applied after the scale, so x and y stay in canvas units. Example: y
        // 200, h 50 and anchor 0x40 put the top at 175.
        matrix.postTranslate(x, (anchor & 0x40) != 0 ? y - (h >> 1) : y);
        paint.setAntiAlias(true);
        g.drawBitmap(bitmap, matrix, paint);
        matrix.reset();
    }

    /**
     * Centres the image on (x, y). Example: a 40 by 20 image at (100, 50) gets its top-left at
     * (80, 40). The angle is fixed at 0, so the rotation step leaves the matrix unchanged.
     */
    public static void paintRoatateImage(Canvas g, Bitmap image, long x, int y, Paint paint) {
        if (image == null || image.isRecycled()) {
            return;
        }
        float EulerAngle = 0;

        long imageX = x - (image.getWidth()) / 2;
        int imageY = y - (image.getHeight()) / 2;
        matrix.reset();
        matrix.postTranslate(imageX, imageY);
        // The pivot is the image centre, which equals (x, y) up to the rounding of the integer
        // halving.
        matrix.postRotate(EulerAngle, imageX + (image.getWidth() / 2), imageY + (image.getHeight() / 2));

        g.drawBitmap(image, matrix, paint);

    }

    /**
     * Scales both axes by imageScaleX percent, then places the top-left at (x, y). Example: 200 by
     * 100 at 150 becomes 300 by 150.
     */
    public static void paintRescaleImage(Canvas g, Bitmap image, long x, int y, float imageScaleX, Paint paint) {
        if (image == null || image.isRecycled()) {
            return;
        }

        // Needed because postScale and postTranslate compose with whatever the shared matrix
        // already holds.
        matrix.reset();

        matrix.postScale(imageScaleX / 100.0f, imageScaleX / 100.0f);

        matrix.postTranslate(x, y);

        g.drawBitmap(image, matrix, paint);

    }


    /**
     *
     * 0 : Rectangle Without Rounded Rect <br>
     * 1 : Round Rectangle<br>
     * 2 : Half Round Rectangle Bottom<br>
     * 3 : Half Round Rectangle Top<br>
     * 4 : Half Round Rectangle Right<br>
     * 5 : Half Round Rectangle Left<br>
     * 6 : LeftBottom<br>
     * 7 : LeftUp<br>
     * 8 : RightUp<br>
     *
     * @param type
     * @param w
     * @param h
     * @param g
     * @param paint
     */

    public static void fillRoundRectWithType(int type, int w, int h, Canvas g, Paint paint) {

        // The radius is one eighth of the shorter side. Example: w 200 and h 80 give a radius of
        // 10. All shapes are drawn from the canvas origin, so the caller positions them by
        // translating the canvas.
        int cornerRadius = 0;
        if (w < h) {
            //portrait mode
            cornerRadius = w >> 3;
        } else {
            //landscape mode
            cornerRadius = h >> 3;
        }
        // FILL style and anti-aliasing stay set on the caller's paint.
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        switch (type) {

            case 0:
                g.drawRect(0, 0, w, h, paint);
                break;

            case 1:
                g.drawRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, paint);
                break;

            // A square fill over the lower half covers the round lower corners, so only the top
            // corners stay round.
            case 2:

                g.drawRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, paint);
                g.drawRect(0, h >> 1, w, h, paint);
                break;

            // The square upper half leaves only the bottom corners round.
            case 3:

                g.drawRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, paint);
                g.drawRect(0, 0, w, h >> 1, paint);
                break;

            // The round shape is clipped to the left half; the square right part runs to w + 1,
            // one unit past the right edge.
            case 4:
                g.save();
                int left_w = w >> 1;
                g.clipRect(0, 0, left_w, h);
                g.drawRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, paint);
                g.restore();
                g.drawRect(left_w, 0, w + 1, h, paint);
                break;

            // The square left half leaves only the right corners round.
            case 5:

                g.drawRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, paint);
                g.drawRect(0, 0, w >> 1, h, paint);
                break;

            // The right half and, through the clip, the bottom half are squared, so only the
            // top-left corner stays round.
            case 6:

                g.drawRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, paint);
                g.drawRect(w >> 1, 0, w, h, paint);
                g.save();
                int left_h = h >> 1;
                g.clipRect(0, left_h, w, h);
                g.drawRect(0, 0, w, h, paint);
                g.restore();
                break;

            // The top half and, through the clip, the right half are squared, so only the
            // bottom-left corner stays round.
            case 7:

                g.drawRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, paint);
                left_h = h >> 1;
                g.drawRect(0, 0, w, left_h, paint);
                g.save();
                g.clipRect(w >> 1, 0, w, h);
                g.drawRect(0, 0, w, h, paint);
                g.restore();
                break;

            case 8:

                // The left half and the top half are squared, leaving only the bottom-right
                // corner round.
                g.drawRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, paint);
                g.drawRect(0, 0, w >> 1, h, paint);
                g.save();
                left_h = h >> 1;
                g.clipRect(0, 0, w, left_h);
                g.drawRect(0, 0, w, h, paint);
                g.restore();
                break;

            // Any other type draws nothing.
            default:
                break;
        }
    }

    /**
     * Outline version of fillRoundRectWithType, placed at (x, y), with the same one-eighth radius.
     * A color of -1 keeps the paint's current color, so opaque white (0xFFFFFFFF, which is -1)
     * cannot be chosen through this argument.
     */
    public static void drawRoundRectWithType(int type, int color, int x, int y, int w, int h, Canvas g, Paint paint) {

        int cornerRadius = 0;
        if (w < h) {
            //portrait mode
            cornerRadius = w >> 3;

        } else {
            //landscape mode
            cornerRadius = h >> 3;
        }
        // Paired with the restore at the end. Cases 2 to 8 restore this save midway to swap clips,
        // and each then opens exactly one new save, which that final restore closes. A new case
        // must keep that balance.
        g.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        if (color != -1) {
            paint.setColor(color);
        }

        switch (type) {
            case 0:
                g.drawRect(x, y, x + w, y + h, paint);
                break;

            case 1:

                g.drawRoundRect(new RectF(x, y, x + w, y + h), cornerRadius, cornerRadius, paint);
                break;

            // Example with h 80: the round outline shows over y to y+60, and the square outline,
            // clipped to the last 20 rows, gives square lower sides and bottom edge.
            case 2:

                g.clipRect(new RectF(x, y, x + w, y + h - (h >> 2)));
                g.drawRoundRect(new RectF(x, y, x + w, y + h), cornerRadius, cornerRadius, paint);
                g.restore();

                g.save();
                g.clipRect(new RectF(x, y + h - (h >> 2), x + w, y + h));
                g.drawRect(x, y + (h >> 1), x + w, y + h, paint);
                break;

            // Mirror of case 2: the round outline covers the lower three quarters and a square
            // outline covers the top quarter.
            case 3:

                g.clipRect(new RectF(x, y + (h >> 2), x + w, y + h));
                g.drawRoundRect(new RectF(x, y, x + w, y + h), cornerRadius, cornerRadius, paint);
                g.restore();

                g.save();
                g.clipRect(new RectF(x, y, x + w, y + (h >> 2)));
                g.drawRect(x, y, x + w, y + (h >> 1), paint);
                break;

            // The round outline covers the left three quarters and a square outline covers the
            // right quarter of the width.
            case 4:

                g.clipRect(new RectF(x, y, x + w - (w >> 2), y + h));
                g.drawRoundRect(new RectF(x, y, x + w, y + h), cornerRadius, cornerRadius, paint);
                g.restore();

                g.save();
                g.clipRect(new RectF(x + w - (w >> 2), y, x + w, y + h));
                g.drawRect(x + (w >> 1), y, x + w, y + h, paint);
                break;

            // The round outline covers the right three quarters and a square outline covers the
            // left quarter of the width.
            case 5:

                g.clipRect(new RectF(x + (w >> 2), y, x + w, y + h));
                g.drawRoundRect(new RectF(x, y, x + w, y + h), cornerRadius, cornerRadius, paint);
                g.restore();

                g.save();
                g.clipRect(new RectF(x, y, x + (w >> 2), y + h));
                g.drawRect(x, y, x + (w >> 1), y + h, paint);
                break;

            // The round outline shows only in the top-left quadrant; the full square outline is
            // clipped to the bottom half and then to the top-right quadrant.
            case 6:

                g.clipRect(new RectF(x, y, x + (w >> 1), y + (h >> 1)));
                g.drawRoundRect(new RectF(x, y, x + w, y + h), cornerRadius, cornerRadius, paint);
                g.restore();

                g.save();
                g.clipRect(new RectF(x, y + (h >> 1), x + w, y + h));
                g.drawRect(x, y, x + w, y + h, paint);
                g.restore();

                g.save();
                g.clipRect(new RectF(x + (w >> 1), y, x + w, y + (h >> 1)));
                g.drawRect(x, y, x + w, y + h, paint);

                break;

            // The round outline shows only in the bottom-left quadrant; the square outline is
            // clipped to the top half and then to the bottom-right quadrant.
            case 7:

                g.clipRect(new RectF(x, y + (h >> 1), x + (w >> 1), y + h));
                g.drawRoundRect(new RectF(x, y, x + w, y + h), cornerRadius, cornerRadius, paint);
                g.restore();

                g.save();
                g.clipRect(new RectF(x, y, x + w, y + (h >> 1)));
                g.drawRect(x, y, x + w, y + h, paint);
                g.restore();

                g.save();
                g.clipRect(new RectF(x + (w >> 1), y + (h >> 1), x + w, y + h));
                g.drawRect(x, y, x + w, y + h, paint);

                break;

            case 8:

                // Only the bottom-right corner is round, as in fillRoundRectWithType.
                g.clipRect(new RectF(x + (w >> 1), y + (h >> 1), x + w, y + h));
                g.drawRoundRect(new RectF(x, y, x + w, y + h), cornerRadius, cornerRadius, paint);
                g.restore();

                g.save();
                // Clipping to the bounds cuts away the outer half of each straight line's stroke,
                // because Android centres strokes on the line.
                g.clipRect(new RectF(x, y, x + w, y + h));

                g.drawLine(x, y, x + w, y, paint);
                g.drawLine(x, y, x, y + h, paint);
                g.drawLine(x, y + h, x + (w >> 1), y + h, paint);
                g.drawLine(x + w, y, x + w, y + (h >> 1), paint);

                break;

            default:
                break;
        }

        g.restore();
    }

    /**
     * Radius is h / 8 after truncation. Example: h 50 gives 6.
     */
    public static void fillRoundRect(float x, float y, float w, float h, Canvas g, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        g.drawRoundRect(new RectF(x, y, x + w, y + h), ((int) h) >> 3, ((int) h) >> 3, paint);
    }

    /**
     * Radius is half the height. Example: h 40 gives 20, so the ends are semicircles whenever w is
     * at least h.
     */
    public static void fillRoundRectWithLarge(float x, float y, float w, float h, Canvas g, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        g.drawRoundRect(new RectF(x, y, x + w, y + h), ((int) h) >> 1, ((int) h) >> 1, paint);
    }

    public static void fillRoundRect(int w, int h, int arcWidth, int arcHeight, Canvas g, Paint paint) {
        g.save();
        paint.setStyle(Paint.Style.FILL);
        g.drawRoundRect(new RectF(0, 0, w, h), arcWidth, arcHeight, paint);
        g.restore();

    }

    /**
     * Because + binds tighter than >>, 0 + h >> 3 means (0 + h) >> 3, which is h / 8.
     */
    public static void drawRoundRect(int x, int y, int w, int h, Canvas g, Paint paint) {
        g.save();
        paint.setStyle(Paint.Style.STROKE);
        g.drawRoundRect(new RectF(x, y, x + w, y + h), 0 + h >> 3, 0 + h >> 3, paint);
        g.restore();
    }

    /**
     * Only the stroke width is put back afterwards; the style, color and alpha stay changed.
     */
    public static void drawBorder(int x, int y, int w, int h, int color, int thickness, Canvas g, Paint paint) {
        float strokeWidth0 = paint.getStrokeWidth();
        paint.setStrokeWidth(thickness);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        // Applied after setColor, so the border is opaque even when color carries a lower alpha.
        // Example: 0x80FF0000 is drawn as solid red.
        paint.setAlpha(255);
        g.drawRect(new RectF(x, y, x + w, y + h), paint);
        paint.setStrokeWidth(strokeWidth0);
    }

    /**
     * Three fills are painted in order, black then c1 then c2, each over the last. Every fillRect
     * call here takes six arguments, so it resolves to the overload that uses the paint's current
     * color.
     */
    public static void fillDoubleRectWithShaddow(int x, int y, int w, int h, int c1, int c2, Canvas g, Paint paint) {
        int alpha0 = paint.getAlpha();
        paint.setColor(0xff000000);
        fillRect(x, 0, y + (h >> 1), w + h, g, paint);
        paint.setColor(c1);
        fillRect(x, 0, y, w, g, paint);
        paint.setColor(c2);
        fillRect(x + h, h, y - (h >> 2) - ((h << 1)), w - (h + (h << 1)), g, paint);
        paint.setAlpha(alpha0);
    }


    /**
     * An outer c1 rectangle with an inset c2 rectangle drawn on top. Example: w 100, h 60 and
     * border 8 give an inner box at (x+8, y+8) of size 82 by 36, leaving margins of 8 on the left
     * and top, 10 on the right and 16 at the bottom.
     */
    public static void fillDoubleRect(int x, int y, int w, int h, int borderSize, int c1, int c2, Canvas g, Paint paint) {
        int alpha0 = paint.getAlpha();
        paint.setColor(c1);
        fillRect(x, y, w, h, g, paint);
        paint.setColor(c2);
        fillRect(x + borderSize, y + borderSize, w - (borderSize >> 2) - ((borderSize << 1)), h - (borderSize + (borderSize << 1)), g, paint);
        paint.setAlpha(alpha0);

    }

    /**
     * A black rectangle, w + b/2 by h + b, is drawn behind the c1 rectangle. The c2 inset follows
     * the same rule as fillDoubleRect.
     */
    public static void fillDoubleRectWithText(String text, GFont gFont, int fontColor, int x, int y, int w, int h, int borderSize, int c1, int c2, Canvas g, Paint paint) {
        int alpha0 = paint.getAlpha();
        paint.setColor(0xff000000);
        fillRect(x, y, w + (borderSize >> 1), h + borderSize, g, paint);
        paint.setColor(c1);
        fillRect(x, y, w, h, g, paint);

        paint.setColor(c2);

        // The coordinates are overwritten so that the text is laid out inside the inner c2 box
        // rather than the outer one.
        x = x + borderSize;
        y = y + borderSize;
        w = w - (borderSize >> 2) - ((borderSize << 1));
        h = h - (borderSize + (borderSize << 1));
        fillRect(x, y, w, h, g, paint);
        paint.setAlpha(alpha0);
        // The font color is set on gFont, not on paint, which is used only for the fills.
        gFont.setColor(fontColor);
        gFont.drawPage(g, text, x, y, w, h, 272);

    }

    /**
     * Vertical gradient from y to y + h, spanning x 0 to w. The null positions space the colors
     * evenly, and MIRROR reflects the gradient outside that band.
     */
    public static void fillGradientRect(float y, float w, float h, Canvas g, Paint paint, int[] colors) {
        paint.setShader(new LinearGradient(0, y, 0, y + h, colors, null, Shader.TileMode.MIRROR));
        g.save();
        paint.setStyle(Paint.Style.FILL);
        g.drawRect(0, y, 0 + w, y + h, paint);
        g.restore();
        // Clears the shader along with every other setting; without this, later draws with this
        // paint would keep the gradient. The caller's color, style and stroke are lost as well.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    public static void fillGradientRect_VS(float x, float y, float w, float h, Canvas g, Paint paint, int[] colors) {
        // gradient runs diagonally at 45 degrees
        double angle = Math.toRadians(45);
        // The gradient length comes from Util.getScaleValue applied to 400 and Constants.yScale.
        double length = Util.getScaleValue(400, Constants.yScale);
        double dx = Math.cos(angle) * length;
        double dy = Math.sin(angle) * length;
        // Runs from (x, y + dy) to (x + dx, y + h), so its direction depends on h. Example: a
        // length of 400 gives dx = dy = 282 after the cast. CLAMP extends the end colors beyond
        // the line.
        paint.setShader(new LinearGradient(x, y + (int) dy, x + (int) dx, y + h, colors, null, Shader.TileMode.CLAMP));
        g.save();
        paint.setStyle(Paint.Style.FILL);
        g.drawRect(x, y, x + w, y + h, paint);
        g.restore();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    /**
     * Fills the closed quadrilateral through the four points in order, using a new Path each call.
     * The FILL style stays on the paint.
     */
    public static void fillPoly(Canvas g, Paint paint, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.close();
        g.save();
        g.drawPath(path, paint);
        g.restore();
    }

    /**
     * setColor also replaces the paint's alpha, and the color stays on the paint afterwards.
     */
    public static void fillRect(float x, float y, float w, float h, int color, Canvas g, Paint paint) {
        g.save();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        g.drawRect(x, y, x + w, y + h, paint);
        g.restore();

    }

    /**
     * Uses the paint's current color and alpha.
     */
    public static void fillRect(float x, float y, float w, float h, Canvas g, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        g.drawRect(x, y, x + w, y + h, paint);
    }

    public static void fillReverseRectangles(int x, int y, int w, int h, Canvas g, Paint paint) {
        GraphicsUtil.paint.setStrokeWidth(2);
        GraphicsUtil.paint.setAntiAlias(true);
        GraphicsUtil.paint.setStyle(Paint.Style.FILL);
        // setFlags replaces every flag with anti-aliasing alone. These settings go to the shared
        // static paint, not to the paint argument.
        GraphicsUtil.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        path2.reset();
        path2.addRect(x, y, x + w, y + h, Path.Direction.CCW);
        g.save();
        // darken the whole screen except the given rectangle
        g.clipPath(path2, Region.Op.DIFFERENCE);
        paint.setColor(0x99000000);
        paint.setStyle(Paint.Style.FILL);
        g.drawRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, paint);
        g.restore();
        // Color -1 is opaque white, drawn 4 units thick around the kept rectangle.
        drawBorder(x, y, w, h, -1, 4, g, paint);
    }

    public static void drawRect(float x, float y, float w, float h, Canvas g, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        g.drawRect(x, y, x + w, y + h, paint);
    }

    /**
     * Always draws a green outline 2 units wide from the origin, and leaves that color and width
     * on the paint.
     */
    public static void drawRect(float w, float h, Canvas g, Paint paint) {
        g.save();
        paint.setColor(0xff00ff00);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        g.drawRect(0, 0, 0 + w, 0 + h, paint);
        g.restore();
    }

    /**
     * Draws the outline of the oval that fits inside the given bounds.
     */
    public static void drawArc(int x, int y, int w, int h, Canvas mGc, Paint paint) {
        // The style comes from the paint as given; the oval is only outlined when that style is
        // STROKE.
        tempRectF.set(x, y, x + w, y + h);
        mGc.drawArc(tempRectF, 0, 360, false, paint);
    }

    /**
     * A 360-degree sweep with FILL draws the whole oval inscribed in the bounds.
     */
    public static void fillArc(int x, int y, int w, int h, Canvas g, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        rectF.left = x;
        rectF.right = x + w;
        rectF.top = y;
        rectF.bottom = y + h;
        g.drawArc(rectF, 0, 360, true, paint);
    }


    public static final Matrix reizsedMatrix = new Matrix();

    /**
     * The size arguments are ordered height then width, while the delegate takes width then
     * height. Example: getResizedBitmap(bm, 50, 100) yields a bitmap 100 wide and 50 high.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        reizsedMatrix.reset();
        reizsedMatrix.postScale(scaleWidth, scaleHeight);
        // RECREATE THE NEW BITMAP
        Bitmap resizedBitmap = com.garlevel.worldofcricket.accessories.Util.createScaledBitmap(bm, newWidth, newHeight);
        return resizedBitmap;
    }

    /**
     * Returns a new ARGB_8888 bitmap with the source stretched onto it. Example: 100 by 50 to 200
     * by 200 scales by 2 and 4. The shared matrix keeps this scale until its next user replaces
     * it.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas g = new Canvas(scaledBitmap);
        matrix.setScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        g.drawBitmap(bitmap, matrix, new Paint());
        return scaledBitmap;
    }

    public static int getRescaleIamgeHeight(int newHeight, int percentToScale) {
        // Integer math truncates. Example: 333 at 50 percent gives 16650 / 100 = 166.
        newHeight = (newHeight * percentToScale) / 100;
        return newHeight;
    }

    public static int getRescaleIamgeWidth(int newWidth, int percentToScale) {
        newWidth = (newWidth * percentToScale) / 100;
        return newWidth;
    }

    /**
     * Forwards to paintRescaleImage, scaling uniformly by imageScaleX percent.
     */
    public static void drawBitmap(Canvas g, Bitmap image, long x, int y, float imageScaleX, Paint paint) {
        if (image != null && !image.isRecycled()) {
            paintRescaleImage(g, image, x, y, imageScaleX,  paint);
        }

    }

    /**
     * Scales each axis by its own percentage. Example: 200 by 100 at 50 and 200 percent becomes
     * 100 by 200.
     */
    public static void paintRescaleImage(Canvas g, Bitmap image, long x, int y, float imageScaleX, float imageScaleY, Paint paint) {
        if (image == null || image.isRecycled()) {
            return;
        }
        matrix.reset();
        matrix.postScale(imageScaleX / 100.0f, imageScaleY / 100.0f);
        matrix.postTranslate(x, y);
        g.drawBitmap(image, matrix, paint);
    }

    /**
     * Unlike the other overload, (x, y) is the top-left corner before rotation. The image then
     * turns EulerAngle degrees about its centre. Example: a width of 41 puts the pivot at x + 20.
     */
    public static void paintRoatateImage(Canvas g, Bitmap image, long x, int y, int EulerAngle, Paint paint) {
        if (image == null || image.isRecycled()) {
            return;
        }

        matrix.reset();
        matrix.postTranslate(x, y);
        matrix.postRotate(EulerAngle, x + (image.getWidth() / 2), y + (image.getHeight() / 2));
        g.drawBitmap(image, matrix, paint);

    }

}
