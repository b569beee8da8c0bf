/*
 * Lists stored SMS logs, newest first, reusing AskRecordAdapter. Each QFSMSLog is copied into a
 * list of QFCallLog, which is possible because QFSMSLog can be added to that list. Item clicks
 * open the clicked log's detail screen. clearSmsLogs empties the QFSMSLog table and reloads the
 * list.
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
import com.valtavan.androidclient.pojo.base.QFSMSLog;
import com.valtavan.androidclient.utils.DataHelper;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SmsRecordFragment extends BaseFragment {
    private AskRecordAdapter adapter;
    private ListView listView;
    private ArrayList<QFSMSLog> smsLogs;
    private ValtavanFrameLayout frameLayout;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sms, null);

        return view;
    }



    @Override
    public void initWithActivity(Activity activity) {
        // The _sms ids keep these lookups apart from PhoneRecordFragment's, since both fragments
        // search the whole activity.
        frameLayout= (ValtavanFrameLayout) activity.findViewById(R.id.qf_frame_sms);
        listView = (ListView) activity.findViewById(R.id.lv_record_sms);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The rows hold QFSMSLog objects typed as QFCallLog, so this cast matches what the
                // adapter was given.
                QFCallLog callLog = (QFCallLog) adapterView.getItemAtPosition(position);
                callLog.startDetailActvity(getActivity());
            }
        });

        refreshList();
    }
    /**
     * Holds the SMS logs typed as QFCallLog for the adapter; it is rebuilt on every refresh.
     */
    ArrayList<QFCallLog> callLogs;
    private void refreshList(){
        smsLogs = (ArrayList<QFSMSLog>) querySmsLogs(getActivity());
        // When the query fails and returns null, nothing is updated: neither the empty view nor a
        // new adapter is set.
        if (smsLogs != null) {
            callLogs = new ArrayList<>();
            for (QFSMSLog smsLog : smsLogs) {
                callLogs.add(smsLog);
            }
            // callLogs was just created, so only the empty check matters here. A table with no
            // rows shows the empty view while the empty adapter is still attached.
            if (callLogs == null || callLogs.isEmpty()) {
                frameLayout.showEmptyView();
            }
            adapter = new AskRecordAdapter(getActivity(), callLogs);

            listView.setAdapter(adapter);
        }
    }


    /**
     * Uses the same query pattern as the phone logs, on the QFSMSLog DAO ordered by "date"
     * descending. An SQL error is printed and gives null.
     */
    public static List<QFSMSLog> querySmsLogs(Context context) {
        try {
            Dao<QFSMSLog, String> callLogDao = OpenHelperManager.getHelper(context, DataHelper.class)
                    .getQFSmsLogDao();

            List<QFSMSLog> smsLogList = callLogDao.queryBuilder().orderBy("date", false)
                    .query();

            return smsLogList;
        } catch (SQLException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    /**
     * 清空短信记录
     */
    public boolean clearSmsLogs(Context context) {
        // Deletes every QFSMSLog row and reloads the list. It returns true on success and false if
        // SQL fails.
        try {
            ConnectionSource connectionSource = OpenHelperManager
                    .getHelper(context, DataHelper.class).getConnectionSource();
            TableUtils.clearTable(connectionSource, QFSMSLog.class);
            refreshList();
            return true;
        } catch (SQLException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return false;
    }
}
