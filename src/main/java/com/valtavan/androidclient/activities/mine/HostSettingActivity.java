/*
 * Keeps an editable list of API base URLs so the app can switch between server environments at run
 * time. The list lives in hostMap, keyed by URL so an address never appears twice. It is saved
 * through CacheManager under cacheKey after every addition and again in onDestroy. hosts is the
 * list handed to the adapter and is rebuilt from hostMap by refreshAdapter. Tapping a row opens a
 * dialog to apply, delete or edit that URL, and the right toolbar button opens a dialog to add a
 * new one.
 */
package com.valtavan.androidclient.activities.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.adapter.HostQuickAdapter;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.qfangmobile.entity.HostEntity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.widget.recyclerview.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HostSettingActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.rightBtn)
    TextView rightBtn;
    @BindView(R.id.recy_listview)
    RecyclerView mRecyclerView;
    private final String cacheKey = "host_setting";
    private BaseQuickAdapter adapter;
    private List<HostEntity> hosts = new ArrayList();
    /**
     * A LinkedHashMap keeps insertion order for display. Putting an existing URL again replaces
     * its description but keeps its position.
     */
    private LinkedHashMap<String, HostEntity> hostMap; //根据url去重
    /**
     * Prefilled into the add dialog. The & characters are replaced with dots when the string is
     * built.
     */
    private String defaultHostUrl = "http://192&168&0&53:8061/appapi/".replace("&", ".") + "v9_4_0";

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new HostQuickAdapter(hosts);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                final HostEntity item = (HostEntity) baseQuickAdapter.getItem(i);
                if (item != null) {
                    showHostOptions(i, item);
                    // These steps run as soon as a row is tapped, before any option is chosen. The
                    // cached rong_cloud entry and user info are dropped, the stored unread count
                    // is set to 0, and listeners are told to show 0.
                    CacheManager.remove("rong_cloud");
                    CacheManager.remove(CacheManager.Keys.USER_INFO);
                    // 重置清空未读数
                    MySharedPreferences.saveInt(HostSettingActivity.this.mContext, "KEY_TOTAL_UNREAD_COUNT", 0);
                    EventBus.getDefault().post(new ShowUnReadMsgCountEvent(0));
                }
            }
        });
        mRecyclerView.addItemDecoration(new RecyclerViewDecoration(this, RecyclerView.VERTICAL));
    }

    private void initData() {
        btnBack.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        // The cached object is cast unchecked. A missing or empty cache falls back to three seeded
        // hosts.
        hostMap = (LinkedHashMap<String, HostEntity>) CacheManager.get(cacheKey);
        if (null == hostMap || hostMap.isEmpty()) {
            hostMap = new LinkedHashMap<>();//根据url去重
            addHost("http://10&251&92&25:8010/appapi/".replace("&", ".") + "v9_4_0", "预发布");
            addHost("http://api.host.example/appapi/" + "v9_4_0", "v9_4_0" + "正式库");
            addHost("https://api.host.example/appapi/" + "v9_4_0", "v9_4_0" + "正式库 https");
        }
        // These hosts are added on every start. Because hostMap is keyed by URL they never
        // duplicate, but they do overwrite any description the user gave those same URLs.
        addHost("http://192&168&0&53:8010/appapi/".replace("&", ".") + "v9_4_0", "53_8010端口测试环境");
        addHost("http://192&168&0&53:8061/appapi/".replace("&", ".") + "v9_4_0", "53_8061端口测试环境");
        addHost("http://192&168&0&53:8064/appapi/".replace("&", ".") + "v9_4_0", "53_8064端口测试环境");
        addHost("http://172&16&72&146:8282/appapi/".replace("&", ".") + "v9_4_0", "张三");
        addHost("http://172&16&72&148:9791/appapi/".replace("&", ".") + "v9_4_0", "李四");

        setupRecyclerView();
        refreshAdapter();

    }

    private void refreshAdapter() {
        // The adapter's data is cleared before hosts is refilled from every value in hostMap, so
        // the list shows the map in its insertion order.
        final List data = adapter.getData();
        if (data != null) {
            data.clear();
        }
        hosts.addAll(hostMap.values());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.rightBtn:
                showAddHostDialog(defaultHostUrl, "默认填写,53测试环境地址");
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_setting);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves again here because removeHost changes only memory; without this a deletion would
        // be lost unless a later addHost saved the map.
        CacheManager.put(hostMap, cacheKey);
    }

    private void addHost(String url, String desc) {
        // An empty URL is refused with a toast and leaves hostMap unchanged.
        if (!TextUtils.isEmpty(url)) {
            HostEntity hostEntity = new HostEntity();
            hostEntity.url = url;
            hostEntity.setDesc(desc);
            hostMap.put(url, hostEntity);
            // Each successful add writes the whole map to CacheManager at once.
            CacheManager.put(hostMap, cacheKey);
        } else {
            ToastUtils.c("添加url不能为空。");
        }
    }

    private void showAddHostDialog(String url, String desc) {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View inputPanelRoot = layoutInflater.inflate(R.layout.input_panel, null);
        final EditText urlEdit = (EditText) inputPanelRoot.findViewById(R.id
                .edt_url_content);
        urlEdit.setText(url);
        final EditText descEdit = (EditText) inputPanelRoot.findViewById(R.id.edt_url_des);
        descEdit.setText(desc);

        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(inputPanelRoot)
                .setPositiveButton("添加", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = urlEdit.getText().toString();
                        String desc = descEdit.getText().toString();
                        // refreshAdapter must follow addHost because addHost updates only hostMap,
                        // not the list the adapter shows.
                        addHost(url, desc);
                        refreshAdapter();
                    }
                }).setNegativeButton("取消", (dialog1, which) -> {
                    Logger.d("取消修改");
                }).create();
        dialog.show();
    }

    /**
     * index must be the row's position in hosts and url its key in hostMap, so that both
     * collections drop the same entry.
     */
    private void removeHost(int removeIndex, String url) {
        hostMap.remove(url);
        hosts.remove(removeIndex);
    }

    private void showHostOptions(final int index, final HostEntity entity) {
        AlertDialog dialog = new AlertDialog.Builder(mContext).setPositiveButton("设置host", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing a host stores it under hostSetting_url and sets Config.API_BASE_URL.
                // Retrofit gets the same URL with a trailing slash, which Retrofit requires of a
                // base URL, e.g. .../appapi/v9_4_0 becomes .../appapi/v9_4_0/.
                MySharedPreferences.saveString(HostSettingActivity.this, "hostSetting_url", entity.url);
                Config.API_BASE_URL = entity.url;
                Config.API_BASE_URL_SLASH = Config.API_BASE_URL + "/";
                RetrofitUtil.getInstance().setBaseUrl(Config.API_BASE_URL_SLASH);
                adapter.notifyDataSetChanged();
                NToast.showToast(mContext, "设置host:" + Config.API_BASE_URL + "成功！");
            }
        }).setNeutralButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeHost(index, entity.url);
                adapter.notifyDataSetChanged();
            }
        }).setNegativeButton("修改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showEditHostDialog(index, entity.url, entity.getDesc());
            }
        }).create();
        dialog.show();
    }

    private void showEditHostDialog(int index, String url, String desc) {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View inputPanelRoot = layoutInflater.inflate(R.layout.input_panel, null);
        final EditText urlEdit = (EditText) inputPanelRoot.findViewById(R.id
                .edt_url_content);
        urlEdit.setText(url);
        final EditText descEdit = (EditText) inputPanelRoot.findViewById(R.id.edt_url_des);
        descEdit.setText(desc);
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(inputPanelRoot)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //先删除
                        removeHost(index, url);
                        //再添加
                        String newUrl = urlEdit.getText().toString();
                        String newDesc = descEdit.getText().toString();
                        // Editing removes the old entry first and then adds the new one. A changed
                        // row therefore moves to the end of the list even if only its description
                        // changed, and an empty new URL leaves the old entry deleted.
                        addHost(newUrl, newDesc);
                        refreshAdapter();
                    }
                }).setNegativeButton("取消", (dialog1, which) -> {
                    Logger.d("取消修改");
                }).create();
        dialog.show();
    }

    @Override
    protected String getPageTitle() {
        return "Host设置";
    }
}
