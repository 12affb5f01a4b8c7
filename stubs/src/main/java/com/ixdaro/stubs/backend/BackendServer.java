// A stand-in for the app's backend (its API, the stories service and the community API), which
// can't be had here: a small HTTP server on 127.0.0.1 over the data in BackendState. The JDK's server
// refuses request targets that real servers take (the app sends some queries with raw braces and
// quotes), so the port takes connections itself and hands each request on with those characters escaped;
// a WebSocket upgrade goes to the backend's socket (PollSocket), as the store's one host serves both.
package com.ixdaro.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import javax.imageio.ImageIO;

/**
 * Serves the paths the app calls relative to its base URLs (a leading "ecom/" is dropped), the
 * stories service at {@code sdk/v2/story-groups} and the community API. Every answer is computed
 * by {@link BackendState} from the request and the data it keeps; the images the data names are
 * served at {@code img/...} as plain placeholders.
 */
public final class BackendServer {

    private final BackendState state;
    private HttpServer server;
    private ServerSocket front;
    private ExecutorService executor;
    private java.util.concurrent.Future<?> accepting;

    public BackendServer() {
        this(BackendState.load());
    }

    public BackendServer(BackendState state) {
        this.state = state;
    }

    /** Binds to 127.0.0.1 on the port (0 = a free one) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) return port();
        ServerSocket listening = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        front = listening;
        int inner = server.getAddress().getPort();
        accepting = executor.submit(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket client = listening.accept();
                    executor.execute(() -> handOn(client, inner));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return port();
    }

    /**
     * Passes the client's requests to the HTTP server one by one, their request targets escaped, and its answers back;
     * a connection that opens with a WebSocket upgrade goes to the backend's socket instead.
     */
    private void handOn(Socket client, int inner) {
        try (client) {
            InputStream in = new java.io.BufferedInputStream(client.getInputStream());
            byte[] first = readHead(in);
            boolean socket = new String(first, StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT).contains("upgrade: websocket");
            int port = socket ? java.net.URI.create(state.pollSocket().start()).getPort() : inner;
            try (Socket target = new Socket(InetAddress.getLoopbackAddress(), port)) {
                java.util.concurrent.Future<?> back = executor.submit(() -> {
                    try {
                        target.getInputStream().transferTo(client.getOutputStream());
                        client.shutdownOutput();
                    } catch (IOException e) {
                        // either side went away
                    }
                });
                OutputStream out = target.getOutputStream();
                for (byte[] head = first; head.length > 0; head = readHead(in)) {
                    String text = new String(head, StandardCharsets.ISO_8859_1);
                    int eol = Math.max(text.indexOf("\r\n"), 0);
                    StringBuilder line = new StringBuilder();
                    for (char c : text.substring(0, eol).toCharArray()) {
                        line.append("{}\"|\\^`<>".indexOf(c) >= 0 ? String.format(Locale.ROOT, "%%%02X", (int) c) : String.valueOf(c));
                    }
                    out.write((line + text.substring(eol)).getBytes(StandardCharsets.ISO_8859_1));
                    String headers = text.toLowerCase(Locale.ROOT);
                    if (headers.contains("transfer-encoding: chunked") || headers.contains("upgrade:")) {
                        in.transferTo(out); // a body of unknown length (or another protocol): the rest as it comes
                        break;
                    }
                    int at = headers.indexOf("content-length:");
                    long length = at < 0 ? 0 : Long.parseLong(headers.substring(at + 15, headers.indexOf("\r\n", at)).trim());
                    out.write(in.readNBytes((int) length));
                    out.flush();
                }
                target.shutdownOutput();
                back.get();
            }
        } catch (IOException | InterruptedException | java.util.concurrent.ExecutionException | RuntimeException e) {
            // either side went away
        }
    }

