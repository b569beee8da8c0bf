/*
 * Shows a two-tab screen of phone records and SMS records, each a fragment in a ViewPager linked
 * to a TabLayout. A single delete button opens a confirmation dialog that clears the records of
 * the current tab. Its click listener is first set for the phone tab while the views are built.
 * onPageSelected then replaces it on every page change, choosing phone or SMS clearing by
 * position. The activity registers itself as the pager's page listener so that this swap takes
 * place.
 */
package com.valtavan.androidclient.activities.mine.askrecord;

import android.content.DialogInterface;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.fragment.SimpleFragmentStatePagerAdapter;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.androidclient.utils.EasyTab;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

/**
 * 咨询记录
 */

public class AskRecordActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * The pager and tabs are looked up once in initViews and linked there.
     */
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private String[] recordTypes;
    /**
     * The adapter holds the tabs in the order they are added, so index 0 is the phone fragment and
     * index 1 the SMS fragment.
     */
    private SimpleFragmentStatePagerAdapter pagerAdapter;
    /**
     * A single button whose listener is swapped per page rather than one button per tab.
     */
    private ImageView deleteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_record);
        initViews();
    }

    private void initViews() {

        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabHost);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Each type becomes one tab in this order. The initial delete listener and onPageSelected
        // both rely on position 0 being the phone tab.
        recordTypes = new String[]{"PHONE_RECORD", "SMS_RECORD"};
        pagerAdapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), this);
        for (int i = 0; i < recordTypes.length; i++) {

            Bundle bundle = new Bundle();
            String recordType = recordTypes[i];
            // Each fragment gets its type in its arguments under the key "houseType".
            bundle.putString("houseType", recordType);
            // Only these two values produce a tab; any other string in recordTypes would add
            // nothing.
            if ("PHONE_RECORD".equals(recordType)) {
                pagerAdapter.addTab(new EasyTab("电话记录", null, PhoneRecordFragment.class, bundle));
            } else if ("SMS_RECORD".equals(recordType)) {
                pagerAdapter.addTab(new EasyTab("短信记录", null, SmsRecordFragment.class, bundle));
            }
        }
        // With only two pages, a limit of 2 keeps both fragments alive while either one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // Registering the activity lets onPageSelected rebind the delete button whenever the user
        // switches tabs.
        viewPager.addOnPageChangeListener(this);
        pagerAdapter.notifyDataSetChanged();
        // Linking the TabLayout to the pager builds its tabs from the adapter's pages and keeps
        // tab and page selection in step.
        tabLayout.setupWithViewPager( viewPager );

        deleteButton=(ImageView) findViewById( R.id.btn_delete );
        // This first listener targets the phone tab because the pager starts on page 0, and no
        // page change has called onPageSelected yet.
        deleteButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomerDialog.Builder( AskRecordActivity.this )
                        .setMessage( "清空电话记录?" )
                        .setPositiveButton( "清空", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog closes first. Then the adapter's item at index 0 is
                                // cast to PhoneRecordFragment and asked to clear the call-log
                                // table.
                                dialog.dismiss();
                                ((PhoneRecordFragment)pagerAdapter.getItem( 0 )).clearCallLogs(AskRecordActivity.this);
                            }
                        } )
                        .setPositiveTextColor( getResources().getColor( R.color.orange_ff9933 ) )
                        .setNegativeButton( "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        } )
                        .create()
                        .show();

            }
        } );




    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getTitleText() {
        return "咨询记录";
    }



    /**
     * Scroll progress is not used; only page selection matters here.
     */
    @Override
    public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Replaces the delete button's listener for the newly selected page. Position 0 gets the phone
     * dialog and any other position gets the SMS dialog. The final position is captured by the
     * listeners, so confirming later still fetches that page's fragment.
     */
    @Override
    public void onPageSelected(final int position) {
        NLog.debug("AskRecordActivity", "onPageSelected" + position);
        if (position==0) {

            deleteButton.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomerDialog.Builder( AskRecordActivity.this )
                            .setMessage( "清空电话记录?" )
                            .setPositiveButton( "清空", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This branch runs only for position 0, so the cast to
                                    // PhoneRecordFragment matches the first tab added.
                                    dialog.dismiss();
                                    ((PhoneRecordFragment)pagerAdapter.getItem( position )).clearCallLogs(AskRecordActivity.this);
                                }
                            } )
                            .setPositiveTextColor( getResources().getColor( R.color.orange_ff9933 ) )
                            .setNegativeButton( "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            } )
                            .create()
                            .show();

                }
            } );
        }else {
            // Every position other than 0 lands here, which with two tabs means the SMS tab, and
            // its fragment is cast to SmsRecordFragment.
            deleteButton.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomerDialog.Builder( AskRecordActivity.this )
                            .setMessage( "清空短信记录?" )
                            .setPositiveButton( "清空", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SmsRecordFragment)pagerAdapter.getItem( position )).clearSmsLogs(AskRecordActivity.this);
                                }
                            } )
                            .setPositiveTextColor( getResources().getColor( R.color.orange_ff9933 ) )
                            .setNegativeButton( "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            } )
                            .create()
                            .show();

                }
            } );
        }

    }

    /**
     * State changes of the scroll are ignored; the button is rebound in onPageSelected alone.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
