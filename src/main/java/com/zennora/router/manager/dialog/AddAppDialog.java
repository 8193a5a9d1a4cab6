/*
 * Builds one row per speed test app, ticked if its name is among the saved selection, and tracks
 * the ticked names in a shared list that the rows' listeners edit. The select-all box sets every
 * row at once, and the test button writes the ticked names, in app list order, to the preference
 * before dismissing and calling the optional confirm listener.
 */
package com.zennora.router.manager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.zennora.router.manager.R;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.data.bean.SelectSpeedAppInfo;
import com.zennora.router.manager.databinding.DialogAllAppsBinding;
import com.zennora.router.manager.view.AppItemView;
import com.zennora.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose the apps to test: one row per app, a "select all" box, and a button that
 * saves the choice in "selected_apps" and confirms.
 */
public class AddAppDialog extends Dialog {

    public interface ConfirmListener {
        void onConfirm(AddAppDialog dialog);
    }

    private final DialogAllAppsBinding binding;
    private final List<AppItemView> rows = new ArrayList<>();
    /**
     * Apps are keyed by name, so two apps sharing a name share one entry.
     */
    private final List<String> checked = new ArrayList<>();
    private ConfirmListener confirmListener;

    public AddAppDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_all_apps, null, false);
        setContentView(binding.getRoot());
        for (SelectSpeedAppInfo app : AppUtils.getSelectedApps()) {
            checked.add(app.getAppName());
        }
        final ArrayList<SelectSpeedAppInfo> apps = AppUtils.getSpeedTestApps();
        for (final SelectSpeedAppInfo app : apps) {
            AppItemView row = new AppItemView(context);
            row.setIconAndLabel(app.getAppIcon(), app.getAppName());
            row.setItemChecked(checked.contains(app.getAppName()));
            row.setOnItemCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // Removing first keeps each name at most once, even when the same state is
                    // reported twice.
                    checked.remove(app.getAppName());
                    if (isChecked) {
                        checked.add(app.getAppName());
                    }
                }
            });
            rows.add(row);
            binding.lvAllApp.addView(row);
        }
        // Starts ticked when the saved choice has as many names as the app list has apps.
        binding.cbSelectAll.setChecked(checked.size() == apps.size());
        binding.cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (AppItemView row : rows) {
                    // Uses the box's state after the click: ticking sets every row, unticking
                    // clears every row.
                    row.setItemChecked(binding.cbSelectAll.isChecked());
                }
            }
        });
        binding.btnTestApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // kept in the order of the app list
                List<String> names = new ArrayList<>();
                for (SelectSpeedAppInfo app : apps) {
                    if (checked.contains(app.getAppName())) {
                        names.add(app.getAppName());
                    }
                }
                // Joined with "##", so with app A listed before app B, both ticked save as "A##B"
                // whichever was ticked first.
                PreferenceStore.getInstance().putString("selected_apps", TextUtils.join("##", names));
                // Dismissed before the listener runs, so the listener sees a closed dialog; with
                // no listener set, the click only saves and closes.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm(AddAppDialog.this);
                }
            }
        });
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
