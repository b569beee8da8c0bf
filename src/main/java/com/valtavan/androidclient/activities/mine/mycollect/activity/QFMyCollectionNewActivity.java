/*
 * Hosts the new-home collection screen. `onCreate` sets a frame layout and places a
 * `QFMyCollectionNewFragment` into the frame container, built from this activity's simple class
 * name. It does this only on a fresh start; on recreation the fragment manager restores the
 * fragment it already holds, so no second copy is added.
 */
package com.valtavan.androidclient.activities.mine.mycollect.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.home.view.QFMyCollectionNewFragment;
import com.valtavan.qfangmobilecore.R;

/**
 * 新收藏Activity
 * 
 */

public class QFMyCollectionNewActivity extends MyBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame);
		if (savedInstanceState == null) {
			
			replaceCollectionNewFragment(QFMyCollectionNewActivity.class.getSimpleName(),null );
		}
	}



	/**
	 * Replaces whatever is in the frame container with a new fragment built from `key` and commits
	 * the change straight away.
	 */
	public void replaceCollectionNewFragment(String key,Bundle mBundle) {
		
		Fragment fragment = QFMyCollectionNewFragment.newInstance(key);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.frame_container, fragment).commit();
	}

	@Override
	protected String getScreenName() {

		return "";
	}
}
