/*
 * Shows a broker's house listings as a tabbed section. bindBroker stores the broker and its four
 * lists (sale and rent homes, sale and rent offices), makes one radio tab for each non-empty list,
 * and checks the first tab. Each check sets listType, which refreshDetailList and
 * bindAllHouseButton both read: the first builds a new adapter for the recycler, and the second
 * sets up the button that opens the broker's full listing. The ButterKnife binding in initView has
 * to happen before bindBroker, which uses rgType.
 */
package com.valtavan.user.broker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.qenums.ModelOfListTypeEnum;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.house.SecondHouseDetailAdapter1;
import com.valtavan.baselibrary.widget.houselist.OfficeItemView;
import com.valtavan.user.broker.R;
import com.valtavan.user.broker.R2;

import java.util.ArrayList;
import java.util.List;

public class RentSaleOfBrokerView extends BaseView {

    @BindView(R2.id.rgType)
    RadioGroup rgType;
    @BindView(R2.id.lv_detaillistview)
    RecyclerView lvDetaillistview;
    List<SecondhandDetailBean> saleGardenList;
    List<SecondhandDetailBean> rentGardenList;
    List<GardenDetailBean> officeSaleGardenList;
    List<GardenDetailBean> officeRentGardenList;
    @BindView(R2.id.tv_allhouse)
    Button tvAllhouse;

    BrokerBean broker;
    private ModelOfListTypeEnum listType;

    public RentSaleOfBrokerView(Context context) {
        super(context);
    }

