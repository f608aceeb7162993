package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The container menus are built from (class code 1005). A drag over content larger than the
 * container scrolls it (and cancels the press under the finger), stopping at the content's ends;
 * a quick drag keeps scrolling after release, slowed by FRICTION. Screens call paintUI and the
 * pointer methods with screen coordinates.
 */
public class ScrollableContainer extends Container {

	/** scrollType: 0 none, 1 vertical, 2 horizontal, 3 both. */
	public static final int SCROLL_NONE = 0;
	public static final int SCROLL_VERTICAL = 1;
	public static final int SCROLL_HORIZONTAL = 2;
	public static final int SCROLL_BOTH = 3;

	/** Distance a finger must move before a press becomes a scroll. */
	public static final int DRAG_THRESHOLD = 10;

	public int scrolledX;
	public int scrolledY;
	/** Index of the selected child, -1 for none. */
	public int selectedChild;
	public int upperMostElement = -1;
	public int leftMostElement = -1;
	public int scrollBarColor;
	public int scrollType = SCROLL_VERTICAL;
	/** 0 no scroll bar, 1 always shown while the content overflows, 2 shown for hideInterval frames after a scroll. */
	public int verticalScrollBarVisabilityType;
	/** Scroll bar width, percent of the container's width (at least 2 pixels). */
	public int widthPersent = 1;
	public int hideInterval = 5;
	public int visabilityTimer;
	/** A press on a child container also selects that container's children. */
	public boolean groupSelect;
	public int selectionDelayTimer;
	public long lastTouchTime = -1L;
	/** Percent of the fling speed lost per frame. */
	public int FRICTION = 20;
	/** Pixels per second below which a release does not fling. */
	public int MINIMUM_VELOCITY = 60;
	public int oldScrollY = -1;
	public int oldScrollX = -1;
	/** When set, a release fires no event. */
	public boolean doNotHandleRelease;

	private boolean dragging;
	private int pressX;
	private int pressY;
	private int lastX;
	private int lastY;
	private float velocityX;
	private float velocityY;
	private long lastFrameTime = -1L;

	public ScrollableContainer(int id) {
		super(id);
	}

	@Override
	public int getClassCode() {
		return 1005;
	}

	@Override
	public int getScrollX() {
		return scrolledX;
	}

	@Override
	public int getScrollY() {
		return scrolledY;
	}

	public int getMaxScrollX() {
		return Math.max(0, getContentWidth() - getInnerWidth());
	}

	public int getMaxScrollY() {
		return Math.max(0, getContentHeight() - getInnerHeight());
	}

	private boolean scrollsX() {
		return (scrollType == SCROLL_HORIZONTAL || scrollType == SCROLL_BOTH) && getMaxScrollX() > 0;
	}

	private boolean scrollsY() {
		return (scrollType == SCROLL_VERTICAL || scrollType == SCROLL_BOTH) && getMaxScrollY() > 0;
	}

	/** Keeps the scroll between 0 and the content's end. */
	void clampScroll() {
		scrolledX = Math.max(0, Math.min(scrolledX, getMaxScrollX()));
		scrolledY = Math.max(0, Math.min(scrolledY, getMaxScrollY()));
	}

	/**
	 * Shows the menu from the start again: scroll at 0, no press, start animations replayed.
	 */
	public void init() {
		scrolledX = 0;
		scrolledY = 0;
		velocityX = 0;
		velocityY = 0;
		dragging = false;
		cancelPress();
		resetStartAnimations(this);
		startAnimationEventSent = false;
	}

	private static void resetStartAnimations(Control control) {
		if (control.startAnimation != null) {
			control.startAnimation.reset();
		}
		if (control.endAnimation != null) {
			control.endAnimation.reset();
		}
		if (control instanceof Container) {
			Container c = (Container) control;
			for (int i = 0; i < c.getSize(); i++) {
				resetStartAnimations(c.getChild(i));
			}
		}
	}

	/** Drops references that keep the menu's pictures and listeners alive. */
	public void cleanup() {
		cancelPress();
		eventManager = null;
		EventQueue.getInstance().removeEvents(this);
	}

	private boolean startAnimationEventSent;

