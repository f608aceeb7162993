/*
 * Keeps string key/value pairs in memory and mirrors them to the SharedPreferences file
 * "vce_sdk_store". open loads the file's String entries into the map, set and remove change the
 * map and mark it dirty, and commit schedules a delayed StoreFlushTask on the hub's runner that
 * rewrites the whole file from the map. Nothing reaches storage until a commit's flush runs, and
 * open must come first because settings stays null until then.
 */
package com.comscore.android.webview;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class PreferenceStore {

	private SharedPreferences settings;

	private boolean dirty;

	private final HashMap<String, String> entries;

	private final SdkCore hub;

	private ScheduledFuture flushFuture;

	private static final String TAG = "Store";

	public PreferenceStore(SdkCore hub) {

		this.hub = hub;

		entries = new HashMap<String, String>();

		dirty = false;
	}

	public void open() {

		Context ctx = hub.getContextHolder().getContext();

		settings = ctx.getSharedPreferences("vce_sdk_store", 0);

		loadEntries();
	}

	private void loadEntries() {

		Map<String, ?> entries = settings.getAll();

		for (Map.Entry<String, ?> a : entries.entrySet()) {

			Object v = a.getValue();

			// Non-string values are skipped here, and because a flush clears the file first, they
			// are dropped at the next write.
			if (v instanceof String) {

				this.entries.put(a.getKey(), (String) v);
			}
		}
	}

	private void scheduleFlush() {

		flushFuture = hub.getRunner().schedule(new StoreFlushTask(this), 1000L);
	}

	private void saveToPreferences() {

		if (dirty) {

			long now = System.currentTimeMillis();

			SharedPreferences.Editor editor = settings.edit();

			// Clearing before rewriting makes keys deleted with remove disappear from storage too.
			editor.clear();

			for (String key : entries.keySet()) {

				editor.putString(key, entries.get(key));
			}

			editor.commit();

			dirty = false;
		}

		flushFuture = null;
	}

	public void set(String key, String value) {

		String prev = entries.get(key);

		// An unchanged value returns early without marking dirty, so it causes no write; a null
		// value, or a key not yet present, always counts as a change.
		if (prev != null && prev.equals(value)) return;

		entries.put(key, value);

		dirty = true;
	}

	public void remove(String key) {

		if (entries.containsKey(key)) {

			entries.remove(key);

			dirty = true;
		}
	}

	public void commit() {

		if (dirty) {

			if (flushFuture != null) {

				// A flush still waiting is cancelled and rescheduled, so every commit pushes the
				// write back by the full delay; one whose delay has already run out is left to
				// finish, and no second flush is scheduled.
				if (flushFuture.isCancelled() || flushFuture.isDone()) {

					flushFuture = null;

				} else {

					if (flushFuture.getDelay(TimeUnit.MILLISECONDS) > 0) {

						flushFuture.cancel(true);
						flushFuture = null;
					}
				}
			}

			if (flushFuture == null) {

				scheduleFlush();
			}
		}
	}

	public String get(String key) {

		return entries.get(key);
	}

	public static void flushFromTask(PreferenceStore store) {

		store.saveToPreferences();
	}
}
