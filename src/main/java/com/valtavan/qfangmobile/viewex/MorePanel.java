/*
 * Builds the "more" filter popup. oBDN inflates it and wires the confirm and clear buttons;
 * loadItem then adds one titled group per filter type, with its enum values laid out four buttons
 * to a row. Selection is kept only in the button views. confirmAllSelected clears the more filters
 * on the pullDownMenu selection choice, then reports each selected button through
 * setSelectedChoice, which does nothing in this class. Groups are keyed by title in typeItemViews,
 * and buttons by enum description. loadItem needs the type panel that oBDN sets.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.baselibrary.model.base.QFBaseEnum;

import java.util.HashMap;
import java.util.List;

/**
 * 更多列表
 */
public class MorePanel extends NewOnClickListener {
    protected View clearChoiceBtn;
    private ViewGroup typePanel;
    List<String> types;
    /**
     * One filter group: its inflated view, its title and its buttons keyed by enum description. A
     * second enum with the same description replaces the first in the map, and the earlier button
     * is then no longer cleared or confirmed.
     */
    public static class TypePanel {
        public View item;
        public String title;
        public HashMap<String, TypeItem> typeItems = new HashMap<>();
    }

    /**
     * Pairs a button with the enum value it stands for.
     */
    public static class TypeItem {
        public CircleCornerTextView btn;
        public QFBaseEnum value;
    }

    public void loadTypeByTitle(String moreitemTitle, final ASYNResultHandler onResult) {

    }

    /**
     * Empty here, so the handler that onClick passes is never run in this class.
     */
    public void loadMoreType(ASYNResultHandler myHandler) {
        // Override this
    }

    public void setSelectedChoice(String typeTitle, QFBaseEnum typeValue) {

    }

    /**
     * Resets every group's buttons to unselected.
     */
    public void refreshBtnState() {
        clearAllSelected();
    }

    public void clearSelectedBtnsByType(String title) {
        // The title must already have been loaded by loadItem; otherwise get returns null and the
        // loop throws.
        TypePanel typePanel = typeItemViews.get(title);
        for (TypeItem typeItem : typePanel.typeItems.values()) {
            setBtnSelected(false, typeItem.btn);
        }
    }

    public void setBtnSelected(boolean selected, String typeTitle, String typeDesc) {
        TypePanel typePanel = typeItemViews.get(typeTitle);
        // An unknown description is ignored, but an unknown title still fails on the line above.
        TypeItem typeItem = typePanel.typeItems.get(typeDesc);
        if (typeItem != null) {
            setBtnSelected(selected, typeItem.btn);
        }
    }

    /**
     * Selection and colour change together here, so the look always matches isSelected.
     */
    public void setBtnSelected(boolean selected, CircleCornerTextView btn) {
        btn.setSelected(selected);
        setSelectedViewColor(btn);
    }

