/*
 * Shows the signed-in user's entrusts in up to three sections, each with a horizontally scrolling
 * list, for one city's data source. initData reads the cached user and the city extra, then
 * reloadEntrusts clears the container and requests the list only when a user is cached. The
 * callback parses the JSON into a ReturnResult and appends sections in a fixed order: entrusting,
 * transacted, expired. The entrusting section appears whenever a payload arrives; if that list is
 * null or empty it becomes a placeholder with rent and sale shortcuts. The static currentCity,
 * with CacheManager as fallback, picks the city for requests and for new entrusts, and a publish
 * event from EventBus triggers a reload.
 */
package com.valtavan.androidclient.activities.mine.entrust.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.EntrustDetailActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.OwnerEntrustActivity;
import com.valtavan.androidclient.activities.mine.entrust.adapter.MyEntrustRecyclerViewAdapter;
import com.valtavan.androidclient.activities.mine.entrust.adapter.StartSnapHelper;
import com.valtavan.androidclient.event.PublishEntrustSuccessEvent;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.androidclient.pojo.mine.entrust.EntrustEntity;
import com.valtavan.androidclient.pojo.mine.entrust.MyEntrustsResponse;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的委托有几种状态，一种是正在委托中，一种是已成交，一种是已失效
 */
public class MyEntrustActivity extends MyBaseActivity {
    private ImageView backButton;
    private TextView addEntrustButton;
    /**
     * Parent of every section view; reloadEntrusts empties it first, so each load rebuilds all
     * sections rather than appending to old ones.
     */
    private LinearLayout container;
    private ValtavanFrameLayout frameLayout;

    /**
     * Read from the cache once, in initData; while it is null no request is made and the list
     * stays empty, with no loading view.
     */
    private UserInfo userInfo;


    /**
     * Static, so one value is shared by every instance of this screen. initData overwrites it on
     * each create, with null when the intent has no "qfCity" extra, and onActivityResult replaces
     * it. Null means CacheManager's current city or data source is used.
     */
    public static QFCity currentCity;
    public static boolean cityChanged;



