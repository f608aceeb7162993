package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.garlevel.miniframework.animation.Animation;
import com.garlevel.miniframework.layout.RelativeLayout;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One element of a menu. x and y are relative to the parent's content (before its scroll);
 * width and height are recomputed by Util.reallignContainer from the size settings.
 */
public abstract class Control implements Serilizable {

	/** sizeSettingX/Y: preferred size of the content, plus additionalWidth/Height. */
	public static final int SIZE_WRAP = 0;
	/** sizeSettingX/Y: widthWeight/heightWeight percent of the parent's inner size, plus additional. */
	public static final int SIZE_WEIGHT = 1;
	/** sizeSettingX/Y: width/height stay as set. */
	public static final int SIZE_FIXED = 2;

	/** A colour of -1 (or with alpha 0) is not drawn. */
	public static final int NO_COLOR = -1;

	/**
	 * Event ids delivered to an EventManager. A touch on a control is reported once, on release
	 * (EVENT_RELEASED); EVENT_ACTION is the same "activate" sent by code through the EventQueue
	 * (for instance the back key), so handlers take either as the control's action.
	 */
	public static final int EVENT_ACTION = 0;
	public static final int EVENT_RELEASED = 4;
	public static final int EVENT_START_ANIMATION_OVER = 5;
	public static final int EVENT_END_ANIMATION_OVER = 6;

	public int id;
	public int x;
	public int y;
	public int width;
	public int height;
	public Container parent;

	public boolean visible = true;
	/** Clips the control's own painting to its bounds. */
	public boolean clipData;
	public boolean selectable = true;
	public boolean selected;
	public boolean skipParentWrapSizeCalc;

	/** Background shape, as GraphicsUtil.fillRoundRectWithType: 0 rectangle, 1 rounded, 2.. partly rounded. */
	public int bgType;
	public int bgColor = NO_COLOR;
	public int selectionBgColor = NO_COLOR;
	public int borderColor = NO_COLOR;
	public int selectionBorderColor = NO_COLOR;
	public int borderThickness;
	/** Vertical gradient drawn instead of bgColor when it has two or more colours. */
	public int[] bgGradientColors;

	public int widthWeight = 100;
	public int heightWeight = 100;
	public int sizeSettingX = SIZE_WRAP;
	public int sizeSettingY = SIZE_WRAP;
	public int additionalWidth;
	public int additionalHeight;
	/** Extra space above the content, inside the border. */
	public int topInBound;

	public Animation startAnimation;
	public Animation endAnimation;
	/** Places this control in its parent, before the parent's own layout is consulted. */
	public RelativeLayout relativeLayout;

	/** Set by a press on this control, cleared by the release or by a drag that scrolls. */
	boolean pressed;
	private boolean selectedByPress;

	/** Made on first paint, so menus can be built and written without android graphics. */
	private static RectF rect;

	private static RectF rect() {
		if (rect == null) {
			rect = new RectF();
		}
		return rect;
	}

	public Control(int id) {
		this.id = id;
	}

	// ---------------------------------------------------------------- accessors

