/*
 * Shows three text entries for office listings, inflated into this vertical LinearLayout, and
 * launches the matching screen when one is tapped. The constructor takes an AttributeSet so the
 * view can be built from XML. It registers itself as the click listener for all three entries, and
 * onClick then picks the destination by view id.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeLoupanListActivity;

/**
 * 写字楼顶部三个按钮的视图
 */

public class OfficeHomeTopView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private TextView tv_office_building;
    private TextView tv_office_sale;
    private TextView tv_office_rent;

    public OfficeHomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the entries become children of this view and the findViewById
        // calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_officehome_top, this, true);
        tv_office_building = (TextView) this.findViewById(R.id.tv_office_building);
        tv_office_sale = (TextView) this.findViewById(R.id.tv_office_sale);
        tv_office_rent = (TextView) this.findViewById(R.id.tv_office_rent);
        tv_office_building.setOnClickListener(this);
        tv_office_sale.setOnClickListener(this);
        tv_office_rent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The building entry opens the loupan list; sale and rent share one list activity and are
        // told apart by the bizType extra.
        int id = v.getId();
        if (R.id.tv_office_building == id) {
            Intent intent = new Intent(context, OfficeLoupanListActivity.class);
            context.startActivity(intent);
        } else if (R.id.tv_office_sale == id) {
            Intent intent = new Intent(context, OfficeBuildingListActivity.class);
            intent.putExtra("bizType", "SALE");
            context.startActivity(intent);
        } else if (R.id.tv_office_rent == id) {
            Intent intent = new Intent(context, OfficeBuildingListActivity.class);
            intent.putExtra("bizType", "RENT");
            context.startActivity(intent);
        }
    }
}
