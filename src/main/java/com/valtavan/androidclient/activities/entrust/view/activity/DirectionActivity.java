/*
 * Builds one list row per direction code, labelled with the description DirectionUtil gives for
 * that code. It returns the tapped row's description and code together as the result.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valtavan.androidclient.activities.entrust.DirectionUtil;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;

import com.valtavan.androidclient.activities.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 朝向选择: 选中后以 "direction" 回传 DirectionEntity(中文描述, 朝向代码)。
 */
public class DirectionActivity extends MyBaseActivity {
    /** The codes DirectionUtil knows. */
    private static final String[] CODES = {"EAST", "SOUTH", "WEST", "NORTH", "NORTHEAST", "SOUTHEAST",
            "NORTHWEST", "SOUTHWEST", "NORTHSOUTH", "WESTEAST"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        final List<DirectionEntity> directions = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // directions and names are filled in the same loop, so a row's position indexes both lists
        // alike; the click handler relies on that.
        for (String code : CODES) {
            // The label comes from DirectionUtil at run time, so its answer for a code sets both
            // the row text and the description sent back.
            String desc = DirectionUtil.getDirectionDesc(code);
            directions.add(new DirectionEntity(desc, code));
            names.add(desc);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            // Putting DirectionEntity as an extra requires it to be Parcelable or Serializable.
            data.putExtra("direction", directions.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected String getPageTitle() {
        return "朝向";
    }
}
