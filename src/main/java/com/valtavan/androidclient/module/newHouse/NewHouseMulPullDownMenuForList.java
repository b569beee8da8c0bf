/*
 * List-screen variant that hides the huxin item and adds a "more" item, found as proportionItem
 * and bound to NewHouseMorePanel. Its title is rendered from HTML and its selected look is cleared
 * together with the other items.
 */
package com.valtavan.androidclient.module.newHouse;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.qfangmobile.viewex.NewHouseMorePanel;

public abstract class NewHouseMulPullDownMenuForList extends NewHouseMulPullDownMenu {
    View moreItem;

    public View getMoreItem() {
        return moreItem;
    }

    @Override
    public void setTitles() {
        super.setTitles();
        ((TextView) getMoreItem().findViewById(R.id.txt)).setText(Html.fromHtml(getQfSelChoice().getMoreTitle()));
    }

    @Override
    public void unSelectedAlls() {
        super.unSelectedAlls();
        moreItem.setSelected(false);
    }

    @Override
    public void init() {
        super.init();
        // Runs after super.init, so huxinItem has already been found when it is hidden.
        huxinItem.setVisibility(View.GONE);
        moreItem = findViewById(R.id.proportionItem);
        initItemNode(moreItem, NewHouseMorePanel.class);
    }


}
