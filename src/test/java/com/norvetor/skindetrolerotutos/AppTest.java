/*
 * Base class for the Robolectric tests. Before each test it restores static settings and clears
 * the captured log, and after each it stops any server. In between it offers starting MainActivity
 * online or with no network, a local HTTP server fed from files, and a polling wait on the main
 * looper.
 */
package com.norvetor.skindetrolerotutos;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import config.AdConfig;
import utils.AppUtils;

/**
 * What the app's tests share: the settings reset before each, a loopback HTTP server of the test's
 * own, and waiting on the main looper for network results.
 */
public abstract class AppTest {
    protected HttpServer server;
    protected final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Before
    public void resetSettings() {
        // These are statics, so values set by one test would otherwise reach the next. The log is
        // cleared so that logged() sees only this test's lines.
        AppUtils.jsonUrl = "";
        AdConfig.adsEnabled = "1";
        AdConfig.rdrct_flag = "0";
        ShadowLog.clear();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Serves the bytes that files holds for each path, else a 500, and returns the base URL. */
    protected String serve() throws Exception {
        // Port 0 lets the system pick a free port, which the returned base URL reads back.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // A length of -1 sends no body, so an unknown path gets an empty 500 that Volley
            // reports as an error.
            exchange.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    protected static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static MainActivity startOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity takes its offline path, which FreeSkinsTest shows
        // reading the bundled asset.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return start();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make ten seconds. idle runs tasks posted to the main looper, such as
        // Volley deliveries, and the sleep gives background threads time to work.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checking once more lets a condition that became true during the last round pass.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    protected static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }
}