    /**
     * Each call appends a new group view even for a repeated title; put replaces the map entry,
     * while the older view stays in the panel.
     */
    public void loadItem(final String title, List<QFBaseEnum> enumbers) {
        View item = gA().getLayoutInflater().inflate(
                R.layout.type_item, getTypePanel(), false);
        TypePanel typePanel = new TypePanel();
        typePanel.title = title;
        typePanel.item = item;
        typeItemViews.put(title, typePanel);
        getTypePanel().addView(item);

        ViewGroup contentPanel = (ViewGroup) item.findViewById(com.yongchun.library.R.id.contentPanel);
        TextView typeTitle = (TextView) item.findViewById(R.id.typeTitle);
        typeTitle.setText(title);

        View typeItemItem = null;
        for (int i = 0; i < enumbers.size(); i++) {
            // Example with 6 values: i=0 inflates row one for indices 0 to 3 (label_1 to label_4),
            // and i=4 inflates row two, which fills only label_1 and label_2.
            if (i % 4 == 0) {
                typeItemItem = gA().getLayoutInflater().inflate(
                        R.layout.type_item_item, contentPanel, false);
                contentPanel.addView(typeItemItem);
            }

            // typeItemItem is never null here, because i=0 always inflates a row first.
            final CircleCornerTextView typeBtn = (CircleCornerTextView) typeItemItem.findViewById(typeItemItemIds[i % 4]);
            typeBtn.setTag(enumbers.get(i));
            typeBtn.setText(enumbers.get(i).getDesc());
            typeBtn.setTextSize(DisplayUtil.dip2px(gA(), 14));
            typeBtn.setCircleRadius(4);
            setBtnSelected(false, typeBtn);

            typeBtn.setVisibility(View.VISIBLE);

            typeBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The state is read before clearing, since clearing would reset it to false.
                    boolean lastState = v.isSelected();
                    // Outside the "标签" group, buttons behave as one choice: clicking a selected
                    // button empties the group, and clicking another moves the selection. In "标签",
                    // each button toggles on its own.
                    if (!"标签".equals(title))
                        clearSelectedBtnsByType(title);
                    setBtnSelected(!lastState, title, ((QFBaseEnum) (v.getTag())).getDesc());

                    // Filters update on every click, not only when confirm is pressed.
                    confirmAllSelected();
                }
            });

            TypeItem typeItem = new TypeItem();
            typeItem.btn = typeBtn;
            typeItem.value = enumbers.get(i);
            typePanel.typeItems.put(typeItem.value.getDesc(), typeItem);
        }

    }

    HashMap<String, TypePanel> typeItemViews = new HashMap<String, TypePanel>();
    /**
     * The four button ids in one row, indexed by i % 4.
     */
    int[] typeItemItemIds = {R.id.label_1,
            R.id.label_2,
            R.id.label_3,
            R.id.label_4};

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // After the types reload, the handler clears all selections and refreshes the panel.
        loadMoreType(new ASYNResultHandler() {

            @Override
            public void run() {
                super.run();
                MorePanel.this.refreshBtnState();
                MorePanel.this.refresh();
            }

        });
    }

    /**
     * Each group view must still be attached; otherwise getParent returns null and the cast call
     * throws.
     */
    public void removeAllTypeItemViews() {
        for (TypePanel panelItem : typeItemViews.values()) {
            ViewGroup parent = (ViewGroup) panelItem.item.getParent();
            parent.removeView(panelItem.item);
        }
        typeItemViews.clear();
    }

    public void clearAllSelected() {
        for (TypePanel typePanel : typeItemViews.values()) {
            clearSelectedBtnsByType(typePanel.title);
        }
    }

    /**
     * Selected buttons get a yellow fill and border with white text; unselected ones get a
     * transparent fill, grey text and a grey border.
     */
    public void setSelectedViewColor(CircleCornerTextView btn) {
        if (btn.isSelected()) {
            btn.setBgColor(btn.getResources().getColor(R.color.qf_yellow));
            btn.setTextColor(btn.getResources().getColor(com.yongchun.library.R.color.white));
            btn.setBorderColor(btn.getResources().getColor(R.color.qf_yellow));
        } else {
            btn.setBgColor(btn.getResources().getColor(android.R.color.transparent));
            btn.setTextColor(btn.getResources().getColor(R.color.grey_888888));
            btn.setBorderColor(btn.getResources().getColor(R.color.qf_grey));
        }
    }

    /*
     * 清空更多筛选条件，并把选中的按钮设为对应的筛选条件
     */
    public void confirmAllSelected() {
        // Clearing first drops deselected buttons from the filters. Selected ones are then
        // reported in HashMap order, not screen order.
        n().fPN("pullDownMenu").as(ISelChoice.class).getQfSelChoice().clearMore();

        for (TypePanel typePanel : typeItemViews.values()) {
            for (TypeItem typeItem : typePanel.typeItems.values()) {
                if (typeItem.btn.isSelected()) {
                    setSelectedChoice(typePanel.title, typeItem.value);
                }
            }
        }
    }

    /*
     * 创建更多面板并初始化确定、清空按钮
     */
    @Override
    public void oBDN(YAON eventNode) {
        super.oBDN(eventNode);

        // Inflated with no parent; showPullDownPanel later passes this view to
        // setFullScreenContent.
        setPopPanel(gA().getLayoutInflater().inflate(
                R.layout.qf_more_panel, null));
        upArrow = getPopPanel().findViewById(R.id.upArrow);

        setTypePanel((ViewGroup) getPopPanel().findViewById(
                R.id.typePanel));

        confirmBtn = (CircleCornerTextView) getPopPanel().findViewById(R.id.confirm);
        confirmBtn.setBgColor(confirmBtn.getResources().getColor(R.color.qf_yellow));
        confirmBtn.setTextColor(confirmBtn.getResources().getColor(com.yongchun.library.R.color.white));
        confirmBtn.setBorderColor(confirmBtn.getResources().getColor(R.color.qf_yellow));
        confirmBtn.setTextSize(DisplayUtil.dip2px(gA(), 16));
        confirmBtn.setCircleRadius(4);
        confirmBtn.setText("确定");

        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm applies the current selection before dismissing the popup.
                confirmAllSelected();
                n().fPN("pullDownMenu").c("pullDownPanel").as(PullDownPanel.class).dismissPopupWindow();

            }
        });

        clearChoiceBtn = getPopPanel().findViewById(R.id.clearChoice);
        clearChoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only resets the buttons; the filters keep their values until confirm or a button
                // click calls confirmAllSelected.
                clearAllSelected();
            }
        });


    }

    public ViewGroup getTypePanel() {
        return typePanel;
    }

    public void setTypePanel(ViewGroup typePanel) {
        this.typePanel = typePanel;
    }

    private CircleCornerTextView confirmBtn;

    @Override
    public boolean showPullDownPanel() {
        // Returns whatever setFullScreenContent reports.
        return getPullDownPanel().setFullScreenContent(getPopPanel());
    }

}
