/*
 * Supplies a list of BaseFragment pages to a ViewPager and also listens to that pager's page
 * changes. The constructor registers the adapter as the pager's page-change listener, so scroll,
 * select and scroll-state events arrive here first. onPageSelected marks the newly selected
 * fragment as visible to the user and records its index, and every event is then passed to the
 * optional ExtraPageChangeListener. The constructor does not set the adapter on the pager.
 */
package com.ixrodex.yxsh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ixrodex.yxsh.activity.MainActivity;
import com.ixrodex.yxsh.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 可左右滑动切换的fragment适配器
 */
public class PagerFragmentSuperAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {


    final String TAG = this.getClass().getSimpleName();

    /**
     * fragment list
     */
    public List<BaseFragment> fragmentsList;
    protected ViewPager viewPager;
    private PagerFragmentSuperAdapter.ExtraPageChangeListener onExtraPageChangeListener;
    /**
     * Last index reported by onPageSelected; it stays 0 until the first selection event arrives.
     */
    protected int currentPageIndex = 0;

    /**
     * 构造方法
     */
    public PagerFragmentSuperAdapter(FragmentManager fm, ViewPager viewPager, ArrayList<BaseFragment> list) {
        super(fm);

        //赋值fragment列表
        this.fragmentsList = list;
        //赋值viewpager
        this.viewPager = viewPager;
        //设置当前page监听
        this.viewPager.setOnPageChangeListener(this);
        if (list != null && list.size() > 0) {
            // Keeps every page except the current one alive off screen, so with 4 fragments the
            // limit is 3 and swiping never destroys a page. A null or empty list leaves the
            // pager's default limit.
            this.viewPager.setOffscreenPageLimit(list.size() - 1);
        }
    }

    /**
     * 功能描述：获取fragment列表的某个Fragment
     */
    @Override
    public Fragment getItem(int arg0) {

        // Returns the stored instance rather than creating one, so a position always maps to the
        // same fragment object.
        return fragmentsList.get(arg0);
    }

    /**
     * 功能描述：获取滑动标签列表总数
     */
    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragmentsList == null ? 0 : fragmentsList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    /**
     * 功能描述： 取得当前页面下标(注意：从0开始)<br>
     */
    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    /**
     * 取得扩展页面切换监听器
     */
    public PagerFragmentSuperAdapter.ExtraPageChangeListener getOnExtraPageChangeListener() {
        return onExtraPageChangeListener;
    }

    public void setOnExtraPageChangeListener(MainActivity mainActivity) {

    }

    /**
     * 功能描述：设置扩展页面切换监听器
     */
    public void setOnExtraPageChangeListener(final PagerFragmentSuperAdapter.ExtraPageChangeListener onExtraPageChangeListener) {
        this.onExtraPageChangeListener = onExtraPageChangeListener;
    }

    /**
     * 当前viewpager滑动事件
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

        //调用扩展监听器
        if (onExtraPageChangeListener != null) {
            onExtraPageChangeListener.onExtraPageScrolled(arg0, arg1, arg2);
        }
    }

    /**
     * 当前viewpager换页事件
     */
    @Override
    public void onPageSelected(int currentPageIndex) {
        // The hint is set only on a fragment already added to its activity, and only while it is
        // false, so reselecting a visible page makes no second setUserVisibleHint call.
        BaseFragment fragment = fragmentsList.get(currentPageIndex);
        if (fragment != null && fragmentsList.get(currentPageIndex).isAdded()) {
            //如果fragment可见状态为不可见
            if (!fragment.getUserVisibleHint()) {
                //调用用户可见
                fragmentsList.get(currentPageIndex).setUserVisibleHint(true);
            }
        }

        // Updated after the hint and before the extra listener runs, so that listener sees the new
        // index through getCurrentPageIndex.
        this.currentPageIndex = currentPageIndex;

        //调用扩展监听器
        if (onExtraPageChangeListener != null) {
            onExtraPageChangeListener.onExtraPageSelected(currentPageIndex);
        }
    }


    /**
     * 当前viewpager滑动状态事件
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {

        //调用扩展监听器
        if (onExtraPageChangeListener != null) {
            onExtraPageChangeListener.onExtraPageScrollStateChanged(arg0);
        }
    }

    /**
     * Receives the three pager events after the adapter has handled them. Each call is skipped
     * while no listener is set.
     */
    public interface ExtraPageChangeListener {
        /**
         * 功能描述：页面在滑动事件中
         *
         * @param position 滑动位置
         * @param arg1     滑动偏移
         * @param arg2     滑动的像素数
         */
        public void onExtraPageScrolled(int position, float arg1, int arg2);

        /**
         * 功能描述：新的页面被选中时
         */
        public void onExtraPageSelected(int position);

        /**
         * 功能描述：页面状态改变时
         */
        public void onExtraPageScrollStateChanged(int state);
    }
}
