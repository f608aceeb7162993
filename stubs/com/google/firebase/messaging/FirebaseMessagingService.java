// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase, not served on Maven Central): a
// plain service; onNewToken is called by nobody here, since no token is ever issued.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

	public void onNewToken(String token) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
