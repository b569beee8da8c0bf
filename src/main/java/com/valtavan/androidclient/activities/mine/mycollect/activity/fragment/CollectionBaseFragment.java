/*
 * Abstract base for the collection list screens. It inflates a swipe-refresh list once and keeps
 * it across view recreation, and it pages results through the subclass's `request(int, int)`.
 * Subclasses set `mAdapter` in `getAdapter` and set `type`; `currentPage` and `pageCount` are
 * shared with the subclass, which must fill `pageCount` from each response. Item clicks are routed
 * by `type` and the host intent's "from" extra. They either return the item as the activity
 * result, store it on the application object, or open the matching detail screen.
 */
package com.valtavan.androidclient.activities.mine.mycollect.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valtavan.androidclient.activities.base.AdapterBase;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFXZLDetailActivity;
import com.valtavan.androidclient.activities.renthouse.activity.QFRentFangDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFSecondhandFangDetailActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobile.im.util.ToastUtil;
import com.valtavan.qfangmobile.viewex.SwipeRefreshLayoutLoad;
import com.valtavan.qfangmobilecore.R;

/**
 * 收藏界面 基类
 */
public abstract class CollectionBaseFragment<T> extends Fragment {

    public static final String TAG = CollectionBaseFragment.class.getSimpleName();
    private View layoutView;
    protected AdapterBase<T> mAdapter;
    protected MyBaseActivity mActivity;
    protected ListView listView;
    protected SwipeRefreshLayoutLoad swipRefresh;
    protected View headerView;
    protected TypeEnum type = TypeEnum.ROOM_SALE;
    /**
     * Stays 0 until a subclass sets it. While it is 0, load-more does nothing, because 1 < 0 is
     * false.
     */
    protected int pageCount = 0;
    protected int currentPage = 1;
    protected String pageSize = "20";
    /**
     * Read from the host activity's intent in `initView`, and null when the extra is absent. The
     * click handler compares it with literal-first `equals`, so a null value falls through to
     * opening the detail screen.
     */
    private String from = "";
    UserInfo userInfo;
    public CollectionBaseFragment(MyBaseActivity activity){

    }
    public CollectionBaseFragment(){

    }

    public enum TypeEnum {ROOM_SALE, ROOM_RENT, OFFICE,NEWHOUSE}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is cached in a field, so inflation, `initView` and the first `request(6,
        // currentPage)` run only on the first `onCreateView`. Later calls return the same view
        // with its list and paging state intact.
        if (layoutView == null) {
            layoutView = inflater.inflate(R.layout.layout_swiperefresh_loadmore, container, false);
            initView(layoutView);
            request(6, currentPage);
        }
        // A view can have only one parent, and adding a view that is still attached to an old
        // container throws an `IllegalStateException`. It is therefore detached before it is
        // returned.
        ViewGroup parent = (ViewGroup) layoutView.getParent();
        if (parent != null) {
            parent.removeView(layoutView);
        }

