/*
 * Fills the shared xiaoqu-detail layout with one new house's data. onCreate sets the layout, hides
 * the parts a new house lacks, and starts a load keyed by the activity's loupanId extra.
 * getLouPanDetailById builds a SingleTask through SingleTaskFactory from four providers: the URL,
 * the result type, the parser and the status handler. It then runs that task with self. On success
 * the handler takes the parsed result off the task in onResultSuccessedInOtherThread and hands
 * showDetail to self.myPost. showDetail then writes the price, gallery, map and parameters into
 * the base class's views.
 */
package com.valtavan.androidclient.activities.newHouse.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.house.fragment.QFDetailFragment;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseGalleryActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.QFNewHouseLouPanDetailResult;
import com.valtavan.qfangmobile.entity.QFNewHouseLouPanListResult;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.ExpandableTextView;
import com.valtavan.qfangmobilecore.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 新房楼盘详情面板：地图找新房时点开楼盘后，在地图下方显示的详情（楼盘 id 取自 activity 的 "loupanId" 参数）。
 * 与小区详情面板共用同一个详情布局，只填新房有的内容。
 */
public class QFNewHouseDetailFragment extends QFDetailFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's view lookups find its views.
        setContentView(R.layout.activity_qfxiao_qu_detail);
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_fyjs_title)).setText("楼盘介绍");
        // 新房没有在售/在租套数和房价走势
        findViewById(R.id.secondHandFangCountPanel).setVisibility(View.GONE);
        findViewById(R.id.rentFangCountPanel).setVisibility(View.GONE);
        findViewById(R.id.xiaoqu_fjzs).setVisibility(View.GONE);
        // Runs after the layout exists and before the load starts, so the contact menus are
        // already hidden when data arrives.
        initControl();
        // getShareUrl reads the same loupanId extra, so the shared link and the loaded detail
        // always name the same house.
        getLouPanDetailById(self.getIntent().getStringExtra("loupanId"));
    }

    @Override
    protected void initControl() {
        // Both fields are set from this layout's old-house contact menus and hidden once the base
        // setup has run.
        contactMenuInHeader = findViewById(R.id.oldHouseContactMenuInHeader);
        contactMenuInFooter = findViewById(R.id.oldHouseContactMenuInFooter);
        super.initControl();
        // 新房面板没有经纪人联系栏
        contactMenuInHeader.setVisibility(View.GONE);
        contactMenuInFooter.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowAttentionBtn() {
        // The new-house panel never shows a follow button.
        return false;
    }

    @Override
    public String getShareUrl() {
        // Built from the current city key and the loupanId extra; nothing in it comes from the
        // loaded detail.
        return "http://m.realty.example/" + CacheManager.getCurrentCityKey() + "/newhouse/" + self.getIntent().getStringExtra("loupanId");
    }

    void getLouPanDetailById(final String loupanId) {
        // Each call builds a fresh task, so onReload repeats the whole setup with the same
        // loupanId.
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("getNewHouseDetailById");
        singleTaskBuilder.init();
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON nodeContext) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", loupanId);
                // The request sends only the id parameter.
                return IUrlRes.getNewhouseDetailUrl(params);
            }
        });
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON nodeContext) {
                return new TypeToken<QFNewHouseLouPanDetailResult>() {
                };
            }
        });
        singleTaskBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON nodeContext) {
                return new QFJSONResultParser() {
                    @Override
                    public void oBDN(YAON nodeContext) {
                        super.oBDN(nodeContext);
                        // A failed load keeps the map screen open.
                        setErrorFinishActivity(false);
                    }

                    @Override
                    public void onReload(Context context) {
                        super.onReload(context);
                        // Runs after the parser's own reload handling and starts a new task for
                        // the same id.
                        getLouPanDetailById(loupanId);
                    }
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON nodeContext) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // The cast relies on the type provider above: the handled result must be a
                        // QFNewHouseLouPanDetailResult.
                        final QFNewHouseLouPanDetailResult.NewHouseDetail data = ((QFNewHouseLouPanDetailResult) getSingleTask().getHandleResult()).getResult();
                        // The view updates are handed to self.myPost instead of being made inside
                        // this callback.
                        self.myPost(new Runnable() {
                            @Override
                            public void run() {
                                showDetail(data);
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, true);
    }

    private void showDetail(QFNewHouseLouPanDetailResult.NewHouseDetail data) {
        // garden may be null. When it is, the name is null, the map and initUmeng calls are
        // skipped, and the garden fields further down keep their layout text.
        QFNewHouseLouPanListResult.NewHouseDetailGarden garden = data.garden;
        String name = garden == null ? null : garden.getName();
        // A null price is passed on as null rather than read, and the same text is reused for the
        // float title, the map and the price rows.
        String priceText = TextHelper.formatPriceWithTwoFloat(data.price == null ? null : data.price.toPlainString(), "元/㎡", "", "待定");
        // The gallery click is given the whole detail object, which the gallery screen reads back
        // from its intent.
        initGalleryListener(data);
        getFloatTitle().initValue(data.id, name, priceText);
        // 图片
        if (garden != null && garden.gardenPictures != null) {
            // Every garden picture url is queued in imgDelayLoad before the adapter is notified
            // once. The count then shows as, for example, 5张, or 0张 when there are no pictures.
            for (int i = 0; i < garden.gardenPictures.size(); i++) {
                imgDelayLoad.addImgUrl(garden.gardenPictures.get(i).url);
            }
            galleryAdapter.notifyDataSetChanged();
            ((TextView) findViewById(R.id.picCount)).setText(TextHelper.formatWithSuffix(String.valueOf(garden.gardenPictures.size()), "张"));
        } else {
            ((TextView) findViewById(R.id.picCount)).setText("0张");
        }
        if (garden != null) {
            initMap(garden.getLatitude(), garden.getLongitude(), name, priceText);
            initUmeng(garden.getIndexPic(), name, priceText, data.houseType, null, garden.address);
        }
        // 均价
        LinearLayout priceContainer = (LinearLayout) findViewById(R.id.priceContainer);
        // The price block is forced visible, with the second average-price row hidden. avgPrice
        // and price2 both show the same text.
        priceContainer.setVisibility(View.VISIBLE);
        findViewById(R.id.avgPriceContainer2).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.priceName1)).setText("均价:");
        ((TextView) findViewById(R.id.avgPrice)).setText(priceText);
        ((TextView) findViewById(R.id.price2)).setText(priceText);
        // 楼盘参数
        ((TextView) findViewById(R.id.wylxTxt)).setText(TextHelper.valueOrDefault(data.propertyType, "暂无"));
        ((TextView) findViewById(R.id.zxqkTxt)).setText(TextHelper.valueOrDefault(data.decoration, "暂无"));
        ((TextView) findViewById(R.id.wygsTxt)).setText(TextHelper.formatWithSuffixOrDefault(data.propertyCompany, "暂无", ""));
        ((TextView) findViewById(R.id.kfsTxt)).setText(TextHelper.formatWithSuffixOrDefault(data.developer, "暂无", ""));
        ((TextView) findViewById(R.id.buildDateTxt)).setText(TextHelper.valueOrDefault(data.finishTime, "暂无"));
        // Region, ratios, property fee, area and address are all guarded: a null ratio or an empty
        // fee shows 暂无.
        if (garden != null) {
            ((TextView) findViewById(R.id.ssqyTxt)).setText(garden.region == null ? "暂无" : TextHelper.valueOrDefault(garden.region.getName(), "暂无"));
            ((TextView) findViewById(R.id.mjlTxt)).setText(garden.plotRatio == null ? "暂无" : TextHelper.formatPriceWithTwoFloat(garden.plotRatio.toPlainString(), "", "", "暂无"));
            ((TextView) findViewById(R.id.lhlTxt)).setText(garden.greenRatio == null ? "暂无" : TextHelper.formatPriceWithTwoFloat(garden.greenRatio.toPlainString(), "%", "", "暂无"));
            ((TextView) findViewById(R.id.wyfTxt)).setText(TextUtils.isEmpty(garden.propertyCharge) ? "暂无" : TextHelper.formatPriceWithTwoFloat(garden.propertyCharge, "元/m²・月", ""));
            ((TextView) findViewById(R.id.jzmjTxt)).setText(TextHelper.getAreaInt(garden.area, "暂无"));
            ((TextView) findViewById(R.id.address)).setText(TextHelper.valueOrDefault(garden.address, "暂无信息"));
        }
        // 楼盘介绍（亮点）
        String descStr = TextHelper.valueOrDefault(data.lightspot, "").replace("&nbsp", " ");
        // An empty or missing lightspot hides the whole introduction block. Otherwise &nbsp
        // markers are turned into spaces before the text is shown.
        if (!TextUtils.isEmpty(descStr)) {
            ((ExpandableTextView) findViewById(R.id.expand_text_view)).setText(descStr);
        } else {
            findViewById(R.id.qf_fyjs).setVisibility(View.GONE);
        }
        // qf_zbpt is always hidden here, whatever the data.
        findViewById(R.id.qf_zbpt).setVisibility(View.GONE);
        // Called last, after every visibility change above.
        relayoutRoot();
    }

    @Override
    protected void initGalleryListener(final Serializable newHouseLouPan) {
        // The gallery screen reads the new-house detail from "newHouseLouPan".
        gallery1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
                // The detail travels under newHouseLouPan, which is why the parameter is
                // Serializable.
                Intent intent = new Intent(v.getContext(), QFNewHouseGalleryActivity.class);
                intent.putExtra("newHouseLouPan", newHouseLouPan);
                self.startActivity(intent);
            }
        });
    }
}
