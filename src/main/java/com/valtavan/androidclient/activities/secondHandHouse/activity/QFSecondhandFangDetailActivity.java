/*
 * Shows second-hand house detail pages with one fragment per index. Each fragment's previous/next
 * callback asks this activity to load the neighbouring index with the listing id it received.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import com.valtavan.androidclient.activities.house.activity.QFDetailActivity;
import com.valtavan.androidclient.activities.house.fragment.QFDetailFragment;
import com.valtavan.androidclient.activities.secondHandHouse.fragment.QFSecondHandFangDetailFragment;

public class QFSecondhandFangDetailActivity extends QFDetailActivity {
	// 房源详情控制
	@Override
	public QFDetailFragment getNewDetailFragment(final int index) {
		return new QFSecondHandFangDetailFragment() {
			@Override
			protected void onLast(final String preId) {
				super.onLast(preId);
				// The base fragment's handling runs first; then the page one index back is loaded
				// for preId.
				QFSecondhandFangDetailActivity.this.loadFragment(index - 1, preId);
			}

			@Override
			protected void onNext(final String nextId) {
				super.onNext(nextId);
				QFSecondhandFangDetailActivity.this.loadFragment(index + 1, nextId);
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

    @Override
    public String getScreenName() {
        return "二手房详情";
    }
}
