/*
 * Stand-in for the app's API server, which can't be had here: a small working replacement on the
 * JDK's HttpServer. It answers the token request (path /token) with a new random token, and the
 * named APIs (path /api) from the JSON files in stubs/api/data: GetWhiteLabelConfigSetting (the
 * config, with a fresh GuestUserId), getTourlist (the tours of the payload's CityId, and of its
 * CategoryType when sent) and getCurrencyRate (the rate of the payload's Currency against AED,
 * asked before any token). A request with a token that it did not issue gets {"Status":1}.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {
    public static final int PORT = 8765;
    /** Sent with each token: AgentId, IsMoEngage, isForceFullyUpdate, isTempOff; each 0 unless the system property of its name sets it. */
    public final Properties settings = new Properties();
    /** The tours of each city id, from data/tours.json. */
    public final JsonObject tours = read("tours.json");
    private final JsonObject currencies = read("currencies.json");
    private final JsonObject config = read("config.json");
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final AtomicInteger guestUserIds = new AtomicInteger(5000);
    private final HttpServer server;

    public ApiServer(int port) throws IOException {
        for (String name : new String[]{"AgentId", "IsMoEngage", "isForceFullyUpdate", "isTempOff"})
            settings.setProperty(name, System.getProperty(name, "0"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(PORT);
        System.out.println("API stand-in listening on http://localhost:" + PORT);
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject read(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/api/data", name)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubs/api/data/" + name + " can't be read (run from the project folder)", e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        byte[] body = answer(exchange.getRequestURI().getPath(), request).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonObject answer(String path, JsonObject request) {
        if (path.equals("/token")) {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("Token", token);
            for (String name : settings.stringPropertyNames())
                answer.addProperty(name, Integer.parseInt(settings.getProperty(name)));
            return answer;
        }
        String apiname = request.get("apiname").getAsString();
        JsonObject payload = request.has("payload") ? request.getAsJsonObject("payload") : new JsonObject();
        if (apiname.equals("getCurrencyRate")) {
            String currency = payload.get("Currency").getAsString();
            if (!currencies.has(currency))
                return status(1);
            JsonObject answer = status(0);
            answer.addProperty("Currency", currency);
            answer.add("Rate", currencies.get(currency));
            return answer;
        }
        if (!request.has("token") || !tokens.contains(request.get("token").getAsString()))
            return status(1);
        if (apiname.equals("GetWhiteLabelConfigSetting")) {
            JsonObject answer = config.deepCopy();
            answer.getAsJsonArray("Home").get(0).getAsJsonObject().addProperty("GuestUserId", guestUserIds.incrementAndGet());
            return answer;
        }
        if (apiname.equals("getTourlist")) {
            String cityId = payload.get("CityId").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement tour : tours.has(cityId) ? tours.getAsJsonArray(cityId) : new JsonArray()) {
                if (!payload.has("CategoryType") || payload.get("CategoryType").equals(tour.getAsJsonObject().get("CityTourTypeName")))
                    list.add(tour);
            }
            JsonObject answer = status(0);
            answer.add("TourList", list);
            return answer;
        }
        return status(1);
    }

    private static JsonObject status(int status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", status);
        return answer;
    }
}
