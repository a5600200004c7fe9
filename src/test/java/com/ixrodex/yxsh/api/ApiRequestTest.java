/*
 * Sends real requests from ApiRequests through the app's Retrofit stack to BackendServer and
 * checks where each reply lands in a ResponseCallback. A Recorder keeps the last request id and
 * success or failure text, and waitFor polls until one of them is set. BackendServer.failNext
 * makes the next call of a named method return a given code and message, and BackendServer.stop
 * shuts the server down. Together these reach the failure, session-expiry (406) and network-error
 * paths. The last test only asks ApiService for two calls and checks that they are not null.
 */
package com.ixrodex.yxsh.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.ixrodex.backend.BackendServer;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.MyApplication;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.net.callback.ResponseCallback;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.peldevia.retrofit.ApiService;
import com.peldevia.retrofit.HttpUtil;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;

/** Requests go ApiRequests -> ApiRequest -> HttpBuilder -> Retrofit (encrypted) -> the backend stand-in and back. */
public class ApiRequestTest extends AppTestCase {

    /** Records the last reply that reached the callback. */
    static class Recorder implements ResponseCallback {
        /**
         * The id the request was sent under, as handed back to the callback.
         */
        int requestId;
        String success;
        String failure;

        @Override
        public void onSuccess(int requestId, String response) {
            this.requestId = requestId;
            success = response;
        }

        @Override
        public void onSuccess(int requestId, String response, Bundle bundle) {
            // The Bundle overloads delegate, so both overloads fill the same fields.
            onSuccess(requestId, response);
        }

        @Override
        public boolean onFailure(int requestId, String msg) {
            this.requestId = requestId;
            failure = msg;
            return true;
        }

        @Override
        public boolean onFailure(int requestId, String msg, Bundle bundle) {
            return onFailure(requestId, msg);
        }

        boolean answered() {
            // Either text being set ends the wait; a failure with a null message would leave it
            // waiting.
            return success != null || failure != null;
        }
    }

    @Test
    public void replyIsDecryptedAndReachesOnSuccess() throws Exception {
        Recorder recorder = new Recorder();
        ApiRequests.getSysConfig(recorder, "user_agreement_url");
        waitFor(recorder::answered);
        // getSysConfig's request is sent under id 192, and the callback gets that id back.
        assertEquals(192, recorder.requestId);
        // After decryption the reply is JSON text, so it parses and yields the configured URL.
        assertEquals("https://agreements.example/Api/share/web_content/id/12.html",
                new JSONObject(recorder.success).getString("user_agreement_url"));
    }

    @Test
    public void otherCodeReachesOnFailureWithServerMessage() {
        // Code 0 goes to onFailure with the server's message unchanged.
        BackendServer.failNext("getSysConfig", 0, "参数错误");
        Recorder recorder = new Recorder();
        ApiRequests.getSysConfig(recorder, "user_agreement_url");
        waitFor(recorder::answered);
        assertNull(recorder.success);
        assertEquals("参数错误", recorder.failure);
    }

    @Test
    public void code406ClearsStoredDataAndOpensLogin() {
        PreferencesUtil.putString("userId", "10001");
        // A 406 is handled before the callback: stored preferences are cleared and LoginActivity
        // is started.
        BackendServer.failNext("getSysConfig", 406, "已在其他设备登录");
        Recorder recorder = new Recorder();
        ApiRequests.getSysConfig(recorder, "user_agreement_url");
        MyApplication app = MyApplication.getInstance();
        // Peek leaves the Intent queued for the next line to take.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Reading back the default 0 shows that the stored userId is gone.
        assertEquals("0", PreferencesUtil.getString2("userId", "0"));
        // The recorder stays empty because the 406 reply does not reach the callback.
        assertTrue(!recorder.answered());
    }

    @Test
    public void serverDownGivesNetworkError() {
        BackendServer.stop();
        Recorder recorder = new Recorder();
        ApiRequests.getSysConfig(recorder, "user_agreement_url");
        waitFor(recorder::answered);
        // With no server the connection fails, and the app's own network-error text is delivered.
        assertEquals("网络连接失败", recorder.failure);
    }

    @Test
    public void serviceMakesItsGetAndUploadRequests() {
        // Retrofit reads a method's annotations, and refuses a wrong mix, when the method is first called
        ApiService service = HttpUtil.getApiService();
        assertNotNull(service.getObservable(new HashMap<>(), BackendServer.baseUrl() + "/a", "b"));
        assertNotNull(service.uploadMultipart(BackendServer.baseUrl() + "/a", "b", new HashMap<>(), new HashMap<>()));
    }
}
