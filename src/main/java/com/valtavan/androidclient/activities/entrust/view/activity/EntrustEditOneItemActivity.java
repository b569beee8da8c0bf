/*
 * Edit screen for one form field: a price, an area or a form of address, chosen by the "title"
 * extra. onCreate binds the views and then initViews reads the extras. initViews sets the input
 * type, filters, hint and unit from title and bizType, and attaches a watcher that trims area
 * input and enables confirm only for a non-empty, non-zero number. On confirm, a "from" equal to
 * PropertyDetailActivity's class name starts OwnerEntrustActivity with the text as "price". Any
 * other caller gets the text back as a RESULT_OK "content" extra.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.property.PropertyDetailActivity;
import com.valtavan.baselibrary.model.entrust.SuggestPriceofGardenBean;
import com.valtavan.baselibrary.model.property.PropertyDetailBean;
import com.valtavan.androidclient.activities.calculator.CashierInputFilter;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class EntrustEditOneItemActivity extends MyBaseActivity {
    @BindView(R.id.commontoolbar_edit)
    CommonToolBar commontoolbarEdit;
    @BindView(R.id.et_title_name)
    EditText etTitleName;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private String title;
    private String from;
    /**
     * Read only when the extra is present, and forwarded only on the property-detail path of the
     * confirm button.
     */
    private PropertyDetailBean propertyInfo;
    private String bizType;
    private String actionMode;
    @BindView(com.valtavan.user.map.R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.suggest_view)
    SuggestPriceOfGardenView suggestPriceOfGardenView;

    /**
     * Optional suggested-price data. When it is null the suggestion view is hidden and nothing is
     * bound to it.
     */
    SuggestPriceofGardenBean suggestPriceBean;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the soft keyboard to be shown whenever this window gets focus, so the user can
        // type at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(R.layout.activity_select_area);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        from = intent.getStringExtra("from");
        String content = intent.getStringExtra("content");
        bizType = intent.getStringExtra("bizType");
        // The cast succeeds on null, so a missing "object" extra just leaves suggestPriceBean
        // null.
        suggestPriceBean = (SuggestPriceofGardenBean) intent.getSerializableExtra("object");
        if (intent.hasExtra("property_info")) {
            propertyInfo = (PropertyDetailBean) intent.getSerializableExtra("property_info");

        }
        if (intent.hasExtra("action_mode")) {
            actionMode = intent.getStringExtra("action_mode");
        }

        if (suggestPriceBean != null) {
            suggestPriceOfGardenView.bindData(suggestPriceBean, bizType);
        } else {
            suggestPriceOfGardenView.setVisibility(View.GONE);
        }

        KeyboardUtils.showSoftInput(etTitleName);
        commontoolbarEdit.setOnBackClickListener(() -> finish());
        etTitleName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only area input is reshaped here. Price and name input is limited by the filters
                // set further down.
                if ("面积".equals(title)) {
                    // at most two digits after the decimal point
                    if (s.toString().contains(".")) {
                        // Counts the digits after the dot. For "12.345" the length is 6 and the
                        // dot is at index 2, giving 3 > 2, so the text is cut to index 5, "12.34".
                        // The setText call fires the watcher again, and that pass finds two
                        // decimals and stops.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            etTitleName.setText(s);
                            etTitleName.setSelection(s.length());
                        }
                    }
                    // A lone "." becomes "0." with the cursor after the dot.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        etTitleName.setText(s);
                        etTitleName.setSelection(2);
                    }
                    // A leading zero followed by anything but a dot collapses to "0". For example,
                    // "05" becomes "0". The return skips nothing further, since this is the last
                    // check.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            etTitleName.setText(s.subSequence(0, 1));
                            etTitleName.setSelection(1);
                            return;
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, so it sees the text after any rewrite in
                // onTextChanged.
                if (!TextUtils.isEmpty(etTitleName.getText().toString())) {
                    //点击提交之前，对两个不能输入0的地方做一个限制
                    if ("价格".equals(title) || "面积".equals(title)) {
                        // For price and area, a value that parses to zero disables confirm. "0"
                        // and "0.00" both give 0.0.
                        double dPrice = Double.parseDouble(etTitleName.getText().toString());
                        if (0 == dPrice) {
                            btnSure.setEnabled(false);
                        } else {
                            btnSure.setEnabled(true);
                        }
                    } else {
                        btnSure.setEnabled(true);
                    }
                } else {
                    btnSure.setEnabled(false);
                }

            }
        });


        // The unit label is hidden by default. Only the price and area branches below make it
        // visible.
        tvUnit.setVisibility(View.INVISIBLE);
        commontoolbarEdit.setTitleText(title);
        // A prefilled value is shown with the cursor at its end, and confirm is enabled right
        // after it.
        if (!TextUtils.isEmpty(content)) {
            etTitleName.setText(content);
            etTitleName.setSelection(content.length());// 将光标移至文字末尾
            btnSure.setEnabled(true);
        }
        if ("价格".equals(title)) {
            etTitleName.setInputType(InputType.TYPE_CLASS_NUMBER);
            // setFilters replaces the whole filter array. The later CashierInputFilter call
            // therefore drops this length filter, and from then on only CashierInputFilter(999999)
            // applies.
            etTitleName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            // SALE asks for a sale price in 万元 and RENT asks for a monthly rent. Any other bizType
            // keeps the "价格" title and leaves the unit text as it was.
            if ("SALE".equals(bizType)) {
                commontoolbarEdit.setTitleText("意向售价");
                etTitleName.setHint("请输入您的意向售价");
                tvUnit.setText("万元");
            } else if ("RENT".equals(bizType)) {
                commontoolbarEdit.setTitleText("意向租金");
                etTitleName.setHint("请输入您的意向租金");
                tvUnit.setText("元/月");
            }
            tvUnit.setVisibility(View.VISIBLE);
            // Accepts only the ten digits, so no sign or dot can be typed into a price.
            etTitleName.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            etTitleName.setFilters(new InputFilter[]{new CashierInputFilter(999999)});
        } else if ("称呼".equals(title)) {
            etTitleName.setInputType(InputType.TYPE_CLASS_TEXT);
            etTitleName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            etTitleName.setHint("我们要如何称呼您?");
        } else if ("面积".equals(title)) {
            // A decimal number of at most 8 characters, shown with a square-metre unit. The
            // watcher above limits it to two decimals.
            etTitleName.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etTitleName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            etTitleName.setHint("您房子的面积多大?");
            tvUnit.setText("㎡");
            tvUnit.setVisibility(View.VISIBLE);
        }
        btnSure.setOnClickListener(view -> {
            // from is compared with the fully qualified class name, so the caller has to pass
            // PropertyDetailActivity.class.getName() exactly.
            if (PropertyDetailActivity.class.getName().equals(from)) {
                Intent entrustIntent = new Intent(mContext, OwnerEntrustActivity.class);
                entrustIntent.putExtra("from", from);
                entrustIntent.putExtra("property_info", propertyInfo);
                entrustIntent.putExtra("bizType", bizType);
                entrustIntent.putExtra("action_mode", actionMode);
                // The field text goes out as "price" whatever the title is, together with the
                // property, bizType and mode received.
                entrustIntent.putExtra("price", etTitleName.getText().toString());
                startActivity(entrustIntent);
                finish();
            } else {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("content", etTitleName.getText().toString());
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    @Override
    protected String getPageName() {
        return "委托填写面积、价格、昵称页面";
    }
}
