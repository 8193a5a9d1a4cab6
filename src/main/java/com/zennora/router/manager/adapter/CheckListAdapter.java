/*
 * Shows NamedToggle items as item_check_list rows, each a name and a check box set from the item,
 * capped at visibleCount rows.
 */
package com.zennora.router.manager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.data.bean.NamedToggle;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a check list, of which only the first visibleCount show.
 */
public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.Holder> {
    private List<NamedToggle> items = new ArrayList<>();
    /**
     * Starts at 0, so no rows show until setVisibleCount gives a positive count.
     */
    private int visibleCount;

    /**
     * Keeps the caller's list itself, not a copy, then asks for a full redraw.
     */
    public void setData(List<NamedToggle> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the list; the new cap shows the next time the list re-reads its size, for
     * instance after setData.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NamedToggle item = items.get(position);
        holder.name.setText(item.getName());
        holder.check.setChecked(item.isChecked());
    }

    @Override
    public int getItemCount() {
        // With 5 items and a count of 3, three rows show; with 2 items and a count of 3, two show.
        return Math.min(visibleCount, items.size());
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox check;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_check_name);
            check = view.findViewById(R.id.cb_check_state);
        }
    }
}
