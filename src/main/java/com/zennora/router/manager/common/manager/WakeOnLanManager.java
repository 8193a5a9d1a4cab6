package com.zennora.router.manager.common.manager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Builds and sends Wake-on-LAN magic packets.
 */
public final class WakeOnLanManager {

    public enum WakeState {
        SUCCESS, UNKNOWNHOST, FAILED
    }

    private WakeOnLanManager() {
    }

    /**
     * Six bytes 0xFF, then the six bytes of the MAC sixteen times.
     *
     * @param mac twelve hex digits, in pairs that may be separated by ':' or '-'
     * @throws IllegalArgumentException when the MAC is not six hex bytes
     */
    public static byte[] createMagicPacket(String mac) {
        String hex = mac.replace(":", "").replace("-", "");
        if (!hex.matches("[0-9a-fA-F]{12}")) {
            throw new IllegalArgumentException("Invalid MAC address: " + mac);
        }
        byte[] packet = new byte[6 + 16 * 6];
        for (int i = 0; i < 6; i++) {
            packet[i] = (byte) 0xFF;
        }
        for (int i = 6; i < packet.length; i++) {
            int at = (i - 6) % 6 * 2;
            packet[i] = (byte) Integer.parseInt(hex.substring(at, at + 2), 16);
        }
        return packet;
    }

    /**
     * Sends the packet as one UDP datagram to host:port.
     */
    public static WakeState send(byte[] packet, String host, int port) {
        try {
            InetAddress address = InetAddress.getByName(host);
            DatagramSocket socket = new DatagramSocket();
            try {
                socket.setBroadcast(true);
                socket.send(new DatagramPacket(packet, packet.length, address, port));
            } finally {
                socket.close();
            }
            return WakeState.SUCCESS;
        } catch (UnknownHostException e) {
            return WakeState.UNKNOWNHOST;
        } catch (IOException | IllegalArgumentException e) {
            return WakeState.FAILED;
        }
    }
}
