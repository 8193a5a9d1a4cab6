/*
 * Lists networks in a RecyclerView, each with its download and upload speed. setData swaps in a
 * new list and redraws every row, and a null list shows nothing. Each speed becomes text through
 * AppUtils.formatSpeed, so 1536 bits per second shows as "1.5 Kb/s".
 */
package com.zennora.router.manager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.data.bean.WiFiInfoBean;

import java.util.List;

/**
 * The networks of the speed protection screen, each with its download and upload speed.
 */
public class TrafficAdapter extends RecyclerView.Adapter<TrafficAdapter.Holder> {
    private final Context context;
    /**
     * May be null, whether it comes from the constructor or from setData. getItemCount then
     * reports zero, so no row is bound.
     */
    private List<WiFiInfoBean> data;

    public TrafficAdapter(Context context, List<WiFiInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and redraws all rows because no finer
     * change is reported.
     */
    public void setData(List<WiFiInfoBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_traffic, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WiFiInfoBean bean = data.get(position);
        holder.name.setText(bean.name);
        holder.down.setText(AppUtils.formatSpeed(bean.downSpeed));
        holder.up.setText(AppUtils.formatSpeed(bean.upSpeed));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView down;
        final TextView up;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_traffic_name);
            down = view.findViewById(R.id.tv_traffic_down);
            up = view.findViewById(R.id.tv_traffic_up);
        }
    }
}
