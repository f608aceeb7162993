/*
 * Provides one on-screen control whose size, drawing and touch handling all depend on classId, set
 * when the control is built. Id 0 has a fixed scaled size and swallows pointer press and drag
 * without passing them to the base class. Ids 1 and 2 draw the same icon frame, enlarge it while
 * selected, and on release clear the selection: id 1 restores the previous canvas state, and id 2
 * triggers the upgrade menu's back action. Any other id draws the flag for the upgrade menu's
 * current country.
 */
package com.garlevel.worldofcricket;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;

public final class GreedyCustom extends CustomControl {

    /**
     * Every switch in the class reads this value; ids other than 0, 1 and 2 fall through to the
     * default branches.
     */
    public final int classId;

	/**
	 * leftX is passed to the base constructor and leftY becomes classId.
	 */
	public GreedyCustom(int leftX, int leftY) {
		super(leftX);
		classId = leftY;
	}

	@Override
	public final void callpointerDragged() {
		// No classId does anything on drag here.
		switch (classId) {
		case 0:

			break;
		case 1:

			break;
		case 2:

			break;
		default:
			break;

		}
	}

	@Override
	public final void callpointerPressed(int x, int y) {
		switch (classId) {
		case 0:
			break;
		case 1:
        
			break;
		case 2:
			
			break;
		default:
			break;

		}
	}

	@Override
	public final void callpointerRealease(int x, int y) {
		// Ids 1 and 2 clear selected first, so the next paint draws the icon at normal size.
		switch (classId) {
		case 0:
			break;
		case 1:
			selected = false;
			ConfirmationPopup.getInstance();
			// Switches the canvas back to whatever state is held in
			// worldOfCricketCanvasPreveousState.
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(WorldOfCricketCanvas.worldOfCricketCanvasPreveousState);
			break;
		case 2:
			selected = false;
			UpgradeMenu.getInstance().OnBackPressed();
			break;
		default:
			break;

		}
	}

	
	
	@Override
	public final int getClassCode() {
		// Returns 0 for every classId.
		switch (classId) {
		default:
			return 0;
		}
	}

	@Override
	public final int getPreferredHeight() {
		// Ids 1 and 2 measure frame 25 with the same 150 argument that paint uses, so the size
		// matches the drawn frame. Id 0 is 50 scaled by yScale, and other ids rescale the flag
		// height with 38.
		switch (classId) {
		case 0:
			return Util.getScaleValue(50, Constants.yScale);
		case 1:
			return GGHandler.SMALL_ICON_GG.getFrameHeight(150, 25);
		case 2:
			return GGHandler.SMALL_ICON_GG.getFrameHeight(150, 25);
		default:
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 38);

		}
	}

	@Override
	public final int getPreferredWidth() {
		switch (classId) {
		case 0:
			return Util.getScaleValue(300, Constants.xScale);
		case 1:
			return GGHandler.SMALL_ICON_GG.getFrameWidth(150, 25);
		case 2:
			return GGHandler.SMALL_ICON_GG.getFrameWidth(150, 25);
		default:
			return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 38);
		
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.garlevel.miniframework.controls.CustomControl#onPointerDragged(int,
	 * int)
	 */
	@Override
	public void onPointerDragged(int x, int y) {

		// Id 0 skips the base-class drag handling entirely.
		switch (classId) {
		case 0:
		
			break;
		default:
			super.onPointerDragged(x, y);
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.garlevel.miniframework.controls.CustomControl#onpointerPressed(int,
	 * int)
	 */
	@Override
	public void onpointerPressed(int x, int y) {
		switch (classId) {
		case 0:
		
			break;
		default:
			super.onpointerPressed(x, y);
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.garlevel.miniframework.controls.CustomControl#onpointerRealease(int,
	 * int)
	 */
	@Override
	public void onpointerRealease(int x, int y) {
		// Placing default first does not change matching; only id 0 skips the base-class release
		// handling.
		switch (classId) {
		default:
			super.onpointerRealease(x, y);
			break;
		case 0:
			break;
		}

	}

	@Override
	public final void paint(Canvas canvas, Paint paint) {
		switch (classId) {
		case 0:
		 {
				boolean removePanel = Constants.RemovePanel_OPEN;
			}
			break;
		case 1:
			// While selected, the frame is scaled by 1.1 around the control's centre; a 100 x 60
			// control pivots at (50, 30). save and restore keep the scale from reaching later
			// drawing.
			if (selected) {
				canvas.save();
				canvas.scale(1.1F, 1.1F, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, 0, 0, 150, paint);
				canvas.restore();
			} else {
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, 0, 0, 150, paint);
			}

			break;
		case 2:
			if (selected) {
				canvas.save();
				canvas.scale(1.1F, 1.1F, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, 0, 0, 150, paint);
				canvas.restore();
			} else {
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, 0, 0, 150, paint);
			}

			break;
		default:
			// The 38 here matches the value passed to the flag rescale in the size methods.
			GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(UpgradeMenu.getInstance().countryId), 0L, 0, 38, paint);
			break;

		}

	}

	
	

}
