/*
 * Shows router login details in a RecyclerView and narrows them by a search filter. The full list
 * stays unchanged in routers, while shown points to the rows that are bound. The filter builds a
 * new matching list in performFiltering, which Android's Filter runs on a worker thread.
 * publishResults then swaps that list into shown and redraws.
 */
package com.zennora.router.manager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.data.model.RouterInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The router rows (brand, model, username, password); the filter keeps those whose brand or model
 * holds the query, ignoring case.
 */
public class PasswordListAdapter extends RecyclerView.Adapter<PasswordListAdapter.Holder> implements Filterable {
    private final WiFiBaseActivity activity;
    private final List<RouterInfo> routers;
    /**
     * Starts as the same list as routers, so before any search every row is shown. Each filter
     * result replaces it and is never changed in place.
     */
    private List<RouterInfo> shown;

    public PasswordListAdapter(WiFiBaseActivity activity, ArrayList<RouterInfo> routers) {
        this.activity = activity;
        this.routers = routers;
        this.shown = routers;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_router_password, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RouterInfo router = shown.get(position);
        holder.brand.setText(router.getBrand());
        holder.model.setText(router.getModel());
        // Username and password are passed as the argument of a string resource, so each row shows
        // them inside that resource's wording rather than as bare text.
        holder.username.setText(activity.getString(R.string.router_username, router.getUsername()));
        holder.password.setText(activity.getString(R.string.router_password, router.getPassword()));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // A null query becomes empty, and an empty string is contained in every brand and
                // model, so clearing the search brings back the full list. For example, " Ab "
                // becomes "ab" and matches a model "XAB-10".
                String wanted = query == null ? "" : query.toString().trim().toLowerCase(Locale.ROOT);
                List<RouterInfo> matching = new ArrayList<>();
                for (RouterInfo router : routers) {
                    // Locale.ROOT keeps lowercasing the same whatever the device's language, so a
                    // match never depends on locale-specific case rules.
                    if (router.getBrand().toLowerCase(Locale.ROOT).contains(wanted)
                            || router.getModel().toLowerCase(Locale.ROOT).contains(wanted)) {
                        matching.add(router);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matching;
                results.count = matching.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // The values are always the list built in performFiltering, so the cast holds.
                // Setting shown before notifyDataSetChanged makes the count and binding read the
                // new rows.
                shown = (List<RouterInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Keeps the four text views of one row so binding does not look them up again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView brand;
        final TextView model;
        final TextView username;
        final TextView password;

        Holder(View row) {
            super(row);
            brand = row.findViewById(R.id.tv_router_brand);
            model = row.findViewById(R.id.tv_router_model);
            username = row.findViewById(R.id.tv_router_username);
            password = row.findViewById(R.id.tv_router_password);
        }
    }
}
