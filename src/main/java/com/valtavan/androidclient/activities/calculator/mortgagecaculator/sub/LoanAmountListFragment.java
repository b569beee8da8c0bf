/*
 * Lets the user pick a loan amount for the commercial or housing-fund part of the calculation.
 * After the activity is created, it finds the main calculator fragment by its class-name tag, sets
 * the title from the loan type in the arguments, and fills a list with options requested from the
 * server using the main fragment's total price. Tapping an option writes its value and percent
 * into the main fragment, refreshes it and goes back; the footer opens the custom-input fragment
 * instead. buildLoanPercents can also derive stepped percentages locally from the total price.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.calculator.BackHandledBaseFragment;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.CalculateMainFragment;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.calculator.CalcBaseBean;
import com.valtavan.androidclient.pojo.calculator.LoanPercent;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.PreciseCompute;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: (贷款总额选择)
 *
 */
public class LoanAmountListFragment extends BackHandledBaseFragment implements
        View.OnClickListener {
    private int selectedIndex = 0;
    private View rootView;
    private CalculateMainFragment calculateFragment;
    private TextView titleView;
    private BaseQuickAdapter adapter;
    /**
     * Loan type from the arguments: 1 and 7 write the main fragment's commercial fields, 4 and 8
     * its housing-fund fields; any other value, including the default 0 when no arguments are
     * given, writes neither.
     */
    private int loanType;

    private void initViews() {
        // header
        ImageView backView = (ImageView) rootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        CommonFormLayout footer = (CommonFormLayout) rootView.findViewById(R.id.frame_other_price);
        footer.setOnClickListener(this);

        ListView listView = (ListView) rootView.findViewById(R.id.lv_listview);
        // Assigned before loadLoanNums, because the request reads the total price from it; if no
        // fragment has this tag it stays null and the request cannot be built.
        calculateFragment = (CalculateMainFragment) this.getFragmentManager().findFragmentByTag(CalculateMainFragment.class
                .getName());
        Bundle extras = getArguments();
        if (extras != null) {
            loanType = extras.getInt(CalculateMainFragment.EXTRA_LOAN_TYPE);
            // titleView is assigned above, which updateTitle needs before it sets the text.
            updateTitle();
        }

        // A new adapter is built each time initViews runs, so a reload does not append to rows
        // from an earlier view. It must exist before loadLoanNums, whose callback adds to this
        // field.
        adapter = new QuickAdapter<CalcBaseBean>(getActivity(), R.layout
                .item_list_caculate_commom_form) {
            @Override
            protected void convert(BaseAdapterHelper helper, CalcBaseBean item) {
                helper.setText(R.id.tv_common_title, item.getPercent());
                helper.setText(R.id.tv_common_content, item.getDesc());
            }
        };
        loadLoanNums();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The value and percent label are copied as they are; the refresh and back
                // navigation run even when the loan type matches no case.
                CalcBaseBean item = (CalcBaseBean) parent.getAdapter().getItem(position);
                switch (loanType) {
                    case 1:
                        calculateFragment.setCommercialLoanAmount(item.getValue());
                        calculateFragment.setCommercialLoanPercent(item.getPercent());
                        break;
                    case 7:
                        calculateFragment.setCommercialLoanAmount(item.getValue());
                        calculateFragment.setCommercialLoanPercent(item.getPercent());
                        break;
                    case 4:
                        calculateFragment.setFundLoanAmount(item.getValue());
                        calculateFragment.setFundLoanPercent(item.getPercent());
                        break;
                    case 8:
                        calculateFragment.setFundLoanAmount(item.getValue());
                        calculateFragment.setFundLoanPercent(item.getPercent());
                        break;
                }
                calculateFragment.getRefreshHandler().refresh();
                getActivity().onBackPressed();
            }
        });
    }

    private void updateTitle() {
        switch (loanType) {
            case 1:
                titleView.setText(R.string.caculate_commercial_title_loan_amount);
                break;
            case 7:
                titleView.setText(R.string.caculate_commercial_title_loan_amount);
                break;
            case 4:
                titleView.setText(R.string.caculate_fund_title_amount);
                break;
            case 8:
                titleView.setText(R.string.caculate_fund_title_amount);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * The back arrow goes through the activity's back handling, and the footer passes the loan
     * type plus the custom-input flag to MortCaculatorInputFragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // [back]
                getActivity().onBackPressed();
                break;
            case R.id.frame_other_price: // [others]
                // 要区分进入自定义贷款总额时穿进去的是贷款类型
                Bundle extras = new Bundle();
                extras.putInt(CalculateMainFragment.EXTRA_LOAN_TYPE, loanType);
                extras.putBoolean(CalculateMainFragment.EXTRA_CUSTOM_INPUT, true);
                fragmentHost.openFragment(MortCaculatorInputFragment.class.getName(), extras);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The first inflated view is kept and returned on later calls instead of being inflated
        // again, while initViews still runs each time through onActivityCreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_caculate_sub_select_loannum, null);
        }
        return rootView;
    }

    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Steps one tenth down from loanFisrtPayPercent / 10: for 8 the start is 0.8 and the loop runs
     * 7 times, giving 0.7, 0.6 and so on down to 0.1. Each price is the total price times the
     * fraction, truncated toward zero, so a product of 213.5 becomes 213. A value of 1 or less
     * adds no stepped entries.
     */
    @NonNull
    private ArrayList<LoanPercent> buildLoanPercents(int loanFisrtPayPercent) {
        ArrayList<LoanPercent> loadPercentList = new ArrayList<>();
        double firstPayPercent = PreciseCompute.div(loanFisrtPayPercent, 10.0); // 首付比例
        int loanTotalAmount = calculateFragment.getTotalPrice();// 总价
        for (int i = 0; i < loanFisrtPayPercent - 1; i++) {
            LoanPercent loanPercent = new LoanPercent();
            // Subtracting before use means the starting fraction itself never becomes an entry.
            firstPayPercent = PreciseCompute.sub(firstPayPercent, 0.1);
            int loanPrice = BigDecimal.valueOf(PreciseCompute.mul(loanTotalAmount, firstPayPercent))
                    .setScale(0, RoundingMode.DOWN).intValue();
            loanPercent.setPrice(loanPrice);
            loanPercent.setPercent(BigDecimal.valueOf(firstPayPercent).floatValue());
            loadPercentList.add(loanPercent);
        }

        // The literal is on the left, so a null data source just fails the comparison and adds
        // nothing.
        if ("shanghai".equalsIgnoreCase(CacheManager.getDataSource())) {// 上海多出65%的贷款
            LoanPercent loanPercent = new LoanPercent();
            loanPercent.setPercent(0.65f);
            loanPercent.setPrice(BigDecimal.valueOf(PreciseCompute.mulFloat(loanTotalAmount, 0.65f))
                    .setScale(0, RoundingMode.DOWN).intValue());
            loadPercentList.add(loanPercent);
        }

        // The final order comes from LoanPercent's natural ordering, so the 0.65 entry need not
        // stay last.
        Collections.sort(loadPercentList);
        return loadPercentList;
    }

    private void loadLoanNums() {
        // The main fragment's total price is sent as the init parameter, so the server computes
        // the options for that price.
        OkHttpUtils
                .get()
                .addParams("init", String.valueOf(calculateFragment.getTotalPrice()))
                .url(IUrlRes.getLoanAmountListUrl())
                .build()
                .execute(new Callback<QFJSONResult<ArrayList<CalcBaseBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<ArrayList<CalcBaseBean>> response, int id) {
                        if (response != null && response.isSucceed()) {
                            // Results are appended to the adapter. Null or unsuccessful responses
                            // and errors leave the list unchanged, and errors are only logged.
                            adapter.addAll(response.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public QFJSONResult<ArrayList<CalcBaseBean>> parseNetworkResponse(Response response,
                                                                                      int id) throws Exception {
                        // The TypeToken keeps the list's element type, so each entry is built as a
                        // CalcBaseBean.
                        return Utils.GsonUtl.fromJson(response.body().string(), new TypeToken<QFJSONResult<ArrayList<CalcBaseBean>>>
                                () {
                        }.getType());
                    }
                });
    }
}