        return layoutView;

    }

    private void initView(View rootView) {
        // The host activity must be a `MyBaseActivity`, or this cast fails.
        mActivity = (MyBaseActivity) getActivity();
        from = getActivity().getIntent().getStringExtra("from");
        userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        swipRefresh = (SwipeRefreshLayoutLoad) rootView.findViewById(R.id.swipe_layout);
        listView = (ListView) rootView.findViewById(R.id.listview);

        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh empties the list and goes back to page 1. `pageCount` is set to 0 so
                // load-more stays off until the new response sets it, and the request uses code 6.
                if (mAdapter != null) {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }

                currentPage = 1;
                pageCount = 0;
                request(6, currentPage);
            }
        });

        swipRefresh.setOnLoadListener(new SwipeRefreshLayoutLoad.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more asks for the next page only while pages remain. For example, with
                // `pageCount` 3 it loads pages 2 and 3 with code 7 and then stops.
                if (currentPage < pageCount) {
                    currentPage++;
                    request(7, currentPage);
                }
            }
        });


        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.listview_footer, null);

        // `getAdapter` must assign `mAdapter` here, before `setAdapter` below.
        getAdapter();
        // A footer added before `setAdapter` makes the `ListView` wrap the adapter so footers can
        // be changed later. The footer is removed right after, so none is shown.
        listView.addFooterView(view);
        listView.setAdapter(mAdapter);
        listView.removeFooterView(view);

        // The spinner stays on until the subclass's first request finishes.
        swipRefresh.setRefreshing(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each type follows the same three routes. "im_chat" returns the item with a
                // numeric house-type code (new 3, sale 1, rent 2, office 4) as the activity
                // result. "imchat" stores the same code and item on the application instance. Both
                // of these finish the activity; otherwise the detail screen opens unless the item
                // is delisted.
                if (type == TypeEnum.NEWHOUSE) {
                    BaseCollectModel item = (BaseCollectModel) parent.getAdapter().getItem(position);
                    if ("im_chat".equals(from)) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 3);
                        intent.putExtra("qfCollect", item);
                        getActivity().setResult(getActivity().RESULT_OK, intent);
                        getActivity().finish();
                    } else if ("imchat".equals(from)) {
                        DemoApplication.getInstance().setCurrentHouseType(3);
                        DemoApplication.getInstance().setNewHouseCollection(item);
                        getActivity().finish();
                    } else {
                        if (!showDeleteTip(item.isDelete())) {
                            Intent intent = new Intent(mActivity, QFNewHouseDetailActivity.class);
                            intent.putExtra("roomCity", item.getRoomCity());
                            intent.putExtra("loupanId", item.getEntityId());
                            // The enum is passed as the "type" extra, not a numeric code.
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }

                } else if (type == TypeEnum.ROOM_SALE) {
                    BaseCollectModel item = (BaseCollectModel) parent.getAdapter().getItem(position);
                    if ("im_chat".equals(from)) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 1);
                        intent.putExtra("qfCollect", item);
                        getActivity().setResult(getActivity().RESULT_OK, intent);
                        getActivity().finish();
                    } else if ("imchat".equals(from)) {
                        DemoApplication.getInstance().setCurrentHouseType(1);
                        DemoApplication.getInstance().setOldCollection(item);
                        getActivity().finish();
                    } else {
                        if (!showDeleteTip(item.isDelete())) {
                            Intent intent = new Intent(mActivity, QFSecondhandFangDetailActivity.class);
                            intent.putExtra("roomCity", item.getRoomCity());
                            intent.putExtra("loupanId", item.getEntityId());
                            // The data source comes from the application's current city.
                            intent.putExtra("dataSource", mActivity.getXPTAPP().getQfCity().getDataSource());
                            startActivity(intent);
                        }
                    }

                } else if (type == TypeEnum.ROOM_RENT) {
                    BaseCollectModel item = (BaseCollectModel) parent.getAdapter().getItem(position);
                    if ("im_chat".equals(from)) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 2);
                        intent.putExtra("qfCollect", item);
                        getActivity().setResult(getActivity().RESULT_OK, intent);
                        getActivity().finish();
                    } else if ("imchat".equals(from)) {
                        DemoApplication.getInstance().setCurrentHouseType(2);
                        DemoApplication.getInstance().setOldCollection(item);
                        getActivity().finish();
                    } else {
                        if (!showDeleteTip(item.isDelete())) {
                            Intent intent = new Intent(mActivity, QFRentFangDetailActivity.class);
                            intent.putExtra("loupanId", item.getEntityId());
                            intent.putExtra("roomCity", item.getRoomCity());
                            intent.putExtra("dataSource", mActivity.getXPTAPP().getQfCity().getDataSource());
                            mActivity.startActivity(intent);
                        }
                    }
                } else if (type == TypeEnum.OFFICE) {
                    BaseCollectModel item = (BaseCollectModel) parent.getAdapter().getItem(position);
                    if ("im_chat".equals(from)) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 4);
                        intent.putExtra("qfCollect", item);
                        getActivity().setResult(getActivity().RESULT_OK, intent);
                        getActivity().finish();
                    } else if ("imchat".equals(from)) {
                        DemoApplication.getInstance().setCurrentHouseType(4);
                        DemoApplication.getInstance().setOldCollection(item);
                        getActivity().finish();
                    } else {
                        // Office items open their detail screen without the delisted check. They
                        // take the data source from the activity's field instead.
                        Intent intent = new Intent(mActivity, QFXZLDetailActivity.class);
                        intent.putExtra("roomCity", item.getRoomCity());
                        intent.putExtra("loupanId", item.getEntityId());
                        intent.putExtra("bizType", item.getBizTypeStr());
                        intent.putExtra("dataSource", mActivity.dataSource);
                        mActivity.startActivity(intent);
                    }
                }
            }
        });
    }

    //对于房源已经下架的收藏，不进入详情
    private boolean showDeleteTip(boolean isdelete) {
        if (isdelete) {
            ToastUtil.showMessage("该房源已下架。不进入详情页");
        }
        return isdelete;
    }

    /**
     * Implementations must assign `mAdapter`; `initView` sets the list adapter right after this
     * call.
     */
    protected abstract void getAdapter();

    /**
     * `type` is the call code: 6 for the first load, refreshes and `clearFresh`, and 7 for
     * load-more. `pageNum` starts at 1.
     */
    public abstract void request(int type, int pageNum);

    /**
     * Shows the spinner and reloads the current page with code 6, without clearing the list or
     * resetting the page. Before the view is created this does nothing.
     */
    public void clearFresh() {
        if (swipRefresh != null) {
            swipRefresh.setRefreshing(true);
            request(6, currentPage);
        }
    }

    /**
     * Empties the list and shows the fixed no-data header.
     */
    protected void showErrorText(int msgId){
        if (mAdapter != null) {
            mAdapter.clear();
        }
        swipRefresh.showHeader(true,R.string.qliao_collection_havenodata);
    }

    protected void showErrorText(String errorMsg){
        if (mAdapter != null) {
            mAdapter.clear();
        }
        swipRefresh.showHeader(true,errorMsg);
    }
    /**
     * Shows the result's message when it has one; otherwise it shows the network-error text.
     * `result` must not be null.
     */
    protected void showErrorText(QFJSONResult result){
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if(!TextUtils.isEmpty(result.getMessage())){
            swipRefresh.showHeader(true,result.getMessage());
        }else{
            swipRefresh.showHeader(true,R.string.network_connect_error);
        }

    }
}
