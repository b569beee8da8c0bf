/*
 * Widget that shows one deal-history record in a one-row list, with an optional sale/rent toggle
 * and a button to the full history. The caller passes the records, an id and name for the list
 * route, and a container. The view fills its bound widgets, installs click handlers that route
 * through ARouter to the detail page or the full list, and adds itself to the container last. Both
 * handlers read the bizType field at click time, so they follow the latest toggle choice. An
 * exception during setup is reported, and the view is then not added.
 */
package com.valtavan.baselibrary.widget.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.ArrayList;
import java.util.List;

public class DetailHistoryView extends BaseView {

    /**
     * These fields are filled by ButterKnife.bind in initView and stay null until then.
     */
    @BindView(R2.id.rgType)
    RadioGroup rgType;

    @BindView(R2.id.tv_subTitle)
    TextView transactionTitle;

    @BindView(R2.id.mListView)
    MyListView mListView;

    @BindView(R2.id.bottom_divider)
    View bottomDivider;

    /**
     * The sale and rent records from showSaleAndRentHistory, plus the one currently placed in the
     * adapter.
     */
    DealHistoryDetailBean saleBean, rentBean, currentBean;

    DealHistoryAdapter adapter;

    /**
     * SALE by default; changed by setBizType, by showSaleAndRentHistory and by the toggle, and
     * sent with both routes.
     */
    private String bizType = "SALE";

    public DetailHistoryView(Context context) {
        super(context);
        // Binding inside the constructor means the widget fields are set before either show method
        // can run.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_history;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void showSaleAndRentHistory(final SearchTypeEnum searchTypeEnum,
                                       final String id, String title, final String name, final DealHistoryDetailBean saleBean, final DealHistoryDetailBean rentBean, LinearLayout liContainer
    ) {
        this.saleBean = saleBean;
        this.rentBean = rentBean;
        // Only when both records exist is there a choice to make, so only then is the toggle
        // shown.
        if (saleBean != null && rentBean != null) {
            rgType.setVisibility(View.VISIBLE);
            bizType = "SALE";
            currentBean = saleBean;
            rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int radioBtnId) {
                    if (R.id.rbSale == radioBtnId) {
                        currentBean = saleBean;
                    } else if (R.id.rbRent == radioBtnId) {
                        currentBean = rentBean;
                    }
                }
            });
        } else {
            //只有一个
            rgType.setVisibility(View.GONE);
            // At most one record is non-null here. If both are null, currentBean and bizType keep
            // their earlier values (null, and SALE unless setBizType was called, on a first call),
            // and convert later skips a null item.
            if (saleBean != null) {
                bizType = "SALE";
                currentBean = saleBean;
            }
            if (rentBean != null) {
                bizType = "RENT";
                currentBean = rentBean;
            }
        }
        try {
            // An empty title leaves the subtitle text as it was.
            if (!TextUtils.isEmpty(title)) {
                transactionTitle.setText(title);
            }
            // The adapter takes bizType as it stands now, so the price format and the unit-price
            // line match the record shown.
            adapter = new DealHistoryAdapter(mContext, bizType);
            adapter.add(currentBean);
            mListView.setAdapter(adapter);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked record comes from the adapter currently set, so after a toggle
                    // it is the newly shown record.
                    DealHistoryDetailBean dealHistoryDetailBean = (DealHistoryDetailBean) parent.getItemAtPosition(position);
                    if (dealHistoryDetailBean == null) {
                        return;
                    }
                    Postcard postCard = ARouter.getInstance()
                            .build("/deal/detail");
                    // garden_id is sent only when the record has a garden; loupanId is always the
                    // record's id.
                    if (dealHistoryDetailBean.getGarden() != null) {
                        postCard.withString("garden_id", dealHistoryDetailBean.getGarden().getId());
                    }
                    // bizType here is the field read when the click happens, not a value captured
                    // at setup.
                    postCard.withString("loupanId", dealHistoryDetailBean.getId())
                            .withString("bizType", bizType)
                            .withString("referer", "transaction_list_detail")
                            .navigation();
                }
            });
            // Each change builds a fresh one-item list and a new adapter for the chosen record, so
            // the adapter's bizType matches it; any id other than rbSale is treated as rent.
            rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int radioBtnId) {
                    List<DealHistoryDetailBean> dealHistoryDetailBeen = new ArrayList<>();
                    if (R.id.rbSale == radioBtnId) {
                        //出售
                        DetailHistoryView.this.bizType = "SALE";
                        dealHistoryDetailBeen.add(saleBean);
                        adapter = new DealHistoryAdapter(mContext, bizType, dealHistoryDetailBeen);
                    } else {
                        //出租
                        DetailHistoryView.this.bizType = "RENT";
                        dealHistoryDetailBeen.add(rentBean);
                        adapter = new DealHistoryAdapter(mContext, bizType, dealHistoryDetailBeen);
                    }
                    adapter.notifyDataSetChanged();
                    mListView.setAdapter(adapter);
                }
            });
            setupMoreButton(id, name, searchTypeEnum);
            // Added last, so a failure in any earlier step leaves the container unchanged.
            liContainer.addView(this);

        } catch (Exception e) {
            // Exceptions are reported instead of rethrown to the caller.
            ExceptionReportUtil.report(DetailHistoryView.class, e);
        }
    }

    /**
     * This shows a single record. The click opens the detail page with the field bizType, which the
     * list also uses and which defaults to SALE.
     */
    public void showHistory(final SearchTypeEnum searchTypeEnum, final String id, String title, final String name, DealHistoryDetailBean dealHistoryDetailBean,
                            LinearLayout liContainer) {
        try {
            if (!TextUtils.isEmpty(title)) {
                transactionTitle.setText(title);
            }
            adapter = new DealHistoryAdapter(mContext, bizType);
            // If the record is null, convert skips it and the row stays unfilled.
            adapter.add(dealHistoryDetailBean);
            mListView.setAdapter(adapter);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DealHistoryDetailBean dealHistoryDetailBean = (DealHistoryDetailBean) parent.getItemAtPosition(position);
                    if (dealHistoryDetailBean == null) {
                        return;
                    }
                    Postcard postCard = ARouter.getInstance()
                            .build("/deal/detail");
                    if (dealHistoryDetailBean.getGarden() != null) {
                        postCard.withString("garden_id", dealHistoryDetailBean.getGarden().getId());
                    }
                    postCard.withString("loupanId", dealHistoryDetailBean.getId())
                            .withString("bizType", bizType)
                            .withString("referer", "transaction_list_detail")
                            .navigation();
                }
            });

            setupMoreButton(id, name, searchTypeEnum);
            liContainer.addView(this);
        } catch (Exception e) {
            ExceptionReportUtil.report(DetailHistoryView.class, e);
        }
    }

    /**
     * show 查看全部历史成交
     */
    protected void setupMoreButton(final String id, final String name, final SearchTypeEnum searchTypeEnum) {
        bottomDivider.setVisibility(isHideDivider() ? View.GONE : View.VISIBLE);
        // The more button is looked up by id rather than bound; if btnMore is missing, the calls
        // below throw inside the caller's try block and are reported.
        final Button btnMore = (Button) findViewById(R.id.btnMore);
        btnMore.setText("查看全部历史成交");
        btnMore.setVisibility(View.VISIBLE);
        btnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list route gets the caller's id and name, the enum as a serializable extra,
                // and bizType as it is at click time.
                ARouter.getInstance().build("/deal/list").withString("id", id)
                        .withString("name", name)
                        .withString("bizType", bizType)
                        .withSerializable("object", searchTypeEnum)
                        .navigation();
            }
        });
    }

}
