/*
 * Fragment that shows a horizontal list of new-house items, or a "no listings" message. createView
 * inflates the layout and binds its fields through ButterKnife; onDestroyView releases them.
 * initView, which relies on those bound fields, sets up the recycler and reads the arguments
 * bundle: house type, fragment id and list data. A missing bundle or type switches to the empty
 * message. bindListData either attaches an adapter with an item click handler or shows the same
 * empty message.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseCollectionEnum;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;
import com.valtavan.user.map.R;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseCollctionListAdapter;

import java.util.ArrayList;

public class NewhouseHomeLimitFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Bundle keys for the house type, the fragment id and the serialized list data read in
     * initRecyclerView.
     */
    public static final String KEY_HOUSE_TYPE = "HOUSETYPE_ENUM";
    public static final String KEY_VIEW_PAGER = "VIEW_PAGER";
    public static final String KEY_FRAGMENT_ID = "fragemtn_id";
    public static final String KEY_LIST_DATA = "list_data";
    /**
     * Returned by ButterKnife.bind in createView and used in onDestroyView to clear the bound
     * views.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_error_text)
    TextView tvErrorText;
    private View rootView;
    private NewHouseCollectionEnum houseTypeEnum;
    private String fragmentTitle;

    /**
     * Defaults to 0; replaced by setFragmentId or by the arguments, where a missing key also gives
     * 0.
     */
    private int fragmentId = 0;

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Nested scrolling is off so this horizontal list does not take part in a parent's nested
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Adds spacing between items, sized by ConvertUtils.a(13.0F), with 0 as the second
        // argument.
        recyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(13.0F), 0));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The list data is read only when a house type is present; here its size is logged
            // with the fragment id.
            houseTypeEnum = (NewHouseCollectionEnum) bundle.getSerializable(KEY_HOUSE_TYPE);
            fragmentId = bundle.getInt(KEY_FRAGMENT_ID);
            if (houseTypeEnum != null) {
                ArrayList<NewHouseDetailBean> listdata = (ArrayList<NewHouseDetailBean>) bundle.getSerializable(KEY_LIST_DATA);
                Logger.d("fragmentID:   " + fragmentId + "  limitItemBeans size  = [" + listdata.size() + "]");
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * Hides the list and shows the "no listings" text in its place.
     */
    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        tvErrorText.setVisibility(View.VISIBLE);
        tvErrorText.setText("暂无在售房源");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.android.qfangpalm.R.layout.fragment_newhouse_collction_limint_reccycleview, null);
        // Fills recyclerView and tvErrorText from the inflated root; the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void setFragmentId(int id) {
        this.fragmentId = id;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void initView(Activity activity) {
        initRecyclerView();

    }


    private void bindListData(ArrayList<NewHouseDetailBean> recommendNewHouse, NewhouseCollctionListAdapter mAdapter) {
        // A null or empty list shows the empty message, and no adapter is set.
        if (recommendNewHouse == null || recommendNewHouse.isEmpty()) {
            showEmptyView();
        } else {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Looks up the tapped item by position and returns if there is none.
                    NewHouseDetailBean detailBean = (NewHouseDetailBean) adapter.getItem(i);
                    if (detailBean == null) return;
                }
            });
            recyclerView.setAdapter(mAdapter);

        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


}
