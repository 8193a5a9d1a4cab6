/*
 * Wake-on-LAN screen actions: attaching the view, releasing resources, refreshing, managing saved
 * records and sending a wake packet.
 */
package com.zennora.router.manager.presenter.contract;

import android.support.v7.app.AlertDialog;

import com.zennora.router.manager.activity.callback.WakeView;
import com.zennora.router.manager.data.bean.WolRecord;

import java.util.ArrayList;

public interface WakeOnLanContract {
    void attachView(WakeView view);

    void release();

    void refreshView();

    void removeRecord(int position);

    ArrayList<WolRecord> getRecords();

    /**
     * The MAC, address and port all arrive as strings; the dialog is passed so it can be closed
     * after the send.
     */
    void wake(AlertDialog dialog, String mac, String address, String port);
}
