/*
 * Creates AdProviders through one shared creator, a DefaultAdProviderCreator made lazily on first
 * use under a class lock. A null config is rejected with NullPointerException before any creator
 * is made.
 */
package com.am.measure.ads;

import java.util.Objects;

public class AdProviderFactory {
    private static AdProviderCreator instance;

    public static AdProvider createProvider(AdConfig config){
        Objects.requireNonNull(config);
        return getInstance().create(config);
    }

    private static AdProviderCreator getInstance(){
        synchronized (AdProviderFactory.class) {
            if (instance == null) {
                instance = new DefaultAdProviderCreator();
            }
            return instance;
        }
    }
}
