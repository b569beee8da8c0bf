/*
 * Shows a garden's homes as a row of tabs over a list: current sale or rent listings, and past
 * sale or rent deals. Each bind method adds one tab type for each non-empty list on the garden
 * bean, builds a radio button per type and checks the first. The check listener stores the chosen
 * type in listType, fills the list with a matching adapter and sets up the view-all button. Clicks
 * on rows and on the button navigate by ARouter path, passing ids and the biz type as extras.
 */
package com.valtavan.user.garden.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.qenums.ModelOfListTypeEnum;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.history.DealHistoryAdapter;
import com.valtavan.baselibrary.widget.house.SecondHouseDetailAdapter;
import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.user.garden.R;
import com.valtavan.user.garden.R2;

import java.util.ArrayList;
import java.util.List;

public class RentSaleAndDealHouseView extends BaseView {
    @BindView(R2.id.rgType)
    RadioGroup rgType;
    @BindView(R2.id.lv_detaillistview)
    MyListView lvDetaillistview;
    @BindView(R2.id.tv_allhouse)
    Button tvAllhouse;
    @BindView(R2.id.view_divide_bottom)
    View viewDivideBottom;
    /**
     * The tab type that is currently checked. It stays null until the first check event, and
     * refreshList and setupAllHouseButton both read it, so neither may run before a tab is
     * checked.
     */
    private ModelOfListTypeEnum listType;
    private GardenDetailBean garden;
    private BaseDetailActivity.OnSecondItemAndAllClickListener clickListener;
    /**
     * Only bindWithBizType assigns this field. styleTypeButton reads it to choose the label for
     * deal tabs.
     */
    String bizType;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;

    public RentSaleAndDealHouseView(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.garden_model_detail_sale_rent_deal;
    }

    @Override
    protected void initView() {
        // Fills the BindView fields. Both bind methods use them, so this must have run before
        // either is called.
        ButterKnife.bind(this);

    }

