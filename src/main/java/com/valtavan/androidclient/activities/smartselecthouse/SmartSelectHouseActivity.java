/*
 * Collects a home-search query and hands it to SmartSelectHouseEffectActivity. Region, house type,
 * price and area are picked in child screens started for results with codes 19 to 22, and
 * onActivityResult stores each chosen description and value in fields. House labels are fetched
 * from the server into a multi-choice grid whose check boxes mark items as checked. Down payment,
 * income and deposit each pair an EditText with a SeekBar, kept in step in both directions.
 * startCalcActivity requires a price, sends "0" for empty money fields and packs every field into
 * the intent; a panel under llArea is closed by tapping it, its buttons or Back.
 */
package com.valtavan.androidclient.activities.smartselecthouse;

import com.valtavan.androidclient.activities.autofindhouse.SelectAreaActivity;
import com.valtavan.androidclient.activities.autofindhouse.SelectRegionActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.autofindhouse.LikeAreaInfo;
import com.valtavan.baselibrary.model.autofindhouse.ResultType;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.baselibrary.widget.gridview.MyGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The ARouter path lets other modules open this screen by "/findhouse/home" rather than by class.
 */
@Route(path = "/findhouse/home")
public class SmartSelectHouseActivity extends MyBaseActivity {

    private static final String TAG = SmartSelectHouseActivity.class.getSimpleName();
    private EditText etPay, etIncome;
    private TextView areaSelectText, housetypeSelectText, priceText, areaText;
    private GetRoomlableAdapter roomLableAdapter;
    private String districtParent; // 用户传递区域
    private String districtChild; // 用户传递区域
    private String houseTypeValue; // 用户传递户型参数
    private String areaValue;  // 用户传递面积参数
    private String priceDesc;
    private String priceValue; // value 传递
    private MyGridView priceGrid;
    private int payProgress = 3;
    private int incomeProgress = 3;
    private int depositProgress = 2;
    private List<ResultType> houseLabels = null;  // 从服务器获取的房产标签
    public static final String LABLE_KEY = "lable";

    private boolean areaPanelShown;

    @BindView(R.id.llArea)
    View llArea;

