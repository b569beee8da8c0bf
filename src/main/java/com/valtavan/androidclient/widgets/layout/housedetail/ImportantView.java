/*
 * A BaseView with layout id 0 and an empty initView, so it sets up no content itself.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;

public class ImportantView extends BaseView {
    public ImportantView(Context ctx) {
        super(ctx);
    }
    @Override
    protected int getLayoutId() {
        return 0;
    }
    @Override
    protected void initView() {

    }

}
