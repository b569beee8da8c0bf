package activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.baselibrary.IndependentBaseActivity;

import information.InformationFragment;

/**
 * <br>Describe: 会话列表展示Activity
 */


@Route(path = "/qchatmodule/conversationList")
public class ImConversationActivity extends IndependentBaseActivity {


    /**
     * Returning to this screen when the user is not logged in closes the activity.
     */
    @Override
    public void forceUnspecifiedOrientation() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity already has its fragment, so it is only added on first creation.
        if (savedInstanceState == null) {
            loadFragment(InformationFragment.class.getName());
        }
        setTitle("选择经纪人");
    }

    @Override
    protected String getAnalyticsPageName() {
        return "Q聊会话列表页面";
    }
}
