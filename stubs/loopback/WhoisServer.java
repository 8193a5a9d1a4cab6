/*
 * Stand-in for a WHOIS server (the real ones are out of reach here): a small RFC 3912 server on
 * loopback. It reads one query line, answers with the record registered for it, or "No match",
 * and closes the connection.
 */
package loopback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WhoisServer implements Runnable {
    private final ServerSocket serverSocket;
    private final Map<String, String> records = new ConcurrentHashMap<>();

    public WhoisServer() throws IOException {
        serverSocket = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "whois-server");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void addRecord(String query, String record) {
        records.put(query.toLowerCase(), record);
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                String query = in.readLine();
                String record = query == null ? null : records.get(query.trim().toLowerCase());
                String answer = record != null ? record : "No match for \"" + query + "\".\r\n";
                OutputStream out = socket.getOutputStream();
                out.write(answer.getBytes("UTF-8"));
                out.flush();
            } catch (IOException e) {
                // a closed server ends the loop; a broken connection is dropped
            }
        }
    }

    public void close() throws IOException {
        serverSocket.close();
    }
}
