/*
 * Keyword search screen that does not open a page. It returns the picked SearchDetail to its
 * caller under "qf_search" with RESULT_OK and then closes, and it allows direct search and keeps
 * history.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.content.Intent;
import android.os.Bundle;

import com.valtavan.baselibrary.model.search.SearchDetail;

/**
 * 寻找经纪人搜索框
 * */
public class FindAgentsSearchActivity extends SearchActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDetailSelected(SearchDetail searchDetail) {
        Intent intent = new Intent();
        intent.putExtra("qf_search",searchDetail);
        setResult(RESULT_OK,intent);
        finish();
    }

	@Override
    public String getSearchHint() {
		return "输入经纪人姓名、电话号码或区域";
	}
	@Override
	public boolean canDirectSearch() {
		return true;
	}
	@Override
	public boolean shouldSaveHistory() {
		return true;
	}

}
