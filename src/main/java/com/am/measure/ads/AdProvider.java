/*
 * Ad source contract: load fetches by flag, getView returns a view or null.
 */
package com.am.measure.ads;

import android.view.View;

public interface AdProvider {
    void load(int flags);
    View getView(int flags);
}
