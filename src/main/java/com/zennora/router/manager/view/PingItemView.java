/*
 * Renders one ping result with a title and optional content and time lines, and every constructor
 * inflates the layout through data binding. Content and time are shown only when they contain
 * text, and the row becomes its own click listener once it has been inflated from XML.
 */
package com.zennora.router.manager.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.ViewPingItemBinding;

public class PingItemView extends RelativeLayout implements View.OnClickListener {

    private ViewPingItemBinding binding;


    public PingItemView(Context context) {
        super(context);
        initBinding(context);
    }

    private void initBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_ping_item, this, true);
    }

    public PingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }
    public PingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(this);
    }

    /**
     * The title is always written. Non-empty content or time makes its view visible and sets its
     * text. Null or empty input leaves that view's visibility and text unchanged, so a line shown
     * by an earlier call keeps its earlier text.
     */
    public void setDetails(String title, String content, String time){
        binding.tvTitle.setText(title);
        if(!TextUtils.isEmpty(content)) {
            binding.tvContent.setVisibility(VISIBLE);
            binding.tvContent.setText(content);
        }
        if(!TextUtils.isEmpty(time)) {
            binding.tvTime.setVisibility(VISIBLE);
            binding.tvTime.setText(time);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
