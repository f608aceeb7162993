/*
 * Thin adapter that reads the core's context through its ReferenceTracker and forwards each
 * question to IdHelperAndroid: advertising-id status and value, device id, and Play-services
 * availability. Each call fetches the context again, so it relies on initComponents having set it.
 * The two id getters return null, not an id string, when IdHelperAndroid yields no DeviceId.
 */
package com.comscore.android.webview;

import com.comscore.android.id.DeviceId;
import com.comscore.android.id.IdHelperAndroid;

class CommonApi {

    private final SdkCore core;

    public CommonApi(SdkCore core) {
        this.core = core;
    }

    public boolean isAdvertisingIDEnabled() {
        return IdHelperAndroid.isAdvertisingIdEnabled(core.getContextHolder().getContext(), true);
    }

    public String getAdvertisingID() {
        final DeviceId advertisingDeviceId = IdHelperAndroid.getGooglePlayAdvertisingDeviceId(core.getContextHolder().getContext(), true);
        if (advertisingDeviceId == null) {
            return null;
        }
        return advertisingDeviceId.getId();
    }

    public String getAndroidIdOrAndroidSerial() {
        final DeviceId deviceId = IdHelperAndroid.getDeviceId(core.getContextHolder().getContext());
        if (deviceId == null) {
            return null;
        }
        return deviceId.getId();
    }

    public boolean isGooglePlayAvailable() {
        return IdHelperAndroid.isGooglePlayServicesAvailable(core.getContextHolder().getContext());
    }
}
