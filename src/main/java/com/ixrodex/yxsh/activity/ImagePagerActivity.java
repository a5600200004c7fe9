/*
 * Shows a swipeable set of images, one fragment per URL, starting at a given index with a position
 * counter. The URL list read in initView is shared by the adapter and showIndicator and must be
 * set before either is used.
 */
package com.ixrodex.yxsh.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.fragment.ImageDetailFragment;

import java.util.List;

/**
 * 大图浏览：extras image_urls（图片地址列表）和 image_index（先显示第几张），
 * 每页一个 ImageDetailFragment，点图片关闭，长按保存。
 */
public class ImagePagerActivity extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    TextView indicator;

    private List<String> urls;

    @Override
    public int getLayout() {
        return R.layout.activity_image_pager;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        // Read before the adapter is created because getCount and getItem both use it.
        urls = (List<String>) getSerializableExtra("image_urls");
        int index = getIntExtra("image_index");
        // FragmentStatePagerAdapter builds fragments on demand and keeps only saved state for
        // pages far off screen, which suits a list of any length.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImageDetailFragment.newInstance(urls.get(position));
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // setCurrentItem(0) on a fresh pager does not change the page, so onPageSelected would not
        // fire; the direct call makes sure the counter is shown either way.
        pager.setCurrentItem(index);
        showIndicator(index);
    }

    @Override
    public void initData() {

    }

    private void showIndicator(int position) {
        // One-based for display, so position 2 of 5 images shows 3/5.
        indicator.setText((position + 1) + "/" + urls.size());
    }
}
