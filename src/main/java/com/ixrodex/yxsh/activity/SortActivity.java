package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.fragment.PriCategoryFragment;
import com.ixrodex.yxsh.utils.AppUtils;

public class SortActivity extends BaseActivity {


    @BindView(R.id.mFragment)
    FrameLayout mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // The toolbar has the title "分类" and passes null as its second argument.
        setToolBar("分类", null);

    }

    @Override
    public void initData() {
        // This adds a new PriCategoryFragment to the mFragment container only when the
        // container does not already hold one, such as a fragment restored after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.mFragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.mFragment, new PriCategoryFragment()).commit();
        }
        AppUtils.hideSoftKeyboard(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sort;
    }

}