    /**
     * 获取房源标签并显示
     */
    private void loadHouseLabels() {
        // Asks only for sale labels (bizType=SALE); on error the stack trace is printed and the
        // grid keeps whatever adapter it already had.
        String urlAddress = IUrlRes.getHouseLabelUrl();
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("bizType", "SALE");
        OkHttpUtils.get().url(urlAddress).params(maps).build().execute(new Callback<QFJSONResult<List<ResultType>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<List<ResultType>> response, int id) {
                // A null response, or a null or empty result, sets no adapter and leaves
                // houseLabels null or empty, so startCalcActivity then adds no label extra.
                if (response != null) {
                    houseLabels = response.getResult();
                    if (houseLabels != null && houseLabels.size() > 0) {
                        // Its check boxes write the checked flag onto the ResultType items passed
                        // in here.
                        roomLableAdapter = new GetRoomlableAdapter(SmartSelectHouseActivity.this, houseLabels);
                        priceGrid.setAdapter(roomLableAdapter);
                        priceGrid.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
                    }
                }
            }

            @Override
            public QFJSONResult<List<ResultType>> parseNetworkResponse(Response response, int id) throws Exception {
                // Parses the whole body with Gson into the generic wrapper; the anonymous
                // TypeToken subclass keeps the List<ResultType> type argument, which a plain class
                // literal would lose to erasure.
                return Utils.GsonUtl.fromJson(response.body().string(),
                        new TypeToken<QFJSONResult<List<ResultType>>>() {
                        }.getType());
            }
        });
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.applyStatusBarStyle(this);
    }

    /**
     * Plays the slide-out animation on the inner llAreaCore and sets the outer llArea to GONE only
     * in onAnimationEnd, so the backdrop stays until the slide finishes; hiding the parent first
     * would also hide the animating child.
     */
    public void hideAreaPanel() {
        Animation slideInAnim = AnimationUtils.loadAnimation(mContext, R.anim.xpt_slide_down_out);
        slideInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llArea.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        View llAreaCore = llArea.findViewById(R.id.llAreaCore);
        llAreaCore.startAnimation(slideInAnim);
    }

    /**
     * Tapping the llArea backdrop closes the panel; a click for which
     * DoubleClickUtils.isFastDoubleClick() returns true is ignored.
     */
    @OnClick(R.id.llArea)
    void closeArea(View view) {
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        hideAreaPanel();
    }

    /**
     * On ACTION_DOWN, hides the soft keyboard when the focused view is an EditText and the touch
     * lands outside it, then dispatches as usual. Other actions go to the window first and reach
     * onTouchEvent only when the window does not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // isOutsideEditText returned true, so v is a non-null EditText here and its
                    // window token can be used.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("requsetCode " + requestCode + "  resultCode " + resultCode + "data  " + data);
        // A cancelled result, or one without data, leaves every selection unchanged.
        if (RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                // 19 is the region picker started in viewsOnclick. A LikeAreaInfo with no sub name
                // shows only the area name; otherwise it shows "name-sub", e.g. area "A" with sub
                // "B" shows "A-B". The pinyin names are what startCalcActivity sends as
                // districtParent and districtChild.
                case 19:
                    if (data != null) {
                        Bundle b = data.getExtras();
                        // When there is no area info, the label is reset to "不限" and
                        // districtParent and districtChild are cleared.
                        LikeAreaInfo info = (LikeAreaInfo) b.getSerializable("likeareainfo");
                        if (info != null) {
                            String areaSubName = info.getAreaSubName();
                            if (areaSubName == null) {
                                areaSelectText.setText(info.getAreaName());
                            } else {
                                areaSelectText.setText(info.getAreaName() + "-" + areaSubName);
                            }
                            districtParent = info.getAreaNamefullPinyin();
                            districtChild = info.getAreaSubNamefullPinyin();
                        } else {
                            areaSelectText.setText("不限");
                            districtParent = null;
                            districtChild = null;
                        }
                    } else {
                        areaSelectText.setText("不限");
                    }
                    break;
                // Codes 20, 21 and 22 all read "select_desc" for the text shown and "select_value"
                // for the value sent later. They differ only in which field and TextView receive
                // them.
                case 20:
                    String hxBundleDate = data.getExtras().getString("select_desc");
                    houseTypeValue = data.getExtras().getString("select_value");
                    housetypeSelectText.setText(hxBundleDate);
                    break;
                case 21:
                    priceDesc = data.getExtras().getString("select_desc");
                    priceValue = data.getExtras().getString("select_value");
                    priceText.setText(priceDesc);
                    break;
                case 22:
                    String areaBundleDate = data.getExtras().getString("select_desc");
                    areaValue = data.getExtras().getString("select_value");
                    areaText.setText(areaBundleDate);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the area panel is visible, Back closes it instead of leaving the screen.
        if (llArea.isShown()) {
            hideAreaPanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findhouse);
        // Binding has to follow setContentView so that llArea and the click handlers find their
        // views in the inflated layout.
        ButterKnife.bind(this);


        // The toolbar, price text and colors are looked up through the com.valtavan.user.map R class,
        // not the app's own R class.
        CommonToolBar commonToolBar = (CommonToolBar) findViewById(com.valtavan.user.map.R.id.common_toolbar);
        // The toolbar's back arrow finishes the screen directly, without the panel check done in
        // onBackPressed.
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                SmartSelectHouseActivity.this.finish();
            }
        });
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        DisplayMetrics MID = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(MID);
        etPay = (EditText) findViewById(R.id.etPay);
        etIncome = (EditText) findViewById(R.id.etIncome);
        EditText etDeposit = (EditText) findViewById(R.id.etDeposit);

        SeekBar sbarPay = (SeekBar) findViewById(R.id.llPaySeekBar);
        SeekBar sbarIncome = (SeekBar) findViewById(R.id.llIncomeSeekBar);
        SeekBar sbarDeposit = (SeekBar) findViewById(R.id.llDepositSeekBar);

        housetypeSelectText = (TextView) findViewById(R.id.tv_favorite_apartment_layout);
        areaSelectText = (TextView) findViewById(R.id.tv_area_uesrselect);
        areaText = (TextView) findViewById(R.id.tv_arae_layout);
        priceText = (TextView) findViewById(com.valtavan.user.map.R.id.tv_price);
        priceGrid = (MyGridView) findViewById(R.id.gridview_price);
        // The grid is put into multi-choice mode now and again when the label adapter arrives.
        priceGrid.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        // 双向绑定EditText和SeekBar
        bindTextToSeekBar(etPay, sbarPay);
        bindTextToSeekBar(etIncome, sbarIncome);
        bindTextToSeekBar(etDeposit, sbarDeposit);
        // The reverse direction writes progress into the EditText only for user drags; see
        // bindSeekBarToText.
        bindSeekBarToText(etPay, sbarPay);
        bindSeekBarToText(etIncome, sbarIncome);
        bindSeekBarToText(etDeposit, sbarDeposit);
        // Called last because the response callback uses priceGrid, which must already be
        // assigned.
        loadHouseLabels();
        Logger.d("llArea  " + llArea.getId());
    }
    private int payMaxLevel = 2;
    private int incomeMaxLevel = 1;
    private int depositMaxLevel = 1;

    @OnClick(value = {R.id.btnSelectCance, R.id.btnSelectOk, R.id.btn_calc, R.id.rlayout_area,
            R.id.rlayout_huxing, R.id.rlayout_price, R.id.rlayout_mianji})
    @SuppressLint("NewApi")
    public void viewsOnclick(View view) {
        // Ignores clicks for which isFastDoubleClick() is true. The income and pay texts are read
        // on every click but used only by btn_calc; the cancel and OK buttons both just close the
        // panel.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        String income = etIncome.getText().toString();
        String pay = etPay.getText().toString();
        switch (view.getId()) {
            case R.id.btnSelectCance:
                hideAreaPanel();
                break;
            case R.id.btnSelectOk:
                hideAreaPanel();
                break;

            case R.id.btn_calc:
                startCalcActivity(income, pay, new Intent(SmartSelectHouseActivity.this, SmartSelectHouseEffectActivity.class));
                break;
            case R.id.rlayout_area:
                // Each picker is started with its request code also put in as the "requestCode"
                // extra. The three SelectAreaActivity launches (20, 21, 22) differ only in that
                // code, and onActivityResult routes each result by it.
                Intent areaIntent = new Intent(SmartSelectHouseActivity.this, SelectRegionActivity.class);
                areaIntent.putExtra("requestCode", 19);
                startActivityForResult(areaIntent, 19);
                break;
            case R.id.rlayout_huxing:
                Intent hxIntent = new Intent(SmartSelectHouseActivity.this,
                        SelectAreaActivity.class);
                hxIntent.putExtra("requestCode", 20);
                startActivityForResult(hxIntent, 20);
                break;
            case R.id.rlayout_price:
                Intent priceIntent = new Intent(SmartSelectHouseActivity.this, SelectAreaActivity.class);
                priceIntent.putExtra("requestCode", 21);
                startActivityForResult(priceIntent, 21);
                break;
            case R.id.rlayout_mianji:
                Intent mjIntent = new Intent(SmartSelectHouseActivity.this,
                        SelectAreaActivity.class);
                mjIntent.putExtra("requestCode", 22);
                startActivityForResult(mjIntent, 22);
                break;
        }
    }

    /*
     *双向绑定EditView和SeekBar
    */
    private void bindTextToSeekBar(TextView textView, final SeekBar seekBar) {
        // Each text change is parsed as an int and pushed to the SeekBar. Empty or non-numeric
        // text throws NumberFormatException, which is caught and printed, and the bar stays where
        // it was. The SeekBar clamps out-of-range values: typing 150 on a bar with max 100 shows a
        // full bar while the text keeps 150.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try {
                    int progress = Integer.parseInt(s.toString());
                    seekBar.setProgress(progress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void bindSeekBarToText(final TextView textView, SeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Only user drags write back into the text. Progress set by the TextWatcher
                // arrives with fromUser false, so it does not rewrite the text being typed and the
                // two listeners do not trigger each other.
                if (fromUser) {
                    textView.setText(String.valueOf(progress));
                }
            }
        });

    }

    /*
     *表示触摸事件是否位于EditText之外
     */
    public boolean isOutsideEditText(View v, MotionEvent ev) {
        // A null focus or a focused view that is not an EditText counts as inside, so the keyboard
        // is left alone.
        if (v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);

            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict. For an EditText at window position (100, 200) sized 300 by
            // 80, a touch at (250, 240) is inside, but a touch at x 100 or y 280 counts as
            // outside.
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top
                    && ev.getY() < bottom) {

                return false;
            }
            return true;
        }
        return false;
    }

    // 启动购房房贷计算
    protected void startCalcActivity(String income, String pay, Intent intent) {
        // The check reads the displayed text, which stays empty or "不限" until a price is picked
        // with request code 21.
        String price = priceText.getText().toString().trim();
        // 如果没有输入房价或者选中价格则不往下执行。
        if (TextUtils.isEmpty(price) || price.equals("不限")) {
            Toast.makeText(SmartSelectHouseActivity.this, "请选择价格预算", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // An empty income, pay or deposit is sent as "0".
        if (TextUtils.isEmpty(income)) {
            income = "0";
        }
        if (TextUtils.isEmpty(pay)) {
            pay = "0";
        }
        // Deposit is read from its view here because only pay and income are held in fields.
        String deposit = ((EditText) findViewById(R.id.etDeposit)).getText().toString();
        if (TextUtils.isEmpty(deposit)) {
            deposit = "0";
        }
        intent.putExtra("deposit", deposit);
        intent.putExtra("income", income);
        intent.putExtra("pay", pay);
        // 区域
        intent.putExtra("districtChild", districtChild);
        intent.putExtra("districtParent", districtParent);
        // 面积区间
        intent.putExtra("arae_value", areaValue);
        // 户型
        intent.putExtra("housetype_value", houseTypeValue);
        // 价格
        intent.putExtra("price", priceDesc);
        intent.putExtra("price_value", priceValue);
        // Checked label values are joined with commas and the trailing comma is removed. For
        // example, checked values "a" and "c" build "a,c," and are sent as "a,c"; when none is
        // checked, the lable extra is left out.
        if (houseLabels != null && houseLabels.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < houseLabels.size(); i++) {
                if (houseLabels.get(i).isChecked()) {
                    sb.append(houseLabels.get(i).getValue() + ",");
                }
            }
            String content = sb.toString();
            if (content.length() > 0) {
                intent.putExtra(LABLE_KEY, content.substring(0, content.length() - 1));
            }
        }
        startActivity(intent);
    }


    @Override
    protected String getPageTitle() {
        return "智能选房页";
    }

    /**
     * Shows each label as a check box whose state is stored on its ResultType.
     */
    class GetRoomlableAdapter extends QuickAdapter<ResultType> {

        public GetRoomlableAdapter(Context context, List<ResultType> list) {
            super(context, R.layout.item_get_lable, list);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final ResultType item) {
            final CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_house_lable);
            checkBox.setText(item.getDesc());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Records the choice on the item, which is where startCalcActivity reads the
                    // selection from, then styles the box yellow when checked and grey when
                    // unchecked.
                    item.setChecked(isChecked);
                    if (isChecked) {
                        checkBox.setBackgroundResource(R.drawable.shape_yellow_edge);
                        checkBox.setTextColor(getResources().getColor(com.valtavan.user.map.R.color.qf_yellow));
                    } else {
                        checkBox.setBackgroundResource(R.drawable.shape_white_edge);
                        checkBox.setTextColor(getResources().getColor(com.valtavan.user.map.R.color.grey_999999));
                    }
                }
            });
        }
    }
}
