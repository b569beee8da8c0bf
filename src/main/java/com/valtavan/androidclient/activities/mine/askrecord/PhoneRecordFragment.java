/*
 * Lists stored phone logs, newest first, through AskRecordAdapter and can empty that table.
 * initWithActivity finds the frame and list in the host activity, wires item clicks to each log's
 * detail screen and loads the list. clearCallLogs deletes every QFCallLog row and reloads in the
 * same way, so the empty view shows afterwards.
 */
package com.valtavan.androidclient.activities.mine.askrecord;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.valtavan.androidclient.activities.base.BaseFragment;
import com.valtavan.androidclient.pojo.base.QFCallLog;
import com.valtavan.androidclient.utils.DataHelper;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PhoneRecordFragment extends BaseFragment {
    private AskRecordAdapter adapter;
    private ListView listView;
    private ArrayList<QFCallLog> callLogs;
    private ValtavanFrameLayout frameLayout;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {

        View view = inflater.inflate(R.layout.fragment_record, null);

        return view;
    }


    @Override
    public void initWithActivity(Activity activity) {
        // The views are found through the activity, not this fragment's own view, so these ids
        // have to be distinct within the activity's whole layout.
        frameLayout= (ValtavanFrameLayout) activity.findViewById(R.id.qf_frame);
        listView = (ListView) activity.findViewById(R.id.lv_record);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getItemAtPosition returns the adapter's QFCallLog for that row, which then opens
                // its own detail activity.
                QFCallLog callLog = (QFCallLog) adapterView.getItemAtPosition(position);
                callLog.startDetailActvity(getActivity());
            }
        });

        // Loading happens here, after the views exist, because refreshList uses both frameLayout
        // and listView.
        refreshList();


    }

    private void refreshList(){
        // A failed query yields null; the empty view is still shown and no adapter is set on the
        // list.
        callLogs = (ArrayList<QFCallLog>) queryCallLogs(getActivity());
        if (callLogs == null || callLogs.isEmpty()) {
            frameLayout.showEmptyView();
        }
        // A new adapter is built on every refresh, so the list always reflects the latest query.
        adapter = new AskRecordAdapter(getActivity(), callLogs);
        if(callLogs!=null)
        listView.setAdapter(adapter);
    }


    /**
     * Reads every QFCallLog through the DataHelper DAO, ordered by the "date" column with
     * ascending set to false, so the newest comes first. An SQL error is printed and the method
     * returns null.
     */
    public static List<QFCallLog> queryCallLogs(Context context) {
        try {
            Dao<QFCallLog, String> callLogDao = OpenHelperManager.getHelper(context, DataHelper.class)
                    .getQFCallLogDao();

            List<QFCallLog> qfCallLogList = callLogDao.queryBuilder().orderBy("date", false)
                    .query();

            return qfCallLogList;
        } catch (SQLException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    /**
     * 清空电话记录
     */
    public boolean clearCallLogs(Context context) {
        // Empties the whole QFCallLog table and then reloads the list and empty view. It returns
        // true on success. It returns false if SQL fails, and in that case the list is left
        // unchanged.
        try {
            ConnectionSource connectionSource = OpenHelperManager
                    .getHelper(context, DataHelper.class).getConnectionSource();
            TableUtils.clearTable(connectionSource, QFCallLog.class);
            refreshList();
            return true;
        } catch (SQLException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return false;
    }
}
