/*
 * Shows a listing's pictures grouped by picture type in a tabbed pager, and opens a VR viewer on
 * request. initViewPager reads these from the launching Intent: the picture list, a start index,
 * the caller's class name and an optional second-hand detail bean. It sets the title prefix and
 * tab visibility from the caller, groups the pictures in first-seen order, and passes the groups
 * to the base class with the start picture's URL. Two EventBus handlers either close this screen
 * or start VRActivity. The VR call details come from secondhandDetail when it was passed;
 * otherwise only the tapped picture's VR URL is used.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.androidclient.activities.mine.feedback.FeedbackSessionDetailActivity;
import com.valtavan.baselibrary.event.CloseBrowseImageEvent;
import com.valtavan.baselibrary.event.DetailImageOpenVREvent;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.vrcall.VRCallCreateRequestParamsBean;
import com.valtavan.baselibrary.model.vrcall.VRCallHouse;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/image/detail")
public class BrowseSecondHouseDetailImageActivity extends BaseBrowseImageActivity {
    /**
     * Filled from the "secondhandDetailBean" extra and null when the caller passed none, which
     * sends startVRActivity down the plain-URL branch instead of buildVRIntent.
     */
    private SecondhandDetailBean secondhandDetail;

    /**
     * Requires secondhandDetail to be non-null. Two extras carry the same target ID and VR model
     * ID: one is the VR-call creation request and the other is the house card shown in the call. A
     * null garden gives an empty house name. Price and area fall back to placeholder text. The
     * layout text is the bedroom count then the living-room count, so 3 and 2 give "3室2厅".
     */
    private Intent buildVRIntent(boolean hasVRCall, boolean startVR) {
        VRCallCreateRequestParamsBean vrCallCreateRequestBean = new VRCallCreateRequestParamsBean();
        vrCallCreateRequestBean.setTargetId(secondhandDetail.getInternalID());
        vrCallCreateRequestBean.setVrModelId(secondhandDetail.getVrModelId());
        vrCallCreateRequestBean.setBizType("RESOLD_HOUSE");
        vrCallCreateRequestBean.setHouseStatus("SALE");

        VRCallHouse vrCallHouse = new VRCallHouse();
        vrCallHouse.setType("SALE");
        vrCallHouse.setTargetId(secondhandDetail.getInternalID());
        vrCallHouse.setVrModelId(secondhandDetail.getVrModelId());
        vrCallHouse.setVrModelUrl(secondhandDetail.getVrModelUrl());
        vrCallHouse.setCoverUrl(secondhandDetail.getVrCoverUrl());
        vrCallHouse.setHouseName(secondhandDetail.getGarden() != null ? secondhandDetail.getGarden().getName() : "");
        vrCallHouse.setHouseDesc("[售]" + (secondhandDetail.getGarden() != null ? secondhandDetail.getGarden().getName() : ""));
        // The leading empty string turns the price into text through string concatenation,
        // whatever type the helper returns.
        vrCallHouse.setPriceDesc("" + TextHelper.valueOrDefault(secondhandDetail.getPrice(), "未知价格"));
        vrCallHouse.setAreaDesc(FormatUtil.format(secondhandDetail.getArea(), "未知面积",
                "㎡", null, null, null));
        vrCallHouse.setPattern(secondhandDetail.getBedRoom() + "室" + secondhandDetail.getLivingRoom() + "厅");

        Intent vrIntent = new Intent(activity, VRActivity.class);
        vrIntent.putExtra("url", secondhandDetail.getVrModelUrl());
        // hasVRCall and detectStartVRCall travel as separate flags, and the only caller here
        // passes false for the second.
        vrIntent.putExtra("hasVRCall", hasVRCall);
        vrIntent.putExtra("detectStartVRCall", startVR);
        vrIntent.putExtra("vrCallCreateRequestBean", vrCallCreateRequestBean);
        vrIntent.putExtra("vrCallHouse", vrCallHouse);

        return vrIntent;
    }

    /**
     * A LinkedHashMap keeps keys in the order each type first appears, so the groups follow the
     * incoming list. For example, types A, B, A give keys A then B, and A holds two pictures. Null
     * and empty type names all collect under the "" key.
     */
    private LinkedHashMap<String, List<PicturesBean>> groupPicturesByType(List<PicturesBean> grouplist) {
        /**将所有的图片 按照类型归类**/
        LinkedHashMap<String, List<PicturesBean>> groupedMap = new LinkedHashMap<>();
        for (int i = 0; i < grouplist.size(); i++) {
            PicturesBean picture = grouplist.get(i);
            String key = picture.getPictureTypeName();
            String coverUrl = picture.getUrl();
            String vrModelUrl = picture.getVrModelUrl();
            if (TextUtils.isEmpty(key)) {
                addPicture(groupedMap, "", coverUrl, vrModelUrl);
            } else {
                addPicture(groupedMap, key, coverUrl, vrModelUrl);
            }
        }
        return groupedMap;
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();

        /**获取上一个页面传过来的数据**/
        Intent intent = getIntent();
        // Unchecked cast: the caller must store a serializable List<PicturesBean> under this key.
        // A missing extra gives null and hits the early return below.
        List<PicturesBean> grouplist = (List<PicturesBean>) intent.getSerializableExtra("Serializable_List");
        int selectedIndex = intent.getIntExtra("selectedIndex", 0);
        String from = intent.getStringExtra("from");
        secondhandDetail = (SecondhandDetailBean) intent.getSerializableExtra("secondhandDetailBean");
        // The caller's simple class name, compared ignoring case, sets the title prefix.
        // Garden-detail and feedback callers hide the tabs, house-detail and entrust-detail
        // callers keep them, and any other caller, including a null "from", hides them.
        if (QFGardenDetailActivity.class.getSimpleName().equalsIgnoreCase(from)) {
            titlePrefix = "小区图";
            tabLayout.setVisibility(View.GONE);
        } else if (FeedbackSessionDetailActivity.class.getSimpleName().equalsIgnoreCase(from)) {
            titlePrefix = "";
            tabLayout.setVisibility(View.GONE);
        } else if (QFHouseDetailActivity.class.getSimpleName().equalsIgnoreCase(from)) {
            titlePrefix = "房源图";
        } else if ("NewEntrustDetailActivity".equals(from)) {
            titlePrefix = "房源图";
        } else {
            titlePrefix = "房源图";
            tabLayout.setVisibility(View.GONE);
        }
        // With no pictures the method stops after the base setup and no groups are set.
        if (grouplist == null || grouplist.size() == 0) {
            return;
        }

        // selectedIndex points into the ungrouped list, so the start picture is passed as its URL,
        // which still identifies it after regrouping. The index must lie within the list.
        String coverUrl = grouplist.get(selectedIndex).getUrl();

        groupedPictures = groupPicturesByType(grouplist);
        setPictureGroups(groupedPictures, coverUrl);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeBrowseImageActivity(CloseBrowseImageEvent closeBrowseImageEvent) {
        if (closeBrowseImageEvent == null) {
            return;
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startVRActivity(DetailImageOpenVREvent detailImageOpenVREvent) {
        if (detailImageOpenVREvent == null) {
            return;
        }
        if (secondhandDetail != null) {
            // A VR call is offered only when the second-house VR-call switch from ShieldUtil is on
            // and the listing has a non-empty VR model ID.
            boolean hasVRCall = ShieldUtil.hasSecondHouseVRCall(getApplicationContext()) && (!TextUtils.isEmpty(secondhandDetail.getVrModelId()));
            Intent vrIntent = buildVRIntent(hasVRCall, false);
            startActivity(vrIntent);
        } else {
            // 如果不是二手房，走非VRCall逻辑
            Intent intent = new Intent(activity, VRActivity.class);
            // Without a detail bean, only the tapped picture's VR model URL is passed, or "" when
            // the event carries no picture.
            intent.putExtra("url", detailImageOpenVREvent.getPicture() != null
                    ? detailImageOpenVREvent.getPicture().getVrModelUrl() : "");
            startActivity(intent);
        }
    }

    /**
     * 对照片进行分组
     */
    private void addPicture(LinkedHashMap<String, List<PicturesBean>> map, String key, String picture, String vrModelUrl) {
        // Each grouped entry is a new PicturesBean holding only the picture URL and VR model URL,
        // so other fields of the source picture are not carried over. The first picture for a key
        // creates that key's list.
        if (map.containsKey(key)) {
            List<PicturesBean> list = map.get(key);
            PicturesBean pictures = new PicturesBean();
            pictures.setUrl(picture);
            pictures.setVrModelUrl(vrModelUrl);
            list.add(pictures);
        } else {
            List<PicturesBean> list = new ArrayList<PicturesBean>();
            PicturesBean pictures = new PicturesBean();
            pictures.setUrl(picture);
            pictures.setVrModelUrl(vrModelUrl);
            list.add(pictures);
            map.put(key, list);
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return "浏览二手房房源图片";
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
