// Stand-in for Udesk customer-chat SDK cn.udesk.UdeskSDKManager. The customer service can't be
// reached here: entering the chat tells the user so (a toast) and no messages ever arrive, so the
// unread count of every token stays 0. The SDK's obfuscated names are kept: a(Context, String) is
// the unread count for a token, a(IUdeskNewMessage) sets (or with null clears) the new-message
// listener.
package cn.udesk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import cn.udesk.callback.IUdeskNewMessage;
import cn.udesk.config.UdeskConfig;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();
    private final Map<String, Integer> unread = new HashMap<>();
    private IUdeskNewMessage newMessageListener;

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public int a(Context context, String sdkToken) {
        Integer n = unread.get(sdkToken);
        return n == null ? 0 : n;
    }

    public void a(IUdeskNewMessage listener) {
        newMessageListener = listener;
    }

    public IUdeskNewMessage getNewMessageListener() {
        return newMessageListener;
    }

    /**
     * Ignores config, which the real SDK applies to its chat screen.
     */
    public void entryChat(final Context context, UdeskConfig config, String sdkToken) {
        unread.put(sdkToken, 0);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "在线客服暂时无法连接，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
