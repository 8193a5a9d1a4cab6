/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): device facts for the request, and small JSON and URL helpers.
 */
package com.pridefen.ads.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads device facts from Android services, settings, the locale and the build, giving an empty
 * string or -1 when a service or value is missing; the IMEI and getBast always give an empty
 * string. appendParams adds URL-encoded pairs after '?' or '&', and getJsonString walks nested
 * objects by key.
 */
public final class Utils {
    private Utils() {
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei(Context context) {
        // Apps cannot read the IMEI on current Android.
        return "";
    }

    public static String getCountryCode(Context context) {
        return Locale.getDefault().getCountry();
    }

    private static String operator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getNetworkOperator();
        return operator == null ? "" : operator;
    }

    public static String getMcc(Context context) {
        String operator = operator(context);
        return operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    public static String getMnc(Context context) {
        String operator = operator(context);
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    public static String getCarrierName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getBast(Context context) {
        return "";
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isGooglePlayAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getMsv(Context context) {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static String listToString(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    public static void appendParams(StringBuilder sb, Map<String, String> params) {
        char separator = sb.indexOf("?") < 0 ? '?' : '&';
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
                sb.append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The string at the path of keys, or "" when a level is missing.
     */
    public static String getJsonString(JSONObject object, String... path) {
        for (int i = 0; i < path.length - 1 && object != null; i++) {
            object = object.optJSONObject(path[i]);
        }
        return object == null ? "" : object.optString(path[path.length - 1], "");
    }
}
