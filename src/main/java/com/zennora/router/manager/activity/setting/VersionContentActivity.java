/*
 * Lists version update notes, one TextView per entry of the common_string string array, stacked
 * into the content layout. It logs a show_version_update event on creation. As a plain Activity,
 * it sets its own content view in onCreate instead of using the project's base activity with data
 * binding.
 */
package com.zennora.router.manager.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.utils.DimenUtil;

public class VersionContentActivity extends Activity {

    private LinearLayout shareLayout;
    private LinearLayout contentLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_content);
        EventTracker.getInstance().logEvent("show_version_update");
        contentLayout = findViewById(R.id.ll_version_update_content);
        shareLayout = findViewById(R.id.ll_version_share);

        // A LayoutParams object is created here, and every TextView added in the loop below gets
        // its own copy of it.
        LinearLayout.LayoutParams lyp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        String[] commonString = getResources().getStringArray(R.array.common_string);
        if (commonString!=null&&commonString.length>0){
            Log.d("updates",""+commonString[0]);
            // Each entry becomes a black, WRAP_CONTENT TextView appended in array order, so the
            // first string sits at the top.
            for (int index=0;index<commonString.length;index++){
                TextView textView = new TextView(this);
                textView.setText(commonString[index]);
                textView.setTextColor(ContextCompat.getColor(this,R.color.black));
                // dp2px converts the 14 and 10 dp top margins into pixels for this screen's
                // density.
                if (index==0){
                    lyp.setMargins(0, DimenUtil.dp2px(this,14),0,0);
                }else{
                    lyp.setMargins(0, DimenUtil.dp2px(this,10),0,0);
                }
                textView.setLayoutParams(new LinearLayout.LayoutParams(lyp));
                contentLayout.addView(textView);
            }
        }else{
             finish();
        }



        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }
}