	public int getId() {
		return id;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Container getParent() {
		return parent;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public void setSelectionBgColor(int selectionBgColor) {
		this.selectionBgColor = selectionBgColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public void setSelectionBorderColor(int selectionBorderColor) {
		this.selectionBorderColor = selectionBorderColor;
	}

	public void setBgType(int bgType) {
		this.bgType = bgType;
	}

	public void setBgGradientColors(int[] bgGradientColors) {
		this.bgGradientColors = bgGradientColors;
	}

	public void setWidthWeight(int widthWeight) {
		this.widthWeight = widthWeight;
	}

	public void setHeightWeight(int heightWeight) {
		this.heightWeight = heightWeight;
	}

	public void setAdditionalHeight(int additionalHeight) {
		this.additionalHeight = additionalHeight;
	}

	public void setSizeSettingY(int sizeSettingY) {
		this.sizeSettingY = sizeSettingY;
	}

	public Animation getStartAnimation() {
		return startAnimation;
	}

	/**
	 * Size of the content when the size setting is SIZE_WRAP. Plain controls keep their size.
	 */
	public int getPreferredWidth() {
		return width;
	}

	public int getPreferredHeight() {
		return height;
	}

	/** Border width in use (a negative thickness draws none). */
	public final int getBorder() {
		return borderThickness > 0 ? borderThickness : 0;
	}

	// ---------------------------------------------------------------- size and porting

	/**
	 * Works out width and height from the size settings; the parent's inner size is given.
	 */
	public void calculateSize(int parentInnerWidth, int parentInnerHeight) {
		width = length(sizeSettingX, widthWeight, parentInnerWidth, width, additionalWidth, true);
		height = length(sizeSettingY, heightWeight, parentInnerHeight, height, additionalHeight, false);
	}

	protected final int length(int setting, int weight, int parentLength, int current, int additional, boolean horizontal) {
		switch (setting) {
		case SIZE_FIXED:
			return current;
		case SIZE_WEIGHT:
			return Math.max(0, parentLength * weight / 100) + additional;
		default:
			return (horizontal ? getPreferredWidth() : getPreferredHeight()) + additional;
		}
	}

	/**
	 * Scales the stored lengths by Util.portScaleX/Y (set while a menu is fitted to the screen).
	 */
	public void port() {
		float sx = Util.portScaleX;
		float sy = Util.portScaleY;
		x = (int) (x * sx);
		y = (int) (y * sy);
		width = (int) (width * sx);
		height = (int) (height * sy);
		additionalWidth = (int) (additionalWidth * sx);
		additionalHeight = (int) (additionalHeight * sy);
		topInBound = (int) (topInBound * sy);
		if (relativeLayout != null) {
			relativeLayout.port();
		}
	}

	// ---------------------------------------------------------------- painting

	/**
	 * Paints the control at x, y of the canvas's current origin (the parent's content), with its
	 * animations, background and border; paint() then draws the content at 0, 0.
	 */
	public void paintControl(Canvas canvas, Paint paint) {
		if (!visible) {
			return;
		}
		canvas.save();
		canvas.translate(x, y);
		if (startAnimation != null && (startAnimation.isContinuous() || !startAnimation.isAnimationOver)) {
			startAnimation.update();
			startAnimation.apply(canvas, this);
		}
		if (endAnimation != null && endAnimation.active) {
			endAnimation.update();
			endAnimation.apply(canvas, this);
		}
		paintBackground(canvas, paint);
		if (clipData) {
			canvas.clipRect(0, 0, width, height);
		}
		paint(canvas, paint);
		canvas.restore();
	}

	/**
	 * Fills the background (gradient or colour) in the bgType shape and draws the border.
	 */
	protected void paintBackground(Canvas canvas, Paint paint) {
		int color = selected ? selectionBgColor : bgColor;
		Paint.Style style = paint.getStyle();
		int oldColor = paint.getColor();
		Shader shader = paint.getShader();
		if (bgGradientColors != null && bgGradientColors.length >= 2) {
			paint.setShader(new LinearGradient(0, 0, 0, height, bgGradientColors, null, Shader.TileMode.CLAMP));
			paint.setColor(0xFF000000);
			fillShape(canvas, paint, bgType, 0, 0, width, height);
			paint.setShader(shader);
		} else if (isDrawn(color)) {
			paint.setColor(color);
			fillShape(canvas, paint, bgType, 0, 0, width, height);
		}
		int border = selected ? selectionBorderColor : borderColor;
		if (borderThickness > 0 && isDrawn(border)) {
			paint.setColor(border);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderThickness);
			float half = borderThickness / 2.0F;
			RectF r = rect();
			r.set(half, half, width - half, height - half);
			if (bgType <= 0 || bgType > 8) {
				canvas.drawRect(r, paint);
			} else if (bgType == 1) {
				float radius = cornerRadius(width, height);
				canvas.drawRoundRect(r, radius, radius, paint);
			} else {
				Path path = new Path();
				path.addRoundRect(r, cornerRadii(bgType, cornerRadius(width, height)), Path.Direction.CW);
				canvas.drawPath(path, paint);
			}
			paint.setStrokeWidth(0);
		}
		paint.setStyle(style);
		paint.setColor(oldColor);
	}

	static boolean isDrawn(int color) {
		return color != NO_COLOR && (color >>> 24) != 0;
	}

	private static float cornerRadius(int w, int h) {
		return Math.min(w, h) >> 3;
	}

	/** Corner radii (top-left, top-right, bottom-right, bottom-left) of a partly rounded type. */
	private static float[] cornerRadii(int type, float r) {
		float tl = (type == 2 || type == 4 || type == 6) ? r : 0;
		float tr = (type == 2 || type == 5) ? r : 0;
		float br = (type == 3 || type == 5 || type == 8) ? r : 0;
		float bl = (type == 3 || type == 4 || type == 7) ? r : 0;
		return new float[] { tl, tl, tr, tr, br, br, bl, bl };
	}

	/**
	 * Type 0 is a rectangle, 1 a rounded rectangle; 2..8 round only some corners: 2 top, 3 bottom,
	 * 4 left, 5 right, 6 top-left, 7 bottom-left, 8 bottom-right.
	 */
	static void fillShape(Canvas canvas, Paint paint, int type, int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		if (type <= 0 || type > 8) {
			canvas.drawRect(x, y, x + w, y + h, paint);
			return;
		}
		float r = cornerRadius(w, h);
		rect().set(x, y, x + w, y + h);
		canvas.drawRoundRect(rect(), r, r, paint);
		int hw = w >> 1;
		int hh = h >> 1;
		switch (type) {
		case 2:
			canvas.drawRect(x, y + hh, x + w, y + h, paint);
			break;
		case 3:
			canvas.drawRect(x, y, x + w, y + hh, paint);
			break;
		case 4:
			canvas.drawRect(x + hw, y, x + w, y + h, paint);
			break;
		case 5:
			canvas.drawRect(x, y, x + hw, y + h, paint);
			break;
		case 6:
			canvas.drawRect(x + hw, y, x + w, y + h, paint);
			canvas.drawRect(x, y + hh, x + w, y + h, paint);
			break;
		case 7:
			canvas.drawRect(x, y, x + w, y + hh, paint);
			canvas.drawRect(x + hw, y, x + w, y + h, paint);
			break;
		case 8:
			canvas.drawRect(x, y, x + w, y + hh, paint);
			canvas.drawRect(x, y, x + hw, y + h, paint);
			break;
		default:
			break;
		}
	}

	/**
	 * Draws the content with the canvas origin at the control's top-left corner.
	 */
	public abstract void paint(Canvas canvas, Paint paint);

	// ---------------------------------------------------------------- touches

	/**
	 * Hooks called with the touch point in the parent's content space (the space of x and y).
	 */
	public void onpointerPressed(int x, int y) {
	}

	public void onpointerRealease(int x, int y) {
	}

	public void onPointerDragged(int x, int y) {
	}

	/**
	 * A press at px, py (parent content space). True when this control took it.
	 */
	protected boolean handlePress(int px, int py) {
		if (!visible || !selectable || !Util.isInRect(x, y, width, height, px, py)) {
			return false;
		}
		press(px, py);
		return true;
	}

	protected final void press(int px, int py) {
		pressed = true;
		selectedByPress = !selected;
		selected = true;
		onpointerPressed(px, py);
	}

	/**
	 * Ends a press; a release over the control fires EVENT_RELEASED.
	 */
	protected void handleRelease(int px, int py) {
		if (!pressed) {
			return;
		}
		pressed = false;
		if (selectedByPress) {
			selected = false;
		}
		if (Util.isInRect(x, y, width, height, px, py)) {
			onpointerRealease(px, py);
			fireEvent(EVENT_RELEASED);
		}
	}

	/**
	 * True when the drag was used (scrolling); plain controls only pass it to their hook.
	 */
	protected boolean handleDrag(int px, int py) {
		if (pressed) {
			onPointerDragged(px, py);
		}
		return false;
	}

	/**
	 * Drops a press without a release event (a drag turned into scrolling).
	 */
	protected void cancelPress() {
		if (pressed) {
			pressed = false;
			if (selectedByPress) {
				selected = false;
			}
		}
	}

	/**
	 * Sends the event to the nearest EventManager up the parent chain.
	 */
	public final void fireEvent(int eventId) {
		EventManager manager = findEventManager();
		if (manager != null) {
			manager.event(new Event(eventId, this, null));
		}
	}

	final EventManager findEventManager() {
		Control c = this;
		while (c != null) {
			if (c instanceof Container && ((Container) c).eventManager != null) {
				return ((Container) c).eventManager;
			}
			c = c.parent;
		}
		return null;
	}

	/** The top container of this control's tree (itself when it has no parent). */
	public final Control getRoot() {
		Control c = this;
		while (c.parent != null) {
			c = c.parent;
		}
		return c;
	}

	// ---------------------------------------------------------------- serialization

	/**
	 * The 2-byte id first (Serilize reads it before the object exists), then the fields.
	 */
	@Override
	public byte[] serialize() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		writeIds(bos);
		writeFields(bos);
		return bos.toByteArray();
	}

	/**
	 * Reads the fields; the ids were taken by Serilize.deserialize already.
	 */
	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws IOException {
		readFields(bis);
		return bis;
	}

	/**
	 * Class code the menu reader builds this control from; custom controls answer 1004 whatever
	 * their own getClassCode says.
	 */
	public int getMenuClassCode() {
		return getClassCode();
	}

	protected void writeIds(ByteArrayOutputStream bos) {
		Util.writeInt(bos, id, 2);
	}

	/**
	 * Each subclass writes its own fields after its superclass's and reads them in the same order.
	 */
	protected void writeFields(ByteArrayOutputStream bos) throws IOException {
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeInt(x);
		dos.writeInt(y);
		dos.writeInt(width);
		dos.writeInt(height);
		dos.writeInt(bgType);
		dos.writeInt(bgColor);
		dos.writeInt(selectionBgColor);
		dos.writeInt(borderColor);
		dos.writeInt(selectionBorderColor);
		dos.writeInt(borderThickness);
		dos.writeInt(widthWeight);
		dos.writeInt(heightWeight);
		dos.writeInt(sizeSettingX);
		dos.writeInt(sizeSettingY);
		dos.writeInt(additionalWidth);
		dos.writeInt(additionalHeight);
		dos.writeInt(topInBound);
		dos.writeBoolean(visible);
		dos.writeBoolean(selectable);
		dos.writeBoolean(skipParentWrapSizeCalc);
		dos.writeBoolean(clipData);
		Util.writeValue(bos, bgGradientColors);
		Util.writeValue(bos, startAnimation);
		Util.writeValue(bos, endAnimation);
		Util.writeValue(bos, relativeLayout);
	}

	protected void readFields(ByteArrayInputStream bis) throws IOException {
		DataInputStream dis = new DataInputStream(bis);
		x = dis.readInt();
		y = dis.readInt();
		width = dis.readInt();
		height = dis.readInt();
		bgType = dis.readInt();
		bgColor = dis.readInt();
		selectionBgColor = dis.readInt();
		borderColor = dis.readInt();
		selectionBorderColor = dis.readInt();
		borderThickness = dis.readInt();
		widthWeight = dis.readInt();
		heightWeight = dis.readInt();
		sizeSettingX = dis.readInt();
		sizeSettingY = dis.readInt();
		additionalWidth = dis.readInt();
		additionalHeight = dis.readInt();
		topInBound = dis.readInt();
		visible = dis.readBoolean();
		selectable = dis.readBoolean();
		skipParentWrapSizeCalc = dis.readBoolean();
		clipData = dis.readBoolean();
		bgGradientColors = (int[]) Util.readValue(bis);
		startAnimation = (Animation) Util.readValue(bis);
		endAnimation = (Animation) Util.readValue(bis);
		relativeLayout = (RelativeLayout) Util.readValue(bis);
	}
}
