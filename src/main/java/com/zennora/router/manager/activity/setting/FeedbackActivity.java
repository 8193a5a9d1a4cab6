/*
 * Collects a feedback message and an optional question-or-suggestion choice, then emails a device
 * report from a background thread. initData inflates the submit action into the toolbar and keeps
 * it in submitView. postInit then wires submit and the two radio-style options, so it needs
 * initData to have run first or submitView is null. The option handlers write the shared
 * feedbackType, and the submit click passes it with the text to sendFeedback. sendFeedback fills a
 * FeedbackEntity from build, locale and display data and flattens it into a plain-text mail body.
 */
package com.zennora.router.manager.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.data.model.FeedbackEntity;
import com.zennora.router.manager.databinding.FeedbackBinding;
import com.zennora.utils.DeviceInfo;
import com.zennora.utils.EmailSender;
import com.zennora.utils.PreferenceStore;
import com.zennora.utils.SystemUtil;
import com.zennora.utils.ThreadPool;
import com.zennora.utils.ThreadUtils;

import java.util.Locale;
import java.util.TimeZone;

public class FeedbackActivity extends WiFiBaseActivity<FeedbackBinding> {

    /**
     * Current choice: 0 for none, 1 for question, 2 for suggestion. Only the two option click
     * handlers change it.
     */
    int feedbackType = 0;

    /**
     * Number of clicks on the question option so far. It counts only this option's clicks.
     */
    int questionToggleCount;

    /**
     * Same counter for the suggestion option, kept separately from questionToggleCount.
     */
    int suggestionToggleCount;

    private TextView submitView;

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_feedback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void preInit() {
        EventTracker.getInstance().logEvent("show_feed_back");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        View view = refresh();
        if (view != null) {
            // Gravity.RIGHT places the inflated submit text at the end of the toolbar, after the
            // title.
            binding.viewTitle.toolbar.addView(view, new Toolbar.LayoutParams(Gravity.RIGHT));
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Inflates the toolbar's submit action with no parent, so it has no layout params until
     * initData adds it with Toolbar.LayoutParams.
     */
    protected View refresh() {
        submitView = (TextView) getLayoutInflater().inflate(R.layout.top_action_bar, null);
        return submitView;
    }

    @Override
    protected void postInit() {
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box shows a toast and sends nothing. Text made only of spaces has
                // nonzero length, so it is sent.
                if (TextUtils.isEmpty(binding.etFeedback.getText().toString())) {
                    ThreadUtils.showToast(R.string.feedbackMessage);
                } else {
                    sendFeedback(binding.etFeedback.getText().toString(), feedbackType);
                }
            }
        });

        binding.choiceQuestionType.questionOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click marks question, clears suggestion and sets type 1, unless question is
                // already marked: then it is cleared and type returns to 0.
                if (feedbackType != 1) {
                    binding.choiceQuestionType.questionIcon.setImageResource(R.drawable.radio_selected);
                    binding.choiceQuestionType.suggestionIcon.setImageResource(R.drawable.radio_normal);

                    feedbackType = 1;
                } else {
                    binding.choiceQuestionType.questionIcon.setImageResource(R.drawable.radio_normal);

                    feedbackType = 0;
                }
                questionToggleCount++;
            }
        });

        binding.choiceQuestionType.suggestionOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the question handler with type 2. Both follow the one current type, so
                // question, suggestion, question marks question again.
                if (feedbackType != 2) {
                    binding.choiceQuestionType.suggestionIcon.setImageResource(R.drawable.radio_selected);
                    binding.choiceQuestionType.questionIcon.setImageResource(R.drawable.radio_normal);

                    feedbackType = 2;
                } else {
                    feedbackType = 0;
                    binding.choiceQuestionType.suggestionIcon.setImageResource(R.drawable.radio_normal);
                }
                suggestionToggleCount++;
            }
        });
    }

    private void sendFeedback(final String feedbackMessage, final int type) {

        // Runs on ThreadPool so that gathering device data and sending mail stay off the UI
        // thread. The parameters are final so the Runnable can capture them.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] recipients = {"feedback@mail.example"};

                    DisplayMetrics m = getResources().getDisplayMetrics();

                    FeedbackEntity info = new FeedbackEntity();
                    info.setMessage(feedbackMessage);
                    info.setType(type);
                    info.setVersionCode(DeviceInfo.getVersionCode());
                    info.setVersionName(DeviceInfo.getVersionName());
                    info.setPackageName(DeviceInfo.getPackageName());
                    info.setPhoneModel(Build.MODEL);
                    info.setProduct(Build.BRAND);
                    info.setBoard(Build.BOARD);
                    info.setAndroidVersion(Build.VERSION.RELEASE);
                    info.setTimeZone(TimeZone.getDefault().getDisplayName());
                    info.setCountry(Locale.getDefault().getCountry());
                    info.setResolution(SystemUtil.getResolution(FeedbackActivity.this));
                    info.setDensity(m.density);
                    info.setRomId(Build.ID);
                    info.setRomManufacturer(Build.MANUFACTURER);

                    // Any type other than 1 is labeled suggestion, so an unselected choice (0) is
                    // reported as a suggestion too.
                    String questionType = "question";
                    if (type != 1) {
                        questionType = "suggestion";
                    }

                    // The body has one Key:value pair per line, in the order built here, starting
                    // with Type and Message.
                    String message = "Type:" + questionType + "\nMessage:" + feedbackMessage + "\nRomId:" + info.getRomId()
                            + "\nRomManufacturer:" + info.getRomManufacturer() + "\nPhoneModel:" + info.getPhoneModel() + "\nProduct:"
                            + info.getProduct() + "\nBoard:" + info.getBoard() + "\nAndroidVersion:" + info.getAndroidVersion()
                            + "\nPackageName:" + info.getPackageName() + "\nVersionName:" + info.getVersionName() + "\nVersionCode:" + info.getVersionCode()
                            + "\nTimeZone:" + info.getTimeZone() + "\nCountry:" + info.getCountry() + "\nTotalMemory:" + info.getTotalMemory()
                            + "\nFreeMemory:" + info.getFreeMemory() + "\nResolution:" + info.getResolution() + "\nDensity:" + info.getDensity();
                    EmailSender.sendEmail(FeedbackActivity.this, recipients, "Feedback", message);
                } catch (Exception e) {
                    String feedbacks = PreferenceStore.getInstance().getString("feedback", "");
                    // With nothing previously read, the message stands alone. Otherwise it is
                    // appended after the separator.
                    if (!TextUtils.isEmpty(feedbacks)) {
                        // stored messages are separated by the record separator character
                        feedbacks = feedbacks + "\u001e";
                        feedbacks = feedbacks + feedbackMessage;

                        PreferenceStore.getInstance().putString("feedback", feedbacks);
                    } else {
                        PreferenceStore.getInstance().putString("feedback", feedbackMessage);
                    }
                }
            }
        });
    }
}
