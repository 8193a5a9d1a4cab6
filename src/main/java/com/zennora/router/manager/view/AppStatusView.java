/*
 * Displays one status line whose left icon, wording and text color the caller sets together in a
 * single setStatus call. Each constructor inflates and attaches the layout, so setStatus can be
 * called right after construction.
 */
package com.zennora.router.manager.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.ViewAppStatusBinding;

public class AppStatusView extends LinearLayout {

    private ViewAppStatusBinding binding;


    public AppStatusView(Context context) {
        super(context);
        initBinding(context);
    }

    private void initBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_app_status, this, true);
    }

    public AppStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }
    public AppStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    /**
     * drawableId and colorId are resource ids. A drawableId of 0 removes the left icon, while a
     * colorId that names no color resource makes getColor throw.
     */
    public void setStatus(int drawableId, String text, int colorId){
        binding.tvDesc.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        binding.tvDesc.setText(text);
        binding.tvDesc.setTextColor(getResources().getColor(colorId));
    }
}
