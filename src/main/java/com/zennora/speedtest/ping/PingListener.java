/*
 * The callbacks PingTask sends: a start, one result for each parsed output line, then a finish.
 */
package com.zennora.speedtest.ping;

public interface PingListener {
    void onStart();

    void onResult(ClientDevice clientDevice);

    void onFinish();
}
