/*
 * Lets the user write a remark and hands it back to PerfectHouseInfoFragment. The starting text
 * comes from the "remark" argument, the field gets focus and the soft keyboard, and the confirm
 * button is enabled only while the text is non-empty. On confirm, the text is written into the
 * static PerfectHouseInfoFragment.remarkInfo and the fragment goes back, so the receiving screen
 * must read that field after returning. Views are looked up through the activity, so the inflated
 * layout must already be in the activity's view hierarchy when initViewsInFragment runs.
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
import android.widget.Button;
import android.widget.EditText;

import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.CommonToolBar.OnBackClickListener;
import com.valtavan.qfangmobilecore.R;

public class RemarkFragment extends BaseFragment {
	private CommonToolBar common_toolbar;
	private EditText et_remark;
	private Button btn_sure;
	/**
	 * Starts empty so the check below works when there are no arguments; a bundle without the key
	 * yields null, which TextUtils.isEmpty also treats as empty.
	 */
	private String remark = "";

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_entrust_remark, null);
	}

	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	@Override
	public void initViewsInFragment(Activity baseActivity) {
		Bundle bundle = getArguments();
		if (bundle != null) {
			remark = bundle.getString("remark");
		}

		common_toolbar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar);
		common_toolbar.setOnBackClickListener(new OnBackClickListener() {

			@Override
			public void onBackClick() {
				getActivity().onBackPressed();
			}
		});

		et_remark = (EditText) baseActivity.findViewById(R.id.et_remark);
		et_remark.setFocusableInTouchMode(true);
		// Focus is needed before showSoftInput, otherwise the keyboard has no target field.
		et_remark.requestFocus();

		InputMethodManager inputManager = (InputMethodManager) et_remark.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(et_remark, 0);

		btn_sure = (Button) baseActivity.findViewById(R.id.btn_sure);
		btn_sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The result travels through a static field rather than a fragment result, so
				// whatever was last confirmed stays there until overwritten.
				PerfectHouseInfoFragment.remarkInfo = et_remark.getText().toString();
				getActivity().onBackPressed();
			}
		});

		// Sets the button's initial state by hand; the watcher below is added later and so does
		// not see this setText.
		if (!TextUtils.isEmpty(remark)) {
			et_remark.setText(remark);
			btn_sure.setEnabled(true);
			// Puts the cursor after the prefilled text, e.g. a remark of "abc" gives selection
			// index 3.
			et_remark.setSelection(et_remark.length());
		} else {
			btn_sure.setEnabled(false);
		}

		et_remark.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String remark = s.toString();
				if (!TextUtils.isEmpty(remark)) {
					btn_sure.setEnabled(true);
				} else {
					btn_sure.setEnabled(false);
				}
			}
		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Hides the keyboard that was opened in initViewsInFragment.
		hideKeyboard(et_remark);
	}

}