    /** A published entrust reloads the list (onPublishEventSuccess). */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before initData, because reloadEntrusts uses container and
        // frameLayout, which are only assigned in initViews.
        setContentView(R.layout.activity_my_entrust);
        initViews();
        initData();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        frameLayout = findViewById(R.id.qf_frame);
        container = findViewById(R.id.layout_container);
        addEntrustButton = findViewById(R.id.tv_add_entrust);
        addEntrustButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OwnerEntrustActivity.class);
                // The city is resolved at click time, so a city chosen after the screen opened is
                // passed to OwnerEntrustActivity.
                QFCity qfCity = null;
                if(currentCity != null){
                    qfCity = currentCity;
                }else {
                    qfCity = CacheManager.getCurrentCity();
                }
                intent.putExtra("qfCity",qfCity);
                startActivity(intent);
            }
        });
    }

    private void initData() {

         userInfo = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);
         // Overwrites the shared static field even when the extra is absent, which resets any city
         // left by an earlier instance.
         currentCity = (QFCity) getIntent().getSerializableExtra("qfCity");

        reloadEntrusts();
    }

    private void reloadEntrusts() {
        // Clearing first keeps a reload from an EventBus event from stacking a second copy of each
        // section under the first.
        container.removeAllViews();

        if(null != userInfo){
            frameLayout.showLoadingView();
                String city = null;
                // Same fallback as the add button: the chosen city's data source, else
                // CacheManager.getDataSource(); the value selects the URL in loadEntrusts.
                if(currentCity != null){
                    city = currentCity.getDataSource();
                }else {
                    city = CacheManager.getDataSource();
                }
                  loadEntrusts(city);

        }
    }
    /**
     * Delivered on the main thread because reloadEntrusts touches views; events with the publish
     * flag false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishEventSuccess(PublishEntrustSuccessEvent event){
        if( event !=null && event.isPublishEntrustSuccess()){
            reloadEntrusts();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12323://委托列表的城市切换
                // Only the field changes here; the list is not reloaded, so the new city takes
                // effect on the next reload or add-entrust click. A missing result or a null city
                // keeps the previous value.
                if (data != null) {
                    QFCity city = (QFCity) data.getSerializableExtra("city");
                    if (city != null) {
                        currentCity = city;
                    }
                }
                break;

        }
    }

    /**
     * Fetches the entrust list asynchronously. parseNetworkResponse turns the body into
     * ReturnResult<MyEntrustsResponse> and returns it as Object, and onResponse casts it back to
     * that type.
     */
    private void loadEntrusts(String dataSource) {
        String url = IUrlRes.getMyEntrustsUrl(dataSource);
        NLog.log("MyEntrustActivity","委托请求"+url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        Type type = new TypeToken<ReturnResult<MyEntrustsResponse>>() {
                        }.getType();
                        return (ReturnResult<MyEntrustsResponse>) gson.fromJson(json, type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows the frame's error view in place of the loading
                        // view, and the container stays empty.
                        frameLayout.showErrorView();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Dismisses the loading view before any section is added. A null result or
                        // a null payload then falls through to the empty view.
                        frameLayout.cancelAll();
                        ReturnResult<MyEntrustsResponse> result = (ReturnResult<MyEntrustsResponse>) response;
                        if (null != result && null != result.getResult()) {
                            List<EntrustEntity> entrustings = result.getResult().getEntrustingList();
                            List<EntrustEntity> expired = result.getResult().getExpiredEntrustList();
                            List<EntrustEntity> transaction = result.getResult().getTransactedEntrustList();
                            // A null list and an empty list get the same placeholder; the else
                            // branch at the bottom repeats this block for null.
                            if(null != entrustings){
                                //如果正在委托不为空
                                if( !entrustings.isEmpty()){
                                    addEntrustSection(entrustings,"正在委托中");
                                }else {
                                    // Placeholder: the same section layout with the RecyclerView
                                    // hidden and the no-entrust panel shown. Its two buttons open
                                    // OwnerEntrustActivity with bizType "RENT" or "SALE".
                                    View entrustingView = LayoutInflater.from(context).inflate(R.layout.layout_myentrust_recycler,null);
                                    RecyclerView rv = entrustingView.findViewById(R.id.rv_entrusting);
                                    rv.setVisibility(View.GONE);
                                    TextView tvEntrusStatus = entrustingView.findViewById(R.id.tv_entrust_status);
                                    tvEntrusStatus.setText("正在委托中");
                                    LinearLayout layoutNoEntrust = (LinearLayout) entrustingView.findViewById(R.id.layout_no_entrust);
                                    layoutNoEntrust.setVisibility(View.VISIBLE);
                                    TextView tvRent = (TextView) entrustingView.findViewById(R.id.tv_entrust_rent);
                                    TextView tvSale = (TextView) entrustingView.findViewById(R.id.tv_entrust_sale);
                                    tvRent.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(context, OwnerEntrustActivity.class);
                                            // Evaluated on each click, not when the placeholder is
                                            // built, so a later change to currentCity is picked
                                            // up.
                                            intent.putExtra("qfCity", currentCity != null ? currentCity : CacheManager.getCurrentCity());
                                            intent.putExtra("bizType","RENT");
                                            startActivity(intent);
                                        }
                                    });
                                    tvSale.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(context, OwnerEntrustActivity.class);
                                            intent.putExtra("qfCity", currentCity != null ? currentCity : CacheManager.getCurrentCity());
                                            intent.putExtra("bizType","SALE");
                                            startActivity(intent);
                                        }
                                    });
                                    container.addView(entrustingView);
                                }
                            }else {
                                // Null entrusting list: same placeholder as the empty case, so the
                                // first section is always present whenever a payload arrived.
                                View entrustingView = LayoutInflater.from(context).inflate(R.layout.layout_myentrust_recycler,null);
                                RecyclerView rv = entrustingView.findViewById(R.id.rv_entrusting);
                                rv.setVisibility(View.GONE);
                                TextView tvEntrusStatus = entrustingView.findViewById(R.id.tv_entrust_status);
                                tvEntrusStatus.setText("正在委托中");
                                LinearLayout layoutNoEntrust = (LinearLayout) entrustingView.findViewById(R.id.layout_no_entrust);
                                layoutNoEntrust.setVisibility(View.VISIBLE);
                                TextView tvRent = (TextView) entrustingView.findViewById(R.id.tv_entrust_rent);
                                TextView tvSale = (TextView) entrustingView.findViewById(R.id.tv_entrust_sale);
                                tvRent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, OwnerEntrustActivity.class);
                                        intent.putExtra("qfCity", currentCity != null ? currentCity : CacheManager.getCurrentCity());
                                        intent.putExtra("bizType","RENT");
                                        startActivity(intent);
                                    }
                                });
                                tvSale.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, OwnerEntrustActivity.class);
                                        intent.putExtra("qfCity", currentCity != null ? currentCity : CacheManager.getCurrentCity());
                                        intent.putExtra("bizType","SALE");
                                        startActivity(intent);
                                    }
                                });
                                container.addView(entrustingView);
                            }
                            // Transacted and expired sections are appended only when non-empty,
                            // after the entrusting section. If both are empty, only the entrusting
                            // section or its placeholder shows.
                            if(null != transaction && !transaction.isEmpty() ){
                                addEntrustSection(transaction,"已成交");
                            }
                            if(null != expired && !expired.isEmpty() ){
                                addEntrustSection(expired,"已失效");
                            }
                        } else {
                            frameLayout.showEmptyView();
                        }
                    }
                });
    }

    /**
     * Builds one section: the status label, a horizontal list with a snap helper, and item clicks
     * that open EntrustDetailActivity. The section is appended to the end of container, so call
     * order sets the order on screen.
     */
    void addEntrustSection(final List<EntrustEntity> entrusts ,String status){
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        View entrustingView = LayoutInflater.from(context).inflate(R.layout.layout_myentrust_recycler,null);
        View bottomLine = entrustingView.findViewById(R.id.view_bottom_line);
        // The bottom divider is hidden only for the expired section, which is always added last.
        if("已失效".equals(status)){
            //隐藏recyclerview 底部横线
            bottomLine.setVisibility(View.GONE);
        }
        TextView tvEntrusStatus = entrustingView.findViewById(R.id.tv_entrust_status);
        tvEntrusStatus.setText(status);
        RecyclerView rv = entrustingView.findViewById(R.id.rv_entrusting);
        // The status string goes to the adapter as well, so each section's adapter knows which
        // group it renders.
        MyEntrustRecyclerViewAdapter adapter = new MyEntrustRecyclerViewAdapter(context,entrusts,status);
        adapter.setOnItemClickListener(new MyEntrustRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same list given to the adapter, which assumes the adapter
                // shows the entries in list order without extra rows.
                EntrustEntity entrustEntity = entrusts.get(position);
                if( entrustEntity !=null){
                    Intent intent= new Intent(context, EntrustDetailActivity.class);
                    // The entrust city is sent twice, under "entrust_city" and under
                    // CacheManager.Keys.CITY, so the detail screen can read it by either key.
                    intent.putExtra("entrust_id",entrustEntity.getPkEntrustId());
                    intent.putExtra("entrust_city",entrustEntity.getEntrustCity());
                    intent.putExtra("entrust_houseId",entrustEntity.getPkHouseId());
                    intent.putExtra("bizType",entrustEntity.getBizType());
                    intent.putExtra(CacheManager.Keys.CITY,entrustEntity.getEntrustCity());
                    startActivity(intent);
                }

            }
        });
        rv.setLayoutManager(layoutManager);

        // The snap helper is attached after the layout manager is set and before the adapter.
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        startSnapHelper.attachToRecyclerView(rv);

        rv.setAdapter(adapter);
        container.addView(entrustingView);
    }

    @Override
    public String getPageTitle() {
        return "我的委托";
    }
}
