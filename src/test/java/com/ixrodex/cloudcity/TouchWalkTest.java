package com.ixrodex.cloudcity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ways in from the launcher on a phone of 360 x 740 dp, by touch: privacy consent, the five tabs,
 * a goods card of the home tab and the sign-in reached from the mine tab. On each screen every control
 * the user can tap has a size, lies on the screen and takes a touch at its centre.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class TouchWalkTest extends AppTestCase {

    @Test
    public void everyControlOnTheWaysInTakesATouch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity splash = start(launch);
        Dialog privacy = ShadowDialog.getLatestDialog();
        checkControls(privacy.getWindow().getDecorView(), "privacy");
        touch(privacy.findViewById(R.id.agree));
        Activity main = start(StartApp.startedAfterConsent(splash));
        ViewGroup tabs = main.findViewById(R.id.bottomNavigatorView);
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            touch(tabs.getChildAt(i));
            checkControls(main.getWindow().getDecorView(), "tab " + i);
        }

        // home: a goods card opens the goods' details
        touch(main.findViewById(R.id.img_big_icon));
        checkControls(start(shadowOf(main).getNextStartedActivity()).getWindow().getDecorView(), "goods details");

        // mine, signed out: the name asks to sign in, and the sign-in screen opens
        touch(tabs.getChildAt(4));
        touch(main.findViewById(R.id.tvUserName));
        Dialog ask = ShadowDialog.getLatestDialog();
        checkControls(ask.getWindow().getDecorView(), "sign-in prompt");
        touch(ask.findViewById(R.id.tv_order_confirm));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the prompt opens the sign-in", login);
        checkControls(start(login).getWindow().getDecorView(), "sign-in");
    }

    private static Activity start(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(StartApp.launchedClass(intent), intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the replies of the backend stand-in arrive and the screen lay itself out. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(40);
        }
    }

    /** A finger down and up at the view's centre, where the user sees it; the view must take it. */
    private static void touch(View view) throws InterruptedException {
        assertTrue(name(view) + " takes the touch", press(view, MotionEvent.ACTION_UP));
        settle();
    }

    /** Puts a finger on the view's centre and lifts it with the given action; true if the view or a control in it was pressed. */
    private static boolean press(View view, int lift) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        boolean pressed = pressed(view);
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, lift, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return pressed;
    }

    private static boolean pressed(View view) {
        if (view.isPressed()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (pressed(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Every shown control under root: not 0 px, wholly on the screen (unless a list or scroll holds the rest), reached by a touch. */
    private static void checkControls(View root, String screen) {
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        assertTrue(screen + " has controls", !controls.isEmpty());
        for (View control : controls) {
            String what = screen + ": " + name(control);
            assertTrue(what + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
            Rect shown = new Rect();
            boolean onScreen = control.getGlobalVisibleRect(shown)
                    && shown.width() == control.getWidth() && shown.height() == control.getHeight();
            if (!onScreen && scrolls(control)) {
                continue;
            }
            assertTrue(what + " is off the screen", onScreen);
            assertTrue(what + " is not reached by a touch", press(control, MotionEvent.ACTION_CANCEL));
        }
    }

    private static void collect(View view, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.isClickable() && view.hasOnClickListeners()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static boolean scrolls(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID) {
            return view.getParent() instanceof View ? name((View) view.getParent()) + "/" + view.getClass().getSimpleName() : view.getClass().getSimpleName();
        }
        return view.getResources().getResourceEntryName(view.getId());
    }
}
