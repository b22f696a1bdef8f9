/*
 * Holds the ad configuration for one fixed channel and answers whether ads should run. The config
 * is loaded lazily from the preferences entry on first use, and setConfig can replace it;
 * VersionCheckTask calls setConfig after a server fetch. Both paths share the single volatile
 * config field. Review status comes from comparing the config's inReviewVer with a fixed version
 * string, and it gates both public queries.
 */
package com.am.measure.ads2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import com.am.measure.bean.ServerAdConfig;
import com.am.measure.util.PrefsStore;

/**
 * 广告配置管理类
 */

public class AdConfigManager {

    /**
     * Holds the result of loadConfig or the value passed to setConfig; getConfig reloads only
     * while it is null.
     */
    private volatile ServerAdConfig config;

    private static volatile AdConfigManager instance;

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    private ServerAdConfig getConfig() {
        if (config == null) {
            config = loadConfig();
        }
        return config;
    }

    /**
     * 未配置审核版本，或审核版本就是当前版本时，视为在审核中
     *
     * @return 是否在审核中
     */
    private boolean isInReview() {
        // An empty inReviewVer counts as in review, so ads stay off until a version is set. For
        // example, inReviewVer "1.0.6" gives true, while "1.0.5" gives false.
        String inReviewVersion = getConfig().inReviewVer;
        if (TextUtils.isEmpty(inReviewVersion)) {
            return true;
        }
        String currentVersion = "1.0.6";
        return currentVersion.equals(inReviewVersion);
    }

    private ServerAdConfig loadConfig() {
        String adconfigJsonStr = PrefsStore.getString("key.ads.config");
        ServerAdConfig serverAdConfig = null;
        if (!TextUtils.isEmpty(adconfigJsonStr)) {
            Gson gson = new Gson();
            try {
                serverAdConfig = gson.fromJson(adconfigJsonStr, ServerAdConfig.class);
            } catch (Exception ignored) {
            }
            // A parse failure and a config for another channel both fall through to the default
            // built below, so this method never returns null.
            if (serverAdConfig != null && !TextUtils.equals("oppo", serverAdConfig.channel)) {
                //channel和当前渠道不符，忽略
                serverAdConfig = null;
            }
        }
        if (serverAdConfig == null) {
            serverAdConfig = new ServerAdConfig();
            serverAdConfig.channel = "oppo";
        }
        return serverAdConfig;
    }

    public void setConfig(@NonNull ServerAdConfig config) {
        this.config = config;
    }

    /**
     * 不在审核中时返回true
     */
    public boolean shouldShowAds() {
        return !isInReview();
    }

    /**
     * 不在审核中且配置状态为1时启用广告
     */
    public boolean isAdEnabled() {
        if (isInReview()) {
            //在审核，不应用
            return false;
        }
        // Outside review, any status other than 1 still disables ads.
        return getConfig().status == 1;
    }
}
