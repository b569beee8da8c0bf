/*
 * Lets the user type a free-text remark for the entrust form, prefilled from the "remark"
 * argument. On confirm it writes the text into PerfectHouseInfoFragment.remark and goes back,
 * where that fragment's onResume shows it. The confirm button is enabled only while the text is
 * non-empty, and leaving by the toolbar back button discards the edit.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class RemarkFragment extends BaseFragment {

	private CommonToolBar toolBar;
	private EditText remarkEdit;
	private Button sureButton;
	private String remark = "";

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_entrust_remark, null);
	}

	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	@Override
	public void initView(Activity activity) {
		Bundle bundle = getArguments();
		if (bundle != null){
			// Bundle.getString returns null when the key is absent; the TextUtils.isEmpty check
			// below treats that the same as an empty remark.
			remark = bundle.getString("remark");
		}
		toolBar = (CommonToolBar) activity.findViewById(R.id.common_toolbar);
		toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
			@Override
			public void onBackClick() {
				getActivity().onBackPressed();
			}
		});

		remarkEdit = (EditText) activity.findViewById(R.id.et_remark);
		// Focuses the editor and asks the input method to show the keyboard, so typing can start
		// at once.
		remarkEdit.setFocusableInTouchMode(true);
		remarkEdit.requestFocus();
		InputMethodManager InputManager = (InputMethodManager) remarkEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		InputManager.showSoftInput(remarkEdit, 0);
		sureButton = (Button) activity.findViewById(R.id.btn_sure);
		sureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The remark goes back only through this static field; the back press then returns
				// to the form, which reads it in onResume.
				PerfectHouseInfoFragment.remark = remarkEdit.getText().toString();
				getActivity().onBackPressed();
			}
		});

		if (!TextUtils.isEmpty(remark)){
			remarkEdit.setText(remark);
			sureButton.setEnabled(true);
			// Places the cursor after the prefilled text, so typing continues the remark.
			remarkEdit.setSelection(remarkEdit.length());
		}else {
			sureButton.setEnabled(false);
		}
		remarkEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Tracks every edit: clearing all text disables confirm, so an empty remark can
				// never be saved from here.
				if (TextUtils.isEmpty(s.toString())){
					sureButton.setEnabled(false);
				} else {
					sureButton.setEnabled(true);
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Hide the soft keyboard that initView opened, so it does not stay up after this screen
		// is gone.
		hideKeyboard(remarkEdit);
	}

}
