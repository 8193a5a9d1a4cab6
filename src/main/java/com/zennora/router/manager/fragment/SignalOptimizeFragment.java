/*
 * Builds the check list from the presenter's defaults, hands that list to both the adapter and the
 * presenter, and waits for onDone, which opens the result screen with the host's offset and
 * finishes the host.
 */
package com.zennora.router.manager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.SignalResultActivity;
import com.zennora.router.manager.activity.callback.DoneListener;
import com.zennora.router.manager.adapter.CheckListAdapter;
import com.zennora.router.manager.data.bean.NamedToggle;
import com.zennora.router.manager.presenter.CheckListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The signal boost: a check list whose items are ticked one by one; when all are done it opens the
 * result with the host's enhance offset.
 */
public class SignalOptimizeFragment extends Fragment implements DoneListener {
    private CheckListPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_signal_optimize, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter = new CheckListPresenter(this);
        List<NamedToggle> items = new ArrayList<>();
        // Fills the list first; the same list object is then passed to the adapter and the
        // presenter.
        presenter.addDefaults(items);
        CheckListAdapter adapter = presenter.getAdapter();
        adapter.setData(items);
        list.setAdapter(adapter);
        presenter.setItems(items);
        return list;
    }

    @Override
    public void onDone() {
        FragmentActivity host = getActivity();
        // The fragment may be detached, or its host closing, when done is reported; then nothing
        // starts.
        if (host == null || host.isFinishing()) {
            return;
        }
        Intent intent = new Intent(host, SignalResultActivity.class);
        // Copies the offset the host was started with, defaulting to 0 when it was absent.
        intent.putExtra("enhance_offset", host.getIntent().getIntExtra("enhance_offset", 0));
        startActivity(intent);
        // Finishing the host means back from the result skips the check list.
        host.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter with the view; a new view creates a new presenter in
        // onCreateView.
        presenter.release();
    }
}
