/*
 * Shows one added app as a row with its icon, name, ping in milliseconds and a quality rating.
 * Every constructor inflates the data-binding layout, so the binding exists before any call to
 * updateAppInfo.
 */
package com.zennora.router.manager.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.ViewItemAppAddedBinding;

public class AppAddedItemView extends RelativeLayout implements View.OnClickListener {

    private ViewItemAppAddedBinding binding;


    public AppAddedItemView(Context context) {
        super(context);
        initBinding(context);
    }

    private void initBinding(Context context) {
        // Passing true attaches the inflated layout as this view's child. Because every
        // constructor calls this method, binding is never null once construction ends.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_item_app_added, this, true);
    }

    public AppAddedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }
    public AppAddedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only views inflated from XML receive onFinishInflate. A row built in code with the
        // one-argument constructor therefore gets no click listener here.
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Status 1, 2 and 3 select the awesome, good and poor icon, label and color. Any other value
     * leaves the status text, icon and color as an earlier call set them. For example, a ping of
     * 35 is shown as "Ping: 35ms".
     */
    public void updateAppInfo(int resId, String name, int ping, int status){
        binding.ivAppIcon.setImageResource(resId);
        binding.tvAppName.setText(name);
        binding.tvAppPing.setText("Ping: " + ping + "ms");
        switch (status){
            case 1:
                binding.tvAppStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.awesome,0,0,0);
                binding.tvAppStatus.setText(R.string.awesome);
                binding.tvAppStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                binding.tvAppStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.good,0,0,0);
                binding.tvAppStatus.setText(R.string.good);
                binding.tvAppStatus.setTextColor(getResources().getColor(R.color.app_yellow));
                break;
            case 3:
                binding.tvAppStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.poor,0,0,0);
                binding.tvAppStatus.setTextColor(getResources().getColor(R.color.app_red));
                binding.tvAppStatus.setText(R.string.poor);
                break;
        }
    }
}