	/**
	 * Draws the container at its place on screen. Before drawing it delivers events queued for
	 * it, moves a fling on, and after drawing reports the end of the start or end animations.
	 */
	public void paintUI(Canvas canvas, Paint paint) {
		EventQueue.getInstance().deliver(this);
		updateFling();
		canvas.save();
		if (parent != null) {
			canvas.translate(Util.getAddonParentsX(this), Util.getAddonParentsY(this));
		}
		paintControl(canvas, paint);
		canvas.restore();
		if (!startAnimationEventSent && !isStartAnimationRunning(this)) {
			startAnimationEventSent = true;
			fireEvent(EVENT_START_ANIMATION_OVER);
		}
		EventQueue.getInstance().deliver(this);
	}

	static boolean isStartAnimationRunning(Control control) {
		if (!control.visible) {
			return false;
		}
		if (control.startAnimation != null && !control.startAnimation.isContinuous()
				&& !control.startAnimation.isAnimationOver) {
			return true;
		}
		if (control instanceof Container) {
			Container c = (Container) control;
			for (int i = 0; i < c.getSize(); i++) {
				if (isStartAnimationRunning(c.getChild(i))) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		super.paint(canvas, paint);
		paintScrollBar(canvas, paint);
	}

	private void paintScrollBar(Canvas canvas, Paint paint) {
		if (verticalScrollBarVisabilityType == 0 || getMaxScrollY() <= 0) {
			return;
		}
		if (verticalScrollBarVisabilityType == 2) {
			if (visabilityTimer <= 0) {
				return;
			}
			visabilityTimer--;
		}
		int innerH = getInnerHeight();
		int content = getContentHeight();
		int barW = Math.max(2, width * widthPersent / 100);
		int barH = Math.max(barW, innerH * innerH / content);
		int barY = getInnerTop() + (innerH - barH) * scrolledY / getMaxScrollY();
		int color = paint.getColor();
		paint.setColor(scrollBarColor);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(width - getBorder() - barW, barY, width - getBorder(), barY + barH, paint);
		paint.setColor(color);
	}

	private void updateFling() {
		long now = System.currentTimeMillis();
		long dt = lastFrameTime < 0 ? 0 : Math.min(100, now - lastFrameTime);
		lastFrameTime = now;
		if (dragging || (velocityX == 0 && velocityY == 0) || dt == 0) {
			return;
		}
		scrollBy((int) (velocityX * dt / 1000), (int) (velocityY * dt / 1000));
		velocityX = velocityX * (100 - FRICTION) / 100;
		velocityY = velocityY * (100 - FRICTION) / 100;
		if (Math.abs(velocityX) < MINIMUM_VELOCITY) {
			velocityX = 0;
		}
		if (Math.abs(velocityY) < MINIMUM_VELOCITY) {
			velocityY = 0;
		}
	}

	/**
	 * Moves the content by dx, dy (positive shows what lies further right or down), within its ends.
	 */
	public void scrollBy(int dx, int dy) {
		oldScrollX = scrolledX;
		oldScrollY = scrolledY;
		if (scrollsX()) {
			scrolledX += dx;
		}
		if (scrollsY()) {
			scrolledY += dy;
		}
		clampScroll();
		if (scrolledX == oldScrollX) {
			velocityX = 0;
		}
		if (scrolledY == oldScrollY) {
			velocityY = 0;
		}
		visabilityTimer = hideInterval;
	}

	// ---------------------------------------------------------------- touches (screen coordinates)

	public void pointerPressed(int x, int y) {
		EventQueue.getInstance().deliver(this);
		int px = x - Util.getAddonParentsX(this);
		int py = y - Util.getAddonParentsY(this);
		lastTouchTime = System.currentTimeMillis();
		velocityX = 0;
		velocityY = 0;
		handlePress(px, py);
	}

	public void pointerDragged(int x, int y) {
		handleDrag(x - Util.getAddonParentsX(this), y - Util.getAddonParentsY(this));
	}

	public void pointerReleased(int x, int y) {
		int px = x - Util.getAddonParentsX(this);
		int py = y - Util.getAddonParentsY(this);
		if (doNotHandleRelease) {
			cancelPress();
		} else {
			handleRelease(px, py);
		}
		dragging = false;
	}

	@Override
	protected boolean handlePress(int px, int py) {
		dragging = false;
		pressX = px;
		pressY = py;
		lastX = px;
		lastY = py;
		boolean taken = super.handlePress(px, py);
		if (groupSelect && pressedChild instanceof Container) {
			selectedGroup = (Container) pressedChild;
			selectGroup(true);
		}
		if (pressedChild != null) {
			selectedChild = childrens.indexOf(pressedChild);
		}
		// A press anywhere inside the menu, or inside a container that can scroll, may start a
		// scroll even when no child took it.
		return taken || (visible && Util.isInRect(x, y, width, height, px, py)
				&& (parent == null || scrollsX() || scrollsY()));
	}

	@Override
	protected boolean handleDrag(int px, int py) {
		if (!dragging && super.handleDrag(px, py)) {
			// An inner container scrolls.
			return true;
		}
		boolean canX = scrollsX();
		boolean canY = scrollsY();
		if (!canX && !canY) {
			return false;
		}
		if (!dragging) {
			int mx = Math.abs(px - pressX);
			int my = Math.abs(py - pressY);
			if ((canX && mx > DRAG_THRESHOLD) || (canY && my > DRAG_THRESHOLD)) {
				dragging = true;
				if (pressedChild != null) {
					pressedChild.cancelPress();
					pressedChild = null;
				}
			} else {
				return false;
			}
		}
		long now = System.currentTimeMillis();
		long dt = Math.max(1, now - lastTouchTime);
		int dx = lastX - px;
		int dy = lastY - py;
		scrollBy(dx, dy);
		velocityX = dx * 1000F / dt;
		velocityY = dy * 1000F / dt;
		lastTouchTime = now;
		lastX = px;
		lastY = py;
		return true;
	}

	/** The child container whose children show selected with it (groupSelect). */
	private Container selectedGroup;

	private void selectGroup(boolean selected) {
		if (selectedGroup != null) {
			for (int i = 0; i < selectedGroup.getSize(); i++) {
				selectedGroup.getChild(i).selected = selected;
			}
			if (!selected) {
				selectedGroup = null;
			}
		}
	}

	@Override
	protected void cancelPress() {
		selectGroup(false);
		super.cancelPress();
	}

	@Override
	protected void handleRelease(int px, int py) {
		selectGroup(false);
		if (dragging) {
			dragging = false;
			pressedChild = null;
			if (Math.abs(velocityX) < MINIMUM_VELOCITY) {
				velocityX = 0;
			}
			if (Math.abs(velocityY) < MINIMUM_VELOCITY) {
				velocityY = 0;
			}
			return;
		}
		velocityX = 0;
		velocityY = 0;
		super.handleRelease(px, py);
	}

	// ---------------------------------------------------------------- serialization

	@Override
	protected void writeFields(ByteArrayOutputStream bos) throws IOException {
		super.writeFields(bos);
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeInt(scrolledX);
		dos.writeInt(scrolledY);
		dos.writeInt(selectedChild);
		dos.writeInt(upperMostElement);
		dos.writeInt(leftMostElement);
		dos.writeInt(scrollBarColor);
		dos.writeInt(scrollType);
		dos.writeInt(verticalScrollBarVisabilityType);
		dos.writeInt(widthPersent);
		dos.writeInt(hideInterval);
		dos.writeBoolean(groupSelect);
		dos.writeInt(selectionDelayTimer);
		dos.writeInt(FRICTION);
		dos.writeInt(MINIMUM_VELOCITY);
		dos.writeBoolean(doNotHandleRelease);
	}

	@Override
	protected void readFields(ByteArrayInputStream bis) throws IOException {
		super.readFields(bis);
		DataInputStream dis = new DataInputStream(bis);
		scrolledX = dis.readInt();
		scrolledY = dis.readInt();
		selectedChild = dis.readInt();
		upperMostElement = dis.readInt();
		leftMostElement = dis.readInt();
		scrollBarColor = dis.readInt();
		scrollType = dis.readInt();
		verticalScrollBarVisabilityType = dis.readInt();
		widthPersent = dis.readInt();
		hideInterval = dis.readInt();
		groupSelect = dis.readBoolean();
		selectionDelayTimer = dis.readInt();
		FRICTION = dis.readInt();
		MINIMUM_VELOCITY = dis.readInt();
		doNotHandleRelease = dis.readBoolean();
	}
}
