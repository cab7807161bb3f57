/*
 * Builds Retrofit proxies for the endpoint interfaces, and every factory call makes a fresh OkHttp
 * client and Retrofit instance with no caching. The two createService overloads send either no
 * extra header or a Bearer token. Each other factory attaches an interceptor that, on every
 * request, reads the HSK value and access token from Preferences, computes an HMAC-SHA256 of HSK
 * plus the current date-time through hashMac, and adds five access headers. Values are read at
 * send time, so a request carries whatever Preferences holds when it runs, not what it held when
 * the proxy was built.
 */
package com.garnotra.yogaemsapp.webservices;

import android.content.Context;
import android.util.Log;

import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.Preferences;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.util.Formatter;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    public static Retrofit retrofit;
    public static Retrofit retrofit1;
    /**
     * Used both for the key spec and for the Mac lookup in hashMac, so the two always agree.
     */
    private static final String HASH_ALGORITHM = "HmacSHA256";
    /**
     * Latest HMAC hex from any header interceptor; one static slot shared by every client this
     * class builds.
     */
    private static String hashValue = "";

    /**
     * Builds a proxy on BASE_URL with 30-minute connect, read and write timeouts, BASIC logging
     * and no extra headers.
     */
    public static <S> S createService(Class<S> serviceClass) {

        Interceptor intercept = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Copies the request through newBuilder and sends it unchanged, so this
                // interceptor adds nothing.
                Request.Builder req = chain.request().newBuilder();
                return chain.proceed(req.build());
            }
        };
        // BASIC level logs only the request and response lines, no headers or bodies.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
        // With thirty-minute limits, a stalled request can run a long time before OkHttp gives up
        // on it.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES)
                .writeTimeout(30, TimeUnit.MINUTES);
        // Application interceptors run in the order added, so logging sees each request before the
        // pass-through step.
        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(intercept);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrls.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())

                .build();
        // Retrofit.create returns a dynamic proxy; each interface method becomes a Call run
        // through the client built above.
        return retrofit.create(serviceClass);
    }


    /**
     * Like the one-argument overload, but each request carries an Authorization Bearer header. The
     * token is read from Preferences when the request is sent, so a token saved after the proxy
     * was built is still used.
     */
    public static <S> S createService(Class<S> serviceClass, final Context context) {

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .addHeader("Authorization", "Bearer " + Preferences.getIns().getAccessToken())
                        .build();
                return chain.proceed(request);
            }
        };

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);


        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES)
                .writeTimeout(30, TimeUnit.MINUTES);

        httpClient.addInterceptor(logging);
        // Added after logging, so the logging step sees the request before the Authorization
        // header is attached.
        httpClient.addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrls.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())

                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Returns a builder that trusts the platform's default CAs, with 60-second connect and read
     * timeouts and basic logging. It is returned unbuilt so callers can add settings. Any setup
     * failure is rethrown unchecked.
     */
    public static OkHttpClient.Builder getOkHttpClientBuilder() {

        try {
            // Use the platform's default trust store to validate certificate chains
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // A fresh SecureRandom seeds the context, and null key managers mean no client
            // certificate is offered.
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Only connect and read timeouts are set; the write timeout stays at OkHttp's default.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS);
            // The cast relies on the first default trust manager being an X509TrustManager, which
            // the default factory supplies. OkHttp needs it alongside the socket factory to check
            // certificate chains.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            builder.interceptors().add(logging);

            return builder;
        } catch (Exception e) {
            // Wraps checked setup failures, such as a missing algorithm or a KeyStore error, so
            // callers need no throws clause.
            throw new RuntimeException(e);
        }
    }



    /**
     * Returns the HMAC-SHA256 of text keyed by secretKey as 64 lowercase hex characters (32 bytes,
     * two digits each). Both strings are encoded with the platform default charset. Through
     * toHexString it also logs the hex and saves it in Preferences, so every call overwrites the
     * stored hash value.
     */
    public static String hashMac(String text, String secretKey) throws SignatureException {
        try {
            Key sk = new SecretKeySpec(secretKey.getBytes(), HASH_ALGORITHM);
            Mac mac = Mac.getInstance(sk.getAlgorithm());
            mac.init(sk);
            // doFinal processes the whole text in one step and resets the Mac afterwards.
            final byte[] hmac = mac.doFinal(text.getBytes());
            return toHexString(hmac);
        } catch (NoSuchAlgorithmException e) {
            // Both checked failures are reported as SignatureException, the only checked exception
            // callers must handle.
            throw new SignatureException(
                    "error building signature, no such algorithm in device " + HASH_ALGORITHM);
        } catch (InvalidKeyException e) {
            throw new SignatureException(
                    "error building signature, invalid key " + HASH_ALGORITHM);
        }
    }

    /**
     * Formats each byte as two lowercase hex digits: {0x0a, (byte) 0xff} gives "0aff", because %x
     * prints a negative Byte as its unsigned value. An empty array gives an empty string. Besides
     * returning the hex, it logs it and stores it in Preferences as the hash value.
     */
    public static String toHexString(byte[] bytes) {
        // Capacity equals the output length exactly, at two characters per byte.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(sb);
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        Log.d( "HashKey",sb.toString());
        Preferences.getIns().setHashValue(sb.toString());
        return sb.toString();
    }

    /**
     * Builds the version-check service on BASE_URL. All five access headers carry the HSK value,
     * accesstk included. The Retrofit client comes from getOkHttpClientBuilder(interceptor), so its
     * 60-second timeouts apply.
     */
    public static <S> S createServiceVersion(Class<S> serviceClass) {

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                    // The HMAC is computed only when HSK is non-empty. The message is HSK followed
                    // by HFAUtils.getCurrentDateTime() and the key is HSK, so the result changes
                    // with the reported time.
                    if (!Preferences.getIns().getHskValue().isEmpty() && !Preferences.getIns().getHskValue().equalsIgnoreCase("")) {
                        try {
                            hashValue = RestAdapter.hashMac(Preferences.getIns().getHskValue() + HFAUtils.getCurrentDateTime(), Preferences.getIns().getHskValue());
                            Log.d("timeandhsk", HFAUtils.getCurrentDateTime());
                        } catch (SignatureException e) {
                            // A signing failure is only printed; the request still goes out with
                            // the same headers.
                            e.printStackTrace();
                        }
                    }

                // Header values are read from Preferences at send time. addHeader appends, so a
                // header of the same name already on the request is kept alongside the new one
                // rather than replaced.
                Request request = chain.request().newBuilder()
                        .addHeader("accessus", Preferences.getIns().getHskValue())
                        .addHeader("accesske", Preferences.getIns().getHskValue())
                        .addHeader("accesstk", Preferences.getIns().getHskValue())
                        .addHeader("accessdt", Preferences.getIns().getHskValue())
                        .addHeader("accessdtsi", Preferences.getIns().getHskValue())
                        .build();
                // Logs the full request URL, query string included.
                Log.d("jdoe",""+request.url());
                return chain.proceed(request);
            }
        };

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);


        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES);

        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrls.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClientBuilder(interceptor).build())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Same as createServiceVersion, except accesstk carries the access token from Preferences
     * instead of the HSK value; served from BASE_URL.
     */
    public static <S> S createServiceCaptcha(Class<S> serviceClass) {

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Recomputed on every request; the result goes to hashValue and Preferences, not
                // into any header.
                if (!Preferences.getIns().getHskValue().isEmpty() && !Preferences.getIns().getHskValue().equalsIgnoreCase("")) {
                    try {
                        hashValue = RestAdapter.hashMac(Preferences.getIns().getHskValue() + HFAUtils.getCurrentDateTime(), Preferences.getIns().getHskValue());
                        Log.d("timeandhsk", HFAUtils.getCurrentDateTime());
                    } catch (SignatureException e) {
                        e.printStackTrace();
                    }
                }

                Request request = chain.request().newBuilder()
                        .addHeader("accessus", Preferences.getIns().getHskValue())
                        .addHeader("accesske", Preferences.getIns().getHskValue())
                        .addHeader("accesstk", Preferences.getIns().getAccessToken())
                        .addHeader("accessdt", Preferences.getIns().getHskValue())
                        .addHeader("accessdtsi", Preferences.getIns().getHskValue())
                        .build();
                Log.d("jdoe",""+request.url());
                return chain.proceed(request);
            }
        };

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);


        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES);

        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrls.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClientBuilder(interceptor).build())
                .build();
        return retrofit.create(serviceClass);
    }


    /**
     * Builds the same service as createServiceCaptcha, with an identical interceptor, headers,
     * client and BASE_URL.
     */
    public static <S> S createServiceAfterLogin(Class<S> serviceClass) {

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (!Preferences.getIns().getHskValue().isEmpty() && !Preferences.getIns().getHskValue().equalsIgnoreCase("")) {
                    try {
                        hashValue = RestAdapter.hashMac(Preferences.getIns().getHskValue() + HFAUtils.getCurrentDateTime(), Preferences.getIns().getHskValue());
                        Log.d("timeandhsk", HFAUtils.getCurrentDateTime());
                    } catch (SignatureException e) {
                        e.printStackTrace();
                    }
                }

                Request request = chain.request().newBuilder()
                        .addHeader("accessus", Preferences.getIns().getHskValue())
                        .addHeader("accesske", Preferences.getIns().getHskValue())
                        .addHeader("accesstk", Preferences.getIns().getAccessToken())
                        .addHeader("accessdt", Preferences.getIns().getHskValue())
                        .addHeader("accessdtsi", Preferences.getIns().getHskValue())
                        .build();
                Log.d("jdoe",""+request.url());
                return chain.proceed(request);
            }
        };

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);


        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES);

        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrls.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClientBuilder(interceptor).build())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Sends the same headers as createServiceCaptcha, against BASE_URL_MOBILE.
     */
    public static <S> S createServiceAfter(Class<S> serviceClass) {

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (!Preferences.getIns().getHskValue().isEmpty() && !Preferences.getIns().getHskValue().equalsIgnoreCase("")) {
                    try {
                        hashValue = RestAdapter.hashMac(Preferences.getIns().getHskValue() + HFAUtils.getCurrentDateTime(), Preferences.getIns().getHskValue());
                        Log.d("timeandhsk", HFAUtils.getCurrentDateTime());
                    } catch (SignatureException e) {
                        e.printStackTrace();
                    }
                }

                Request request = chain.request().newBuilder()
                        .addHeader("accessus", Preferences.getIns().getHskValue())
                        .addHeader("accesske", Preferences.getIns().getHskValue())
                        .addHeader("accesstk", Preferences.getIns().getAccessToken())
                        .addHeader("accessdt", Preferences.getIns().getHskValue())
                        .addHeader("accessdtsi", Preferences.getIns().getHskValue())
                        .build();
                Log.d("jdoe",""+request.url());
                return chain.proceed(request);
            }
        };

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);


        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES);

        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(interceptor);
        // ApiCall paths have no leading slash, so they are appended to this base's path:
        // api/vizaems/login becomes the mobile base URL followed by api/vizaems/login.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrls.BASE_URL_MOBILE)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClientBuilder(interceptor).build())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Sends the same headers as createServiceCaptcha, against BASE_URL_PORTAL.
     */
    public static <S> S createServiceList(Class<S> serviceClass) {

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (!Preferences.getIns().getHskValue().isEmpty() && !Preferences.getIns().getHskValue().equalsIgnoreCase("")) {
                    try {
                        hashValue = RestAdapter.hashMac(Preferences.getIns().getHskValue() + HFAUtils.getCurrentDateTime(), Preferences.getIns().getHskValue());
                        Log.d("timeandhsk", HFAUtils.getCurrentDateTime());
                    } catch (SignatureException e) {
                        e.printStackTrace();
                    }
                }

                Request request = chain.request().newBuilder()
                        .addHeader("accessus", Preferences.getIns().getHskValue())
                        .addHeader("accesske", Preferences.getIns().getHskValue())
                        .addHeader("accesstk", Preferences.getIns().getAccessToken())
                        .addHeader("accessdt", Preferences.getIns().getHskValue())
                        .addHeader("accessdtsi", Preferences.getIns().getHskValue())
                        .build();
                Log.d("jdoe",""+request.url());
                return chain.proceed(request);
            }
        };

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);


        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES);

        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(interceptor);
        // Same headers as createServiceAfter, but paths resolve under the portal base URL instead.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrls.BASE_URL_PORTAL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClientBuilder(interceptor).build())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Same trust store, timeouts and logging as getOkHttpClientBuilder(), plus the caller's
     * interceptor.
     */
    public static OkHttpClient.Builder getOkHttpClientBuilder(Interceptor interceptor) {

        try {
            // Use the platform's default trust store to validate certificate chains
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Default trust store again; each call builds its own SSLContext and socket factory.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();


            HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS);

            // Added before logging, so the logged request already carries the headers this
            // interceptor adds; BASIC level writes none of them.
            builder.interceptors().add(interceptor);

            // Same X509TrustManager cast as in the no-argument builder.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            builder.interceptors().add(logging);

            return builder;
        } catch (Exception e) {
            // Setup failures surface unchecked, so each factory that uses this builder can throw
            // RuntimeException while building its service.
            throw new RuntimeException(e);
        }
    }

}
