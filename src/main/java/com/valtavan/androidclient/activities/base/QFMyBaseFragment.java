/*
 * Gives a view-based page a fragment-like lifecycle: setContentView inflates its layout once,
 * either into a parent group set beforehand or as the host's whole content, and findViewById
 * searches only that root. onDestroy marks the page destroyed, detaches the root and then runs the
 * registered cleanup handlers. The other lifecycle hooks are empty for subclasses to override.
 */
package com.valtavan.androidclient.activities.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobile.viewex.MyView;

import java.util.ArrayList;
import java.util.List;

public class QFMyBaseFragment extends MyView {

	/**
	 * Cleanup callbacks run in insertion order at the end of onDestroy, after the root view is
	 * detached.
	 */
	public List<ASYNResultHandler> onDestroyDelegates = new ArrayList<ASYNResultHandler>();
	private View rootView;
	private ViewGroup myParentView;

	public View setContentView(int layoutResID) {

		// Only the first call inflates; later calls return the existing root and ignore the new
		// layout id.
		if (getRootView() == null) {
			if (getMyParentView() != null) {
				// Inflating with attachToRoot false gives the view the parent's layout params, and
				// addView then attaches it exactly once.
				setRootView(self.getLayoutInflater().inflate(layoutResID,
						getMyParentView(), false));
				getMyParentView().addView(getRootView());
			} else {
				self.setContentView(layoutResID);

				setRootView(self.findViewById(
						android.R.id.content).getRootView());
			}

		}

		return getRootView();
	}

	@Override
	public View findViewById(int resID) {
		// Must follow setContentView, since rootView stays null until then.
		return getRootView().findViewById(resID);
	}

	private boolean isDestroy;

	public boolean isDestroy() {
		return isDestroy;
	}

	public void onSaveInstanceState(Bundle outState) {

	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	public void onDestroy() {

		isDestroy = true;
		if (getRootView() != null && getRootView().getParent() != null
				&& getRootView().getParent() instanceof ViewGroup)
			((ViewGroup) getRootView().getParent())
					.removeView(getRootView());
		for (ASYNResultHandler item : onDestroyDelegates)
			item.run();
	}

	public void onPause() {

	}

	public void onResume() {

	}

	public void onActivityResult(final int requestCode, int resultCode,
			final Intent data) {

	}

	public void onCreate(Bundle savedInstanceState) {

	}

	/**
	 * @return the rootView
	 */
	public View getRootView() {
		return rootView;
	}

	/**
	 * @param rootView
	 *            the rootView to set
	 */
	public void setRootView(View rootView) {
		this.rootView = rootView;
	}

	/**
	 * @return the myParentView
	 */
	public ViewGroup getMyParentView() {
		return myParentView;
	}

	/**
	 * @param myParentView
	 *            the myParentView to set
	 */
	public void setMyParentView(ViewGroup myParentView) {
		this.myParentView = myParentView;
	}

	/**
	 * The page that the list helper above this node has loaded so far (0 before the first page).
	 */
	public int getPage(YAON node) {
		return node.fPN("listviewHelper").as(XListViewHelper.class).getPage();
	}

}
