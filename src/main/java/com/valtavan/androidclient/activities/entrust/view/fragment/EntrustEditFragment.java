/*
 * Edits one field of a home entrust listing, and the "title" argument picks which one: price, the
 * owner's form of address, area or room number. initView reads the arguments and sets the
 * EditText's input type, filters, hint and unit label for that field. It also adds a TextWatcher
 * that trims area input and keeps the confirm button disabled for empty or zero values. On confirm
 * the text is written into static fields of OwnerEntrustFragment and other fragments, and
 * OwnerEntrustFragment is looked up by its class-name tag and given an onResume call so it redraws
 * before the page goes back. Back handling changes when the host activity was launched from the
 * property list or detail screen in sale-or-rent mode.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.calculator.CashierInputFilter;
import com.valtavan.androidclient.activities.entrust.view.activity.EditEntrustFragment;
import com.valtavan.androidclient.activities.property.PropertyDetailActivity;
import com.valtavan.androidclient.activities.property.PropertyListActivity;
import com.valtavan.androidclient.activities.queryprice.view.fragment.EvaluateMyHouseFragment;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.EmojUtils;
import com.valtavan.androidclient.utils.InputMethodUtils;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * 编辑申请房源中的称呼、价格、面积、房号
 * 根据 title 设置输入框的样式
 */
public class EntrustEditFragment extends BaseFragment  {
    private CommonToolBar toolbar;
    private EditText titleEditText;
    private Button confirmButton;
    /**
     * Compared against the four Chinese field labels throughout; any other value leaves the input
     * unstyled, and confirm then writes nothing before going back.
     */
    private String title;//根据标题,去设置标题样式
    private String content;
    private TextView unitView;

