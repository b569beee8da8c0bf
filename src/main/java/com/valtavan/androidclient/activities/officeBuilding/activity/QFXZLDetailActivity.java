/*
 * Pages through office-building details one fragment at a time. Each fragment is created for a
 * page index, and its previous and next callbacks ask the activity to load the neighbouring page.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import com.valtavan.androidclient.activities.house.activity.QFDetailActivity;
import com.valtavan.androidclient.activities.house.fragment.QFDetailFragment;
import com.valtavan.androidclient.activities.officeBuilding.fragment.QFXZLDetailFragment;

public class QFXZLDetailActivity extends QFDetailActivity {

	@Override
	public QFDetailFragment getNewDetailFragment(final int index) {
		return new QFXZLDetailFragment(){
			@Override
			protected void onLast(String lastId) {
				super.onLast(lastId);
				// Going back loads index minus one with the id the fragment reports; going forward
				// adds one, so page 4 leads to pages 3 and 5.
				QFXZLDetailActivity.this.loadFragment(index - 1, lastId);
			}
			@Override
			protected void onNext(String nextId) {
				super.onNext(nextId);
				QFXZLDetailActivity.this.loadFragment(index + 1, nextId);
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected String getScreenName() {
		return "";
	}
}
