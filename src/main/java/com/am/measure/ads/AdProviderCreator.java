/*
 * Builds an AdProvider from an AdConfig; used by AdProviderFactory.
 */
package com.am.measure.ads;

public interface AdProviderCreator {
    AdProvider create(AdConfig config);
}
