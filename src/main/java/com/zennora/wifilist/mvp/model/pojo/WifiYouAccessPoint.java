/*
 * Wraps one Wi-Fi scan result with the state the list shows for it: label, note, rank, enabled
 * flag, connection status and any saved passwords. Saved entries enter through addSavedInfo, and
 * getSelectedInfo lazily picks one of them when nothing was chosen. refreshStatus derives the
 * status from the SSIDs ConnectManager reports as connected, connecting or failed, then from the
 * security type and the saved entries, so it has to run again after any of those change. Equality
 * and hashing follow the BSSID, while compareTo orders by signal level, strongest first.
 */
package com.zennora.wifilist.mvp.model.pojo;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.text.TextUtils;

import com.zennora.utils.CollectionUtils;
import com.zennora.wifilist.common.constant.WifiSecurityType;
import com.zennora.wifilist.manager.ConnectManager;
import com.zennora.wifilist.utils.WifiSecurityUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class WifiYouAccessPoint implements Cloneable, Comparable<WifiYouAccessPoint> {

	/**
	 * getBssid, getSsid, getRssi and getSecurityType dereference this without a check, so it must
	 * be non-null before they are called; getSignalPercent, refreshStatus, equals, hashCode and
	 * compareLevel do check it.
	 */
	private ScanResult scanResult;

	private String label;

	private String note;

	private int rank;

	/**
	 * Stays NEED_PASSWORD until refreshStatus or setStatus changes it.
	 */
	private AP_STATUS status = AP_STATUS.NEED_PASSWORD;

	/**
	 * Public and also reachable through isEnabled and setEnabled, so both paths write the same
	 * flag.
	 */
	public boolean enabled = true;

	/**
	 * Stays null until the first addSavedInfo call, which is why every reader goes through
	 * CollectionUtils.isEmpty.
	 */
	private HashSet<SavedAccessPointInfo> savedInfos;

	private SavedAccessPointInfo selectedInfo;

	private WifiConfiguration wifiConfiguration;

	/**
	 * Set by setWifiConfiguration and never cleared, so it reports that a configuration was
	 * assigned, even a null one.
	 */
	private boolean configured = false;

	@Override
	public int compareTo(WifiYouAccessPoint o) {
		return compareLevel(o);
	}

	public WifiYouAccessPoint(ScanResult scanResult) {
		this.scanResult = scanResult;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public SavedAccessPointInfo getSelectedInfo() {
		// With no selection, the first entry the HashSet iterator yields becomes the selection and
		// is kept. A HashSet has no defined order, so with several saved entries any one of them
		// may be picked.
		if (selectedInfo == null && !CollectionUtils.isEmpty(savedInfos)) {
			selectedInfo = savedInfos.iterator().next();
		}
		return selectedInfo;
	}

	public void setSelectedInfo(SavedAccessPointInfo selectedInfo) {
		this.selectedInfo = selectedInfo;
	}

	public void removeSavedInfo(SavedAccessPointInfo savedAccessPointInfo) {
		if (savedAccessPointInfo == null) return;
		if (!CollectionUtils.isEmpty(savedInfos)) {
			Iterator<SavedAccessPointInfo> itr = savedInfos.iterator();
			// Every entry with a matching id is removed, not just the first. Removing through the
			// iterator avoids a ConcurrentModificationException during the loop.
			while (itr.hasNext()) {
				SavedAccessPointInfo _savedAccessPointInfo = itr.next();
				if (TextUtils.equals(_savedAccessPointInfo.id, savedAccessPointInfo.id)) {
					itr.remove();
				}
			}
		}
	}

	public enum AP_STATUS {

		CONNECTED,
		DATABASE_PASSWORDAVALIABLE,
		FREE,
		NEED_AUTH_CODE,
		NEED_PASSWORD,
		CONNECTING,
		CONNECT_FAILED
	};

	public WifiSecurityType getSecurityType() {
		return WifiSecurityUtils.getSecurityType(scanResult);
	}

	public ScanResult getScanResult() {
		return scanResult;
	}

	public void setScanResult(ScanResult scanResult) {
		this.scanResult = scanResult;
	}

	public AP_STATUS getStatus() {
		return this.status;
	}

	public void setStatus(AP_STATUS status) {
		this.status = status;
	}

	public String getBssid() {
		return scanResult.BSSID;
	}

	public String getSsid() {
		return scanResult.SSID;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void addSavedInfo(SavedAccessPointInfo info) {
		// The set is created even when info is then rejected, so an empty non-null set means every
		// entry offered so far lacked a password.
		if (this.savedInfos == null) {
			this.savedInfos = new HashSet<SavedAccessPointInfo>();
		}
		// Entries that are null or have an empty password are dropped silently.
		if (info != null && !TextUtils.isEmpty(info.password)) {
			this.savedInfos.add(info);
		}
	}

	public void addSavedInfos(Collection<SavedAccessPointInfo> savedInfos) {
		if (savedInfos != null) {
			for (final SavedAccessPointInfo info : savedInfos) {
				addSavedInfo(info);
			}
		}
	}

	public WifiConfiguration getWifiConfiguration() {
		return wifiConfiguration;
	}

	public void setWifiConfiguration(WifiConfiguration wifiConfiguration) {
		this.configured = true;
		this.wifiConfiguration = wifiConfiguration;
	}

	public boolean isConfigured() {
		return configured;
	}

	public int getSignalPercent() {
		// Integer.MIN_VALUE marks a missing scan result, so it sorts below any real percentage.
		if (scanResult == null) return Integer.MIN_VALUE;
		return WifiSecurityUtils.toSignalPercent(scanResult.level);
	}

	public int getRssi() {
		return WifiSecurityUtils.toRssi(scanResult.level);
	}

	public void refreshStatus() {
		// With no scan result the status is left as it was.
		if (scanResult != null) {
			String ssid = scanResult.SSID;
			String connectedSsid = ConnectManager.getInstance().getConnectedSsid();
			String failedSsid = ConnectManager.getInstance().getFailedSsid();
			String connectingSsid = ConnectManager.getInstance().getConnectingSsid();

			// Checks run in priority order. For example, if this SSID is both the connected and
			// the failed SSID, it becomes CONNECTED. CONNECTING needs no connected SSID at all. An
			// open network is FREE even when passwords are saved for it.
			if (TextUtils.equals(ssid, connectedSsid)) {
				status = AP_STATUS.CONNECTED;
			} else if (TextUtils.isEmpty(connectedSsid) && TextUtils.equals(ssid, connectingSsid)) {
				status = AP_STATUS.CONNECTING;
			} else if (TextUtils.equals(ssid, failedSsid)) {
				status = AP_STATUS.CONNECT_FAILED;
			} else if (WifiSecurityUtils.getSecurityType(scanResult) == WifiSecurityType.NONE) {
				status = AP_STATUS.FREE;
			} else if (!CollectionUtils.isEmpty(savedInfos)) { //saved password available
				status = AP_STATUS.DATABASE_PASSWORDAVALIABLE;
			} else {  //no saved password
				status = AP_STATUS.NEED_PASSWORD;
			}
		}
	}

	@Override
	public boolean equals(Object other) {
		// Equal points are the same access point, known by the BSSID of their scan results; the
		// signal level only orders them.
		return other == this || (other instanceof WifiYouAccessPoint) && scanResult != null
				&& ((WifiYouAccessPoint) other).scanResult != null
				&& TextUtils.equals(scanResult.BSSID, ((WifiYouAccessPoint) other).scanResult.BSSID);

	}

	@Override
	public int hashCode() {
		// Matches equals: points with the same BSSID hash alike, and a missing result or BSSID
		// hashes to 0.
		return scanResult == null || scanResult.BSSID == null ? 0 : scanResult.BSSID.hashCode();
	}

	/**
	 * Returns a positive value when other is stronger, e.g. levels -50 and -70 give -20 for the
	 * -50 point, putting it first. Null other gives 1; points without a scan result come first,
	 * equal among themselves; a null status here gives -1 whatever other holds.
	 */
	public int compareLevel(WifiYouAccessPoint other) {
		int ret = -1;

		if (other == null) {
			ret = 1;
		} else if (scanResult == null || other.scanResult == null) {
			// This side missing and other present gives 0 - 1 = -1, so this comes first. The
			// reverse gives 1, and both missing gives 0.
			ret = (other.scanResult == null ? 1 : 0) - (scanResult == null ? 1 : 0);
		} else if (status == null) {
			ret = -1;
		} else {
			ret = other.scanResult.level - scanResult.level;
		}

		return ret;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
