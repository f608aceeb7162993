/*
 * Holds shared string constants for the SDK's event logging. These cover the event types and
 * severities stored with each record, category and action names, short key names, network and
 * orientation labels, and a shared preferences name. Interface fields are implicitly public,
 * static and final, so callers reach each value through its nested interface, for example
 * EventConstants.EventType.CRASH. Most values are compile-time constants and get inlined where
 * they are used. The one exception is the network type map, which is built when the interface is
 * initialized.
 */
package com.zalteza.zapr.basesdk.event.eventutils;

import java.util.HashMap;

public interface EventConstants {

    String SHARED_PREFERENCES_NAME = "ZAPR_DEBUG_SHARED_PREF";
    String IS_FATAL = "isFatal";
    /**
     * These are the values stored in and matched against the event_type column. DatabaseManager
     * counts CRASH rows in its fatal crash query, and the alarm receiver uploads CRASH records
     * before DEBUG ones.
     */
    interface EventType {
        String CRASH = "crash";
        String DEBUG = "debug";
    }

    /**
     * A record counts as an unhandled crash in DatabaseManager's count only when it has type CRASH
     * and severity FATAL.
     */
    interface Severity {
        String FATAL = "fatal";
        String NONFATAL = "nonfatal";
    }

    interface event {
        String ANALYTICS = "analytics";
        String WARNING = "analytics_warning";
        String ADS = "ads";
        String DATA = "data";
    }

    /**
     * Upper-case connection labels; the map below turns an integer code into one of them.
     */
    interface NetConnectionType {
        String noNetwork = "NO_NETWORK";
        String ethernet = "ETHERNET";
        String wifi = "WIFI";
        String threeG = "3G";
        String twoG = "2G";
        String fourG = "4G";
        String unknown = "UNKNOWN";
    }

    /**
     * Uses double-brace initialization: an anonymous HashMap subclass whose instance initializer
     * runs these puts once, when EventConstants is initialized. For example, get(5) returns "3G",
     * while get(7) returns null because no key 7 is present.
     */
    HashMap<Integer, String> NetworkConnectionTypeMap = new HashMap<Integer, String>() {
        {
            put(0, NetConnectionType.noNetwork);
            put(1, NetConnectionType.ethernet);
            put(2, NetConnectionType.wifi);
            put(3, NetConnectionType.unknown);
            put(4, NetConnectionType.twoG);
            put(5, NetConnectionType.threeG);
            put(6, NetConnectionType.fourG);
        }
    };

    /**
     * Short key strings whose text often differs from the constant name. DEVICE_HARDWARE_KEY is
     * "devHwv" and LONGITUDE_KEY is "long", so searching for a key seen in output means searching
     * for the value, not the name.
     */
    interface ConstantKeys {
        String ACTION_KEY = "action";
        String ADV_ID_KEY = "advtId";
        String AD_UNIT_ID_KEY = "adUnitId";
        String AD_FORMAT_KEY = "adFormat";

        String ANDROID_ID_KEY = "androidId";
        String API_LEVEL_KEY = "apiLevel";
        String APPLICATION_NAME_KEY = "appName";
        String APP_VERSION_KEY = "appVer";
        String AVAILABLE_MEM_KEY = "availMem";
        String BUNDLE_KEY = "bundle";
        String CARRIER_NAME_KEY = "carrierName";
        String DEVICE_DENSITY_PPI_KEY = "devDensityPpi";
        String DEVICE_HARDWARE_KEY = "devHwv";
        String DEVICE_MAKE_KEY = "devMake";
        String DEVICE_MODEL_KEY = "devModel";
        String DEVICE_ORIENTATION_KEY = "devOrientation";
        String DEV_COUNTRY_KEY = "devCountry";
        String DEV_LOCALE_KEY = "devLocale";

        /**
         * EVENT_DATA_KEY has the text "data", the same as event.DATA, so the two are equal strings
         * even though they are separate constants.
         */
        String EVENT_DATA_KEY = "data";
        String EVENT_ID_KEY = "eventId";
        String EVENT_KEY = "event";
        String EVENT_MSG_KEY = "msg";
        String EVENT_TYPE_KEY = "eventType";
        String IS_DEVICE_ROOTED = "isRooted";
        String IS_LOW_MEM_KEY = "isLowMem";
        String LATITUDE_KEY = "lat";
        String LOCATION_ACCURACY_KEY = "locAcc";
        String LOCATION_AGE_KEY = "locAge";
        String LONGITUDE_KEY = "long";
        String NET_CONNECTION_KEY = "hasNetConn";
        String NET_CONN_TYPE_KEY = "netConnType";

        String OS_NAME = "osForkName";
        String OS_VERSION_KEY = "osForkVer";

        String PARAM1_KEY = "param1";
        String PARAM2_KEY = "param2";
        String PERMISSION_AUDIO_KEY = "hasAudioPerm";
        String PERMISSION_LOCATION_KEY = "hasLocPerm";
        String PERMISSION_PHONE_STATE_KEY = "hasPhStatePerm";
        String PERMISSION_STORAGE_KEY = "hasStoragePerm";

        String REQUEST_ID_KEY = "requestId";
        String REQUEST_URL_KEY = "requestUrl";

        String SDK_VERSION_KEY = "sdkVer";

        String TIMESTAMP_KEY = "timestamp";
        String TOTAL_MEM_KEY = "totalMem";
        String AD_TRACK_LIMIT_KEY = "advtLmt";
    }

    interface AdFormat {
        String BANNER = "banner";
        String INTERSTITIAL = "interstitial";
        String VIDEO = "video";

    }

