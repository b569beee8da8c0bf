package com.valtavan.baselibrary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract String getAnalyticsPageName();

    protected void setupWindow() {
    }

    protected boolean isEventBusEnabled() {
        return false;
    }
}
