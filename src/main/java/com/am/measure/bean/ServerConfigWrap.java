/*
 * Wrapper holding one ServerConfig in the field config.
 */
package com.am.measure.bean;

public class ServerConfigWrap {
    public ServerConfig config;
}
