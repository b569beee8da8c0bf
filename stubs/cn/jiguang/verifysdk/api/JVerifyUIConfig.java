// Stand-in for JVerify SDK cn.jiguang.verifysdk.api.JVerifyUIConfig: the one-tap sign-in page's
// look, as the app sets it (kept; the sign-in page itself is never shown here, see
// JVerificationInterface).
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {
    private String navText;
    private String logoImgPath;
    private int navColor;
    private int navTextColor;
    private String navReturnImgPath;
    private int numberColor;
    private int numFieldOffsetY;
    private int numberSize;
    private boolean numberTextBold;
    private String logBtnText;
    private int logBtnHeight;
    private int logBtnWidth;
    private int logBtnTextColor;
    private String logBtnImgPath;
    private int logBtnOffsetY;
    private boolean privacyWithBookTitleMark;
    private int privacyNavColor = 0xff3f51b5;
    private int privacyNavTitleTextColor = 0xffffffff;
    private int privacyNavTitleTextSize = 16;
    private boolean privacyNavTitleTextBold;
    private View privacyNavReturnBtn;
    private String checkedImgPath;
    private String uncheckedImgPath;
    private int sloganTextColor;
    private int sloganOffsetY;
    private int sloganTextSize;
    private boolean privacyState;
    private boolean navTransparent;
    private int privacyOffsetY;
    private int privacyCheckboxSize;
    private int privacyTextSize;
    private boolean privacyStatusBarHidden;
    private boolean privacyStatusBarTransparent;
    private boolean privacyStatusBarColorWithNav = true;
    private boolean privacyStatusBarDarkMode;
    private boolean privacyVirtualButtonTransparent;
    private String appPrivacyTwoName;
    private String appPrivacyTwoUrl;
    private String[] privacyText;
    private int appPrivacyBaseColor;
    private int appPrivacyColor;
    private boolean hintToastEnabled;
    private Toast hintToast;
    private final List<CustomView> customViews = new ArrayList<>();
    private long createTime;

    /** A view the app adds to the page, and what a click on it does. */
    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.callback = callback;
        }
    }

    public String getNavText() {
        return navText;
    }

    public String getLogoImgPath() {
        return logoImgPath;
    }

    public int getNavColor() {
        return navColor;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public String getNavReturnImgPath() {
        return navReturnImgPath;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumFieldOffsetY() {
        return numFieldOffsetY;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public boolean isNumberTextBold() {
        return numberTextBold;
    }

    public String getLogBtnText() {
        return logBtnText;
    }

    public int getLogBtnHeight() {
        return logBtnHeight;
    }

    public int getLogBtnWidth() {
        return logBtnWidth;
    }

    public int getLogBtnTextColor() {
        return logBtnTextColor;
    }

    public String getLogBtnImgPath() {
        return logBtnImgPath;
    }

    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public boolean isPrivacyWithBookTitleMark() {
        return privacyWithBookTitleMark;
    }

    public int getPrivacyNavColor() {
        return privacyNavColor;
    }

    public int getPrivacyNavTitleTextColor() {
        return privacyNavTitleTextColor;
    }

    public int getPrivacyNavTitleTextSize() {
        return privacyNavTitleTextSize;
    }

    public boolean isPrivacyNavTitleTextBold() {
        return privacyNavTitleTextBold;
    }

    public View getPrivacyNavReturnBtn() {
        return privacyNavReturnBtn;
    }

    public String getCheckedImgPath() {
        return checkedImgPath;
    }

    public String getUncheckedImgPath() {
        return uncheckedImgPath;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public boolean isPrivacyState() {
        return privacyState;
    }

    public boolean isNavTransparent() {
        return navTransparent;
    }

    public int getPrivacyOffsetY() {
        return privacyOffsetY;
    }

    public int getPrivacyCheckboxSize() {
        return privacyCheckboxSize;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public boolean isPrivacyStatusBarHidden() {
        return privacyStatusBarHidden;
    }

    public boolean isPrivacyStatusBarTransparent() {
        return privacyStatusBarTransparent;
    }

    public boolean isPrivacyStatusBarColorWithNav() {
        return privacyStatusBarColorWithNav;
    }

    public boolean isPrivacyStatusBarDarkMode() {
        return privacyStatusBarDarkMode;
    }

    public boolean isPrivacyVirtualButtonTransparent() {
        return privacyVirtualButtonTransparent;
    }

    public String getAppPrivacyTwoName() {
        return appPrivacyTwoName;
    }

    public String getAppPrivacyTwoUrl() {
        return appPrivacyTwoUrl;
    }

    public String[] getPrivacyText() {
        return privacyText;
    }

    public int getAppPrivacyBaseColor() {
        return appPrivacyBaseColor;
    }

    public int getAppPrivacyColor() {
        return appPrivacyColor;
    }

    public boolean isHintToastEnabled() {
        return hintToastEnabled;
    }

    public Toast getHintToast() {
        return hintToast;
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public static class Builder {
        private final JVerifyUIConfig c = new JVerifyUIConfig();

        public Builder setNavText(String v) {
            c.navText = v;
            return this;
        }

        public Builder setLogoImgPath(String v) {
            c.logoImgPath = v;
            return this;
        }

        public Builder setNavColor(int v) {
            c.navColor = v;
            return this;
        }

        public Builder setNavTextColor(int v) {
            c.navTextColor = v;
            return this;
        }

        public Builder setNavReturnImgPath(String v) {
            c.navReturnImgPath = v;
            return this;
        }

        public Builder setNumberColor(int v) {
            c.numberColor = v;
            return this;
        }

        public Builder setNumFieldOffsetY(int v) {
            c.numFieldOffsetY = v;
            return this;
        }

        public Builder setNumberSize(int v) {
            c.numberSize = v;
            return this;
        }

        public Builder setNumberTextBold(boolean v) {
            c.numberTextBold = v;
            return this;
        }

        public Builder setLogBtnText(String v) {
            c.logBtnText = v;
            return this;
        }

        public Builder setLogBtnHeight(int v) {
            c.logBtnHeight = v;
            return this;
        }

        public Builder setLogBtnWidth(int v) {
            c.logBtnWidth = v;
            return this;
        }

        public Builder setLogBtnTextColor(int v) {
            c.logBtnTextColor = v;
            return this;
        }

        public Builder setLogBtnImgPath(String v) {
            c.logBtnImgPath = v;
            return this;
        }

        public Builder setLogBtnOffsetY(int v) {
            c.logBtnOffsetY = v;
            return this;
        }

        public Builder setPrivacyWithBookTitleMark(boolean v) {
            c.privacyWithBookTitleMark = v;
            return this;
        }

        public Builder setPrivacyNavColor(int v) {
            c.privacyNavColor = v;
            return this;
        }

        public Builder setPrivacyNavTitleTextColor(int v) {
            c.privacyNavTitleTextColor = v;
            return this;
        }

        public Builder setPrivacyNavTitleTextSize(int v) {
            c.privacyNavTitleTextSize = v;
            return this;
        }

        public Builder setPrivacyNavTitleTextBold(boolean v) {
            c.privacyNavTitleTextBold = v;
            return this;
        }

        public Builder setPrivacyNavReturnBtn(View v) {
            c.privacyNavReturnBtn = v;
            return this;
        }

        public Builder setCheckedImgPath(String v) {
            c.checkedImgPath = v;
            return this;
        }

        public Builder setUncheckedImgPath(String v) {
            c.uncheckedImgPath = v;
            return this;
        }

        public Builder setSloganTextColor(int v) {
            c.sloganTextColor = v;
            return this;
        }

        public Builder setSloganOffsetY(int v) {
            c.sloganOffsetY = v;
            return this;
        }

        public Builder setSloganTextSize(int v) {
            c.sloganTextSize = v;
            return this;
        }

        public Builder setPrivacyState(boolean v) {
            c.privacyState = v;
            return this;
        }

        public Builder setNavTransparent(boolean v) {
            c.navTransparent = v;
            return this;
        }

        public Builder setPrivacyOffsetY(int v) {
            c.privacyOffsetY = v;
            return this;
        }

        public Builder setPrivacyCheckboxSize(int v) {
            c.privacyCheckboxSize = v;
            return this;
        }

        public Builder setPrivacyTextSize(int v) {
            c.privacyTextSize = v;
            return this;
        }

        public Builder setPrivacyStatusBarHidden(boolean v) {
            c.privacyStatusBarHidden = v;
            return this;
        }

        public Builder setPrivacyStatusBarTransparent(boolean v) {
            c.privacyStatusBarTransparent = v;
            return this;
        }

        public Builder setPrivacyStatusBarColorWithNav(boolean v) {
            c.privacyStatusBarColorWithNav = v;
            return this;
        }

        public Builder setPrivacyStatusBarDarkMode(boolean v) {
            c.privacyStatusBarDarkMode = v;
            return this;
        }

        public Builder setPrivacyVirtualButtonTransparent(boolean v) {
            c.privacyVirtualButtonTransparent = v;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            c.appPrivacyTwoName = name;
            c.appPrivacyTwoUrl = url;
            return this;
        }

        public Builder setPrivacyText(String beforeOne, String beforeTwo, String beforeThree, String end) {
            c.privacyText = new String[]{beforeOne, beforeTwo, beforeThree, end};
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            c.appPrivacyBaseColor = baseColor;
            c.appPrivacyColor = color;
            return this;
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            c.hintToastEnabled = enable;
            c.hintToast = toast;
            return this;
        }

        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            c.customViews.add(new CustomView(view, finishOnClick, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return c;
        }
    }
}
