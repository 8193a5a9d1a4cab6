package com.zennora.router.manager.data.bean;

/**
 * A network with its traffic: download and upload speeds in bits per second.
 */
public class WiFiInfoBean {
    public String name;
    public long upSpeed;
    public long downSpeed;

    public WiFiInfoBean(String name, long downSpeed, long upSpeed) {
        this.name = name;
        this.downSpeed = downSpeed;
        this.upSpeed = upSpeed;
    }
}
