/*
 * Shows the tools tab's layout and turns a tap on one of its three entries into a launch of the
 * matching tool screen. onCreateView inflates the layout and registers the fragment itself as the
 * click listener of each entry, so onClick receives every tap and picks the activity by the tapped
 * view's id.
 */
package com.zennora.router.manager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.tool.PingActivity;
import com.zennora.router.manager.activity.tool.WakeOnLanActivity;
import com.zennora.router.manager.activity.tool.WhoisActivity;

/**
 * The main screen's tools tab: ping, whois and wake-on-LAN.
 */
public class ToolsFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment machinery adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        view.findViewById(R.id.tool_ping).setOnClickListener(this);
        view.findViewById(R.id.tool_whois).setOnClickListener(this);
        view.findViewById(R.id.tool_wake_on_lan).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // An id other than the three registered ones falls through the switch and starts nothing.
        switch (view.getId()) {
            case R.id.tool_ping:
                startActivity(new Intent(getActivity(), PingActivity.class));
                break;
            case R.id.tool_whois:
                startActivity(new Intent(getActivity(), WhoisActivity.class));
                break;
            case R.id.tool_wake_on_lan:
                startActivity(new Intent(getActivity(), WakeOnLanActivity.class));
                break;
        }
    }
}
