/*
 * Immutable record of one release: its version code, content text, channel and APK download URL,
 * each set once by the constructor.
 */
package com.am.measure.bean;

public class VersionInfo {
    public final int versionCode;
    public final String content;
    public final String channel;
    public final String apkUrl;

    public VersionInfo(int versionCode, String content, String channel, String apkUrl) {
        this.versionCode = versionCode;
        this.content = content;
        this.channel = channel;
        this.apkUrl = apkUrl;
    }
}
