/*
 * Shows a profit detail screen that reads a string extra named "data", splits it at each
 * underscore and displays the pieces one per line in a single text view.
 */
package com.ixrodex.yxsh.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.FileLogger;

public class ProfitDetailActivity extends BaseActivity {
    public static final String PROFIT_ID = "profit_id";
    @BindView(R.id.profitdatetv)
    TextView profitdatetv;

    @Override
    protected void initView() {
        setToolBar("收益详情","");
    }

    @Override
    public void initData() {
        String data = getStringExtra("data");
        // If no string arrives, split throws a NullPointerException.
        String[] array = data.split("_");
        String datastr="";
        // For "a_b" the loop builds "a\nb\n", so the text always ends with a newline.
        for (int i = 0; i < array.length; i++) {
            datastr += array[i]+"\n";
        }
        profitdatetv.setText(datastr);
        FileLogger.debug("listdata   "+data);
        FileLogger.debug("listdata   "+new Gson().toJson(data));

    }

    @Override
    public int getLayout() {
        return R.layout.y_activity_profitdetail;
    }
}
