/*
 * Keeps the records in memory and in the preference store: the constructor parses the saved JSON
 * once, and each add, remove or clear passes through changed(), which rewrites the whole array and
 * then refreshes the presenter unless release() has cleared it.
 */
package com.zennora.router.manager.data.model;

import com.zennora.router.manager.data.bean.WolRecord;
import com.zennora.router.manager.data.model.contract.WolHistorySource;
import com.zennora.router.manager.presenter.WakeOnLanPresenter;
import com.zennora.utils.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The wake-on-LAN history, kept in the preference "wol_history" as a JSON array of
 * [mac, host, port] entries. Loaded when created; each change is saved and shown.
 */
public class WolHistoryModel implements WolHistorySource {
    private static final String KEY = "wol_history";

    private final ArrayList<WolRecord> records = new ArrayList<>();
    private WakeOnLanPresenter presenter;

    public WolHistoryModel(WakeOnLanPresenter presenter) {
        this.presenter = presenter;
        try {
            // With the default "[]" the list starts empty; an entry that is not an array of three
            // strings throws, and the catch empties the list rather than keep a partial load.
            JSONArray saved = new JSONArray(PreferenceStore.getInstance().getString(KEY, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                JSONArray item = saved.getJSONArray(i);
                records.add(new WolRecord(item.getString(0), item.getString(1), item.getString(2)));
            }
        } catch (JSONException e) {
            records.clear();
        }
    }

    @Override
    public ArrayList<WolRecord> getRecords() {
        // Returns the live list, not a copy; edits made through it are saved only at the next add,
        // remove or clear.
        return records;
    }

    @Override
    public void clearRecords() {
        records.clear();
        changed();
    }

    @Override
    public void removeRecord(int index) {
        // An index outside the list throws, and nothing is saved.
        records.remove(index);
        changed();
    }

    @Override
    public void addRecord(String mac, String host, String port) {
        records.add(new WolRecord(mac, host, port));
        changed();
    }

    @Override
    public void release() {
        presenter = null;
    }

    private void changed() {
        JSONArray saved = new JSONArray();
        for (WolRecord record : records) {
            saved.put(new JSONArray().put(record.getMac()).put(record.getHost()).put(record.getPort()));
        }
        PreferenceStore.getInstance().putString(KEY, saved.toString());
        if (presenter != null) {
            presenter.refreshView();
        }
    }
}
