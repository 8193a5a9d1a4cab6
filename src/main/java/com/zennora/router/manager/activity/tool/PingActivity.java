/*
 * Runs a ping tool screen: the user types a host, the presenter builds a ping task, and its output
 * is streamed back as rows in a scrolling list. Typed hosts go into a persisted, de-duplicated
 * history that feeds the input's autocomplete suggestions. A background AsyncTask runs the
 * blocking ping and passes each non-empty output line to the main thread, where the presenter
 * parses it and calls back through AddressView. The loading bar's visibility is the only record of
 * whether a ping is running, and one button uses it to start or stop.
 */
package com.zennora.router.manager.activity.tool;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.activity.callback.AddressView;
import com.zennora.router.manager.callback.PingOutputListener;
import com.zennora.router.manager.common.manager.DeviceInfo;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.databinding.ActivityPingBinding;
import com.zennora.router.manager.databinding.DialogPingSettingBinding;
import com.zennora.router.manager.presenter.PingPresenterImpl;
import com.zennora.router.manager.presenter.contract.DeviceListContract;
import com.zennora.router.manager.view.PingItemView;

import java.util.ArrayList;

public class PingActivity extends WiFiBaseActivity<ActivityPingBinding> implements TextWatcher, AddressView {

    /**
     * Created and attached in initData; every history, settings and ping call goes through it.
     */
    private DeviceListContract presenter;
    /**
     * Null until the first ping's background thread assigns it, and then it keeps pointing at the
     * most recent task.
     */
    private DeviceInfo pingTask;

    /**
     * Comes from the presenter, and it is the same list that initHistory hands to the autocomplete
     * adapter.
     */
    private ArrayList<String> pingHistory;

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.ping);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ping;
    }

    @Override
    protected void preInit() {
        EventTracker.getInstance().logEvent("show_ping_page");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist and be attached before initHistory, because initHistory reads
        // the stored history through it.
        presenter = new PingPresenterImpl();
        presenter.attachView(this);
        initHistory();
    }

    @Override
    protected void postInit() {
        // Any later edit to the host field hides the previous results (see onTextChanged).
        binding.editPing.addTextChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ping_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean isMenuClicked = true;
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_setting:
                showSettingDialog();
                break;
            default:
                isMenuClicked = super.onMenuItemClick(item);
                break;
        }
        return isMenuClicked;
    }

    private void showSettingDialog() {
        // Inflated with no parent so the layout can become the dialog's content view, and the
        // presenter fills it with the current settings before it is shown.
        final DialogPingSettingBinding settingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_ping_setting, null, false);
        presenter.loadSettings(settingBinding);
        // Save stores the edited values, Reset restores defaults through the presenter, and Cancel
        // only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.settings)
                .setView(settingBinding.getRoot())
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.saveSettings(settingBinding);
                    }
                })
                .setNegativeButton(R.string.reset, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.resetSettings(settingBinding);
                    }
                })
                .setNeutralButton(R.string.cancel, null).create().show();
    }

    /*** -------------- PING tool -------------- ***/
    public void onPingClick(View view) {
        // A GONE loading bar means no ping is running, so the button starts one; otherwise it
        // stops the current task.
        if (binding.loadingBar.getVisibility() == View.GONE) {
            startPing();
        } else if (pingTask != null) {
            pingTask.stop();
        }
    }

    private void initHistory() {
        pingHistory = presenter.getHistory();

        // set to text view history; the adapter keeps its own copy, so addToHistory adds to each
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<>(pingHistory));
        binding.editPing.setAdapter(adapter);
    }

    private void addToHistory(String ip) {
        // Non-duplicate to history
        if (!pingHistory.contains(ip)) {
            pingHistory.add(ip);
            presenter.saveHistory(pingHistory);
            ArrayAdapter<String> adapter = (ArrayAdapter<String>) binding.editPing.getAdapter();
            adapter.add(ip);
        }
    }

    /**
     * Start to ping.
     */
    private void startPing() {
        final String ip = binding.editPing.getText().toString();

        // Only a truly empty field is rejected; a field holding only spaces passes and becomes an
        // empty address after spaces are removed.
        if (TextUtils.isEmpty(ip)) {
            binding.editPing.setError(getString(R.string.ping_null_tip));
        } else {
            final String address = ip.replace(" ", "");

            // UI changes
            binding.contentTipText.setVisibility(View.GONE);
            binding.pingScrollView.setVisibility(View.VISIBLE);
            binding.loadingBar.setVisibility(View.VISIBLE);

            // Hide virtual keyboard
            AppUtils.setSoftInputVisible(this, binding.editPing, false);
            // Rows from the previous run are cleared before the new output arrives.
            binding.pingContent.removeAllViews();
            binding.btnPing.setText(R.string.stop);

            // History record
            addToHistory(address);

            // Start Ping; the task exists before the button can stop it
            pingTask = presenter.createPingTask(address);
            new AsyncTask<Void, String, Void>() {

                // executeOnExecutor with THREAD_POOL_EXECUTOR runs this task in parallel instead
                // of queueing it behind other AsyncTasks on the default serial executor.
                @Override
                protected Void doInBackground(Void... params) {
                    // execute blocks this worker thread until the ping ends or is stopped, so
                    // doInBackground returns only then.
                    pingTask.execute(new PingOutputListener<String>() {
                        @Override
                        public void onResult(String output) {
                            // Empty output lines are dropped, and the rest are handed to
                            // onProgressUpdate on the main thread.
                            if (!TextUtils.isEmpty(output)) {
                                publishProgress(output);
                            }
                        }
                    });
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // Runs once doInBackground has returned, whether the ping finished or was
                    // stopped, and returns the button to its start state.
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.btnPing.setText(R.string.ping);
                }

                @Override
                protected void onProgressUpdate(String... values) {
                    super.onProgressUpdate(values);
                    // Each line is passed with the target address so the presenter can turn it
                    // into rows through showAddresses.
                    presenter.handlePingOutput(address, values[0]);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void refresh() {
        // Posting lets the newly added rows be laid out before the view scrolls to the bottom.
        binding.pingScrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.pingScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void showAddresses(String title, String content, String time) {
        // Each result becomes one row of three values followed by a 0.5dp grey divider.
        PingItemView itemView = new PingItemView(this);
        itemView.setDetails(title, content, time);

        View splitView = new View(this);
        splitView.setBackgroundColor(ContextCompat.getColor(this, R.color.text_light_grey));

        binding.pingContent.addView(itemView);
        binding.pingContent.addView(splitView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 0.5f)));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Editing the host hides the old output and shows the tip text again; startPing reverses
        // this.
        binding.pingScrollView.setVisibility(View.GONE);
        binding.contentTipText.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
