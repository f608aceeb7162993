/*
 * Keeps an ordered list of TestButtons, paints them in that order and turns a press into a
 * listener call carrying each hit button's index. Callers can ask canHandleByTestButtons first to
 * decide whether a touch belongs to these buttons. showDialogBox is separate: it opens a modal
 * text prompt whose numeric entry is written to WorldOfCricketEngine.HARD_CODED_BOWLING_GRID. The
 * dialog reference is shared between showing and the OK handler, and it gates whether a new dialog
 * opens.
 */
package com.garlevel.worldofcricket.test;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

import java.util.ArrayList;

public class TestButtonManager {

	AlertDialog alertDialog;
	/**
	 * List order is paint order, so a later button is drawn over an earlier one that overlaps it.
	 */
	ArrayList<TestButton> list= new ArrayList<TestButton>();
	TestButtonListener testButtonListener; 

    public void addButton(int x2, int y2, int width2, int height2, int index2, int color, String text){
		list.add(new TestButton(x2, y2, width2, height2, index2, color, text));
	}
	
	public void setTestButtonListener(TestButtonListener testButtonListener) {
		this.testButtonListener = testButtonListener;
	}

	public void paint(Canvas canvas,Paint paint){
		for (TestButton testButton : list) {
			testButton.paint(canvas, paint);
		}
	}
	
	/**
	 * Every button under the point reports, not only the topmost one. With no listener set, hits
	 * are dropped.
	 */
	public void pointerPressed(int x,int y){
		for (TestButton testButton : list) {
			if(testButton.isCollision(x, y)){
				if(testButtonListener!=null){
					testButtonListener.buttonClicked(testButton.getIndex());
				}
			}
		}
	}
	
	/**
	 * Returns on the first hit and notifies nobody, so it can be asked before pointerPressed
	 * without side effects.
	 */
	public boolean canHandleByTestButtons(int x,int y){
		for (TestButton testButton : list) {
			if(testButton.isCollision(x, y)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A fresh view tree and builder are made on each call, but they are only used when no dialog
	 * is currently held.
	 */
	public void showDialogBox() {

		final TextView promptsView = new TextView(CricketGameActivity.getInstance());
		promptsView.setText(StringConstant.Please_enter_your_name);

		LinearLayout linearLayout = new LinearLayout(CricketGameActivity.getInstance());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		final EditText userInput = new EditText(CricketGameActivity.getInstance());
		userInput.setLongClickable(false);
		userInput.setText("");
		userInput.setSelectAllOnFocus(true);
		userInput.setSingleLine();
		// Every editor action is consumed. Done with non-blank text presses OK, so the keyboard
		// path and a tap on OK end the same way. Done on blank text leaves the dialog open.
		userInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				if (actionId == EditorInfo.IME_ACTION_DONE) {
					String name = userInput.getText().toString();
					if (name.trim() == null || name.trim().length() == 0) {
						return true;
					} else {
						userInput.setSelection(0, 0);
						// The listener only runs while the dialog is shown, and alertDialog is
						// assigned before show, so it is set here.
						alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
						return true;
					}
				}
				return true;
			}
		});
		// Nine characters cap a typed number at 999999999, which still fits in an int.
		userInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });

		linearLayout.addView(promptsView);
		linearLayout.addView(userInput);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CricketGameActivity.getInstance());
		alertDialogBuilder.setView(linearLayout);
		alertDialogBuilder.setCancelable(false);

		alertDialogBuilder.setPositiveButton(StringConstant.OK, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				String name = userInput.getText().toString();
				// The button closes the dialog whatever was entered. Clearing the reference is
				// what lets a later showDialogBox call open a new dialog.
				alertDialog = null;
				if (name.trim() == null || name.trim().length() == 0) {
					return;
				}else{
					try {
						// Surrounding spaces are dropped first, so " 12 " sets the grid to 12.
						WorldOfCricketEngine.HARD_CODED_BOWLING_GRID=Integer.parseInt(name.trim());
					} catch (NumberFormatException e) {
						// an entry that is not a number leaves the grid as it was
					}
				}
			}
		});

		// While a dialog is held, the views built above are discarded.
		if (alertDialog == null) {
			alertDialog = alertDialogBuilder.create();
			alertDialog.setCancelable(false);
			alertDialog.setCanceledOnTouchOutside(false);
			// Focus and the soft keyboard are requested once the window is showing, so typing can
			// start at once.
			alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {
					userInput.requestFocus();
					((InputMethodManager) CricketGameActivity.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(userInput, 0);
				}
			});
			alertDialog.show();
		}
	}

}