    /**
     * The button shows only when the total is above three: a count of 3 hides it, and a count of 4
     * shows it.
     */
    private void setVisible(int count) {
        if (count > 3) {
            tvAllhouse.setVisibility(VISIBLE);
        } else {
            tvAllhouse.setVisibility(GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.broker_model_detail_sale_rent;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Residential tabs open the garden list path and office tabs open the office path. Within
     * each, only a bizType of "RENT" picks the rent count and label, and any other value, null
     * included, takes the sale branch. Each call replaces the button's click listener, so it
     * always uses the current tab.
     */
    private void bindAllHouseButton() {
        String bizType = listType.getBizType();
        String houseType;
        String path;
        if (listType == ModelOfListTypeEnum.SALING || listType == ModelOfListTypeEnum.RENTING) {
            path = "/garden/listOfBroker";
            if ("RENT".equals(bizType)) {
                houseType = "在租房源";
                setVisible(broker.getRentRoomCount());
            } else {
                houseType = "在售房源";
                setVisible(broker.getSaleRoomCount());
            }
        } else {
            path = "/office/listOfBroker";
            if ("RENT".equals(bizType)) {
                houseType = "写字楼在租";
                setVisible(broker.getRentOfficeCount());
            } else {
                houseType = "写字楼在售";
                setVisible(broker.getSaleOfficeCount());
            }
        }
        tvAllhouse.setText("查看TA" + houseType);
        tvAllhouse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // path is never empty here, so in practice this check only stops navigation when
                // the tab's bizType is null or empty.
                if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(bizType)) {
                    ARouter.getInstance().build(path)
                            .withString("agentId", broker.getId())
                            .withString("bizType", bizType)
                            .withString("agentName", broker.getName())
                            .withString("toptag", "simple_top")
                            .navigation();
                }
            }
        });
    }

    /**
     * The tabs follow a fixed order: sale homes, rent homes, sale offices, rent offices. For
     * example, a broker with only rent homes and sale offices gets two tabs, and the rent-homes
     * tab is checked first.
     */
    @SuppressLint("ResourceType")
    public void bindBroker(LinearLayout llModel, BrokerBean broker) {
        this.saleGardenList = broker.getSaleGardenList();
        this.rentGardenList = broker.getRentGardenList();
        this.officeSaleGardenList = broker.getOfficeSaleGardenList();
        this.officeRentGardenList = broker.getOfficeRentGardenList();
        this.broker = broker;
        List<ModelOfListTypeEnum> types = new ArrayList<>();
        if (saleGardenList != null && !saleGardenList.isEmpty()) {//在售房源
            types.add(ModelOfListTypeEnum.SALING);
        }

        if (rentGardenList != null && !rentGardenList.isEmpty()) {//在租房源
            types.add(ModelOfListTypeEnum.RENTING);
        }

        if (officeSaleGardenList != null && !officeSaleGardenList.isEmpty()) {//写字楼在售
            types.add(ModelOfListTypeEnum.OFFICESALING);
        }

        if (officeRentGardenList != null && !officeRentGardenList.isEmpty()) {//写字楼在租
            types.add(ModelOfListTypeEnum.OFFICERENTING);
        }
        //无在售在租写字楼，则不展示
        if (types.isEmpty()) {
            // When there are no listings, the method returns before this view is added to llModel,
            // so the section never appears.
            return;
        }
        // Clearing the group first means binding again does not stack duplicate tabs.
        rgType.removeAllViews();
        for (ModelOfListTypeEnum btnType : types) {
            RadioButton typeButton = new RadioButton(mContext);
            styleTypeButton(typeButton, btnType);
            rgType.addView(typeButton);
        }

        // The listener finds the checked tab's type from the tag styleTypeButton set on it. It
        // then rebuilds the list before it reconfigures the button.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                listType = (ModelOfListTypeEnum) group.findViewById(checkedId).getTag();
                refreshDetailList();
                bindAllHouseButton();
            }
        });

        // The listener is registered before this check, so checking the first tab runs it right
        // away. That sets listType and fills the list the first time. The check finds the tab by
        // the id that styleTypeButton gave it from type.getId().
        View checkTypeBtn = rgType.getChildAt(0);
        rgType.check(checkTypeBtn.getId());
        //新增到 界面
        llModel.addView(this);

    }

    private void styleTypeButton(final RadioButton button, ModelOfListTypeEnum type) {
        if (button == null) {
            return;
        }


        // A transparent drawable hides the radio circle, so only the text is shown.
        button.setButtonDrawable(new ColorDrawable(0x00000000));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        // The id comes from the type, so the group's checked id links back to the type and its
        // tag.
        button.setId(type.getId());
        button.setBackground(null);
        button.setText(type.getTitle());
        button.setPadding(3, 3, 3, 3);
        button.setGravity(Gravity.CENTER);
        button.setTag(type);

        button.setTextColor(ContextCompat.getColor(mContext, R.color.black_999999));
        // A checked tab becomes 20sp dark text and an unchecked one becomes 14sp grey. Before any
        // change, a tab starts at the 13sp grey set above.
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.black_33333));
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                } else {
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.black_999999));
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                }
            }
        });


        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ConvertUtils.a(24f), 0, 0, 0);
        button.setLayoutParams(layoutParams);

    }

    /**
     * Each tab switch makes a new adapter and layout manager. Residential tabs read the lists from
     * the broker again, while office tabs use the cached fields. In both, only a bizType equal to
     * "SALE" picks the sale list, and anything else gets the rent list.
     */
    private void refreshDetailList() {
        final String bizType = listType.getBizType();
        final String referer;
        BaseQuickAdapter adapter;
        if (listType == ModelOfListTypeEnum.SALING || listType == ModelOfListTypeEnum.RENTING) {//二手房
            adapter = new SecondHouseDetailAdapter1(bizType.equals("SALE") ? broker.getSaleGardenList() : broker.getRentGardenList(), bizType, RentSaleOfBrokerView.class.getSimpleName());
            referer = bizType.equals("SALE") ? "agents_residence_sale_list" : "agents_residence_rent_list";
        } else {//写字楼
            referer = bizType.equals("SALE") ? "agents_residence_sale_list" : "agents_residence_rent_list";
            adapter = new AgentDetailOfficeRecycleviewAdapter(bizType.equals("SALE") ? officeSaleGardenList : officeRentGardenList, bizType);
        }
        lvDetaillistview.setHasFixedSize(true);
        // Nested scrolling is turned off so that an enclosing scroll container handles the
        // scrolling, not this list.
        lvDetaillistview.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvDetaillistview.setLayoutManager(manager);
        lvDetaillistview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // This reads the listType field when the row is tapped. A new adapter is made on
                // every tab change, so the field still matches this adapter's item type, and the
                // cast below holds.
                if (listType == ModelOfListTypeEnum.SALING || listType == ModelOfListTypeEnum.RENTING) {
                    SecondhandDetailBean bean = (SecondhandDetailBean) adapter.getItem(i);
                    // A null item for that position is ignored and does not navigate.
                    if (bean == null) {
                        return;
                    }
                    ARouter.getInstance()
                            .build("/house/detail")
                            .withString("referer", referer)
                            .withString("loupanId", bean.getId())
                            .withString("bizType", bizType)
                            .withString("broker_id", broker.getId())
                            .navigation();
                } else {
                    GardenDetailBean bean = (GardenDetailBean) adapter.getItem(i);
                    if (bean == null) {
                        return;
                    }
                    // Office details get the item's room city, and house details get the broker id
                    // instead.
                    ARouter.getInstance()
                            .build("/office/detail")
                            .withString("temp_data_source", bean.getRoomCity())
                            .withString("loupanId", bean.getId())
                            .withString("bizType", bizType)
                            .withString("referer", referer)
                            .navigation();
                }

            }
        });
    }

    /**
     * Binds each office entry into the OfficeItemView in item_of_officebuilding, with the sale or
     * rent bizType fixed for the adapter's lifetime.
     */
    class AgentDetailOfficeRecycleviewAdapter extends BaseQuickAdapter<GardenDetailBean, BaseViewHolder> {

        private final String bizType;

        public AgentDetailOfficeRecycleviewAdapter(List<GardenDetailBean> data, String bizType) {
            super(R.layout.item_of_officebuilding, data);
            this.bizType = bizType;
        }

        @Override
        protected void convert(BaseViewHolder helper, GardenDetailBean item) {
            try {
                OfficeItemView house_item_view = helper.getView(R.id.house_item_view);
                house_item_view.bindDetail(item, bizType);
                // the last row of the list is marked on its item view
                if (helper.getPosition() == mData.size() - 1) {
                    house_item_view.goneLastDivider();
                }
            } catch (Exception e) {
                // An exception is reported rather than rethrown, so one bad item does not stop the
                // other rows from binding.
                ExceptionReportUtil.report(AgentDetailOfficeRecycleviewAdapter.class, e);
            }

        }
    }
}
