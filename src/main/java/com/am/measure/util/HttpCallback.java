package com.am.measure.util;

/**
 * {@link HttpClient} callback interface.
 */
public interface HttpCallback {

    void onSuccess(String response);

    /**
     * Called for any non-200 status, a malformed URL or an I/O error; no detail about the cause is
     * passed.
     */
    void onFailure();

}
