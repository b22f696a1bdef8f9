/*
 * Per-channel ad entry; status starts at 0 and inReviewVer starts empty.
 */
package com.am.measure.bean;

public class ServerAdConfig {
    public String channel;
    public int status = 0;
    public String inReviewVer = "";
}
