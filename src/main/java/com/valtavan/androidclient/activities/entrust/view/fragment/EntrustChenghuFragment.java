/*
 * Edits one field of the owner delegation form, with the title argument choosing which one: price,
 * preferred name, floor area or room number. initView sets the input type, length limit, hint and
 * unit label for that title. The confirm button copies the text into the matching static field of
 * OwnerEntrustFragment, and area also into PerfectHouseInfoFragment, before going back. The rental
 * price unit depends on OwnerEntrustFragment.propertyType, so any value other than APARTMENT,
 * including an unset one, shows the per-square-metre unit.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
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

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * 编辑委托信息（价格、称呼、面积、室号）
 */

public class EntrustChenghuFragment extends BaseFragment {

    private CommonToolBar commontoolbar_edit;
    private EditText et_title_name;
    private Button btn_sure;
    /**
     * Unit label beside the field; hidden by default and made visible only for price and area.
     */
    private TextView tv_danwei;

    @Override
    public View createView(LayoutInflater inflater,
                                     ViewGroup container,
                                     Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_entrust_chenghu, null);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public void initView(Activity baseActivity) {

        commontoolbar_edit = (CommonToolBar) baseActivity.findViewById(R.id.commontoolbar_edit);
        commontoolbar_edit.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });
        btn_sure = (Button) baseActivity.findViewById(R.id.btn_sure);

        et_title_name = (EditText) baseActivity.findViewById(R.id.et_title_name);
        et_title_name.setFocusableInTouchMode(true);
        // Focuses the field and opens the keyboard so typing can start immediately.
        et_title_name.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et_title_name.getContext().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_title_name, 0);

        // Confirm is enabled only while the field has text, so an empty value cannot be saved.
        et_title_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_title_name.getText().toString())) {
                    btn_sure.setEnabled(true);
                } else {
                    btn_sure.setEnabled(false);
                }
            }
        });


        tv_danwei = (TextView) baseActivity.findViewById(R.id.tv_danwei);
        tv_danwei.setVisibility(View.INVISIBLE);

        // The fragment must be created with arguments holding title; getArguments would otherwise
        // return null and the next line would throw.
        Bundle arguments = getArguments();
        final String title = arguments.getString("title");
        commontoolbar_edit.setTitleText(title);


        // Titles are matched as exact strings; any other title keeps the layout defaults, and
        // confirm then writes nothing but still goes back.
        if ("价格".equals(title)) {
            String bizType = arguments.getString("bizType");
            et_title_name.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Digits only, at most 5 characters, so the largest price is 99999 in the chosen unit.
            et_title_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            // SALE prices are in units of ten thousand yuan; RENT prices are per month for
            // APARTMENT and per square metre per month for any other property type.
            if ("SALE".equals(bizType)) {
                et_title_name.setHint("您想以什么价格出售您的房子?");
                tv_danwei.setText("万元");

            } else if ("RENT".equals(bizType)) {
                et_title_name.setHint("您想以什么价格出租您的房子?");
                if ("APARTMENT".equals(OwnerEntrustFragment.propertyType)) {
                    tv_danwei.setText("元/月");
                } else {
                    tv_danwei.setText("元/㎡.月");
                }
            }

            // Shown for any price title, even when bizType is neither SALE nor RENT and no unit
            // text was set.
            tv_danwei.setVisibility(View.VISIBLE);
        } else if ("您的称呼".equals(title)) {
            String name = arguments.getString("name");
            et_title_name.setInputType(InputType.TYPE_CLASS_TEXT);
            et_title_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            et_title_name.setHint("我们要如何称呼您?");
            // Prefills the current name; the emptiness check guards setSelection, which places the
            // cursor after the last character, against a null name.
            et_title_name.setText(name);
            if (!TextUtils.isEmpty(name)) {
                et_title_name.setSelection(name.length());
            }
        } else if ("面积".equals(title)) {
            et_title_name.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_title_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            et_title_name.setHint("您房子的面积多大?");
            tv_danwei.setText("㎡");
            tv_danwei.setVisibility(View.VISIBLE);
        } else if ("室号".equals(title)) {
            // Room numbers have no length limit, and the empty unit label stays hidden.
            et_title_name.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_title_name.setHint("输入写字楼的室号,如601,如无室号,可不输入");
            tv_danwei.setText("");
        }


        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("价格".equals(title)) {
                    OwnerEntrustFragment.price = et_title_name.getText().toString();
                } else if ("您的称呼".equals(title)) {
                    OwnerEntrustFragment.userName = et_title_name.getText().toString();
                } else if ("面积".equals(title)) {
                    OwnerEntrustFragment.area = et_title_name.getText().toString();
                    // Area is written to both fragments' static fields so each sees the new value.
                    PerfectHouseInfoFragment.buildArea = et_title_name.getText().toString();
                } else if ("室号".equals(title)) {
                    // Replaces any previous room with a new EntrustRoom holding only the typed
                    // number.
                    OwnerEntrustFragment.room = new EntrustRoom();
                    OwnerEntrustFragment.room.setRoomNumber(et_title_name.getText().toString());
                }

                getActivity().onBackPressed();
            }
        });

        // Runs after the name prefill, whose watcher may have enabled the button, so confirm
        // starts disabled until the user edits the text.
        btn_sure.setEnabled(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (et_title_name != null) {
            // Hides the keyboard opened for the focused field in initView.
            hideKeyboard(et_title_name);
        }
    }
}
