/*
 * Builds school-district detail fragments for the detail activity; when a fragment moves to the
 * previous or next listing, it hands that listing's id to loadFragment at the neighbouring index.
 */
package com.valtavan.androidclient.activities.schoolDistrictHousing.activity;

import com.valtavan.androidclient.activities.house.activity.QFDetailActivity;
import com.valtavan.androidclient.activities.house.fragment.QFDetailFragment;
import com.valtavan.androidclient.activities.schoolDistrictHousing.fragment.QFXueQuDetailFragment;

/**
 * 学区房详情页
 */
public class QFXueQuDetailActivity extends QFDetailActivity {

	@Override
	public QFDetailFragment getNewDetailFragment(final int index) {
		return new QFXueQuDetailFragment(){
			@Override
			protected void onLast(String preId) {
				super.onLast(preId);
				// The fragment captures its own index, so previous loads index-1 and next loads
				// index+1 (at index 4, these are 3 and 5).
				loadFragment(index-1,preId);
			}

			@Override
			protected void onNext(String nextId) {
				super.onNext(nextId);
				loadFragment(index+1,nextId);
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected String getScreenName() {
		return "学区信息";
	}
}
