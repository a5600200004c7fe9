/*
 * Takes a shop-name keyword and opens ShopListActivity with it, after rejecting an empty or
 * all-space entry.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;

/**
 * 搜索店铺：输入关键字后打开店铺列表（ShopListActivity 的 type "1"，关键字放在 extra text）
 */
public class ShopSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    public int getLayout() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initView() {
        setToolBar("搜索店铺", null);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        String text = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入店铺名称");
            return;
        }
        // The keyword goes into both "title" and "text", next to type "1". This screen is not
        // finished, so Back returns to the search box.
        Bundle bundle = new Bundle();
        bundle.putString("title", text);
        bundle.putString("type", "1");
        bundle.putString("id", "");
        bundle.putString("text", text);
        ActivityUtils.startActivity(bundle, ShopListActivity.class);
    }
}
