/*
 * Displays WolRecord entries in view_wol_item rows showing MAC, host and port, and reports row
 * clicks to the listener with the row's current index.
 */
package com.zennora.router.manager.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.router.manager.R;
import com.zennora.router.manager.data.bean.WolRecord;
import com.zennora.router.manager.databinding.ViewWolItemBinding;

import java.util.ArrayList;

/**
 * The saved wake-on-LAN devices, one view_wol_item row each, over the presenter's live list.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {

    public interface DeviceAdapterListener {
        void onItemClick(View view, int index);
    }

    /**
     * Held by reference, not copied, so the owner's later changes to this list show here once the
     * owner notifies the adapter.
     */
    private final ArrayList<WolRecord> records;
    private final DeviceAdapterListener listener;

    public DeviceAdapter(ArrayList<WolRecord> records, DeviceAdapterListener listener) {
        this.records = records;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewWolItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_wol_item, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        WolRecord record = records.get(position);
        holder.binding.tvMac.setText(record.getMac());
        holder.binding.tvHost.setText(record.getHost());
        holder.binding.tvPort.setText(record.getPort());
        // The click listener is set again on every bind. It reads getAdapterPosition when clicked
        // rather than capturing position, so the index stays right after rows above it are added
        // or removed. If the row is gone, the index is -1 (NO_POSITION).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewWolItemBinding binding;

        /**
         * Keeps the binding so each bind reaches the row's views without looking them up again.
         */
        Holder(ViewWolItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
