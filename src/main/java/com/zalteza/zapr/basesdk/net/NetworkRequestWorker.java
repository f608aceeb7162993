/*
 * Runs one GenericHttpRequest over HttpURLConnection and reports the outcome to a
 * NetworkRequestListener. run calls executeHttpRequest, then picks the cancelled, error or success
 * callback. executeHttpRequest applies headers, gzip, timeouts and method, and writes a POST body.
 * It reads the body only on HTTP 200 and maps each failure to a NetworkError code. Cancellation is
 * only a flag checked after the request finishes; it never interrupts the connection.
 */
package com.zalteza.zapr.basesdk.net;

import android.text.TextUtils;

import com.zalteza.zapr.basesdk.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLException;

public class NetworkRequestWorker implements Runnable {
    private static final String TAG = NetworkRequestWorker.class.getSimpleName();

    private GenericHttpRequest mRequest;
    private NetworkRequestListener mRequestListener;

    /**
     * volatile because setRequestCancelled may be called from another thread while run is
     * executing.
     */
    private volatile boolean isCancelled = false;

    public NetworkRequestWorker() {
    }

    public NetworkRequestWorker(GenericHttpRequest request, NetworkRequestListener resultListener) {
        mRequest = request;
        mRequestListener = resultListener;
    }

    @Override
    public void run() {
        GenericHttpResponse response = executeHttpRequest(mRequest);

        // A cancellation outranks the result: even a response that succeeded is reported as error
        // 1010.
        if (isCancelled) {
            if (mRequestListener != null) {
                NetworkError error = new NetworkError(1010, "Request cancelled!");
                mRequestListener.onNetworkErrorOccurred(error, mRequest);
                Log.i(TAG, error.getErrorDetails());
            }
        } else if (!response.isRequestSuccessful) {
            if (mRequestListener != null) {
                mRequestListener.onNetworkErrorOccurred(response.error, mRequest);
            }
            Log.i(TAG, response.error.getErrorDetails());
        } else {
            if (mRequestListener != null) {
                mRequestListener.onNetworkRequestComplete(response, mRequest);
            }
            Log.i(TAG, "Request successful");
            // The body is logged at verbose level only when it is non-empty.
            if (!TextUtils.isEmpty(response.responseData)) {
                Log.v(TAG, "Response: " + response.responseData);
            }
        }
    }


    /**
     * Setting this only changes which callback run chooses once the request is done; the network
     * call still completes.
     */
    public void setRequestCancelled(boolean cancelRequest) {
        isCancelled = cancelRequest;
    }

