/*
 * Runs the ping command as a child process and passes its output to a listener one line at a time,
 * on the calling thread. execute blocks until the output ends, and stop may be called from another
 * thread. The volatile fields let each thread see the other's writes.
 */
package com.zennora.router.manager.common.manager;

import com.zennora.router.manager.callback.PingOutputListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * One run of the system's ping command against a host.
 */
public class DeviceInfo {
    private final String[] command;
    private volatile Process process;
    private volatile boolean stopped;

    public DeviceInfo(String host, int count, int packetSize, float interval) {
        // The host goes last. For example, host "gw", count 4, size 56 and interval 1.0 give: ping
        // -c 4 -s 56 -i 1.0 gw.
        command = new String[]{"ping", "-c", String.valueOf(count), "-s", String.valueOf(packetSize),
                "-i", String.valueOf(interval), host};
    }

    /**
     * Runs ping and hands on each output line; returns when ping ends or stop is called.
     */
    public void execute(PingOutputListener<String> listener) {
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // Handles a stop that came before the process existed: stop saw a null process, so the
            // process is destroyed here and the read loop ends at once.
            if (stopped) {
                process.destroy();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Error output is merged into this stream, so the listener also receives error lines.
            // Reading stops when ping exits or is destroyed.
            while ((line = reader.readLine()) != null) {
                listener.onResult(line);
            }
            reader.close();
            process.waitFor();
        } catch (IOException e) {
            // A failure to start or read reaches the listener as its message text, which may be
            // null.
            listener.onResult(e.getMessage());
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    public void stop() {
        stopped = true;
        if (process != null) {
            process.destroy();
        }
    }
}
