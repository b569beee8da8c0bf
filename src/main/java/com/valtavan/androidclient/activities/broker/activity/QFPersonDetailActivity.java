/*
 * Shows one broker's profile screen. It fetches the broker record named by the "personId" extra,
 * fills the header (photo, name, company, branch, familiar gardens, listing counts) and wires the
 * call, SMS and chat buttons. It builds a three-page ViewPager whose pages depend on the
 * "isXzlPerson" extra: office rent, office sale and second-hand in one mode, or second-hand, rent
 * and gardens in the other. The per-tab listing objects are registered under string keys in
 * onSetContentView, and the activity forwards its own onCreate, onResume, onPause and onDestroy to
 * the same keys.
 */
package com.valtavan.androidclient.activities.broker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.broker.fragment.BrokerXiaoQuFragment;
import com.valtavan.androidclient.activities.broker.fragment.QFRentFangByPersonFragment;
import com.valtavan.androidclient.activities.broker.fragment.QFSecondHandFangByPersonFragment;
import com.valtavan.androidclient.activities.broker.fragment.QFXZLByPersonFragment;
import com.valtavan.androidclient.activities.garden.activity.QFXiaoQuDetailActivity;
import com.valtavan.androidclient.activities.homepage.broker.BrokerTableListActivity;
import com.valtavan.androidclient.activities.house.activity.FangBaseActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.QFGardenDetailResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.HttpHelper;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.qfangmobile.viewex.QFXZLHouseSelChoice;
import com.valtavan.qfangmobile.viewex.SecondHandFangListPanel;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab arrays near the bottom are filled in onCreate before InitViewPager reads them. The
 * person field is filled later, on the UI thread, when the broker request succeeds.
 */
public class QFPersonDetailActivity extends FangBaseActivity {
    @Override
    public boolean isCanScroll() {
        return false;
    }

    /**
     * Assigned in InitViewPager. onCreate calls InitViewPager right after attaching the tab click
     * listeners, so the field is set before any tab can be tapped.
     */
    ViewPager mPager; // 页卡内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qf_person_detail_activity);

