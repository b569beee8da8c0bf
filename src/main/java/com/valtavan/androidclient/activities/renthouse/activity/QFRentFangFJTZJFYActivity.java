/*
 * Shows rental listings near a point and around a monthly price, opened from a rental detail
 * screen with roomId, lat, lng and price intent extras. onSetContentView gives
 * listWithMapPanelBuilder its parts: the pull-down menu, list panel, request URL, Gson result
 * type, response parser, row adapter and outer panel. onCreate then builds and starts the panel.
 * All filters live in the app-wide rentSelChoice, so the activity saves the caller's filters and
 * resets them. On every pause and resume it swaps its own filters in and out, so the previous
 * screen gets its settings back. isChangedPrice decides whether the incoming price still drives
 * the menu title and the request.
 */
package com.valtavan.androidclient.activities.renthouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.house.activity.FangBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.ListWithMapPanelFactory;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.RentHouseListEntity;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobile.viewex.ItemObject;
import com.valtavan.qfangmobile.viewex.ItemObjectForOldHouse;
import com.valtavan.qfangmobile.viewex.ListWithMapPanel;
import com.valtavan.qfangmobile.viewex.OldHouseListPullDownPanel;
import com.valtavan.qfangmobile.viewex.QFRentHouseSelChoice;
import com.valtavan.qfangmobile.viewex.RentFangListMulPullDownMenu;
import com.valtavan.qfangmobile.viewex.RentFangListPanel;
import com.valtavan.qfangmobile.viewex.RentFangListViewHelper;
import com.valtavan.qfangmobile.viewex.XiaoQuRentMenuAndListPanel;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.List;

public class QFRentFangFJTZJFYActivity extends FangBaseActivity {

    /**
     * This screen's own filters while another screen is in front. It is created empty on the first
     * resume and refilled on each pause.
     */
    QFRentHouseSelChoice mySelChoise;
    /**
     * Filters of the screen that opened this one. They are copied in onCreate before the shared
     * object is reset, and written back to it on every pause.
     */
    QFRentHouseSelChoice outerQFSelChoise;
    ListWithMapPanelFactory listWithMapPanelBuilder;
    /**
     * Stays false until the user picks an entry in the price list. While false, the title shows a
     * range around the incoming price and the request sends that price.
     */
    boolean isChangedPrice;//是否重置价格

