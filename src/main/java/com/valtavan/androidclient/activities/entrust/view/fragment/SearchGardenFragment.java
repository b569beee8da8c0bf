/*
 * Lets the user search for a garden by keyword or pick one from recent picks, then hands the
 * choice back to earlier screens. Typing a non-empty keyword starts task 10, which fetchData runs
 * through EntrustAction and onSuccess renders into the same ListView that shows history; clearing
 * the text brings the history back. Replies may arrive out of order, so fetchData tags each result
 * with the keyword it was made for in resultKeywords, and onSuccess drops any result whose keyword
 * no longer matches the box. A tap on a row stores it in history, writes it into static fields of
 * OwnerEntrustFragment and EvaluateMyHouseFragment, and pops the whole back stack.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.activities.entrust.view.fragment.adapter.SearchGardensAdapter;
import com.valtavan.androidclient.activities.queryprice.view.fragment.EvaluateMyHouseFragment;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.androidclient.pojo.entrust.model.EntrustSearchHistory;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Map;

public class SearchGardenFragment extends SearchGardenBaseFragment implements View.OnClickListener {
    private EditText searchEdit;
    private TextView cancelView;
    private ListView historyList;
    private LinearLayout cleanLayout;
    private Button cleanButton;
    private TextView tipView;
    private ValtavanFrameLayout frameLayout;
    /**
     * Text of the search box as of the last edit; fetchData sends it as the query and onSuccess
     * compares replies against it.
     */
    private String keyword;
    /**
     * Data source from the fragment arguments; when null or empty, history reads and writes use
     * CacheManager's cached value instead.
     */
    private String dataSource;
    /**
     * Maps each result object, by reference, to the keyword it was fetched for. IdentityHashMap
     * keeps two equal-looking results from sharing one entry. The synchronized wrapper lets
     * fetchData write and onSuccess remove even if they run on different threads.
     */
    private final Map<Object, String> resultKeywords = Collections.synchronizedMap(new IdentityHashMap<Object, String>());

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_entrust_search_gardern, null);
    }

    @Override
    @TargetApi(3)
    public void initView(Activity activity) {
        // Arguments are optional; without them dataSource stays null and the cached source is
        // used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            dataSource = bundle.getString("dataSource");
        }
        // findViewById is called on the activity, so these views are found only if they are
        // already in the activity's hierarchy when initView runs.
        frameLayout = (ValtavanFrameLayout) activity.findViewById(R.id.qf_frame);
        tipView = (TextView) activity.findViewById(R.id.tv_tip);
        cleanLayout = (LinearLayout) activity.findViewById(R.id.llayout_clean);

        cleanButton = (Button) activity.findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(this);
        searchEdit = (EditText) activity.findViewById(R.id.et_search);
        cancelView = (TextView) activity.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        historyList = (ListView) activity.findViewById(R.id.lv_search_history);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows come from either the history adapter or the search adapter, and both hold
                // EntrustGarden items.
                EntrustGarden garden = (EntrustGarden) parent.getItemAtPosition(position);
                if (garden != null) {
                    EntrustSearchHistory baseSearch = new EntrustSearchHistory();
                    baseSearch.setLoupanId(garden.getId());
                    baseSearch.setLoupanName(garden.getName());
                    baseSearch.address = garden.getAddress();
                    // Uses the same data-source fallback as queryHistoryGardens, so the saved row
                    // appears in this source's history. The current date puts it at the top of the
                    // newest-first list.
                    baseSearch.setDataSource(!TextUtils.isEmpty(dataSource) ? dataSource : CacheManager.getDataSource());
                    baseSearch.setDate(new Date());
                    saveSearchHistory(baseSearch);
                    // These static fields carry the chosen garden to the other screens; they are
                    // set before the back stack is popped.
                    OwnerEntrustFragment.garden = garden;
                    EvaluateMyHouseFragment.selectedGarden = garden;
                    // The count is read once and each popBackStack call queues one pop, so the
                    // loop removes every entry; with three entries, three pops lead back to the
                    // root.
                    int backStackEntryCount = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                    for (int i = 0; i < backStackEntryCount; i++) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                    hideKeyboard(searchEdit);
                }
            }
        });
        // The box is made focusable in touch mode and given focus first, so that showSoftInput has
        // a focused view to open the keyboard for.
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        InputMethodManager imd = (InputMethodManager) searchEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imd.showSoftInput(searchEdit, 0);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = searchEdit.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    historyList.setVisibility(View.VISIBLE);
                    // Every edit that leaves text starts a new request with task id 10, the id
                    // fetchData and onSuccess handle; replies to earlier requests are filtered out
                    // in onSuccess.
                    loadPage(10);
                } else {
                    // Empty text cancels the frame's loading or empty state and shows history
                    // again. A reply still in flight is later ignored because keyword is empty.
                    frameLayout.cancelAll();
                    tipView.setText("您搜索过的小区");
                    refreshHistoryList();
                }
            }
        });
        // Shows history on first display, before anything is typed.
        refreshHistoryList();
    }

    /**
     * Shows up to ten recent picks, and hides both the clear button and the tip when there are
     * none. The null branch is never taken with queryHistoryGardens as shown, because it never
     * returns null.
     */
    private void refreshHistoryList() {
        tipView.setVisibility(View.VISIBLE);
        ArrayList<EntrustGarden> gardens = queryHistoryGardens(10, dataSource);
        if (gardens != null) {
            SearchGardensAdapter adapter = new SearchGardensAdapter(context, gardens);
            historyList.setAdapter(adapter);
            if (gardens.isEmpty()) {
                cleanLayout.setVisibility(View.GONE);
                tipView.setVisibility(View.GONE);
            } else {
                cleanLayout.setVisibility(View.VISIBLE);
                tipView.setVisibility(View.VISIBLE);
            }
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        // Each request shows the loading view; onSuccess cancels it only for results it accepts.
        frameLayout.showLoadingView();
    }

    @Override
    public Object fetchData(int taskId) throws HttpException {
        EntrustAction entrustAction = new EntrustAction();
        switch (taskId) {
            case 10:
                // The keyword is copied before the network call, so the tag matches the query that
                // was sent even if the user keeps typing meanwhile.
                String requestedKeyword = keyword;
                Object searchResult = entrustAction.queryGardens(OwnerEntrustFragment.city, (MyBaseActivity) getActivity(), requestedKeyword);
                // Null results and null keywords are not tagged; onSuccess then finds no keyword
                // and does not treat the reply as stale.
                if (searchResult != null && requestedKeyword != null) {
                    resultKeywords.put(searchResult, requestedKeyword);
                }
                return searchResult;
        }
        return null;
    }

    @Override
    public void onSuccess(int taskId, Object result) {
        super.onSuccess(taskId, result);
        if (taskId == 10) {
            // Removing the entry here keeps the map from growing; a null result skips the lookup.
            String requestedKeyword = result != null ? resultKeywords.remove(result) : null;
            // Drops stale replies before touching any view. A request for "ab" that returns after
            // the box reads "abc" has requestedKeyword "ab", which differs from "abc", so it is
            // ignored and the newer request's loading view stays. Replies are also ignored once
            // the box is empty, because history is shown then.
            if (TextUtils.isEmpty(keyword) || requestedKeyword != null && !requestedKeyword.equals(keyword)) {
                return;
            }
        }
        frameLayout.cancelAll();
        switch (taskId) {
            case 10:
                ReturnResult returnResult = (ReturnResult) result;
                // A failed or null ReturnResult shows the no-result view, the same as an empty
                // list.
                if (returnResult != null && returnResult.isSucceed()) {
                    cleanLayout.setVisibility(View.GONE);
                    tipView.setText("搜索到的小区");
                    tipView.setVisibility(View.VISIBLE);
                    ArrayList<EntrustGarden> gardenArrayList = (ArrayList<EntrustGarden>) returnResult.getResult();
                    SearchGardensAdapter adapter = new SearchGardensAdapter(context, gardenArrayList);
                    historyList.setAdapter(adapter);
                    // Null and empty lists both hide the tip and the clear button and show the
                    // no-result view over the list.
                    if (gardenArrayList != null && gardenArrayList.size() == 0 || gardenArrayList == null) {
                        tipView.setVisibility(View.GONE);
                        cleanLayout.setVisibility(View.GONE);
                        frameLayout.showEmptyView("小Q玩命也没有搜索出结果,要不换个词试试", R.drawable.qf_not_found);
                    }
                } else {
                    frameLayout.showEmptyView("小Q玩命也没有搜索出结果,要不换个词试试", R.drawable.qf_not_found);
                }
                break;
        }
    }

    @Override
    public void onFailure(int taskId, int errorType, Object result) {
        super.onFailure(taskId, errorType, result);
        // Any task failure shows the error view; the task id is not checked.
        frameLayout.showErrorView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            getActivity().onBackPressed();
        } else if (R.id.btn_clean == id) {
            try {
                // History is reloaded only after a successful clear; on SQLException the old list
                // stays on screen.
                clearSearchHistory();
                refreshHistoryList();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
