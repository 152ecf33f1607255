/*
 * One device fact for risk reporting as a key and value pair, fixed at construction.
 */
package com.garvoza.dispensers.rest.response;

/**
 * 风控上报的一项设备信息
 */
public class EmulatorPolicy {

    private String key;
    private String value;

    public EmulatorPolicy(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