    @Override
    public boolean isCanScroll() {
        return false;
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();

        listWithMapPanelBuilder = new ListWithMapPanelFactory();
        listWithMapPanelBuilder.setParentNode(n());

        listWithMapPanelBuilder.init();
        listWithMapPanelBuilder
                .setMulPullDownMenuProvider(new IOP() {
                    @Override
                    public Object nO(YAON nodeContext) {
                        return new RentFangListMulPullDownMenu() {
                            @Override
                            public void oBDN(YAON nodeP) {
                                super.oBDN(nodeP);
                                setShowAreaItem(false);
                            }

                            @Override
                            public void setPriceTitle() {
                                super.setPriceTitle();
                                // With a price extra of "3000", the title reads 2400-3600元/月: 80%
                                // and 120% of the price, cut to whole yuan. pFrom only drops below
                                // zero for a negative price.
                                if (!isChangedPrice) {
                                    Double parsedPrice = Double.parseDouble(getIntent().getStringExtra("price"));
                                    int price = parsedPrice.intValue();
                                    int pFrom = (int) (price * .8);
                                    if (pFrom < 0) {
                                        pFrom = 0;
                                    }
                                    String preStr = pFrom + "-" + (int) (price * 1.2) + "元/月";
                                    ((TextView) getSellPriceItem().findViewById(R.id.txt)).setText(preStr);
                                }else{
                                    super.setPriceTitle();
                                }
                            }

                            @Override
                            public void onPriceListItemClick() {
                                // Picking any price entry hands both the title and the request
                                // over to the regular price filter for the rest of the activity's
                                // life.
                                super.onPriceListItemClick();
                                isChangedPrice=true;
                            }
                        };
                    }
                });
        listWithMapPanelBuilder.setPullDownPanelProvider(new IOP() {
            @Override
            public Object nO(YAON nodeContext) {
                return new OldHouseListPullDownPanel();
            }
        });
        listWithMapPanelBuilder
                .setFangListPanelProvider(new IOP() {
                    @Override
                    public Object nO(YAON nodeContext) {
                        return new RentFangListPanel() {
                        };
                    }
                });

        listWithMapPanelBuilder.setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON node) {
                // Once the user has chosen a price, price is passed as null, and the price inputs
                // come only from priceFrom, priceTo and the price enum in rentSelChoice.
                String price = null;
                if (!isChangedPrice) {
                    price = getIntent().getStringExtra("price");
                }
                // Pages hold 20 items, and the page number sent is getPage(node) plus one. The
                // other arguments read the current filters from the shared rentSelChoice, which
                // onResume has already set to this screen's choices.
                return getXPTAPP().urlRes
                        .getFJTJWFY(
                                getXPTAPP().rentSelChoice.priceFrom,
                                getXPTAPP().rentSelChoice.priceTo,
                                getIntent().getStringExtra("roomId"), "20",
                                String.valueOf(getPage(node) + 1),
                                getIntent().getStringExtra("lat"),
                                getIntent().getStringExtra("lng"), dataSource, price,
                                "RENT",
                                getXPTAPP().rentSelChoice.qfPriceEnum.getValue(),
                                getXPTAPP().rentSelChoice.getQfAreaEnum().getValue(),
                                getXPTAPP().rentSelChoice.qfOldHouseHuxinEnum.getValue(),
                                getXPTAPP().rentSelChoice.getQfRoomLabelValueStr(), getXPTAPP().rentSelChoice.getQfDecoration().getValue(),
                                getXPTAPP().rentSelChoice.getQfRoomAge().getValue(), getXPTAPP().rentSelChoice.getQfOrderBy().getValue());
            }
        });

        listWithMapPanelBuilder.setTypeP(new IOP() {

            @Override
            public Object nO(YAON nodeContext) {
                // Gson needs this anonymous TypeToken subclass to keep the generic
                // QFJSONResult<Result> type, so the list elements are deserialized as
                // RentHouseListEntity.
                return new TypeToken<QFJSONResult<Result>>() {
                };
            }
        });
        listWithMapPanelBuilder.setRPP(new IOP() {

            @Override
            public Object nO(YAON nodeContext) {
                return new ListViewJSONResultFormatParser() {

                    @Override
                    public boolean parse(Context context, Object obj) {
                        // The empty-list tip is set before the base parser runs, so it is in place
                        // whatever the parse yields.
                        n().fPN("listviewHelper")
                                .as(XListViewHelper.class)
                                .setNoDataTip("没找到相关房源");
                        return super.parse(context, obj);
                    }

                    @Override
                    public List onListViewSuccessHandleInOtherThread() {
                        SingleTask singleTask = n()
                                .fPN("task").as(SingleTask.class);
                        // Reads the already deserialized response from the task node rather than
                        // from the parse input.
                        Result result = ((QFJSONResult<Result>) singleTask
                                .getHandleResult()).getResult();
                        // A result flagged as recommend has its list replaced by an empty one, so
                        // recommendation responses show as no results.
                        if (result != null && result.isRecommend()) {
                            result.list = new ArrayList();
                        }
                        return result.list;
                    }
                };
            }
        });
        listWithMapPanelBuilder.setListViewHelperProvider(new IOP() {

            @Override
            public Object nO(YAON nodeContext) {
                return new RentFangListViewHelper() {

                    @Override
                    public void oBDN(YAON nodeP) {
                        super.oBDN(nodeP);
                        setCanLastAndNext(false);
                    }

                    @Override
                    public ItemObject convertLoupanFormat(int id,
                                                          View convertView, ViewGroup viewGroup, QFLouPan louPanFormat) {
                        // The cast holds because Result.list is declared as RentHouseListEntity
                        // and filled through the TypeToken above.
                        RentHouseListEntity louPan = (RentHouseListEntity) louPanFormat;
                        ItemObjectForOldHouse itemObject = new ItemObjectForOldHouse();
                        itemObject.qfLouPan = louPan;
                        itemObject.title = louPan.getTitle();
                        itemObject.fangTingChuWeiMieji = louPan
                                .getLayoutAndArea();
                        itemObject.price = louPan.getPrice();
                        itemObject.gardenName = louPan.getGarden().getName();
                        itemObject.areaStr = louPan.getArea();
                        itemObject.regionStr = louPan
                                .getGarden()
                                .getAreaStrForList(
                                        louPan.getGarden().region);
                        itemObject.labels = louPan.getLabels();
                        itemObject.imgLabel = louPan.getImgLabel();
                        return itemObject;
                    }
                };
            }
        });
        listWithMapPanelBuilder
                .setListWithMapPanelProvider(new IOP() {

                    @Override
                    public Object nO(YAON nodeContext) {
                        return new XiaoQuRentMenuAndListPanel() {
                        };
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the caller's filters are copied out of the shared rentSelChoice
        // before reset(). This screen then starts unfiltered, and onPause can restore the caller's
        // state.
        outerQFSelChoise = new QFRentHouseSelChoice();
        outerQFSelChoise.copyPropertyFrom(getXPTAPP().rentSelChoice);//保存上个页面的设置
        getXPTAPP().rentSelChoice.reset();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfrent_fang_fjtzjfy);
        // build() uses the builder and the providers set up in onSetContentView, so that setup
        // must already have run here.
        listWithMapPanelBuilder.build();
        listWithMapPanelBuilder.getListWithMapPanelNode()
                .nAs(ListWithMapPanel.class).init();
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // On later resumes another screen may have changed the shared filters. Those are saved as
        // the outer state, and this screen's own filters are put back. On the first resume the
        // shared object is still as onCreate's reset left it, so only the holder is created.
        if (mySelChoise != null) {
            outerQFSelChoise.copyPropertyFrom(getXPTAPP().rentSelChoice);
            getXPTAPP().rentSelChoice.copyPropertyFrom(mySelChoise);
        }else {
            mySelChoise = new QFRentHouseSelChoice();
        }
        super.onResume();
    }

    @Override
    protected String getScreenName() {
        return "附近同价位租房列表";
    }

    @Override
    protected void onPause() {
        // Mirror of onResume: keep this screen's filters and hand the shared object back to the
        // previous screen. mySelChoise is set here because onResume runs before any onPause.
        mySelChoise.copyPropertyFrom(getXPTAPP().rentSelChoice);
        getXPTAPP().rentSelChoice.copyPropertyFrom(outerQFSelChoise);
        super.onPause();
    }

    /**
     * Response body shape. list holds one page of listings and is emptied for recommendation
     * results.
     */
    static class Result extends CommonResult {
        public List<RentHouseListEntity> list;
    }

}
