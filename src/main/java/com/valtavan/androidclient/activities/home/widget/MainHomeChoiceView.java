package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;

import com.valtavan.androidclient.widgets.layout.homeview.SecHomeChoiceView;

/**
 * 首页频道的特色房源 (sale or rent, by the bizType given to addData): the same grid and jumps as
 * the second-hand home's choice view.
 */
public class MainHomeChoiceView extends SecHomeChoiceView {

    public MainHomeChoiceView(Context context) {
        super(context);
    }
}
