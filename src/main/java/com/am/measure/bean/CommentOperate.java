/*
 * Plain mutable holder of a status, a show time, a version code and an everShowAgain flag.
 */
package com.am.measure.bean;

public class CommentOperate {

    public int status;

    public long showTime;

    public long versionCode;

    public boolean everShowAgain;
}
