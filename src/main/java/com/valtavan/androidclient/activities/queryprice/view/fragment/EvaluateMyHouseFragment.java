/*
 * Runs a house price estimate form: the user picks a garden through a search activity, then
 * building, floor, area and orientation through picker fragments shown by the host activity. Every
 * choice lives in public static fields. Each onResume reads those fields back, clears choices that
 * depend on a garden or building that has changed, refreshes the form rows, enables the submit
 * button, and shows or fetches the garden detail card. Submitting sends the choices as query
 * parameters in a GET request and keeps a loading animation up for a minimum time. It then opens
 * the result activity, and onDestroy clears the shared selections.
 */
package com.valtavan.androidclient.activities.queryprice.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.NetworkUtils;
import android.graphics.drawable.BitmapDrawable;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.entrust.view.fragment.BuildingOrRoomSelectFragment;
import com.valtavan.androidclient.activities.entrust.view.fragment.DirectionFragment;
import com.valtavan.androidclient.activities.entrust.view.fragment.EntrustEditFragment;
import com.valtavan.androidclient.activities.entrust.view.fragment.FloorFragment;
import com.valtavan.androidclient.activities.houseSearch.OnlySearchGardenActivity;
import com.valtavan.androidclient.activities.houseSearch.SearchActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateResultActivity;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustFloor;
import com.valtavan.qfangmobile.entity.EvaluateResultModel;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 房价评估页片段
 */
