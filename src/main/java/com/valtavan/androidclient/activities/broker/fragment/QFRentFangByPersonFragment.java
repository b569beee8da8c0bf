/*
 * Shows a paged list of rental listings for the person given by the "personId" intent extra, built
 * through a FangListPanelFactory. oBDN creates the factory, wires providers for the request URL,
 * Gson type, parser, network task, row helper and list panel, and registers a MapHelper under the
 * "mapHelper" child node. onCreate then stores personId, builds the factory, initialises the
 * resulting list panel and calls nM on "mapHelper". Each page is parsed as QFJSONResult<Result>,
 * its list goes to the panel, and each row is mapped to an ItemObjectForOldHouse for display.
 */
package com.valtavan.androidclient.activities.broker.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MyLocationData;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.QFMyBaseFragment;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.FangListPanelFactory;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.qfangmobile.entity.OldFangListGarden;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.RentHouseListEntity;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SinglerNetTask;
import com.valtavan.qfangmobile.viewex.FangListPanel;
import com.valtavan.qfangmobile.viewex.ItemObject;
import com.valtavan.qfangmobile.viewex.ItemObjectForOldHouse;
import com.valtavan.qfangmobile.viewex.RentFangListPanel;
import com.valtavan.qfangmobile.viewex.RentFangListViewHelper;
import com.valtavan.qfangmobilecore.R;

import java.util.List;

/**
 * 经纪人主页出租房子fragment
 */
public class QFRentFangByPersonFragment extends QFMyBaseFragment {
    /**
     * Created in oBDN and built in onCreate; the map helper's location callback also reaches the
     * list panel through it.
     */
    FangListPanelFactory listWithMapPanelBuilder;
    MapHelper mapHelper;
    /**
     * Holds the broker's "personId" intent extra, assigned in onCreate
     * before any request URL is produced.
     */
    String personId;

    @Override
    public void oBDN(YAON node) {
        super.oBDN(node);
        listWithMapPanelBuilder = new FangListPanelFactory();
        listWithMapPanelBuilder.setParentNode(n());
        listWithMapPanelBuilder.init();

        listWithMapPanelBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // Asks for "RENT" listings; the page sent is one more than getPage(node), so a
                // getPage of 0 requests page "1".
                return getXPTAPP().urlRes.getBrokerFangList(
                        self.dataSource, personId, "RENT",
                        String.valueOf(getPage(node) + 1));

            }
        });

        listWithMapPanelBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The nested Result type lets Gson parse the envelope's result into a CommonResult
                // that carries the list field.
                return new TypeToken<QFJSONResult<Result>>() {
                };
            }
        });

        listWithMapPanelBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {

                    @Override
                    public List<PersonRentHouseListEntity> onListViewSuccessHandleInOtherThread() {
                        // Unwraps two levels: the handle result's getResult() is cast to Result
                        // and its list returned, a cast that holds only because of the TypeToken
                        // above.
                        return ((Result) (((QFJSONResult) getSingleTask().getHandleResult()).getResult())).list;
                    }
                };
            }
        });

        listWithMapPanelBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // Supplies a plain SinglerNetTask with no overrides.
                return new SinglerNetTask() {
                };
            }
        });


        listWithMapPanelBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new RentFangListViewHelper() {
                    @Override
                    public ItemObject convertLoupanFormat(int position, View convertView, ViewGroup parent, QFLouPan qfLouPan) {
                        // Rows are expected to be the PersonRentHouseListEntity objects produced
                        // by the parser; any other QFLouPan subtype would throw ClassCastException
                        // here.
                        PersonRentHouseListEntity louPan = (PersonRentHouseListEntity) qfLouPan;
                        ItemObjectForOldHouse itemObject = new ItemObjectForOldHouse();
                        itemObject.qfLouPan = louPan;
                        itemObject.title = louPan.getTitle();
                        itemObject.fangTingChuWeiMieji = louPan.getLayoutAndArea();
                        itemObject.price = louPan.getPrice();
                        // The garden-based fields need every entity to carry a garden; regionStr
                        // is derived by passing that garden's own region to its getAreaStrForList.
                        itemObject.gardenName = louPan.getGarden().getName();
                        itemObject.areaStr = louPan.getArea();
                        itemObject.regionStr = louPan.getGarden().getAreaStrForList(louPan.getGarden().region);
                        itemObject.labels = louPan.getLabels();
                        itemObject.imgLabel = louPan.getImgLabel();
                        return itemObject;
                    }
                };
            }
        });

        listWithMapPanelBuilder.setFangListPanelProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new RentFangListPanel() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Set after super.oBDN so this list view id is the one that stays in
                        // effect.
                        setListViewResId(R.id.zf);
                    }
                };
            }
        });

        // onCreate calls nM on this same "mapHelper" child, so the two names must match.
        n().c("mapHelper").sO(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new MapHelper() {
                    @Override
                    public void onLocationChanged(MyLocationData locData) {
                        super.onLocationChanged(locData);
                        // Runs the default location handling first, then lets the list panel
                        // update listing distances for the new location.
                        listWithMapPanelBuilder.getFangListPanelNode().as(FangListPanel.class).locationLouPanDistance(locData);
                    }
                };
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before build() so URL requests made from then on see the id.
        personId = getIntent().getStringExtra("personId");
        listWithMapPanelBuilder.build();
        // Relies on build() having created the list panel node.
        listWithMapPanelBuilder.getFangListPanelNode().nAs(FangListPanel.class).init();
        n().c("mapHelper").nM();

    }

    /**
     * Distinct row type that the parser returns and the row helper casts to.
     */
    public static class PersonRentHouseListEntity extends RentHouseListEntity {

    }

    public static class Result extends CommonResult {
        public List<PersonRentHouseListEntity> list;
    }


}
