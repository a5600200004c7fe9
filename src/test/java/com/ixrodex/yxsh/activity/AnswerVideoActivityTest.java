package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.bean.AnswerVideoBean;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AnswerVideoActivityTest extends AppTestCase {

    // started from the mine page's 学习 entry, no extras
    private AnswerVideoActivity open() {
        AnswerVideoActivity activity = Robolectric.buildActivity(AnswerVideoActivity.class).setup().get();
        TextView hint = activity.findViewById(R.id.tvAnswerHint);
        waitFor(() -> hint.length() > 0);
        return activity;
    }

    private static String button(AnswerVideoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvPlayVideo)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void unwatchedVideosPlayInTheirPlayer() {
        TestSupport.login("13900000001");
        TestSupport.call(cb -> ApiRequests.recordHtcVideo(cb, "41"));
        AnswerVideoActivity activity = open();
        assertEquals("观看视频", button(activity));
        TestSupport.click(activity.findViewById(R.id.tvPlayVideo));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyJzvdStdActivity.class.getName(), intent.getComponent().getClassName());
        List<AnswerVideoBean.ListBean> videos = (List<AnswerVideoBean.ListBean>) intent.getSerializableExtra("video");
        assertEquals(1, videos.size());
        assertEquals("42", videos.get(0).getVideo_id());
    }

    @Test
    public void allWatchedLeadsToTheQuiz() {
        TestSupport.login("13900000001");
        TestSupport.call(cb -> ApiRequests.recordHtcVideo(cb, "41"));
        TestSupport.call(cb -> ApiRequests.recordHtcVideo(cb, "42"));
        AnswerVideoActivity activity = open();
        assertEquals("去答题", button(activity));
        TestSupport.click(activity.findViewById(R.id.tvPlayVideo));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TipActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("action"));
    }

    @Test
    public void passedQuizDownloadsTheAgreementToSign() throws Exception {
        TestSupport.login("13900000001");
        File served = Files.createTempDirectory("served").toFile();
        Files.write(new File(served, "agreement.pdf").toPath(), "%PDF-1.4".getBytes());
        System.setProperty("backend.download.dir", served.getPath());
        PreferencesUtil.putValue("QUESTION_PASS", "1");
        PreferencesUtil.putValue("is_htc_agreement", "1");
        PreferencesUtil.putValue("htc_agreement_url", System.getProperty("api.base.url") + "/agreement.pdf");
        AnswerVideoActivity activity = open();
        assertEquals("签署协议", button(activity));

        TestSupport.click(activity.findViewById(R.id.tvPlayVideo));
        File pdf = new File(activity.getExternalCacheDir(), "downloads/示例合同书.pdf");
        waitFor(() -> pdf.length() == 8);
        assertTrue(pdf.isFile());
        System.clearProperty("backend.download.dir");
    }
}
