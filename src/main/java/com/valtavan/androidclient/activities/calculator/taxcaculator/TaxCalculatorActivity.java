package com.valtavan.androidclient.activities.calculator.taxcaculator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.NToast;

/**
 * 税费计算器 for a second-hand home: from the total price, the area, how long the seller has held
 * the certificate, whether it is the seller's only home, the buyer's first home and an ordinary
 * home, it works out 契税, 增值税及附加 and 个税 (TaxCaculatorUitls) and their total (in 元).
 * A house detail page may open it with "house_area" (㎡), "house_price" (万元) and "sale_label"
 * (e.g. "满五唯一", "满二") filled in.
 */
@Route(path = "/calc/taxes")
public class TaxCalculatorActivity extends MyBaseActivity implements View.OnClickListener {

    private EditText etPrice;
    private EditText etArea;
    private RadioGroup rgHoldYears;
    private CheckBox cbSaleOnly;
    private CheckBox cbFirstBuy;
    private CheckBox cbOrdinary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_calculator);
        etPrice = (EditText) findViewById(R.id.et_tax_house_price);
        etArea = (EditText) findViewById(R.id.et_tax_house_area);
        rgHoldYears = (RadioGroup) findViewById(R.id.rg_tax_hold_years);
        cbSaleOnly = (CheckBox) findViewById(R.id.cb_tax_sale_only);
        cbFirstBuy = (CheckBox) findViewById(R.id.cb_tax_first_buy);
        cbOrdinary = (CheckBox) findViewById(R.id.cb_tax_ordinary);
        findViewById(R.id.btn_do_caculate).setOnClickListener(this);

        // The house detail hands its price, area and label on in the "tax_bundle" extra.
        Bundle extras = getIntent().hasExtra("tax_bundle") ? getIntent().getBundleExtra("tax_bundle") : getIntent().getExtras();
        if (extras != null) {
            if (extras.getInt("house_price") > 0) {
                etPrice.setText(String.valueOf(extras.getInt("house_price")));
            }
            if (extras.getInt("house_area") > 0) {
                etArea.setText(String.valueOf(extras.getInt("house_area")));
            }
            String saleLabel = extras.getString("sale_label");
            if (!TextUtils.isEmpty(saleLabel)) {
                if (saleLabel.contains("满五")) {
                    rgHoldYears.check(R.id.rb_tax_over_five);
                } else if (saleLabel.contains("满二")) {
                    rgHoldYears.check(R.id.rb_tax_two_to_five);
                } else {
                    rgHoldYears.check(R.id.rb_tax_less_two);
                }
                cbSaleOnly.setChecked(saleLabel.contains("唯一"));
            }
        }
    }

    @Override
    protected String getActivityTitle() {
        return "税费计算";
    }

    @Override
    public void onClick(View v) {
        double priceWan = parse(etPrice.getText().toString());
        double area = parse(etArea.getText().toString());
        if (priceWan <= 0 || area <= 0) {
            NToast.shortToast(this, "请输入房屋总价和面积");
            return;
        }
        int price = (int) Math.round(priceWan * 10000);
        int checked = rgHoldYears.getCheckedRadioButtonId();
        int holdYears = checked == R.id.rb_tax_over_five ? 5 : (checked == R.id.rb_tax_two_to_five ? 2 : 0);
        // The choices are kept for the tax estimates of the house detail pages.
        TaxMainFragment.valueAddedTaxOption = cbOrdinary.isChecked() ? TaxMainFragment.HOUSE_ORDINARY : TaxMainFragment.HOUSE_NON_ORDINARY;
        TaxMainFragment.deedTaxOption = cbFirstBuy.isChecked() ? TaxMainFragment.BUY_FIRST : TaxMainFragment.BUY_SECOND;

        int valueAddTax = TaxCaculatorUitls.calculateValueAddedTax(price, holdYears, TaxMainFragment.valueAddedTaxOption, dataSource, 0);
        int deedTax = TaxCaculatorUitls.calculateDeedTax(price - valueAddTax, (int) Math.ceil(area), TaxMainFragment.deedTaxOption, dataSource);
        int personalTax = TaxCaculatorUitls.calculatePersonalIncomeTax(price - valueAddTax, holdYears, cbSaleOnly.isChecked());

        ((TextView) findViewById(R.id.tv_tax_deed)).setText("契税：" + deedTax + "元");
        ((TextView) findViewById(R.id.tv_tax_value_add)).setText("增值税及附加：" + valueAddTax + "元");
        ((TextView) findViewById(R.id.tv_tax_personal)).setText("个人所得税：" + personalTax + "元");
        ((TextView) findViewById(R.id.tv_tax_total)).setText("税费合计：" + (deedTax + valueAddTax + personalTax) + "元");
    }

    private static double parse(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
