// Stand-in for the app's remote config server (not part of the project): answers
// GET /api/queryConfigByKey?key=K on 127.0.0.1 with the JSON stored for K in a data file
// (a JSON object keyed by key; default stubs/configserver/configs.json). An unknown key gets
// {"code":404,"closeAd":0,"vacation":0}. The file is read on each request.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {

    private static final String NOT_FOUND = "{\"code\":404,\"closeAd\":0,\"vacation\":0}";

    private final HttpServer server;
    private final Path dataFile;

    private ConfigServer(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Port 0 takes any free port. */
    public static ConfigServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ConfigServer configServer = new ConfigServer(server, dataFile);
        server.createContext("/api/queryConfigByKey", configServer::answer);
        server.start();
        return configServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String key = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("key=")) {
                    key = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
                }
            }
        }
        String json = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        JsonElement entry = key == null ? null : JsonParser.parseString(json).getAsJsonObject().get(key);
        byte[] body = (entry == null ? NOT_FOUND : entry.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: [port (8089)] [data file (stubs/configserver/configs.json)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/configserver/configs.json");
        ConfigServer server = start(port, dataFile);
        System.out.println("Config server at " + server.baseUrl() + " answering from " + dataFile);
    }
}
