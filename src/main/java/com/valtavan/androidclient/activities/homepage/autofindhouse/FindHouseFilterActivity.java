/*
 * Shows a one-level or two-level pick list for one house-search filter, chosen by the "category"
 * extra: 1 picks an area and then a sub-area, 2 picks a price band, 3 picks a house type. Each
 * loader builds a SingleTaskFactory with providers for the response type, parser, result handler
 * and URL, then runs the task. The success handler reads the parsed list and posts to myPost to
 * put a blank "no limit" row at index 0 and bind a FindHouseFilterAdapter. A tap ends in
 * setRetrieveResult, which packs the chosen row and the selection indexes into the result Intent
 * and finishes. mParentListIndex and mChildListIndex carry the selection; they are seeded from the
 * incoming extras and returned under the same extra names.
 */
package com.valtavan.androidclient.activities.homepage.autofindhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.autofindhouse.adapter.FindHouseFilterAdapter;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.qfangmobile.entity.QFAreaResult;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.QFOldHouseHuXinEnumResult;
import com.valtavan.qfangmobile.entity.QFOldHouseHuXinEnumResult.QFHuxinEnum;
import com.valtavan.qfangmobile.entity.QFOldHousePriceEnumResult;
import com.valtavan.qfangmobile.entity.QFOldHousePriceEnumResult.QFOldHousePriceEnum;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.SinglerNetTask;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.List;

/***
 * 自助找房 过滤条件Activity
 */
public class FindHouseFilterActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {

