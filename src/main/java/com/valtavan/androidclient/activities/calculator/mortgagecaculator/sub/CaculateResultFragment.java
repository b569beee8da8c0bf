/*
 * Shows the result of a mortgage calculation. When its view is built, it finds the main calculator
 * fragment by its class-name tag and reads the loan type, amounts, rates and years from it. It
 * sends these as query parameters to the calculate-result URL and writes the returned
 * equal-interest and equal-principal texts into seven TextViews. The contact line gets a coloured,
 * underlined, clickable tail that opens the nearby-agents screen with the device location. Two
 * private methods compute totals locally through MortCaculatorUtils into numeric fields, but the
 * texts shown come only from the server response.
 */
package com.valtavan.androidclient.activities.calculator.mortgagecaculator.sub;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.broker.activity.NearAgentsActivity;
import com.valtavan.androidclient.activities.calculator.BackHandledBaseFragment;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.CalculateMainFragment;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.MortCaculatorUtils;
import com.valtavan.androidclient.application.ValtavanApplication;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.XPTAPP;
import com.valtavan.androidclient.pojo.calculator.CalcParentResultBean;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: (贷款计算结果)
 */

public class CaculateResultFragment extends BackHandledBaseFragment {
    /**
     * Result views: the EqualInterest ones are filled from the response's equalInterest bean and
     * the EqualPrincipal ones from its equalPrincipal bean, all in showResult, with the server
     * strings shown unchanged.
     */
    private TextView monthlyPayEqualInterest;
    private TextView totalInterestEqualInterest;
    private TextView totalRepayEqualInterest;
    private TextView monthlyPayEqualPrincipal;
    private TextView totalInterestEqualPrincipal;
    private TextView monthlyReduceEqualPrincipal;
    private TextView totalRepayEqualPrincipal;
    /**
     * Written only by calculateCombined or calculateSingle from MortCaculatorUtils results; read
     * the assignments there for which formula fills which field, e.g. this.totalMonths receives
     * the summed calcTotalRepayEqualPrincipal results.
     */
    private double firstMonthPay;
    private double totalInterest;
    private double averageRate;
    private int firstMonthReduce;
    private int totalMonthsPay;
    private int totalMonths;
    private int monthlyRateAverage;
    private TextView connectAgentView;
    /**
     * Reads the current location from the application's XPTAPP and passes latitude and longitude
     * as strings under the extras lat and lng, so the receiving activity must parse them back; it
     * calls getActivity(), so it only works while the fragment is attached.
     */
    private View.OnClickListener agentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ValtavanApplication application = (ValtavanApplication) getActivity().getApplication();
            XPTAPP xptapp = application.getXptapp();
            Intent intent = new Intent(getActivity(), NearAgentsActivity.class);
            intent.putExtra("lat", String.valueOf(xptapp.getLocData().latitude));
            intent.putExtra("lng", String.valueOf(xptapp.getLocData().longitude));
            CaculateResultFragment.this.startActivity(intent);
        }
    };

    /**
     * Characters from index 13 to the end get the orange colour, the underline and the agent click
     * handler, while the first 13 stay plain; the string resource needs at least 13 characters, or
     * setSpan throws because start would exceed end.
     */
    private void setupConnectAgent() {
        // A transparent highlight stops LinkMovementMethod from painting a background over the
        // span while it is pressed.
        connectAgentView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        String contactAgent = getString(R.string.caculator_contact_agent1);
        SpannableString spanString = new SpannableString(contactAgent);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color
                .orange_ff9933));
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at index 13 take the colour, while the
        // underline and click spans exclude both ends.
        spanString.setSpan(span, 13, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new UnderlineSpan(), 13, spanString.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new Clickable(agentClickListener), 13, spanString.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        connectAgentView.setText(spanString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would do nothing.
        connectAgentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        // The view is inflated anew on every onCreateView and initViews runs each time, so each
        // view creation sends a fresh result request.
        View contentView = inflater.inflate(R.layout.fragment_caculate_result, null);
        initViews(contentView);
        return contentView;
    }

    protected void initViews(View rootView) {
        // A clickable root consumes touches, so taps do not fall through to the views of a
        // fragment lying underneath.
        rootView.setClickable(true);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        rootView.findViewById(R.id.btn_do_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        monthlyPayEqualInterest = (TextView) rootView.findViewById(R.id.tv_xi_monthlypay);
        totalInterestEqualInterest = (TextView) rootView.findViewById(R.id.tv_xi_total_interest);
        totalRepayEqualInterest = (TextView) rootView.findViewById(R.id
                .tv_xi_total_principal_tInterest);
        monthlyPayEqualPrincipal = (TextView) rootView.findViewById(R.id.tv_jin_monthlypay);
        totalInterestEqualPrincipal = (TextView) rootView.findViewById(R.id.tv_jin_total_interest);
        monthlyReduceEqualPrincipal = (TextView) rootView.findViewById(R.id.tv_monthly_decline);
        totalRepayEqualPrincipal = (TextView) rootView.findViewById(R.id
                .tv_jin_total_principal_tInterest);
        connectAgentView = (TextView) rootView.findViewById(R.id.tv_connect_agent);
        setupConnectAgent();
        // The main fragment must already be in the same FragmentManager with its class name as
        // tag; requestResult dereferences it directly, so if it is missing, the call fails with a
        // NullPointerException.
        CalculateMainFragment calculateFragment = (CalculateMainFragment) getFragmentManager()
                .findFragmentByTag(CalculateMainFragment.class.getName());
        requestResult(calculateFragment);
    }

    /**
     * Sums each MortCaculatorUtils formula over the commercial and housing-fund parts of a
     * combined loan, using the same term for both calls of each pair; e.g. 600000 commercial plus
     * 400000 fund gives a totalAmount of 1000000 for the calls that take the combined principal.
     */
    private void calculateCombined(int totalMonths, int commercialAmount, double
            commercialRate, int housingFundAmount, double housingFundRate) {
        // 合并贷款
        firstMonthPay = MortCaculatorUtils.calcMonthlyPayEqualInterest(commercialAmount,
                commercialRate, totalMonths) + MortCaculatorUtils.calcMonthlyPayEqualInterest(
                housingFundAmount, housingFundRate, totalMonths);
        totalInterest = MortCaculatorUtils.calcTotalInterestEqualInterest(commercialAmount,
                commercialRate, totalMonths) + MortCaculatorUtils.calcTotalInterestEqualInterest(
                housingFundAmount, housingFundRate, totalMonths);
        int totalAmount = commercialAmount + housingFundAmount;
        averageRate = MortCaculatorUtils.calcTotalRepay(totalAmount, totalInterest);
        firstMonthReduce = MortCaculatorUtils.calcFirstMonthPayEqualPrincipal(commercialAmount,
                commercialRate, totalMonths) + MortCaculatorUtils.calcFirstMonthPayEqualPrincipal(
                housingFundAmount, housingFundRate, totalMonths);
        totalMonthsPay = MortCaculatorUtils.calcTotalInterestEqualPrincipal(commercialAmount,
                commercialRate, totalMonths) + MortCaculatorUtils.calcTotalInterestEqualPrincipal(
                housingFundAmount, housingFundRate, totalMonths);
        // The parameter totalMonths shadows the field: every call above and on this line uses the
        // parameter, and only the field is overwritten here.
        this.totalMonths = MortCaculatorUtils.calcTotalRepayEqualPrincipal(commercialAmount,
                commercialRate, totalMonths) + MortCaculatorUtils.calcTotalRepayEqualPrincipal(
                housingFundAmount, housingFundRate, totalMonths);
        // Reads the field just assigned, not the loan term, together with the combined principal.
        monthlyRateAverage = MortCaculatorUtils.calcReduceEqualPrincipal(this.totalMonths,
                totalAmount);
    }

    // 单一贷款
    private void calculateSingle(int loanType, int loanAmount, double loanRate, int totalMonths) {
        firstMonthPay = MortCaculatorUtils.calcMonthlyPayEqualInterest(loanAmount, loanRate, totalMonths);
        totalInterest = MortCaculatorUtils.calcTotalInterestEqualInterest(loanAmount, loanRate, totalMonths);
        averageRate = MortCaculatorUtils.calcTotalRepayEqualInterest(loanAmount, loanRate, totalMonths);
        firstMonthReduce = MortCaculatorUtils.calcFirstMonthPayEqualPrincipal(loanAmount, loanRate, totalMonths);
        totalMonthsPay = MortCaculatorUtils.calcTotalInterestEqualPrincipal(loanAmount, loanRate, totalMonths);
        this.totalMonths = MortCaculatorUtils.calcTotalRepayEqualPrincipal(loanAmount, loanRate,
                totalMonths);
        // As in calculateCombined, this.totalMonths is the field set just above, while the earlier
        // calls use the totalMonths parameter.
        monthlyRateAverage = MortCaculatorUtils.calcReduceEqualPrincipal(this.totalMonths, loanAmount);
    }

    /**
     * 这里的数据都已经是最后得出的结果
     */
    private void showResult(CalcParentResultBean result) {
        // Both beans are used without checks, so a response lacking equalInterest or
        // equalPrincipal throws inside the network callback.
        CalcParentResultBean.CalcResultBean equalInterest = result.getEqualInterest(); //等额本息
        monthlyPayEqualInterest.setText(equalInterest.getePMonthPay());
        totalInterestEqualInterest.setText(equalInterest.getEpTotalInterest());
        totalRepayEqualInterest.setText(equalInterest.getePTotalMoney());
        CalcParentResultBean.CalcResultBean equalPrincipal = result.getEqualPrincipal();
        monthlyPayEqualPrincipal.setText(equalPrincipal.getePMonthPay());
        monthlyReduceEqualPrincipal.setText(equalPrincipal.getEpMonthReduce());
        totalInterestEqualPrincipal.setText(equalPrincipal.getEpTotalInterest());
        totalRepayEqualPrincipal.setText(equalPrincipal.getePTotalMoney());
    }

    /**
     * Loan type 0 sends only the commercial money and rate, 1 only hfMoney and hfRate, and 2 both
     * sets; any other type sends year alone. Amounts go as the strings the main fragment returns,
     * and rates and years through String.valueOf.
     */
    private void requestResult(CalculateMainFragment fragment) {
        Map<String, String> params = new HashMap<>();
        int loanType = fragment.getLoanType();
        if (0 == loanType || 2 == loanType) {
            // 商业贷款
            params.put("money", fragment.getCommercialLoanAmount());
            params.put("rate", String.valueOf(fragment.getCommercialRate()));
        }
        if (1 == loanType || 2 == loanType) {
            params.put("hfMoney", fragment.getFundLoanAmount());
            params.put("hfRate", String.valueOf(fragment.getFundRate()));
        }
        params.put("year", String.valueOf(fragment.getLoanYears()));
        OkHttpUtils
                .get()
                .url(IUrlRes.getCalculateResultUrl())
                .params(params)
                .build()
                .execute(new Callback<QFJSONResult<CalcParentResultBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged; as with a null or unsuccessful response below,
                        // the views keep their layout text.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<CalcParentResultBean> response, int id) {
                        if (response != null && response.isSucceed()) {
                            showResult(response.getResult());
                        }
                    }

                    @Override
                    public QFJSONResult<CalcParentResultBean> parseNetworkResponse(Response
                                                                                           response, int id) throws Exception {
                        // The TypeToken keeps the full generic type, so Gson builds the nested
                        // result as CalcParentResultBean rather than a map.
                        return Utils.GsonUtl.fromJson(response.body().string(), new
                                TypeToken<QFJSONResult<CalcParentResultBean>>() {
                                }.getType());
                    }
                });
    }

    /**
     * Adapts a View.OnClickListener to a ClickableSpan so the same listener can serve a span of
     * text; the widget passed on is the tapped TextView.
     */
    class Clickable extends ClickableSpan {

        private final View.OnClickListener listener;

        public Clickable(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // keep the styling from the other spans instead of the default link style
        }
    }
}
