/*
 * Abstract base for list screens that can show a bottom bar with an estimate button and a
 * nearby-agents button. afterSetContentView hides the bar and returns early unless a subclass
 * overrides isShowBottomBar to return true. Otherwise it wires both buttons and registers a
 * MapHelper under "fjMap". That helper's city-name callback sets isCanFj, and the agents button
 * reads it on every click to choose between the device location and the selected city's
 * coordinates.
 */
package com.valtavan.androidclient.activities.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valtavan.androidclient.activities.broker.activity.NearAgentsActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateResultActivity;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.qfangmobilecore.R;

public abstract class QFOldFangBaseActivity extends QFFangMainListActivity {

    /**
     * Starts false and becomes true only when the MapHelper callback reports a located city equal
     * to the selected city, so clicks made before that callback use the city coordinates.
     */
    boolean isCanFj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns false by default, so the bar stays hidden and no listeners are attached unless a
     * subclass overrides this.
     */
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    public void afterSetContentView() {
        super.afterSetContentView();

        if (!isShowBottomBar()) {
            findViewById(R.id.qf_bottom_bar).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.zzzfBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                Intent intent = new Intent(v.getContext(), EvaluateResultActivity.class);
                // 根据当前选择的房子类型，发出不同的估价请求
                intent.putExtra("bizType", getQfSelChoice().getBizType());
                startActivity(intent);
            }
        });

        findViewById(R.id.fjjjrBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                Intent intent = new Intent(self, NearAgentsActivity.class);

                intent.putExtra("bizType", getQfSelChoice().getBizType());

                // needQChat is sent as the string "false", not as a boolean extra.
                intent.putExtra("needQChat", "false");

                // When located in the selected city, agents are searched around the device
                // position; otherwise the search falls back to the city's lat/lng and sets the
                // "推荐的经纪人" title.
                if(isCanFj){
                    intent.putExtra("lat", String.valueOf(getXPTAPP().getLocData().latitude));
                    intent.putExtra("lng", String.valueOf(getXPTAPP().getLocData().longitude));
                }else{
                    intent.putExtra("title", "推荐的经纪人");
                    intent.putExtra("lat", String.valueOf(getXPTAPP().getQfCity().lat));
                    intent.putExtra("lng",  String.valueOf(getXPTAPP().getQfCity().lng));
                }

                startActivity(intent);
            }
        });

        n().c("fjMap").sO(new MapHelper(){
            @Override
            protected void onLocationCityName(String city) {
                super.onLocationCityName(city);

                // An exact string comparison: any mismatch switches the label to "推荐经纪人" and turns
                // off the location-based mode until a later callback matches.
                if(!getXPTAPP().getQfCity().getName().equals(city)){
                    ((TextView)findViewById(R.id.fjjjrTxt)).setText("推荐经纪人");
                    isCanFj = false;
                    return;
                }
                isCanFj = true;
                ((TextView)findViewById(R.id.fjjjrTxt)).setText(R.string.qliao_near_agents);
            }
        });


    }
}
