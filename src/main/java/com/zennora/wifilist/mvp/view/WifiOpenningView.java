/*
 * A status row that shows a hint string and, when its layout holds the turn-on button, passes taps
 * on it to the presenter given through setPresenter. The listener is bound once after inflation
 * and reads the presenter at tap time, so setPresenter may come before or after inflation.
 */
package com.zennora.wifilist.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.wifilist.R;
import com.zennora.wifilist.mvp.base.presenter.BasePresenter;
import com.zennora.wifilist.mvp.base.view.BaseView;

/**
 * A status line: a hint while Wi-Fi turns on or scans, and, in the Wi-Fi-disabled layout, the
 * button that turns Wi-Fi on.
 */
public class WifiOpenningView extends LinearLayout implements BaseView {
    private BasePresenter presenter;

    public WifiOpenningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View button = findViewById(R.id.btn_turn_on_wifi);
        // Layouts without the button skip this, so the hint-only layout uses the same view.
        if (button != null) {
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before setPresenter is called do nothing.
                    if (presenter != null) {
                        presenter.turnOnWifi();
                    }
                }
            });
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Takes a string resource id and needs a tv_status_hint child in the inflated layout.
     */
    public void setHintText(int stringRes) {
        ((TextView) findViewById(R.id.tv_status_hint)).setText(stringRes);
    }
}
