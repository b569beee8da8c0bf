/*
 * Shows the detail screen for one school and its district homes. onCreate reads the "loupanId"
 * extra, sets the layout and starts a single network request through a configured
 * SingleTaskFactory. On success the result is stored in netLouPan. A posted Runnable then fills
 * the header gallery, floating title, map, share data, a saved browsing-history record, two
 * listing sections of at most two entries each, and the introduction and admissions text blocks.
 * The start* helpers open the listing and detail activities those sections link to. State is
 * shared through netLouPan, the inherited url field and the inherited self reference.
 */
package com.valtavan.androidclient.activities.schoolDistrictHousing.fragment;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.utils.base.UmengShareHelper;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.garden.activity.QFSecondHandFangByGardenActivity;
import com.valtavan.androidclient.activities.house.activity.PianQuActivity;
import com.valtavan.androidclient.activities.house.fragment.QFDetailFragment;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseGalleryActivity;
import com.valtavan.androidclient.activities.schoolDistrictHousing.activity.QFXueQuDetailActivity;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.QFAccessHistory;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFSecondHandFangDetailResult;
import com.valtavan.qfangmobile.entity.QFXueQuLouPanDetailResult;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.SinglerNetTask;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;
import com.valtavan.qfangmobile.viewex.ExpandableTextView;
import com.valtavan.qfangmobile.viewex.OldFangListHelper;
import com.valtavan.qfangmobilecore.R;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;

public class QFXueQuDetailFragment extends QFDetailFragment  {


    /**
     * 楼盘详情
     */
    private QFXueQuLouPanDetailResult.XueQuDetail netLouPan;
    /**
     * Copied from the "loupanId" intent extra in onCreate and used only as the request id.
     * getShareUrl and the floating title read that same extra again instead of this field.
     */
    String louPanId;


    @Override
    public String getMapRouteTitle() {
        return "学校地址";
    }

