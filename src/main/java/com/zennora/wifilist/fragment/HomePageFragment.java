/*
 * Builds the home page: inflates the layout, attaches a linear list with an empty adapter, and
 * hands both to a presenter that fills them. The presenter starts listening as the view is made
 * and stops when the view is destroyed.
 */
package com.zennora.wifilist.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.wifilist.R;
import com.zennora.wifilist.adapter.AccessPointAdapter;
import com.zennora.wifilist.mvp.presenter.HomePagePresenter;
import com.zennora.wifilist.mvp.view.HomePageLinearLayout;

/**
 * The Wi-Fi list's home page: status header and access point list.
 */
public class HomePageFragment extends Fragment {
    private HomePagePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a HomePageLinearLayout, whose list and status header the
        // presenter drives.
        HomePageLinearLayout page = (HomePageLinearLayout) inflater.inflate(R.layout.home_page_layout, container, false);
        AccessPointAdapter adapter = new AccessPointAdapter();
        page.getApListRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        page.getApListRecyclerView().setAdapter(adapter);
        presenter = new HomePagePresenter(getContext(), page, adapter);
        presenter.start();
        return page;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the presenter from the shared listener list, so broadcasts stop reaching a
        // destroyed view.
        presenter.stop();
    }
}
