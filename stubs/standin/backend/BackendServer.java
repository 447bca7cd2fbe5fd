// Stand-in for the app's HTTP backend, which can't be had. One local server answers for both the
// "user host" (AccountAPI, TokenAPI) and the "app host" (the other APIServices) the app talks to.
// State lives in memory, seeded from a JSON file; every answer is {"code","message","data"} with
// code "0" for success, and requests without a valid access token get HTTP 401.
package standin.backend;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Writes answers; leaves out the fields marked {@link Model.Internal}. */
    static final Gson GSON = new GsonBuilder()
            .disableHtmlEscaping()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return field.getAnnotation(Model.Internal.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> type) {
                    return false;
                }
            })
            .create();

    private static final Routes ROUTES = new Routes();

    static {
        AccountEndpoints.register(ROUTES);
        UserEndpoints.register(ROUTES);
        ContentEndpoints.register(ROUTES);
        EstateEndpoints.register(ROUTES);
        CommunityEndpoints.register(ROUTES);
        PropertyEndpoints.register(ROUTES);
        ShopEndpoints.register(ROUTES);
        SmartHomeEndpoints.register(ROUTES);
        RouterEndpoints.register(ROUTES);
        OldMiscEndpoints.register(ROUTES);
        OldShopEndpoints.register(ROUTES);
        IotEndpoints.register(ROUTES);
    }

    private static HttpServer server;
    private static volatile Store store;

    private BackendServer() {
    }

    /**
     * Starts the server once, on 127.0.0.1 and the port in system property "backend.port" (a free
     * port if unset), seeded from the file in "backend.seed" (default
     * stubs/data/backend-seed.json). Returns the base URL, e.g. "http://127.0.0.1:PORT/".
     */
    public static synchronized String start() {
        if (server == null) {
            store = Store.load(seedFile());
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.port", 0)), 0);
            } catch (IOException e) {
                throw new UncheckedIOException("cannot start the backend stand-in", e);
            }
            server.createContext("/", BackendServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "backend-standin");
                thread.setDaemon(true);
                return thread;
            }));
            // The server's dispatcher thread inherits daemon status from the thread that starts
            // it, so starting from a daemon thread keeps it from holding the JVM open.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return "http://" + hostAndPort() + "/";
    }

    /** Drops all state (users, tokens, SMS codes, uploads ...) and seeds it again from the file. */
    public static synchronized void reset() {
        store = Store.load(seedFile());
    }

    /** The last SMS code "sent" to the phone and not used yet, or null. */
    public static String lastSmsCode(String phone) {
        Store current = store;
        if (current == null) {
            return null;
        }
        synchronized (current) {
            return current.lastSmsCode(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Backend stand-in listening on " + start());
        Thread.currentThread().join();
    }

    static String hostAndPort() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private static Path seedFile() {
        return Path.of(System.getProperty("backend.seed", "stubs/data/backend-seed.json"));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath().replaceAll("^/+|/+$", "");
            Request request = new Request(exchange.getRequestMethod(), path, uri.getRawQuery(),
                    exchange.getRequestHeaders(), exchange.getRequestBody().readAllBytes());

            int status = 200;
            String contentType = "application/json; charset=utf-8";
            byte[] answer;
            Store current = store;
            synchronized (current) {
                try {
                    Object result = dispatch(current, request);
                    if (result instanceof Store.Upload upload) {
                        contentType = upload.contentType();
                        answer = upload.bytes();
                    } else if (result instanceof Routes.Bare bare) {
                        answer = GSON.toJson(bare.value()).getBytes(StandardCharsets.UTF_8);
                    } else {
                        answer = envelope("0", "success", result);
                    }
                } catch (ApiException e) {
                    status = e.status;
                    answer = envelope(e.code, e.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    answer = envelope("500", "服务器内部错误: " + e, null);
                }
            }

            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
    }

    private static Object dispatch(Store current, Request request) {
        Routes.Route route = ROUTES.find(request);
        if (route == null) {
            throw ApiException.notFound();
        }
        if (route.needsToken()) {
            request.user = current.userForAccessToken(request.bearerToken());
            if (request.user == null) {
                throw ApiException.unauthorized();
            }
        }
        return route.endpoint().call(current, request);
    }

    private static byte[] envelope(String code, String message, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("data", GSON.toJsonTree(data));
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }
}
