/*
 * Maps AdConfig.type to a provider: 1 gives AdMobProvider, 2 gives EmptyAdProvider and 3 gives
 * TTAdProvider. Any other value throws IllegalArgumentException.
 */
package com.am.measure.ads;

public class DefaultAdProviderCreator implements AdProviderCreator {
    @Override
    public AdProvider create(AdConfig config) {
        if (config.type == 1) {
            return new AdMobProvider(config);
        }
        else if(config.type == 2) {
            return new EmptyAdProvider(config);
        }
        else if(config.type == 3) {
            return new TTAdProvider(config);
        }
        throw new IllegalArgumentException();
    }
}
