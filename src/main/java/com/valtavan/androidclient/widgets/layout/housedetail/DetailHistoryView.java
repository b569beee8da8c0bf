/*
 * Builds a deal-history section: a title, a list adapter holding one DealHistoryDetailBean, an
 * optional sale/rent radio toggle, and a button that opens the full history list. A caller passes
 * either a sale bean and a rent bean, or a single bean, to one of the addTransactionData
 * overloads. The chosen overload fills the adapter, makes item clicks open the detail screen, sets
 * up the bottom button, and only then appends this view to the given LinearLayout. bizType is
 * shared state: the data methods, the radio listener and setBizType all write it. The click
 * handlers read it at click time, so they follow the latest toggle.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.dealhistory.DealHistoryAdapter;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryDetailActivity;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryRecyclerViewActivity;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史成交
 */
public class DetailHistoryView extends BaseView {

    public DetailHistoryView(Context context) {
        super(context);

        // Called here so the ButterKnife fields are bound before any addTransactionData call
        // touches them.
        initView();
    }

    @BindView(R.id.rgType)
    RadioGroup rgType;

    @BindView(R.id.tv_subTitle)
    TextView transactionTitle;

    @BindView(R.id.mListView)
    MyListView mListView;

    DealHistoryAdapter listAdapter;

    @BindView(R.id.bottom_divider)
    View bottomDivider;

    /**
     * Defaults to SALE. The single-bean overload reuses whatever value this holds, so rent data
     * needs setBizType("RENT") first.
     */
    private String bizType = "SALE";

    DealHistoryDetailBean saleTransactiondata;

    DealHistoryDetailBean rentTransactiondata;

    /**
     * The bean the two-bean overload puts into the first adapter.
     */
    DealHistoryDetailBean currentTransactiondata;

    /**
     * With both beans present, the toggle is shown and sale is selected first. With one bean, the
     * toggle is hidden and bizType follows whichever bean is non-null. If both are null, bizType
     * and currentTransactiondata keep their previous values.
     */
    public void addTransactionData(final SearchTypeEnum searchTypeEnum, final String id, String title, String gardenName, DealHistoryDetailBean saleTransactiondata, DealHistoryDetailBean rentTransactiondata, LinearLayout linearLayout) {
        this.saleTransactiondata = saleTransactiondata;
        this.rentTransactiondata = rentTransactiondata;

        if (saleTransactiondata != null && rentTransactiondata != null) {
            rgType.setVisibility(View.VISIBLE);
            bizType = "SALE";
            currentTransactiondata = saleTransactiondata;
            rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (R.id.rbSale == checkedId) {
                        currentTransactiondata = saleTransactiondata;
                    } else if (R.id.rbRent == checkedId) {
                        currentTransactiondata = rentTransactiondata;
                    }
                }
            });
        } else {
            // In this branch at most one bean is non-null, so the two checks below cannot both
            // apply.
            rgType.setVisibility(View.GONE);
            if (saleTransactiondata != null) {
                bizType = "SALE";
                currentTransactiondata = this.saleTransactiondata;
            }
            if (rentTransactiondata != null) {
                bizType = "RENT";
                currentTransactiondata = this.rentTransactiondata;
            }
        }

        try {
            if (!TextUtils.isEmpty(title)) {
                transactionTitle.setText(title);
            }
            // The adapter is built with the bizType chosen above, for example RENT when only
            // rentTransactiondata was given.
            listAdapter = new DealHistoryAdapter(mContext, bizType);
            listAdapter.add(currentTransactiondata);
            mListView.setAdapter(listAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                    // Items are cast to DealHistoryDetailBean, and null items are ignored.
                    BaseHouseInfoBean transinfo = (DealHistoryDetailBean) parent.getItemAtPosition(position);
                    if (transinfo == null) {
                        return;
                    }

                    Intent it = new Intent();
                    it.setClass(mContext, QFDealHistoryDetailActivity.class);
                    // bizType is read when the item is clicked, so it reflects the latest radio
                    // choice.
                    it.putExtra("bizType", bizType);
                    it.putExtra("loupanId", transinfo.getId());
                    if (transinfo.getGarden() != null) {
                        it.putExtra("garden_id", transinfo.getGarden().getId());
                    }
                    it.putExtra("referer", "transaction_list_detail");
                    // Lets startActivity work when mContext is not an Activity.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(it);
                }
            });

            // Each toggle builds a fresh one-item list and a new adapter, rather than changing the
            // old one. Any checked id other than rbSale counts as rent. For example, checking
            // rbRent sets bizType to RENT and shows [rentTransactiondata]; item clicks and the
            // bottom button then also use RENT.
            rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    List<DealHistoryDetailBean> transaList = new ArrayList<DealHistoryDetailBean>();
                    if (checkedId == R.id.rbSale) {
                        bizType = "SALE";
                        transaList.add(saleTransactiondata);
                    } else {
                        bizType = "RENT";
                        transaList.add(rentTransactiondata);
                    }
                    listAdapter = new DealHistoryAdapter(mContext, bizType, transaList);
                    listAdapter.notifyDataSetChanged();
                    mListView.setAdapter(listAdapter);
                }
            });

            // The bottom button reads bizType at click time, so it opens the list type currently
            // selected.
            setBottomBtn(id, gardenName, searchTypeEnum);

            // This is the last step in the try block, so a failure anywhere above, including a
            // null linearLayout, is reported and leaves the section out.
            linearLayout.addView(this);
        } catch (Exception e) {
            ExceptionReportUtil.report(DetailHistoryView.class, e);
        }

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    /**
     * Only affects adapters and click handlers created or triggered after this call.
     */
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_history;
    }

    protected void setBottomBtn(final String id, final String gardenName, final SearchTypeEnum searchTypeEnum) {
        // Divider visibility comes from the inherited isHideDivider.
        bottomDivider.setVisibility(isHideDivider() ? View.GONE : View.VISIBLE);
        // btnMore is not a bound field, so it is looked up here on every call.
        Button moreButton = (Button) findViewById(R.id.btnMore);
        moreButton.setText("查看全部历史成交");
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QFDealHistoryRecyclerViewActivity.start(mContext, bizType, searchTypeEnum, id, gardenName);
            }
        });
    }

    /**
     * This overload never changes the toggle's visibility, and it labels the list with the current
     * bizType.
     */
    public void addTransactionData(SearchTypeEnum searchTypeEnum, String id, String title, String gardenName, DealHistoryDetailBean transactiondata, LinearLayout linearLayout) {
        try {
            if (!TextUtils.isEmpty(title)) {
                transactionTitle.setText(title);
            }
            listAdapter = new DealHistoryAdapter(mContext, bizType);

            listAdapter.add(transactiondata);
            mListView.setAdapter(listAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                    BaseHouseInfoBean transinfo = (DealHistoryDetailBean) parent.getItemAtPosition(position);
                    if (transinfo == null) {
                        return;
                    }

                    Intent it = new Intent();
                    it.setClass(mContext, QFDealHistoryDetailActivity.class);
                    it.putExtra("loupanId", transinfo.getId());
                    if (transinfo.getGarden() != null) {
                        it.putExtra("garden_id", transinfo.getGarden().getId());
                    }
                    it.putExtra("bizType", bizType);
                    it.putExtra("referer", "transaction_list_detail");
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(it);
                }
            });

            setBottomBtn(id, gardenName, searchTypeEnum);

            linearLayout.addView(this);

        } catch (Exception e) {
            ExceptionReportUtil.report(DetailHistoryView.class, e);
        }

    }

}
