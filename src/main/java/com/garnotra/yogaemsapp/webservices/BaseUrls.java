package com.garnotra.yogaemsapp.webservices;

/**
 * Each URL ends in "/", which Retrofit requires of a base URL. ApiCall paths are appended after
 * it.
 */
public class BaseUrls {

    public final static String BASE_URL = server("https://backend-a.example/service/");

    public static final String BASE_URL_MOBILE = server("https://backend-b.example/mobile/");
    public static final String BASE_URL_PORTAL = server("https://backend-a.example/portal/");

    /**
     * When the JVM system property "yogaems.server" is set (e.g. "http://127.0.0.1:8080"), the
     * url's scheme, host and port are replaced by it and its path is kept; a ws/wss url gets ws
     * (or wss for an https server). Unset, the url is returned as written.
     */
    public static String server(String url) {
        String server = System.getProperty("yogaems.server");
        if (server == null || server.trim().isEmpty()) {
            return url;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int hostStart = url.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : url.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        if (url.startsWith("ws://") || url.startsWith("wss://")) {
            if (server.startsWith("https://")) {
                server = "wss://" + server.substring("https://".length());
            } else if (server.startsWith("http://")) {
                server = "ws://" + server.substring("http://".length());
            }
        }
        return server + path;
    }
}
