/*
 * Hosts QueryPriceDetailsFragment for a region, business-area or garden price view. On first
 * creation, the title is taken from the "queryPriceTip" extra's keyword, and only a GARDEN tip
 * adds the "小区详情" right-hand text.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.QueryPriceTip;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.QueryPriceDetailsFragment;

/*区域里，商圈，小区行情表*/
public class QueryPriceDetailsActivity extends IndependentBaseActivity {

    @Override
    public void btnBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and right text are set only inside this first-creation block. A recreated activity
        // therefore skips them here, along with the fragment add.
        if (savedInstanceState == null) {
            replaceFragment(QueryPriceDetailsFragment.class.getName());

            Intent i = getIntent();
            if (i != null) {
                // A missing or null extra leaves the title and right text untouched; a value of
                // another Serializable type fails the cast.
                QueryPriceTip queryPriceTip = (QueryPriceTip) i.getSerializableExtra("queryPriceTip");
                if (queryPriceTip != null) {
                    setTitle(queryPriceTip.getKeyword());
                    if ("GARDEN".equals(queryPriceTip.getType())) {
                        setRightText("小区详情");
                    }
                }
            }
        }
    }

    @Override
    protected String getScreenName() {
        return "区域,商圈,小区价格详情";
    }
}
