/*
 * Holds one JVerifyUIConfig per screen orientation and returns the one for the requested
 * orientation, falling back to the other. It releases both only when the caller's time is not
 * older than either config, using SystemClock.elapsedRealtime stamps set in setConfigs.
 */
package cn.jiguang.verifysdk.auth;

import android.content.res.Configuration;
import android.os.SystemClock;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.util.Logger2;

public class OrientationUIConfig {
    private JVerifyUIConfig portraitConfig;
    private JVerifyUIConfig landscapeConfig;

    public OrientationUIConfig() {

    }

    public JVerifyUIConfig getConfig(int orientation) {


        // Example: asking for portrait when only a landscape config is set returns the landscape
        // one.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (portraitConfig != null) {
                return portraitConfig;
            } else if (landscapeConfig != null) {
                return landscapeConfig;
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (landscapeConfig != null) {
                return landscapeConfig;
            } else if (portraitConfig != null) {
                return portraitConfig;
            }
        }
        // Reached for an orientation other than portrait or landscape, or when both configs are
        // null; each call builds a new default config.
        return new JVerifyUIConfig.Builder().build();
    }

    /**
     * 传入时间不早于两个配置的创建时间时才释放
     */
    public void releaseExpired(long time) {
        // A missing config counts as time 0, so it never blocks the release.
        long lastCreateTimeP = portraitConfig == null ? 0 : portraitConfig.getCreateTime();
        long lastCreateTimeL = landscapeConfig == null ? 0 : landscapeConfig.getCreateTime();
        // Example: configs set at elapsed time 5000 survive releaseExpired(4000) but are cleared
        // by releaseExpired(5000); the argument must come from the elapsedRealtime clock.
        if (time >= lastCreateTimeP && time >= lastCreateTimeL) {
            portraitConfig = null;
            landscapeConfig = null;
        } else {
            Logger2.info("UIConfigWithOrientation", "createTime outdated . won't release.");
        }
    }

    public void setConfigs(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
        this.portraitConfig = portraitConfig;
        this.landscapeConfig = landscapeConfig;
        // Both configs get the same stamp, and a null argument replaces the stored config.
        long nowTime = SystemClock.elapsedRealtime();
        if (portraitConfig != null) {
            portraitConfig.setCreateTime(nowTime);
        }
        if (landscapeConfig != null) {
            landscapeConfig.setCreateTime(nowTime);
        }
    }
}
