package com.ixrodex.yxsh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.net.callback.ResponseCallback;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import java.util.function.Consumer;

import org.json.JSONObject;

/** Test steps: requests through ApiRequests and the stand-in, and a login stored as the login screens store it. */
public final class LoginSteps {

    /** Sends the request and returns the reply data; a failure reply throws with its msg. */
    public static String call(Consumer<ResponseCallback> request) {
        final String[] reply = new String[2];
        request.accept(new ResponseCallback() {
            @Override
            public void onSuccess(int what, String result) {
                reply[0] = result;
            }

            @Override
            public void onSuccess(int what, String result, Bundle bundle) {
                reply[0] = result;
            }

            @Override
            public boolean onFailure(int what, String error) {
                reply[1] = error;
                return true;
            }

            @Override
            public boolean onFailure(int what, String error, Bundle bundle) {
                return onFailure(what, error);
            }
        });
        AppTestCase.waitFor(() -> reply[0] != null || reply[1] != null);
        if (reply[1] != null) {
            throw new AssertionError(reply[1]);
        }
        return reply[0];
    }

    /** Logs the phone in with the SMS code (making the user on first login); returns the user id. */
    public static String login(String phone) {
        call(cb -> ApiRequests.sendLoginCode(cb, phone));
        try {
            JSONObject user = new JSONObject(call(cb -> ApiRequests.getProjectDetails(cb, phone, BackendStore.smsCode(phone), "1")));
            PreferencesUtil.putValue("userId", user.getString("user_id"));
            PreferencesUtil.putValue("userPhone", phone);
            PreferencesUtil.putValue("userName", user.getString("nickname"));
            PreferencesUtil.putValue("tphone", user.getString("t_phone"));
            PreferencesUtil.putValue("user_token", user.getString("user_token"));
            return user.getString("user_id");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the screen's loading dialog (loading, success or error). */
    public static String dialogText(BaseActivity activity) {
        return ((TextView) activity.getDialog().findViewById(R.id.tv_hint)).getText().toString();
    }
}
