/*
 * Edits one value of an entrust (price, name, area or room number), chosen by the "title"
 * argument. initViewsInFragment sets the input type, length limit, hint and unit label for that
 * title. The confirm button can be used only while the field is not empty. A tap writes the text
 * into static fields of OwnerEntrustFragment, and also PerfectHouseInfoFragment for area, then
 * goes back. The keyboard is shown on entry and hidden in onDestroy.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobilecore.R;

public class EntrustChenghuFragment extends BaseFragment {
    private CommonToolBar commontoolbar_edit;
    private EditText et_title_name;
    private TextView tv_danwei;
    private Button btn_sure;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_entrust_chenghu, null);
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void initViewsInFragment(Activity baseActivity) {
        commontoolbar_edit = (CommonToolBar) baseActivity.findViewById(R.id.commontoolbar_edit);

        commontoolbar_edit.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });

        btn_sure = (Button) baseActivity.findViewById(R.id.btn_sure);

        et_title_name = (EditText) baseActivity.findViewById(R.id.et_title_name);
        // Focus comes first so that showSoftInput has a focused field to open the keyboard for.
        et_title_name.setFocusableInTouchMode(true);
        et_title_name.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) et_title_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_title_name, 0);

        et_title_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit. For example, deleting the last digit disables confirm,
                // so an empty value cannot be saved.
                if (!TextUtils.isEmpty(et_title_name.getText().toString())) {
                    btn_sure.setEnabled(true);
                } else {
                    btn_sure.setEnabled(false);
                }
            }
        });


        tv_danwei = (TextView) baseActivity.findViewById(R.id.tv_danwei);
        // Stays hidden unless a branch below shows it; only price and area do.
        tv_danwei.setVisibility(View.INVISIBLE);

        // getArguments is used with no null check, so this fragment needs a Bundle that holds at
        // least "title".
        Bundle bundle = getArguments();
        final String title = bundle.getString("title");
        commontoolbar_edit.setTitleText(title);

        if ("价格".equals(title)) {
            // Price takes digits only, up to 5 characters. SALE uses the unit 万元. RENT uses 元/月
            // when OwnerEntrustFragment.roomType is APARTMENT and 元/㎡.月 otherwise. Any other
            // bizType shows the label with no unit set.
            String bizType = bundle.getString("bizType");
            et_title_name.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_title_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

            if ("SALE".equals(bizType)) {
                et_title_name.setHint("您想以什么价格出售您的房子?");
                tv_danwei.setText("万元");
            } else if ("RENT".equals(bizType)) {
                et_title_name.setHint("您想以什么价格出租您的房子?");
                if ("APARTMENT".equals(OwnerEntrustFragment.roomType)) {
                    tv_danwei.setText("元/月");
                } else {
                    tv_danwei.setText("元/㎡.月");
                }
            }
            tv_danwei.setVisibility(View.VISIBLE);
        } else if ("您的称呼".equals(title)) {
            // Name takes free text up to 10 characters. It is filled from the "name" argument,
            // with the cursor placed after it.
            String name = bundle.getString("name");
            et_title_name.setInputType(InputType.TYPE_CLASS_TEXT);
            et_title_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

            et_title_name.setHint("我们要如何称呼您?");
            et_title_name.setText(name);
            if (!TextUtils.isEmpty(name)) {
                et_title_name.setSelection(name.length());
            }

        } else if ("面积".equals(title)) {
            // Area takes digits only, up to 5 characters, and shows the unit ㎡.
            et_title_name.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_title_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            et_title_name.setHint("您房子的面积多大?");
            tv_danwei.setText("㎡");
            tv_danwei.setVisibility(View.VISIBLE);
        } else if ("室号".equals(title)) {
            // Room number takes digits with no length filter. The unit label is cleared and stays
            // hidden.
            et_title_name.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_title_name.setHint("输入写字楼的室号,如601,如无室号,可不输入");
            tv_danwei.setText("");
        }

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same title decides where the text goes. Area is written to both
                // OwnerEntrustFragment and PerfectHouseInfoFragment.
                if ("价格".equals(title)) {
                    OwnerEntrustFragment.price = et_title_name.getText().toString();
                } else if ("您的称呼".equals(title)) {
                    OwnerEntrustFragment.name = et_title_name.getText().toString();
                } else if ("面积".equals(title)) {
                    OwnerEntrustFragment.area = et_title_name.getText().toString();
                    /**信息更新部分*/
                    PerfectHouseInfoFragment.area = et_title_name.getText().toString();
                } else if ("室号".equals(title)) {
                    OwnerEntrustFragment.roomNum = et_title_name.getText().toString();
                }

                getActivity().onBackPressed();
            }
        });

        // This runs last. A name filled in by setText has already enabled the button through the
        // watcher, but this line turns it off until the user edits the field.
        btn_sure.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // et_title_name is null if the views were never set up, so the keyboard is hidden only
        // when the field exists.
        if (et_title_name != null) {
            hideKeyboard(et_title_name);
        }
    }
}
