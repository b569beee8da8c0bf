/*
 * Lists a fixed set of cities under one-letter section headers in a single list and returns the
 * tapped city. A side letter bar scrolls to the matching header, and tapped rows read their
 * position from the view tag. The current choice passed in the intent is marked with an icon.
 */
package com.valtavan.androidclient.activities.loan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valtavan.androidclient.activities.house.activity.QFFangBaseActivity;
import com.valtavan.androidclient.widgets.layout.SideBar;
import com.valtavan.qfangmobile.viewex.SideBar2;
import com.valtavan.qfangmobilecore.R;

/**
 * City picker of the bank-card form (the card's opening city). Like QFBanksSelActivity it takes the
 * current choice under the "selCity" extra and returns the chosen name under "selCity", with code as
 * the result code.
 */
public class QFCitySelByBankActivity extends QFFangBaseActivity {
    /**
     * Sent as the result code instead of RESULT_OK, so the caller must compare against this value;
     * it is public and not final.
     */
    public static int code = 2345;
    ListView listview1;
    /**
     * The city from the selCity extra. It may be null, in which case no row carries the icon.
     */
    String selCity;

    // Single-letter entries are section headers, the rest are city names
    String[] cityNameList = new String[]{"b", "北京",
            "c", "成都", "重庆", "长沙",
            "d", "东莞",
            "f", "佛山", "福州",
            "g", "广州",
            "h", "杭州", "惠州", "合肥",
            "n", "南京", "宁波",
            "s", "上海", "深圳", "苏州",
            "t", "天津",
            "w", "武汉",
            "x", "西安", "厦门",
            "z", "珠海", "中山", "郑州",};

    @Override
    public boolean isCanScroll() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_bank);
        selCity = getIntent().getStringExtra("selCity");

        listview1 = (ListView) findViewById(R.id.listview1);
        SideBar2 sideBar = (SideBar2) findViewById(R.id.sidrbar);
        sideBar.setOnTouchingLetterChangedListener(
                new SideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String selectStrName) {
                        // Finds the first header equal to the touched letter in lower case and
                        // scrolls there; "S" matches "s" at index 20. Letters with no header, like
                        // "A", leave the list where it is.
                        for (int i = 0; i < cityNameList.length; i++) {
                            String cityFirstStr = cityNameList[i];
                            if (!TextUtils.isEmpty(cityFirstStr) && cityFirstStr.equals(selectStrName.toLowerCase())) {
                                listview1.setSelection(i);
                                break;
                            }
                        }
                    }
                });
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview1.setAdapter(new BaseAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.xpt_citylist_text_checked_item, parent, false);
                    // The listener is attached only when a row is first inflated. It reads the
                    // position from the tag that every bind below sets, so a recycled row acts for
                    // the city it currently shows.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String city = (String) getItem((int) v.getTag());
                            // Header rows are one character long, so a tap on one does nothing.
                            if (city.length() != 1) {
                                selCity = city;
                                Intent intent = new Intent();
                                intent.putExtra("selCity", selCity);
                                // The chosen name goes back under the same selCity key it arrived
                                // with.
                                setResult(code, intent);
                                finish();
                            }
                        }
                    });
                }
                String city = (String) getItem(position);
                TextView groupName = (TextView) convertView.findViewById(R.id.groupname);
                View txtll = convertView.findViewById(R.id.txt_ll);
                // City names have more than one character; they show the text, plus the tick icon
                // when they equal selCity. Single-letter headers show only the group label.
                if (city.length() > 1) {
                    groupName.setVisibility(View.GONE);
                    txtll.setVisibility(View.VISIBLE);
                    ((TextView) convertView.findViewById(R.id.txt)).setText(city);
                    convertView.findViewById(R.id.icon).setVisibility(city.equals(selCity) ? View.VISIBLE : View.GONE);
                } else {
                    groupName.setVisibility(View.VISIBLE);
                    txtll.setVisibility(View.GONE);
                    groupName.setText(city);
                }
                // Must be refreshed on every bind, because the click listener above was set on
                // first inflation and reads this tag.
                convertView.setTag(position);
                return convertView;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public Object getItem(int position) {
                return cityNameList[position];
            }

            @Override
            public int getCount() {
                return cityNameList.length;
            }
        });
    }

    @Override
    protected String getScreenName() {
        return "选择城市";
    }
}
