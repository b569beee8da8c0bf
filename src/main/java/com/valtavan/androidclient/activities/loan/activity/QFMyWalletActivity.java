package com.valtavan.androidclient.activities.loan.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.house.activity.FangBaseActivity;
import com.valtavan.androidclient.activities.loan.fragment.QFHBMXFragment;
import com.valtavan.androidclient.activities.loan.fragment.QFZHMXFragment;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.util.ListViewHelperBase;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet screen with two ViewPager tabs for the zhmx and hbmx lists, plus a header showing the
 * balances and a withdraw button. The tab fragments are created in onSetContentView and driven by
 * hand through the n() node tree rather than a FragmentManager.
 */
public class QFMyWalletActivity extends FangBaseActivity {
    /**
     * Request code passed to startActivityForResult when opening the withdraw screen.
     * onActivityResult matches on QFWithdrawActivity.code as the result code, so this value is
     * never compared.
     */
    static int code = 13233;
    int[] tabContainers;
    int[] btnIds;
    int[] listViewIds;
    int[] allTabContainers;
    TextView sumMoney;
    TextView freezeMoney;
    TextView freezeRedPacket;
    CircleCornerTextView withdrawBtn;
    WalletOverview walletOverview;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The withdraw screen calls setResult with its own code only after a successful
        // withdrawal. Back navigation gives a different result code or null data, so no refresh
        // happens then.
        if (resultCode == QFWithdrawActivity.code && data != null) {
            boolean isNeedRefresh = data.getBooleanExtra("isNeedRefresh", false);
            if (isNeedRefresh) {
                getWalletOverview();
                // Both list tabs are reloaded because a withdrawal changes the entries in each of
                // them.
                n().c("zhmx/list/listPanel/listviewHelper").as(ListViewHelperBase.class).load();
                n().c("hbmx/list/listPanel/listviewHelper").as(ListViewHelperBase.class).load();
            }
        }
    }

    public boolean isCanScroll() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the user is sent to login, no layout or fragment is set up. The lifecycle overrides
        // below guard on userInfo so they do not touch fragments that were never created.
        if (!needJumpLoginActivity()) {
            setContentView(R.layout.qf_my_wallet_activity);
            sumMoney = (TextView) findViewById(R.id.sumMoney);
            sumMoney.getPaint().setFakeBoldText(true);
            freezeMoney = (TextView) findViewById(R.id.freezeMoney);
            freezeRedPacket = (TextView) findViewById(R.id.freezeRedPacket);
            withdrawBtn = (CircleCornerTextView) findViewById(R.id.withdrawBtn);

            withdrawBtn.setBorderColor(getResources().getColor(R.color.white_80_alpha));
            // The size goes through sp2px, so CircleCornerTextView is given pixels rather than sp.
            withdrawBtn.setTextSize(DisplayUtil.sp2px(self, 18));
            withdrawBtn.setText("我要提现");
            findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            getWalletOverview();
            tabContainers = new int[]{
                    R.id.zhmxContainer, R.id.hbmxContainer
            };
            btnIds = new int[]{
                    R.id.zhmx, R.id.hbmx
            };
            listViewIds = new int[]{
                    R.id.zhmxListView, R.id.hbmxListView
            };
            // The index i must match across tabContainers, btnIds and listViewIds. All three
            // arrays must keep the same length and order.
            for (int i = 0; i < btnIds.length; i++) {
                // pos is copied because the click listener captures it, and it needs an
                // effectively final value per tab.
                final int pos = i;
                findViewById(tabContainers[i]).setVisibility(View.VISIBLE);
                findViewById(btnIds[i]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPager.setCurrentItem(pos, true);
                    }
                });
            }
            // The pager has to exist before the fragments' onCreate runs, since their list views
            // are found by the ids assigned in InitViewPager.
            InitViewPager();
            n().c("zhmx").as(QFZHMXFragment.class).onCreate(savedInstanceState);
            n().c("hbmx").as(QFHBMXFragment.class).onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // userInfo is null when onCreate skipped setup for login, and the fragments were then
        // never initialised.
        if (userInfo != null) {
            n().c("zhmx").as(QFZHMXFragment.class).onResume();
            n().c("hbmx").as(QFHBMXFragment.class).onResume();
        }
    }

    @Override
    protected String getScreenName() {
        return "我的钱包";
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (userInfo != null) {
            n().c("zhmx").as(QFZHMXFragment.class).onPause();
            n().c("hbmx").as(QFHBMXFragment.class).onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userInfo != null) {
            n().c("zhmx").as(QFZHMXFragment.class).onDestroy();
            n().c("hbmx").as(QFHBMXFragment.class).onDestroy();
        }
    }

    public void onSetContentView() {
        super.onSetContentView();
        // The fragments are registered under the node names "hbmx" and "zhmx". The lifecycle calls
        // and onActivityResult look them up by these exact paths.
        n().c("hbmx").sO(new QFHBMXFragment());
        n().c("zhmx").sO(new QFZHMXFragment());
    }


    /**
     * Balance fields are kept as strings and formatted for display through
     * TextHelper.formatPriceForInt.
     */
    public static class WalletOverview extends CommonResult {
        public String sum;
        public String withdrawSum;
        public String auditFreezeSum;
    }

    /**
     * Builds one page per tab by inflating a shared list layout. The layout's generic listView1 id
     * is renamed to the tab's own id so the two pages do not clash in findViewById.
     */
    private void InitViewPager() {
        mPager = (ViewPager) findViewById(R.id.vPager);
        final List<View> listViewsContainers = new ArrayList<>();
        for (int i = 0; i < btnIds.length; i++) {
            View xListViewContainer = getLayoutInflater().inflate(
                    R.layout.person_detail_listview, null);
            xListViewContainer.findViewById(R.id.listView1).setId(listViewIds[i]);
            listViewsContainers.add(xListViewContainer);
            // The pages are added to the pager directly and never removed. destroyItem does
            // nothing, so both pages stay attached for the activity's lifetime.
            mPager.addView(xListViewContainer);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pre-built page is returned without being added to the container, which works
                // only because it was already added above.
                return listViewsContainers.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
            }

            @Override
            public int getCount() {
                return btnIds.length;
            }
        });
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // Keeps exactly one tab button selected, the one matching the current page.
                for (int i = 0; i < btnIds.length; i++) {
                    if (i == arg0) {
                        findViewById(btnIds[i]).setSelected(true);
                    } else {
                        findViewById(btnIds[i]).setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        mPager.setCurrentItem(0, true);
        // onPageSelected may not fire for the initial page 0, so the first tab is marked selected
        // explicitly.
        findViewById(btnIds[0]).setSelected(true);
    }

    ViewPager mPager;

    /**
     * Fetches the balances and updates the header. The withdraw button gets its click listener
     * only after the first successful load, so tapping it earlier does nothing.
     */
    public void getWalletOverview() {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("walletOverView");
        singleTaskBuilder.init();
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                return getXPTAPP().urlRes.getWalletOverview(dataSource,
                        userInfo.getAccountLinkId());
            }
        });
        singleTaskBuilder.setTypeP(new IOP() {

            @Override
            public Object nO(YAON node) {
                return new TypeToken<QFJSONResult<WalletOverview>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // This runs on a worker thread. The result is captured into a final local,
                        // then applied to views through myPost.
                        final WalletOverview data = ((QFJSONResult<WalletOverview>) getSingleTaskNode()
                                .as(SingleTask.class).getHandleResult())
                                .getResult();
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                walletOverview = data;
                                freezeRedPacket.setText(TextHelper.formatPriceForInt(walletOverview.auditFreezeSum, "元", "0元"));
                                freezeMoney.setText(TextHelper.formatPriceForInt(walletOverview.withdrawSum, "元", "0元"));
                                // The total is shown without a unit. It is then read back from
                                // this TextView as maxMoney for the withdraw screen, which parses
                                // it as an integer.
                                sumMoney.setText(TextHelper.formatPriceForInt(walletOverview.sum, "", "0"));
                                withdrawBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        fixRepeatSubmit(v);
                                        Intent intent = new Intent(v.getContext(), QFWithdrawActivity.class);
                                        // The formatted text, not the raw sum, is passed on. If
                                        // the formatter adds separators or decimals,
                                        // Integer.parseInt on the other side fails.
                                        intent.putExtra("maxMoney", sumMoney.getText().toString());
                                        startActivityForResult(intent, QFMyWalletActivity.code);
                                    }
                                });
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, true);
    }

}