    /**
     * Calls super first, then sets gallery1's item-click listener. An AdapterView keeps one such
     * listener, so this replaces any listener super installed. The gallery activity receives the
     * tapped position, this screen's activity class simple name and the louPan object itself. That
     * object must be Serializable: the success callback passes the XueQuDetail result here.
     */
    @Override
    protected void initGalleryListener(final Serializable louPan) {
        super.initGalleryListener(louPan);
        gallery1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent galleryIntent = new Intent(v.getContext(), QFNewHouseGalleryActivity.class);
                galleryIntent.putExtra("selectedIndex", position);
                galleryIntent.putExtra("fromActivity", QFXueQuDetailActivity.class.getSimpleName());
                galleryIntent.putExtra("loupan", louPan);

                startActivity(galleryIntent);
            }
        });
    }

    public void initPersonDetailIntent(Intent personListIntent) {

    }



    /**
     * The layout is set before initControl and before the request starts. Every findViewById in
     * this class, including those in the success callback, resolves against
     * qf_activity_xuequ_detail. The request is started last, so its callback always finds the
     * controls already set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qf_activity_xuequ_detail);
        louPanId = self.getIntent().getStringExtra("loupanId");
        initControl();
        getLouPanDetailById(louPanId);

    }


    protected void onSetFieldValue() {
    }

    public void initLD() {


    }

    /**
     * Splits label on '|' and inflates one CircleCornerTextView per part into labelsFlowGroup. New
     * views are appended to whatever the group already holds. An empty or null label hides
     * labels_layout and adds nothing.
     */
    public void initLabels(SecondHandHouseDetailEntity secondHandFangDetail, String label) {
        final ViewGroup flowGroup = (ViewGroup) findViewById(R.id.labelsFlowGroup);
        if (!TextUtils.isEmpty(label)) {
            // The character class makes '|' literal; a bare "|" regex would split between every
            // character. For example "A|B|C" gives three labels. String.split drops trailing empty
            // parts, so "A|B|" gives two, but "A||B" keeps an empty middle label.
            String[] items = label.split("[|]");
            final int len = items.length;
            for (int i = 0; i < len; i++) {
                CircleCornerTextView item = (CircleCornerTextView) self.getLayoutInflater().inflate(R.layout.qf_flow_item_label, null);
                item.setText(" " + items[i] + " ");
                // The border colour cycles through OldFangListHelper.labelBorderColor by position.
                // With a four-entry array, the sixth label (i = 5) would reuse entry 1.
                item.setBorderAndTextColor(Color.parseColor(OldFangListHelper.labelBorderColor[i % (OldFangListHelper.labelBorderColor.length)]));
                flowGroup.addView(item);
            }
            findViewById(R.id.labels_layout).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.labels_layout).setVisibility(View.GONE);
        }

    }



    /**
     * Works like initLabels but takes the '|'-separated facility string. Each part is put into the
     * R.id.item TextView of a qf_flow_item_ld row inside flowGroup. The R.id.ld section is shown
     * only when facility is non-empty.
     */
    public void initLDANDCS(SecondHandHouseDetailEntity secondHandFangDetail, String facility) {

        final ViewGroup flowGroup = (ViewGroup) findViewById(R.id.flowGroup);
        if (!TextUtils.isEmpty(facility)) {
            String[] items = facility.split("[|]");
            for (String string : items) {
                View item = self.getLayoutInflater().inflate(R.layout.qf_flow_item_ld, null);
                ((TextView) item.findViewById(R.id.item)).setText(string);
                flowGroup.addView(item);
            }
            findViewById(R.id.ld).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.ld).setVisibility(View.GONE);
        }


    }

    /**
     * This hook and the next two each return a fixed false for this screen.
     */
    @Override
    public boolean isHasContactMenu() {
        return false;
    }
    @Override
    public boolean isShowAttentionBtn() {
        return false;
    }
    @Override
    public boolean isCanDrag() {
        return false;
    }

    @Override
    protected void initControl() {
        super.initControl();
    }



    /**
     * Opens PianQuActivity with the school id and type "NEWHOUSE". startSecHouseList below differs
     * only in passing type "GARDEN".
     */
    public void startNewHouseList(String id) {
        Intent intent = new Intent(self, PianQuActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", "NEWHOUSE");
        self.startActivity(intent);
    }

    /**
     * The garden id travels as "gardenId" and the name as "title". Callers in this class pass null
     * for lat and lng.
     */
    public void startSecHouseDetail(String name,String id,String lat,String lng) {
        Intent intent = new Intent(self, QFSecondHandFangByGardenActivity.class);

        intent.putExtra("gardenId",id);
        intent.putExtra("title",name);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);

        self.startActivity(intent);

    }

    public void startSecHouseList(String id) {

        Intent intent = new Intent(self, PianQuActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", "GARDEN");
        self.startActivity(intent);

    }

    /**
     * Forwards self.dataSource together with the new-house id, so the detail screen uses the same
     * data source as this one.
     */
    public void startNewHouseDetail(String loupanId){
        Intent intent = new Intent(self, QFNewHouseDetailActivity.class);
        intent.putExtra("loupanId", loupanId);
        intent.putExtra("dataSource", self.dataSource);
        startActivity(intent);
    }


    @Override
    public void initTextExpand(final int ContainResId,final int textResId) {
        findViewById(ContainResId).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        v.setSelected(!v.isSelected());
                        TextView textView = (TextView) findViewById(ContainResId).findViewById(textResId);
                        if (v.isSelected()) {
                            //显示完文本，取消最大行数
                            textView.setMaxLines(1000);
                            textView.setEllipsize(null);
                            textView.setText(textView.getText());
                        } else {
                            //恢复缩略显示文本
                            textView.setMaxLines(3);
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                        }
                    }
                }
        );

    }
    /**
     * Configures the task before running it. Parent node and name are set before init(). Then come
     * the URL, result-type, parser and status-handler providers, then build(), and only then a
     * SinglerNetTask is created and executed with self. Each call, including a reload, builds a
     * fresh factory and task.
     */
    void getLouPanDetailById(final String loupanId) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("getLouPanDetailById");
        singleTaskBuilder.init();

        singleTaskBuilder.setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON n) {
                // "index" is the item's position in the original result list, or -1 when the extra
                // is absent. For index 45: page = 45 / 20 + 1 = 3 and local = 45 % 20 = 5, the
                // sixth item on page 3. At -1, both page and local stay null.
                int index = getIntent().getIntExtra("index", -1);
                String page = null, local = null;
                if (index != -1) {
                    page = String.valueOf(index / 20 + 1);
                    local = String.valueOf((index % 20));
                }
                // The computed URL is also stored in the inherited url field, so that field always
                // holds the most recently requested detail URL. The "20" page size must match the
                // divisor used for page and local above, or the two would point at different
                // items.
                QFXueQuDetailFragment.this.url = self.getXPTAPP().urlRes.getXueQuHouseDetail(
                        getUserId(),
                        self.dataSource,
                        loupanId,
                        getIntent().getStringExtra("keyWord"),//搜索关键字
                        null,
                        null,
                        null,
                        "20",// 每页结果数量
                        page, //第几页
                        local, //本页第几个
                        getIntent().getStringExtra("lat"),
                        getIntent().getStringExtra("lng"),
                        null);
                return QFXueQuDetailFragment.this.url;
            }
        });
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON n) {
                // The anonymous TypeToken subclass captures QFXueQuLouPanDetailResult as its type
                // argument. This is the usual Gson way to tell the parser which class to build.
                return new TypeToken<QFXueQuLouPanDetailResult>() {
                };
            }
        });

        singleTaskBuilder.setRPP(new IOP() {

            @Override
            public Object nO(YAON n) {
                return new QFJSONResultParser() {
                    @Override
                    public void oBDN(YAON node) {
                        // super.oBDN runs first, so the false error-finish flag set next overrides
                        // whatever the parent chose.
                        super.oBDN(node);
                        this.setErrorFinishActivity(false);
                    }

                    @Override
                    public void onReload(Context context) {
                        // Reloading simply repeats the whole request with the same loupanId,
                        // building a new task.
                        super.onReload(context);
                        getLouPanDetailById(loupanId);
                    }
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {

            @Override
            public Object nO(YAON n) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        // The finished task is fetched by the key "task" through fPN, and its
                        // handled result is cast to QFXueQuLouPanDetailResult. The result is then
                        // unwrapped to its XueQuDetail.
                        SingleTask singleTask = n().fPN("task").as(SingleTask.class);

                        final QFXueQuLouPanDetailResult.XueQuDetail data = ((QFXueQuLouPanDetailResult) singleTask.getHandleResult()).getResult();
                        // As its name says, this handler runs on another thread. All view work is
                        // therefore wrapped in a Runnable handed to self.myPost, and the captured
                        // data must be final.
                        self.myPost(new Runnable() {
                            @Override
                            public void run() {
                                // Assigned first: initHeaderGallery, initOtherParam,
                                // initAccessHistory and the title, map and share calls all read
                                // netLouPan.school. relayoutRoot runs last, once every field has
                                // been filled.
                                netLouPan = data;
                                initLD();
                                initHeaderGallery();
                                //初始化title
                                getFloatTitle().initValue(self.getIntent().getStringExtra("loupanId"), netLouPan.school.name,
                                        TextHelper.formatPriceForInt(netLouPan.school.lowestPrice, "元/㎡", "售价待定"), false);
                                //地图
                                initMap(netLouPan.school.latitude, netLouPan.school.longitude, netLouPan.school.name, netLouPan.school.lowestPrice);
                                // The school detail becomes the Serializable extra sent to the
                                // gallery activity when a picture is tapped.
                                initGalleryListener(data);
                                //友盟
                                initUmeng(TextHelper.valueOrDefault(netLouPan.school.name, ""),
                                        TextHelper.formatPriceForInt(netLouPan.school.lowestPrice, "元/㎡", "售价待定"),
                                        null,
                                        null,
                                        netLouPan.school.address);

                                initAccessHistory(loupanId);
                                initOtherParam(data);
                                relayoutRoot();

                            }
                            // Fills the address, price, name, property and section headers. It
                            // then shows up to two garden entries and up to two new-house entries.
                            // An empty introduction or admissions text hides its own block.
                            private void initOtherParam(final QFXueQuLouPanDetailResult.XueQuDetail data){

                                /**地址*/
                                ((TextView) findViewById(R.id.address)).setText(
                                        TextHelper.formatWithSuffixOrDefault(netLouPan.school.address, "暂无", ""));

                                ((TextView) findViewById(R.id.secHousePrice1)).setText(
                                        TextHelper.formatPriceForInt(netLouPan.school.lowestPrice, "元/㎡", "售价待定"));

                                ((TextView) findViewById(R.id.gardenName)).setText(
                                        TextHelper.buildPriceSpanWithFallback(self,"学校名称: ", data.school.name));

                                ((TextView) findViewById(R.id.property)).setText(
                                        TextHelper.buildPriceSpanWithFallback(self,"办学性质: ", data.school.property));

                                ((TextView) findViewById(R.id.tv_maps_address)).setText("学校地址:");
                                //划片小区
                                ((TextView) findViewById(R.id.secHouseTitle)).setText("划片小区 (" + data.school.gardenCount + "个)");
                                ((TextView) findViewById(R.id.secHouseCount)).setText("共" + data.school.saleCount + "套");

                                // A null or empty gardenList hides the whole pianQuPanel. With
                                // exactly one garden, only slot 1 is filled and wired, and slot 2
                                // keeps its layout defaults.
                                if (data.gardenList!=null&&data.gardenList.size() > 0) {

                                    findViewById(R.id.secHouse).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //点击旁边all...按钮的回调，
                                            startSecHouseList(data.school.id);

                                        }
                                    });
                                    ((TextView) findViewById(R.id.secHouseName1)).setText(TextHelper.formatWithSuffixOrDefault(data.gardenList.get(0).name, "暂无", ""));
                                    ((TextView) findViewById(R.id.secHousePrice1)).setText(TextHelper.formatPriceForInt(data.gardenList.get(0).price, "元/㎡", "售价待定"));
                                    ((TextView) findViewById(R.id.secHouseCount1)).setText(TextHelper.formatWithSuffixOrDefault(data.gardenList.get(0).saleRoomCount, "暂无", "套"));

                                    // The first garden row opens that garden's listing screen,
                                    // passing its name and id without coordinates.
                                    findViewById(R.id.secHouse1).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //                      点击子项的item的回调
                                            startSecHouseDetail(data.gardenList.get(0).name, data.gardenList.get(0).id,null,null);

                                        }
                                    });
                                    // Slot 2 is filled only when a second garden exists. Any
                                    // further gardens are reached through the section's "all"
                                    // button, which opens the school-wide listing.
                                    if (data.gardenList.size() > 1) {
                                        ((TextView) findViewById(R.id.secHouseName2)).setText(TextHelper.formatWithSuffixOrDefault(data.gardenList.get(1).name, "暂无", ""));
                                        ((TextView) findViewById(R.id.secHousePrice2)).setText(TextHelper.formatPriceForInt(data.gardenList.get(1).price, "元/㎡", "售价待定"));
                                        ((TextView) findViewById(R.id.secHouseCount2)).setText(TextHelper.formatWithSuffixOrDefault(data.gardenList.get(1).saleRoomCount, "暂无", "套"));

                                        findViewById(R.id.secHouse2).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startSecHouseDetail(data.gardenList.get(1).name, data.gardenList.get(1).id,null,null);
                                            }
                                        });
                                    }

                                } else {
                                    findViewById(R.id.pianQuPanel).setVisibility(View.GONE);
                                }
                                //相关楼盘
                                ((TextView) findViewById(R.id.newHouseName)).setText("划片小区  (" + data.school.newhouseCount + "个)");
                                ((TextView) findViewById(R.id.newHouseCount)).setText("共" + data.school.saleCount + "套");

                                // A null newhouseList leaves the new-house section untouched
                                // rather than hiding it, unlike the garden section above. Each
                                // entry's garden.id is what the row click opens.
                                if (data.newhouseList!=null){
                                    if (data.newhouseList.size() > 0) {

                                        findViewById(R.id.newHouse).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //点击旁边all...按钮的回调，
                                                startNewHouseList(data.school.id);
                                            }
                                        });
                                        findViewById(R.id.newHouse1).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //点击字列表的回调，
                                                startNewHouseDetail(data.newhouseList.get(0).garden.id);
                                            }
                                        });
                                        ((TextView) findViewById(R.id.newHouseName1)).setText(TextHelper.formatWithSuffixOrDefault(data.newhouseList.get(0).garden.name, "暂无", ""));
                                        ((TextView) findViewById(R.id.newHousePrice1)).setText(TextHelper.formatPriceForInt(data.newhouseList.get(0).garden.price, "元/㎡", "售价待定"));
                                        ((TextView) findViewById(R.id.newHouseCount1)).setText(TextHelper.formatWithSuffixOrDefault(data.newhouseList.get(0).saleStatus, "暂无", ""));
                                    }
                                    // This check runs separately from the size > 0 check but
                                    // inside the same null guard. A list of size one fills only
                                    // row 1.
                                    if (data.newhouseList.size() > 1) {
                                        findViewById(R.id.newHouse2).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startNewHouseDetail(data.newhouseList.get(1).garden.id);
                                            }
                                        });
                                        ((TextView) findViewById(R.id.newHouseName2)).setText(TextHelper.formatWithSuffixOrDefault(data.newhouseList.get(1).garden.name, "暂无", ""));
                                        ((TextView) findViewById(R.id.newHousePrice2)).setText(TextHelper.formatPriceForInt(data.newhouseList.get(1).garden.price, "元/㎡", "售价待定"));
                                        ((TextView) findViewById(R.id.newHouseCount2)).setText(TextHelper.formatWithSuffixOrDefault(data.newhouseList.get(1).saleStatus, "暂无", ""));

                                    }
                                }

                                /**学校介绍*/
                                ((TextView)findViewById(R.id.qf_xxjs).findViewById(R.id.tv_fyjs_title)).setText("学校简介");

                                // An empty introduction hides the whole block; "&nbsp" is swapped
                                // for a plain space before display.
                                if(!TextUtils.isEmpty(data.school.introduction)){
                                    ((ExpandableTextView)findViewById(R.id.qf_xxjs).findViewById(R.id.expand_text_view)).setText(TextHelper.formatWithSuffixOrDefault(data.school.introduction, "暂无", "").replace("&nbsp"," "));
                                }else{
                                    // The block is hidden whenever the introduction is empty or
                                    // null.
                                    findViewById(R.id.qf_xxjs).setVisibility(View.GONE);
                                }


                                /**招生简章*/
                                ((TextView)findViewById(R.id.qf_rxtj).findViewById(R.id.tv_fyjs_title)).setText("招生简章");

                                // Same rule as the introduction block: an empty admissions guide
                                // hides qf_rxtj. The expand-state listener has no action.
                                if(!TextUtils.isEmpty(data.school.admissionsGuide)){
                                    ((ExpandableTextView)findViewById(R.id.qf_rxtj).findViewById(R.id.expand_text_view)).setText(TextHelper.formatWithSuffixOrDefault(data.school.admissionsGuide, "暂无", "").replace("&nbsp"," "));
                                    ((ExpandableTextView)findViewById(R.id.qf_rxtj).findViewById(R.id.expand_text_view)).setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                                        @Override
                                        public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                                        }
                                    });

                                }else{
                                    findViewById(R.id.qf_rxtj).setVisibility(View.GONE);
                                }


                            }


                            // Queues each picture URL for delayed loading, then tells the adapter
                            // its data changed. A null pictures list throws on size(). The catch
                            // prints the exception, which also skips notifyDataSetChanged, and the
                            // rest of the Runnable still runs.
                            private void initHeaderGallery() {
                                try{
                                    for (int i = 0; i < netLouPan.school.pictures.size(); i++) {
                                        imgDelayLoad.addImgUrl(netLouPan.school.pictures.get(i).getUrl());
                                    }
                                    galleryAdapter.notifyDataSetChanged();

                                }catch (Exception e){
                                    e.printStackTrace();

                                }

                            }

                            // Builds one history record from the school detail, tagged with
                            // fangType "XueQuHouse", the data source and the current date. The
                            // index picture is set only when at least one picture exists;
                            // otherwise it is left unset.
                            private void initAccessHistory(String loupanId) {
                                /**浏览历史存储*/
                                QFAccessHistory searchHistory = new QFAccessHistory();
                                searchHistory.setLoupanId(loupanId);
                                if (netLouPan.school.pictures != null && !netLouPan.school.pictures.isEmpty()) {
                                    searchHistory.setIndexPic(netLouPan.school.pictures.get(0).getUrl());
                                }
                                searchHistory.setAddress(netLouPan.school.address);
                                searchHistory.setPrice(netLouPan.school.lowestPrice);
                                searchHistory.setGardenName(netLouPan.school.name);
                                searchHistory.setRegionStr(netLouPan.school.getAreaStr());
                                searchHistory.setLat(netLouPan.school.latitude);
                                searchHistory.setLon(netLouPan.school.longitude);
                                searchHistory.setDataSource(self.dataSource);
                                searchHistory.setDate(new Date());
                                searchHistory.setFangType("XueQuHouse");
                                try {
                                    // createOrUpdate writes a new row or updates the existing one
                                    // for the same key. An SQLException is printed and not
                                    // rethrown, so a failed save never stops the page from
                                    // displaying.
                                    self.getHelper().getQFAccessHistoryDao().createOrUpdate(searchHistory);
                                } catch (SQLException e) {
                                    e.printStackTrace();

                                }

                            }

                        });
                    }
                };
            }
        });



        singleTaskBuilder.build();

        singleTaskBuilder.getNewSingleTask(SinglerNetTask.class).execute(self,true);

    }

    /**
     * The share link is built from the data source and the "loupanId" intent extra. It therefore
     * does not depend on whether the detail request has finished.
     */
    @Override
    public String getShareUrl() {
        return UmengShareHelper.getXueQuUrl(self.dataSource,self.getIntent().getStringExtra("loupanId"));
    }


}
