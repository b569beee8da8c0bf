/*
 * Lets the user pick an interest rate for the commercial or housing-fund loan. After the activity
 * is created, it finds the main calculator fragment by tag, reads the loan type from the
 * arguments, sets the title and requests the matching list from one rate-list URL. Types 2 and 9
 * request BUSINESS rates; 5 and 16 request HOUSING_FUND rates. Tapping a row clears the custom
 * flag, writes the row's label and numeric rate into the main fragment, refreshes it and pops the
 * back stack. The footer opens the custom-input fragment for a rate of the user's own.
 */
package com.valtavan.androidclient.activities.calculator.mortgagecaculator.sub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.calculator.BackHandledBaseFragment;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.CalculateMainFragment;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.calculator.CalcBaseBean;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: (贷款利率选择)
 *
 */
public class LoanRateListFragment extends BackHandledBaseFragment implements View.OnClickListener {
    private View rootView;
    private CalculateMainFragment calculateFragment;
    private TextView titleView;
    private BaseQuickAdapter adapter;
    /**
     * Chooses both the request and which main-fragment fields a tap writes; without arguments it
     * stays 0, so no list is requested and a tap only refreshes and goes back.
     */
    private int loanType;

    private void initViews() {
        // A clickable root consumes touches, so taps do not reach a fragment lying underneath.
        rootView.setClickable(true);
        // header
        ImageView backView = (ImageView) rootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        CommonFormLayout footer = (CommonFormLayout) rootView.findViewById(R.id.frame_other_price);
        footer.setOnClickListener(this);
        // The amount list's layout is reused here, so the footer title is replaced with the
        // other-rate text.
        footer.setTitleText(getString(R.string.caculate_other_rate));

        ListView listView = (ListView) rootView.findViewById(R.id.lv_listview);
        calculateFragment = (CalculateMainFragment) this.getFragmentManager().findFragmentByTag(CalculateMainFragment.class
                .getName());
        Bundle extras = getArguments();

        if (extras != null) {
            loanType = extras.getInt(CalculateMainFragment.EXTRA_LOAN_TYPE);
            // updateTitle already starts the rate request here, before the adapter below exists;
            // the callback adds to the adapter field, so that assignment must stay ahead of any
            // delivered response.
            updateTitle();
        }

        adapter = new QuickAdapter<CalcBaseBean>(getActivity(), R.layout
                .item_list_caculate_commom_form) {
            @Override
            protected void convert(BaseAdapterHelper helper, CalcBaseBean item) {
                helper.setText(R.id.tv_common_title, item.getPercent());
                // Shows the label with the value and a percent sign, e.g. a value of 4.9 reads
                // 4.9%.
                helper.setText(R.id.tv_common_content, item.getValue() + "%");
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Double.valueOf throws NumberFormatException on a non-numeric value, so no rate
                // is stored and the screen stays open. In each case the custom flag is cleared
                // along with setting the label and rate.
                CalcBaseBean item = (CalcBaseBean) parent.getAdapter().getItem(position);
                switch (loanType) {
                    case 2:
                        calculateFragment.setCommercialRateCustom(false);
                        calculateFragment.setCommercialRateLabel(item.getPercent());
                        calculateFragment.setCommercialRate(Double.valueOf(item.getValue()).doubleValue());
                        break;
                    case 5:
                        calculateFragment.setFundRateCustom(false);
                        calculateFragment.setFundRate(Double.valueOf(item.getValue()).doubleValue());
                        calculateFragment.setFundRateLabel(item.getPercent());
                        break;
                    case 9:
                        calculateFragment.setCommercialRateCustom(false);
                        calculateFragment.setCommercialRateLabel(item.getPercent());
                        calculateFragment.setCommercialRate(Double.valueOf(item.getValue()).doubleValue());
                        break;
                    case 16:
                        calculateFragment.setFundRateCustom(false);
                        calculateFragment.setFundRate(Double.valueOf(item.getValue()).doubleValue());
                        calculateFragment.setFundRateLabel(item.getPercent());
                        break;
                }
                // The main fragment is refreshed with the new values before this screen is removed
                // from the back stack.
                calculateFragment.getRefreshHandler().refresh();
                getFragmentManager().popBackStack();
            }
        });
    }

    private void updateTitle() {
        switch (loanType) {
            case 2:
                titleView.setText(R.string.caculate_commercial_title_rate);
                loadBusinessRates();
                break;
            case 9:
                titleView.setText(R.string.caculate_commercial_title_loan_amount);
                loadBusinessRates();
                break;
            case 5:
                titleView.setText(R.string.caculate_fund_title_interest_rate);
                loadHousingFundRates();
                break;
            case 16:
                titleView.setText(R.string.caculate_fund_title_interest_rate);
                loadHousingFundRates();
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Back pops the back stack directly; the footer sends the custom flag and loan type to
        // MortCaculatorInputFragment.
        switch (v.getId()) {
            case R.id.iv_back: // [back]
                getFragmentManager().popBackStack();
                break;
            case R.id.frame_other_price: // [others]
                // 要区分进入自定义利息时穿进去的是贷款类型
                Bundle extras = new Bundle();
                extras.putBoolean(CalculateMainFragment.EXTRA_CUSTOM_INPUT, true);
                extras.putInt(CalculateMainFragment.EXTRA_LOAN_TYPE, loanType);
                fragmentHost.openFragment(MortCaculatorInputFragment.class.getName(), extras);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The first inflated view is kept and returned on later calls, while initViews runs again
        // through onActivityCreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_caculate_sub_select_loannum, null);
        }
        return rootView;
    }


    /**
     * Requests the business-loan rates. Results are appended to the adapter; errors or
     * unsuccessful responses leave the list empty, and errors are only logged.
     */
    private void loadBusinessRates() {
        OkHttpUtils
                .get()
                .addParams("loanType", "BUSINESS")
                .url(IUrlRes.getLoanRateListUrl())
                .build()
                .execute(new Callback<QFJSONResult<ArrayList<CalcBaseBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<ArrayList<CalcBaseBean>> response, int id) {
                        if (response != null && response.isSucceed()) {
                            adapter.addAll(response.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public QFJSONResult<ArrayList<CalcBaseBean>> parseNetworkResponse(Response response,
                                                                                      int id) throws Exception {
                        // The TypeToken keeps the generic list type, so each row is parsed as a
                        // CalcBaseBean.
                        return Utils.GsonUtl.fromJson(response.body().string(), new TypeToken<QFJSONResult<ArrayList<CalcBaseBean>>>
                                () {
                        }.getType());
                    }
                });
    }

    /**
     * Same request and handling as loadBusinessRates, but with loanType HOUSING_FUND.
     */
    private void loadHousingFundRates() {
        OkHttpUtils
                .get()
                .addParams("loanType", "HOUSING_FUND")
                .url(IUrlRes.getLoanRateListUrl())
                .build()
                .execute(new Callback<QFJSONResult<ArrayList<CalcBaseBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<ArrayList<CalcBaseBean>> response, int id) {
                        if (response != null && response.isSucceed()) {
                            adapter.addAll(response.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public QFJSONResult<ArrayList<CalcBaseBean>> parseNetworkResponse(Response response,
                                                                                      int id) throws Exception {
                        // Same Gson parsing as the business request, with the full generic type
                        // kept by the TypeToken.
                        return Utils.GsonUtl.fromJson(response.body().string(), new TypeToken<QFJSONResult<ArrayList<CalcBaseBean>>>
                                () {
                        }.getType());
                    }
                });
    }
}
