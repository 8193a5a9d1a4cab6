package com.zennora.router.manager.common.util;

/**
 * Wi-Fi channels from frequencies.
 */
public final class FrequencyUtils {
    private FrequencyUtils() {
    }

    /**
     * The channel of a frequency in MHz in the 2.4, 5 or 6 GHz band, or -1.
     */
    public static int getChannel(int frequency) {
        if (frequency == 2484) {
            return 14;
        }
        if (frequency >= 2412 && frequency <= 2472) {
            return (frequency - 2407) / 5;
        }
        if (frequency >= 5160 && frequency <= 5885) {
            return (frequency - 5000) / 5;
        }
        if (frequency >= 5955 && frequency <= 7115) {
            return (frequency - 5950) / 5;
        }
        return -1;
    }
}
