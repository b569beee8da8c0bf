/*
 * Shows an entrust's current price and sends a new price entered by the user. onCreate inflates
 * the layout and binds views; initViews then configures the numeric field and creates the
 * presenter before setListener attaches handlers, so the presenter exists before the request
 * button can be tapped. The entered digits go into a URL built from the business type, entrustId,
 * house id and price, and the presenter reports back through onPriceChangeSuccess or
 * onPriceChangeFailed. Success shows the message, posts EntrustMofityBean(true) on the default
 * EventBus and closes; failure shows the message and closes.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.valtavan.androidclient.activities.calculator.CashierInputFilter;
import com.valtavan.androidclient.activities.entrust.impl.EntrustOperateDialogImpl;
import com.valtavan.androidclient.activities.entrust.presenter.EntustOperatePresenter;
import com.valtavan.androidclient.event.EntrustMofityBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.entrust.EntrustBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;

import org.greenrobot.eventbus.EventBus;

public class EntrustModifyPriceDialog extends Dialog implements EntrustOperateDialogImpl {
    private Context mContext;
    private EntrustBean entrustBean;
    private String entrustId;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.et_modify_price)
    EditText etModifyPrice;
    @BindView(R.id.tv_request_modify)
    TextView tvRequestModify;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    private EntustOperatePresenter entustOperatePresenter;

    /**
     * entrustBean must be non-null: initViews and the request button read its business type, price
     * and house id.
     */
    public EntrustModifyPriceDialog(@NonNull Context context, EntrustBean entrustBean, String entrustId) {
        super(context, R.style.CommonDialog);
        this.mContext = context;
        this.entrustBean = entrustBean;
        this.entrustId = entrustId;
    }

    /**
     * 获取修改价格的URL
     */
    private String getModifyPricUrl(String bizType, String entrustId, String housePk, String price) {
        return IUrlRes.getModifyEntrustPriceUrl(bizType, entrustId, housePk, price);
    }


    private void modifyPrice(double price) {
    }


    private void initViews() {
        etModifyPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        etModifyPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etModifyPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        etModifyPrice.setFilters(new InputFilter[]{new CashierInputFilter(999999)});
        etModifyPrice.requestFocus();
        entustOperatePresenter = new EntustOperatePresenter(this);
        // Only a business type of exactly SALE uses the 万 suffix; any other value, including null,
        // is shown with 元/月, and the unit label below follows the same rule.
        if ("SALE".equals(entrustBean.getBizType())) {
            tvCurrentPrice.setText(TextHelper.formatWithSuffixOrDefault(entrustBean.getPriceStr(), "0万", "万"));
        } else {
            tvCurrentPrice.setText(TextHelper.formatWithSuffixOrDefault(entrustBean.getPriceStr(), "元/月", "元/月"));
        }
        tvPriceUnit.setText("SALE".equals(entrustBean.getBizType()) ? "万" : "元/月");

        // Focus was requested above, so the soft keyboard opens on the price field.
        KeyboardUtils.showSoftInput(etModifyPrice);
    }

    private void setListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etModifyPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The request button is enabled only while the field holds text; clearing it
                // disables the button again.
                tvRequestModify.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });
        tvRequestModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without a request if initViews has not created the presenter.
                if (entustOperatePresenter == null) return;
                // The watcher fires only on text changes, so until the first edit the button keeps
                // the enabled state the layout gives it; this check covers a tap made in that
                // state.
                if (TextUtils.isEmpty(etModifyPrice.getText().toString())) {
                    NToast.show(mContext, "请输入委托价格");
                } else {
                    entustOperatePresenter.requestPriceChange(getModifyPricUrl(entrustBean.getBizType(), entrustId, entrustBean.getHouseId(), etModifyPrice.getText().toString()));
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_entrust_modify_price);
        ButterKnife.bind(this);
        initViews();
        setListener();
    }

    public void showChangePriceSucess(String msg, String url) {

    }

    public void showChangePriceFailed(String msg) {

    }

    @Override
    public void onPriceChangeSuccess(String msg) {
        // Subscribers to EntrustMofityBean on the default EventBus receive true here before the
        // dialog closes.
        NToast.show(mContext, msg);
        EventBus.getDefault().post(new EntrustMofityBean(true));
        dismiss();
    }

    @Override
    public void onPriceChangeFailed(String msg) {
        NToast.show(mContext, msg);
        dismiss();
    }

    @Override
    public void onCancelSuccess(String msg) {

    }

    @Override
    public void onCancelFailed(String msg) {

    }

    @Override
    public void onRecoverSuccess(String msg) {

    }

    @Override
    public void onRecoverFailed(String msg) {

    }
}
