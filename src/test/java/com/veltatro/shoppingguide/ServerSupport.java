/*
 * Holds one ApiServer for the whole JVM, publishes its url in the "api.base.url" property on every
 * start, and drives the paused main looper in short rounds with 20ms sleeps between them.
 */
package com.veltatro.shoppingguide;

import android.os.Looper;

import java.util.concurrent.Callable;

import server.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server replacement for the tests, points the app at it, and lets the app's answers
 * arrive: the main looper is paused under Robolectric, so a test idles it until it sees the result.
 */
public final class ServerSupport {

    private static ApiServer server;

    private ServerSupport() {
    }

    public static ApiServer start() throws Exception {
        // Later calls reuse the running server.
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("api.base.url", server.url());
        return server;
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds. A condition that
     * throws (it reads views or pages that are not there yet) does not hold yet.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // Past the deadline the condition's own exception is rethrown, so the failure
                // shows what was missing.
                if (System.currentTimeMillis() > end) {
                    throw notYet;
                }
            }
            if (System.currentTimeMillis() > end) {
                fail("the app did not get there in time");
            }
            // Sleeping lets work on other threads progress before the next idle round.
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, so that what the app has asked for lands. */
    public static void idleFor(long millis) throws Exception {
        final long end = System.currentTimeMillis() + millis;
        // The condition only watches the clock, so it holds once millis have passed, with the
        // looper idled throughout.
        idleUntil(() -> System.currentTimeMillis() > end);
    }
}
