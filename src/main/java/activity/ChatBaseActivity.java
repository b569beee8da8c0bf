package activity;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.user_qchat.R;

/**
 * Description:具备提示音和震动基本能力的Activity基类
 */
public abstract class ChatBaseActivity extends BaseActivity {

    /**
     * volumeScale 音量比例范围值 [0-100]
     */
    private final static float volumeScale = 100;
    /**
     * streamType 音频流
     */
    private final static int streamType = AudioManager.STREAM_MUSIC;

    //播放提示音时长
    public static final int toneDurationMs = 200;

    //close当前activity
    public static final String EXIT_ACTION = "exit_demo";
    private WindowManager windowManager;

    //播放提示音
    private ToneGenerator toneGenerator;
    //音频同步锁
    private Object toneLock = new Object();
    private Vibrator vibrator;
    private AudioManager audioManager = null;


    /**
     * 内部广播接收器
     */
    ChatBaseActivity.InternalReceiver receiver = null;

    boolean storageReadable = false;
    boolean storageWritable = false;

    /**
     * Only fetches the system services that are still null and builds the tone generator once, so
     * calling it again keeps the existing instances.
     */
    private void initToneGenerator() {


        if (audioManager == null) {
            audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));

        }
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        // The constructor can throw, so the field is left null on failure; playTone and onDestroy
        // check for null under the same lock.
        synchronized (toneLock) {
            if (toneGenerator == null) {
                try {
                    // Scales the current music-stream volume to the ToneGenerator range 0-100,
                    // e.g. 7 of 15 gives 46 after truncation. The float cast keeps the division
                    // from rounding down to 0 for every level below maximum.
                    int volume = (int) (((float) audioManager.getStreamVolume(streamType) / audioManager.getStreamMaxVolume(streamType)) * volumeScale);
                    toneGenerator = new ToneGenerator(streamType, volume);
                } catch (RuntimeException e) {
                    //this catches a rare failure produced by the ToneGenerator constructor
                    toneGenerator = null;
                }
            }
        }
    }

    public void redirectToLogin() {
        if (CacheManager.getUserInfo() == null) {
            ARouter.getInstance().build("/user/login").navigation();
        }
    }


    /**
     * 停止播放提示音
     */

    public void stopTone() {
        // Stops any tone still playing; a tone also ends by itself when its duration runs out.
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }

    }

    /**
     * Readable and writable are set together from the external storage state: mounted allows both,
     * read-only allows reading only, any other state allows neither.
     */
    void checkExternalStorage() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            storageWritable = true;
            storageReadable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            storageReadable = true;
            storageWritable = false;
        } else {
            storageWritable = false;
            storageReadable = false;
        }
        warnIfStorageUnavailable(storageReadable, storageWritable);

    }

    /**
     * Shows the warning whenever either flag is false, so read-only storage also shows it.
     */
    void warnIfStorageUnavailable(boolean read, boolean write) {
        if (!read || !write) {
            Toast.makeText(getApplicationContext(), "储存卡已拔出，语音功能将暂时不可用", Toast.LENGTH_LONG)
                    .show();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering the kick-off and media actions here means the receiver is live for the whole
        // activity and is undone in onDestroy.
        registerActions(new String[]{"com.voice.demo.INTENT_KICKEDOFF", Intent.ACTION_MEDIA_MOUNTED, Intent.ACTION_MEDIA_REMOVED});
        // Must run after registration only for order of setup; playTone reads audioManager, so it
        // depends on this call having run first.
        initToneGenerator();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lock keeps a playTone call from starting a tone on a generator that is being
        // released.
        synchronized (toneLock) {
            if (toneGenerator != null) {
                toneGenerator.release();
                toneGenerator = null;
            }
        }
        audioManager = null;
        // Unregisters the receiver registered in onCreate.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    class InternalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                return;
            }
            // Both offline actions show the same dialog and only the message text differs.
            // Confirming it goes to login when no user is cached.
            if ("com.voice.demo.INTENT_KICKEDOFF".equals(intent.getAction()) || "com.voice.demo.INTENT_INVALIDPROXY".equals(intent.getAction())) {
                String content = "com.voice.demo.INTENT_INVALIDPROXY".equals(intent.getAction()) ? "无效的代理,与云通讯服务器断开" : "您的帐号在其他地方已经登录";
                new AlertDialog.Builder(ChatBaseActivity.this)
                        .setTitle("下线通知")
                        .setIcon(R.drawable.navigation_bar_help_icon)
                        .setMessage(content)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                redirectToLogin();
                            }
                        })
                        .create().show();

            } else if (intent != null && EXIT_ACTION.equals(intent.getAction())) {
                //退出
                finish();
            } else if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                // Media events only recheck storage; every other non-empty action goes to
                // handleIntent for subclasses.
                if (Intent.ACTION_MEDIA_REMOVED.equalsIgnoreCase(intent.getAction()) || Intent.ACTION_MEDIA_MOUNTED.equalsIgnoreCase(intent.getAction())) {
                    checkExternalStorage();
                } else {
                    handleIntent(intent);
                }

            }
        }
    }

    protected final void registerActions(String[] actions) {
        if (actions == null) {
            return;
        }
        // The exit and connect/disconnect actions are always added to the caller's actions. A null
        // array registers nothing, not even these.
        IntentFilter filter = new IntentFilter(EXIT_ACTION);
        filter.addAction("com.voice.demo.INTENT_CONNECT_CCP");
        filter.addAction("com.voice.demo.INTENT_DISCONNECT_CCP");
        for (String action : actions) {
            filter.addAction(action);
        }
        // Reuses one receiver, so onDestroy can unregister it with a single call.
        if (receiver == null) {
            receiver = new InternalReceiver();
        }
        registerReceiver(receiver, filter);
    }

    /**
     * Hook for subclasses; receives every non-empty action the receiver does not handle itself.
     */
    protected void handleIntent(Intent intent) {

    }

    /**
     * 触发手机震动
     *
     * @param milliseconds 震动时长 单位(ms)
     */
    public synchronized void vibrate(long milliseconds) {
        // Looks up the vibrator service on first use; synchronized so concurrent callers see one
        // instance.
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(milliseconds);
    }


    /**
     * 播放提示音
     *
     * @param tone     提示音类型
     * @param maxDelay 播放提示音时长
     */
    public void playTone(int tone, int maxDelay) {
        // Silent and vibrate ringer modes skip the tone. audioManager is set in onCreate and
        // cleared in onDestroy, so this must run between them.
        int ringerMode = audioManager.getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            return;
        }

        synchronized (toneLock) {
            if (toneGenerator == null) {
                return;
            }
            toneGenerator.startTone(tone, maxDelay);
        }
    }
}
