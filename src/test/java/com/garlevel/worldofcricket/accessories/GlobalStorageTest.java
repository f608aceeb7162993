package com.garlevel.worldofcricket.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Hashtable;
import org.junit.Test;
import org.junit.runner.RunWith;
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
    saving.remove("matches");

    GlobalStorage reading = new GlobalStorage();
    reading.init(RuntimeEnvironment.getApplication(), false);
    assertEquals(save, reading.getValue("WOC_KEY"));
    assertNull(reading.getValue("matches"));
  }
}
