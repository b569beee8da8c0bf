/*
 * Abstract layer over FangBaseActivity that adds no behaviour; its onCreate only calls super.
 */
package com.valtavan.androidclient.activities.house.activity;

import android.os.Bundle;

public abstract class QFFangBaseActivity extends FangBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }



}