    private ListView mParentListView, mChildListView;
    private FindHouseFilterAdapter mParentAdapter, mChildAdapter;
    /**
     * Backing list of mChildAdapter. fillChildData refills this same instance in place and then
     * notifies, so the adapter must keep being built over this object rather than a new list.
     */
    private List<QFArea> mChildDatas;
    private Intent mIntent;
    /**
     * Read once in init before any loader runs. Most URL providers read it when the task asks for
     * the URL.
     */
    private String dataSource;
    /**
     * Index 0 in either list is the prepended blank "no limit" row, so server item k sits at
     * position k+1. mChildListIndex is -1 when no sub-area is chosen.
     */
    private int mParentListIndex, mChildListIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up views by id.
        setContentView(R.layout.activity_findhousefilter);
        init();
    }

    @Override
    protected String getScreenName() {
        return "自助找房过滤条件：区域、价格、户型";
    }

    private void init() {
        // Finishing without setResult returns RESULT_CANCELED to the caller, so the caller's
        // previous filter is left as it was.
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                self.finish();
            }
        });
        // Kept so that setRetrieveResult can read "category" again when it builds the reply.
        mIntent = getIntent();
        // 注意此处DataSource的获取地方
        dataSource = getXPTAPP().getQfCity()
                .getDataSource();
        mParentListView = (ListView) findViewById(R.id.listView1);

        // Only the price and house-type branches change the title. Area mode keeps the layout's
        // own title.
        TextView title = (TextView) findViewById(R.id.tvTopTitle);
        // With no "category" extra the value is 0, no branch runs, and both lists stay empty.
        if (mIntent.getIntExtra("category", 0) == 1) {
            // 区域
            mParentListIndex = mIntent.getIntExtra("select_parent_area_index", 0);
            // Defaults to -1 ("no sub-area"), while the parent index defaults to 0 (the "no limit"
            // row).
            mChildListIndex = mIntent.getIntExtra("select_child_area_index", -1);
            mChildListView = (ListView) findViewById(R.id.listView2);
            mChildDatas = new ArrayList<QFArea>();
            // Built before any sub-areas arrive. The parent click handler in fillParentData calls
            // mChildAdapter.setSelectIndex on every tap, so this adapter has to exist first.
            mChildAdapter = new FindHouseFilterAdapter(this, mChildDatas, false) {

                @Override
                public String getDesc(int position) {
                    return ((QFArea) getItem(position)).getName();
                }
            };
            mChildListView.setAdapter(mChildAdapter);
            loadParentArea(getXPTAPP().getQfCity()
                    .getDataSource());
        } else if (mIntent.getIntExtra("category", 0) == 2) {
            // 价格
            title.setText("选择价格");
            mParentListIndex = mIntent.getIntExtra("select_price_index", 0);
            // The same "find_house_type" value also selects the "/月" suffix in the row text; see
            // getDesc below.
            loadPriceEnumsForOldLouPan(getIntent().getStringExtra("find_house_type"));
        } else if (mIntent.getIntExtra("category", 0) == 3) {
            // 户型
            title.setText("选择户型");
            mParentListIndex = mIntent.getIntExtra("select_house_type_index", 0);
            // 此处写死SALE
            loadHouseTypes();
        }
    }

    /***
     * 加载区域
     * @param cityId 数据源
     */
    public void loadParentArea(final String cityId) {

        // Every loader follows the same sequence on a fresh factory: init, set the providers,
        // build, then getNewSingleTask(...).execute.
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadParentArea");
        singleTaskBuilder.init();

        singleTaskBuilder.setTypeP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                // An anonymous TypeToken subclass keeps the generic type QFAreaResult at runtime,
                // as Gson's TypeToken idiom needs for deserialising the response.
                return new TypeToken<QFAreaResult>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {

                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // Runs in the handler's success callback. The views are changed only
                        // inside the Runnable passed to myPost.
                        final List<QFArea> data = ((QFAreaResult) getSingleTask()
                                .getHandleResult()).getResult();
                        // 在主线程中插入"不限"项并填充列表
                        myPost(new Runnable() {

                            @Override
                            public void run() {
                                List<QFArea> result = new ArrayList<QFArea>();
                                QFArea qfAreaTmp = new QFArea();
                                // An empty QFArea is the "no limit" row. Example: 3 areas from the
                                // server give a 4-row list, and tapping row 2 selects the server's
                                // second area.
                                result.add(qfAreaTmp);
                                result.addAll(data);
                                fillParentData(result);
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setRPP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new QFJSONResultParser();
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON tN) {
                // The URL is built from the dataSource field. The cityId argument is not read
                // anywhere in this method.
                return getXPTAPP().urlRes.getAreaParent(dataSource);
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(
                self, false);
    }

    /***
     * 加载子区域
     * @param parentAreaId 父区域ID
     */
    public void loadChildArea(final String parentAreaId) {

        // Requests the same parent-area URL as loadParentArea and picks the matching parent's
        // subregions on the client.
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadChildArea");
        singleTaskBuilder.init();

        singleTaskBuilder.setTypeP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFAreaResult>() {
                };
            }
        });
        singleTaskBuilder.setRPP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new QFJSONResultParser();
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {

                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final List<QFArea> data = ((QFAreaResult) getSingleTask()
                                .getHandleResult()).getResult();
                        List<QFArea> childAreas = null;
                        // The loop does not break, so if several entries share parentAreaId the
                        // last one wins. With no match, childAreas stays null.
                        for (QFArea qfArea : data) {
                            if (parentAreaId.equals(qfArea.getId())) {
                                childAreas = qfArea.getSubregions();
                            }
                        }
                        final List<QFArea> target = childAreas;
                        myPost(new Runnable() {

                            @Override
                            public void run() {
                                List<QFArea> result = new ArrayList<QFArea>();
                                QFArea qfAreaTmp = new QFArea();
                                result.add(qfAreaTmp);
                                // A null result leaves a list that holds only the blank "no limit"
                                // row.
                                if (target != null) {
                                    result.addAll(target);
                                }
                                fillChildData(result);
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getAreaParent(dataSource);
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(
                self, false);
    }

    /***
     * 加载价格
     * @param param 类型
     */
    public void loadPriceEnumsForOldLouPan(final String param) {

        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadPriceEnumsForOldLouPan");
        singleTaskBuilder.init();

        singleTaskBuilder.setTypeP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFOldHousePriceEnumResult>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {

                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // Takes only the price list of the parsed result.
                        List<QFOldHousePriceEnum> result = ((QFOldHousePriceEnumResult) getSingleTask()
                                .getHandleResult()).getResult().price;
                        final List<QFOldHousePriceEnum> data = result;
                        myPost(new Runnable() {

                            @Override
                            public void run() {
                                List<QFOldHousePriceEnum> result = new ArrayList<QFOldHousePriceEnum>();
                                QFOldHousePriceEnum temp = new QFOldHousePriceEnum();
                                // A blank enum becomes row 0, matching the select_price_index
                                // default of 0.
                                result.add(temp);
                                result.addAll(data);
                                mParentAdapter = new FindHouseFilterAdapter(FindHouseFilterActivity.this, result, false) {

                                    @Override
                                    public String getDesc(int position) {
                                        // Checked each time a row is drawn. When "find_house_type"
                                        // equals "RENT", a description X is shown as "X/月";
                                        // otherwise X is shown unchanged.
                                        String desc = FindHouseFilterActivity.this
                                                .getIntent()
                                                .getStringExtra("find_house_type")
                                                .equals("RENT") ? ((QFOldHousePriceEnum) getItem(position))
                                                .getDesc() + "/月"
                                                : ((QFOldHousePriceEnum) getItem(position))
                                                .getDesc();
                                        return desc;
                                    }
                                };
                                // Restores the highlight to the index the caller passed in as
                                // select_price_index.
                                mParentAdapter.setSelectIndex(mParentListIndex);
                                mParentListView.setAdapter(mParentAdapter);
                                // The activity itself handles taps, which go straight to
                                // setRetrieveResult with the tapped position.
                                mParentListView.setOnItemClickListener(FindHouseFilterActivity.this);
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getPriceTypes(param, dataSource);
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(
                self, false);
    }

    /***
     * 加载户型
     */
    public void loadHouseTypes() {

        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadHouseTypes");
        singleTaskBuilder.init();

        singleTaskBuilder.setTypeP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFOldHouseHuXinEnumResult>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {

                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // Takes only the layout list of the parsed result.
                        List<QFHuxinEnum> result = ((QFOldHouseHuXinEnumResult) getSingleTask()
                                .getHandleResult()).getResult().layout;
                        final List<QFHuxinEnum> data = result;
                        myPost(new Runnable() {

                            @Override
                            public void run() {
                                // The list is typed QFBaseEnum so that the blank row and the
                                // server items are drawn through the same getDesc.
                                List<QFBaseEnum> result = new ArrayList<QFBaseEnum>();
                                QFBaseEnum qfHuxinEnumTmp = new QFHuxinEnum();
                                result.add(qfHuxinEnumTmp);
                                result.addAll(data);
                                mParentAdapter = new FindHouseFilterAdapter(FindHouseFilterActivity.this, result, false) {

                                    @Override
                                    public String getDesc(int position) {
                                        return ((QFBaseEnum) getItem(position))
                                                .getDesc();
                                    }
                                };
                                mParentAdapter.setSelectIndex(mParentListIndex);
                                mParentListView.setAdapter(mParentAdapter);
                                mParentListView.setOnItemClickListener(FindHouseFilterActivity.this);
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getOldHouseHuxinTypes(dataSource, "SALE");
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(
                self, false);
    }


    /***
     * 填充父区域数据
     * @param data 数据列表
     */
    private void fillParentData(final List<QFArea> data) {
        // Rebuilt on each parent load. The click listener below captures data, so positions map
        // straight to this list, blank row included.
        mParentAdapter = new FindHouseFilterAdapter(this, data, true) {

            @Override
            public String getDesc(int position) {
                return ((QFArea) getItem(position)).getName();
            }
        };
        // A negative incoming parent index turns on the adapter's show-child flag before the
        // selection is applied.
        if (mParentListIndex < 0) {
            mParentAdapter.setShowChildFlag(true);
        }
        mParentAdapter.setSelectIndex(mParentListIndex);
        mParentListView.setAdapter(mParentAdapter);
        mParentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Any parent tap clears the sub-area choice and moves the child highlight back to
                // row 0, so a stale sub-area of another parent is never returned.
                mChildListIndex = -1;
                mChildAdapter.setSelectIndex(0);
                // The "no limit" parent row returns at once, with parent index 0 and child index
                // -1, and loads no sub-areas.
                if (position == 0) {
                    mParentListIndex = 0;
                    setRetrieveResult(mParentAdapter, 0);
                } else {
                    mParentListIndex = position;
                    mParentAdapter.setSelectIndex(position);
                    mParentAdapter.setHideIconFlag(true);
                    mParentAdapter.notifyDataSetChanged();
                    // Shows the tapped parent as selected and then fetches its sub-areas.
                    // fillChildData makes the second list visible when they arrive.
                    loadChildArea(data.get(position).getId());
                }
            }
        });
        // Restores an earlier pick: only a child index above 0 means a real sub-area was chosen.
        // The sub-areas are reloaded from the "select_parent_area_id" extra; if that extra is
        // empty or missing, the second list stays hidden.
        if (mChildListIndex > 0) {
            mParentAdapter.setHideIconFlag(true);
            mParentAdapter.notifyDataSetChanged();
            String temp = mIntent
                    .getStringExtra("select_parent_area_id");
            if (!TextUtils.isEmpty(temp)) {
                loadChildArea(temp);
            }
        }

    }

    /***
     * 填充子区域数据
     * @param data 数据列表
     */
    private void fillChildData(List<QFArea> data) {
        // Clear and addAll keep the list instance that mChildAdapter was built over.
        mChildDatas.clear();
        mChildDatas.addAll(data);
        // Re-applied only for a real sub-area. After a parent tap the index is -1, so the
        // highlight stays on row 0.
        if (mChildListIndex > 0) {
            mChildAdapter.setSelectIndex(mChildListIndex);
        }
        mChildAdapter.notifyDataSetChanged();
        mChildListView.setVisibility(View.VISIBLE);
        mChildListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if (position == 0) {
                            mChildListIndex = -1;
                            // The child "no limit" row returns the parent area itself as
                            // filter_data, with child index -1.
                            setRetrieveResult(mParentAdapter, mParentListIndex);
                        } else {
                            mChildListIndex = position;
                            // Example: parent row 2 and then child row 3 return child row 3 as
                            // filter_data, with indexes 2 and 3.
                            setRetrieveResult(
                                    (FindHouseFilterAdapter) parent.getAdapter(),
                                    position);
                        }
                    }
                });
    }

    /**
     * Works like loadPriceEnumsForOldLouPan, with four differences. Rent rows get the suffix
     * "元/月". The result is read through getSingleTaskNode().as(SingleTask.class). The task is a
     * SinglerNetTask run with execute(self, true). The data source is read from the app's city
     * when the URL is requested, not from the field.
     */
    public void loadPriceEnumsForOldLouPan_1(final String param) {

        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadPriceEnumsForOldLouPan_1");
        singleTaskBuilder.init();

        singleTaskBuilder.setTypeP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFOldHousePriceEnumResult>() {
                };
            }
        });
        singleTaskBuilder.setRPP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new QFJSONResultParser() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {

                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // Reaches the task through the node and not through getSingleTask as the
                        // other handlers do. The result is still the price list.
                        List<QFOldHousePriceEnum> result = ((QFOldHousePriceEnumResult) getSingleTaskNode()
                                .as(SingleTask.class).getHandleResult()).getResult().price;
                        final List<QFOldHousePriceEnum> data = result;
                        myPost(new Runnable() {

                            @Override
                            public void run() {
                                List<QFOldHousePriceEnum> result = new ArrayList<QFOldHousePriceEnum>();
                                QFOldHousePriceEnum temp = new QFOldHousePriceEnum();
                                result.add(temp);
                                result.addAll(data);
                                mParentAdapter = new FindHouseFilterAdapter(FindHouseFilterActivity.this, result, false) {

                                    @Override
                                    public String getDesc(int position) {
                                        String desc = FindHouseFilterActivity.this
                                                .getIntent()
                                                .getStringExtra("find_house_type")
                                                .equals("RENT") ? ((QFOldHousePriceEnum) getItem(position))
                                                .getDesc() + "元/月"
                                                : ((QFOldHousePriceEnum) getItem(position))
                                                .getDesc();
                                        return desc;
                                    }
                                };
                                mParentAdapter.setSelectIndex(mParentListIndex);
                                mParentListView.setAdapter(mParentAdapter);
                                mParentListView.setOnItemClickListener(FindHouseFilterActivity.this);
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON tN) {
                // Reads the current city's data source each time the URL is requested, so a change
                // after init is picked up.
                return getXPTAPP().urlRes.getPriceTypes(param,
                        getXPTAPP()
                                .getQfCity().getDataSource());
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SinglerNetTask.class).execute(
                self, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Shared click handler for the price and house-type lists. It passes the adapter that owns
        // the tapped row, so pos indexes that adapter's list.
        setRetrieveResult((FindHouseFilterAdapter) parent.getAdapter(),
                position);
    }

    /***
     * 设置返回结果
     * @param adapter 适配器
     * @param pos     Item位置索引
     */
    private void setRetrieveResult(FindHouseFilterAdapter adapter, int pos) {
        Intent intent = new Intent();
        // The chosen row object, which is the blank entry when row 0 is picked.
        intent.putExtra("filter_data", adapter.getItem(pos));
        if (mIntent.getIntExtra("category", 0) == 1) {
            // Area mode also returns the parent row and both indexes, under the same extra names
            // that init reads. After a parent "no limit" tap this gives parent_area row 0, index 0
            // and child index -1.
            intent.putExtra("parent_area",
                    mParentAdapter.getItem(mParentListIndex));
            intent.putExtra("select_parent_area_index", mParentListIndex);
            intent.putExtra("select_child_area_index", mChildListIndex);
        } else if (mIntent.getIntExtra("category", 0) == 2) {
            // For price and house type, the tapped position is the saved index, blank row 0
            // included.
            intent.putExtra("select_price_index", pos);
        } else if (mIntent.getIntExtra("category", 0) == 3) {
            intent.putExtra("select_house_type_index", pos);
        }

        // Sets RESULT_OK and closes the screen right away, so each pick ends the activity.
        setResult(RESULT_OK, intent);
        finish();
    }
}
