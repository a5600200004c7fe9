/*
 * Supplies a FragmentNavigatorAdapter with two tabs, mapping positions 0 and 1 to a new fragment
 * and its tag.
 */
package com.ixrodex.yxsh.tabs;

import android.support.v4.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;
import com.ixrodex.yxsh.fragment.GoodsCarFragment;
import com.ixrodex.yxsh.fragment.PriCategoryFragment;

public class CarCategoryTabs implements FragmentNavigatorAdapter {
    /**
     * Only the length is read; it makes getCount() return 2, and the two switches below must stay
     * in step with it.
     */
    private static final String[] tabNames = {"car","category"};

    public CarCategoryTabs() {
    }
    //获取对应位置的Fragment
    @Override
    public Fragment onCreateFragment(int i) {
        Fragment fragment = null;
        switch (i) {
            case 0:
                // Each call returns a new fragment instance rather than a cached one.
                fragment = GoodsCarFragment.newInstance("activity");
                break;
            case 1:
                fragment = PriCategoryFragment.newInstance();
                break;
            
        }
        // Positions other than 0 and 1 return null here, and getTag(int) returns an empty string for
        // them.
        return fragment;
    }

    //获取对应位置的标签
    @Override
    public String getTag(int i) {
        String tabName = "";
        switch (i) {
            case 0:
                tabName = GoodsCarFragment.TAG;
                break;
            case 1:
                tabName = PriCategoryFragment.TAG;
                break;
           
        }
        return tabName;
    }
    //获取总数
    @Override
    public int getCount() {
        return tabNames.length;
    }
}
