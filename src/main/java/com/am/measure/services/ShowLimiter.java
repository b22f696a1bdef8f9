/*
 * Counts ad-trigger events in a static counter. shouldShowAd returns true at most once at each of
 * the counts 3, 6 and 10, and only while AdConfigManager reports ads enabled. increment ignores
 * its scene name and stops adding once the count passes 10. All state is static and never reset.
 */
package com.am.measure.services;

import com.am.measure.ads2.AdConfigManager;

/**
 * 显示展示限制
 */
public class ShowLimiter {
    private static int count = 0;
    private static final Quota smallQuota = new Quota(3);
    private static final Quota mediumQuota = new Quota(6);
    private static final Quota largeQuota = new Quota(10);

    public static void increment(String sceneName) {
        // Starting from 10, the count still steps to 11 and then stays at 11.
        if (count > largeQuota.limit) {
            return;
        }
        count++;
    }

    public static int getCount() {
        return count;
    }

    public static boolean shouldShowAd() {
        if (AdConfigManager.getInstance().isAdEnabled()) {
            int count = getCount();
            // The quotas are consumed only inside this enabled branch, so a call made while ads
            // are disabled leaves a later call at the same count able to return true.
            if (count == smallQuota.limit) {
                boolean used = smallQuota.used;
                smallQuota.used = true;
                // 第一次到达阈值返回true,后续返回false, 只返回一次true
                return !used;
            }
            if (count == mediumQuota.limit) {
                boolean used = mediumQuota.used;
                mediumQuota.used = true;
                return !used;
            }
            if (count == largeQuota.limit) {
                boolean used = largeQuota.used;
                largeQuota.used = true;
                return !used;
            }
        }
        return false;
    }

    private static class Quota {
        private final int limit;
        private boolean used;

        public Quota(int limit) {
            this.limit = limit;
        }
    }
}
