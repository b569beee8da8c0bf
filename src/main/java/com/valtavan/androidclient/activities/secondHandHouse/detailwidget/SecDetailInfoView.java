/*
 * Builds the top information block of a house detail page: the title, the VR call entry, up to
 * three feature labels, a three-column summary row and a two-column property grid. bindDetail
 * fills everything in one pass and then adds the view to the given container. A dealType of "SALE"
 * selects price formatting in 万, the markdown tip and the more-info button; any other value
 * selects rent formatting and the region line. prepareSaleDetails or prepareRentDetails rewrite
 * the server's property titles and item types before setListRecycleView reads them, and the grid's
 * click handler relies on those rewritten titles.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.SecDetailTopInfoAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.view.TipPriceDownCommonDialog;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.secondHandHouse.BasesicDetailInfo;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.FakeBoldSpan;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.SecDetailBasicInfoListAdapter;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.common.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存房源信息的view
 */

public class SecDetailInfoView extends BaseView {

    /**
     * Null when the view is built with the two-argument constructor. Every use checks for null, so
     * contact taps then do nothing.
     */
    private ContactAgentListener contactListener;

    /**
     * Callbacks to the host screen. onContactMessage receives a preset chat text from the budget
     * row, and onContactClick fires from the VR call button.
     */
    public interface ContactAgentListener {
        void onContactMessage(String content);

        void onContactClick();
    }

    public SecDetailInfoView(Context context, String dealType, ContactAgentListener contactListener) {
        super(context);
        this.dealType = dealType;
        this.contactListener = contactListener;
    }

    private static final String TAG = "SecDetailInfoView";
    /**
     * Compared only against "SALE"; every other value is handled as rent.
     */
    private String dealType;//租房or购房
    @BindView(R.id.layout_vr)
    RelativeLayout layoutVr;
    @BindView(R.id.tv_vr_call)
    TextView tv_vr_call;
    @BindView(R.id.ll_labelDesc)
    LinearLayout labelContainer;
    @BindView(com.valtavan.user.map.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_basic_info)
    RecyclerView rvBasicInfo;
    @BindView(R.id.rv_info_list)
    RecyclerView rvInfoList;
    @BindView(R.id.tv_mark_down_tip)
    TextView tvMarkDownTip;
    @BindView(R.id.tv_detail_area)
    TextView tvDetailArea;
    @BindView(R.id.tv_more_info)
    View tvMoreInfo;
    private String emptyText = "暂无数据";
    /**
     * Set by bindDetail. The property grid's click handler reads the broker and the garden from
     * it.
     */
    private SecondhandDetailBean houseDetail;

    public SecDetailInfoView(Context context, String dealType) {
        super(context);
        this.dealType = dealType;
    }

    /**
     * 上面基本信息
     *
     * @param basicList
     */
    private void setBasicRecycleView(List<BasesicDetailInfo> basicList) {
        // The span count equals the item count, so all items share one row. bindDetail always
        // passes three items, which gives three equal columns. Callers must pass at least one
        // item, since GridLayoutManager rejects a span count below one.
        GridLayoutManager manager = new GridLayoutManager(mContext, basicList.size());
        rvBasicInfo.setLayoutManager(manager);
        rvInfoList.setNestedScrollingEnabled(false);
        SecDetailTopInfoAdapter basicAdapter = new SecDetailTopInfoAdapter(basicList);
        rvBasicInfo.setAdapter(basicAdapter);
    }