    /**
     * Action names are compared as exact strings. Most are snake_case, but AD_REQUEST_SENT
     * contains a space and DATA_OPT_OUT a hyphen, so code matching these values must use the
     * constants and not retyped text.
     */
    interface Action {

        String AD_REQUESTED = "ad_requested";
        String AD_CACHING = "ad_caching";
        String AD_REQUEST_SENT = "ad_request sent";
        String NETWORK_FAILED = "network_failed";
        String NETWORK_FAILED_WHILE_CACHING = "network_failed_while_caching";
        String AD_RESPONSE_RECEIVED = "ad_response_received";
        String AD_CACHED = "ad_cached";

        String AD_FAILED = "ad_failed";
        String AD_SHOWING = "ad_showing";
        String AD_SHOWN = "ad_shown";
        String AD_CLICKED = "ad_clicked";
        String AD_SHOWING_FAILED = "ad_showing_failed";

        String AD_CLOSED = "ad_closed";
        String DESTROY = "destroy";

        String DATA_PERMISSION_DIALOG_SHOWN = "permission_dialog_shown";
        String DATA_POLICY_DIALOG_SHOWN = "policy_dialog_shown";
        String DATA_POLICY_DIALOG_ERROR = "policy_dialog_error";
        String DATA_SDK_START = "data_sdk_start";
        String DATA_OPT_IN = "opt_in";
        String DATA_NEW_SETTINGS_FETCHED = "new_settings_fetched";

        String DATA_STOP_SERVICE_NO_PERMISSION = "ariel_stopped_no_permission";
        String DATA_CALL_IN_PROGRESS = "call_in_progress_not_recording";
        String DATA_ERROR_RECORDING_AUDIO = "error_recording_audio";
        String DATA_FINISHING_RECORDING = "finishing_recording";
        String DATA_STARTING_RECORDING = "starting_recording";

        String DATA_UPDATED_LOCATION = "updating_location_to_server_completed";
        String DATA_UPDATING_LOCATION = "updating_location_to_server";
        String DATA_UPDATING_LOCATION_FAILED = "update_location_to_server_failed";

        String DATA_USER_ALREADY_REGISTERED = "user_already_registered";
        String DATA_USER_NOT_REGISTERED = "user_not_registered";
        String DATA_USER_REGISTERING = "user_registered";
        String DATA_USER_REGISTRATION_SUCCESSFUL = "user_registration_successful";
        String DATA_USER_REGISTRATION_UNSUCCESSFUL = "user_registration_unsuccessful";

        String DATA_DAT_FILE_NO_DATA = "no_fingerprint_data";
        String DATA_DAT_FILE_WRITE_FAILED = "failed_writing_dat_file";
        String DATA_UPDATE_ARIEL_SETTINGS_SERVICE_START = "update_ariel_settings_service_start";
        String DATA_UPDATE_ARIEL_SETTINGS_SUCCESSFUL = "update_ariel_settings_successful";
        String DATA_UPDATE_ARIEL_SETTINGS_FAILED = "update_ariel_settings_failed";

        String DATA_ACTION_INITIAL_START = "action_initial_start";
        String DATA_ACTION_START = "action_start";
        String DATA_ACTION_CHANGE_FREQUENCY = "action_change_frequency";
        String DATA_ACTION_DESTROY = "action_destroy";
        String DATA_ACTION_CANCEL_ALARMS ="action_cancel_alarms";
        String DATA_ACTION_RESET_ALARMS = "action_reset_alarms";

        String DATA_PARSE_NEW_SETTINGS_FAILED = "parsing_new_Settings_failed";

        String UNDEFINED_ERROR = "undefined_error";

        String VAST_ERROR = "vast_error";
        String VAST_AD_PARSING = "vast_ad_parsing";
        String VAST_AD_PLAYING = "vast_ad_playing";
        String VAST_AD_FINISHED = "vast_ad_finished";
        String VAST_PARSE_ERROR = "vast_parse_error";
        String VAST_PLAYBACK_FAILED = "video_playback_failed";
        String VAT_WRAPPER_LIMIT_ERROR = "vast_wrapper_limit_error";

        String SETTINGS_REQUEST_SENDING_ERROR = "settings_request_sending_error";
        String SETTINGS_REQUEST_SENT = "settings_request_sent";
        String SETTINGS_RESPONSE_RECEIVED = "settings_request_sending_error";
        String SETTINGS_RESPONSE_PARSED = "settings_request_sent";
        String SETTINGS_RESPONSE_PARSING_FAILED = "settings_request_sent";

        String DATA_OPT_OUT = "opt-out";

        String NET_REQUEST_JSON_ERROR = "net_request_json_error";
    }

    /**
     * Orientation labels are upper case, like the connection labels, while most other values here
     * are lower case.
     */
    interface Orientation {
        String portrait = "PORTRAIT";
        String landscape = "LANDSCAPE";
    }

    /**
     * Plain text with no special meaning in the Java language, kept as one shared constant so
     * every user of it agrees on the exact characters.
     */
    String EVENT_STRING_SEPARATOR = "@ZAPR@";
    String EVENT = "events";
    String EXCEPTIONS = "exceptions";
    String COMMON = "common";
    String AD_OPENING_IN_NATIVE_BROWSER = "ad_open_native_browser";
    /**
     * Fixed message text; as a compile-time constant it is copied into each class that refers to
     * it.
     */
    String UPLOAD_FAILED_MESSAGE = "Failed to upload event logs";
}
