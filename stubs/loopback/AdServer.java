/*
 * Stand-in for the PrideFen ad server (there is none here): a small HTTP server on loopback. It
 * answers an ad request with a native ad of the inventory it is given for the request's token, or
 * with the server's error reply when it has none; it also serves the ads' images. Point
 * com.pridefen.ads.config.ApiUrls at getUrl().
 */
package loopback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Listens on a free loopback port and handles requests on a cached pool. A path ending in .png
 * gets a solid 16-by-16 PNG. Any other path has its query logged in requests and gets JSON built
 * from the ad stored for the query's token, or an err_no 1 "no fill" reply.
 */
public class AdServer {
    private final HttpServer server;
    private final Map<String, String[]> inventory = new ConcurrentHashMap<>();
    /** The query strings of the ad requests received, in order. */
    public final java.util.List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds an ad for the slot token. */
    public void addAd(String token, String title, String description, String button) {
        inventory.put(token, new String[]{title, description, button});
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type;
        if (path.endsWith(".png")) {
            body = image(path.contains("icon") ? 0xFF1E88E5 : 0xFFFB8C00);
            type = "image/png";
        } else {
            String query = exchange.getRequestURI().getRawQuery();
            requests.add(query == null ? "" : query);
            body = answer(param(query, "token")).getBytes("UTF-8");
            type = "application/json";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private String answer(String token) {
        String[] ad = token == null ? null : inventory.get(token);
        try {
            if (ad == null) {
                return new JSONObject().put("err_no", "1").put("err_msg", "no fill").toString();
            }
            JSONObject nativeAd = new JSONObject().put("title", ad[0]).put("desc", ad[1]).put("button", ad[2])
                    .put("icon", getUrl() + "/icon.png").put("image", getUrl() + "/image.png");
            JSONObject item = new JSONObject().put("adid", token).put("impid", token + "-" + requests.size())
                    .put("clk_url", getUrl() + "/click/" + token).put("final_url", getUrl() + "/click/" + token)
                    .put("landing_type", "0").put("pre_click", "0").put("native_adobj", nativeAd);
            return new JSONObject().put("err_no", "0").put("err_msg", "").put("ad_list", new JSONArray().put(item)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String param(String query, String name) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return null;
    }

    private static byte[] image(int argb) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public void close() {
        server.stop(0);
    }
}
