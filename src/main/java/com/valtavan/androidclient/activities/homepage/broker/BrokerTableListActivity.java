/*
 * Screen for the brokers' deal ranking that hosts one list fragment in frame_broker_content.
 * onCreate sets the layout, wires the back image to finish the activity, and then adds the
 * fragment for the TOTAL_LIST query. The nested enum names the query types that the fragment puts
 * into its request.
 */
package com.valtavan.androidclient.activities.homepage.broker;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.broker.TheTotalListFragment;
import com.valtavan.qfangmobilecore.R;

/**
 * 经纪人成交排行榜
 */
public class BrokerTableListActivity extends MyBaseActivity implements View.OnClickListener {

    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker_tablelist);
        findViewById();
        init();
    }

    @Override
    protected String getScreenName() {
        // Fixed screen name returned for this activity.
        return "Q房成交王";
    }

    private void findViewById() {
        back = (ImageView) findViewById(R.id.back_iv);
        back.setOnClickListener(this);
    }

    private void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment into this
        // container, and adding another would stack a second list on top.
        if (fragmentManager.findFragmentById(R.id.frame_broker_content) != null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The list fragment is created for the TOTAL_LIST query.
        transaction.add(R.id.frame_broker_content, new TheTotalListFragment(EnumQueryType.TOTAL_LIST));
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    /**
     * The constant's name is sent as text in the ranking request URL, so renaming a constant
     * changes what the request carries.
     */
    public enum EnumQueryType {
        TOTAL_LIST, MONTH_LIST
    }
}
