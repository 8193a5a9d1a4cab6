package com.zennora.router.manager.data.model.source;

import com.zennora.router.manager.data.bean.WolRecord;

import java.util.ArrayList;

/**
 * Stores and edits saved records, each keyed by a BSSID with an alias and password.
 */
public interface PasswordContract {
    ArrayList<WolRecord> getRecords();

    void clearRecords();

    void removeRecord(int type);

    void addRecord(String bssid, String alias, String password);
}
