/*
 * A started service that saves up to two named byte arrays from its Intent off the main thread.
 * onStartCommand reads them from the extras and passes them to a MyThread runnable on a new
 * thread. That runnable writes each non-empty array through Util.updateRecord, clears
 * Constants.isDataSaveCalled and stops the service for its start id.
 */
package com.garlevel.worldofcricket.accessories;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garlevel.worldofcricket.Constants;

public class SaveService extends Service {

	public static final Object SAVE_LOCK = new Object();

	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {

		String name1 = null;
		String name2 = null;
		byte[] ar1 = null;
		byte[] ar2 = null;
		try {
			if (intent != null) {
				name1 = intent.getStringExtra("name1");
				ar1 = intent.getByteArrayExtra("data1");
				name2 = intent.getStringExtra("name2");
				ar2 = intent.getByteArrayExtra("data2");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Thread th = new Thread(new MyThread(this, startId, name1, ar1, name2, ar2));
		th.setPriority(Thread.NORM_PRIORITY);
		th.start();

		// If the process dies before stopSelf, the system restarts the service and redelivers this
		// Intent, so the save is tried again.
		return START_REDELIVER_INTENT;
	}

	public static final class MyThread implements Runnable {

		private final String name1;
		private final String name2;
		private final byte[] data1;
		private final byte[] data2;
		private final SaveService service;
		private final int startID;

		public MyThread(SaveService service, int startID, String name1, byte[] data1, String name2, byte[] data2) {
			this.service = service;
			this.startID = startID;
			this.name1 = name1;
			this.data1 = data1;
			this.name2 = name2;
			this.data2 = data2;
		}

		@Override
		public final void run() {
			// SAVE_LOCK makes overlapping starts write one after another; a null intent writes
			// nothing but still stops the service.
			synchronized (SaveService.SAVE_LOCK) {
				try {
					if(data1!=null && data1.length>0){
						Util.updateRecord(name1, data1);
					}
					if(data2!=null && data2.length>0){
						Util.updateRecord(name2, data2);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				Constants.isDataSaveCalled = false;
				// Stopping by startID ends the service only when this is the latest start request.
				service.stopSelf(startID);
			}
		}

	}

}
