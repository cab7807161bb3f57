// Stand-in for the app's event backend: an HTTP and WebSocket server on 127.0.0.1 that speaks the
// app's protocol (AES-encrypted request and reply envelopes, access token, upload socket).
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * The backend stand-in. {@link #start()} serves it on a free loopback port; {@link #url()} is the
 * one base URL every app URL is pointed at. Replies are computed by {@link EventBackend} from
 * data.json and what was submitted while it runs.
 */
public class BackendServer {

    /** Held so that its level stays set: MockWebServer logs every request at INFO. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";

    private final MockWebServer server = new MockWebServer();
    private volatile EventBackend backend = new EventBackend();
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());
    private final List<Map<String, String>> uploads = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final SecureRandom random = new SecureRandom();
    private final File uploadDir;
    private volatile String lastCaptcha = "";

    private BackendServer() throws IOException {
        uploadDir = Files.createTempDirectory("standin-uploads").toFile();
        uploadDir.deleteOnExit();
    }

    public static BackendServer start() throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        BackendServer b = new BackendServer();
        b.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return b.dispatch(request);
            }
        });
        b.server.start(InetAddress.getByName("127.0.0.1"), 0);
        return b;
    }

    /** "http://127.0.0.1:PORT", without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** How many requests (HTTP and upload sockets) have reached the stand-in. */
    public int requestCount() {
        return server.getRequestCount();
    }

    /** Accepted requests of one inner type (e.g. "3002", "5002", "1011"), oldest first. */
    public List<Map<String, String>> submitted(String type) {
        return backend.submitted(type);
    }

    /** The device token (login param3) last sent by this login name, or null. */
    public String deviceToken(String userName) {
        return backend.deviceToken(userName);
    }

    /** One entry per stored upload: input01, input02, usersno, location, fileExt, Path, size. */
    public List<Map<String, String>> uploads() {
        synchronized (uploads) {
            return new ArrayList<>(uploads);
        }
    }

    /** Back to the data file alone: what was submitted and uploaded is forgotten; tokens stay. */
    public void reset() {
        backend = new EventBackend();
        uploads.clear();
    }

    /** The captcha text the last humancheck handed out. */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    public static void main(String[] args) throws Exception {
        BackendServer b = start();
        System.out.println(b.url());
        Thread.currentThread().join();
    }

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl() == null ? "" : request.getRequestUrl().encodedPath();
        if (path.contains("/socupload/")) {
            return new MockResponse().withWebSocketUpgrade(new UploadListener());
        }
        String hsk = request.getHeader("accessus");
        if (hsk == null || hsk.isEmpty()) {
            return error(400, "Missing accessus header");
        }
        Map<String, String> in;
        try {
            JsonObject outer = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            in = EventBackend.strings(JsonParser.parseString(decrypt(outer.get("_Clients3a2").getAsString(), hsk)).getAsJsonObject());
        } catch (Exception e) {
            return error(400, "Request could not be read");
        }
        JsonObject reply;
        if (path.endsWith("api/vizaems/version")) {
            reply = new JsonObject();
            if (backend.version().equals(in.get("param1"))) {
                String token = randomText(32, "0123456789abcdef");
                tokens.add(token);
                reply.addProperty("code", "true");
                reply.addProperty("message", "valid");
                reply.addProperty("token", token);
            } else {
                reply.addProperty("code", "false");
                reply.addProperty("message", "A new version of the app is available. Please update to version " + backend.version());
            }
        } else if (path.endsWith("api/vizaems/humancheck")) {
            lastCaptcha = randomText(5, CAPTCHA_CHARS);
            reply = new JsonObject();
            reply.addProperty("code", "true");
            reply.addProperty("message", "");
            reply.addProperty("imgurl", lastCaptcha);
            reply.addProperty("result", lastCaptcha);
        } else {
            String token = request.getHeader("accesstk");
            if (token == null || !tokens.contains(token)) {
                return error(401, "Session expired. Please login again");
            }
            reply = backend.handle(path, in);
        }
        try {
            JsonObject body = new JsonObject();
            body.addProperty("data", encrypt(new Gson().toJson(reply), hsk));
            return json(200, body);
        } catch (Exception e) {
            return error(500, "Reply could not be encrypted");
        }
    }

    private String randomText(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    private static MockResponse error(int status, String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", inner);
        return json(status, body);
    }

    private static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    /** Key and IV are the HSK's UTF-8 bytes cut or zero-padded to 16, as the app's Encrypt does. */
    private static Cipher cipher(int mode, String hsk) throws Exception {
        byte[] key = new byte[16];
        byte[] raw = hsk.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, key, 0, Math.min(raw.length, key.length));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    /** Base64 with a line break every 76 characters and at the end, as Android's Base64.DEFAULT. */
    static String encrypt(String plain, String hsk) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, hsk).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(bytes) + "\n";
    }

    static String decrypt(String base64, String hsk) throws Exception {
        byte[] bytes = Base64.getMimeDecoder().decode(base64);
        return new String(cipher(Cipher.DECRYPT_MODE, hsk).doFinal(bytes), StandardCharsets.UTF_8);
    }

    /** One upload: a metadata text frame, then the file as one binary frame, answered once. */
    private class UploadListener extends WebSocketListener {
        private Map<String, String> meta;

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                meta = EventBackend.strings(JsonParser.parseString(text).getAsJsonObject());
            } catch (Exception e) {
                answer(webSocket, false, "message", "Metadata is not a JSON object");
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            if (meta == null) {
                answer(webSocket, false, "message", "Metadata must come before the file");
            } else if (bytes.size() == 0) {
                answer(webSocket, false, "message", "The file is empty");
            } else {
                try {
                    String ext = meta.getOrDefault("fileExt", "").replaceAll("[^A-Za-z0-9]", "");
                    File dir = new File(uploadDir, (meta.getOrDefault("input01", "") + "_" + meta.getOrDefault("input02", ""))
                            .replaceAll("[^A-Za-z0-9_]", ""));
                    dir.mkdirs();
                    File file = new File(dir, meta.getOrDefault("usersno", "").replaceAll("[^A-Za-z0-9]", "")
                            + "_" + System.currentTimeMillis() + "_" + uploads.size() + (ext.isEmpty() ? "" : "." + ext));
                    Files.write(file.toPath(), bytes.toByteArray());
                    file.deleteOnExit();
                    Map<String, String> record = new LinkedHashMap<>(meta);
                    record.put("Path", file.getAbsolutePath());
                    record.put("size", String.valueOf(bytes.size()));
                    uploads.add(record);
                    answer(webSocket, true, "Path", file.getAbsolutePath());
                } catch (IOException e) {
                    answer(webSocket, false, "message", "The file could not be stored");
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // The client went away; nothing is kept for an unfinished upload.
        }

        private void answer(WebSocket webSocket, boolean code, String key, String value) {
            JsonObject reply = new JsonObject();
            reply.addProperty("Code", code);
            reply.addProperty(key, value);
            webSocket.send(reply.toString());
        }
    }
}
