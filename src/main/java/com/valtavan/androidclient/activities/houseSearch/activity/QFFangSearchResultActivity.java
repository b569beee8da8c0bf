/*
 * Base search-result list screen. It titles the page from the "title" intent extra and falls back
 * to "keyWord". Its search button calls jumpToSearchActivity and then finishes. showTip writes a
 * count line above the list, and getLayoutResId fixes the layout.
 */
package com.valtavan.androidclient.activities.houseSearch.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.house.activity.QFFangListActivity;

public abstract class QFFangSearchResultActivity extends QFFangListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getStringExtra("bizType");
        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the keyword the search was made with.
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("keyWord");
        }
        TextView textView = (TextView) findViewById(R.id.titleTxt);
        textView.setText(title);
        findViewById(R.id.loupan_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                // The base hook does nothing, so unless a subclass overrides it the button only
                // closes this screen.
                jumpToSearchActivity();
                finish();
            }
        });
    }

    /**
     * Shows the count tip above the list, e.g. "共搜索到" + "20" + "套房子".
     */
    public void showTip(String prefix, String count, String suffix) {
        TextView tip = (TextView) findViewById(R.id.newsTip);
        tip.setText(prefix + count + suffix);
        tip.setVisibility(View.VISIBLE);
    }

    /**
     * Empty hook that subclasses override to open their matching search screen.
     */
    public void jumpToSearchActivity() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qffang_search_result;
    }
}
