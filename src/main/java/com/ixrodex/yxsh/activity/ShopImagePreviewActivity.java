/*
 * Shows full-screen images in one of two modes, chosen by the launching intent. Without a "qrCode"
 * extra, the URL list in "imageurl" is paged by ImagePagerAdapter, starting at the "position"
 * extra, and a page listener keeps a "current/total" counter in step. With a non-empty "qrCode",
 * the pager and counter are hidden and a single PhotoView shows a QR bitmap built from that text.
 * initData does nothing; all setup happens in initView.
 */
package com.ixrodex.yxsh.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.BitmapUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShopImagePreviewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.mPhotoView)
    PhotoView mPhotoView;
    /**
     * Read once from the intent and shared by the adapter and the counter listener.
     */
    private List<String> list;
    private int position;
    private String qrCode;

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_shop_image_preview;
    }

    @Override
    protected void initView() {
        list = getIntent().getStringArrayListExtra("imageurl");
        qrCode = getIntent().getStringExtra("qrCode");
        // Defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        if (TextUtils.isEmpty(qrCode)) {
            viewpager.setAdapter(new ImagePagerAdapter(ShopImagePreviewActivity.this, list));
            // ViewPager clamps the index into range, so the counter reads getCurrentItem instead
            // of position; a position of 5 with 3 images shows "3/3".
            viewpager.setCurrentItem(position);
            // The counter is 1-based: index 0 of 4 images shows "1/4".
            tvNum.setText(viewpager.getCurrentItem() + 1 + "/" + list.size());
            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Here position is the newly selected page index, not the field of the same
                    // name.
                    tvNum.setText(position + 1 + "/" + list.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            mPhotoView.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
            // The QR text is rendered at 182 by 182 as passed to createQrCode, and PhotoView lets
            // the user zoom it.
            Bitmap mBitmap = BitmapUtil.createQrCode(qrCode, 182, 182);
            mPhotoView.setImageBitmap(mBitmap);
        }
    }

    /**
     * Creates a fresh PhotoView for each page, loads its URL with Glide and removes the view when
     * the page is destroyed. It is static, so it reaches the activity only through the context it
     * is given.
     */
    static class ImagePagerAdapter extends PagerAdapter {
        private Context context;
        private List<String> images;

        public ImagePagerAdapter(Context context, List<String> imageIdList) {
            this.context = context;
            this.images = imageIdList;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        public View createPhotoView(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Glide loads the image asynchronously, tied to the context passed in, and the
            // PhotoView fills in when the load completes.
            Glide.with(context).load(images.get(position)).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPhotoView(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This pairs with addView in createPhotoView; a page destroyed here is created and
            // loaded again when the user returns to it.
            container.removeView((View) object);
        }
    }
}
