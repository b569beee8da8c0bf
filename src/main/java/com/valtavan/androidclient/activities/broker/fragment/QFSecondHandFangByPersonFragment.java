/*
 * Shows a paged list of sale listings for the person given by the "personId" intent extra, built
 * through a ListWithMapPanelFactory. oBDN creates the factory, plugs in the row helper, Gson type,
 * parser, request URL and list panel, leaves the menu provider null, and registers a MapHelper
 * under the "mapHelper" child node. onCreate stores personId, builds the factory, initialises the
 * list panel and calls nM on "mapHelper". Responses are parsed as QFJSONResult<Result> and each
 * PersonSecondhandHouseListEntity row becomes an ItemObjectForOldHouse.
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
import com.valtavan.qfangmobile.ListWithMapPanelFactory;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.qfangmobile.entity.OldFangListGarden;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.SecondHandHouseListEntity;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.viewex.FangListPanel;
import com.valtavan.qfangmobile.viewex.ItemObject;
import com.valtavan.qfangmobile.viewex.ItemObjectForOldHouse;
import com.valtavan.qfangmobile.viewex.SecondHandFangListPanel;
import com.valtavan.qfangmobile.viewex.SecondHandFangListViewHelper;
import com.valtavan.qfangmobilecore.R;

import java.util.List;

public class QFSecondHandFangByPersonFragment extends QFMyBaseFragment {
    /**
     * Configured in oBDN and built in onCreate, so oBDN must have run first; the location callback
     * also reads the list panel through it.
     */
    ListWithMapPanelFactory listWithMapPanelBuilder;
    /**
     * Holds the broker's "personId" intent extra.
     */
    String personId;

    @Override
    public void oBDN(YAON node) {
        super.oBDN(node);
        listWithMapPanelBuilder = new ListWithMapPanelFactory();
        listWithMapPanelBuilder.setParentNode(n());
        listWithMapPanelBuilder.init();

        listWithMapPanelBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SecondHandFangListViewHelper() {
                    @Override
                    public ItemObject convertLoupanFormat(int position, View convertView, ViewGroup parent, QFLouPan qfLouPan) {
                        // Rows are assumed to be the entities the parser returned; a different
                        // QFLouPan subtype would fail this cast.
                        PersonSecondhandHouseListEntity louPan = (PersonSecondhandHouseListEntity) qfLouPan;
                        ItemObjectForOldHouse itemObject = new ItemObjectForOldHouse();
                        itemObject.qfLouPan = louPan;
                        itemObject.title = louPan.getTitle();
                        itemObject.fangTingChuWeiMieji = louPan.getLayoutAndArea();
                        itemObject.price = louPan.getPrice();
                        itemObject.gardenName = louPan.getGarden().getName();
                        itemObject.areaStr = louPan.getArea();
                        // Uses the garden's own region as the argument to its getAreaStrForList,
                        // so each row needs a non-null garden.
                        itemObject.regionStr = louPan.getGarden().getAreaStrForList(louPan.getGarden().region);
                        itemObject.labels = louPan.getLabels();
                        itemObject.imgLabel = louPan.getImgLabel();
                        return itemObject;
                    }
                };
            }
        });

        listWithMapPanelBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // Pairs with the cast in the parser: the envelope's result is read as Result,
                // whose list field holds the rows.
                return new TypeToken<QFJSONResult<Result>>() {
                };
            }
        });

        listWithMapPanelBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {

                    @Override
                    public List<PersonSecondhandHouseListEntity> onListViewSuccessHandleInOtherThread() {
                        // Runs off the main thread per the method name, unwrapping getResult() to
                        // Result and returning its list.
                        return ((Result) (((QFJSONResult) getSingleTask().getHandleResult()).getResult())).list;
                    }
                };
            }
        });

        listWithMapPanelBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // Asks for "SALE" listings; the page sent is getPage(node) plus one, so a getPage
                // of 2 requests page "3".
                return getXPTAPP().urlRes.getBrokerFangList(self.dataSource, personId, "SALE", String.valueOf(getPage(node) + 1));
            }
        });

        listWithMapPanelBuilder.setFangListPanelProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SecondHandFangListPanel() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Applied after super.oBDN so the parent's setup cannot leave a different
                        // list view id in place.
                        setListViewResId(R.id.es);
                    }
                };
            }
        });

        // No menu is built for this list.
        listWithMapPanelBuilder.setMenuProvider(null);
        // The child name must match the "mapHelper" node that onCreate calls nM on.
        n().c("mapHelper").sO(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new MapHelper() {
                    @Override
                    public void onLocationChanged(MyLocationData locData) {
                        super.onLocationChanged(locData);
                        // After the default handling, passes the new location to the list panel to
                        // refresh listing distances.
                        listWithMapPanelBuilder.getFangListPanelNode().as(FangListPanel.class).locationLouPanDistance(locData);
                    }
                };
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before build() so every URL produced afterwards carries the id.
        personId = getIntent().getStringExtra("personId");
        listWithMapPanelBuilder.build();
        // Relies on build() having created the list panel node.
        listWithMapPanelBuilder.getFangListPanelNode().as(FangListPanel.class).init();
        n().c("mapHelper").nM();
    }

    /**
     * Concrete row type shared by the parser's return value and the row helper's cast.
     */
    public static class PersonSecondhandHouseListEntity extends SecondHandHouseListEntity {

    }

    public static class Result extends CommonResult {
        public List<PersonSecondhandHouseListEntity> list;
    }

}
