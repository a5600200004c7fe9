/*
 * Web page screen built on BaseWebActivity whose URL, title and type all come from intent extras.
 * The "changeBg" flag gives the toolbar a coloured background, a different back icon and a white
 * title. The "isShow" flag adds an options menu. Selecting an item while "dataurl" is set opens
 * another instance of this screen on that URL.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.yxsh.base.BaseWebActivity;

import com.ixrodex.cloudcity.R;

public class WebDetailActivity extends BaseWebActivity {


    @BindView(R.id.tv_title)
    TextView title;

    @Override
    protected void initView() {
        // Without the changeBg flag, the toolbar and the title keep their default styling.
        if (getBooleanExtra("changeBg")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_664));
            setBackIcon(R.mipmap.ic_title_back);
            title.setTextColor(getResources().getColor(R.color.white));
        }
        title.setSelected(true);
        setToolBar(getWebTitle(), "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getBooleanExtra("isShow")) {
            getMenuInflater().inflate(R.menu.y_menu_sjzx, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item selected while a non-empty "dataurl" extra is present opens that page with type
        // "NO" and a fixed title. Otherwise the base class handles the item.
        if (!TextUtils.isEmpty(getStringExtra("dataurl"))) {
            Bundle bundle = new Bundle();
            bundle.putString("url", getStringExtra("dataurl"));
            bundle.putString("title", "数据中心");
            bundle.putString("type", "NO");
            ActivityUtils.startActivity(bundle, WebDetailActivity.class);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public String getUrl() {
        return getStringExtra("url");
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUserLightMode() {
        return true;
    }

    @Override
    public String getWebTitle() {
        return getStringExtra("title");
    }

    @Override
    public String getType() {
        // Returns an empty string instead of null when the "type" extra is absent or empty.
        return TextUtils.isEmpty(getStringExtra("type")) ? "" : getStringExtra("type");
    }

    @Override
    public int getLayout() {
        return R.layout.y_activity_web_detail;
    }
}
