/*
 * Click listener for a pull-down filter item whose pop-up is a single-choice list. oBDN inflates
 * the panel from getLayoutResId, finds its list and up arrow, and binds an adapter sized by
 * dataSource whose rows subclasses fill through setValue; a true result colors the row text as
 * selected. Row clicks go to onListViewItemClick, and refresh re-renders after dataSource changes.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.YAON;

import java.util.ArrayList;
import java.util.List;

public class SingleListViewClickListener extends NewOnClickListener {
    ListView listView;
    protected BaseAdapter baseAdapter;

    /**
     * An overriding layout must still contain listview and upArrow views.
     */
    public int getLayoutResId() {
        return R.layout.qf_left_area_listview;
    }

    @Override
    public void oBDN(YAON node) {
        super.oBDN(node);

        setPopPanel(gA().getLayoutInflater().inflate(getLayoutResId(), null));

        listView = (ListView) getPopPanel().findViewById(R.id.listview);
        upArrow = getPopPanel().findViewById(R.id.upArrow);

        // Created in oBDN, so refresh needs oBDN to have run first.
        baseAdapter = new BaseAdapter() {

            @Override
            public View getView(int position, View v, ViewGroup parent) {

                // The listener is attached only on first inflation; the clicked row view itself is
                // passed on, so subclasses identify it by tag.
                if (v == null) {
                    v = gA().getLayoutInflater().inflate(R.layout.xpt_text_checked_item, parent, false);
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onListViewItemClick(v);
                        }
                    });
                }

                TextView txt = (TextView) v.findViewById(R.id.txt);
                ImageView checkBox = (ImageView) v.findViewById(com.yongchun.library.R.id.icon);
                // Color is set on each bind because recycled views keep the previous row's color.
                if(setValue(position, v, txt, checkBox))
                    txt.setTextColor(txt.getContext().getResources().getColor(R.color.qf_yellow));
                else
                    txt.setTextColor(txt.getContext().getResources().getColor(R.color.black_33333));

                return v;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public Object getItem(int position) {
                // Returns the position, not an element of dataSource.
                return position;
            }

            @Override
            public int getCount() {
                return dataSource.size();
            }
        };
        listView.setAdapter(baseAdapter);
    }

    /**
     * Read on each getCount, so replacements show after refresh.
     */
    protected List dataSource = new ArrayList();

    public boolean setValue(int position, View v, TextView txt, ImageView checkBox) {

        return false;
    }

    protected void onListViewItemClick(View v) {
        // Default row action only dismisses the pullDownPanel popup.
        n().fPN("pullDownMenu").c("pullDownPanel").as(PullDownPanel.class).dismissPopupWindow();
    }

    @Override
    public void refresh() {
        super.refresh();
        baseAdapter.notifyDataSetChanged();
    }

}
