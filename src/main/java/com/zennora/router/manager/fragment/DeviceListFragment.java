/*
 * Shows the hosts found on the current network and runs device scans through a presenter that
 * calls back into the DeviceListView methods here. initData wires the presenter and the list
 * adapter, then starts the first scan. Scan results and updates are split into hosts already
 * online and newly seen ones; these are counted in the header and handed to the adapter on the UI
 * thread. On resume the fragment refreshes the SSID and may show an animated rate-us dialog, which
 * is dismissed together with the fragment.
 */
package com.zennora.router.manager.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennora.netdiscovery.data.HostInfo;
import com.zennora.network.util.NetworkUtils;
import com.zennora.router.manager.R;
import com.zennora.router.manager.adapter.DeviceListAdapter;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.common.manager.AppNavigator;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.common.util.RateUtils;
import com.zennora.router.manager.listener.AnimatorCallback;
import com.zennora.router.manager.databinding.FragmentDeviceListBinding;
import com.zennora.router.manager.fragment.view.DeviceListView;
import com.zennora.router.manager.fragment.base.WiFiBaseFragment;
import com.zennora.router.manager.presenter.DeviceListPresenter;
import com.zennora.router.manager.presenter.contract.PresenterLifecycle;
import com.zennora.utils.Logger;
import com.zennora.utils.ThreadUtils;
import com.zennora.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceListFragment extends WiFiBaseFragment<FragmentDeviceListBinding> implements View.OnClickListener, DeviceListView {


    /**
     * Created in initData before the first scan starts, so the scan callbacks find it set.
     */
    private DeviceListAdapter deviceAdapter;
    private Toast rescanToast;
    /**
     * Set only when the rate-us dialog is shown; onClick and animateStars rely on it being
     * non-null by then.
     */
    private AlertDialog rateDialog;
    /**
     * Typed as the lifecycle contract, so the fragment only attaches, starts scans and detaches
     * it.
     */
    private PresenterLifecycle scanner;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fills the header from the SSID known now; onResume later refreshes it through
        // updateWifiName.
        showCurrentSsid();

        scanner = new DeviceListPresenter();
        // The presenter is attached before anything can trigger a scan, and the scan starts last,
        // once the adapter is on the RecyclerView.
        scanner.attach(activity, this);
        deviceAdapter = new DeviceListAdapter(getActivity(), null, null);
        deviceAdapter.setClickListener(this);
        binding.rvDevices.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvDevices.setAdapter(deviceAdapter);
        binding.recyclerHeader.attachTo(binding.rvDevices);
        scanner.startScan();
    }

    @Override
    protected void bindListeners() {
        binding.llHeader.setOnClickListener(this);
        binding.fabDevice.setOnClickListener(this);

        binding.rvDevices.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The button is hidden for any dragging or settling state and comes back only when
                // scrolling stops.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.fabDevice.setVisibility(View.GONE);
                } else {
                    binding.fabDevice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                EventTracker.getInstance().logEvent("click_wifi_info");
                AppNavigator.openWifiInfo(activity);
                break;
            case R.id.fab_device:
                EventTracker.getInstance().logEvent("click_btn_scan");
                scanner.startScan();
                break;
            case R.id.btn_rate_yes:
                EventTracker.getInstance().logEvent("click_rate_us_yes");
                // The dialog is closed before the rate page opens, so it is not left on screen
                // behind it.
                rateDialog.dismiss();
                RateUtils.openRatePage(activity);
                break;
        }
    }

    @Override
    public void resetDeviceCount() {
        // Zeros both counters and shows the progress bar until onScanFinished swaps it back for
        // the extra info.
        binding.headerContent.tvOnlineCount.setText("0");
        binding.headerContent.tvTotalCount.setText("0");
        setLoading(true);
    }

    @Override
    public void onScanFinished(final List<HostInfo> hostList, final List<HostInfo> newList) {
        // hostList is copied so the adapter gets a list of its own, but newList is edited in place
        // by removeKnownDevices.
        final List<HostInfo> hosts = new ArrayList<>();
        hosts.addAll(hostList);
        final List<HostInfo> unknownDevices = removeKnownDevices(hosts, newList);
        // Views are touched only inside this Runnable, which runOnUiThread runs on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.progressBar.setVisibility(View.GONE);
                binding.extraInfoLayout.setVisibility(View.VISIBLE);
                binding.headerContent.tvOnlineCount.setText(hostList.size() + "");
                // A null list from the scan counts as no new devices.
                int newListNum = newList == null ? 0 : newList.size();
                // newList has already lost the hosts that are online, so an online host is not
                // counted twice. For example, 3 online plus 2 new, of which 1 is online, gives 3 +
                // 1 = 4.
                binding.headerContent.tvTotalCount.setText((newListNum + hostList.size()) + "");
                deviceAdapter.setDevices(hosts, unknownDevices, false);
            }
        });
    }

    @Override
    public void onDevicesUpdated(final List<HostInfo> hostList, final List<HostInfo> newDevices) {
        final List<HostInfo> hosts = new ArrayList<>();
        hosts.addAll(hostList);
        // Same split as onScanFinished, but the progress bar and extra info are left as they are.
        final List<HostInfo> unknownDevices = removeKnownDevices(hosts, newDevices);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.headerContent.tvOnlineCount.setText(hostList.size() + "");
                int newListNum = newDevices == null ? 0 : newDevices.size();
                binding.headerContent.tvTotalCount.setText((newListNum + hostList.size()) + "");
                deviceAdapter.setDevices(hosts, unknownDevices, false);
            }
        });
    }

    @Override
    public void showDiscoverSnackbar() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The snackbar stays 8 seconds, overriding LENGTH_LONG, and its action starts a
                // new scan just like the floating button.
                Snackbar.make(binding.fabDevice, activity.getString(R.string.discover_new_device), Snackbar.LENGTH_LONG).setDuration(8000).setAction((activity.getString(R.string.rescan)), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventTracker.getInstance().logEvent("click_snackbar");
                        scanner.startScan();
                    }
                }).setActionTextColor(ContextCompat.getColor(activity, R.color.colorAccent)).show();
                EventTracker.getInstance().logEvent("show_snackbar");
            }
        });
    }

    @Override
    public void showRescanToast() {
        // One Toast is kept and reused after the first call, with its text and duration set again
        // each time.
        if (rescanToast != null) {
            rescanToast.setText(activity.getString(R.string.rescan_toast));
            rescanToast.setDuration(Toast.LENGTH_SHORT);
            rescanToast.show();
        } else {
            rescanToast = Toast.makeText(activity, activity.getString(R.string.rescan_toast), Toast.LENGTH_SHORT);
            rescanToast.show();
        }
    }

    /**
     * Removes from lastScanDevices every host whose hardware address appears in allDevices.
     */
    private List<HostInfo> removeKnownDevices(List<HostInfo> allDevices, List<HostInfo> lastScanDevices) {
        // Null in means null out, which the callers count as zero new devices and pass on to the
        // adapter.
        if (lastScanDevices == null)
            return null;

        List<String> addressInAllDevices = new ArrayList<>();
        if (allDevices != null)
            for (HostInfo hostInfo : allDevices)
                addressInAllDevices.add(hostInfo.hardwareAddress);

        // With no known hosts nothing is removed and the same list comes back unchanged.
        if (addressInAllDevices.size() > 0) {
            Iterator<HostInfo> hostInfoIterator = lastScanDevices.iterator();
            while (hostInfoIterator.hasNext()) {
                HostInfo router = hostInfoIterator.next();

                // Matching uses equals on the address strings, so a null address also matches a
                // null among the online hosts. For example, online A, B and new B, C leaves just
                // C.
                if (addressInAllDevices.contains(router.hardwareAddress)) {
                    hostInfoIterator.remove();
                }
            }
        }
        // The returned list is the argument itself, now shortened, not a copy.
        return lastScanDevices;
    }

    /**
     * Shows the current ssid if one is available.
     */
    private void showCurrentSsid() {
        String ssid = NetworkUtils.getSsid(activity);
        if (!TextUtils.isEmpty(ssid)) binding.headerContent.tvSsid.setText(ssid);
    }

    /**
     * show ProgressBar or extra information view
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.extraInfoLayout.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.extraInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateWifiName() {
        // Writes the view only when the name changed, and shows --- when no SSID is available,
        // whereas showCurrentSsid leaves the old text.
        String currenSsid = binding.headerContent.tvSsid.getText().toString();
        String newSsid = NetworkUtils.getSsid(activity);
        if (!TextUtils.isEmpty(newSsid)) {
            if (!currenSsid.equals(newSsid))
                binding.headerContent.tvSsid.setText(newSsid);
        } else {
            binding.headerContent.tvSsid.setText("---");
        }
    }

    public void showRateUsDialog() {
        try {
            // The dialog appears only when check_num holds 1 or 4; any other value, including the
            // default 0, skips it.
            int checkValue = PreferenceStore.getInstance().getInt("check_num", 0);
            if (checkValue == 1 || checkValue == 4) {
                // The showing is recorded and logged before the dialog is built on the main
                // thread.
                AppUtils.recordRateDialogShown();
                EventTracker.getInstance().logEvent("show_rateus_dialog");
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A finishing activity gets no dialog, since the Runnable may run
                            // after the activity has started closing.
                            if (!activity.isFinishing()) {
                                View view = LayoutInflater.from(activity).inflate(R.layout.rate_us_layout, null);
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setView(view);
                                view.findViewById(R.id.btn_rate_yes).setOnClickListener(DeviceListFragment.this);
                                // Colors the 5-Stars Rating phrase inside the localized text, if
                                // it occurs there.
                                SpannableString spString = highlightText(getString(R.string.rate_us_content), "5-Stars Rating", R.color.rate_star_color);
                                ((TextView) view.findViewById(R.id.tv_rate_content)).setText(spString);
                                // rateDialog is assigned before animateStars runs, since that
                                // method checks whether it is still showing.
                                rateDialog = builder.show();
                                final LinearLayout lvStars = view.findViewById(R.id.lv_stars);
                                final ImageView thumb = view.findViewById(R.id.lv_thumb_rignt);
                                animateStars(lvStars, 0, thumb);
                            }
                        } catch (Exception e) {
                            Logger.error("DeviceListFragment showRateUsDialog exception", e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger.error("showRateUsDialog Exception", e);
        }
    }

    /**
     * Runs one step of a repeating loop. Indexes 0 to 4 each pulse one star to 1.3 times its size
     * and back in 300 ms. Index 5 wobbles the thumb 10 degrees each way in 300 ms. Each step's end
     * listener starts the next, so one round takes 6 × 300 = 1,800 ms before restarting at star 0.
     */
    private void animateStars(final LinearLayout lvStars, final int index, final ImageView thumb) {
        int childCount = lvStars.getChildCount();
        // Any layout without exactly five stars skips the animation altogether, and the loop ends
        // once the dialog is gone.
        if (childCount != 5 || !rateDialog.isShowing()) return;
        // Past the last star the thumb takes its turn, and its end resets the index to 0.
        if (index >= childCount) {
            ObjectAnimator hightLightAnimator = ObjectAnimator.ofFloat(thumb, "rotation", 0, 10, 0, -10, 0);
            hightLightAnimator.setDuration(300);
            hightLightAnimator.addListener(new AnimatorCallback() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animateStars(lvStars, 0, thumb);
                }
            });
            hightLightAnimator.start();
        } else {
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(lvStars.getChildAt(index), "scaleX", 1, 1.3f, 1);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(lvStars.getChildAt(index), "scaleY", 1, 1.3f, 1);
            AnimatorSet hightLightAnimator = new AnimatorSet();
            // Both axes scale together, so each star grows evenly.
            hightLightAnimator.play(animatorX).with(animatorY);
            hightLightAnimator.setDuration(300);
            hightLightAnimator.addListener(new AnimatorCallback() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animateStars(lvStars, index + 1, thumb);
                }
            });
            hightLightAnimator.start();
        }
    }

    @NonNull
    private SpannableString highlightText(String fullText, String starText, int starColor) {
        SpannableString spString = new SpannableString(fullText);
        // Without the phrase, the text is returned with no coloring.
        int index = fullText.indexOf(starText);
        if (-1 != index) {
            // The span covers exactly the phrase, and exclusive-inclusive flags let text inserted
            // right after it take the color too.
            spString.setSpan(new ForegroundColorSpan(getResources().getColor(starColor)), index, index + starText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spString;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.getInstance().logEvent("show_device_tab");
        // The network may have changed while the tab was away, so the SSID is read again.
        updateWifiName();
        // Shown again in case a scroll hid it before the fragment left the screen.
        binding.fabDevice.setVisibility(View.VISIBLE);
        // Called on each resume; the preference check inside decides whether anything appears.
        showRateUsDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 with result 2 or 4 refreshes the whole list; any other combination is
        // ignored.
        if (requestCode == 2) {
            if (resultCode == 2) {
                deviceAdapter.notifyDataSetChanged();
            } else if (resultCode == 4) {
                deviceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter, pairing with the attach in initData.
        scanner.detach();
        // Closes a still-open rate dialog so it does not outlive the fragment; this also ends the
        // star loop, which stops once the dialog is not showing.
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
    }
}
