/*
 * Serves as a base activity for chat screens: it listens for session, exit and storage broadcasts
 * and offers tone, vibration and IM helpers to subclasses. onCreate registers one InternalReceiver
 * for the kicked-off action plus media mount and remove, then sets up the audio manager and a tone
 * generator. The receiver routes each intent by action. Kicked-off or invalid-proxy actions show a
 * dialog whose button calls launchCCP. The exit action finishes the activity, media events refresh
 * the storage flags, and any other non-empty action goes to the onReceiveBroadcast hook. The tone
 * generator is shared under mToneGeneratorLock and released in onDestroy, which also unregisters
 * the receiver.
 */
package com.valtavan.qfangmobile.im.activity;

import android.app.AlertDialog;
import android.app.Dialog;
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
import com.google.gson.Gson;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.application.CCPApplication;
import com.valtavan.baselibrary.model.broker.VoipInfo;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.baselibrary.utils.CacheManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public abstract class ChatBaseActivity extends MyBaseActivity {

    /**
     * Broadcast action that makes every receiving chat activity finish itself; it is always part
     * of the main filter built by registerReceiver.
     */
    public static final String INTETN_ACTION_EXIT_CCP_DEMO = "exit_demo";
    public static final int TONE_LENGTH_MS = 200;
    private static final int STREAM_TYPE = AudioManager.STREAM_MUSIC;
    private static final float TONE_RELATIVE_VOLUME = 100.0f;
    /**
     * Guards creation, use and release of mToneGenerator, which initScreenStates, playTone and
     * onDestroy all touch.
     */
    private Object mToneGeneratorLock = new Object();
    private ToneGenerator mToneGenerator;
    private AudioManager mAudioManager = null;
    private Vibrator mVibrator;
    private WindowManager mWindowManager;
    /**
     * One receiver instance is reused for every filter registered through registerReceiver, so a
     * single unregister in onDestroy covers them.
     */
    InternalReceiver internalReceiver = null;
    /**
     * Set only by updateExternalStorageState; both start false until a media broadcast arrives.
     */
    boolean mExternalStorageAvailable = false;
    boolean mExternalStorageWriteable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The kicked-off action goes into the main filter, while the two media actions are split
        // off into the file-scheme filter by registerReceiver.
        registerReceiver(new String[] { "com.voice.demo.INTENT_KICKEDOFF",
            Intent.ACTION_MEDIA_MOUNTED, Intent.ACTION_MEDIA_REMOVED });
        initScreenStates();

    }


    /**
     * Maps the storage state to two flags: mounted gives readable and writable, mounted read-only
     * gives readable only, and anything else clears both.
     */
    void updateExternalStorageState() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }
        handleExternalStorageState(mExternalStorageAvailable,
            mExternalStorageWriteable);
    }

    /**
     * Only a fully writable card asks the application for its voice store; read-only or absent
     * storage shows a long toast instead.
     */
    void handleExternalStorageState(boolean externalStorageAvailable,
                                    boolean externalStorageWriteable) {
        if (externalStorageAvailable && externalStorageWriteable) {
            CCPApplication.getInstance().getVoiceStore();
        } else {
            Toast.makeText(getApplicationContext(), "储存卡已拔出，语音功能将暂时不可用", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A null array registers nothing. Otherwise the exit, connect and disconnect actions are
     * always added to the main filter alongside the caller's non-media actions.
     */
    protected final void registerReceiver(String[] pAction) {

        if (pAction != null) {

            IntentFilter filter = new IntentFilter(INTETN_ACTION_EXIT_CCP_DEMO);
            filter.addAction("com.voice.demo.INTENT_CONNECT_CCP");
            filter.addAction("com.voice.demo.INTENT_DISCONNECT_CCP");
            // Media mount/remove broadcasts carry a file data URI, so they need their own filter.
            IntentFilter mediaFilter = new IntentFilter();
            mediaFilter.addDataScheme("file");

            // Media actions need the file data scheme to match, so they go to mediaFilter; all
            // others go to the scheme-less filter.
            for (String a : pAction) {
                if (Intent.ACTION_MEDIA_MOUNTED.equals(a) || Intent.ACTION_MEDIA_REMOVED.equals(a)) {
                    mediaFilter.addAction(a);
                } else {
                    filter.addAction(a);
                }
            }
            if (internalReceiver == null) {
                internalReceiver = new InternalReceiver();
            }
            registerReceiver(internalReceiver, filter);
            // The second registration happens only when at least one media action was passed, so a
            // filter with just a scheme and no actions is never registered.
            if (mediaFilter.countActions() > 0) {
                registerReceiver(internalReceiver, mediaFilter);
            }
        }
    }

    /**
     * Hook for subclasses; it receives any intent with a non-empty action that InternalReceiver
     * does not handle itself, including the connect and disconnect actions.
     */
    protected void onReceiveBroadcast(Intent pIntent) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release under the lock so a concurrent playTone cannot call startTone on a released
        // generator.
        synchronized (mToneGeneratorLock) {
            if (mToneGenerator != null) {
                mToneGenerator.release();
                mToneGenerator = null;
            }
        }
        mAudioManager = null;
        unregisterReceiver(internalReceiver);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the audio and window managers once and builds the tone generator at most once, under
     * the lock.
     */
    private void initScreenStates() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }

        if (mWindowManager == null) {
            mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }

        synchronized (mToneGeneratorLock) {
            if (mToneGenerator == null) {
                try {
                    int streamVolume = mAudioManager
                        .getStreamVolume(STREAM_TYPE);
                    int maxStreamVolume = mAudioManager
                        .getStreamMaxVolume(STREAM_TYPE);
                    // The tone volume is the music stream's current fraction of its maximum,
                    // scaled to 100. For example, volume 5 of max 15 gives 100 * (5/15) = 33.3,
                    // which truncates to 33.
                    int toneVolume = (int) (TONE_RELATIVE_VOLUME * ((float) streamVolume / maxStreamVolume));
                    mToneGenerator = new ToneGenerator(STREAM_TYPE, toneVolume);
                } catch (RuntimeException e) {
                    mToneGenerator = null;
                }
            }
        }

    }

    /**
     * The vibrator service is fetched lazily on the first call; synchronized keeps two callers
     * from racing on that lazy fetch.
     */
    public synchronized void vibrate(long milliseconds) {
        if (mVibrator == null) {
            mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        mVibrator.vibrate(milliseconds);
    }

    public void playTone(int tone, int durationMs) {
        int ringerMode = mAudioManager.getRingerMode();
        // Silent and vibrate ringer modes suppress the tone entirely; only normal mode reaches
        // startTone.
        if (ringerMode == AudioManager.RINGER_MODE_SILENT
            || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
        } else {
            synchronized (mToneGeneratorLock) {
                if (mToneGenerator != null) {
                    mToneGenerator.startTone(tone, durationMs);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void stopTone() {
        if (mToneGenerator != null) {
            mToneGenerator.stopTone();
        }
    }

    /**
     * Reads the cached user; when none is cached it opens the login screen, otherwise it does
     * nothing.
     */
    public void launchCCP() {
        UserInfo userInfo = (UserInfo) CacheManager
            .readObject(CacheManager.Keys.USERINFO);
        if (userInfo == null) {
            Intent intent = new Intent();
            intent.setClass(self, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Always returns true.
     */
    public static boolean checkeDeviceHelper() {
        return true;
    }

    /**
     * Builds the sender's profile and location into a VoipInfo, wraps it in an IMMessage, and
     * sends it as the JSON text of a private message to receiveId.
     */
    public void sendPersonalInfoMsg(String nickName, String userid, String latitude, String longitude,
                                    String receiveId, String picUrl, String phone) {
        VoipInfo voipInfo = new VoipInfo(nickName, userid, latitude, longitude);
        voipInfo.setPicurl(picUrl);
        voipInfo.setPhone(phone);
        IMMessage message = new IMMessage();
        // Type 3 marks this IMMessage as carrying profile info rather than ordinary chat text.
        message.setType(3);
        message.setUserInfo(voipInfo);
        Message mMessage = Message.obtain(receiveId, Conversation.ConversationType.PRIVATE,
            TextMessage.obtain(new Gson().toJson(message)));
        mMessage.setSenderUserId(userid);
        mMessage.setSentTime(System.currentTimeMillis());
        mMessage.setMessageDirection(Message.MessageDirection.SEND);
        // Both callbacks are empty, so neither the send result nor an error changes anything in
        // this activity.
        RongIMClient.getInstance().sendMessage(mMessage, "推送消息", "",
            new RongIMClient.SendMessageCallback() {

                @Override
                public void onSuccess(Integer integer) {
                }

                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                }
            }, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });
    }

    /**
     * Inner class so it can finish the enclosing activity, show dialogs on it and call its storage
     * and hook methods.
     */
    class InternalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("com.voice.demo.INTENT_KICKEDOFF".equals(intent.getAction())
                    || "com.voice.demo.INTENT_INVALIDPROXY".equals(intent
                    .getAction())) {
                    String msg = "您的账号在其他地方已经登录";
                    // Both offline actions share one dialog; only the message text differs for the
                    // invalid-proxy action, which arrives only if a subclass registers it.
                    if ("com.voice.demo.INTENT_INVALIDPROXY".equals(intent
                        .getAction())) {
                        msg = "无效的代理,与云通讯服务器断开";
                    }
                    Dialog dialog = new AlertDialog.Builder(ChatBaseActivity.this).setTitle("下线通知").setIcon(R.drawable.navigation_bar_help_icon)
                        .setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                                // After dismissal, launchCCP sends the user to login only when no
                                // cached user info remains.
                                launchCCP();
                            }
                        }).create();
                    dialog.show();

                } else if (intent != null
                    && INTETN_ACTION_EXIT_CCP_DEMO.equals(intent.getAction())) {
                    ChatBaseActivity.this.finish();
                } else if (intent != null
                    && !TextUtils.isEmpty(intent.getAction())) {
                    // Compared case-insensitively; both media actions re-read the storage state
                    // instead of reaching the subclass hook.
                    if (Intent.ACTION_MEDIA_REMOVED.equalsIgnoreCase(intent.getAction()) ||
                        Intent.ACTION_MEDIA_MOUNTED.equalsIgnoreCase(intent.getAction())) {
                        updateExternalStorageState();
                    } else {
                        onReceiveBroadcast(intent);
                    }
                }
            }

        }

    }


}
