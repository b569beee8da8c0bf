/*
 * Search screen that lets the user pick one entity from a GardenListResult and hands it back to
 * the calling activity. The main list fetches getGardenList with the latitude and longitude from
 * the launching intent plus the current keyWord, and turns the response's getResult() into text
 * rows. The search-history list uses a local task that returns nothing. Tapping a row in either
 * list puts the entity into the result intent under "garden_entity", sets RESULT_OK and finishes.
 * filterData stores the typed text in keyWord and reloads through the "searchList/listviewHelper"
 * node.
 */
package com.valtavan.androidclient.module.garden;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.module.house.QFFangSearchBarController;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.GardenListResult;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleLocalTask;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobilecore.R;

import java.util.List;

public class GardenListSearchController extends QFFangSearchBarController {
    private String latitude;
    private String longitude;

    @Override
    public String getOtherBizTypeName() {
        return getBizType();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Coordinates are read before super.onCreate, so any list setup started by the superclass
        // already sees them; the URL provider and filterData both read these fields.
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        super.onCreate(savedInstanceState);
        // The history title and clear button are hidden, so this screen shows no search-history
        // controls.
        searchHistoryTitle.setVisibility(View.GONE);
        clearHistory.setVisibility(View.GONE);
    }

    @Override
    public void initListViewHelperBuilder() {
        super.initListViewHelperBuilder();
        // The provider reads keyWord, latitude and longitude when it is invoked, so every load
        // uses the values current at that moment.
        listViewHelperBuilder.setUrlP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return getXPTAPP().urlRes.getGardenList(self.dataSource, latitude, longitude, "1", 10, 1, keyWord);
            }
        });

        // The parser below casts the task result to GardenListResult, so this Gson token and that
        // cast must name the same type.
        listViewHelperBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                TypeToken<GardenListResult> token = new TypeToken<GardenListResult>() {
                };
                return token;
            }
        });

        //设置响应结果解析器
        listViewHelperBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                ListViewJSONResultFormatParser parser = new ListViewJSONResultFormatParser() {
                    @Override
                    public List<GardenListResult.GardenEntity> onListViewSuccessHandleInOtherThread() {
                        // The parsed response is taken from the "task" node, and its getResult()
                        // list becomes the rows; a null list is passed on as is.
                        GardenListResult json = (GardenListResult) n().fPN("task").as(SingleTask.class).getHandleResult();
                        List<GardenListResult.GardenEntity> list = json.getResult();
                        return list;
                    }
                };
                return parser;
            }
        });

        //设置ListViewHelper
        listViewHelperBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                XListViewHelper helper = new XListViewHelper() {

                    @Override
                    public String getNoDataTip() {
                        return "没有找到符合条件的结果 \n不如换个条件重新搜索试试看吧";
                    }

                    // With pull-to-load and refresh both off, each load shows a single page and
                    // the user cannot page further.
                    @Override
                    public boolean isCanPullLoad() {
                        return false;
                    }

                    @Override
                    public boolean isCanRefresh() {
                        return false;
                    }

                    @Override
                    public View getItemView(int position, View convertView, ViewGroup parent) {
                        // The view is inflated and given its click listener only once. A recycled
                        // view keeps that listener, so the click reads the row position from the
                        // tag set below instead of capturing it; a captured position would return
                        // the wrong item after recycling.
                        if (convertView == null) {
                            convertView = self.getLayoutInflater().inflate(R.layout.xpt_text_item, parent, false);
                            convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    fixRepeatSubmit(v);
                                    int position = (int) v.getTag();
                                    GardenListResult.GardenEntity info = (GardenListResult.GardenEntity) getItem(position);
                                    Intent intent = new Intent();
                                    // The chosen entity goes back to the caller under
                                    // "garden_entity", and finish() closes the screen right after
                                    // the result is set.
                                    intent.putExtra("garden_entity", info);
                                    self.setResult(Activity.RESULT_OK, intent);
                                    self.finish();
                                }
                            });
                        }
                        GardenListResult.GardenEntity info = (GardenListResult.GardenEntity) getItem(position);
                        TextView textView = (TextView) convertView;
                        textView.setText(info.getName());
                        convertView.setTag(position);
                        return convertView;
                    }
                };
                return helper;
            }
        });
        listViewHelperSearchBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The history list's task returns null, so this list loads no local data.
                return new SingleLocalTask() {
                    @Override
                    public Object query() {
                        return null;
                    }
                };
            }
        });
        listViewHelperSearchBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                XListViewHelper helper = new XListViewHelper() {
                    @Override
                    public void oBDN(YAON node) {
                        // These settings are applied after the superclass binding, so they
                        // override whatever it set: no empty-view placeholder, no paging and no
                        // refresh.
                        super.oBDN(node);
                        setShowEmptyView(false);
                        setCanPullLoad(false);
                        setCanRefresh(false);
                    }

                    @Override
                    public View getItemView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = self.getLayoutInflater().inflate(R.layout.xpt_text_item, parent, false);
                            convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    fixRepeatSubmit(v);
                                    int position = (int) v.getTag();
                                    GardenListResult.GardenEntity info = (GardenListResult.GardenEntity) getItem(position);
                                    Intent intent = new Intent();
                                    intent.putExtra("garden_entity", info);
                                    self.setResult(Activity.RESULT_OK, intent);
                                    self.finish();
                                }
                            });
                        }
                        // This binding matches the main list: the tag carries the position that
                        // the shared click logic reads back.
                        GardenListResult.GardenEntity info = (GardenListResult.GardenEntity) getItem(position);
                        convertView.setTag(position);
                        TextView textView = (TextView) convertView;
                        textView.setText(info.getName());
                        return convertView;
                    }
                };
                return helper;
            }
        });

    }

    @Override
    protected void filterData(String searchText) {
        // Empty text with no latitude returns without loading anything. When a latitude exists,
        // the list reloads with keyWord set to the empty or null text, so the results rely on
        // location alone.
        if (TextUtils.isEmpty(searchText)) {
            if (latitude == null)
                return;
            keyWord = "";
        }
        keyWord = searchText;
        // The reload runs through the helper registered at "searchList/listviewHelper", into
        // listView1.
        n().c("searchList/listviewHelper").as(XListViewHelper.class).load(listView1);
    }

    @Override
    public String getBizType() {
        // bizType comes only from the launching intent and is null when the caller did not set it.
        return getIntent().getStringExtra("bizType");
    }
}
