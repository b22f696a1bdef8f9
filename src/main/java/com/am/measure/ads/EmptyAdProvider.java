/*
 * Provider for type 2 that ignores its config, loads nothing and always returns a null view.
 */
package com.am.measure.ads;

import android.view.View;

public class EmptyAdProvider implements AdProvider {
    public EmptyAdProvider(AdConfig config){

    }

    @Override
    public void load(int flags) {

    }

    @Override
    public View getView(int flags) {
        return null;
    }
}