    //限制只能输入数字
    private String digits = "0123456789";
    /**
     * Upper bound handed to CashierInputFilter for the price field.
     */
    int maxPrice = 9999999;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entrust_edit,
                null);
        return view;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void initView(Activity activity) {
        toolbar = (CommonToolBar) activity.findViewById(R.id.commontoolbar_edit);
        // From the sale-or-rent entry the whole host activity is closed instead of stepping back
        // once.
        toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                if (isFromPropertySaleOrRent()) {
                    getActivity().finish();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        titleEditText = (EditText) activity.findViewById(R.id.et_title_name);
        titleEditText.setFocusableInTouchMode(true);
        // Focus is taken here so the keyboard opened at the end of initView lands on this field.
        titleEditText.requestFocus();
        confirmButton = (Button) activity.findViewById(R.id.btn_sure);
        //面积最多输入 2位小数
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The rest of the watcher reshapes only area input. Each setText below fires this
                // watcher again with the new text.
                if (!"面积".equals(title)) return;
                if (s.toString().contains(".")) {
                    // Cuts to two decimals: "12.345" has its dot at index 2, so 6 - 1 - 2 = 3
                    // digits follow it; the text becomes subSequence(0, 5), "12.34", and the caret
                    // moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s
                                .toString()
                                .subSequence(
                                        0,
                                        s.toString().indexOf(".") + 3);
                        titleEditText.setText(s);
                        titleEditText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the caret after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    titleEditText.setText(s);
                    titleEditText.setSelection(2);
                }

                // Drops anything after a leading zero not followed by a dot: "05" is reset to "0",
                // while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        titleEditText.setText(s.subSequence(0, 1));
                        titleEditText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every field: empty text disables confirm, and for price or area a value
                // that parses to zero, such as "0" or "0.0", disables it too.
                if (!TextUtils.isEmpty(titleEditText.getText().toString())) {
                    if ("价格".equals(title) || "面积".equals(title)) {
                        // parseDouble depends on the numeric-only text that the price and area
                        // settings allow.
                        if (0d == Double.parseDouble(titleEditText.getText().toString())) {
                            confirmButton.setEnabled(false);
                        } else
                            confirmButton.setEnabled(true);
                    } else {
                        confirmButton.setEnabled(true);
                    }
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });
        unitView = (TextView) activity.findViewById(R.id.tv_danwei);
        // Stays hidden unless the price or area branch shows it.
        unitView.setVisibility(View.INVISIBLE);
        // Arguments are required: "title" names the field and "content", when present, is the
        // current value to prefill.
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        content = bundle.getString("content");
        toolbar.setTitleText(title);

        if (!TextUtils.isEmpty(content)) {
            titleEditText.setText(content);
            titleEditText.setSelection(content.length());
            // A prefilled value enables confirm at once, before any typing reaches the watcher.
            confirmButton.setEnabled(true);
        }
        //设置title内容的样式
        if ("价格".equals(title)) {
            String type = bundle.getString("bizType");
            titleEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // setFilters replaces the whole filter array, so the CashierInputFilter set below is
            // the filter in force for price.
            titleEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(5)});//限制为5个字符.
            // "SALE" gives 万元 and "RENT" gives 元/月; any other bizType sets no hint and keeps the
            // label text from the layout.
            if ("SALE".equals(type)) {
                titleEditText.setHint("您想以什么价格出售您的房子?");
                unitView.setText("万元");
            } else if ("RENT".equals(type)) {
                titleEditText.setHint("您想以什么价格出租您的房子?");
                unitView.setText("元/月");
            }
            unitView.setVisibility(View.VISIBLE);
            // Only the ten digits are accepted as keystrokes, so price has no decimal point.
            titleEditText.setKeyListener(DigitsKeyListener.getInstance(digits));
            titleEditText.setFilters(new InputFilter[]{new CashierInputFilter(maxPrice)});
        } else if ("您的称呼".equals(title)) {
            titleEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            titleEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            titleEditText.setHint("我们要如何称呼您?");
        } else if ("面积".equals(title)) {
            // Area allows decimals and at most eight characters; the two-decimal limit comes from
            // the watcher above.
            titleEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            titleEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});//限制为8个字符.
            titleEditText.setHint("您房子的面积多大?");
            unitView.setText("㎡");
            unitView.setVisibility(View.VISIBLE);
        } else if ("房号".equals(title)) {
            titleEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            titleEditText.setHint("输入房号,如601");
            // Room number gets a number keyboard, no length filter and an empty unit.
            unitView.setText("");
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("价格".equals(title)) {
                    // The same text goes to both the owner form and EditEntrustFragment.
                    OwnerEntrustFragment.price = titleEditText.getText().toString();
                    EditEntrustFragment.price = titleEditText.getText().toString();

                } else if ("您的称呼".equals(title)) {
                    //不能为表情等特殊字符
                    if (TextUtils.isEmpty(EmojUtils.filterEmoji(titleEditText.getText().toString()))) {
                        // If filtering out emoji and similar characters leaves nothing, the name
                        // is rejected and the page stays open.
                        NToast.showShortToast(context, "称呼不能含有表情等特殊字符");
                        return;
                    }
                    // The stored name is the text as typed, not the filtered result.
                    OwnerEntrustFragment.userName = titleEditText.getText().toString();

                    //保存到Cache中
                    UserInfo userInfo = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);
                    // Without a cached user the name lives only in the static field; with one it
                    // is also cached alongside a string made of the user id and the NICKNAME key.
                    if (userInfo != null) {
                        CacheManager.put(titleEditText.getText().toString(), userInfo.getId() + CacheManager.Keys.NICKNAME);
                    }
                } else if ("面积".equals(title)) {
                    // Area feeds three screens: the owner form, EditEntrustFragment and the house
                    // evaluation page.
                    OwnerEntrustFragment.area = titleEditText.getText().toString();
                    EditEntrustFragment.newArea = titleEditText.getText().toString();
                    EvaluateMyHouseFragment.area = titleEditText.getText().toString();

                    Fragment targetFragment = getActivity()
                            .getSupportFragmentManager().findFragmentByTag(
                                    OwnerEntrustFragment.class.getName());
                    if (targetFragment != null) {
                        Logger.d("     fragment " + targetFragment.getTag());
                        targetFragment.onResume();
                    }
                } else if ("房号".equals(title)) {
                    // A new EntrustRoom replaces any earlier one and carries only the room number.
                    OwnerEntrustFragment.room = new EntrustRoom();
                    OwnerEntrustFragment.room.setRoomNumber(titleEditText.getText().toString());
                }
                // This refresh runs for every field; if no fragment is found under the
                // OwnerEntrustFragment tag, the static values simply stay set.
                Fragment targetFragment = getActivity()
                        .getSupportFragmentManager().findFragmentByTag(
                                OwnerEntrustFragment.class.getName());
                if (targetFragment != null) {
                    targetFragment.onResume();
                    Logger.d("     fragment " + targetFragment.getTag());
                }
                // Leaves the editor only after all values above are written.
                getActivity().onBackPressed();
            }
        });

        // Opens the keyboard on the focused field as soon as setup ends.
        InputMethodUtils.showSoftInput(titleEditText);

    }

    /**
     * 从房源出售或出租界面进入时拦截返回:输入框为空则直接关闭页面
     */
    @Override
    public boolean handleBackPressed() {
        // Only the sale-or-rent entry is intercepted and it always returns false; with an empty
        // field it also finishes the host activity first. Other entries defer to BaseFragment.
        if (isFromPropertySaleOrRent()) {
            if (!TextUtils.isEmpty(titleEditText.getText().toString())) {
                return false;
            } else {
                getActivity().finish();
                return false;
            }
        }
        return super.handleBackPressed();
    }

    /**
     * action_mode 是否等于 property_sale_or_rent 即从房源出售或出租界面过来的
     *
     * @return 是,则 true,不是则 false
     */
    private boolean isFromPropertySaleOrRent() {
        // Reads the host activity's launch intent, so the answer depends on how that activity was
        // started, not on this fragment's arguments.
        Intent intent = getActivity().getIntent();
        String fromActivity = intent.getStringExtra("fromActivity");
        // True only when fromActivity names PropertyListActivity or PropertyDetailActivity and
        // action_mode equals "property_sale_or_rent"; a missing extra gives false.
        if ((PropertyListActivity.class.getName().equals(fromActivity)
                || PropertyDetailActivity.class.getName().equals(fromActivity))
                && "property_sale_or_rent"
                .equals(intent.getStringExtra("action_mode"))) {
            return true;

        } else {
            return false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // titleEditText is null when the fragment is destroyed before initView ran; otherwise the
        // keyboard is hidden so it does not stay over the previous screen.
        if (titleEditText != null) {
            hideKeyboard(titleEditText);
        }
    }
}
