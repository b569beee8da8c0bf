/*
 * Pages through rental details one fragment at a time. Each page index gets a fragment whose
 * previous and next callbacks load the neighbouring index, index minus one or plus one, with the
 * id the fragment reports.
 */
package com.valtavan.androidclient.activities.renthouse.activity;

import com.valtavan.androidclient.activities.house.activity.QFDetailActivity;
import com.valtavan.androidclient.activities.house.fragment.QFDetailFragment;
import com.valtavan.androidclient.activities.renthouse.fragment.QFRentFangDetailFragment;

public class QFRentFangDetailActivity extends QFDetailActivity {

	@Override
	public QFDetailFragment getNewDetailFragment(final int index) {
		return new QFRentFangDetailFragment(){
			@Override
			protected void onLast(String lastId) {
				super.onLast(lastId);
				// From page 2, going back loads page 1 with the given id, and going forward loads
				// page 3.
				QFRentFangDetailActivity.this.loadFragment(index - 1, lastId);
			}

			@Override
			protected void onNext(String nextId) {
				super.onNext(nextId);
				QFRentFangDetailActivity.this.loadFragment(index + 1, nextId);
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public String getScreenName() {
		return "租房详情";
	}
}
