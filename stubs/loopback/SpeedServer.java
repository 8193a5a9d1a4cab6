/*
 * Stand-in for the speed test's download hosts (out of reach here): a small HTTP server on
 * loopback that the download reaches as its HTTP proxy (http.proxyHost/http.proxyPort). It answers
 * every GET with a long body of zeros, sent at a steady rate, and counts the bytes that really
 * moved each way.
 */
package loopback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicLong;

public class SpeedServer implements Runnable {
    private static final int BODY_BYTES = 64 * 1024 * 1024;
    private final ServerSocket serverSocket;
    private final int bytesPerSecond;
    private final AtomicLong sent = new AtomicLong();
    private final AtomicLong received = new AtomicLong();

    public SpeedServer(int bytesPerSecond) throws IOException {
        this.bytesPerSecond = bytesPerSecond;
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "speed-server");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Bytes sent to clients: what they downloaded. */
    public long getSentBytes() {
        return sent.get();
    }

    /** Bytes received from clients: what they uploaded. */
    public long getReceivedBytes() {
        return received.get();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "speed-server-client");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            // the request ends with an empty line
            int matched = 0;
            int b;
            while (matched < 4 && (b = in.read()) != -1) {
                received.incrementAndGet();
                matched = (b == '\r' || b == '\n') ? (b == (matched % 2 == 0 ? '\r' : '\n') ? matched + 1 : 0) : 0;
            }
            OutputStream out = s.getOutputStream();
            byte[] head = ("HTTP/1.1 200 OK\r\nContent-Type: application/zip\r\nContent-Length: " + BODY_BYTES
                    + "\r\nConnection: close\r\n\r\n").getBytes("US-ASCII");
            out.write(head);
            sent.addAndGet(head.length);
            byte[] chunk = new byte[bytesPerSecond / 20];
            for (int total = 0; total < BODY_BYTES; total += chunk.length) {
                out.write(chunk);
                sent.addAndGet(chunk.length);
                Thread.sleep(50);
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    public void close() throws IOException {
        serverSocket.close();
    }
}
