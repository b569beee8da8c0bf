/*
 * Shows a paged list of gardens for the "id" passed in the launching intent, and opens a garden's
 * second-hand listings when a row is tapped. onSetContentView registers providers on a
 * ListViewHelperFactory for the request URL, the Gson type token, the result parser and the
 * row-rendering XListViewHelper. onCreate then builds the factory and loads the list into
 * listView1. The parser reduces each QFJSONResult<PiaoQuResult> response to its gardenList, and
 * row clicks go through startSecHouseDetail.
 */
package com.valtavan.androidclient.activities.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.garden.activity.QFSecondHandFangByGardenActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.ListViewHelperFactory;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.entity.QFNewHouseLouPanListResult;
import com.valtavan.qfangmobile.entity.QFXueQuLouPanDetailResult;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobilecore.R;

import java.util.List;

public class PianQuActivity extends MyBaseActivity {

    /**
     * Assigned only in onSetContentView, and onCreate dereferences it, so that hook must already
     * have run when build() is called in onCreate.
     */
    ListViewHelperFactory listWithMapPanelBuilder;

    @Override
    public void onSetContentView() {
        super.onSetContentView();

        listWithMapPanelBuilder = new ListViewHelperFactory();
        listWithMapPanelBuilder.setParentNode(n());
        listWithMapPanelBuilder.setName("loadList");
        listWithMapPanelBuilder.init();
        listWithMapPanelBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // Request parameters are the activity's dataSource, the "id" extra of the
                // launching intent, a page number one above getPage(node) (0 becomes "1"), and a
                // fixed page size of "20".
                return getXPTAPP().urlRes.getPianQuList(self.dataSource, PianQuActivity.this.getIntent().getStringExtra("id"), String.valueOf(getPage(node) + 1), "20");
            }
        });
        listWithMapPanelBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The anonymous TypeToken subclass keeps the generic argument
                // QFJSONResult<PiaoQuResult> at runtime, which a class literal cannot express; the
                // parser below casts the handled result to this same type.
                return new TypeToken<QFJSONResult<PiaoQuResult>>() {
                };
            }
        });

        listWithMapPanelBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {

                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        setErrorFinishActivity(false);
                    }

                    @Override
                    public List onListViewSuccessHandleInOtherThread() {

                        // Only gardenList becomes list items, which is why the row code below can
                        // cast every item to SchoolGarden.
                        PiaoQuResult result = ((QFJSONResult<PiaoQuResult>) getSingleTask().getHandleResult()).getResult();
                        return result.gardenList;
                    }
                };
            }
        });

        listWithMapPanelBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new XListViewHelper() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                    }

                    @Override
                    public View getItemView(int position, View convertView,
                                            ViewGroup parent) {
                        // The click listener is attached only when a row is first inflated, and
                        // recycled rows keep it.
                        if (convertView == null) {
                            convertView = getLayoutInflater().inflate(R.layout.item_pg, parent, false);

                            convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The position comes from the tag that is refreshed on every
                                    // bind, so a recycled row opens the garden it currently shows
                                    // rather than the one it was inflated for.
                                    int pos = (Integer) v.getTag();

                                    QFXueQuLouPanDetailResult.SchoolGarden hostEntity = (QFXueQuLouPanDetailResult.SchoolGarden) getItem(
                                            pos);
                                    // Latitude and longitude are passed as null here, so the
                                    // garden screen receives null "lat" and "lng" extras.
                                    startSecHouseDetail(hostEntity.name, hostEntity.id, null, null);
                                }
                            });
                        }
                        QFXueQuLouPanDetailResult.SchoolGarden searchHistory = (QFXueQuLouPanDetailResult.SchoolGarden) getItem(position);

                        // The tag must be reset on every call, reuse included, because the click
                        // handler reads it; missing name or count falls back to "暂无" and a missing
                        // price to "售价待定".
                        convertView.setTag(position);
                        ((TextView) convertView.findViewById(R.id.houseName)).setText(TextHelper.formatWithSuffixOrDefault(searchHistory.name, "暂无", ""));
                        ((TextView) convertView.findViewById(R.id.housePrice)).setText(TextHelper.formatPriceForInt(searchHistory.price, "元/㎡", "售价待定"));
                        ((TextView) convertView.findViewById(R.id.houseCount)).setText(TextHelper.formatWithSuffixOrDefault(searchHistory.saleRoomCount, "暂无", "套"));

                        return convertView;
                    }
                };
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qf_pianqu_activity);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                finish();
            }
        });

        listWithMapPanelBuilder.build();
        listWithMapPanelBuilder.getListViewHelper(XListViewHelper.class).load((ListView) findViewById(R.id.listView1));
    }


    /**
     * Opens QFNewHouseDetailActivity for one listing and forwards this activity's dataSource along
     * with the loupanId.
     */
    public void startNewHouseDetail(String loupanId) {
        Intent intent = new Intent(self, QFNewHouseDetailActivity.class);
        intent.putExtra("loupanId", loupanId);
        intent.putExtra("dataSource", self.dataSource);

        this.startActivity(intent);
    }

    public void startSecHouseList() {

    }

    @Override
    protected String getScreenName() {
        return "划片小区列表";
    }

    /**
     * Puts the arguments into the "gardenId", "title", "lat" and "lng" extras; the lon parameter
     * is stored under the key "lng".
     */
    public void startSecHouseDetail(String title, String id, String lat, String lon) {
        Intent intent = new Intent(self, QFSecondHandFangByGardenActivity.class);
        intent.putExtra("gardenId", id);
        intent.putExtra("title", title);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lon);
        self.startActivity(intent);
    }

    /**
     * The payload inside QFJSONResult for this screen: gardenList holds SchoolGarden rows and
     * newhouseList holds NewHouseList entries.
     */
    public static class PiaoQuResult extends CommonResult {

        public List<QFXueQuLouPanDetailResult.SchoolGarden> gardenList;

        public List<QFNewHouseLouPanListResult.NewHouseList> newhouseList;
    }

}
