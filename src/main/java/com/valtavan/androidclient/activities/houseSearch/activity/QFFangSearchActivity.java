/*
 * Base screen for house search. It inflates the shared search layout, wires a
 * QFFangSearchBarController to the "search_content" view and that view's parent, and closes itself
 * from the back button or whenever it starts another activity. Subclasses pass their own IOP to sO
 * on the same "search_content" node in onSetContentView.
 */
package com.valtavan.androidclient.activities.houseSearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.module.house.QFFangSearchBarController;

public abstract class QFFangSearchActivity extends MyBaseActivity {

    View backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qf_activity_fang_search);
        // The controller taken from the node gets its root view and then its parent, in that
        // order, because the parent is read from the root.
        QFFangSearchBarController qfFangSearchBarController = n().c("search_content").nAs(QFFangSearchBarController.class);
        qfFangSearchBarController.setRootView(findViewById(R.id.search_content));
        qfFangSearchBarController.setMyParentView((ViewGroup) qfFangSearchBarController.getRootView().getParent());
        // Once configured, the controller is handed back to sO on the same node.
        n().c("search_content").sO(qfFangSearchBarController);

        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs last, after the root and parent views are set.
        qfFangSearchBarController.onCreate(savedInstanceState);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every launch from this screen also finishes it, so the search page is not left behind
        // the screen it opens.
        self.finish();
    }

    @Override
    public boolean isCanScroll() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
    }
}
