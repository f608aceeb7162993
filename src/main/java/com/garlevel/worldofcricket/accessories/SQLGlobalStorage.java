/*
 * Keeps game data as one Hashtable, stored with Java serialization in a single BLOB row of an
 * SQLite table named gamedata. init builds the shared instance, makes sure the database file
 * exists, opens it and loads the table into sqlHashTable. Callers change that Hashtable and call
 * updateInternalTable to write it back. Reads and writes lock the static sync object, and each one
 * closes the database afterwards, so the next call reopens it.
 */
package com.garlevel.worldofcricket.accessories;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

public final class SQLGlobalStorage extends SQLiteOpenHelper {

	public static final Object sync;
	public static SQLGlobalStorage instance = null;
	public static String DATA_BASE_PATH;

	public SQLiteDatabase myDataBase;

	public Hashtable sqlHashTable;

	static {
		sync = new Object();
	}

	public SQLGlobalStorage(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public static void init(Context activity) {
		try {

			// The cast requires an Activity; any other Context throws, the exception is only
			// printed, and instance is left as it was.
			activity = (((Activity) (activity)).getApplicationContext());
			SQLGlobalStorage sqlstorage = new SQLGlobalStorage(activity, "gamedata", null, 1);
			// The Context knows where its databases live (the same /data/data/<pkg>/databases/ on
			// a device); a hard-coded path misses it on other storage layouts and under tests.
			DATA_BASE_PATH = activity.getDatabasePath("gamedata").getParent() + "/";

			instance = sqlstorage;
			
			File file = new File(DATA_BASE_PATH + "gamedata");
			// When the file is missing, getReadableDatabase creates it and calls onCreate, so
			// openDataBase below finds a table.
			if (!file.exists()) {
				instance.getReadableDatabase();
			}
			instance.openDataBase();
			
			// A missing row or an unreadable blob gives null, which starts an empty Hashtable.
			Hashtable hashtable = instance.getInternalTable();
			if (hashtable != null) {
				instance.sqlHashTable = hashtable;
			}
			else {
				Hashtable hashtble = new Hashtable();
				instance.sqlHashTable = hashtble;
			}
		} catch (Exception e) {

			// An exception after instance is assigned leaves instance set while sqlHashTable may
			// still be null.
			e.printStackTrace();
		}
	}

	/**
	 * Closes the directly opened myDataBase as well as anything the helper opened.
	 */
	public final synchronized void close() {
		if (myDataBase != null) {
			myDataBase.close();
		}
		super.close();
	}

	public final void onCreate(SQLiteDatabase db) {
		synchronized (sync) {
			try {
				String sql = "CREATE TABLE " + "gamedata" + " (" + "colkey" + " TEXT PRIMARY KEY , " + "colvalues" + " BLOB)";

				db.execSQL(sql);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		synchronized (sync) {
			// Discards all saved data and recreates the empty table.
			db.execSQL("DROP TABLE IF EXISTS " + "gamedata");
			onCreate(db);
		}
	}

	public final void openDataBase() {

		// Opened directly by path rather than through the helper, with NO_LOCALIZED_COLLATORS so
		// no locale setup is needed.
		myDataBase = SQLiteDatabase.openDatabase(DATA_BASE_PATH + "gamedata", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}

	public final Hashtable getInternalTable() {
		synchronized (sync) {
			try {
				if (myDataBase == null || !myDataBase.isOpen()) {
					openDataBase();
				}
				String selectQuery = "SELECT * FROM " + "gamedata";
				Cursor cursor = myDataBase.rawQuery(selectQuery, null);

				boolean found = cursor.moveToFirst();
				// Column 1 is colvalues, given the column order in onCreate. Only the first row is
				// read.
				byte[] savedArray = found ? cursor.getBlob(1) : null;
				cursor.close();
				if (!found) {
					return null;
				}
				ByteArrayInputStream ip = new ByteArrayInputStream(savedArray);
				ObjectInputStream ois = new ObjectInputStream(ip);
				Object object = ois.readObject();
				ip.close();
				ois.close();
				
				return (Hashtable) object;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// Closes even on success, so after loading in init nothing is left open.
					close();
				} catch (Exception e2) {
				}
			}
			return null;
		}
	}

	public final void updateInternalTable() {
		synchronized (sync) {
			try {
				if (myDataBase == null || !myDataBase.isOpen()) {
					openDataBase();
				}

				String selectQuery = "SELECT * FROM " + "gamedata";
				Cursor cursor = myDataBase.rawQuery(selectQuery, null);
				boolean found = cursor.moveToFirst();
				cursor.close();
				// The first save inserts the "keys" row, and later saves overwrite its blob in
				// place.
				if (!found) {
					ContentValues values = new ContentValues();
					values.put("colkey", "keys");

					Hashtable obj = sqlHashTable;
					ByteArrayOutputStream bout = new ByteArrayOutputStream();
					ObjectOutputStream oout = new ObjectOutputStream(bout);
					oout.writeObject(obj);
					oout.flush();
					byte[] bytes = bout.toByteArray();
					oout.close();
					bout.close();
					
					
					values.put("colvalues", bytes);
					myDataBase.insert("gamedata", "colkey", values);
				} else {
					ContentValues values = new ContentValues();
					values.put("colkey", "keys");

					Hashtable obj = sqlHashTable;
					ByteArrayOutputStream bout = new ByteArrayOutputStream();
					ObjectOutputStream oout = new ObjectOutputStream(bout);
					oout.writeObject(obj);
					oout.flush();
					byte[] bytes = bout.toByteArray();
					oout.close();
					bout.close();
					values.put("colvalues", bytes);
					myDataBase.update("gamedata", values, "colkey=?", new String[] { "keys" });
				}
				close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
