/*
 * Stand-in for Facebook Audience Network (not served here; an ad service is not rebuilt): why an ad did not load.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