        // The title changes only when the caller passed exactly the simple class name of
        // BrokerTableListActivity; a missing or empty extra keeps the layout's title.
        String from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from) && from.equals(BrokerTableListActivity.class.getSimpleName())) {
            ((TextView) findViewById(R.id.name)).setText("王牌经纪人");
        }
        // Both contact buttons start hidden; the request's success handler later shows exactly one
        // of them.
        findViewById(R.id.smsBtn).setVisibility(View.GONE);
        findViewById(R.id.qtalkBtn).setVisibility(View.GONE);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        // The request starts before the tab arrays below are filled. This is fine because the
        // success handler finds the count labels by resource id, not through these arrays.
        getPerson(getIntent().getStringExtra("personId"));
        // All five tab containers are hidden first, then the loop below re-shows only the three
        // that belong to the current mode.
        allTabContainers = new int[] { R.id.xzlRentBtn, R.id.xzlSaleBtn, R.id.secondHandFangBtn, R.id.RentFangBtn, R.id.xiaoQuBtn };
        for (int i = 0; i < allTabContainers.length; i++) {
            findViewById(allTabContainers[i]).setVisibility(View.GONE);
        }
        // This flag is read from the intent again in every lifecycle method and in the result
        // handler, so all of them agree on the mode for the life of the intent.
        boolean isXzlPerson = getIntent().getBooleanExtra("isXzlPerson", false);
        if (isXzlPerson) {
            // The three arrays are parallel, one index per tab: its container, its count label
            // (the click target and selection marker) and its list id. For example, in the
            // non-office mode index 1 is RentFangBtn, rentFangCount and zf.
            tabContainers = new int[] { R.id.xzlRentBtn, R.id.xzlSaleBtn, R.id.secondHandFangBtn };
            btnIds = new int[] { R.id.xzlRentCount, R.id.xzlSaleCount, R.id.secondHandFangCount };
            listViewIds = new int[] { R.id.xzlRent, R.id.xzlSale, R.id.es };
        } else {
            tabContainers = new int[] { R.id.secondHandFangBtn, R.id.RentFangBtn, R.id.xiaoQuBtn };
            btnIds = new int[] { R.id.secondHandFangCount, R.id.rentFangCount, R.id.xiaoQuCount };
            listViewIds = new int[] { R.id.es, R.id.zf, R.id.xiaoqu };
        }
        for (int i = 0; i < btnIds.length; i++) {
            // Copies i into a final local so each listener keeps its own index. Tapping the label
            // at index 1 pages to item 1 with animation.
            final int pos = i;
            findViewById(tabContainers[i]).setVisibility(View.VISIBLE);
            findViewById(btnIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mPager.setCurrentItem(pos, true);
                }
            });
        }
        // Must come after the branch above, because InitViewPager sizes and ids its pages from
        // btnIds and listViewIds.
        InitViewPager();
        // The keys passed to c() here are the same ones onSetContentView uses for this mode, and
        // each listing object receives the activity's saved state.
        if (isXzlPerson) {
            n().c("brokerXzlRent").as(QFXZLByPersonFragment.class).onCreate(savedInstanceState);
            n().c("brokerXzlSale").as(QFXZLByPersonFragment.class).onCreate(savedInstanceState);
            n().c("brokerSecFang").as(QFSecondHandFangByPersonFragment.class).onCreate(savedInstanceState);
        } else {
            n().c("brokerSecFang").as(QFSecondHandFangByPersonFragment.class).onCreate(savedInstanceState);
            n().c("brokerRentFang").as(QFRentFangByPersonFragment.class).onCreate(savedInstanceState);
            n().c("brokerXiaoQu").as(BrokerXiaoQuFragment.class).onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same keys and order as onCreate for the current mode.
        if (getIntent().getBooleanExtra("isXzlPerson", false)) {
            n().c("brokerXzlRent").as(QFXZLByPersonFragment.class).onResume();
            n().c("brokerXzlSale").as(QFXZLByPersonFragment.class).onResume();
            n().c("brokerSecFang").as(QFSecondHandFangByPersonFragment.class).onResume();
        } else {
            n().c("brokerSecFang").as(QFSecondHandFangByPersonFragment.class).onResume();
            n().c("brokerRentFang").as(QFRentFangByPersonFragment.class).onResume();
            n().c("brokerXiaoQu").as(BrokerXiaoQuFragment.class).onResume();
        }
    }

    @Override
    protected String getScreenName() {
        return "经纪人详情";
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same mode check and key order as onResume.
        if (getIntent().getBooleanExtra("isXzlPerson", false)) {
            n().c("brokerXzlRent").as(QFXZLByPersonFragment.class).onPause();
            n().c("brokerXzlSale").as(QFXZLByPersonFragment.class).onPause();
            n().c("brokerSecFang").as(QFSecondHandFangByPersonFragment.class).onPause();
        } else {
            n().c("brokerSecFang").as(QFSecondHandFangByPersonFragment.class).onPause();
            n().c("brokerRentFang").as(QFRentFangByPersonFragment.class).onPause();
            n().c("brokerXiaoQu").as(BrokerXiaoQuFragment.class).onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the same three keys are forwarded in the onCreate
        // order.
        if (getIntent().getBooleanExtra("isXzlPerson", false)) {
            n().c("brokerXzlRent").as(QFXZLByPersonFragment.class).onDestroy();
            n().c("brokerXzlSale").as(QFXZLByPersonFragment.class).onDestroy();
            n().c("brokerSecFang").as(QFSecondHandFangByPersonFragment.class).onDestroy();
        } else {
            n().c("brokerSecFang").as(QFSecondHandFangByPersonFragment.class).onDestroy();
            n().c("brokerRentFang").as(QFRentFangByPersonFragment.class).onDestroy();
            n().c("brokerXiaoQu").as(BrokerXiaoQuFragment.class).onDestroy();
        }
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        // The second-hand listing is registered in both modes; only the other two keys depend on
        // the flag.
        n().c("brokerSecFang").sO(new QFSecondHandFangByPersonFragment());
        boolean isXzlPerson = getIntent().getBooleanExtra("isXzlPerson", false);
        if (isXzlPerson) {
            // The office-rent variant overrides oBDN to swap in a SecondHandFangListPanel whose
            // list id is R.id.xzlRent. That matches the id InitViewPager gives page 0's list in
            // office mode. Its filter choice comes from the app-wide xzlSelChoiceForRent.
            n().c("brokerXzlRent").sO(new QFXZLByPersonFragment() {
                @Override
                public void oBDN(YAON node) {
                    super.oBDN(node);
                    listWithMapPanelBuilder.setFangListPanelProvider(new IOP() {
                        @Override
                        public Object nO(YAON node) {
                            return new SecondHandFangListPanel() {
                                @Override
                                public void oBDN(YAON node) {
                                    super.oBDN(node);
                                    setListViewResId(R.id.xzlRent);
                                }
                            };
                        }
                    });
                }

                @Override
                public QFXZLHouseSelChoice getQfXzlHouseSelChoice() {
                    return getXPTAPP().xzlSelChoiceForRent;
                }
            });
            // Same as the rent variant, except that it binds to R.id.xzlSale (page 1 in office
            // mode) and to the app-wide xzlSelChoiceForSale.
            n().c("brokerXzlSale").sO(new QFXZLByPersonFragment() {
                @Override
                public void oBDN(YAON node) {
                    super.oBDN(node);
                    listWithMapPanelBuilder.setFangListPanelProvider(new IOP() {
                        @Override
                        public Object nO(YAON node) {
                            return new SecondHandFangListPanel() {
                                @Override
                                public void oBDN(YAON node) {
                                    super.oBDN(node);
                                    setListViewResId(R.id.xzlSale);
                                }
                            };
                        }
                    });
                }

                @Override
                public QFXZLHouseSelChoice getQfXzlHouseSelChoice() {
                    return getXPTAPP().xzlSelChoiceForSale;
                }
            });
        } else {
            // In the non-office mode, the rent and garden tabs use the plain listing classes with
            // no overrides.
            n().c("brokerRentFang").sO(new QFRentFangByPersonFragment());
            n().c("brokerXiaoQu").sO(new BrokerXiaoQuFragment());
        }
    }

    /**
     * 初始化ViewPager
     */
    private void InitViewPager() {
        // Builds one container view per tab from the same layout and keeps them in a list, so
        // every page exists up front.
        mPager = (ViewPager) findViewById(R.id.vPager);

        final List<View> listViewsContainers = new ArrayList<View>();

        /* listViewsContainers ,加入变量中 */
        for (int i = 0; i < btnIds.length; i++) {
            View xListViewContainer = getLayoutInflater().inflate(R.layout.person_detail_listview, null);
            // Renames the inflated listView1 so each page's list has its own id. Without this, all
            // pages would share listView1, and the panels that look up R.id.xzlRent, R.id.xzlSale
            // and so on would not find their lists.
            xListViewContainer.findViewById(R.id.listView1).setId(listViewIds[i]);
            listViewsContainers.add(xListViewContainer);
            // Each container is attached to the pager here and also kept in the list that
            // instantiateItem returns from.
            mPager.addView(xListViewContainer);
        }

        mPager.setAdapter(new PagerAdapter() {

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returns the pre-built view for the position without adding it again. Because
                // destroyItem does nothing, all pages stay attached for the activity's lifetime.
                return listViewsContainers.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public int getCount() {
                // Always three in both modes, since btnIds is one of the two three-element arrays
                // set in onCreate.
                return btnIds.length;
            }
        });
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Marks only the label whose index matches the new page as selected. For example,
                // page 2 in the non-office mode selects xiaoQuCount and clears the other two
                // labels.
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
        // 默认选择第一个
        mPager.setCurrentItem(0, true);
        // Marks the first label directly, so the header matches page 0 without depending on the
        // page-change listener firing for the initial item.
        findViewById(btnIds[0]).setSelected(true);
    }


    /**
     * Set on the UI thread from the request result. The SMS and chat listeners read it when
     * tapped, which is always after it has been set.
     */
    QFGardenDetailResult.XiaoQuDetailEntity.Broker person;
    /**
     * Holds all five tab container ids so onCreate can hide every one before showing the current
     * mode's three.
     */
    int[] allTabContainers;
    int[] tabContainers;
    int[] btnIds;
    int[] listViewIds;

    /**
     * Configures a task builder with providers for the URL, the response type and the result
     * handler, then calls build and starts a new task. The success path parses the broker record
     * and posts all view updates to the UI thread.
     */
    public void getPerson(final String personId) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("getPerson");
        singleTaskBuilder.init();
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // Builds the broker URL from the inherited dataSource and the requested personId.
                return getXPTAPP().urlRes.getBroker(dataSource, personId);
            }
        });
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // Tells Gson to parse the response as a QFJSONResult wrapping a single Broker,
                // which is the type the success handler casts to below.
                return new TypeToken<QFJSONResult<QFGardenDetailResult.XiaoQuDetailEntity.Broker>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ResultStatusHandler() {
                    // 在其他线程中处理
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // Reads the parsed result off the task node; the cast depends on the
                        // TypeToken given above.
                        final QFGardenDetailResult.XiaoQuDetailEntity.Broker data = ((QFJSONResult<QFGardenDetailResult.XiaoQuDetailEntity.Broker>) getSingleTaskNode().as(SingleTask.class).getHandleResult())
                                .getResult();
                        // This callback runs off the UI thread, so it reads the data here and
                        // hands all view work to myPost.
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                // The field is set before any listener below is attached, so those
                                // listeners always see this broker.
                                person = data;
                                // Loads the photo asynchronously at a fixed size string. A null
                                // bitmap leaves the layout's default image in place.
                                HttpHelper.getImgByAsyn(self, person.getPictrueUrl(), "386x289", new ASYNResultHandler() {
                                    @Override
                                    public void run() {
                                        Bitmap bm = (Bitmap) getResult();
                                        if (bm != null)
                                            ((ImageView) findViewById(R.id.personImg)).setImageBitmap(bm);
                                    }
                                });
                                ViewGroup flowGroup = (ViewGroup) findViewById(R.id.flowGroup);
                                // A null or empty garden list hides the whole familiar-gardens
                                // section. Otherwise, one tappable label is added per garden, and
                                // each label opens the garden detail screen with that garden's id
                                // as "xiaoQuId".
                                if (person.getGardens() != null && person.getGardens().size() > 0)
                                    for (final QFGardenDetailResult.XiaoQuDetailEntity.Broker.Garden garden : person.getGardens()) {
                                        TextView txt = (TextView) getLayoutInflater().inflate(R.layout.qf_flow_item, null);
                                        txt.setText(garden.getGardenName());
                                        txt.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                fixRepeatSubmit(v);
                                                Intent intent = new Intent(self, QFXiaoQuDetailActivity.class);
                                                intent.putExtra("xiaoQuId", garden.getGardenId());
                                                startActivity(intent);
                                            }
                                        });
                                        flowGroup.addView(txt);
                                    }
                                else
                                    findViewById(R.id.xiaoQuFamiliar).setVisibility(View.GONE);
                                // The count labels follow the same mode split as the tabs. The
                                // garden count is read from the familiarGardenCount field rather
                                // than through a getter.
                                boolean isXzlPerson = getIntent().getBooleanExtra("isXzlPerson", false);
                                if (isXzlPerson) {
                                    ((TextView) findViewById(R.id.xzlRentCount)).setText("写字楼租 (" + person.getRentOfficeCount() + "套)");
                                    ((TextView) findViewById(R.id.xzlSaleCount)).setText("写字楼售 (" + person.getSaleOfficeCount() + "套)");
                                    ((TextView) findViewById(R.id.secondHandFangCount)).setText("二手房 (" + person.getSaleRoomCount() + "套)");
                                } else {
                                    ((TextView) findViewById(R.id.secondHandFangCount)).setText("二手房 (" + person.getSaleRoomCount() + "套)");
                                    ((TextView) findViewById(R.id.rentFangCount)).setText("出租房 (" + person.getRentRoomCount() + "套)");
                                    ((TextView) findViewById(R.id.xiaoQuCount)).setText("熟悉小区 (" + person.familiarGardenCount + ")");
                                }
                                ((TextView) findViewById(R.id.personName)).setText(person.getName());
                                ((TextView) findViewById(R.id.company)).setText(TextHelper.formatWithSuffixOrDefault(person.getCompany(), "暂无", ""));
                                ((TextView) findViewById(R.id.fenhang)).setText(TextHelper.formatWithSuffixOrDefault(person.getOrgUnit(), "暂无", ""));
                                findViewById(R.id.callBtn).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Prefers the 400 number over the phone. A dash is shown
                                        // as " 转 " in the prompt and sent as a comma, so
                                        // "4001234567-890" is displayed as "4001234567 转 890" and
                                        // dialed as "4001234567,890".
                                        String displayNumber = getPhoneNumber(data);
                                        if (!TextUtils.isEmpty(displayNumber)) {
                                            UmengUtil.onGoogleEvent(self, UmengUtil.es_call_agent_detail[0], UmengUtil.es_call_agent_detail[1],
                                                    UmengUtil.es_call_agent_detail[2] + displayNumber);
                                            Utils.PhoneUtil.dial("确认拨打 " + displayNumber.replace("-", " 转 ") + " ?", displayNumber.replace("-", ","), self);
                                        } else {
                                            DialogHelper.showTip(self, "电话为空,不能拔出电话!");
                                        }
                                    }
                                });
                                findViewById(R.id.smsBtn).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // SMS uses the raw phone only, never the 400 number. A
                                        // null or whitespace-only phone shows a tip instead of
                                        // opening the SMS app.
                                        if (person.getPhone() == null || person.getPhone().trim().length() == 0) {
                                            DialogHelper.showTip(self, "电话为空,不能发送短信!");
                                        } else {
                                            Uri uri = Uri.parse("smsto:" + person.getPhone().trim());
                                            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                                            startActivity(sendIntent);
                                        }
                                    }
                                });
                                findViewById(R.id.qtalkBtn).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        fixRepeatSubmit(v);

                                        // The analytics label appends whatever getPhoneNumber
                                        // returns for the captured data.
                                        UmengUtil.onGoogleEvent(self, UmengUtil.es_chat_agent_detail[0], UmengUtil.es_chat_agent_detail[1], UmengUtil.es_chat_agent_detail[2] + getPhoneNumber(data));
                                        Intent intent = new Intent(self, IMChatActivity.class);
                                        // Passes the broker's chat id, name, id and photo URL to
                                        // the chat screen.
                                        intent.putExtra("receiver_id", person.rcUserId);
                                        intent.putExtra("receiver_name", person.getName());
                                        intent.putExtra("userid", person.getId());
                                        intent.putExtra("agent_head", person.getPictrueUrl());
                                        Log.e("Qfangdong", "经纪人头像是" + person.getPictrueUrl());
                                        self.startActivity(intent);
                                    }
                                });
                              // Chat is offered only when the broker has a non-empty rcUserId and
                              // the hosting activity reports Qtalk support; otherwise SMS is shown
                              // instead.
                              if (TextUtils.isEmpty(person.rcUserId) || !((MyBaseActivity) gA()).isHaveQtalk()) {
                          			findViewById(R.id.qtalkBtn).setVisibility(View.GONE);
                          			findViewById(R.id.smsBtn).setVisibility(View.VISIBLE);// 即时通讯和短信是互斥的，二者只能选其一
                          		} else {
                          			findViewById(R.id.qtalkBtn).setVisibility(View.VISIBLE);
                          			findViewById(R.id.smsBtn).setVisibility(View.GONE);
                          		}

                            }
                        });

                    }
                };
            }
        });
        // build runs after every provider is set, and only then is a new task created and
        // executed.
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, true);
    }

    /**
     * Returns the trimmed 400 number if it is non-empty; otherwise the trimmed phone, or null when
     * the phone is null. A whitespace-only 400 number is not skipped: it comes back as "", which
     * the call button treats as empty and answers with a tip.
     */
    private String getPhoneNumber(QFGardenDetailResult.XiaoQuDetailEntity.Broker broker) {
        String displayNumber = broker.getCornet400();
        if (!TextUtils.isEmpty(displayNumber)) {
            displayNumber = displayNumber.trim();
        } else {
            if (broker.getPhone() == null) {
                displayNumber = null;
            } else {
                displayNumber = broker.getPhone().trim();
            }
        }
        return displayNumber;
    }
}
