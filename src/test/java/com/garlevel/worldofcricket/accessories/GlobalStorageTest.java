/*
 * Checks that GlobalStorage values outlive the instance that wrote them. A second instance on the
 * same context reads them back, and with the init flag true a value survives clearing of the
 * shared preferences.
 */
package com.garlevel.worldofcricket.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import java.util.Hashtable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalStorageTest {

  @Test
  public void valueSavedInPreferencesIsReadBackByAFreshStore() {
    GlobalStorage saving = new GlobalStorage();
    saving.init(RuntimeEnvironment.getApplication(), false);
    Hashtable<String, Object> save = new Hashtable<>();
    save.put("coins", 1250);
    save.put("team", "India");
    saving.addValue(save, "WOC_KEY");
    saving.addValue(7, "matches");
    // A removed key must read back as null, not as its old value 7.
    saving.remove("matches");

    GlobalStorage reading = new GlobalStorage();
    reading.init(RuntimeEnvironment.getApplication(), false);
    // assertEquals on a Hashtable compares entries, so every key and value must round-trip.
    assertEquals(save, reading.getValue("WOC_KEY"));
    assertNull(reading.getValue("matches"));
  }

  @Test
  public void sqlMirrorRestoresAValueTheLostPreferencesNoLongerHold() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    GlobalStorage saving = new GlobalStorage();
    saving.init(activity, true);
    saving.addValue(250, "APPOON_COINS");

    // commit() writes synchronously, so the preferences are empty before the reading store starts.
    activity.getSharedPreferences(GlobalStorage.DEFAULT_PREF_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    // Set to null so the reading store does not start from the SQLGlobalStorage object left by the
    // saving one.
    SQLGlobalStorage.instance = null;
    GlobalStorage reading = new GlobalStorage();
    reading.init(activity, true);
    assertEquals(250, reading.getValue("APPOON_COINS"));
  }
}
