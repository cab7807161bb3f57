package com.garnotra.yogaemsapp.webservices;

/**
 * Each URL ends in "/", which Retrofit requires of a base URL. ApiCall paths are appended after
 * it.
 */
public class BaseUrls {

    public final static String BASE_URL = "https://backend-a.example/service/";

    public static final String BASE_URL1 = "https://backend-b.example/mobile/";
    public static final String BASE_URL2 = "https://backend-a.example/portal/";
}
