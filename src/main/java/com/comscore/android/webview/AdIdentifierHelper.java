/*
 * Computes an advertising identifier and a status code, keeping only SHA-1 hex digests of raw ids.
 * Each refreshAdvertisingId call resets both values and rebuilds them from the device info. With
 * Google Play it hashes the advertising id and compares it with the value saved in the preference
 * store. Without Google Play it falls back to the hashed Android id or serial. The getters only
 * report the last refresh, so before any refresh the status is null and the id reads as "none".
 */
package com.comscore.android.webview;

/**
 * Refreshes the advertising id. Advertising and Android IDs are hashed before being stored or exposed.
 */

class AdIdentifierHelper {

	private static final String TAG = "IdHelper";

	private static final String STATUS_AD_ID_FOUND = "0";
	private static final String STATUS_OPTED_OUT = "1";
	private static final String STATUS_NO_PLAY_SERVICES = "2";// no ID, but falling back to AndroidId instead

	private static final String DISABLED_VALUE = "disabled";
	/**
	 * isUsableId rejects a fallback id that exactly matches any entry here; matching is
	 * case-sensitive, hence both cases are listed.
	 */
	private static final String[] KNOWN_INVALID_IDS = { "0123456789ABCDEF", "0123456789abcdef", "9774d56d682e549c",
			"9774D56D682E549C", "unknown", "UNKNOWN", "android_id", "ANDROID_ID" };

	private final PreferenceStore keyValueStore;
	private final CommonApi deviceInfo;

	private boolean initialized;
	private String advertisingId;
	private String advertisingIdStatus;
	private String lastCheckedId;

	public String getAdvertisingId() {
		return advertisingId == null ? "none" : advertisingId;
	}

	public String getAdvertisingIdStatus() {
		return advertisingIdStatus;
	}

	public boolean hasAdvertisingIdStatus() {
		return advertisingIdStatus != null;
	}

	public AdIdentifierHelper(PreferenceStore store, CommonApi deviceInfo) {
		this.keyValueStore = store;
		this.deviceInfo = deviceInfo;
		initialized = false;
		advertisingId = null;
		advertisingIdStatus = null;
	}

	public void refreshAdvertisingId() {
		// Clearing first means a branch that finds nothing, such as an empty advertising id,
		// leaves status and id null instead of stale from the previous call.
		advertisingIdStatus = null;
		advertisingId = null;
		if (deviceInfo.isGooglePlayAvailable()) {
			String savedAid = loadSavedId();
			boolean notSaved = savedAid == null;
			if (deviceInfo.isAdvertisingIDEnabled()) {
				String currentAid = deviceInfo.getAdvertisingID();
				if (SdkUtils.isNonEmpty(currentAid)) {
					currentAid = SdkUtils.sha1Hex(currentAid);
					if (SdkUtils.isNonEmpty(currentAid)) {
						advertisingId = currentAid;
						advertisingIdStatus = STATUS_AD_ID_FOUND;
						// The first hash seen is saved, and later refreshes compare the new hash
						// with it. A saved "disabled" followed by an enabled id, or any changed
						// id, therefore gives status "1".
						if (notSaved) {
							saveAdvertisingId(currentAid);
						} else if (!savedAid.equals(currentAid)) {
							// the stored value differs from the current ID
							advertisingIdStatus = STATUS_OPTED_OUT;
						}
					}
				}
			} else {
				advertisingIdStatus = STATUS_OPTED_OUT;
				if (notSaved) {
					// store a value so later calls can tell whether it changed
					saveAdvertisingId(DISABLED_VALUE);
				}
			}
		} else {
			advertisingIdStatus = STATUS_NO_PLAY_SERVICES;
			String unofficialId = deviceInfo.getAndroidIdOrAndroidSerial();
			// When the fallback id is rejected, the status is still "2" but advertisingId stays
			// null, so the getter returns "none".
			if (unofficialId != null && isUsableId(unofficialId)) {
				advertisingId = SdkUtils.sha1Hex(unofficialId);
			}
		}
	}

	private String loadSavedId() {
		return keyValueStore.get("vce_ns_ad_ak");
	}

	private void saveAdvertisingId(String adId) {
		keyValueStore.set("vce_ns_ad_ak", adId);
		keyValueStore.commit();
	}

	private boolean isUsableId(String id) {
		if (id == null || id.length() == 0) {
			return false;
		}
		// lastCheckedId is only set on a list match, so the same rejected id seen again is refused
		// without rescanning the list.
		if (lastCheckedId != null && lastCheckedId.equals(id)) {
			return false;
		}
		for (int i = 0; i < KNOWN_INVALID_IDS.length; ++i) {
			if (KNOWN_INVALID_IDS[i].equals(id)) {
				lastCheckedId = id;
				return false;
			}
		}
		return true;
	}

}
