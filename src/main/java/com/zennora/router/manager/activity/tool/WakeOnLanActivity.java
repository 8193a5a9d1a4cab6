/*
 * Manages Wake-on-LAN: a list of saved records, and a dialog for adding a target or waking or
 * deleting a saved one. The presenter owns the records, sends the wake packet, and reports back
 * through onWakeResult and refresh. The dialog checks that port, host and MAC are filled in before
 * it asks the presenter to wake, and its Wake button stays open while input is invalid.
 */
package com.zennora.router.manager.activity.tool;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.activity.callback.WakeView;
import com.zennora.router.manager.adapter.DeviceAdapter;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.common.manager.WakeOnLanManager;
import com.zennora.router.manager.common.util.IpUtils;
import com.zennora.router.manager.data.bean.WolRecord;
import com.zennora.router.manager.databinding.ActivityWakeOnLanBinding;
import com.zennora.router.manager.databinding.DialogWakeOnLanBinding;
import com.zennora.router.manager.presenter.WakeOnLanPresenter;
import com.zennora.router.manager.presenter.contract.WakeOnLanContract;
import com.zennora.utils.Logger;
import com.zennora.utils.ThreadUtils;

import java.io.IOException;

public class WakeOnLanActivity extends WiFiBaseActivity<ActivityWakeOnLanBinding> implements
        WakeView, DeviceAdapter.DeviceAdapterListener {
    /**
     * Created and attached in initData, it holds the record list that both the adapter and the
     * dialog read by index.
     */
    private WakeOnLanContract presenter;

    /**
     * Built over the presenter's record list, and refresh tells it to redraw.
     */
    private DeviceAdapter adapter;

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wake_on_lan);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wake_on_lan;
    }

    @Override
    protected void preInit() {
        EventTracker.getInstance().logEvent("show_wake_page");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new WakeOnLanPresenter();
        presenter.attachView(this);
        // attachView loads the records before the adapter is built, so the adapter receives the
        // loaded list.

        binding.rvWakeHistory.setLayoutManager(new LinearLayoutManager(this));
        // The tip view shows in place of the list while it has no records.
        binding.rvWakeHistory.setEmptyView(binding.tvContentTip);
        adapter = new DeviceAdapter(presenter.getRecords(), this);
        binding.rvWakeHistory.setAdapter(adapter);
    }

    @Override
    protected void postInit() {
    }

    public void onAddClick(View view) {
        EventTracker.getInstance().logEvent("click_wake_add");
        // An index of -1 is outside the record range, so the dialog opens blank for a new entry
        // with no Delete button.
        showDeviceDialog(-1);
    }

    @Override
    public void onWakeResult(WakeOnLanManager.WakeState state, String mac) {
        // SUCCESS and UNKNOWNHOST get their own messages, while FAILED and any other state show
        // the same failure text; each message is formatted with the MAC.
        if (state == WakeOnLanManager.WakeState.SUCCESS) {
            EventTracker.getInstance().logEvent("wake_success");
            ThreadUtils.showToast(String.format(getString(R.string.wol_sent), mac));
        } else if (state == WakeOnLanManager.WakeState.UNKNOWNHOST) {
            EventTracker.getInstance().logEvent("wake_failed");
            ThreadUtils.showToast(String.format(getString(R.string.wol_unknown_host), mac));
        } else if (state == WakeOnLanManager.WakeState.FAILED) {
            EventTracker.getInstance().logEvent("wake_failed");
            ThreadUtils.showToast(String.format(getString(R.string.wol_sent_failed), mac));
        } else {
            EventTracker.getInstance().logEvent("wake_failed");
            ThreadUtils.showToast(String.format(getString(R.string.wol_sent_failed), mac));
        }
    }

    /**
     * Validate all items.
     *
     * @param dialog        The device dialog.
     * @param dialogBinding Dialog layout object.
     */
    private void validateAndSave(AlertDialog dialog, DialogWakeOnLanBinding dialogBinding) {
        // The MAC is upper-cased before it is checked and passed on, so "aa:bb" and "AA:BB" reach
        // the presenter the same way.
        String mac = dialogBinding.edtMacAddress.getText().toString().toUpperCase();
        String ip = dialogBinding.edtHostAddress.getText().toString();
        String port = dialogBinding.edtPort.getText().toString();

        // Fields are checked in the order port, host, MAC, and only the first empty one is
        // flagged, so the others can still be empty.
        if (TextUtils.isEmpty(port)) {
            dialogBinding.edtPort.setError(getString(R.string.can_not_empty));
        } else if (TextUtils.isEmpty(ip)) {
            dialogBinding.edtHostAddress.setError(getString(R.string.can_not_empty));
        } else if (TextUtils.isEmpty(mac)) {
            dialogBinding.edtMacAddress.setError(getString(R.string.mac_input_tip));
        } else {
            // Only reached when all three fields are non-empty; the dialog is passed along with
            // the values.
            presenter.wake(dialog, mac, ip, port);
        }
    }

    /**
     * Device dialog, will wake up or delete from here.
     *
     * @param index The selected index of list item.
     */
    private void showDeviceDialog(final int index) {
        // UI layout
        final DialogWakeOnLanBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_wake_on_lan, null, false);

        // A valid index means a saved record is being edited, so its stored values pre-fill the
        // fields.
        if (index >= 0 && index < presenter.getRecords().size()) {
            // Set the saved values.
            WolRecord info = presenter.getRecords().get(index);
            dialogBinding.edtMacAddress.setText(info.getMac());
            dialogBinding.edtHostAddress.setText(info.getHost());
            dialogBinding.edtPort.setText(info.getPort());
        } else {
            // Default value
            try {
                // A new entry defaults the host field to the address IpUtils reports for this
                // device.
                dialogBinding.edtHostAddress.setText(IpUtils.getInetAddress(this).getHostAddress());
            } catch (IOException e) {
                // If that lookup throws, the host field stays empty and the dialog still opens.
                Logger.error("WakeOnLanActivity showSettingDialog exception", e);
                e.printStackTrace();
            }
        }

        // Passing null for Wake creates the button with no action of its own; its listener is
        // replaced after show.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.wake_on_lan)
                .setView(dialogBinding.getRoot())
                .setPositiveButton(R.string.wake, null);

        if (index >= 0 && index < presenter.getRecords().size()) {
            // Delete is offered only when an existing record is open, and it removes that record
            // by index.
            builder.setNegativeButton(R.string.delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    presenter.removeRecord(index);
                }
            });
        }

        final AlertDialog dialog = builder.setNeutralButton(R.string.cancel, null).create();

        // getButton returns the button only after the dialog has been shown, so show must come
        // first.
        dialog.show();

        // Replacing the button's click listener stops the automatic dismiss, so the dialog stays
        // open while validation fails.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSave(dialog, dialogBinding);
            }
        });
    }

    @Override
    public void refresh() {
        // Redraws the whole list after the presenter changes its records.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int index) {
        // A tapped row opens the dialog for that record's index.
        showDeviceDialog(index);
    }
}
