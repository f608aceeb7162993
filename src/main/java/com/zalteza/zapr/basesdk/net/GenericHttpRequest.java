/*
 * Mutable description of one HTTP call: base URL, method, body, query parameters, headers,
 * timeouts, header encoding and gzip upload. NetworkRequestWorker reads it, and
 * getCompleteRequestUrl builds the final URL from the base and the query map.
 */
package com.zalteza.zapr.basesdk.net;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class GenericHttpRequest {
    public String requestBaseUrl;

    /**
     * NetworkRequestWorker upper-cases this and falls back to GET when it is empty.
     */
    public String httpMethod = "GET";

    public String postData;

    public String tag;

    private HashMap<String, String> requestQueryParameters = new HashMap<>();
    private HashMap<String, String> requestHeaders = new HashMap<>();

    /**
     * Both values are in milliseconds (5000) and go straight to the connection's read and connect
     * timeouts.
     */
    public int readTimeout = 5 * 1000;
    public int connectionTimeout = 5 * 1000;

    public boolean useGzipForPostUpload = false;

    /**
     * When true, the worker URL-encodes each header value before setting it.
     */
    public boolean encodeHeaders = true;

    public GenericHttpRequest() {
    }

    public String getCompleteRequestUrl() {

        // requestBaseUrl must be set before this is called. toString checks for null before
        // calling it.
        StringBuilder completeUrlBuf = new StringBuilder(requestBaseUrl);

        if (requestQueryParameters != null && requestQueryParameters.size() > 0) {

            if (!requestBaseUrl.contains("?")) {
                completeUrlBuf.append("?");
            }

            for (String key : requestQueryParameters.keySet()) {
                String value = requestQueryParameters.get(key);
                // Null or empty values drop the whole pair, key included.
                if (!TextUtils.isEmpty(value)) {
                    completeUrlBuf.append("&");
                    completeUrlBuf.append(key);
                    completeUrlBuf.append("=");

                    try {
                        // Only the value is encoded; the key is appended as given.
                        completeUrlBuf.append(URLEncoder.encode(value, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return completeUrlBuf.toString();
    }

    public void addRequestQueryParameter(String key, String value) {
        requestQueryParameters.put(key, value);
    }

    public void removeRequestQueryParameter(String key) {
        requestQueryParameters.remove(key);
    }

    /**
     * Returns the live map, so changes made through it alter the request.
     */
    public HashMap<String, String> getRequestQueryParameters() {
        return requestQueryParameters;
    }

    public void addRequestHeader(String key, String value) {
        requestHeaders.put(key, value);
    }

    public void removeRequestHeader(String key) {
        requestHeaders.remove(key);
    }

    /**
     * Returns the live map; the worker iterates it while setting connection properties.
     */
    public HashMap<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public boolean isGzipUsedForPostUpload() {
        return useGzipForPostUpload;
    }

    public void setUseGzipForPostUpload(boolean useGzip) {
        this.useGzipForPostUpload = useGzip;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("URL: ");
        stringBuffer.append(requestBaseUrl != null ? getCompleteRequestUrl() : "");

        stringBuffer.append(" Method: ");
        stringBuffer.append(httpMethod);

        stringBuffer.append(" Headers: ");
        stringBuffer.append(requestHeaders.toString());

        stringBuffer.append(" ReadTimeout: ");
        stringBuffer.append(readTimeout);

        stringBuffer.append(" ConnTimeout: ");
        stringBuffer.append(connectionTimeout);

        stringBuffer.append(" EncodeHeaders: ");
        stringBuffer.append(encodeHeaders);

        stringBuffer.append(" UsingGzip: ");
        stringBuffer.append(isGzipUsedForPostUpload());

        return stringBuffer.toString();
    }
}
