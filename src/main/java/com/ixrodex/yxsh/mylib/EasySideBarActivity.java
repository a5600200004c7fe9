/*
 * Lists cities from two JSON strings passed in the starting intent: hot cities first, then all
 * cities, each under a header row. Both sections are flattened into rows, which the adapter draws
 * as plain TextViews and the click handler reads back by position. Picking a city saves its name
 * and code, sends the city-change broadcast, posts an EventBus refresh when the caller asked for
 * one, and closes the page.
 */
package com.ixrodex.yxsh.mylib;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.VideoProgressUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表：热门城市、全部城市两组。选中后保存为当前城市（city_name / city_code），
 * 发城市变更广播通知各首页刷新，然后关闭。
 */
public class EasySideBarActivity extends AppCompatActivity {
    /**
     * name 为 null 的行是分组标题，code 里放标题文字
     */
    private final List<String[]> rows = new ArrayList<>();
    /**
     * Header text color, taken from the "index_color" extra and black when that extra is absent.
     */
    private int indexColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_side_bar);
        indexColor = getIntent().getIntExtra("index_color", Color.BLACK);
        ((TextView) findViewById(R.id.tv_side_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.tv_side_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing or empty location shows a placeholder instead of blank text.
        String location = getIntent().getStringExtra("location");
        ((TextView) findViewById(R.id.tv_side_location)).setText("当前城市：" + (TextUtils.isEmpty(location) ? "暂未获取" : location));

        // Sections are appended in this order, so hot cities sit above the full list in row
        // positions.
        addSection("热门城市", getIntent().getStringExtra("hot"));
        addSection("全部城市", getIntent().getStringExtra("list"));
        ListView listView = findViewById(R.id.lv_side_city);
        listView.setAdapter(new CityAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] row = rows.get(position);
                // Header rows carry a null name and are skipped here. The adapter's isEnabled
                // already makes them not clickable.
                if (row[0] != null) {
                    pickCity(row[0], row[1]);
                }
            }
        });
    }

    private void addSection(String title, String json) {
        // A missing or empty string, or an empty array, adds nothing, not even the header.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            if (array.length() == 0) {
                return;
            }
            // The header is added only after the array has parsed and proved non-empty.
            rows.add(new String[]{null, title});
            for (int i = 0; i < array.length(); i++) {
                JSONObject city = array.getJSONObject(i);
                // A city without "name" throws and ends the section there, keeping the header and
                // the cities already added. A missing "code" becomes an empty string. For example,
                // [{"name":"A","code":"1"}] under 热门城市 gives the rows {null, 热门城市} and {A, 1}.
                rows.add(new String[]{city.getString("name"), city.optString("code")});
            }
        } catch (Exception e) {
            FileLogger.error("EasySideBar", "城市数据解析失败：" + e.getMessage());
        }
    }

    private void pickCity(String name, String code) {
        // Both values are saved before the broadcast, so any receiver that reads city_name or
        // city_code in response sees the new city.
        VideoProgressUtil.saveProgress("city_name", name);
        VideoProgressUtil.saveProgress("city_code", code);
        AppBroadcasts.sendChangeCityBroadcast();
        // Only callers that passed type "1" also get the Refresh_Home event.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            EventMsg msg = new EventMsg();
            msg.setAction("Refresh_Home");
            EventBus.getDefault().post(msg);
        }
        finish();
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return rows.get(position)[0] != null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled TextView is reused, and anything else, including null on first use, gets
            // a fresh one. Every attribute is reset below, because a recycled view may have been
            // drawn as a header before.
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(EasySideBarActivity.this);
            float density = getResources().getDisplayMetrics().density;
            String[] row = rows.get(position);
            boolean header = row[0] == null;
            textView.setText(header ? row[1] : row[0]);
            textView.setTextSize(header ? 13 : 15);
            textView.setTextColor(header ? indexColor : getResources().getColor(R.color.shell_text));
            textView.setBackgroundColor(header ? 0xFFF5F5F5 : Color.WHITE);
            // Padding is given in dp and converted to pixels. At density 3, headers get 24px at
            // top and bottom, cities get 42px, and both get 48px on the left.
            textView.setPadding((int) (16 * density), (int) ((header ? 8 : 14) * density), 0, (int) ((header ? 8 : 14) * density));
            return textView;
        }
    }
}
