/*
 * Picture browser for a new-house project. It groups the project's images by category and opens VR
 * models from them. initViewPager reads the garden id, the wanted image type, the start index and
 * the detail bean from the Intent, then asks BrowseImagePresenter to load images for that id. This
 * activity is registered as the presenter's view. onShowImages builds ordered category groups and
 * the URL of the picture to select first, then hands both to setPictureGroups. EventBus is
 * enabled, so close events finish the screen and VR events open VRActivity. The intent is a full
 * VR-call intent when the detail bean and a model id exist, and a plain URL intent otherwise.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.event.CloseBrowseImageEvent;
import com.valtavan.baselibrary.event.DetailImageOpenVREvent;
import com.valtavan.baselibrary.framework.BrowseImagePresenter;
import com.valtavan.baselibrary.model.BroseImageResponse;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.vrcall.VRCallCreateRequestParamsBean;
import com.valtavan.baselibrary.model.vrcall.VRCallHouse;
import com.valtavan.baselibrary.qinterface.OnShowImageListener;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看新房看图
 */
@Route(path = "/image/newhouse")
public class BrowseNewHouseDetailImageActivity extends BaseBrowseImageActivity implements OnShowImageListener {


    /**
     * Found in onShowImages from the group matching imageType at selectedIndex; it stays null when
     * no group matches.
     */
    private String selectedImageUrl;
    private String imageType;//当前看图的类型
    private int selectedIndex;
    /**
     * May be null when the launcher passed no detail bean; VR calls are then not offered.
     */
    private NewHouseDetailBean newHouseDetail;