    /**
     * Takes a count from the garden based on the current tab and its biz type. Listing tabs use
     * the rent or sale room count, and deal tabs use the rent or total transaction count. The
     * button shows only when the count is above 3: a count of 3 hides it and a count of 4 shows
     * it.
     */
    private void setupAllHouseButton() {
        // This local value comes from the tab enum, not from the bind argument, and hides the
        // field of the same name. The click listener below captures it.
        final String bizType = listType.getBizType();
        String name = "";
        int size = 0;
        if (listType == ModelOfListTypeEnum.SALING || listType == ModelOfListTypeEnum.RENTING) {
            if ("RENT".equals(bizType)) {
                size = garden.getRentRoomCount();
                name = "套在租房源";
            } else {
                size = garden.getSaleRoomCount();
                name = "套在售房源";
            }
        } else {
            if ("RENT".equals(bizType)) {
                size = garden.getRentTransactionCount();
                name = "套历史成交";
            } else {
                size = garden.getTransactionCount();
                name = "套历史成交";
            }
        }
        if (size > 3) {
            tvAllhouse.setVisibility(VISIBLE);
        } else {
            tvAllhouse.setVisibility(GONE);
        }
        // The count goes in as a string together with the label chosen above. The text is set even
        // when the button is hidden.
        tvAllhouse.setText(TextHelper.formatOrDefault(String.valueOf(size), "", name, "查看全部"));
        tvAllhouse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listType == ModelOfListTypeEnum.SALING || listType == ModelOfListTypeEnum.RENTING) {
                    // Listing tabs open the listing search, with the garden name passed as both
                    // keyword and garden name.
                    ARouter.getInstance().build("/sale/list")
                            .withString("bizType", bizType)
                            .withString("keyWord", garden.getName())
                            .withString("gardenName", garden.getName())
                            .withString("gardenId", garden.getId())
                            .withString("className", "/garden/detail")
                            .navigation();
                } else {
                    // Deal tabs open the same-garden deal list, passing the whole garden bean as a
                    // serializable extra and the GARDEN search type.
                    ARouter.getInstance().build("/deal/samegarden").withBoolean("showSearch", false).withSerializable("gardenDetailBean", garden).withString("id", garden.getId()).withString("name", garden.getName()).withString("bizType", listType.getBizType())
                            .withSerializable("object", SearchTypeEnum.GARDEN)
                            .navigation();
                }
            }
        });
    }

    /**
     * Shows at most two tabs, listings first and then deals, for one biz type. Any value other
     * than SALE is treated as rent. For example, bizType RENT with a non-empty rent quick list and
     * an empty rent deal list gives a single RENTING tab.
     */
    public void bindWithBizType(LinearLayout view, GardenDetailBean garden, String bizType) {
        this.bizType = bizType;
        this.garden = garden;
        tvSubTitle.setText("小区房源");
        viewDivideBottom.setVisibility(VISIBLE);
        List<ModelOfListTypeEnum> listTypeList = new ArrayList<>();
        if (bizType.equals("SALE")) {
            if (garden.getQuickSeeSaleList() != null && !garden.getQuickSeeSaleList().isEmpty()) {
                listTypeList.add(ModelOfListTypeEnum.SALING);
            }
        } else {
            if (garden.getQuickSeeRentList() != null && !garden.getQuickSeeRentList().isEmpty())
                listTypeList.add(ModelOfListTypeEnum.RENTING);
        }
        if (bizType.equals("SALE")) {
            if (garden.getTransactionSaleRoomList() != null && !garden.getTransactionSaleRoomList().isEmpty())
                listTypeList.add(ModelOfListTypeEnum.SALEDEAL);
        } else {
            if (garden.getTransactionRentRoomList() != null && !garden.getTransactionRentRoomList().isEmpty())

                listTypeList.add(ModelOfListTypeEnum.RENTDEAL);
        }
        // With no data, the radio group is left as it was and this view is never added to the
        // parent, so the section does not appear.
        if (listTypeList.isEmpty()) {
            return;
        }
        rgType.removeAllViews();
        for (ModelOfListTypeEnum type : listTypeList) {
            RadioButton radioButton = new RadioButton(mContext);
            styleTypeButton(radioButton, type);
            rgType.addView(radioButton);
        }
        //设置监听
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button's id comes from type.getId() and its tag holds its enum, so the
                // checked id maps back to a type.
                View checkedView = group.findViewById(checkedId);
                listType = (ModelOfListTypeEnum) checkedView.getTag();
                // refreshList runs before setupAllHouseButton, and both depend on listType being
                // set on the line above.
                refreshList();
                setupAllHouseButton();
            }
        });
        //默认选中第一个
        rgType.check(rgType.getChildAt(0).getId());
        // The first tab is checked after the listener is set, so the list and the button are
        // already filled when the view is attached to the parent.
        view.addView(this);
    }


    /**
     * Builds up to four tabs in a fixed order, SALING, RENTING, SALEDEAL, RENTDEAL, one for each
     * non-empty list. It does not assign bizType. For example, an empty sale quick list with a
     * non-empty rent quick list and sale deal list gives the tabs RENTING and SALEDEAL, with
     * RENTING checked.
     */
    public void bindGarden(LinearLayout view, GardenDetailBean garden) {
        this.garden = garden;
        tvSubTitle.setText("租售情况");

        List<ModelOfListTypeEnum> listTypeList = new ArrayList<>();
        if (garden.getQuickSeeSaleList() != null && !garden.getQuickSeeSaleList().isEmpty())
            listTypeList.add(ModelOfListTypeEnum.SALING);

        if (garden.getQuickSeeRentList() != null && !garden.getQuickSeeRentList().isEmpty())
            listTypeList.add(ModelOfListTypeEnum.RENTING);

        if (garden.getTransactionSaleRoomList() != null && !garden.getTransactionSaleRoomList().isEmpty())
            listTypeList.add(ModelOfListTypeEnum.SALEDEAL);

        if (garden.getTransactionRentRoomList() != null && !garden.getTransactionRentRoomList().isEmpty())
            listTypeList.add(ModelOfListTypeEnum.RENTDEAL);

        if (listTypeList.isEmpty()) {
            return;
        }
        rgType.removeAllViews();
        for (ModelOfListTypeEnum type : listTypeList) {
            RadioButton radioButton = new RadioButton(mContext);
            styleTypeButton(radioButton, type);
            rgType.addView(radioButton);
        }

        //设置监听
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checkedView = group.findViewById(checkedId);
                listType = (ModelOfListTypeEnum) checkedView.getTag();
                refreshList();
                setupAllHouseButton();

            }
        });

        //默认选中第一个
        rgType.check(rgType.getChildAt(0).getId());
        view.addView(this);
    }

    /**
     * Sets the style, id, label and tag of a tab button and ignores a null button. The check
     * listener relies on the id and tag set here to recover the type.
     */
    private void styleTypeButton(RadioButton btn, ModelOfListTypeEnum type) {
        if (btn == null)
            return;
        btn.setTextColor(ContextCompat.getColorStateList(mContext, R.color.qf_rd_deal_type));

        // A transparent drawable hides the radio circle, so only the state-based text colour marks
        // the checked tab.
        btn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);

        btn.setId(type.getId());

        btn.setBackground(null);
        // Deal tabs get the fixed label when the bizType field is non-empty and the enum title
        // otherwise. Listing tabs always use the enum title.
        if ((type == ModelOfListTypeEnum.RENTDEAL || type == ModelOfListTypeEnum.SALEDEAL)) {
            if (!TextUtils.isEmpty(bizType)) {
                if ((type == ModelOfListTypeEnum.RENTDEAL || type == ModelOfListTypeEnum.SALEDEAL)) {
                    btn.setText("已成交");
                }
            } else {
                btn.setText(type.getTitle());
            }

        } else {
            btn.setText(type.getTitle());
        }


        btn.setPadding(3, 3, 3, 3);

        btn.setGravity(Gravity.CENTER);

        btn.setTag(type);

        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        lp.setMargins(ConvertUtils.a(24), 0, 0, 0);

        btn.setLayoutParams(lp);
    }


    /**
     * Listing tabs show SecondHouseDetailAdapter over the sale or rent quick-see list. Deal tabs
     * show DealHistoryAdapter over the sale or rent transaction list. The choice between sale and
     * rent comes from the tab enum's biz type.
     */
    private void refreshList() {
        final String bizType = listType.getBizType();
        QuickAdapter adapter;
        if (listType == ModelOfListTypeEnum.SALING || listType == ModelOfListTypeEnum.RENTING) {
            adapter = new SecondHouseDetailAdapter(mContext, bizType.equals("SALE") ? garden.getQuickSeeSaleList() : garden.getQuickSeeRentList(), bizType, RentSaleAndDealHouseView.class.getSimpleName());
        } else {
            adapter = new DealHistoryAdapter(mContext, bizType, bizType.equals("SALE") ? garden.getTransactionSaleRoomList() : garden.getTransactionRentRoomList());
        }
        // The adapter and the click listener are replaced on every tab change, so clicks always
        // match the list being shown.
        lvDetaillistview.setAdapter(adapter);
        lvDetaillistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The kind of adapter is checked at click time to decide which bean type the row
                // holds and which detail page to open.
                if (parent.getAdapter() instanceof SecondHouseDetailAdapter) {
                    BaseHouseInfoBean bean = (SecondhandDetailBean) parent.getAdapter().getItem(position);
                    if (bean == null) {
                        return;
                    }
                    ARouter.getInstance().build("/house/detail")
                            .withString("referer", "garden_detail")
                            .withString("loupanId", bean.getId())
                            .withString("bizType", bizType)
                            .withBoolean("origin", false)
                            .navigation();
                } else {
                    DealHistoryDetailBean bean = (DealHistoryDetailBean) parent.getItemAtPosition(position);
                    if (bean == null) {
                        return;
                    }
                    Postcard postcard = ARouter.getInstance().build("/deal/detail");
                    // The garden id extra is added only when the deal row has a garden. The deal
                    // id and biz type are always sent.
                    if (bean.getGarden() != null) {
                        postcard.withString("garden_id", bean.getGarden().getId());
                    }
                    postcard.withString("loupanId", bean.getId())
                            .withString("bizType", bizType)
                            .withString("referer", "transaction_list_detail")
                            .navigation();
                }
            }
        });

    }
}
