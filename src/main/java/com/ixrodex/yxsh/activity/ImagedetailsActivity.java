/*
 * Shows one image full screen, loaded with Glide from the imgurl intent extra into a zoomable
 * PhotoView. A tap on the photo closes the screen. A long press opens a confirm dialog whose OK
 * button saves a bitmap taken from the view to the gallery.
 */
package com.ixrodex.yxsh.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.AppUtils;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.cloudcity.R;

import uk.co.senab.photoview.PhotoView;

public class ImagedetailsActivity extends BaseActivity {
    @BindView(R.id.image)
    PhotoView image;
    @BindView(R.id.loading)
    ProgressBar loading;
    private Object mImageUrl;
    @Override
    protected void initView() {
        // Stays null if the intent has no imgurl extra.
        mImageUrl = getIntent().getStringExtra("imgurl");
        image.setOnPhotoTapListener((view, x, y) -> ImagedetailsActivity.this.finish());
        image.setOnPhotoTapListener((view, x, y) -> ImagedetailsActivity.this.finish());
        // Allows the memory cache and keeps decoded results in the disk cache.
        RequestOptions target = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(mImageUrl).apply(target).into(image);
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveImage();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }
    /**  弹出 保存图片 提示*/
    private void saveImage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.hint_prompt));
        builder.setMessage(R.string.label_save_native);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // The bitmap is built from the view object, not reloaded from mImageUrl.
            Bitmap p = AppUtils.captureView(image);
            BitmapUtil.saveBitmapToGallery(ImagedetailsActivity.this, p);
        });
        // Cancel only closes the dialog.
        builder.setNegativeButton(R.string.cancel,(dialog, which) -> {
        });
        builder.create().show();
    }
    @Override
    public int getLayout() {
        return R.layout.activity_image_detail;
    }

    @Override
    public void initData() {

    }
}
