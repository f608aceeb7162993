/*
 * Writes a Vector holding a string, a Hashtable with mixed key types, a ragged int[][] and a
 * Boolean through Serilize.serialize. It reads the Vector back with Serilize.deserialize and
 * checks each part by value. The test runs on plain JUnit without a Robolectric runner.
 */
package com.garlevel.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.garlevel.miniframework.MenuSerilize;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Vector;

public class SerilizeTest {

	@Test
	public void nestedValuesComeBackAsWritten() throws Exception {
		Hashtable<Object, Object> table = new Hashtable<Object, Object>();
		table.put("scores", new int[] { 4, 6, 1 });
		table.put(Integer.valueOf(7), "seven");
		Vector<Object> value = new Vector<Object>();
		value.add("name");
		value.add(table);
		value.add(new int[][] { { 1, 2 }, { 3 } });
		value.add(Boolean.TRUE);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		Serilize.serialize(value, bos);
		// Reading needs a factory; MenuSerilize's shared instance is the same one menus are loaded
		// with.
		Vector<?> read = (Vector<?>) Serilize.deserialize(new ByteArrayInputStream(bos.toByteArray()),
				MenuSerilize.getInstance());

		assertEquals(4, read.size());
		assertEquals("name", read.get(0));
		Hashtable<?, ?> readTable = (Hashtable<?, ?>) read.get(1);
		// The arrays are compared by content, since the value read back is a separate array.
		assertArrayEquals(new int[] { 4, 6, 1 }, (int[]) readTable.get("scores"));
		assertEquals("seven", readTable.get(Integer.valueOf(7)));
		// The second row has one element, so each row keeps its own length.
		assertArrayEquals(new int[] { 3 }, ((int[][]) read.get(2))[1]);
		assertEquals(Boolean.TRUE, read.get(3));
	}
}
