/*
 * Shows a route as a vertical list of step descriptions taken from the launching intent under
 * "route". onCreate wires the back button to finish the screen, reads the list once into
 * routeInfos, and installs an inline adapter whose getCount and getView both read that list. Index
 * 0 gets the start icon and the last index gets the end icon. Every other row gets an icon chosen
 * from words in its step description, and the top or bottom connector line is hidden at the two
 * ends.
 */
package com.valtavan.androidclient.activities.map.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;

import java.util.ArrayList;

public class RouteDetailActivity extends MyBaseActivity {
    ListView listView;
    ArrayList<QFMapRoutePlanActivity.MyRouteInfo> routeInfos;

    @Override
    protected String getScreenName() {
        return "楼盘地址导航详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail);
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.listView1);
        // Precondition: the intent must carry a serializable list under "route". Without it,
        // routeInfos stays null and getCount fails when the list first asks for its size.
        routeInfos = (ArrayList<QFMapRoutePlanActivity.MyRouteInfo>) getIntent().getSerializableExtra("route");
        listView.setAdapter(new BaseAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.route_item, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.routeDes)).setText(routeInfos.get(position).des);

                // Both connector lines are reset to visible first because a recycled convertView
                // may still have a line hidden from an earlier end row.
                convertView.findViewById(R.id.topLine).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.bottomLine).setVisibility(View.VISIBLE);

                // The first check wins, so a one-step route shows only the start icon, with its
                // top line hidden and its bottom line kept. With three steps, indices 0, 1 and 2
                // give start, a description-based icon, then end.
                if (position == 0) {
                    convertView.findViewById(R.id.topLine).setVisibility(View.INVISIBLE);
                    ((ImageView) convertView.findViewById(R.id.imageView1)).setImageResource(R.drawable.route_start);
                } else if (position == routeInfos.size() - 1) {
                    convertView.findViewById(R.id.bottomLine).setVisibility(View.INVISIBLE);
                    ((ImageView) convertView.findViewById(R.id.imageView1)).setImageResource(R.drawable.route_end);
                } else {
                    // Keyword order matters: a description containing both "走" and "行驶" gets
                    // route_bx. Any middle step matching none of the keywords falls through to
                    // route_gj.
                    if (routeInfos.get(position).des.contains("步行") || routeInfos.get(position).des.contains("走")) {
                        ((ImageView) convertView.findViewById(R.id.imageView1)).setImageResource(R.drawable.route_bx);
                    } else if (routeInfos.get(position).des.contains("行驶")) {
                        ((ImageView) convertView.findViewById(R.id.imageView1)).setImageResource(R.drawable.route_zj);
                    } else {
                        ((ImageView) convertView.findViewById(R.id.imageView1)).setImageResource(R.drawable.route_gj);
                    }
                }
                return convertView;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public int getCount() {
                return routeInfos.size();
            }
        });
    }
}
