/*
 * Keeps one shared record of the Wi-Fi connection: the network being joined, connected or failed,
 * a connectivity state from WiFiState, and the sign-in page. WifiBroadcastReceiver feeds each
 * broadcast to onReceive, which handles authentication errors and handshakes itself and passes the
 * rest to refresh. refresh reads the live connection and, for a new network, probes the internet
 * on a background thread, then tells WifiStateManager's listeners with ACTION_CONNECTIVITY_CHECKED
 * on the main thread. Readers such as ApStatusPresenter call the getters after such a
 * notification.
 */
package com.zennora.wifilist.manager;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import com.zennora.network.util.NetworkUtils;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.utils.ThreadUtils;
import com.zennora.wifilist.common.constant.WiFiState;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The connection as the list shows it: the network connected, being connected or that failed, and
 * whether the connection reaches the internet. Once connected, it asks PROBE_URL: 204 means
 * online, another answer means a sign-in page (the redirect's target, or the probe itself), no
 * answer means no internet.
 */
public class ConnectManager {
    public static final String PROBE_URL = "http://connectivitycheck.gstatic.com/generate_204";

    private static final ConnectManager INSTANCE = new ConnectManager();

    private String connectedSsid;
    private String connectingSsid;
    private String failedSsid;
    /**
     * Starts disconnected, so the header shows a scan or free networks until a broadcast or
     * refresh says otherwise.
     */
    private String connectivityState = WiFiState.CONNECTIVITY_DISCONNECTED;
    private String portalUrl;

    public static ConnectManager getInstance() {
        return INSTANCE;
    }

    public String getConnectedSsid() {
        return connectedSsid;
    }

    public String getConnectingSsid() {
        return connectingSsid;
    }

    public String getFailedSsid() {
        return failedSsid;
    }

    public String getConnectivityState() {
        return connectivityState;
    }

    /** The sign-in page while the state is CONNECTIVITY_NEED_REDIRECT. */
    public String getPortalUrl() {
        return portalUrl;
    }

    void onReceive(Context context, Intent intent) {
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
            // Checked before the handshake test, so a failed authentication wins and the network
            // being joined becomes the failed one. Example: joining "Cafe" with a wrong key sets
            // failedSsid to "Cafe" and clears connectingSsid.
            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                failedSsid = connectingSsid;
                connectingSsid = null;
                connectivityState = WiFiState.CONNECTIVITY_FAILED;
                return;
            }
            // Any handshake state means a join is under way; the connected name is cleared, so
            // refresh probes again once the join completes.
            if (state != null && SupplicantState.isHandshakeState(state)) {
                connectingSsid = NetworkUtils.getSsid(context);
                connectedSsid = null;
                connectivityState = WiFiState.CONNECTIVITY_CONNECTING;
                return;
            }
        }
        // Other supplicant states and all other broadcasts fall through to a read of the live
        // connection.
        refresh(context);
    }

    /**
     * Reads the connection; a new one is checked for internet off the main thread.
     */
    public void refresh(Context context) {
        if (!NetworkUtils.isWifiConnected(context)) {
            connectedSsid = null;
            // While there is no link, a join in progress or a failed one keeps its state so the
            // header still shows it; any other state becomes disconnected.
            if (!WiFiState.CONNECTIVITY_CONNECTING.equals(connectivityState)
                    && !WiFiState.CONNECTIVITY_FAILED.equals(connectivityState)) {
                connectivityState = WiFiState.CONNECTIVITY_DISCONNECTED;
            }
            return;
        }
        String ssid = NetworkUtils.getSsid(context);
        // The network already probed is not probed again, so repeated broadcasts cost nothing; a
        // null name never matches, so it is probed each time.
        if (ssid != null && ssid.equals(connectedSsid)) {
            return;
        }
        connectedSsid = ssid;
        connectingSsid = null;
        failedSsid = null;
        // Clearing the join fields and setting checking before the background probe lets the
        // header show the check at once.
        connectivityState = WiFiState.CONNECTIVITY_CHECKING;
        WiFiExpressApplication.executeInBackground(new Runnable() {
            @Override
            public void run() {
                probe();
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sent on the main thread because listeners update views.
                        WifiStateManager.getInstance().notifyListeners(new Intent(WifiStateManager.ACTION_CONNECTIVITY_CHECKED));
                    }
                });
            }
        });
    }

    private void probe() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(PROBE_URL).openConnection();
            // Redirects are not followed, so a redirect's Location header stays readable instead
            // of being replaced by the final page.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NO_CONTENT) {
                connectivityState = WiFiState.CONNECTIVITY_CONNECTED_ONLINE;
            } else {
                String location = connection.getHeaderField("Location");
                // Example: a 302 pointing to a login page stores that page; a 200 with no Location
                // stores the probe URL itself.
                portalUrl = location != null ? location : PROBE_URL;
                connectivityState = WiFiState.CONNECTIVITY_NEED_REDIRECT;
            }
        } catch (IOException e) {
            // A timeout after 5000 ms, or no route at all, counts as no internet.
            connectivityState = WiFiState.CONNECTIVITY_NO_INTERNET;
        } finally {
            if (connection != null) {
                // Frees the connection whatever the result.
                connection.disconnect();
            }
        }
    }
}
