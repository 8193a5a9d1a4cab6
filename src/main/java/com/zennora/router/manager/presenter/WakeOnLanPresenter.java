/*
 * Sends Wake-on-LAN magic packets and keeps a history of successful sends. attachView stores the
 * view and creates the history model, so it must come before every other call; the record methods
 * delegate to that model. wake builds the packet and port on the calling thread, sends on
 * AsyncTask's thread pool, then reports to the view on the UI thread.
 */
package com.zennora.router.manager.presenter;

import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;

import com.zennora.router.manager.activity.callback.WakeView;
import com.zennora.router.manager.common.manager.WakeOnLanManager;
import com.zennora.router.manager.data.bean.WolRecord;
import com.zennora.router.manager.data.model.WolHistoryModel;
import com.zennora.router.manager.data.model.contract.WolHistorySource;
import com.zennora.router.manager.presenter.contract.WakeOnLanContract;

import java.util.ArrayList;

public class WakeOnLanPresenter implements WakeOnLanContract {

    private WakeView view;
    private WolHistorySource history;

    @Override
    public void attachView(WakeView view) {
        this.view = view;
        // Each call builds a new history model that is handed this presenter.
        history = new WolHistoryModel(this);
    }

    @Override
    public void release() {
        history.release();
    }

    public void saveRecord(String mac, String address, String port) {
        history.addRecord(mac, address, port);
    }

    @Override
    public void removeRecord(int position) {
        history.removeRecord(position);
    }

    @Override
    public ArrayList<WolRecord> getRecords() {
        return history.getRecords();
    }

    @Override
    public void refreshView() {
        view.refresh();
    }

    @Override
    public void wake(final AlertDialog dialog, final String macString, final String address, final String port) {
        try {
            final byte[] packet = WakeOnLanManager.createMagicPacket(macString);
            // A port that is not a number throws here, inside the surrounding catch.
            final int portNumber = Integer.parseInt(port);
            new AsyncTask<Void, Void, WakeOnLanManager.WakeState>() {
                @Override
                protected WakeOnLanManager.WakeState doInBackground(Void... params) {
                    // Runs off the UI thread; THREAD_POOL_EXECUTOR lets several sends run at once
                    // instead of one after another.
                    return WakeOnLanManager.send(packet, address, portNumber);
                }

                @Override
                protected void onPostExecute(WakeOnLanManager.WakeState wakeState) {
                    super.onPostExecute(wakeState);
                    // Success reports the MAC, saves the record and closes the dialog; an unknown
                    // host reports the address, and any other state reports the MAC with the
                    // dialog left open.
                    if (wakeState == WakeOnLanManager.WakeState.SUCCESS) {
                        view.onWakeResult(wakeState, macString);
                        saveRecord(macString, address, port);
                        dialog.dismiss();
                    } else if (wakeState == WakeOnLanManager.WakeState.UNKNOWNHOST) {
                        view.onWakeResult(wakeState, address);
                    } else {
                        view.onWakeResult(wakeState, macString);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            // Any exception while building the packet, parsing the port or starting the task ends
            // here: nothing is sent and the view gets a null state with the MAC.
            view.onWakeResult(null, macString);
        }
    }

}
