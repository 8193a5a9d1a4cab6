/*
 * Runs the system ping command against one host on its own thread. Each output line that
 * ClientDevice.parse turns into a result is reported to the listener. The callbacks run on this
 * thread in the order onStart, then any onResult calls, then onFinish. An IOException ends the
 * run, and onFinish may then not be called. The host and listener must be set before start.
 */
package com.zennora.speedtest.ping;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PingTask extends Thread {
    private String host = "speedtest.tele2.net";
    /**
     * The number of echo requests passed to ping with -c. It has no setter, so it stays 5.
     */
    private int count = 5;
    private PingListener listener;

    public PingTask() {
    }

    @Override
    public void run() {
        super.run();
        ping(host, count, listener);
    }

    private void ping(String host, int count, PingListener listener) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ping -c " + count + " " + host + "\n");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            InputStream is = process.getInputStream();
            os.writeBytes("exit\n");
            os.flush();

            String line = "";
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            if (listener != null) {
                listener.onStart();
            }

            // Reads until ping closes its output. Lines for which parse returns null are skipped.
            while ((line = reader.readLine()) != null) {
                ClientDevice clientDevice = ClientDevice.parse(line);
                if (listener != null && clientDevice != null) {
                    listener.onResult(clientDevice);
                }
            }

            if (listener != null) {
                listener.onFinish();
            }

            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // The output is fully read before waitFor, so the child process cannot block on a
                // full output pipe while this thread waits for it.
                process.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Ends the process, also after an error, and closes all its streams.
            if (process != null) {
                process.destroy();
            }
        }
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setListener(PingListener listener) {
        this.listener = listener;
    }
}
