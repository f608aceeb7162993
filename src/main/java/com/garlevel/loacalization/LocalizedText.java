/*
 * Holds the player's chosen language index and the list of language names, persisted in
 * GlobalStorage under two keys. The constructor restores the stored selection flag and index, then
 * fills source with every text of "langfile" read as language 0. languageSelected stores the
 * index, records once that a choice was made, and leaves exactly one of seven Constants language
 * flags set. enableLanguage sets a flag without storing anything, and disableLanguage clears all
 * seven.
 */
package com.garlevel.loacalization;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.util.Vector;

public class LocalizedText {
	LoadText lc;
	/**
	 * Selected language index; stays 0 when nothing is stored.
	 */
	public int eventId = 0;
	/**
	 * Language names read from langfile, looked up by language index in getLanguageText.
	 */
	public Vector source = new Vector();

	public LocalizedText() {
		if (GlobalStorage.getInstance().getValue("WOC_LANGUAGE_SELECTED") != null) {

			// The stored value must be a Boolean, or this cast throws.
			Constants.WOC_LANGUAGE_SELECTED = (boolean) ((Boolean) GlobalStorage
					.getInstance().getValue("WOC_LANGUAGE_SELECTED"));
		}
		if (GlobalStorage.getInstance().getValue("WOC_LANGUAGE_Index") != null) {

			eventId = ((Integer) GlobalStorage.getInstance().getValue(
					"WOC_LANGUAGE_Index")).intValue();
		}
		lc = new LoadText();
		// Always reads language 0 regardless of eventId, which also sets LoadText's RTL flag to
		// false.
		lc.loadText(source, "langfile", 0);

	}

	public int getLanguageSelected() {
		return eventId;
	}

	/**
	 * Stores the value without a range check.
	 */
	public void setLanguageSelected(int languageSelected) {
		this.eventId = languageSelected;
		GlobalStorage.getInstance().addValue(this.eventId,
				"WOC_LANGUAGE_Index");
	}

	/**
	 * Indices 0 to 6 map to English, Hindi, Tamil, Telugu, Marathi, Bengali and Kannada; any other
	 * index changes and stores nothing. The selection flag is written to storage only the first
	 * time, since nothing here resets it.
	 */
	public void languageSelected(int languageIndex) {
		switch (languageIndex) {
		case 0:
			setLanguageSelected(0);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						Constants.WOC_LANGUAGE_SELECTED,
						"WOC_LANGUAGE_SELECTED");

			}
			// Clearing every flag first leaves only the newly chosen one true.
			disableLanguage();
			Constants.English_Selected = true;

			break;
		case 1:
			setLanguageSelected(1);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						Constants.WOC_LANGUAGE_SELECTED,
						"WOC_LANGUAGE_SELECTED");
			}
			disableLanguage();
			Constants.Hindi_Selected = true;
			break;
		case 2:
			setLanguageSelected(2);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						Constants.WOC_LANGUAGE_SELECTED,
						"WOC_LANGUAGE_SELECTED");
			}
			disableLanguage();
			Constants.Tamil_Selected = true;
			break;

		case 3:
			setLanguageSelected(3);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						Constants.WOC_LANGUAGE_SELECTED,
						"WOC_LANGUAGE_SELECTED");
			}
			disableLanguage();
			Constants.Telugu_Selected = true;
			break;

		case 4:
			setLanguageSelected(4);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						Constants.WOC_LANGUAGE_SELECTED,
						"WOC_LANGUAGE_SELECTED");
			}
			disableLanguage();
			Constants.Marathi_Selected = true;
			break;

		case 5:
			setLanguageSelected(5);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						Constants.WOC_LANGUAGE_SELECTED,
						"WOC_LANGUAGE_SELECTED");
			}
			disableLanguage();
			Constants.Bengali_Selected = true;
			break;
		case 6:
			setLanguageSelected(6);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						Constants.WOC_LANGUAGE_SELECTED,
						"WOC_LANGUAGE_SELECTED");
			}
			disableLanguage();
			Constants.Kannada_Selected = true;
			break;

		default:
			break;
		}
	}

	/**
	 * Same index-to-flag mapping as languageSelected, but eventId and storage stay untouched.
	 */
	public void enableLanguage(int languageIndex) {
		switch (languageIndex) {
		case 0:

			disableLanguage();
			Constants.English_Selected = true;

			break;
		case 1:
			disableLanguage();
			Constants.Hindi_Selected = true;

			break;
		case 2:
			disableLanguage();
			Constants.Tamil_Selected = true;
			break;

		case 3:
			disableLanguage();
			Constants.Telugu_Selected = true;

			break;

		case 4:
			disableLanguage();
			Constants.Marathi_Selected = true;

			break;

		case 5:

			disableLanguage();
			Constants.Bengali_Selected = true;

			break;
		case 6:

			disableLanguage();
			Constants.Kannada_Selected = true;

			break;

		default:
			break;
		}
	}

	/**
	 * Static; afterwards no language flag is set until one is enabled again.
	 */
	public static void disableLanguage() {
		Constants.English_Selected = false;
		Constants.Hindi_Selected = false;
		Constants.Tamil_Selected = false;
		Constants.Telugu_Selected = false;
		Constants.Marathi_Selected = false;
		Constants.Bengali_Selected = false;
		Constants.Kannada_Selected = false;
	}

	/**
	 * Throws if languageIndex is outside source, e.g. when langfile failed to load and source is
	 * empty.
	 */
	public String getLanguageText(int languageIndex) {
		return (String) source.elementAt(languageIndex);

	}
}
