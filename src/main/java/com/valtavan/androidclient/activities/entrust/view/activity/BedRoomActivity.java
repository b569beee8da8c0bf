/*
 * Shows four lists in a row, one per entry of UNITS. The choices so far are kept in counts and the
 * current list index in step. Each click stores the choice and then either moves on and rebuilds
 * the list, or on the last list packs the four counts into a HouseType result and finishes.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.entrust.model.HouseType;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型选择: 室、厅、厨、卫 依次选择, 选完后以 "data" 回传 HouseType。
 */
public class BedRoomActivity extends MyBaseActivity {
    /** 每一步的单位和可选的最小、最大数量 */
    private static final String[] UNITS = {"室", "厅", "厨", "卫"};
    /**
     * UNITS, MIN and MAX are read with the same index, so all three must keep the same length and
     * order.
     */
    private static final int[] MIN = {1, 0, 0, 0};
    private static final int[] MAX = {9, 5, 3, 5};

    private final int[] counts = new int[4];
    private int step;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The list starts at MIN[step], so the clicked position is an offset: on the first
            // list, position 2 gives 1 + 2 = 3.
            counts[step] = MIN[step] + position;
            if (step < UNITS.length - 1) {
                step++;
                showStep();
            } else {
                Intent data = new Intent();
                data.putExtra("data", new HouseType(counts[0], counts[1], counts[2], counts[3]));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        showStep();
    }

    private void showStep() {
        List<String> items = new ArrayList<>();
        for (int i = MIN[step]; i <= MAX[step]; i++) {
            items.add(i + UNITS[step]);
        }
        // A new adapter replaces the old one on every step, so the rows always match the current
        // step's range.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }

    /** 返回键回到上一步 */
    @Override
    public void onBackPressed() {
        if (step > 0) {
            // Going back only lowers step; the value already in counts stays until the user picks
            // again on that list.
            step--;
            showStep();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected String getPageTitle() {
        return "户型";
    }
}
