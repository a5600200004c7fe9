/*
 * Opens the single-image screen with an image URL and reuses the pager test's long press on its
 * image, expecting the latest dialog to be a showing platform AlertDialog.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ImagedetailsActivityTest extends AppTestCase {

    @Test
    public void longPressOffersToSaveTheImage() {
        Intent intent = new Intent().putExtra("imgurl", "https://app.example/a.png");
        ImagedetailsActivity activity = Robolectric.buildActivity(ImagedetailsActivity.class, intent).setup().get();
        View image = activity.findViewById(R.id.image);
        ImagePagerActivityTest.longPress(image);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
