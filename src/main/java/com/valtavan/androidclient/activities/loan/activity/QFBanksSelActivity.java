/*
 * Shows a fixed list of banks grouped under letter headers and returns the bank the user taps to
 * the screen that opened it. onCreate reads the currently chosen bank from the "selBank" extra and
 * sets up a letter side bar that scrolls the list to the matching header. It also installs an
 * inline adapter over bankNameList. Tapping a bank row puts the name back under "selBank", sets
 * result code 2344 and finishes; tapping a header row does nothing.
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

public class QFBanksSelActivity extends QFFangBaseActivity {
    /**
     * Sent back as the result code rather than matched against a request code; the binding screen
     * uses it to tell this picker's result from the city picker's.
     */
    public static int code = 2344;
    ListView listview1;
    /**
     * Name passed in by the caller; rows whose text equals it show the check icon, and it is
     * overwritten with the tapped bank just before returning.
     */
    String selBank;

    // Single-letter entries are section headers, the rest are bank names
    String[] bankNameList = new String[]{"g", "广发银行",
            "j", "交通银行",
            "m", "民生银行",
            "p", "平安银行", "浦发银行",
            "s", "上海银行",
            "x", "兴业银行",
            "z", "中国工商银行", "中国建设银行", "中国农业银行", "中国邮政储蓄银行", "招商银行", "中信银行",};
    private SideBar2 sideBar;


    @Override
    public boolean isCanScroll() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_bank);
        selBank=getIntent().getStringExtra("selBank");

        listview1 = (ListView) findViewById(R.id.listview1);
        sideBar = (SideBar2) findViewById(R.id.sidrbar);
        sideBar.setOnTouchingLetterChangedListener(
                new SideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String selectStrName) {
                        // Scans from the start and stops at the first entry equal to the
                        // lowercased letter, so touching "Z" lands on the "z" header at index 13.
                        // A letter with no header, such as "A", leaves the list where it is.
                        for (int i = 0; i < bankNameList.length; i++) {
                            String cityFirstStr = bankNameList[i];
                            if (!TextUtils.isEmpty(cityFirstStr)) {
                                if (cityFirstStr.equals(selectStrName.toLowerCase())) {
                                    listview1.setSelection(i);
                                    break;
                                }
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
        BaseAdapter baseAdapter = new BaseAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.xpt_citylist_text_checked_item, parent, false);
                    // The listener is attached once per inflated view and kept when the view is
                    // recycled; it reads the position from the tag set at the end of getView, so
                    // it acts on whichever row the view currently shows.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int intValue = (int) v.getTag();
                            String city = (String) getItem(intValue);

                            // One-character entries are headers, so only a bank name returns a
                            // result and closes the screen.
                            if (city.length() != 1) {

                                selBank = city;
                                Intent intent = new Intent();
                                intent.putExtra("selBank", selBank);
                                setResult(code, intent);
                                finish();
                            }
                        }
                    });
                }

                String city = (String) getItem(position);
                TextView groupName = (TextView) convertView.findViewById(R.id.groupname);
                View txtll = convertView.findViewById(R.id.txt_ll);
                // Length decides the row type: longer entries show the name row and hide the
                // header text, and one-letter entries do the reverse. Both branches set both
                // visibilities because a recycled view may last have shown the other type.
                if (city.length() > 1) {
                    groupName.setVisibility(View.GONE);
                    txtll.setVisibility(View.VISIBLE);
                    TextView txt = (TextView) convertView.findViewById(R.id.txt);
                    txt.setText(city);
                    if (city.equals(selBank)) {
                        convertView.findViewById(R.id.icon).setVisibility(View.VISIBLE);

                    } else {
                        convertView.findViewById(R.id.icon).setVisibility(View.GONE);
                    }
                } else {
                    groupName.setVisibility(View.VISIBLE);
                    txtll.setVisibility(View.GONE);
                    groupName.setText(city);
                }

                // Must be set on every bind, not only on inflate, or a recycled row would report
                // its old position when tapped.
                convertView.setTag(position);
                return convertView;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public Object getItem(int position) {
                return bankNameList[position];
            }

            @Override
            public int getCount() {
                return bankNameList.length;
            }
        };
        listview1.setAdapter(baseAdapter);

    }

    @Override
    protected String getScreenName() {
        return "选择银行";
    }
}
