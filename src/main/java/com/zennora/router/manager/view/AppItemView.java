/*
 * Shows one selectable app row: the caller supplies the icon and label, and the checkbox toggles
 * when the row is tapped. Callers observe selection through a listener attached to the checkbox,
 * so both taps and setItemChecked calls reach that listener whenever the state actually changes.
 */
package com.zennora.router.manager.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.ViewItemAppBinding;

public class AppItemView extends RelativeLayout implements View.OnClickListener {

    private ViewItemAppBinding binding;


    public AppItemView(Context context) {
        super(context);
        initBinding(context);
    }

    private void initBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_item_app, this, true);
    }

    public AppItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }
    public AppItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only views inflated from XML receive onFinishInflate, so only they get the tap-to-toggle
        // behaviour.
        setOnClickListener(this);
    }

    public void setIconAndLabel(int resId, String label){
        binding.ivAppIcon.setImageResource(resId);
        binding.tvAppName.setText(label);
    }

    @Override
    public void onClick(View v) {
        // The row reads the current state from the checkbox instead of keeping its own copy, so
        // the checkbox stays the single record of selection.
        boolean checked = !binding.cbAppSelect.isChecked();
        setItemChecked(checked);
    }

    public void setItemChecked(boolean checked) {
        binding.cbAppSelect.setChecked(checked);
    }

    /**
     * The checkbox holds a single listener, so this call replaces any earlier one.
     */
    public void setOnItemCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        binding.cbAppSelect.setOnCheckedChangeListener(listener);
    }

}
