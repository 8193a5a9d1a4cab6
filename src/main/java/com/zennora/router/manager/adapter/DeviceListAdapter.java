/*
 * Flattens the online and offline HostInfo lists into one row list of title strings and devices.
 * It picks the view type, layout and binding for each row by whether the row is a String. fill
 * rebuilds both rows and offlineHosts on every update, and onBindViewHolder uses offlineHosts to
 * dim those devices. The view type given for a position and the row read in bind come from the
 * same list, which keeps the casts to each holder's binding type matching.
 */
package com.zennora.router.manager.adapter;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.netdiscovery.data.HostInfo;
import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.ItemDeviceBinding;
import com.zennora.router.manager.databinding.ItemDeviceListTittleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices of the network: a title row over the online devices, then, when there are any, a
 * title row over the devices seen before that are offline now (dimmed).
 */
public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_DEVICE = 1;

    private final FragmentActivity activity;
    /**
     * Titles are String and devices are HostInfo; no other type may go in, since anything that is
     * not a String is cast to HostInfo.
     */
    private final List<Object> rows = new ArrayList<>();
    private final List<HostInfo> offlineHosts = new ArrayList<>();
    private View.OnClickListener clickListener;

    public DeviceListAdapter(FragmentActivity activity, List<HostInfo> online, List<HostInfo> offline) {
        this.activity = activity;
        fill(online, offline);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Animated changes the rows in place; otherwise the list is redrawn.
     */
    public void setDevices(List<HostInfo> online, List<HostInfo> offline, boolean animated) {
        fill(online, offline);
        if (animated) {
            notifyItemRangeChanged(0, rows.size());
        } else {
            notifyDataSetChanged();
        }
    }

    private void fill(List<HostInfo> online, List<HostInfo> offline) {
        rows.clear();
        offlineHosts.clear();
        // For 2 online and 1 offline host, the rows become: online title, two devices, offline
        // title, one device, five in all. A null online list still gets a title with count 0.
        rows.add(activity.getString(R.string.online_devices, online == null ? 0 : online.size()));
        if (online != null) {
            rows.addAll(online);
        }
        // With no offline hosts, neither their title nor any dimmed row appears.
        if (offline != null && !offline.isEmpty()) {
            rows.add(activity.getString(R.string.offline_devices, offline.size()));
            rows.addAll(offline);
            offlineHosts.addAll(offline);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_DEVICE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE) {
            ItemDeviceListTittleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_device_list_tittle, parent, false);
            return new Holder<>(binding.getRoot(), binding);
        }
        ItemDeviceBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_device, parent, false);
        return new Holder<>(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            ((Holder<ItemDeviceListTittleBinding>) holder).binding.tvItemDeviceTittle.setText((String) row);
            return;
        }
        HostInfo host = (HostInfo) row;
        ItemDeviceBinding binding = ((Holder<ItemDeviceBinding>) holder).binding;
        // The name falls back from the reverse-lookup name to the router label for the gateway,
        // and otherwise to the unknown-device label.
        binding.tvItemDeviceName.setText(host.hostName != null ? host.hostName
                : activity.getString(host.gateway ? R.string.device_router : R.string.device_unknown));
        binding.tvItemIp.setText(host.ipAddress);
        binding.tvDeviceBrand.setText(host.hardwareAddress);
        binding.ivItemMarked.setVisibility(host.gateway ? View.VISIBLE : View.GONE);
        // HostInfo keeps Object's equals, so only the very objects passed in as offline are
        // dimmed, even if an online host has the same addresses.
        binding.rootLayout.setAlpha(offlineHosts.contains(host) ? 0.5f : 1f);
        // Every device row shares one listener, which is null until setClickListener is called;
        // title rows get none.
        binding.rootLayout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder<T> extends RecyclerView.ViewHolder {
        final T binding;

        Holder(View itemView, T binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