    /**
     * 底下一级的详细信息
     *
     * @param detailList
     */
    private void setListRecycleView(final List<HouseDetailProperty> detailList) {
        // The two-column manager is installed even without data. With a null or empty list no
        // adapter is set, so the grid stays empty.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvInfoList.setLayoutManager(manager);
        rvInfoList.setNestedScrollingEnabled(false);

        if (detailList != null && !detailList.isEmpty()) {
            SecDetailBasicInfoListAdapter basicAdapter = new SecDetailBasicInfoListAdapter(detailList);
            // Items of type 2 span both columns; all others sit two per row. For example, types 1,
            // 1, 2, 1 lay out as a pair, then one full-width row, then a single item.
            basicAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                    final HouseDetailProperty detailInfo = detailList.get(i);
                    if (detailInfo.getItemType() == 2) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            basicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Titles here already end with the colon added by the prepare methods, which
                    // is why the matches are "预算:" and "小区:".
                    HouseDetailProperty property = (HouseDetailProperty) adapter.getItem(position);
                    String title = property.getTitle();
                    if ("预算:".equals(title)) {
                        // The budget row sends a fixed chat request only when the detail's broker
                        // has a chat id, the house id is non-empty and a listener exists. A
                        // missing broker or chat id shows a toast instead.
                        if (houseDetail.getBroker() != null && houseDetail.getBroker().getRcUserId() != null) {
                            if (houseDetail != null) {
                                if (!TextUtils.isEmpty(houseDetail.getId())) {
                                    if (contactListener != null) {
                                        if (contactListener != null) {
                                            contactListener.onContactMessage("您好，请帮我计算下当前房源的首付、月供和税费");
                                        }
                                    }
                                }
                            }
                        } else {
                            NToast.showShort(mContext, "经纪人信息不全，无法建立聊天");
                        }

                    }else if ("小区:".equals(title)){
                        // The garden row opens the garden detail route with the garden's id.
                        // Without a garden, the tap does nothing.
                        BaseHouseInfoBean garden = houseDetail.getGarden();
                        if(garden!=null){
                            ARouter.getInstance().build("/garden/detail")
                                    .withString("loupanId",garden.getId())
                                    .navigation();
                        }
                    }
                }
            });
            rvInfoList.setAdapter(basicAdapter);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    /**
     * A null detail returns before anything is stored or added. This method writes to every bound
     * view, so it must run after initView. Calling it twice with the same detail object adds a
     * second colon to each property title, because the prepare methods change the titles in place.
     */
    public void bindDetail(LinearLayout container, final SecondhandDetailBean detail) {
        if (detail == null) {
            return;
        }
        houseDetail = detail;
        // The VR block needs both the ShieldUtil switch and a non-empty VR model id. If either is
        // missing, the block is hidden.
        layoutVr.setVisibility(ShieldUtil.hasSecondHouseVRCall(mContext.getApplicationContext())&&!TextUtils.isEmpty(detail.getVrModelId()) ? VISIBLE : GONE);
        tv_vr_call.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactListener != null) {
                    contactListener.onContactClick();
                }
            }
        });
        String title = detail.getTitle();
        tvTitle.setText(title);

        // Sale shows the more-info button and the markdown tip; tapping the tip opens
        // TipPriceDownCommonDialog for this house. Rent instead shows the garden region joined
        // with "·" when a garden exists, and tvMoreInfo keeps the visibility set in the layout.
        if ("SALE".equals(dealType)) {
            tvMoreInfo.setVisibility(VISIBLE);
            tvMarkDownTip.setVisibility(VISIBLE);
            tvMarkDownTip.setOnClickListener(v -> new TipPriceDownCommonDialog(mContext, detail.getId()).show());
        } else {
            BaseHouseInfoBean garden = detail.getGarden();
            if (garden != null) {
                String region = TextHelper.formatRegionWithSeparator(garden.getRegion(), "·");
                tvDetailArea.setText(region);
                tvDetailArea.setVisibility(VISIBLE);
            }
        }

        // The more-info route receives the house id, the whole detail object and the source path.
        // This listener is set for both deal types.
        tvMoreInfo.setOnClickListener(view -> {
            ARouter.getInstance().build("/baseinfo/more")
                    .withString("id",detail.getId())
                    .withSerializable("object",detail)
                    .withString("from", "/house/detail")
                    .navigation();

        });

        // The label row is touched only when parseTags returns at least one tag; otherwise it
        // keeps its layout state.
        List<String> labels = FeatureSchoolist.parseTags(detail.getLabelDesc());
        if (labels != null && !labels.isEmpty()) {
            addLabels(mContext, labelContainer, labels);
        }

        List<BasesicDetailInfo> basesicDetailInfos = new ArrayList<>();
        List<HouseDetailProperty> infoList;
        // The summary row always has three entries, in this order: price, room layout and floor
        // area. Each is built with "- -" passed as the fallback text. Sale formats the price with
        // 万 and rent with 元/月.
        if ("SALE".equals(dealType)) {
            String mianji = TextHelper.formatPriceForIntWithWang(detail.getPrice(), "- -", "万", "");
            String huxing = TextHelper.valueOrDefault(detail.getFangTing(), "- -");
            String jzmianji = FormatUtil.formatWithUnit(detail.getArea(), "- -", "㎡", null, null, null);
            basesicDetailInfos.add(new BasesicDetailInfo(mianji, "总价"));
            basesicDetailInfos.add(new BasesicDetailInfo(huxing, "房型"));
            basesicDetailInfos.add(new BasesicDetailInfo(jzmianji, "建筑面积"));
            infoList = prepareSaleDetails(detail);
        } else {
            String mianji = TextHelper.formatWithSuffixOrDefault(detail.getPrice(), "- -", "元/月");
            String huxing = TextHelper.valueOrDefault(detail.getFangTing(), "- -");
            String jzmianji = FormatUtil.formatWithUnit(detail.getArea(), "- -", "㎡", null, null, null);
            basesicDetailInfos.add(new BasesicDetailInfo(mianji, "租金"));
            basesicDetailInfos.add(new BasesicDetailInfo(huxing, "房型"));
            basesicDetailInfos.add(new BasesicDetailInfo(jzmianji, "建筑面积"));
            infoList = prepareRentDetails(detail);
        }
        // The property list was prepared just above. The span sizes and click matches read the
        // item types and titles that the prepare step wrote.
        setBasicRecycleView(basesicDetailInfos);
        setListRecycleView(infoList);

        container.addView(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_sec_house_top_base_info;
    }

    @Nullable
    private List<HouseDetailProperty> prepareSaleDetails(SecondhandDetailBean detail) {
        List<HouseDetailProperty> infoList;
        infoList = detail.getMoreDetails();
        if (infoList != null && !infoList.isEmpty()) {

            for (HouseDetailProperty hourseProperty : infoList) {
                String title = hourseProperty.getTitle();
                hourseProperty.setTitle(title + ":");
                if ("房源编码".equals(title) || "房源编号".equals(title)) {
                    hourseProperty.setItemType(2);
                    applyQrCode(detail, hourseProperty);
                } else if ("物业费".equals(title) || "委托时效".equals(title)) {
                    hourseProperty.setItemType(2);
                } else if ("预算".equals(title) || "小区".equals(title)) {
                    hourseProperty.setItemType(2);
                }
            }
        }
        return infoList;
    }

    /**
     * Uses the same in-place rewrite as the sale version. Only the house code or number row and
     * the metro row become full width; budget and garden rows keep their server item type, so they
     * may share a row.
     */
    private List<HouseDetailProperty> prepareRentDetails(SecondhandDetailBean detail) {
        List<HouseDetailProperty> infoList;
        infoList = detail.getMoreDetails();
        if (infoList != null && !infoList.isEmpty()) {

            for (HouseDetailProperty hourseProperty : infoList) {
                String title = hourseProperty.getTitle();
                hourseProperty.setTitle(title + ":");
                if ("房源编码".equals(title) || "房源编号".equals(title)) {
                    hourseProperty.setItemType(2);
                    applyQrCode(detail, hourseProperty);
                } else if ("地铁".equals(title)) {
                    hourseProperty.setItemType(2);
                }
            }
        }
        return infoList;
    }

    /**
     * 是否有可以聊天的经纪人
     */
    private boolean hasBrokerWithChatId() {
        // Stops at the first non-null broker with a chat id. A null or empty list gives false. The
        // method reads houseDetail, so bindDetail must have run first.
        ArrayList<BrokerBean> brokers = houseDetail.getBrokerList();
        if (brokers != null && !brokers.isEmpty()) {
            for (int i = 0; i < brokers.size(); i++) {
                BrokerBean broker = brokers.get(i);
                if (broker != null && broker.getRcUserId() != null) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 对深圳，杭州展示二维码
     *
     * @param detail
     * @param houseProperty
     */
    private void applyQrCode(SecondhandDetailBean detail, HouseDetailProperty houseProperty) {
        // The city comparison ignores case. In any other city, or when no city is cached, the row
        // keeps whatever QR code it arrived with.
        String city = CacheManager.getCity();
        if ("SHENZHEN".equalsIgnoreCase(city) || "HANGZHOU".equalsIgnoreCase(city)) {
            houseProperty.setQrCode(detail.getNumberQRCode());
        }
    }

    private void addLabels(Context context, LinearLayout labelContainer, List<String> labels) {
        // Old labels are removed first, so binding again does not stack them.
        labelContainer.removeAllViews();
        if (labels == null || labels.size() == 0) {
            labelContainer.setVisibility(GONE);
        } else {
            // The loop stops after index 2, so at most three labels show; with five tags only the
            // first three appear.
            for (int i = 0; i < labels.size() && i <= 2; i++) {
                createLabelView(context, labelContainer, i, labels.get(i));

            }
            labelContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds a single-line, centred, 12sp label with middle ellipsis and FakeBoldSpan text. An
     * empty label is built but not added, yet it still uses up its index, so the next label gets
     * the left margin as if something came before it.
     */
    private TextView createLabelView(Context context, LinearLayout labelContainer, int index, String label) {
        TextView tvLabel;
        tvLabel = new TextView(context);
        tvLabel.setBackground(context.getResources().getDrawable(R.drawable.shape_school_features_1ridus_blue));
        tvLabel.setTextColor(context.getResources().getColor(com.valtavan.user.map.R.color.blue_6789b2));
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvLabel.setSingleLine();
        tvLabel.setGravity(Gravity.CENTER);
        tvLabel.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        if (!TextUtils.isEmpty(label)) {
            if (index != 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = ConvertUtils.a(10.0F);
                tvLabel.setLayoutParams(params);
            }
            //水平padding
            int pdHorizontal = ConvertUtils.a(4.0F);
            //垂直padding
            int pdVertical = ConvertUtils.a(1.0F);
            tvLabel.setPadding(pdHorizontal, pdVertical, pdHorizontal, pdVertical);
            SpannableStringBuilder spannableString = new Spanny()
                    .append(label, new FakeBoldSpan(ConvertUtils.a(0.15F)));
            tvLabel.setText(spannableString);
            labelContainer.addView(tvLabel);
        }
        // The view is returned whether or not it was added; addLabels ignores the return value.
        return tvLabel;
    }

}
