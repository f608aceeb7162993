/*
 * A GenericError for network failures. The no-argument form uses code 1000 with a generic message,
 * and getErrorDetails combines code and message into one line.
 */
package com.zalteza.zapr.basesdk.net;

import com.zalteza.zapr.basesdk.error.GenericError;

public class NetworkError extends GenericError {

    public NetworkError() {
        errorCode = 1000;
        errorMessage = "Unknown error occurred!";
    }

    public NetworkError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.errorMessage = message;
    }

    @Override
    public String getErrorDetails() {
        return "Network Error :  Error Code: " + errorCode + " Message: " + errorMessage;
    }
}