    /**
     * 构建跳转VR必须的参数
     *
     * @param currentPicture 看图当前的PicturesBean
     * @param hasVRCall      VRCall标志位
     * @param isFromHeader   detectStartVRCall标志位
     * @return Intent
     */
    private Intent buildVRIntent(PicturesBean currentPicture, boolean hasVRCall, boolean isFromHeader) {
        VRCallCreateRequestParamsBean vrCallCreateRequestBean = new VRCallCreateRequestParamsBean();
        // The request's target is the garden's internal id, or "" without a garden. The
        // VRCallHouse below targets the picture's layout id instead.
        vrCallCreateRequestBean.setTargetId(newHouseDetail.getGarden() != null ? newHouseDetail.getGarden().getInternalID() : "");
        vrCallCreateRequestBean.setLayoutId(currentPicture.getLayoutInternalID());
        vrCallCreateRequestBean.setVrModelId(currentPicture.getVrModelId());
        vrCallCreateRequestBean.setBizType("NEW_HOUSE");
        vrCallCreateRequestBean.setHouseStatus("SALE");
        vrCallCreateRequestBean.setGardenName(newHouseDetail.getGarden() != null ? newHouseDetail.getGarden().getName() : "");
        vrCallCreateRequestBean.setLayoutName(currentPicture.getName());

        VRCallHouse vrCallHouse = new VRCallHouse();
        vrCallHouse.setType("NEW_HOUSE");
        vrCallHouse.setTargetId(currentPicture.getLayoutInternalID());
        vrCallHouse.setVrModelId(currentPicture.getVrModelId());
        vrCallHouse.setVrModelUrl(currentPicture.getVrModelUrl());
        // The cover is the VR picture resized through the "800x600" size, or "" when the picture
        // has none.
        vrCallHouse.setCoverUrl(currentPicture.getVrPictureUrl() != null ?
                GlideImageManager.buildSizedUrl(currentPicture.getVrPictureUrl(), "800x600") : "");
        vrCallHouse.setHouseName(newHouseDetail.getGarden() != null ? newHouseDetail.getGarden().getName() : "");
        // Combines city and title, so city "深圳" and title "T" give "[深圳]T".
        vrCallHouse.setHouseDesc("[" + newHouseDetail.getRoomCity() + "]" + newHouseDetail.getTitle());
        vrCallHouse.setPriceDesc(TextHelper.formatWithAffixes(
                String.valueOf(BigDecialUtils.toRoundedInt(currentPicture.getTotalPrice())), "万/套", "约"));
        vrCallHouse.setAreaDesc(FormatUtil.formatArea(currentPicture.getArea(), "未知面积",
                "㎡", null, null, null));
        vrCallHouse.setPattern(currentPicture.getApartmentLayout());

        Intent intent = new Intent(activity, VRActivity.class);
        intent.putExtra("url", currentPicture.getVrModelUrl());
        intent.putExtra("hasVRCall", hasVRCall);
        // The only caller in this class passes false for isFromHeader.
        intent.putExtra("detectStartVRCall", isFromHeader);
        intent.putExtra("vrCallCreateRequestBean", vrCallCreateRequestBean);
        intent.putExtra("vrCallHouse", vrCallHouse);
        return intent;
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        // 楼盘id
        defaultText = getIntent().getStringExtra("id");
        // 看图类型
        imageType = getIntent().getStringExtra("new_house_image_type");
        // 首次进入定位到选中的位置
        selectedIndex = getIntent().getIntExtra("selectedIndex", 0);

        newHouseDetail = (NewHouseDetailBean) getIntent().getSerializableExtra("newHouseDetailBean");
        // Uses the application context, so the presenter does not hold this activity through its
        // context.
        BrowseImagePresenter presenter = new BrowseImagePresenter(getApplicationContext());
        presenter.setView(this);
        presenter.loadImages(defaultText);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeBrowseImageActivity(CloseBrowseImageEvent event){
        // Any close event finishes this browser.
        if (event != null){
            finish();
        }
    }

    /**
     * 收到 DetailImageOpenVREvent 时打开VR界面
     *
     * @param event DetailImageOpenVREvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startVRActivity(DetailImageOpenVREvent event) {
        if (event == null) {
            return;
        }
        PicturesBean currentPicture = event.getPicture();
        if (currentPicture == null) {
            return;
        }
        // A full VR-call intent needs both the detail bean and a model id. Otherwise VRActivity is
        // opened with the model URL alone, which may be null.
        boolean isOpenVRCall = newHouseDetail != null && !TextUtils.isEmpty(currentPicture.getVrModelId());
        if (isOpenVRCall) {
            // Whether the VR-call option is shown comes from ShieldUtil's new-house setting.
            boolean hasVRCall = ShieldUtil.hasNewHouseVRCall(getApplicationContext());
            Intent intent = buildVRIntent(currentPicture, hasVRCall, false);
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, VRActivity.class);
            intent.putExtra("url", currentPicture.getVrModelUrl());
            startActivity(intent);
        }
    }


    @Override
    public void onShowImages(List<BroseImageResponse> arra) {
        try {
            // A null or empty response leaves the pager unchanged.
            if (arra == null || arra.isEmpty()) {
                return;
            }
            // LinkedHashMap keeps categories in response order. A repeated title keeps its first
            // position but takes the later list.
            LinkedHashMap<String, List<PicturesBean>> temp = new LinkedHashMap<>();
            for (int i = 0; i < arra.size(); i++) {
                BroseImageResponse broseImageResponse = arra.get(i);
                String type = broseImageResponse.getTitle();
                // In the group whose title equals imageType, the picture at selectedIndex becomes
                // the initial selection. For example, type "户型图" with index 2 selects that group's
                // third picture.
                if (!TextUtils.isEmpty(imageType)
                        && imageType.equals(type)) {
                    List<PicturesBean> tempList = broseImageResponse.getList();
                    if (tempList != null && !tempList.isEmpty()) {
                        selectedImageUrl = tempList.get(selectedIndex).getUrl();
                    }
                }
                // 分类显示
                temp.put(type, broseImageResponse.getList());
            }
            // Groups and the initial URL are set together. If an exception is thrown above, this
            // call is skipped and only the report runs.
            setPictureGroups(temp, selectedImageUrl);
        } catch (Exception e) {
            //收集Bug
            String extraInfoString =
                    "imageType:" + imageType +
                            "\n" +
                            "selected_index:" + selectedIndex +
                            "\n" +
                            "gardenId:" + defaultText +
                            "\n" +
                            "dataSource:" + CacheManager.getDataSource();
            // The report includes the image type, selected index, garden id and current data
            // source to help reproduce the failure.
            ExceptionReportUtil.report(BrowseNewHouseDetailImageActivity.class, e, extraInfoString);
        }
    }

    @Override
    public void onShowImageDismissed() {
        // Tells the user there are no pictures for this listing.
        NToast.showToast(activity, "暂无房源图片");
    }

    @Override
    protected String getAnalyticsPageName() {
        return "浏览新房图片";
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Enables EventBus so the two @Subscribe methods receive close and VR events.
        return true;
    }
}
