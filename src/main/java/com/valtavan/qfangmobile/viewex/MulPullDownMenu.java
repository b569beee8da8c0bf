/*
 * Base for pull-down filter menus. oBDN sets EnumsNetHelper on the enumsNetHelper child, then aBDN
 * runs init and setTitles, printing any exception instead of throwing it. init also adds a pause
 * listener that calls saveDataBase on the selection choice. Subclasses supply setTitles and
 * unSelectedAlls, and refreshTitle runs the two in that order.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;

import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.utils.YAON;

public abstract class MulPullDownMenu extends MyView implements ISelChoice {
    public View areaMenu;
    /**
     * Holds MainActivity's simple name, not this class's.
     */
    public static final String TAG = MainActivity.class.getSimpleName();

    public EnumsNetHelper getCityFilterNetHelper() {
        return n().c("enumsNetHelper").as(
                EnumsNetHelper.class);
    }

    protected void initItemNode(View itemView, Object obj) {
        // Child names come from view ids, so two items sharing an id share a name.
        YAON itemNode = n().c(String.valueOf(itemView.getId()));
        n().aC(itemNode);
        itemNode.sO(obj);
        itemView.setOnClickListener(itemNode.as(View.OnClickListener.class));
    }


    public abstract void setTitles();

    /*
     * 注册枚举网络助手节点
     */
    @Override
    public void oBDN(YAON eventNode) {
        super.oBDN(eventNode);
        n().c("enumsNetHelper").sO(EnumsNetHelper.class);

    }

    /*
     * 初始化下拉菜单并设置标题
     */
    @Override
    public void aBDN(YAON eventNode) {
        super.aBDN(eventNode);
        // A failure in init leaves setTitles unrun, but the caller still continues.
        try {
            init();
            setTitles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshTitle() {
        unSelectedAlls();
        try {
            setTitles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unSelectedAlls() {

    }

    /**
     * 所有类型列表初始化
     */
    protected void init() {
        n().c("enumsNetHelper").nM();

        addPauseListener(new Runnable() {

            @Override
            public void run() {
                // Skips the save when there is no selection choice at pause time.
                if (getQfSelChoice() != null) {
                    getQfSelChoice().saveDataBase(MulPullDownMenu.this.self);
                }
            }
        });

    }

}
