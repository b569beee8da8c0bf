/*
 * Builds a pop-up panel of three ListViews whose rows come from dataSource, dataSource2 and
 * dataSource3. oBDN inflates the panel, finds the three lists and attaches one adapter to each, so
 * the refresh methods and hideListView rely on oBDN having run. A row click in the first list
 * calls refresh, in the second refresh2, and in the third refresh3 and then dismisses the
 * pull-down panel's pop-up window. Subclasses fill the data sources and decide each row's content
 * and selected state by overriding setValue, setValue2 and setValue3.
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

/**
 * 点击后出现三个ListView 的最小单元
 * 覆盖oBDN 以用于实现三个ListView的赋值和操作
 *
 */
public class ThreeListViewClickListener extends NewOnClickListener {
    public ThreeListViewClickListener() {
    }

    /**
     * All three adapters are created in oBDN and are null until then.
     */
    protected BaseAdapter baseAdapter;
    protected BaseAdapter baseAdapter2;
    protected BaseAdapter baseAdapter3;
    public List dataSource = new ArrayList();
    public List dataSource2 = new ArrayList();
    public List dataSource3 = new ArrayList();

    /**
     * By default this only re-renders the first list; the clicked row's tag holds its position,
     * set in the first adapter's getView.
     */
    protected void onListViewItemClick(View v) {
        refresh();
    }


    protected void onRightListViewItemClick(View v) {
        refresh2();
    }


    /**
     * Second-list styling: the check icon is always made visible, and the text uses the yellow
     * colour when selected and the dark one otherwise. Overriding this affects only the second
     * list.
     */
    protected void onRightListViewItemStyle(View convertView, boolean selected) {
        TextView txt = (TextView) convertView.findViewById(R.id.txt);
        ImageView checkBox = (ImageView) convertView.findViewById(com.yongchun.library.R.id.icon);
        checkBox.setVisibility(View.VISIBLE);
        if (selected) {
            txt.setTextColor(txt.getContext().getResources()
                    .getColor(R.color.qf_yellow));
        } else {
            txt.setTextColor(txt.getContext().getResources()
                    .getColor(R.color.black_33333));
        }
    }

    /**
     * The third list is the only one whose row click also closes the pop-up.
     */
    protected void onThreeListViewItemClick(View v) {
        refresh3();
        getPullDownPanel().dismissPopupWindow();
    }

    ListView listView, listView2, listView3;

    @Override
    public void oBDN(final YAON node) {
        super.oBDN(node);
        setPopPanel(gA().getLayoutInflater().inflate(
                R.layout.qf_threelistview, null));

        upArrow = getPopPanel().findViewById(R.id.upArrow);

        listView = (ListView) getPopPanel().findViewById(R.id.listView1);
        listView2 = (ListView) getPopPanel().findViewById(R.id.listView2);
        listView3 = (ListView) getPopPanel().findViewById(R.id.listView3);
        baseAdapter = new BaseAdapter() {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are inflated and given their click listener only when first created;
                // recycled rows keep that listener, which does not depend on the position, so
                // later calls only rebind text and colour.
                if (convertView == null) {
                    convertView = gA().getLayoutInflater().inflate(R.layout.xpt_text_checked_item, parent, false);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onListViewItemClick(v);
                        }
                    });
                }
                TextView txt = (TextView) convertView.findViewById(R.id.txt);

                ImageView checkBox = (ImageView) convertView.findViewById(com.yongchun.library.R.id.icon);
                checkBox.setVisibility(View.VISIBLE);
                // setValue fills the row and returns whether it is selected; with the default that
                // returns false, every row is drawn unselected.
                if (setValue(position, convertView, txt, checkBox)) {
                    txt.setTextColor(txt.getContext().getResources().getColor(R.color.qf_yellow));
                } else {
                    txt.setTextColor(txt.getContext().getResources().getColor(R.color.black_33333));
                }
                // Only first-list rows carry their position as a tag for the click handler.
                convertView.setTag(position);

                return convertView;

            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public Object getItem(int position) {
                // Returns the position rather than a data entry; the data itself stays in
                // dataSource.
                return position;
            }

            @Override
            public int getCount() {
                return dataSource.size();
            }

            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
                // The first list is hidden when it holds exactly one entry; an empty list stays
                // visible.
                if (dataSource.size() == 1) {
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                }
            }

        };
        baseAdapter2 = new BaseAdapter() {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = gA().getLayoutInflater().inflate(R.layout.xpt_text_checked_item, parent, false);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRightListViewItemClick(v);
                        }
                    });
                }
                TextView txt = (TextView) convertView.findViewById(R.id.txt);
                ImageView checkBox = (ImageView) convertView.findViewById(com.yongchun.library.R.id.icon);
                // setValue2's return value becomes the selected flag, and the styling is delegated
                // so subclasses can override it.
                onRightListViewItemStyle(convertView, setValue2(position, convertView, txt, checkBox));
                return convertView;

            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public int getCount() {
                return dataSource2.size();
            }
        };
        baseAdapter3 = new BaseAdapter() {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = gA().getLayoutInflater().inflate(R.layout.xpt_text_checked_item, parent, false);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onThreeListViewItemClick(v);
                        }
                    });
                }
                TextView txt = (TextView) convertView.findViewById(R.id.txt);
                ImageView checkBox = (ImageView) convertView.findViewById(com.yongchun.library.R.id.icon);
                // Unlike the other two lists, the check icon's visibility is not set here.
                if (setValue3(position, convertView, txt, checkBox)) {
                    txt.setTextColor(txt.getContext().getResources().getColor(R.color.qf_yellow));
                } else {
                    txt.setTextColor(txt.getContext().getResources().getColor(R.color.black_33333));
                }
                return convertView;

            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public int getCount() {
                return dataSource3.size();
            }
        };
        listView.setAdapter(baseAdapter);
        listView2.setAdapter(baseAdapter2);
        listView3.setAdapter(baseAdapter3);
    }


    /**
     * Default hook: leaves the row untouched and reports it as not selected.
     */
    public boolean setValue(int position, View convertView, TextView
            txt, ImageView checkBox) {
        return false;
    }

    public boolean setValue2(int position, View convertView, TextView
            txt, ImageView checkBox) {
        return false;
    }

    public boolean setValue3(int position, View convertView, TextView
            txt, ImageView checkBox) {
        return false;
    }

    @Override
    public void refresh() {
        // The superclass refresh runs before the first list is re-rendered, whose adapter also
        // shows or hides the list.
        super.refresh();
        baseAdapter.notifyDataSetChanged();
    }

    public void refresh2() {
        baseAdapter2.notifyDataSetChanged();
        // After re-rendering, lists two and three are shown or hidden by whether their data is
        // empty.
        hideListView();
    }

    public void refresh3() {
        baseAdapter3.notifyDataSetChanged();
        hideListView();
    }

    /**
     * An empty source removes its list from the layout (GONE) rather than leaving blank space; the
     * first list is handled in its adapter's notifyDataSetChanged.
     */
    public void hideListView() {
        if (dataSource2.size() == 0) {
            listView2.setVisibility(View.GONE);
        } else {
            listView2.setVisibility(View.VISIBLE);
        }

        if (dataSource3.size() == 0) {
            listView3.setVisibility(View.GONE);
        } else {
            listView3.setVisibility(View.VISIBLE);
        }
    }
}
