/*
 * Screen for picking a garden by name. When the search box is empty it lists up to ten history
 * entries; otherwise each text change calls request(REQ_SEARCH), which runs onPreExecute (progress
 * shown), then doInBackground (EntrustAction search using OwnerEntrustFragment.qfCity and the
 * keyWord field), then onSuccess or onFailure (progress hidden, list updated). The same ListView
 * shows either history or results, and tapping an item saves it to history, stores it in the
 * static OwnerEntrustFragment.entrustGarden and pops the whole back stack. The clean button
 * empties the history table and reloads the list.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldetec.framework.network.http.HttpException;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.androidclient.pojo.entrust.model.EntrustSearchHistory;
import com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter.SearchGardensAdapter;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobilecore.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

public class SearchGardenFragment extends SearchGardenBaseFragment implements OnClickListener {
	private ListView lv_search_or_history;
	private EditText et_search;
	/** 搜索请求标识 */
	private static final int REQ_SEARCH = 10;
	/** 关键字 */
	private String keyWord;
	/** 进度条 */
	private ProgressBar progressbar;
	private Button btn_clean;
	private LinearLayout llayout_clean;
	private TextView tv_cancel;
	private TextView tv_tip;
	/**
	 * Empty-state view, shown when a search returns no gardens or does not succeed, and hidden
	 * again at each new request or when the box is cleared.
	 */
	private CommonFormLayout commonlayout_empty;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_entrust_search_gardern, null);
	}

	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	@Override
	public void initViewsInFragment(Activity baseActivity) {
		tv_tip = (TextView) baseActivity.findViewById(R.id.tv_tip);
		llayout_clean = (LinearLayout) baseActivity.findViewById(R.id.llayout_clean);
		btn_clean = (Button) baseActivity.findViewById(R.id.btn_clean);
		// Both this button and tv_cancel are handled by the shared onClick below.
		btn_clean.setOnClickListener(this);
		commonlayout_empty = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_empty);
		progressbar = (ProgressBar) baseActivity.findViewById(R.id.progressbar);
		et_search = (EditText) baseActivity.findViewById(R.id.et_search);

		tv_cancel = (TextView) baseActivity.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		lv_search_or_history = (ListView) baseActivity.findViewById(R.id.lv_search_history);
		lv_search_or_history.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is whatever the current adapter holds, a history entry or a search
				// result; both are EntrustGarden.
				EntrustGarden garden = (EntrustGarden) parent.getItemAtPosition(position);
				if (garden != null) {
					EntrustSearchHistory history = new EntrustSearchHistory();
					history.setLoupanId(garden.getId());
					history.setLoupanName(garden.getName());
					history.address = garden.getAddress();
					// OwnerEntrustFragment.qfCity must already be set here, or this line throws.
					history.setDataSource(OwnerEntrustFragment.qfCity.getDataSource());
					// The date is what getEntrustHistory sorts on, so a re-picked garden moves to
					// the top.
					history.setDate(new Date());
					addHistory(history);
					OwnerEntrustFragment.entrustGarden = garden;

					// Pops once per entry, e.g. a count of 2 gives two pops, which leaves the
					// screen below all pushed fragments; popBackStack runs asynchronously.
					int number = getActivity().getSupportFragmentManager().getBackStackEntryCount();
					for (int i = 0; i < number; i++) {
						getActivity().getSupportFragmentManager().popBackStack();
					}
				}
			}
		});

		et_search.setFocusableInTouchMode(true);
		et_search.requestFocus();

		InputMethodManager inputManager = (InputMethodManager) et_search.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(et_search, 0);

		et_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// keyWord is the field doInBackground reads, so the request uses the text at the
				// moment it runs; typing "abc" fires three requests.
				keyWord = et_search.getText().toString();
				if (!TextUtils.isEmpty(keyWord)) {
					lv_search_or_history.setVisibility(View.VISIBLE);
					/** 发起请求 */
					request(REQ_SEARCH);
				} else {
					// An empty box switches back to history mode and hides any empty view left
					// from an earlier search.
					commonlayout_empty.setVisibility(View.GONE);
					tv_tip.setText("您搜索过的小区");
					showEntrustSearchHistory();
				}
			}
		});

		// First display is history, before anything is typed.
		showEntrustSearchHistory();

	}

	private void showEntrustSearchHistory() {
		ArrayList<EntrustGarden> list = getEntrustHistory(10);
		if (list != null) {
			SearchGardensAdapter adapter = new SearchGardensAdapter(mContext, list);
			lv_search_or_history.setAdapter(adapter);
			if (list.isEmpty()) {
				// The clean bar is shown only when there is history to clear.
				llayout_clean.setVisibility(View.GONE);
			} else {
				llayout_clean.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		progressbar.setVisibility(View.VISIBLE);
		commonlayout_empty.setVisibility(View.GONE);
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		// Any request code other than REQ_SEARCH returns null.
		EntrustAction action = new EntrustAction();
		ReturnResult<ArrayList<EntrustGarden>> result = null;
		switch (requestCode) {
		case REQ_SEARCH:
			result = action.searchGardensBykeyword(OwnerEntrustFragment.qfCity, (MyBaseActivity) getActivity(), keyWord);
			break;

		default:
			break;
		}
		return result;
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		super.onSuccess(requestCode, result);
		progressbar.setVisibility(View.GONE);
		switch (requestCode) {
		case REQ_SEARCH:
			// Unchecked cast; it holds because doInBackground returns this type for REQ_SEARCH.
			ReturnResult<ArrayList<EntrustGarden>> res = (ReturnResult<ArrayList<EntrustGarden>>) result;
			if (res != null && res.isSucceed()) {
				tv_tip.setText("搜索到的小区");
				tv_tip.setVisibility(View.VISIBLE);
				ArrayList<EntrustGarden> list = res.getResult();
				SearchGardensAdapter adapter = new SearchGardensAdapter(mContext, list);
				// The adapter is replaced even for an empty result, so old items never linger
				// beside the empty view.
				lv_search_or_history.setAdapter(adapter);
				if ((list != null && list.size() == 0) || list == null) {
					commonlayout_empty.setVisibility(View.VISIBLE);
				}
			} else {
				// Covers a null result and a result flagged as not succeeded.
				commonlayout_empty.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onFailure(int requestCode, int state, Object result) {
		super.onFailure(requestCode, state, result);
		// Only the progress bar is reset, so the list keeps whatever it showed before.
		progressbar.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (R.id.tv_cancel == viewId) {
			getActivity().onBackPressed();
		} else if (R.id.btn_clean == viewId) {
			try {
				cleanHistory();
				// Reloads so the list and clean bar reflect the now-empty table.
				showEntrustSearchHistory();
			} catch (SQLException e) {
				// If clearing fails the list is not reloaded and the error is only printed.
				e.printStackTrace();
			}
		}
	}

}
