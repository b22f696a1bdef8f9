/*
 * Notified by ActivityTracker when the first activity starts or the last stops.
 */
package com.am.measure.services;

public interface AppVisibilityListener {
    void onForeground();
    void onBackground();
}
