/*
 * Base for chat screens. On creation it registers one broadcast receiver for kick-off,
 * connect/disconnect, exit and media mount/remove actions, and looks up the audio and window
 * services and a tone generator. On destruction it releases the generator and unregisters the
 * receiver. The receiver turns a kick-off into a dialog that may lead to login, an exit action
 * into finish(), and a media change into a storage check that either notifies the application or
 * shows a toast. Every other action is handed to onIntentReceived for subclasses. Tone start and
 * release share one lock, so startTone never runs on a released generator.
 */
package com.valtavan.androidclient.qchat.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.application.ValtavanApplication;
import com.valtavan.baselibrary.utils.CacheManager;

/**
 * @Title: ChatBaseActivity
 * @Description: 聊天页面基类，处理下线通知后回到登录界面、存储卡状态、提示音与振动等基础操作
 */
public abstract class ChatBaseActivity extends MyBaseActivity {

    /**
     * Public so that callers can pass it as the duration argument of playTone; nothing in this
     * class reads it.
     */
    public static final int TONE_DURATION_MS = 200;
    /**
     * Tones play on the music stream, and their volume is derived from that stream's current level
     * in initServices.
     */
    private static final int TONE_STREAM = AudioManager.STREAM_MUSIC;
    /**
     * Scale factor that turns the stream's volume fraction into the 0–100 range passed to
     * ToneGenerator.
     */
    private static final float TONE_VOLUME_PERCENT = 100.0f;
    /**
     * Action of the broadcast that makes each registered chat screen call finish().
     * registerActionReceiver always puts it in the main filter.
     */
    public static final String EXIT_ACTION = "exit_demo";
    private ToneGenerator toneGenerator;
    /**
     * Guards toneGenerator across creation, playback, stopping and release.
     */
    private Object lock = new Object();
    private AudioManager audioManager = null;
    private Vibrator vibrator;
    /**
     * A single receiver instance, created lazily in registerActionReceiver and possibly registered
     * with two filters.
     */
    ChatBaseActivity.InternalReceiver receiver = null;
    private WindowManager windowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The kick-off action goes into the main filter. The two media actions are moved to a
        // separate file-scheme filter by registerActionReceiver.
        registerActionReceiver(new String[]{"com.voice.demo.INTENT_KICKEDOFF", Intent.ACTION_MEDIA_MOUNTED, Intent.ACTION_MEDIA_REMOVED});
        initServices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (lock) {
            if (toneGenerator != null) {
                toneGenerator.release();
                toneGenerator = null;
            }
        }
        audioManager = null;
        // unregisterReceiver removes the receiver from every filter it was registered with, so
        // this one call undoes both registrations.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化Voice服务
     */
    private void initServices() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        synchronized (lock) {
            if (toneGenerator == null) {
                try {
                    // Converts the stream's current volume to a percentage of its maximum; the
                    // float cast keeps the division from truncating to zero. Example: volume 7 of
                    // a maximum of 15 gives 7/15 = 0.4667, times 100 = 46.67, which the int cast
                    // turns into 46.
                    int relativeVolume = (int) (((float) audioManager.getStreamVolume(TONE_STREAM)
                            / audioManager.getStreamMaxVolume(TONE_STREAM)) * TONE_VOLUME_PERCENT);
                    toneGenerator = new ToneGenerator(TONE_STREAM, relativeVolume);
                } catch (RuntimeException e) {
                    toneGenerator = null;
                }
            }
        }

    }

    /**
     * 当前用户未登录时，打开登录界面
     */
    public void redirectToLogin() {
        // The redirect happens only when no user id is cached. With a cached id this does nothing,
        // and the user stays on the current screen.
        if (CacheManager.getUserId() == null) {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 停止音频播放
     */
    public void stopRingTone() {
        // Has the same effect as stopTone but does not take the lock.
        if (toneGenerator != null)
            toneGenerator.stopTone();
    }

    /**
     * 播放音频
     *
     * @param tone     音调类型
     * @param duration 播放音频的长度，或者说播放时间
     */
    public void playTone(int tone, int duration) {

        // In silent or vibrate ringer mode no tone is played. The check comes before the lock, so
        // in those modes the method never waits on it.
        int ringerMode = audioManager.getRingerMode();
        if ((ringerMode == AudioManager.RINGER_MODE_SILENT)
                || (ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
            return;
        }
        synchronized (lock) {
            // Returns quietly when the generator failed to initialise or was already released in
            // onDestroy.
            if (toneGenerator == null)
                return;

            toneGenerator.startTone(tone, duration);
        }
    }

    /**
     * 聊天服务是否可用（已连上 IM 服务，有当前用户）
     */
    public static boolean isChatReady() {
        // Reads the current user id from the RongIMClient singleton; a null id makes this return
        // false. Being static, it needs no activity instance.
        return io.rong.imlib.RongIMClient.getInstance().getCurrentUserId() != null;
    }

    /**
     * 停止播放音频
     */
    public void stopTone() {
        synchronized (lock) {
            if (toneGenerator != null) {
                toneGenerator.stopTone();
            }
        }
    }

    /**
     * 抖动
     *
     * @param milliseconds 抖动持续时间
     */
    public synchronized void vibrate(long milliseconds) {
        // The vibrator service is fetched on first use and then cached. The method is synchronized
        // on the activity, so two callers cannot both run that first lookup at once.
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        vibrator.vibrate(milliseconds);
    }

    // 判断存储卡是否可用
    boolean mediaReadable = false, mediaWritable = false;

    /**
     * Maps the external storage state to the two flags. Mounted gives readable and writable,
     * mounted read-only gives readable only, and any other state, such as removed, gives neither.
     * The flags are then passed to handleStorageAvailability.
     */
    void checkStorageState() {
        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status)) { // 存储卡可读写
            mediaWritable = mediaReadable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(status)) { // 存储卡只读
            mediaWritable = false;
            mediaReadable = true;
        } else { // 存储卡不可用
            mediaWritable = mediaReadable = false;
        }
        handleStorageAvailability(mediaReadable, mediaWritable);
    }

    /**
     * Only the fully readable and writable case notifies the application. A read-only card also
     * counts as unavailable: readable=true with writable=false still shows the toast.
     */
    void handleStorageAvailability(boolean readable, boolean writable) {
        // 存储卡可读写时通知应用，否则提示语音功能不可用
        if (!readable || !writable) {
            Toast.makeText(getApplicationContext(), "储存卡已拔出，语音功能将暂时不可用", Toast.LENGTH_LONG).show();
        } else {
            ValtavanApplication.getInstance().onStorageAvailable();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 注册广播监听
     *
     * @param actions 需要额外监听的广播动作
     */
    protected final void registerActionReceiver(String[] actions) {
        // A null array registers nothing at all, not even EXIT_ACTION.
        if (actions == null) {
            return;
        }
        // The main filter always carries the exit action and the two connect/disconnect actions,
        // whatever the caller passes.
        IntentFilter intentFilter = new IntentFilter(EXIT_ACTION);
        intentFilter.addAction("com.voice.demo.INTENT_CONNECT_CCP");
        intentFilter.addAction("com.voice.demo.INTENT_DISCONNECT_CCP");
        // Media mount/remove broadcasts carry a file data URI, so they need their own filter.
        IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addDataScheme("file");
        for (String action : actions) {
            // Only the mounted and removed actions are routed to the media filter. Every other
            // action goes to the main filter.
            if (Intent.ACTION_MEDIA_MOUNTED.equals(action) || Intent.ACTION_MEDIA_REMOVED.equals(action)) {
                mediaFilter.addAction(action);
            } else {
                intentFilter.addAction(action);
            }
        }
        // Reusing the existing receiver means repeated calls add more filters to the same
        // instance. The single unregister in onDestroy removes them all together.
        if (receiver == null) {
            receiver = new ChatBaseActivity.InternalReceiver();
        }
        registerReceiver(receiver, intentFilter);
        // The media filter is registered only when at least one media action was passed in.
        if (mediaFilter.countActions() > 0) {
            registerReceiver(receiver, mediaFilter);
        }
    }

    /**
     * 处理IntentReceiver
     */
    protected void onIntentReceived(Intent intent) {
    }

    /**
     * 自定义内部广播类
     */
    class InternalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;

            // The kick-off and invalid-proxy actions raise the same offline dialog; only the
            // message text depends on the action.
            if ("com.voice.demo.INTENT_KICKEDOFF".equals(intent.getAction()) || "com.voice.demo.INTENT_INVALIDPROXY".equals(intent.getAction())) {
                String isKickoff;
                if ("com.voice.demo.INTENT_INVALIDPROXY".equals(intent.getAction())) {
                    isKickoff = "无效的代理,与云通讯服务器断开";
                } else {
                    isKickoff = "您的帐号在其他地方已经登录";
                }
                new android.app.AlertDialog.Builder(ChatBaseActivity.this).setTitle("下线通知").setIcon(R.drawable.navigation_bar_help_icon).setMessage(isKickoff).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismisses first, then redirects. redirectToLogin still checks the cached
                        // user id before opening the login screen.
                        redirectToLogin();
                    }
                }).create().show();
            } else if (intent != null && EXIT_ACTION.equals(intent.getAction())) {
                finish();
            } else if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                // Media actions are compared ignoring case and trigger a fresh storage check. Any
                // other non-empty action, including connect/disconnect, is passed to
                // onIntentReceived.
                if (Intent.ACTION_MEDIA_REMOVED.equalsIgnoreCase(intent.getAction())
                        || Intent.ACTION_MEDIA_MOUNTED.equalsIgnoreCase(intent.getAction())) {
                    checkStorageState();
                } else
                    onIntentReceived(intent);
            }
        }
    }
}
