/*
 * Click handler that opens a shared pull-down panel showing this listener's content view. On click
 * it guards against repeat taps and clears selection in the menu. It then places the up arrow
 * under the centre of the clicked view. Finally it shows, keeps or dismisses the panel depending
 * on the panel's state and whether setContent reports the content as handled. refresh and onShow
 * are empty hooks for subclasses.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;
import android.view.ViewGroup;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.EventListener;

public class NewOnClickListener extends EventListener implements View.OnClickListener {
    private View popPanel;
    boolean showArrow;
    protected View upArrow;
    protected View bg;


    public View getPopPanel() {
        return popPanel;
    }

    public void setPopPanel(View popPanel) {
        this.popPanel = popPanel;
    }
    public void refresh(){

    }
    public void onShow() {
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public PullDownPanel getPullDownPanel() {
        return node().findNode("pullDownMenu").child("pullDownPanel").castTo(PullDownPanel.class);
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    MulPullDownMenu getMulPullDownMenu() {
        return node().findNode("pullDownMenu").castTo(MulPullDownMenu.class);
    }

    @Override
    public void onClick(View v) {
        ((MyBaseActivity) getActivity()).fixRepeatSubmit(v);
        node().findNode("pullDownMenu").castTo(MulPullDownMenu.class).unSelectedAlls();

        // upArrow must be assigned before the first click, since its layout params are read
        // without a null check.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) upArrow.getLayoutParams();
        final int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        // Centres the arrow horizontally on the clicked view: a view at screen x 100 with measured
        // width 80 gives a left margin of 140.
        layoutParams.leftMargin = loc[0] + v.getMeasuredWidth() / 2;
        upArrow.setLayoutParams(layoutParams);
        if (!isShowArrow())
            upArrow.setVisibility(View.GONE);

        final PullDownPanel pullDownPanel = getPullDownPanel();
        pullDownPanel.setAnchorView(getMulPullDownMenu().areaMenu);

        // False from setContent while the panel is showing dismisses it. If the panel is hidden it
        // is shown whatever the result, the view is marked selected and onShow runs. True while
        // showing leaves the panel open.
        boolean processed = showPullDownPanel();
        if (!processed && pullDownPanel.isShowing()) {
            pullDownPanel.dismissPopupWindow();
        } else if (!pullDownPanel.isShowing()) {
            pullDownPanel.show();
            v.setSelected(true);
            onShow();
        }
    }

    public boolean showPullDownPanel() {
        return getPullDownPanel().setContent(getPopPanel());
    }
}