    /** One request's head: its bytes up to the blank line, none when the client has closed. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n") && (b = in.read()) >= 0) head.write(b);
        return head.toByteArray();
    }

    public synchronized void stop() {
        if (server == null) return;
        try {
            front.close();
            accepting.get(); // the port is free once the accepting thread has left accept
        } catch (IOException | InterruptedException | java.util.concurrent.ExecutionException e) {
            // already closed, or stopped while waiting
        }
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public synchronized int port() {
        return front == null ? -1 : front.getLocalPort();
    }

    /** Where the app's requests go: "http://localhost:port" (the server listens on loopback only). */
    public String baseUrl() {
        return "http://localhost:" + port();
    }

    /** The OTP last sent to this mobile number, or null. */
    public String lastOtp(String mobile) {
        return state.lastOtp(mobile);
    }

    public BackendState state() {
        return state;
    }

    private void handle(HttpExchange exchange) throws IOException {
        BackendState.Reply reply;
        if (normalise(exchange.getRequestURI().getRawPath()).startsWith("img/")) {
            serveImage(exchange, normalise(exchange.getRequestURI().getRawPath()));
            return;
        }
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            JsonElement body = readBody(exchange);
            String token = exchange.getRequestHeaders().getFirst("x-access-token");
            reply = state.route(exchange.getRequestMethod(), normalise(path), query, body, token);
        } catch (RuntimeException e) {
            reply = BackendState.error(400, "Bad request: " + e.getMessage());
        }
        byte[] bytes = reply.body.toString().replace(IMAGE_HOST, baseUrl() + "/img/").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The host the data names its images on; answers name them on this server's "img/" instead. */
    static final String IMAGE_HOST = "https://img.example.invalid/";

    /**
     * An uploaded image (at the size its path names, "WxH", else as uploaded), else a plain placeholder for
     * any image path: one solid square, its colour taken from the path.
     */
    private void serveImage(HttpExchange exchange, String path) throws IOException {
        byte[] uploaded = state.uploadedImage(path);
        BufferedImage image = uploaded == null ? null : ImageIO.read(new java.io.ByteArrayInputStream(uploaded));
        java.util.regex.Matcher size = java.util.regex.Pattern.compile(".*/(\\d+)x(\\d+)").matcher(path);
        if (image != null && size.matches()) {
            BufferedImage scaled = new BufferedImage(Integer.parseInt(size.group(1)), Integer.parseInt(size.group(2)), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = scaled.createGraphics();
            g.drawImage(image, 0, 0, scaled.getWidth(), scaled.getHeight(), null);
            g.dispose();
            image = scaled;
        }
        if (image == null) {
            image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** Drops the leading slash, a leading "ecom/" base path and a trailing slash. */
    static String normalise(String rawPath) {
        String path = URLDecoder.decode(rawPath == null ? "" : rawPath, StandardCharsets.UTF_8);
        while (path.startsWith("/")) path = path.substring(1);
        if (path.startsWith("ecom/")) path = path.substring(5);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path.replace("//", "/");
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        InputStream body = exchange.getRequestBody();
        if (encoding != null && encoding.equalsIgnoreCase("gzip")) body = new GZIPInputStream(body);
        try (InputStream in = body) {
            byte[] raw = in.readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) return multipart(raw, type);
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            if (type != null && type.startsWith("application/x-www-form-urlencoded") && !text.startsWith("{")) {
                JsonObject form = new JsonObject();
                parseQuery(text).forEach(form::addProperty);
                return form;
            }
            return JsonParser.parseString(text);
        }
    }

    /** A multipart form as JSON: each part by its name, a file part as {"filename", "base64"} of its bytes, another as its text. */
    private static JsonObject multipart(byte[] raw, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        JsonObject form = new JsonObject();
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int blank = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(blank < 0 ? "" : part.substring(0, blank));
            if (!name.find()) continue;
            String content = part.substring(blank + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (name.group(3) == null) {
                form.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                JsonObject file = new JsonObject();
                file.addProperty("filename", name.group(3));
                file.addProperty("base64", java.util.Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
                form.add(name.group(1), file);
            }
        }
        return form;
    }
}
