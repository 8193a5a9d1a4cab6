package com.zennora.router.manager.data.model.contract;

import com.zennora.router.manager.data.bean.WolRecord;

import java.util.ArrayList;

/**
 * Stores and edits the saved wake-on-LAN records; each keeps the MAC, host and port that it was
 * added with, in its name, mac and ip.
 */
public interface WolHistorySource {
    ArrayList<WolRecord> getRecords();

    void clearRecords();

    void removeRecord(int type);

    void addRecord(String bssid, String alias, String password);

    void release();
}
