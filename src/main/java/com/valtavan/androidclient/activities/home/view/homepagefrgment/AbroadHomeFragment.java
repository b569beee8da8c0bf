/*
 * Overseas-property home tab: it relabels the host title, hides the search background, then
 * renders a banner, hot countries and consultants into the shared container. Tapping a
 * consultant's number opens a confirm dialog, and confirming goes through
 * AbroadHomeFragmentPermissionsDispatcher, which either calls at once or requests CALL_PHONE and
 * later calls back into callAgent, onCallPhoneDenied or onCallPhoneNeverAskAgain.
 */
package com.valtavan.androidclient.activities.home.view.homepagefrgment;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.widgets.layout.homeview.AbroadHomeAgentView;
import com.valtavan.user.abroad.widget.AbroadHomeCountryView;
import com.valtavan.androidclient.widgets.layout.homeview.BannerHomePageView;

public class AbroadHomeFragment extends BaseHomeFragment {

    @Override
    public void initWithActivity(Activity activity) {
        // super must run first, since it looks up titleName and searchBgLayout in the activity;
        // before that they are null.
        super.initWithActivity(activity);
        titleName.setText("海外置业");
        searchBgLayout.setVisibility(View.GONE);
    }

    @Override
    void renderContent(QFHomeResponse qfHomeResponse) {
        // 轮播图
        bannerView = new BannerHomePageView(mContext);
        // The last argument is null here, where the office and rent tabs pass their quick-find
        // list.
        bannerView.addData(llContainer, qfHomeResponse.getBannerList(), "HWSALE", null);
        // 热门国家
        new AbroadHomeCountryView(mContext).showCountries(llContainer, qfHomeResponse.getOnlineCountryList());
        // 找房顾问
        new AbroadHomeAgentView(mContext, new AbroadHomeAgentView.OnCallPhoneListener() {
            @Override
            public void callPhone(final String phoneNumber) {
                CallPhoneManager.showCallDialog(mContext, "拨打: " + phoneNumber, phoneNumber, new CallPhoneManager.CallPhoneListener() {
                    @Override
                    public void onCallPhone(String phoneNumber) {
                        // The number travels as an argument, so the dispatcher's pending request
                        // holds it until the permission result arrives.
                        AbroadHomeFragmentPermissionsDispatcher.callAgentWithPermission(AbroadHomeFragment.this, phoneNumber);
                    }
                });
            }
        }).addData(llContainer, qfHomeResponse.getPropertyConsultantList());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, a grant would never place the pending call and a denial would
        // show nothing.
        AbroadHomeFragmentPermissionsDispatcher.onPermissionResult(this, requestCode, grantResults);
    }


    /**
     * callAgent and the two handlers below are not private, so the dispatcher in the same package
     * can call them.
     */
    protected void callAgent(String phoneNumber) {
        CallPhoneManager.callPhone(mContext, phoneNumber);
    }

    void onCallPhoneDenied() {
        NToast.showToast(mContext, "拒绝后无法打电话");
    }

    /**
     * Reached when the call permission was refused and the system will no longer ask; the positive
     * button dismisses the dialog and opens the app's settings, the only way left to grant it.
     */
    void onCallPhoneNeverAskAgain() {
        new AlertDialog.Builder(mContext)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(mContext.getApplicationContext());
                    }
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }


    @Override
    public String getPageType() {
        // The base class's scroll handler also checks for "hw_homekit" to decide whether the title
        // text appears.
        return "hw_homekit";
    }
}
