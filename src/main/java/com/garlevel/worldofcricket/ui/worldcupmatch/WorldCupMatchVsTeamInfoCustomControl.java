/*
 * Draws the match-up panel (identifier 1303) for a world cup match. reset() orders the two team
 * ids so the user's country comes first, updates the global user and opponent ids, and works out
 * the layout. When the ids differ, paint() draws both flags with VS between them and each name
 * under its flag. When the ids are equal, it draws one centred flag under a winner label. reset()
 * must run before paint() or the layout fields are zero.
 */
package com.garlevel.worldofcricket.ui.worldcupmatch;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.players.PlayerManager;

public final class WorldCupMatchVsTeamInfoCustomControl extends CustomControl {

	public int preferWidth;
	public int preferHeight;
	public int offset;
	public int userTeamId;
	public int OppTeamId;
	public int flagHeight;
	public int flagWidth;
	public String userTeamName;
	public String oppTeamName;
	public int userTeamNameX;
	public int userTeamNameY;
	public int oppTeamNameX;
	public int oppTeamNameY;

	public WorldCupMatchVsTeamInfoCustomControl(int identifier) {
		super(identifier);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		int identifier = this.identifier;
		switch (identifier) {
		case 1303: {

			// Equal ids mean a single team is shown, which is the winner view.
			if (userTeamId != OppTeamId) {
				GraphicsUtil.drawBitmap(0, 0, 0, PlayerManager.getFlagImage(userTeamId), canvas, paint);
				GraphicsUtil.drawBitmap(preferWidth, 0, 6, PlayerManager.getFlagImage(OppTeamId), canvas, paint);
				Constants.ARIAL_B.setColor(54);
				Constants.ARIAL_B.drawString(canvas, StringConstant.VS, preferWidth >> 1, Constants.FLAG_HEIGHT >> 1,	272);
				Constants.ARIAL_B.setColor(18);
				Constants.ARIAL_B.drawString(canvas, userTeamName, userTeamNameX, userTeamNameY, 0);
				Constants.ARIAL_B.drawString(canvas, oppTeamName, oppTeamNameX,	oppTeamNameY, 0);
			} else {			
					// The flag sits at half the height plus four times the offset, which leaves
					// room for the label drawn at y offset.
					GraphicsUtil.drawBitmap(preferWidth >>1, (preferHeight>>1)+(offset<<2), 80, PlayerManager.getFlagImage(userTeamId), canvas, paint);
					Constants.ARIAL_B.setColor(54);
					Constants.ARIAL_B.drawString(canvas, StringConstant.WINNER_small, preferWidth >> 1, offset , 272);
			}
			break;
		}

		}

	}

	public void reset(int userTeamId, int OppTeamId) {
		// The id matching USER_COUNTRY_ID goes first. For example, with USER_COUNTRY_ID 5,
		// reset(3, 5) stores user 5 and opponent 3.
		if (Constants.USER_COUNTRY_ID == userTeamId) {
			this.userTeamId = userTeamId;
			this.OppTeamId = OppTeamId;
		} else {
			this.userTeamId = OppTeamId;
			this.OppTeamId = userTeamId ;
		}
		// This compares the raw arguments; in the winner view the global ids are left unchanged.
		if (userTeamId != OppTeamId) {
			Constants.USER_COUNTRY_ID = this.userTeamId;
			Constants.OPP_COUNTRY_ID = this.OppTeamId;
		}
		flagHeight = Constants.FLAG_HEIGHT;
		flagWidth = Constants.FLAG_WIDTH;

		userTeamName = PlayerManager.getCountryName(this.userTeamId);
		oppTeamName = PlayerManager.getCountryName(this.OppTeamId);
		Constants.ARIAL_B.setColor(18);
		// Two flags plus a 70% flag-width gap. For example, a flag width of 100 gives 270, and the
		// opponent flag is drawn anchored at the right edge.
		preferWidth = Constants.FLAG_WIDTH * 70 / 100 + 2 * flagWidth;
		offset = Util.getScaleValue(10, Constants.yScale);
		preferHeight = offset + flagHeight + Constants.ARIAL_B.getFontHeight();
		// Each name is centred under its own flag. For example, with flag 100, name 60 and width
		// 270, the user name's x is 20 and the opponent name's x is 190.
		userTeamNameX = (flagWidth - Constants.ARIAL_B.getStringWidth(userTeamName)) >> 1;
		oppTeamNameX = preferWidth - flagWidth + ((flagWidth - Constants.ARIAL_B.getStringWidth(oppTeamName)) >> 1);
		// Both names start just below the flags, which is why the height adds the font height
		// after offset plus flag height.
		oppTeamNameY = userTeamNameY = offset + flagHeight;
	}

	@Override
	public void callpointerPressed(int eventX, int eventY) {

	}

	@Override
	public void callpointerRealease(int eventX, int eventY) {

	}

	@Override
	public void callpointerDragged() {

	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;
	}

	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
