/*
 * Gives EventBus a prebuilt lookup table of subscriber methods, so registering one of the listed
 * screens finds its handlers by class instead of scanning the class reflectively. The static
 * initializer builds one SimpleSubscriberInfo per subscriber class and stores it through putIndex
 * in a map keyed by that class. getSubscriberInfo is the only read path, and EventBus calls it
 * with the class being registered. The map is filled once, when the class is initialized, and is
 * only read afterwards, so every entry has to be added inside the static block. Every handler
 * listed here is delivered on the main thread.
 */
package com.android.qfangpalm.eventbus;

import com.valtavan.androidclient.activities.abroad.BaseHomeListActivity;
import com.valtavan.androidclient.activities.appoint.fragment.MyAppointListOfSecondFragment;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.baselibrary.BaseDropMenuListActivity;
import com.valtavan.baselibrary.BaseDropMenuRecyclerViewActivity;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.broker.activity.FindAgentsActivity;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.MortgageCalculatorActivity;
import com.valtavan.androidclient.activities.collection.QFCollectionFragment;
import com.valtavan.androidclient.activities.entrust.EntrustDetailActivity;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.SelectBuildingOrRoomActivity;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.home.MainHomeFragment;
import com.valtavan.androidclient.activities.information.InformationActivity;
import com.valtavan.androidclient.activities.information.InformationFragment;
import com.valtavan.androidclient.activities.map.activity.QFHouseLocationAndMatching;
import com.valtavan.androidclient.activities.metro.QFMetroDetailActivity;
import com.valtavan.androidclient.activities.mine.PersonalCenterFragment;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.PersonalInfoActivity;
import com.valtavan.androidclient.activities.mine.subscription.SubscriptionsOfNewHouseActivity;
import com.valtavan.androidclient.activities.newHouse.activity.NewhouseInformationHomeActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDynamicActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseHomeActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFPreferentialGardenActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateMyHouseActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.QueryPriceActivity;
import com.valtavan.androidclient.activities.renthouse.activity.QFRentFangActivity;
import com.valtavan.user.school.activity.SchoolHomeActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.BrowseNewHouseDetailImageActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.BrowseSecondHouseDetailImageActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.RentHomeActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.VRActivity;
import com.valtavan.user.wiki.WikiCategoryListActivity;
import com.valtavan.androidclient.activities.wiki.WikiHomeActivity;
import com.valtavan.androidclient.event.AccountCancellationEvent;
import com.valtavan.androidclient.event.AppointReportEvent;
import com.valtavan.androidclient.event.BookStatusEvent;
import com.valtavan.androidclient.event.CallCancelEntrustEvent;
import com.valtavan.androidclient.event.CanceDeleteCollect;
import com.valtavan.baselibrary.event.CityChangedEvent;
import com.valtavan.androidclient.event.DetailImageOpenVREvent;
import com.valtavan.androidclient.event.EntrustCancelBean;
import com.valtavan.androidclient.event.EntrustDetailEvaluateEvent;
import com.valtavan.androidclient.event.EntrustMofityBean;
import com.valtavan.androidclient.event.EntrustRecoverBean;
import com.valtavan.androidclient.event.EvaluateEvent;
import com.valtavan.androidclient.event.GetNewHouseTejiaEvent;
import com.valtavan.baselibrary.event.LoginSuccessEvent;
import com.valtavan.androidclient.event.NewHouseNotificationStatusEvent;
import com.valtavan.androidclient.event.NewMessageReceiveEvent;
import com.valtavan.androidclient.event.OffLineEvent;
import com.valtavan.androidclient.event.PersonalCenterFragmentRefreshEvent;
import com.valtavan.androidclient.event.PoiResultEvent;
import com.valtavan.androidclient.event.PreferenceStatusEvent;
import com.valtavan.androidclient.event.PublishEntrustSuccessEvent;
import com.valtavan.androidclient.event.QchatItemDeleteEvent;
import com.valtavan.androidclient.event.ShowUnReadMsgCountEvent;
import com.valtavan.androidclient.event.UnReadPushEvent;
import com.valtavan.baselibrary.event.VRCallMessageEvent;
import com.valtavan.androidclient.event.skipToSelectCityEvent;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Instances hold no state of their own, and every lookup goes to the shared static map, so any
 * number of instances give identical answers.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, so a subclass that is not listed gets nothing from this
     * map even when its parent has an entry.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Has to be assigned before the putIndex calls below, because putIndex writes straight
        // into this field.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each SubscriberMethodInfo names a handler method, the event type it takes and its
        // delivery thread. EventBus resolves the method by that name and parameter type, so
        // renaming a handler, or changing its parameter type in the subscriber class, without
        // updating the matching entry here makes registration of that class fail. The true
        // argument is SimpleSubscriberInfo's shouldCheckSuperclass flag.
        putIndex(new SimpleSubscriberInfo(PersonalInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("accountCancellation", AccountCancellationEvent.class, ThreadMode.MAIN),
        }));

        // The receiveUnReadMessage / ShowUnReadMsgCountEvent pair appears under many classes
        // below, so one post of that event reaches every one of them that is registered at that
        // moment.
        putIndex(new SimpleSubscriberInfo(BaseDropMenuListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        // Four handlers, each for a different event type, so a given post is routed to the single
        // method here whose parameter type matches it.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showUnReadMsgCount", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginSuccess", LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOffLineSuccess", OffLineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveNewMessage", NewMessageReceiveEvent.class, ThreadMode.MAIN),
        }));

        // QFNewHouseHomeActivity and RentHomeActivity carry the same two handlers. Handler names
        // alone do not tell events apart; the event class in each entry does.
        putIndex(new SimpleSubscriberInfo(QFNewHouseHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", skipToSelectCityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(RentHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", skipToSelectCityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        // onEvent is reused by name across classes with different event types. Here it takes
        // CanceDeleteCollect, the same pairing as SubscriptionsOfNewHouseActivity and
        // QFHistoryActivity further down.
        putIndex(new SimpleSubscriberInfo(QFCollectionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", CanceDeleteCollect.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelectBuildingOrRoomActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EvaluateEvent.class, ThreadMode.MAIN),
        }));

        // A post of BookStatusEvent reaches this activity through bookStatus, and also reaches
        // QFNewHouseDynamicActivity through its own bookStatus entry when both are registered.
        putIndex(new SimpleSubscriberInfo(QFNewHouseDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshPreferenceStatus", PreferenceStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshTejiaStatus", GetNewHouseTejiaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshDetailEvent", NewHouseNotificationStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bookStatus", BookStatusEvent.class, ThreadMode.MAIN),
        }));

        // NewMessageReceiveEvent is also listed for MainActivity, InformationFragment and
        // InformationActivity, so each registered one of them is called for the same post.
        putIndex(new SimpleSubscriberInfo(IMChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveNewMessage", NewMessageReceiveEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(QFPreferentialGardenActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshPreferenceStatus", PreferenceStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        // With five handlers this is the largest entry. Each event type appears only once in the
        // list, so each of those posts reaches exactly one method here.
        putIndex(new SimpleSubscriberInfo(EntrustDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvaluateSuccess", EntrustDetailEvaluateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("callPhoneCancelEntrust", CallCancelEntrustEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("recoverEntrustSucess", EntrustRecoverBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("cancelEntrustSucess", EntrustCancelBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("modifySucess", EntrustMofityBean.class, ThreadMode.MAIN),
        }));

        // VRCallMessageEvent comes from the base library's event package rather than the app's
        // event package, as do CityChangedEvent and LoginSuccessEvent.
        putIndex(new SimpleSubscriberInfo(VRActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveVRCallData", VRCallMessageEvent.class, ThreadMode.MAIN),
        }));

        // BrowseNewHouseDetailImageActivity and BrowseSecondHouseDetailImageActivity both map
        // startVRActivity to DetailImageOpenVREvent, so one post reaches whichever of the two is
        // registered.
        putIndex(new SimpleSubscriberInfo(BrowseNewHouseDetailImageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startVRActivity", DetailImageOpenVREvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BaseDropMenuRecyclerViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(NewhouseInformationHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(QueryPriceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BaseHomeListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(QFWebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        // PublishEntrustSuccessEvent is listed only here, so MyEntrustActivity is its sole indexed
        // listener.
        putIndex(new SimpleSubscriberInfo(MyEntrustActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPublishEventSuccess", PublishEntrustSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SubscriptionsOfNewHouseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", CanceDeleteCollect.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MortgageCalculatorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(QFMetroDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        // Fragments are indexed the same way as activities; the key is simply the Class object of
        // the instance passed to register.
        putIndex(new SimpleSubscriberInfo(MyAppointListOfSecondFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportAppointSuccess", AppointReportEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BaseDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(QFRentFangActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WikiCategoryListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BrowseSecondHouseDetailImageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startVRActivity", DetailImageOpenVREvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SchoolHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AgentDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        // InformationFragment and InformationActivity have identical handler lists: onEvent for
        // QchatItemDeleteEvent, onReceiveNewMessage and onGetUnreadPushCount.
        putIndex(new SimpleSubscriberInfo(InformationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", QchatItemDeleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveNewMessage", NewMessageReceiveEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUnreadPushCount", UnReadPushEvent.class, ThreadMode.MAIN),
        }));

        // EvaluateEvent goes both to this activity and to SelectBuildingOrRoomActivity, each
        // through a method named onEvent.
        putIndex(new SimpleSubscriberInfo(EvaluateMyHouseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EvaluateEvent.class, ThreadMode.MAIN),
        }));

        // CityChangedEvent is received here through onCityChangeEvent and by MainHomeFragment
        // through onEvent. The method names differ, and it is the shared event type that links
        // them.
        putIndex(new SimpleSubscriberInfo(PersonalCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccess", LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshPersonalInfo", PersonalCenterFragmentRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCityChangeEvent", CityChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OfficeListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(QFNewHouseDynamicActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccess", LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bookStatus", BookStatusEvent.class, ThreadMode.MAIN),
        }));

        // PoiResultEvent has a single listener in this table, QFHouseLocationAndMatching.
        putIndex(new SimpleSubscriberInfo(QFHouseLocationAndMatching.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", PoiResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(QFHistoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", CanceDeleteCollect.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(FindAgentsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(QFNewhouseListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(InformationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", QchatItemDeleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveNewMessage", NewMessageReceiveEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUnreadPushCount", UnReadPushEvent.class, ThreadMode.MAIN),
        }));

        // This onEvent takes CityChangedEvent, unlike QFNewHouseHomeActivity's onEvent, which
        // takes skipToSelectCityEvent.
        putIndex(new SimpleSubscriberInfo(MainHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", CityChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WikiHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveUnReadMessage", ShowUnReadMsgCountEvent.class, ThreadMode.MAIN),
        }));

        // LoginSuccessEvent has four listeners in this table: MainActivity,
        // PersonalCenterFragment, QFNewHouseDynamicActivity and this class.
        putIndex(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccess", LoginSuccessEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * HashMap.put overwrites an existing key, so a second entry for the same subscriber class
     * would replace the first. All handlers of one class must therefore sit in a single
     * SimpleSubscriberInfo.
     */
    private static void putIndex(SubscriberInfo info) {
        // The key is the class passed as the first SimpleSubscriberInfo constructor argument.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this while registering a subscriber, and may call it again for superclasses
     * as it walks up the hierarchy. Returning null makes EventBus find that class's handlers by
     * reflection instead.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // This is an exact-class match. For example, a subclass of BaseDetailActivity that is not
        // itself listed gets null here, even though BaseDetailActivity has an entry.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
