package com.zennora.wifilist.mvp.model.pojo;

/**
 * A password saved on the device for an access point: the configured network's id and its key.
 */
public class SavedAccessPointInfo {
    public String id;
    public String password;

    public SavedAccessPointInfo(String id, String password) {
        this.id = id;
        this.password = password;
    }
}
