package com.ixrodex.cloudcity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrodex.backend.BackendServer;
import com.ixrodex.backend.BackendStore;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: the backend stand-in runs for each test, the main looper is driven by hand. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startBackend() throws Exception {
        BackendStore.reset();
        BackendServer.start();
        // ButterKnife's click debounce is static: a click left pending by an earlier test must not swallow the next
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopBackend() {
        // windows this test left open must not lay out (and load pictures) in the next one
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        // picture loads from the stand-in end with the test: none may reach the main looper of the next one
        com.bumptech.glide.Glide.tearDown();
        BackendServer.stop();
    }

    /** What a GET of this URL serves (an uploaded object, a download of the stand-in). */
    public static byte[] get(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Runs the main looper (network replies arrive there) until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
