/*
 * Binds the access points to rows of the list. setAccessPoints replaces the list and redraws every
 * row; each row shows the name, a string resource chosen from the status, and the signal as a
 * percentage.
 */
package com.zennora.wifilist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.wifilist.R;
import com.zennora.wifilist.mvp.model.pojo.WifiYouAccessPoint;
import com.zennora.wifilist.mvp.view.AccessPointRecyclerItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The access point rows: name, status and signal.
 */
public class AccessPointAdapter extends RecyclerView.Adapter<AccessPointAdapter.Holder> {
    /**
     * Starts empty so getItemCount works before the first scan is loaded; setAccessPoints keeps
     * the caller's list itself rather than a copy of it.
     */
    private List<WifiYouAccessPoint> accessPoints = new ArrayList<WifiYouAccessPoint>();

    public void setAccessPoints(List<WifiYouAccessPoint> accessPoints) {
        this.accessPoints = accessPoints;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(AccessPointRecyclerItemView.inflate(parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WifiYouAccessPoint accessPoint = accessPoints.get(position);
        holder.ssid.setText(accessPoint.getSsid());
        holder.status.setText(statusText(accessPoint.getStatus()));
        // Example: a signal percent of 72 shows as "72%".
        holder.signal.setText(accessPoint.getSignalPercent() + "%");
    }

    /**
     * Returns a string resource id, which setText resolves; any status not named in the cases
     * below shows the need-password text.
     */
    private static int statusText(WifiYouAccessPoint.AP_STATUS status) {
        switch (status) {
            case CONNECTED:
                return R.string.ap_status_connected;
            case CONNECTING:
                return R.string.ap_status_connecting;
            case CONNECT_FAILED:
                return R.string.ap_status_failed;
            case FREE:
                return R.string.ap_status_free;
            case DATABASE_PASSWORDAVALIABLE:
                return R.string.ap_status_saved;
            default:
                return R.string.ap_status_need_password;
        }
    }

    @Override
    public int getItemCount() {
        return accessPoints.size();
    }

    /**
     * Looks up the three text views once per row, so binding only sets text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView ssid;
        final TextView status;
        final TextView signal;

        Holder(AccessPointRecyclerItemView row) {
            super(row);
            ssid = row.findViewById(R.id.tv_ap_ssid);
            status = row.findViewById(R.id.tv_ap_status);
            signal = row.findViewById(R.id.tv_ap_signal);
        }
    }
}
