/*
 * Opens the store page by trying up to three ACTION_VIEW intents in turn: the market link in a
 * fixed market package, the same link with no package set, and a web fallback URL when one is
 * configured. The first intent that resolves and starts ends the search.
 */
package com.am.measure.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.am.measure.App;

/**
 * Helper for opening the app's page in an app market.
 */
public class DialogHelper {

    /**
     * Launches the market to download the app.
     * Arg can be either a Context or a Fragment.
     */
    public static void openMarket(Object contextOrFragment) {
        // Any other argument type, including null, returns without doing anything.
        if(!(contextOrFragment instanceof Fragment) && !(contextOrFragment instanceof Context)) {
            return;
        }

        final String preferredMarket = getMarketPackage();
        String appLink = "market://details?id=com.am.measure";

        if (tryLaunch(contextOrFragment, appLink, preferredMarket)) {
            return;
        }

        // Fall back to picker, try with "market://" link
        if (preferredMarket != null && tryLaunch(contextOrFragment, appLink, null)) {
            return;
        }

        // Last resort: fallback link, if any
        String webLink = getFallbackUrl();
        if (webLink != null) {
            tryLaunch(contextOrFragment, webLink, null);
        }
    }

    private static String getMarketPackage() {
        return "com.oppo.market";
    }

    private static String getFallbackUrl() {
        return null;
    }

    private static boolean tryLaunch(Object contextOrFragment, String appLink, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
        if (packageName != null) {
            intent.setPackage(packageName);
        }

        boolean success = false;
        // Checks that some activity resolves the intent before starting it, so a missing market
        // just returns false.
        if (App.getInstance().getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                if (contextOrFragment instanceof Fragment) {
                    ((Fragment) contextOrFragment).startActivity(intent);
                } else if (contextOrFragment instanceof Context) {
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(contextOrFragment instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    ((Context) contextOrFragment).startActivity(intent);
                } else {
                    return success;
                }
                // Reached only when startActivity returned normally; any exception leaves success
                // false, and the caller moves on to the next option.
                success = true;
            } catch (Exception e) {
            }
        }
        return success;
    }

}
