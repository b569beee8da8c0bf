/*
 * Hosts one QFDetailFragment inside layout_detail and drives its lifecycle by hand rather than
 * through a fragment manager. onCreate calls loadFragment with the "index" and "loupanId" extras.
 * Each lifecycle override then forwards pause, resume, save and destroy to whatever
 * getQfDetailFragment returns, so loadFragment must have run first. Supplying the fragment is left
 * to getNewDetailFragment. When the activity is destroyed, it sends a broadcast whose action is
 * the name of QFMyCollectionNewActivity.
 */
package com.valtavan.androidclient.activities.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.collection.QFMyCollectionNewActivity;
import com.valtavan.androidclient.activities.house.fragment.QFDetailFragment;
import com.umeng.socialize.UMShareAPI;

public abstract class QFDetailActivity extends MyBaseActivity {

    @Override
	public boolean isCanShowErrorDialog() {
		return true;
	}
     QFDetailFragment getQfDetailFragment() {
        return n().c("detailFragment").as(
                QFDetailFragment.class);
    }
 public    QFDetailFragment getNewDetailFragment(int index) {
        return null;
    }

    public void loadFragment(int index,String loupanId ) {

        // A live previous fragment is paused and destroyed before its slot is cleared, so
        // switching entries never leaves two fragments running.
        if (getQfDetailFragment() != null
                && !getQfDetailFragment().isDestroy()) {
            getQfDetailFragment().onPause();
            getQfDetailFragment().onDestroy();
            n().c("detailFragment").sO(null);
        }

        // An index of -1 means none was given. Otherwise the index and loupanId are written into
        // this activity's own intent before the new fragment is created.
        if(index != -1){
            getIntent().putExtra("index",index);
            getIntent().putExtra("loupanId",loupanId);
        }
        // loadFragment calls methods on this result right away, so it needs an override that
        // returns a non-null fragment.
        QFDetailFragment qfDetailFragment = getNewDetailFragment(index);

        n()
                .c("detailFragment")
                .sO(qfDetailFragment);

        // The parent view, the list flag and the pull views are handed to the fragment before
        // onCreate(null) and then onResume run.
        qfDetailFragment.setMyParentView((ViewGroup) findViewById(R.id.myParent));
        qfDetailFragment.isShowOnList = true;
        qfDetailFragment.upPull = findViewById(R.id.upPull);
        qfDetailFragment.downPull = findViewById(R.id.downPull);

        qfDetailFragment.onCreate(null);
        qfDetailFragment.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_detail);
        loadFragment(getIntent().getIntExtra("index",-1),getIntent().getStringExtra("loupanId"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        getQfDetailFragment().onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        getQfDetailFragment().onPause();
    }

    @Override
    protected void onDestroy() {
        // The fragment is destroyed and its slot cleared before super.onDestroy runs. The
        // broadcast goes out last.
        getQfDetailFragment().onDestroy();

        n()
                .c("detailFragment")
                .sO(null);
        super.onDestroy();
        sendCollectionsActivityBroadCast();
    }

    private void sendCollectionsActivityBroadCast() {
        // The action is the simple class name string, so only receivers that filter on exactly
        // that string get this broadcast.
        Intent mIntent = new Intent(QFMyCollectionNewActivity.class.getSimpleName());
        sendBroadcast(mIntent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getQfDetailFragment().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        getQfDetailFragment().onSaveInstanceState(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to UMShareAPI so the Umeng share SDK receives the activity
        // results it asked for.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
