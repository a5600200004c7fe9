/*
 * Opens the business-school screen with the extras the home entry passes and checks which of its
 * two layouts the user sees. A user who bought a project through the order-list test's helper gets
 * the course list with the guide hidden. Tapping a course starts LocalDetailActivity with that
 * course's id. A user who only logged in sees the list hidden and the guide content shown.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BusinessSchoolActivityTest extends AppTestCase {

    // as the home five-nav 商学院 entry opens it
    private BusinessSchoolActivity open() {
        Intent intent = new Intent().putExtra("url", "https://app.example/Api/Share/school.html").putExtra("type", "NO").putExtra("title", "商学院");
        return Robolectric.buildActivity(BusinessSchoolActivity.class, intent).setup().get();
    }

    @Test
    public void projectHolderSeesTheCoursesAndOpensOne() {
        ProjectOrderListActivityTest.buyProject();
        BusinessSchoolActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.mRecyclerView);
        // The list fills from an asynchronous reply, so the test waits for both course rows before
        // checking visibility or clicking.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_content).getVisibility());
        TestSupport.click(TestSupport.row(rows, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("id"));
    }

    @Test
    public void othersSeeTheGuidePage() {
        TestSupport.login("13900000001");
        BusinessSchoolActivity activity = open();
        // The hidden list marks that the reply has been handled; only then is the guide's
        // visibility meaningful.
        waitFor(() -> activity.findViewById(R.id.mRecyclerView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_content).getVisibility());
    }
}
