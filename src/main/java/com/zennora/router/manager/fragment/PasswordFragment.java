/*
 * Lists router password entries with a search box that filters them and a notice that can be
 * dismissed. The presenter created in initData delivers the entries through onPasswordsLoaded,
 * which builds the adapter on the first call. Search text is applied through the adapter's filter,
 * but only while the list is not scrolling, which the scroll listener records in scrollState.
 * Dismissing the notice saves a preference, so it stays hidden on later visits.
 */
package com.zennora.router.manager.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.zennora.router.manager.R;
import com.zennora.router.manager.adapter.PasswordListAdapter;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.data.model.RouterInfo;
import com.zennora.router.manager.databinding.FragmentPasswordBinding;
import com.zennora.router.manager.fragment.callback.PasswordView;
import com.zennora.router.manager.fragment.base.WiFiBaseFragment;
import com.zennora.router.manager.presenter.PasswordPresenter;
import com.zennora.utils.Logger;
import com.zennora.utils.PreferenceStore;

import java.util.ArrayList;

public class PasswordFragment extends WiFiBaseFragment<FragmentPasswordBinding> implements SearchView.OnQueryTextListener, View.OnClickListener, PasswordView {


    /**
     * Null until onPasswordsLoaded first runs; later loads reuse this adapter instead of replacing
     * it.
     */
    private PasswordListAdapter passwordAdapter;
    private PasswordPresenter passwordManager;
    /**
     * Holds the last scroll state from the listener. 0 matches RecyclerView.SCROLL_STATE_IDLE, so
     * filtering works before any scroll.
     */
    private int scrollState = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The notice shows unless it was dismissed; a missing preference counts as true.
        if (PreferenceStore.getInstance().getBoolean("password_notice_show", true)) {
            binding.tvPasswordNotice.setVisibility(View.VISIBLE);
        }
        binding.rvPassword.setLayoutManager(new LinearLayoutManager(activity));
        passwordManager = new PasswordPresenter(activity);
        // Attaching gives the presenter this view to call onPasswordsLoaded on.
        passwordManager.attachView(this);
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // The check runs later from the list's message queue, so it sees the scroll state at that
        // moment; a query arriving mid-scroll is not applied.
        binding.rvPassword.post(new Runnable() {
            @Override
            public void run() {
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    passwordAdapter.getFilter().filter(query);
                }

            }
        });
        // Returning false leaves the SearchView free to do its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Same deferred, idle-only filtering as on submit, applied on every change to the text.
        binding.rvPassword.post(new Runnable() {
            @Override
            public void run() {
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    passwordAdapter.getFilter().filter(newText);
                }
            }
        });

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops focus from the search field when the fragment is paused.
        binding.searchView.clearFocus();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_password_notice:
                EventTracker.getInstance().logEvent("click_password_notice");
                binding.tvPasswordNotice.setVisibility(View.GONE);
                // initData reads the same key, so the notice stays hidden from now on.
                PreferenceStore.getInstance().putBoolean("password_notice_show", false);
        }
    }

    @Override
    public void onPasswordsLoaded(ArrayList<RouterInfo> processedPasswordList) {
        if (passwordAdapter == null) {
            // The adapter is given the first list delivered. Later calls only ask it to redraw, so
            // it keeps showing that same list object.
            passwordAdapter = new PasswordListAdapter(activity, processedPasswordList);
            binding.rvPassword.setAdapter(passwordAdapter);
        } else {
            passwordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void bindListeners() {
        binding.searchView.setOnQueryTextListener(this);
        binding.tvPasswordNotice.setOnClickListener(this);
        binding.rvPassword.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.debug("scrolltest", newState + "...");
                // Every change is kept, so the query handlers can tell whether the list is idle.
                scrollState = newState;
            }
        });
    }

}
