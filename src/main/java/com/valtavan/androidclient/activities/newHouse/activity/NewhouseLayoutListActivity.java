/*
 * Shows a building's floor-plan layouts grouped into tabs, and opens either a full-size image page
 * or a VR page for a chosen layout. onCreate reads the building id and detail bean from the
 * intent, wires the adapter's two callbacks, and asks the presenter for the layout groups; the
 * presenter answers through onSuccess, empty or fail. onSuccess keeps the groups in layoutGroups,
 * builds one tab per group, and tab selection swaps the adapter's data. Opening a VR layout may
 * first send the user to login or mobile binding; pendingLayout holds the layout across that
 * detour so onActivityResult can resume it.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseLayoutListAdapter;
import com.valtavan.androidclient.activities.newHouse.impl.NewHousePresenter;
import com.valtavan.androidclient.activities.secondHandHouse.activity.BrowseNewHouseDetailImageActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.VRActivity;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.newhouse.GroupLayout;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.baselibrary.model.vrcall.VRCallCreateRequestParamsBean;
import com.valtavan.baselibrary.model.vrcall.VRCallHouse;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.CommonToolBar;

import java.util.HashMap;
import java.util.List;

public class NewhouseLayoutListActivity extends MyBaseActivity implements QFRequestCallBack {
    /**
     * Request codes given to startActivityForResult in openLayout and matched again in
     * onActivityResult; they only need to differ from each other.
     */
    private static final int REQUEST_LOGIN = 0x0c;
    private static final int REQUEST_BIND_MOBILE = 0x0d;
    private NewhouseLayoutListAdapter adapter;
    private NewHousePresenter presenter;
    @BindView(R.id.commonToolBar_layout_list)
    CommonToolBar commonToolBarLayoutList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout_livingRoom)
    TabLayout tabLayout_livingRoom;
     private String loupanId;
     private NewHouseDetailBean houseDetail;
    /**
     * Layout the user last asked to open as VR; it is set before any login or binding detour so
     * the result handler knows what to reopen.
     */
    private LayoutPicsBean pendingLayout;
    /** The tabs' layout groups, in tab order. */
    private List<GroupLayout> layoutGroups;

    @Override
    protected String getActivityName() {
        return "新房户型图列表";
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.applyStatusBar(this);
    }

    /**
     * 户型图列表请求参数
     */
    @NonNull
    private HashMap buildParams() {
        // The id is always sent; internalID falls back to an empty string when no detail bean came
        // with the intent.
        HashMap params = new HashMap();
        params.put("id", loupanId);
        params.put("internalID", houseDetail!=null?houseDetail.getInternalID():"");
        return params;
    }

    /**
     * 刷新空白页面
     */
    private void showEmptyView() {
        // Used when there is no building id, before any request is made; empty() shows the same
        // view for an empty response.
        LoadDialog.dismiss(context);
        adapter.setEmptyView(R.layout.valtavan_kprogresslistview_emptyview, recyclerView);
    }

    @Override
    public void empty(int requestCode) {
        LoadDialog.dismiss(context);
        adapter.setEmptyView(R.layout.valtavan_kprogresslistview_emptyview, recyclerView);
    }

    @Override
    public void fail(int requestCode, String errorInfo, String error) {
        LoadDialog.dismiss(context);
        // A failed request shows the error layout rather than the empty one, so the two outcomes
        // look different.
        adapter.setEmptyView(R.layout.valtavan_kprogresslistview_errorview, recyclerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If login or binding is cancelled, or no pending layout survived (e.g. after the activity
        // was recreated), nothing is opened.
        if (Activity.RESULT_OK != resultCode || pendingLayout == null) {
            return;
        }

        // Both codes resume with showVrDialog true, so openLayout checks login and phone again: a
        // user who logs in but still has no phone is sent on to binding before the VR page opens.
        switch (requestCode) {
            case REQUEST_LOGIN:
                openLayout(pendingLayout, true);
                break;
            case REQUEST_BIND_MOBILE:
                openLayout(pendingLayout, true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_layout_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        loupanId = intent.getStringExtra("loupanId");
        String name = intent.getStringExtra("name");
        houseDetail = (NewHouseDetailBean) intent.getSerializableExtra("newHouseDetailBean");
        commonToolBarLayoutList.setOnBackClickListener(() -> finish());
        commonToolBarLayoutList.setTitleText(TextHelper.formatWithSuffixOrDefault(name, "全部户型", "户型图列表"));
        presenter = new NewHousePresenter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter reports taps back here: VR taps go to openLayout, image taps go to
        // openImagePage with a position inside the current tab.
        adapter = new NewhouseLayoutListAdapter(loupanId, new NewhouseLayoutListAdapter.OnOpenPageListener() {
            @Override
            public void onOpenVrModel(LayoutPicsBean layout, boolean showVrDialog) {
                openLayout(layout, showVrDialog);
            }

            @Override
            public void onOpenPage(int positionGroup, String imageType, String houseId) {
                openImagePage(positionGroup, imageType, houseId);
            }
        });
        recyclerView.setAdapter(adapter);

        // Without a building id no request is sent and the empty view shows at once; otherwise the
        // loading dialog stays up until onSuccess, empty or fail dismisses it.
        if(TextUtils.isEmpty(loupanId)){
            showEmptyView();
        }else {
            LoadDialog.show(context);
            // 2 is the request code handed back to the callbacks; onSuccess handles every code the
            // same way.
            presenter.loadLayoutPictures(buildParams(), 2);
        }
    }


    @Override
    public <T> void onSuccess(int requestCode, T result) {
        LoadDialog.dismiss(context);
        // The result is cast unchecked to a list of groups; it is stored even when null or empty,
        // so openImagePage always sees the latest response.
        List<GroupLayout> groups = (List<GroupLayout>) result;
        layoutGroups = groups;
        if (groups == null || groups.isEmpty()) {
           return;
        }
        for (GroupLayout groupLayout : groups) {
            // Tabs are added in group order, so a tab's position is also its index into groups; a
            // group titled A with 3 layouts gets the label A(3), and a null list counts as 0.
            tabLayout_livingRoom.addTab(tabLayout_livingRoom.newTab().setText(groupLayout.getTitle() + "(" + (groupLayout.getList() != null ? groupLayout.getList().size() : 0) + ")"));
        }

        tabLayout_livingRoom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Relies on that matching order; the adapter then shows only the selected group's
                // layouts.
                GroupLayout layout = groups.get(tab.getPosition());
                adapter.setNewData(layout.getList());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The first tab added becomes selected before the listener is registered, so no callback
        // fires for it and the first group is loaded here by hand.
        List<LayoutPicsBean> list = groups.get(0).getList();
        adapter.setNewData(list);
    }

    /**
     * 打开户型图大图页面
     * @param positionGroup 选中的图片位置
     * @param imageType     图片类型
     * @param houseId       户型Id
     */
    private void openImagePage(int positionGroup, String imageType, String houseId) {
        // The 户型图 group holds every tab's layouts (a VR one also its VR page): the earlier tabs' come first.
        for (int i = 0; layoutGroups != null && i < Math.min(tabLayout_livingRoom.getSelectedTabPosition(), layoutGroups.size()); i++) {
            // Example: with the third tab selected, a first tab of three layouts (one with a VR
            // URL) and a second of two without add 1+1+2+1+1 = 6, so a tap on position 1 opens
            // selectedIndex 7. The loop stops at layoutGroups.size(), and a group with a null list
            // adds nothing.
            for (LayoutPicsBean l : layoutGroups.get(i).getList() != null ? layoutGroups.get(i).getList() : new java.util.ArrayList<LayoutPicsBean>()) {
                positionGroup += TextUtils.isEmpty(l.getVrModelUrl()) ? 1 : 2;
            }
        }
        Intent intent = new Intent(context, BrowseNewHouseDetailImageActivity.class);
        intent.putExtra("selectedIndex", positionGroup);
        // The image type is only sent when it is non-empty.
        if (!TextUtils.isEmpty(imageType))
            intent.putExtra("new_house_image_type", imageType);
        intent.putExtra("id", houseId);
        intent.putExtra("newHouseDetailBean", houseDetail);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 打开VR户型，需要时先跳转登录页或绑定手机页
     */
    private void openLayout(LayoutPicsBean layout, boolean showVrDialog) {
        // Stored before the checks below, because they may leave this screen and only
        // onActivityResult can carry on.
        this.pendingLayout = layout;

        // With showVrDialog false, login and phone are not checked at all and the VR page opens
        // straight away.
        if (showVrDialog) {
            final UserInfo userInfo = CacheManager.getUserInfo();
            if (userInfo == null) {
                // 未登录，去登录
                Intent intent = new Intent(context, LoginActivity.class);
                startActivityForResult(intent, REQUEST_LOGIN);
                return;
            }

            if (TextUtils.isEmpty(userInfo.getPhone())) {
                // 登录后没有手机号去绑定
                Intent intent = new Intent(context, ThirdLoginBindMobileActivity.class);
                startActivityForResult(intent, REQUEST_BIND_MOBILE);
                return;
            }
        }

        // buildVRIntent reads the building's garden, city and title, so without a detail bean
        // nothing opens and no message is shown.
        if (houseDetail == null) {
            return;
        }
        // VR calling is offered only when ShieldUtil allows it for new houses and the layout has a
        // VR model id; showVrDialog is passed on as detectStartVRCall.
        boolean hasVRCall = ShieldUtil.hasNewHouseVRCall(getApplicationContext()) && !TextUtils.isEmpty(layout.getVrModelId());
        Intent intent = buildVRIntent(layout, hasVRCall, showVrDialog);
        startActivity(intent);
    }

    /**
     * Packs two beans for VRActivity: requestParams targets the garden's internal id, while
     * vrCallHouse targets the layout's own internal id, and both carry the same VR model id. A
     * missing garden gives empty strings for its id and name.
     */
    private Intent buildVRIntent(LayoutPicsBean layout, boolean hasVRCall, boolean detectStartVRCall) {
        VRCallCreateRequestParamsBean requestParams = new VRCallCreateRequestParamsBean();
        requestParams.setTargetId(houseDetail.getGarden()!=null?houseDetail.getGarden().getInternalID():"");
        requestParams.setLayoutId(layout.getLayoutInternalID());
        requestParams.setVrModelId(layout.getVrModelId());
        requestParams.setBizType("NEW_HOUSE");
        requestParams.setHouseStatus("SALE");
        requestParams.setGardenName(houseDetail.getGarden()!=null?houseDetail.getGarden().getName():"");
        requestParams.setLayoutName(layout.getName());

        VRCallHouse vrCallHouse = new VRCallHouse();
        vrCallHouse.setType("NEW_HOUSE");
        vrCallHouse.setTargetId(layout.getLayoutInternalID());
        vrCallHouse.setVrModelId(layout.getVrModelId());
        vrCallHouse.setVrModelUrl(layout.getVrModelUrl());
        vrCallHouse.setCoverUrl(layout.getVrPictureUrl());

        vrCallHouse.setHouseName(houseDetail.getGarden()!=null?houseDetail.getGarden().getName():"");
        vrCallHouse.setHouseDesc("[" + houseDetail.getRoomCity() + "]" + houseDetail.getTitle());
        // The total price is rounded to a whole number before TextHelper adds 约 and 万/套; the area
        // goes to FormatUtil together with 未知面积 and ㎡.
        vrCallHouse.setPriceDesc(TextHelper.formatWithAffixes(String.valueOf(BigDecialUtils.toRoundedInt(layout.getTotalPrice())), "万/套", "约"));
        vrCallHouse.setAreaDesc(FormatUtil.formatArea(layout.getArea(), "未知面积", "㎡", null, null, null));
        vrCallHouse.setPattern(layout.getApartmentLayout());

        Intent intent = new Intent(context, VRActivity.class);
        intent.putExtra("url", layout.getVrModelUrl());
        intent.putExtra("hasVRCall", hasVRCall);
        intent.putExtra("detectStartVRCall", detectStartVRCall);
        intent.putExtra("vrCallCreateRequestBean", requestParams);
        intent.putExtra("vrCallHouse", vrCallHouse);
        return intent;
    }
}
