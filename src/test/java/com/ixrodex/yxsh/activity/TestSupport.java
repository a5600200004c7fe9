package com.ixrodex.yxsh.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.net.callback.ResponseCallback;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

import org.json.JSONObject;

/** Logs in on the backend stand-in as the login screens do; clicks as a user does (ButterKnife's click debounce re-arms on the next looper turn). */
public final class TestSupport implements ResponseCallback {
    private String reply;

    /** The stand-in's live user object (tests may set its balance etc.). */
    public static JsonObject login(String phone) {
        call(cb -> ApiRequests.sendLoginCode(cb, phone));
        String reply = call(cb -> ApiRequests.loginWithTPhone(cb, phone, BackendStore.smsCode(phone), ""));
        try {
            String userId = new JSONObject(reply).getString("user_id");
            PreferencesUtil.putValue("userId", userId);
            return BackendStore.user(userId);
        } catch (Exception e) {
            throw new AssertionError("login failed: " + reply, e);
        }
    }

    /** Runs one request through ApiRequests and returns its data (or "failure: msg"). */
    public static String call(java.util.function.Consumer<ResponseCallback> request) {
        TestSupport callback = new TestSupport();
        request.accept(callback);
        AppTestCase.waitFor(() -> callback.reply != null);
        return callback.reply;
    }

    /** The laid-out row view of a RecyclerView position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Shows the fragment in a plain screen of the app (TextAty). */
    public static com.ixrodex.yxsh.TextAty host(android.support.v4.app.Fragment fragment) {
        com.ixrodex.yxsh.TextAty activity = org.robolectric.Robolectric.buildActivity(com.ixrodex.yxsh.TextAty.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's pull up, once the content is scrolled to its end, far enough to load more; the footer it shows. */
    public static View pullUp(ViewGroup refresh, View content) {
        content.scrollBy(0, 1_000_000);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RefreshFooter) {
                return refresh.getChildAt(i);
            }
        }
        throw new AssertionError("no footer: the pull loaded nothing");
    }

    @Override
    public void onSuccess(int requestId, String response) {
        reply = response;
    }

    @Override
    public void onSuccess(int requestId, String response, Bundle bundle) {
        reply = response;
    }

    @Override
    public boolean onFailure(int requestId, String msg) {
        reply = "failure: " + msg;
        return true;
    }

    @Override
    public boolean onFailure(int requestId, String msg, Bundle bundle) {
        return onFailure(requestId, msg);
    }
}
