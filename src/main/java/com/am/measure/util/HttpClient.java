package com.am.measure.util;

import com.am.measure.helper.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A simple HTTP client utility class.
 */
public class HttpClient {

    // PUBLIC

    // FETCH METHODS

    /**
     * Fetch a remote URL. Calls the callback on success (code 200), or failure otherwise.
     * Executes the HTTP request in a background thread if needed.
     */
    public static void fetch(final String url, final HttpCallback callback) {
        // Android disallows network I/O on the main thread. Either way the callback ends up on the
        // main thread.
        if(ThreadUtils.isMainThread()) {
            // We're on the main thread: execute the request in a background thread.
            ThreadUtils.executeInBackground(new Runnable() {
                @Override
                public void run() {
                    download(url, callback);
                }
            });
        } else {
            // Already on a background thread, so just perform the request synchronously.
            download(url, callback);
        }
    }

    // PRIVATE

    /**
     * Perform an HTTP GET request on {@code url}, and push a {@link HttpCallback} response back on the main thread.
     */
    private static void download(final String url, final HttpCallback callback) {
        HttpURLConnection conn = null;
        String jsonString = null;
        // Stays -1 if the URL is malformed or the connection fails, which routes the callback to
        // onFailure.
        int statusCode = -1;
        try {
            // Open connection
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            // Timeouts are in milliseconds: 10 s to connect, then 5 s allowed between reads.
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(10000);
            // Get response
            statusCode = conn.getResponseCode();
            if(statusCode == HttpURLConnection.HTTP_OK) {
                // Get response body
                InputStream is = conn.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = -1;
                // Copies the body in 1 KB chunks until read() reports end of stream.
                while((len = is.read(buffer)) > 0) {
                    bos.write(buffer, 0, len);
                }
                is.close();
                // The body is always decoded as UTF-8, whatever charset the server declares.
                jsonString = bos.toString("utf-8");
                bos.close();
            }
        } catch (MalformedURLException e) {

        } catch (IOException e) {
            // a body that can't be read whole is a failure, even after a 200
            statusCode = -1;
        } finally {
            if(conn != null) {
                conn.disconnect();
            }
        }

        // Invoke callback on UI thread
        final int code = statusCode;
        final String body = jsonString;
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if(code == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

}
