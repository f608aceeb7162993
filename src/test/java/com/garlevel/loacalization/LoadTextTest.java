/*
 * Checks that LoadText reads one language column of a text table into a Vector, that columns line
 * up row for row, that a three-argument call returns a single entry, and that a second table lists
 * the language names.
 */
package com.garlevel.loacalization;

import static org.junit.Assert.assertEquals;

import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import java.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadTextTest {

  @Test
  public void readsTheChosenLanguageColumnOfTheTextTable() {
    // The shared activity instance is set to a Robolectric-built activity before the reader is
    // created or used.
    CricketGameActivity.instance = Robolectric.buildActivity(WorldOfCricketActivity.class).get();
    LoadText reader = new LoadText();

    Vector english = new Vector();
    reader.loadText(english, "textfile", 0);
    Vector kannada = new Vector();
    reader.loadText(kannada, "textfile", 6);

    assertEquals("Please wait", english.elementAt(1));
    // Column 6 must yield as many rows as column 0, so both columns of the table have the same
    // rows.
    assertEquals(english.size(), kannada.size());
    assertEquals("[Ka] Please wait", kannada.elementAt(1));
    // The three-argument form returns one string instead of filling a Vector.
    assertEquals("[Te] Exit", reader.loadText("textfile", 14, 3));
    Vector languages = new Vector();
    reader.loadText(languages, "langfile", 0);
    assertEquals("Kannada", languages.elementAt(6));
  }
}
