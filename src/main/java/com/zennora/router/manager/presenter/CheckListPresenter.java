/*
 * Reveals a list of named toggles one row at a time, ticking each after a random pause of one to
 * two seconds and calling the done listener when the last is ticked. setItems starts a DelayThread
 * that sleeps, then sends a message carrying the next index to a Handler. handleMessage ticks that
 * item, widens the adapter's visible count and, unless the item was the last, starts the next
 * DelayThread. The adapter from getAdapter must exist before the first message arrives, and
 * release drops queued messages so the chain ends.
 */
package com.zennora.router.manager.presenter;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.callback.DoneListener;
import com.zennora.router.manager.adapter.CheckListAdapter;
import com.zennora.router.manager.data.bean.NamedToggle;
import com.zennora.router.manager.presenter.contract.CheckListContract;
import com.zennora.utils.CollectionUtils;
import com.zennora.utils.ResourceUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Data source and UI update controller for the check list:
 * checks the items off one by one after a random delay.
 */
@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda"})
public class CheckListPresenter implements CheckListContract {

    private List<NamedToggle> items;
    private CheckListAdapter adapter;
    private DoneListener listener;
    // Index of the next item to tick; each DelayThread sends the current value and then increments
    // it, so successive messages carry 0, 1, 2 and so on.
    private int nextIndex;
    private boolean securityMode;

    // Built with the no-argument constructor, so it uses the Looper of the thread that constructs
    // the presenter; that thread must have one, and handleMessage runs there, where the adapter is
    // touched.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the items or the adapter are missing, the message is dropped and no further
            // DelayThread starts, so the sequence stops here.
            if (CollectionUtils.isEmpty(items) || adapter == null) {
                return;
            }
            // Any index before the last: with four items, messages 0, 1 and 2 each tick their
            // item, show what+1 rows and start the next delay.
            if (msg.what <= items.size() - 2) {
                items.get(msg.what).setChecked(true);
                adapter.setVisibleCount(msg.what + 1);
                adapter.notifyDataSetChanged();
                new DelayThread().start();
            } else if (msg.what == items.size() - 1) {
                items.get(msg.what).setChecked(true);
                adapter.setVisibleCount(items.size());
                adapter.notifyDataSetChanged();
                listener.onDone();
            }
        }
    };

    public CheckListPresenter(DoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void addDefaults(@NonNull List<NamedToggle>... lists) {
        String two = ResourceUtil.getString(securityMode
                ? R.string.security_check_two
                : R.string.signal_enhancement_two);
        String three = ResourceUtil.getString(securityMode
                ? R.string.security_check_three
                : R.string.signal_enhancement_three);
        String four = ResourceUtil.getString(securityMode
                ? R.string.security_check_four
                : R.string.signal_enhancement_four);
        // Each list gets the same three unticked entries appended after whatever it already holds;
        // securityMode chooses which set of names.
        for (int i = 0; i < lists.length; i++) {
            lists[i].add(new NamedToggle(two, false));
            lists[i].add(new NamedToggle(three, false));
            lists[i].add(new NamedToggle(four, false));
        }
        // Only the first list is reordered, longest name first, and at least one list must be
        // passed; Collections.sort is stable, so equal lengths keep their order, e.g. names of
        // length 5, 12 and 8 end as 12, 8, 5.
        Collections.sort(lists[0], new Comparator<NamedToggle>() {
            @Override
            public int compare(NamedToggle left, NamedToggle right) {
                if (left.getName().length() > right.getName().length()) {
                    return -1;
                } else if (left.getName().length() < right.getName().length()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    @Override
    public CheckListAdapter getAdapter() {
        // Created on first call and reused, so callers and the handler share one adapter.
        if (adapter == null) {
            adapter = new CheckListAdapter();
        }
        return adapter;
    }

    @Override
    public void setItems(List<NamedToggle> items) {
        this.items = items;
        new DelayThread().start();
    }

    @Override
    public void release() {
        if (handler != null) {
            // Removes every queued message; with the field cleared, a DelayThread that wakes
            // afterwards sends nothing.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private class DelayThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // nextFloat is in [0, 1), so the pause runs from 1000 up to but not including 2000
                // milliseconds.
                Thread.sleep((long) ((new Random().nextFloat() + 1) * 1000));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Read once, as release may clear the field meanwhile.
            Handler target = handler;
            if (target != null) {
                Message message = target.obtainMessage();
                message.what = nextIndex;
                target.sendMessage(message);
                // Incremented only after a send, so a thread that finds the handler gone leaves
                // the index unchanged.
                nextIndex++;
            }
        }
    }
}