    /**
     * Method that executes the passed request.
     *
     * @return GenericHttpResponse containing the downloaded content, or the error
     * if the data can't be downloaded.
     */
    public GenericHttpResponse executeHttpRequest(GenericHttpRequest request) {
        GenericHttpResponse response = new GenericHttpResponse();

        InputStream in = null;
        HttpURLConnection urlConnection = null;

        // A null request, a null base URL or an empty URL returns at once without opening a
        // connection.
        if (request == null || request.requestBaseUrl == null || TextUtils.isEmpty(request.getCompleteRequestUrl())) {
            response.isRequestSuccessful = false;
            response.error.errorCode = 1009;
            response.error.errorMessage = "Invalid request / Invalid request URL";
            return response;
        }

        try {

            // The URL is rebuilt on each call, so the same encoding runs again here and in each
            // error message.
            String completeUrlString = request.getCompleteRequestUrl();

            URL url = new URL(completeUrlString);

            urlConnection = (HttpURLConnection) url.openConnection();

            if (request.getRequestHeaders() != null && request.getRequestHeaders().size() > 0) {
                for (String key : request.getRequestHeaders().keySet()) {

                    if (request.encodeHeaders)
                    {
                        // URLEncoder applies form encoding, so a header value "a b" is sent as
                        // "a+b".
                        urlConnection.setRequestProperty(key, URLEncoder.encode(request.getRequestHeaders().get(key), "UTF-8"));
                    }
                    else
                    {
                        urlConnection.setRequestProperty(key, request.getRequestHeaders().get(key));
                    }
                }
            }

            if (request.isGzipUsedForPostUpload()) {
                // The gzip header is added whenever the flag is on, even when no body is written.
                urlConnection.setRequestProperty("Content-Encoding", "gzip");
            }

            urlConnection.setReadTimeout(request.readTimeout);
            urlConnection.setConnectTimeout(request.connectionTimeout);
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setDoInput(true);
            String method = "GET";
            if (!TextUtils.isEmpty(request.httpMethod))
            {
                // Upper-casing lets "post" match the POST check below. An unsupported name makes
                // setRequestMethod throw ProtocolException, which is caught as IOException and
                // yields code 1002.
                method = request.httpMethod.toUpperCase();
            }
            urlConnection.setRequestMethod(method);

            // A body is sent only for POST with non-null postData. Other methods, and POST without
            // data, just connect.
            if (urlConnection.getRequestMethod().equals("POST") && request.postData != null) {
                urlConnection.setDoOutput(true);

                if (!request.isGzipUsedForPostUpload()) {
                    // This writer uses the platform default charset, while the gzip branch encodes
                    // the body as UTF-8 explicitly.
                    OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());
                    wr.write(request.postData);
                    wr.flush();
                    wr.close();
                } else {
                    Log.i(TAG, "Uploading gzip compressed data");
                    GZIPOutputStream gzos = new GZIPOutputStream(urlConnection.getOutputStream());
                    gzos.write(request.postData.getBytes("UTF-8"));
                    gzos.flush();
                    // close writes the gzip trailer, so the compressed body is complete only after
                    // this call.
                    gzos.close();
                }
            } else {
                urlConnection.connect();
            }

            // Reading the response code makes the connection send the request if it has not yet
            // done so.
            response.httpResponseCode = urlConnection.getResponseCode();
            response.getHttpResponseMessage = urlConnection.getResponseMessage();

            // Only exactly 200 counts as success. Any other code, such as 201 or 404, yields error
            // 1002 with the code and message in the text.
            if (response.httpResponseCode == 200) {
                in = new BufferedInputStream(urlConnection.getInputStream());
                response.responseData = convertInputStreamToString(in);
                response.isRequestSuccessful = true;

                response.contentType = urlConnection.getContentType();
            } else {
                response.error.errorCode = 1002;
                response.error.errorMessage = "Network Error. HTTP Error Code: " + response.httpResponseCode + " Message: " + response.getHttpResponseMessage;
            }
        } catch (MalformedURLException mue) {
            Log.printStackTrace(mue);
            // A new NetworkError replaces the response's error object, and isRequestSuccessful
            // stays false.
            response.error = new NetworkError(1009, "Invalid request url : " + request.getCompleteRequestUrl());
        } catch (SSLException sslExp) {
            Log.printStackTrace(sslExp);
            response.error = new NetworkError(1015, "SSL Exception. url : " + request.getCompleteRequestUrl());
        } catch (SocketTimeoutException stExp) {
            Log.printStackTrace(stExp);
            response.error = new NetworkError(1003, "Timeout Exception. url : " + request.getCompleteRequestUrl());
        } catch (IOException exp) {
            Log.printStackTrace(exp);
            response.error = new NetworkError(1002, "Network error while making the request to URL: " + request.getCompleteRequestUrl());
        } finally {
            //Close the stream.
            try {
                // The stream and the connection are released whether the request succeeded, failed
                // or threw.
                if (in != null) {
                    in.close();
                }
            } catch (IOException exp) {
                Log.printStackTrace(exp);
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return response;
    }

    /**
     * Method to convert the input stream to string.
     *
     * @param is InputStream to be converted to string.
     * @return Converted input stream to string.
     * @throws IOException if reading the stream fails.
     */
    private String convertInputStreamToString(InputStream is) throws IOException {
        String response = "";

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
        String line = "";
        // readLine strips line terminators, so a body "a\nb" comes back as "ab". The reader uses
        // the platform default charset.
        while ((line = bufferedReader.readLine()) != null) {
            response += line;
        }

        return response;
    }
}
