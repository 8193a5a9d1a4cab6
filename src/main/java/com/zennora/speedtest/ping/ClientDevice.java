package com.zennora.speedtest.ping;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One timed line of ping's output: a reply ("... time=0.045 ms") or the closing summary
 * ("rtt min/avg/max/mdev = 0.040/0.050/0.060/0.005 ms").
 */
public class ClientDevice {
    private static final Pattern REPLY = Pattern.compile("time[=<]([0-9.]+) ?ms");
    private static final Pattern SUMMARY = Pattern.compile("min/avg/max(?:/[a-z]+)? = ([0-9.]+)/([0-9.]+)/([0-9.]+)");

    private final float pingTime;

    private ClientDevice(float pingTime) {
        this.pingTime = pingTime;
    }

    /**
     * @return the line's time, or null for a line that carries none
     */
    public static ClientDevice parse(String line) {
        if (line == null) {
            return null;
        }
        Matcher summary = SUMMARY.matcher(line);
        if (summary.find()) {
            return new ClientDevice(Float.parseFloat(summary.group(2)));
        }
        Matcher reply = REPLY.matcher(line);
        if (reply.find()) {
            return new ClientDevice(Float.parseFloat(reply.group(1)));
        }
        return null;
    }

    /**
     * The reply's round trip in milliseconds, or the summary's average.
     */
    public float getPingTime() {
        return pingTime;
    }
}
