/*
 * Passes each new Firebase Cloud Messaging device token straight to Singular through
 * setFCMDeviceToken.
 */
package com.garlevel.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.singular.sdk.Singular;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String s) {
        Singular.setFCMDeviceToken(s);
    }
}
