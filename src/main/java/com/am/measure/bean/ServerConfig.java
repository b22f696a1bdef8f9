/*
 * Server configuration holding per-channel ad entries and version entries.
 */
package com.am.measure.bean;

import java.util.List;

public class ServerConfig {
    public List<ServerAdConfig> adsConfig;
    public List<VersionInfo> versionInfos;
}
