/*
 * Shows one tested app's icon, name and ping, filling the view each time setAppInfo is called,
 * which returns the dialog so it can be chained with show.
 */
package com.zennora.router.manager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.zennora.router.manager.R;
import com.zennora.router.manager.data.bean.SelectSpeedAppInfo;
import com.zennora.router.manager.databinding.DialogAppSpeedDetailBinding;
import com.zennora.router.manager.view.AppStatusView;

/**
 * One tested app: its icon, name and ping, and a status row for its network (awesome, good or
 * poor).
 */
public class AppDetailDialog extends Dialog {
    /**
     * The three arrays run in parallel: index 0 is awesome, 1 good, 2 poor.
     */
    private static final int[] DRAWABLES = {R.drawable.awesome, R.drawable.good, R.drawable.poor};
    private static final int[] TEXTS = {R.string.awesome, R.string.good, R.string.poor};
    private static final int[] COLORS = {R.color.colorPrimary, R.color.app_yellow, R.color.app_red};

    private final DialogAppSpeedDetailBinding binding;

    public AppDetailDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_app_speed_detail, null, false);
        setContentView(binding.getRoot());
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public AppDetailDialog setAppInfo(SelectSpeedAppInfo info) {
        binding.ivAppIcon.setImageResource(info.getAppIcon());
        binding.tvAppName.setText(info.getAppName());
        // A ping of 35 shows as "35 ms".
        binding.tvAppPing.setText(info.getPingTime() + " ms");
        // Emptied first, so calling setAppInfo again replaces the status row rather than adding
        // one.
        binding.lvSpeedDesc.removeAllViews();
        int status = info.getSpeedStatus();
        // Status 1 to 3 picks index status minus one, so 2 gives the good icon, text and yellow;
        // any other status shows no row.
        if (status >= 1 && status <= 3) {
            AppStatusView row = new AppStatusView(getContext());
            row.setStatus(DRAWABLES[status - 1], getContext().getString(R.string.network_status,
                    getContext().getString(TEXTS[status - 1])), COLORS[status - 1]);
            binding.lvSpeedDesc.addView(row);
        }
        return this;
    }
}