public class EvaluateMyHouseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Selections are static, so they outlive this fragment's view while picker screens are shown
     * and can be read back in onResume. Any instance, or any other code, reads and writes the same
     * values.
     */
    public static SecondHandHouseDetailEntity selectedGarden;
    public static EntrustBuilding selectedBuilding;
    public static EntrustFloor selectedFloor;
    /**
     * Sent as the totalFloor query parameter. This class only ever sets it to 0, which onResume
     * does when the garden or building changes.
     */
    public static int totalFloor;
    public static DirectionEntity selectedDirection;
    /**
     * Raw area text without a unit; an empty or null value means not filled. onResume adds "㎡"
     * only for display, and the bare string is what goes into the request.
     */
    public static String area;
    String logTag = "EvaluateMyHouseFragment";
    private CommonToolBar toolBar;
    private Button perfectButton;
    private CommonFormLayout gardenNameLayout;
    /**
     * Garden name shown at the last onResume. The next resume compares it with the static
     * selection to see whether the garden changed.
     */
    String gardenName;
    private CommonFormLayout buildingLayout;
    /**
     * Building name shown at the last onResume, used the same way to detect a building change.
     */
    String buildingName;
    private CommonFormLayout floorLayout;
    int floorNum;
    private CommonFormLayout areaLayout;
    private CommonFormLayout orientationLayout;

    private LinearLayout gardenDetailLayout;
    private LinearLayout animationLayout;
    private ImageView animationImage;
    /**
     * Detail fetched for the last garden. onResume reuses it, without a new request, when its id
     * matches the selected garden's id ignoring case.
     */
    private SecondHandHouseDetailEntity gardenDetail;
    /**
     * Set by showGardenDetail and null until the card has been bound once. Its bitmap, if any, is
     * passed to the result screen.
     */
    private ImageView houseImage;
    /**
     * Start time of the estimate request; requestElapsed is measured from it to enforce the
     * minimum loading time.
     */
    long requestStartTime;
    long requestElapsed;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NLog.log(logTag, "onCreateFragmentView");
        // Inflated without a parent, so the caller has to attach the returned view itself.
        return inflater.inflate(R.layout.fragment_evaluate_my_house, null);
    }

    @Override
    public void initView(final Activity activity) {
        NLog.log(logTag, "initViewsInFragment");
        // Views are looked up through the activity, not the fragment's own view, so the inflated
        // layout must already be attached to that activity when initView runs.
        gardenDetailLayout = (LinearLayout) activity.findViewById(R.id.llGardenDetail);
        animationLayout = (LinearLayout) activity.findViewById(R.id.llAnimation);
        animationImage = (ImageView) activity.findViewById(R.id.ivAnimation);
        perfectButton = (Button) activity.findViewById(R.id.btn_perfect);
        toolBar = (CommonToolBar) activity.findViewById(R.id.common_toolbar);
        gardenNameLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_garden_name);
        buildingLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_building);
        orientationLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_orientation);
        areaLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_area);
        floorLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_floor);

        // The toolbar back arrow behaves exactly like the system back key for the host activity.
        toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });
        // The five form rows and the button share one listener; onClick tells them apart by view
        // id.
        buildingLayout.setOnClickListener(this);
        floorLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        orientationLayout.setOnClickListener(this);
        gardenNameLayout.setOnClickListener(this);
        perfectButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        NLog.log(logTag, "房价评估页onResume");
        // A changed garden invalidates every choice made for the old one. For example, if "A" was
        // shown and "B" is now selected, the building, floor, totalFloor, direction and area are
        // cleared. On the first resume gardenName is still empty, so nothing is cleared.
        if (selectedGarden != null) {
            if (!TextUtils.isEmpty(gardenName)) {
                if (!gardenName.equals(selectedGarden.getName())) {
                    selectedBuilding = null;
                    selectedFloor = null;
                    totalFloor = 0;
                    selectedDirection = null;
                    area = "";
                }
            }
            gardenName = selectedGarden.getName();
            gardenDetailLayout.setVisibility(View.VISIBLE);
            gardenNameLayout.setContentText(gardenName);
            // gardenDetail.getId() must not be null here, or this comparison throws.
            if (gardenDetail != null && gardenDetail.getId().equalsIgnoreCase(selectedGarden.getId())) {
                showGardenDetail(gardenDetail);
            } else {
                // Asynchronous: the card becomes visible now, but it is filled only when the
                // detail response arrives.
                loadGardenDetail();
            }
        } else {
            gardenNameLayout.setContentText("");
        }

        // A changed building clears only the floor and totalFloor. The direction and area stay,
        // because they do not depend on the building.
        if (selectedBuilding != null) {
            if (!TextUtils.isEmpty(buildingName)) {
                if (!buildingName.equals(selectedBuilding.getBuildName())) {
                    selectedFloor = null;
                    totalFloor = 0;
                }
            }
            buildingName = selectedBuilding.getBuildName();
            buildingLayout.setContentText(buildingName);
        } else {
            buildingLayout.setContentText("");
        }
        if (selectedFloor != null) {
            floorNum = selectedFloor.getFloorNum();
            floorLayout.setContentText(String.valueOf(floorNum) + "层");
        } else {
            floorLayout.setContentText("");
        }
        if (!TextUtils.isEmpty(area)) {
            areaLayout.setContentText(area + "㎡");
        } else {
            areaLayout.setContentText("");
        }
        if (selectedDirection != null) {
            orientationLayout.setContentText(selectedDirection.getDesc());
        } else {
            orientationLayout.setContentText("");
        }
        // The garden itself is not checked, but the building row refuses to open its picker until
        // a garden is chosen.
        if (selectedBuilding != null && selectedFloor != null && !TextUtils.isEmpty(area) && selectedDirection != null) {
            perfectButton.setEnabled(true);
        } else {
            perfectButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        // Request code 10 is the one onActivityResult accepts. The property and search-origin
        // extras are passed to the search activity unchanged.
        if (R.id.commonlayout_garden_name == id) {
            Intent intent = new Intent(context, OnlySearchGardenActivity.class);
            intent.putExtra("property", "APARTMENT");
            intent.putExtra("search_from", SearchActivity.SearchFromWhereEnum.EVALUATE_HOUSE_PRICE.name());
            intent.putExtra("className", SearchActivity.SearchFromWhereEnum.EVALUATE_HOUSE_PRICE.name());
            startActivityForResult(intent, 10);
        } else if (R.id.commonlayout_building == id) {//选择楼栋
            // The building picker needs a garden id, so without a garden only a prompt toast is
            // shown.
            if (selectedGarden == null) {
                NToast.show(context, "请选择小区");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", "栋座");
                bundle.putString("gardenId", selectedGarden.getId());
                ((IndependentBaseActivity) getActivity()).showFragment(BuildingOrRoomSelectFragment.class.getName(), bundle);
            }
        } else if (R.id.commonlayout_floor == id) {//选择楼层
            // Likewise, the floor picker needs the selected building's id.
            if (selectedBuilding == null) {
                NToast.show(context, "请选择栋座");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("buildingId", selectedBuilding.getBuildId());
                ((IndependentBaseActivity) getActivity()).showFragment(FloorFragment.class.getName(), bundle);
            }
        } else if (R.id.commonlayout_area == id) {//填写面积
            Bundle bundle = new Bundle();
            bundle.putString("title", "面积");
            ((IndependentBaseActivity) getActivity()).showFragment(EntrustEditFragment.class.getName(), bundle);
        } else if (R.id.commonlayout_orientation == id) {//选择朝向
            ((IndependentBaseActivity) getActivity()).showFragment(DirectionFragment.class.getName(), null);
        } else if (R.id.btn_perfect == id) {//立即估价
            submitEvaluation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NLog.log(logTag, "调用评估房价onActivityResult");
        // A cancelled search, or any other request code, leaves the previous garden selection
        // untouched.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            SearchDetail detail = (SearchDetail) data.getSerializableExtra("qf_search");
            // The new entity carries only the id and name. The rest of the garden data comes from
            // loadGardenDetail, which the following onResume calls unless the cached detail has
            // the same id.
            if (detail != null) {
                selectedGarden = new SecondHandHouseDetailEntity();
                selectedGarden.setId(detail.getId());
                selectedGarden.setName(detail.getKeyword());
            }
        }
    }

    private void showLoading() {
        animationLayout.setVisibility(View.VISIBLE);
        // The image's background must be an AnimationDrawable, or this cast throws a
        // ClassCastException. hideLoading relies on the same background.
        AnimationDrawable drawable = (AnimationDrawable) animationImage.getBackground();
        drawable.start();
    }

    private void hideLoading() {
        animationLayout.setVisibility(View.GONE);
        AnimationDrawable drawable = (AnimationDrawable) animationImage.getBackground();
        drawable.stop();
    }

    /**
     * Reads the static selections directly, so selectedGarden, selectedBuilding, selectedFloor and
     * selectedDirection must all be non-null when this is called.
     */
    private void submitEvaluation() {
        // When NetworkUtils.a() returns false, a toast is shown and no request is sent.
        if (!NetworkUtils.a()) {
            NToast.showMessage(context, "网络异常");
            return;
        }
        // The timestamp is taken before the URL is built, so the elapsed time covers building the
        // URL as well as the network round trip.
        requestStartTime = System.currentTimeMillis();
        String url = IUrlRes.getEvaluateHousePriceUrl();
        Map<String, String> param = new HashMap<>();
        param.put("id", selectedGarden.getId());
        param.put("area", area);
        param.put("building", selectedBuilding.getBuildName());
        param.put("totalFloor", String.valueOf(totalFloor));
        param.put("floor", String.valueOf(selectedFloor.getFloorNum()));
        param.put("direction", EvaluateMyHouseFragment.selectedDirection.getValue());
        // All parameters are placed in the URL query string; the GET request carries no body.
        url = UrlUtils.appendParams(url, param);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new Callback<ReturnResult<EvaluateResultModel>>() {
                             @Override
                             public void onBefore(Request request, int id) {
                                 super.onBefore(request, id);
                                 // The animation starts before the request is sent and is stopped
                                 // in either onError or onResponse.
                                 EvaluateMyHouseFragment.this.showLoading();
                             }

                             @Override
                             public ReturnResult<EvaluateResultModel> parseNetworkResponse
                                     (Response
                                              response, int id) throws Exception {
                                 ReturnResult<EvaluateResultModel> commonResp = GsonUtils
                                         .fromJson(response.body().string(),
                                                 new TypeToken<ReturnResult<EvaluateResultModel>>() {
                                                 }.getType());
                                 // Worked example: a response parsed 800 ms after the start gives
                                 // requestElapsed 800, so the code below waits 1450 ms more. A
                                 // response at 3000 ms causes no wait.
                                 requestElapsed = System.currentTimeMillis() - requestStartTime;
                                 Logger.i("getDataComplete:" + requestElapsed);
                                 // keep the loading animation visible for at least 2250 ms
                                 if (requestElapsed < 2250) {
                                     // Object.wait must be called while holding that object's
                                     // monitor, or it throws IllegalMonitorStateException, so the
                                     // lock is taken on the same thread object. If the thread is
                                     // interrupted, the stack trace is printed and the result is
                                     // returned without the rest of the delay.
                                     synchronized (Thread.currentThread()) {
                                         try {
                                             Thread.currentThread().wait(2250 - requestElapsed);
                                         } catch (InterruptedException e) {
                                             e.printStackTrace();
                                         }
                                     }
                                 }
                                 // onResponse receives this value only after the delay has
                                 // finished, so the loading screen stays up until then.
                                 return commonResp;
                             }

                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 // On a network or parsing failure, the animation is stopped and
                                 // the exception message is shown; no result screen opens.
                                 EvaluateMyHouseFragment.this.hideLoading();
                                 NToast.showError(context, e.getMessage());
                             }

                             @Override
                             public void onResponse(ReturnResult<EvaluateResultModel> response, int id) {
                                 // The result screen opens whether or not the estimate succeeded.
                                 // Only a successful response adds the "object" and "bitmap"
                                 // extras.
                                 Intent intent = null;
                                 EvaluateMyHouseFragment.this.hideLoading();
                                 intent = new Intent(context, EvaluateResultActivity.class);
                                 if (response.isSucceed()) {
                                     intent.putExtra("object", response.getResult());
                                     // Only a BitmapDrawable can be handed over as a bitmap. A
                                     // missing image or any other drawable type sends no "bitmap"
                                     // extra.
                                     if (houseImage != null && houseImage.getDrawable() != null && houseImage.getDrawable()
                                             instanceof BitmapDrawable) {
                                         intent.putExtra("bitmap", ((BitmapDrawable) houseImage.getDrawable()).getBitmap());
                                     }

                                 }
                                 // Left with back during the loading delay, the page opens nothing.
                                 if (isAdded()) {
                                     startActivity(intent);
                                 }
                             }
                         }
                );
    }

    private void showGardenDetail(SecondHandHouseDetailEntity secondHandHouseDetailEntity) {
        // A null detail hides the card instead of binding empty fields.
        if (secondHandHouseDetailEntity == null) {
            gardenDetailLayout.setVisibility(View.GONE);
            return;
        }
        // Any exception while binding shows its message as a toast instead of crashing the page.
        // Fields bound before the exception keep their new values.
        try {
            gardenDetailLayout.setVisibility(View.VISIBLE);
            TextView tvBuildingAge = (TextView) gardenDetailLayout.findViewById(R.id.tv_building_age);
            TextView tvPrice = (TextView) gardenDetailLayout.findViewById(R.id.tv_price);
            TextView tvSchool = (TextView) gardenDetailLayout.findViewById(R.id.tv_garden_list_school);
            TextView tvPercent = (TextView) gardenDetailLayout.findViewById(R.id.tv_price_percent);
            TextView tvName = (TextView) gardenDetailLayout.findViewById(R.id.tv_title);
            TextView tvAddress = (TextView) gardenDetailLayout.findViewById(R.id.tv_address);
            houseImage = (ImageView) gardenDetailLayout.findViewById(R.id.iv_newhouse_image);
            // The size string is passed to GlideImageManager as is.
            GlideImageManager.loadImage(context, secondHandHouseDetailEntity.getIndexPictureUrl(),
                    houseImage, "480x360");
            tvName.getPaint().setFakeBoldText(true);
            tvName.setText(TextHelper.valueOrDefault(secondHandHouseDetailEntity.getName(), ""));
            tvSchool.setText(TextHelper.valueOrDefault(secondHandHouseDetailEntity.getFirstSchoolName(), context
                    .getString(R.string.garden_list_no_school_data)));
            // A price of zero or less shows "--". Otherwise the price is formatted with zero
            // fraction digits before the sale price span is built.
            tvPrice.setText(secondHandHouseDetailEntity.getCurrentPrice() <= 0 ? "--" :
                    TextHelper.buildHwSalePriceSpan(context, BigDecialUtils.toFixedString(0, secondHandHouseDetailEntity.getCurrentPrice())));
            double priceUpDown = secondHandHouseDetailEntity.getPriceUpDown();
            // The sign of priceUpDown picks the style. Zero hides the percentage, a positive value
            // shows it in red with an up icon, and a negative value shows it in green with a down
            // icon. For example, -1.5 is shown as 1.5 with two fraction digits, because Math.abs
            // drops the sign and the icon alone marks the direction.
            if (priceUpDown == 0) {
                // 无
                tvPercent.setTextColor(context.getResources().getColor(R.color.grey_888888));
                tvPercent.setCompoundDrawables(null, null, null, null);
                tvPercent.setVisibility(View.GONE);
            } else if (priceUpDown > 0) {
                // 涨
                tvPercent.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable
                        .icon_neighbourhoods_list_up);
                tvPercent.setTextColor(context.getResources().getColor(R.color.red_ec5436));
                // setCompoundDrawables uses the drawable's own bounds, so without setBounds the
                // icon has zero size and is not drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                        .getMinimumHeight());
                tvPercent.setCompoundDrawables(drawable, null, null, null);
                tvPercent.setText(TextHelper.formatWithSuffix(BigDecialUtils.toFixedString(2, priceUpDown), "%"));
            } else {
                // 跌
                tvPercent.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable
                        .icon_neighbourhoods_list_down);
                tvPercent.setTextColor(context.getResources().getColor(R.color.green_00ae66));
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                        .getMinimumHeight());
                tvPercent.setCompoundDrawables(drawable, null, null, null);
                tvPercent.setText(TextHelper.formatWithSuffix(BigDecialUtils.toFixedString(2, Math.abs(priceUpDown)), "%"));
            }
            // Only the year of the completion date is formatted. The fallback, suffix and prefix
            // strings are handed to TextHelper.formatOrDefault.
            tvBuildingAge.setText(TextHelper.formatOrDefault(DateUtil.formatDate(secondHandHouseDetailEntity.getCompletionDate(), DateUtil
                            .DateStyle.YYYY.getValue())
                    , "建造年代:暂无", "年", "建造年代:"));
            tvAddress.setText(TextHelper.valueOrDefault(secondHandHouseDetailEntity.getAddress(), ""));
        } catch (Exception e) {
            NToast.showError(context, e.getMessage());
        }
    }

    /**
     * Fetches the detail for selectedGarden's id as a GET parameter. A successful result is cached
     * in gardenDetail, which lets onResume skip the request next time for the same id.
     */
    private void loadGardenDetail() {
        String url = IUrlRes.getGardenDetailUrl();
        Map<String, String> params = new HashMap<>();
        params.put("id", selectedGarden.getId());
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        getBuilder.params(params).build().execute(new Callback<ReturnResult<SecondHandHouseDetailEntity>>() {

            @Override
            public ReturnResult<SecondHandHouseDetailEntity> parseNetworkResponse
                    (Response
                             response, int id) throws Exception {
                ReturnResult<SecondHandHouseDetailEntity> commonResp = GsonUtils
                        .fromJson(response.body().string(),
                                new TypeToken<ReturnResult<SecondHandHouseDetailEntity>>() {
                                }.getType());
                return commonResp;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The exception's message is shown, or the fixed prompt asking the user to pick
                // the garden again when there is no message.
                NToast.showOrDefault(context, e.getMessage(), "小区信息获取失败，请重新选取");
            }

            @Override
            public void onResponse(ReturnResult<SecondHandHouseDetailEntity> response, int id) {
                // On a failed response the server's message is shown, gardenDetail keeps its
                // previous value, and the card is left as onResume set it.
                if (response.isSucceed()) {
                    gardenDetail = response.getResult();
                    showGardenDetail(gardenDetail);
                } else {
                    NToast.showMessage(context, response.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the garden, building, floor, area and direction selections so that a new instance
        // of the page starts with an empty form.
        selectedGarden = null;
        selectedBuilding = null;
        selectedFloor = null;
        area = "";
        selectedDirection = null;
        super.onDestroy();
    }
}
