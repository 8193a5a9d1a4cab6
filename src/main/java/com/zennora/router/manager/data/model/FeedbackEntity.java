/*
 * Collects a feedback message with version, device, locale and display details, all held in fields
 * with plain getters and setters. Each field starts at null or zero until a caller sets it. The
 * two memory figures are not stored: they are read from the system's ActivityManager on every
 * call, so they show the device's state at that moment.
 */
package com.zennora.router.manager.data.model;

import android.app.ActivityManager;
import android.content.Context;

import com.zennora.router.manager.WiFiExpressApplication;

/**
 * A feedback message with the details of the device it was written on.
 */
public class FeedbackEntity {
    private String message;
    /**
     * No values are defined here; the caller decides what each number means.
     */
    private int type;
    private int versionCode;
    private String versionName;
    private String packageName;
    private String phoneModel;
    private String product;
    private String board;
    private String androidVersion;
    private String timeZone;
    private String country;
    private String resolution;
    private float density;
    private String romId;
    private String romManufacturer;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public String getRomId() {
        return romId;
    }

    public void setRomId(String romId) {
        this.romId = romId;
    }

    public String getRomManufacturer() {
        return romManufacturer;
    }

    public void setRomManufacturer(String romManufacturer) {
        this.romManufacturer = romManufacturer;
    }

    /**
     * The device's total memory in bytes.
     */
    public long getTotalMemory() {
        // Asks the system again on every call, so two calls can return different values, and each
        // call costs a system-service query.
        return memoryInfo().totalMem;
    }

    /**
     * The device's available memory in bytes.
     */
    public long getFreeMemory() {
        // This figure changes from call to call as the system's free memory changes.
        return memoryInfo().availMem;
    }

    /**
     * Fills a new MemoryInfo each time and reads none of this entity's fields, so both memory
     * getters work even on an entity whose fields are unset.
     */
    private static ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Uses the application object rather than an activity, so
        // WiFiExpressApplication.getInstance() must already be set whenever either memory getter
        // runs.
        ActivityManager manager = (ActivityManager) WiFiExpressApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        manager.getMemoryInfo(info);
        return info;
    }
}
