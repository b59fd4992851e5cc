// Stands in for the business backend behind common.Api (not to be had here): serves Api's six calls
// over HTTP on a loopback port and keeps what they send in memory. Point the app at it with
// -Dbackend.url=http://127.0.0.1:<port>/ (read by retrofit.APIClient.getClient).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendStandIn {
    private final Gson gson = new Gson();
    private final HttpServer server;
    /** Consent per device id, as saved. */
    public final Map<String, JsonObject> consents = new ConcurrentHashMap<>();
    /** Device data per device id; its appPermittedAccess is the store's flag, not the app's. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** The operator's access flag per device id; a device not listed is permitted. */
    private final Map<String, Boolean> access = new ConcurrentHashMap<>();
    /** User token per device id. */
    public final Map<String, JsonObject> userTokens = new ConcurrentHashMap<>();
    /** Latest version per app name, answered as "<version>-<build>". */
    public final Map<String, String> latestVersions = new ConcurrentHashMap<>();
    /** Every request answered, in order. */
    public final List<Received> received = new CopyOnWriteArrayList<>();

    public static class Received {
        /** Method and path as sent, e.g. "GET /getTelsaviaAppUserConsent/42". */
        public final String request;
        public final Headers headers;

        Received(String request, Headers headers) {
            this.request = request;
            this.headers = headers;
        }
    }

    /** Starts serving on 127.0.0.1; port 0 takes a free one. */
    public BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The operator's switch: a device marked not permitted gets appPermittedAccess false. */
    public void setPermitted(String deviceId, boolean permitted) {
        access.put(deviceId, permitted);
        JsonObject device = devices.get(deviceId);
        if (device != null) device.addProperty("appPermittedAccess", permitted);
    }

    private void handle(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getRawPath().substring(1).split("/");
        for (int i = 0; i < p.length; i++) {
            p[i] = URLDecoder.decode(p[i].replace("+", "%2B"), "UTF-8");
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String call = ex.getRequestMethod() + " " + p[0] + "/" + (p.length - 1);
        int code = 200;
        String type = "application/json";
        String out;
        try {
            switch (call) {
                case "POST saveTelsaviaAppUserConsent/0": {
                    JsonObject consent = gson.fromJson(body, JsonObject.class);
                    consents.put(consent.get("deviceId").getAsString(), consent);
                    out = consent.toString();
                    break;
                }
                case "GET getTelsaviaAppUserConsent/1": {
                    JsonObject consent = consents.get(p[1]);
                    // like the real server, an unknown device is an error (500)
                    code = consent == null ? 500 : 200;
                    out = consent == null ? error("No consent saved for device " + p[1]) : consent.toString();
                    break;
                }
                case "POST saveTelsaviaAppDeviceData/0": {
                    JsonObject device = gson.fromJson(body, JsonObject.class);
                    String deviceId = device.get("deviceId").getAsString();
                    device.addProperty("appPermittedAccess", access.getOrDefault(deviceId, true));
                    devices.put(deviceId, device);
                    out = device.toString();
                    break;
                }
                case "POST saveUserTokenData/0": {
                    JsonObject token = gson.fromJson(body, JsonObject.class);
                    userTokens.put(token.get("deviceId").getAsString(), token);
                    out = token.toString();
                    break;
                }
                case "GET getAndroidLatestVersionByAppName/1": {
                    String version = latestVersions.get(p[1]);
                    code = version == null ? 404 : 200;
                    type = version == null ? type : "text/plain";
                    out = version == null ? error("No version for app " + p[1]) : version;
                    break;
                }
                case "POST crm/3": {
                    JsonObject device = p[1].equals("updateDigitalContentTokenByDeviceId") ? devices.get(p[2]) : null;
                    if (device != null) device.addProperty("fcmToken", p[3]);
                    code = device == null ? 404 : 200;
                    out = device == null ? error("No device " + p[2]) : "";
                    break;
                }
                default:
                    code = 404;
                    out = error("No such call: " + call);
            }
        } catch (RuntimeException e) {
            code = 400;
            out = error("Bad request: " + e);
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        received.add(new Received(ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath(), ex.getRequestHeaders()));
    }

    private String error(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        return e.toString();
    }

    /**
     * Arguments: [port, default 8082] [appName=version ...]. Operator commands on standard input:
     * "block deviceId", "allow deviceId", "version appName version", "show".
     */
    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8082);
        for (int i = 1; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            backend.latestVersions.put(kv[0], kv[1]);
        }
        System.out.println("Backend stand-in at " + backend.url());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w.length == 2 && (w[0].equals("block") || w[0].equals("allow"))) {
                backend.setPermitted(w[1], w[0].equals("allow"));
            } else if (w.length == 3 && w[0].equals("version")) {
                backend.latestVersions.put(w[1], w[2]);
            } else if (w[0].equals("show")) {
                System.out.println("consents " + backend.consents + "\ndevices " + backend.devices
                        + "\nuserTokens " + backend.userTokens + "\nlatestVersions " + backend.latestVersions);
            }
        }
    }
}
