/*
 * Backs the ping screen. It keeps the pinged-host history and the ping count, packet size and
 * interval in PreferenceStore, and builds a DeviceInfo ping task from the saved settings. Each
 * output line that ClientDevice can time becomes a row on the attached AddressView. The settings
 * dialog binding is filled by loadSettings, written back by saveSettings and reset to defaults by
 * resetSettings. attachView must come before handlePingOutput, which calls the view.
 */
package com.zennora.router.manager.presenter;

import android.text.TextUtils;

import com.zennora.router.manager.activity.callback.AddressView;
import com.zennora.router.manager.common.manager.DeviceInfo;
import com.zennora.router.manager.databinding.DialogPingSettingBinding;
import com.zennora.router.manager.presenter.contract.DeviceListContract;
import com.zennora.speedtest.ping.ClientDevice;
import com.zennora.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ping screen's presenter: host history and ping settings in preferences, ping tasks, and
 * rows for each timed output line.
 */
public class PingPresenterImpl implements DeviceListContract {
    private static final String HISTORY = "ping_history";
    private static final String COUNT = "ping_count";
    private static final String SIZE = "ping_size";
    private static final String INTERVAL = "ping_interval";
    private static final int DEFAULT_COUNT = 4;
    private static final int DEFAULT_SIZE = 56;
    private static final String DEFAULT_INTERVAL = "1.0";

    private AddressView view;

    @Override
    public void attachView(AddressView view) {
        this.view = view;
    }

    @Override
    public void saveHistory(List<String> addresses) {
        // The history is one preference string with "##" between addresses; e.g. [a, b] is stored
        // as "a##b" and getHistory splits it back.
        PreferenceStore.getInstance().putString(HISTORY, TextUtils.join("##", addresses));
    }

    @Override
    public ArrayList<String> getHistory() {
        String saved = PreferenceStore.getInstance().getString(HISTORY, "");
        ArrayList<String> history = new ArrayList<>();
        // An empty or missing value gives an empty list rather than the one empty entry that split
        // would return.
        if (!TextUtils.isEmpty(saved)) {
            history.addAll(Arrays.asList(saved.split("##")));
        }
        return history;
    }

    /**
     * A timed line becomes a row: what stands before its first ':' or '=', the rest, and its time.
     */
    @Override
    public void handlePingOutput(String address, String line) {
        ClientDevice device = ClientDevice.parse(line);
        if (device == null) {
            return;
        }
        int split = line.indexOf(": ");
        if (split < 0) {
            split = line.indexOf(" = ");
        }
        String title = split < 0 ? address : line.substring(0, split).trim();
        // Skipping two characters drops ": " or the " =" of " = ", and trim removes the space that
        // is left; a summary line gives title "rtt min/avg/max/mdev", content
        // "0.040/0.050/0.060/0.005 ms" and time 0.05 ms.
        String content = split < 0 ? line : line.substring(split + 2).trim();
        view.showAddresses(title, content, device.getPingTime() + " ms");
        view.refresh();
    }

    @Override
    public void loadSettings(DialogPingSettingBinding item) {
        PreferenceStore store = PreferenceStore.getInstance();
        item.edtCount.setText(String.valueOf(store.getInt(COUNT, DEFAULT_COUNT)));
        item.edtSize.setText(String.valueOf(store.getInt(SIZE, DEFAULT_SIZE)));
        item.edtInterval.setText(store.getString(INTERVAL, DEFAULT_INTERVAL));
    }

    @Override
    public DeviceInfo createPingTask(String url) {
        PreferenceStore store = PreferenceStore.getInstance();
        return new DeviceInfo(url, store.getInt(COUNT, DEFAULT_COUNT), store.getInt(SIZE, DEFAULT_SIZE),
                Float.parseFloat(store.getString(INTERVAL, DEFAULT_INTERVAL)));
    }

    /**
     * Keeps each field that holds a valid value; the others keep their saved value.
     */
    @Override
    public void saveSettings(DialogPingSettingBinding item) {
        PreferenceStore store = PreferenceStore.getInstance();
        // Each field is parsed on its own, so text that is not a number skips only that field; the
        // count must be above zero, the size may be zero, and the interval must be above zero.
        try {
            int count = Integer.parseInt(item.edtCount.getText().toString());
            if (count > 0) {
                store.putInt(COUNT, count);
            }
        } catch (NumberFormatException ignored) {
        }
        try {
            int size = Integer.parseInt(item.edtSize.getText().toString());
            if (size >= 0) {
                store.putInt(SIZE, size);
            }
        } catch (NumberFormatException ignored) {
        }
        try {
            float interval = Float.parseFloat(item.edtInterval.getText().toString());
            if (interval > 0) {
                // Saved through String.valueOf, so input "2" is stored as "2.0".
                store.putString(INTERVAL, String.valueOf(interval));
            }
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void resetSettings(DialogPingSettingBinding item) {
        PreferenceStore store = PreferenceStore.getInstance();
        store.putInt(COUNT, DEFAULT_COUNT);
        store.putInt(SIZE, DEFAULT_SIZE);
        store.putString(INTERVAL, DEFAULT_INTERVAL);
        // Reloads the fields from the defaults just written, so the dialog shows 4, 56 and 1.0.
        loadSettings(item);
    }
}
