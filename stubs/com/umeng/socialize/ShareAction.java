// Stand-in for Umeng share SDK com.umeng.socialize.ShareAction. No share client app runs here, so
// the platform takes what it is given as it does once the user has sent it there: share() tells the
// listener it started, writes what went to the platform to the log (tag UMShare: the platform, the
// page's url, title and description, the picture, the text), then reports the share done (onResult).
// A share the platform can't take (no platform, or nothing to send: no text and no media) fails
// (onError), as the SDK refuses it. open() shows the share board as a plain list dialog of the
// display list (and added buttons, their words read from the app's strings); picking an entry goes
// to the board listener, or shares to that platform.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private String text;
    private String title;
    private String targetUrl;
    private Object media;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private final List<SnsPlatform> board = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.context = activity;
    }

    public ShareAction(Context context) {
        this.context = context;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    /** Older form: the page the share links to. */
    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        media = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        board.clear();
        for (SHARE_MEDIA m : list) board.add(new SnsPlatform(m));
        return this;
    }

    /**
     * icon and grayIcon are stored on the entry, but open() never draws them and shows only the
     * word. The SDK's share board shows the button with those drawables.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        board.add(new SnsPlatform(showWord, keyword, icon, grayIcon));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public String getText() {
        return text;
    }

    public Object getMedia() {
        return media;
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = callback;
        final String sent = content();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onStart(p);
                if (p == null || sent.isEmpty()) {
                    if (l != null) l.onError(p, new IllegalArgumentException(p == null ? "未选择分享平台" : "分享内容为空"));
                    return;
                }
                android.util.Log.i("UMShare", p.name() + sent);
                if (l != null) l.onResult(p);
            }
        });
    }

    /** What the platform is given to send, one "key: value" line each; empty when there is nothing. */
    private String content() {
        StringBuilder out = new StringBuilder();
        UMImage thumb = null;
        if (media instanceof UMWeb) {
            UMWeb web = (UMWeb) media;
            line(out, "url", web.toUrl());
            line(out, "title", web.getTitle());
            line(out, "description", web.getDescription());
            thumb = web.getThumbImage();
        } else if (media instanceof UMMin) {
            UMMin min = (UMMin) media;
            line(out, "url", min.toUrl());
            line(out, "path", min.getPath());
            line(out, "title", min.getTitle());
            line(out, "description", min.getDescription());
            thumb = min.getThumbImage();
        } else if (media instanceof UMImage) {
            thumb = (UMImage) media;
        }
        if (thumb != null) line(out, "image", thumb.getUrl() != null ? thumb.getUrl() : thumb.getBitmap() != null ? "bitmap" : null);
        line(out, "url", targetUrl);
        line(out, "title", title);
        line(out, "text", text);
        return out.toString();
    }

    private static void line(StringBuilder out, String key, String value) {
        if (value != null && !value.isEmpty()) out.append('\n').append(key).append(": ").append(value);
    }

    public void open() {
        open(new ShareBoardConfig());
    }

    public void open(ShareBoardConfig config) {
        if (board.isEmpty()) setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA);
        CharSequence[] names = new CharSequence[board.size()];
        // an added button's word names a string of the app (as the SDK reads it); a word that names none shows as it is
        for (int i = 0; i < names.length; i++) {
            int word = context.getResources().getIdentifier(board.get(i).mShowWord, "string", context.getPackageName());
            names[i] = word != 0 ? context.getString(word) : board.get(i).mShowWord;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SnsPlatform s = board.get(which);
                if (boardListener != null) {
                    boardListener.onclick(s, s.mPlatform);
                } else if (s.mPlatform != null) {
                    setPlatform(s.mPlatform).share();
                }
            }
        });
        if (config.isTitleVisible()) b.setTitle(config.getTitleText());
        if (config.isCancelButtonVisible()) b.setNegativeButton(config.getCancelButtonText(), null);
        AlertDialog dialog = b.show();
        if (config.getShareboardBackgroundColor() != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(config.getShareboardBackgroundColor()));
        }
    }
}
