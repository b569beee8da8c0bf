// Stand-in for Udesk customer-chat SDK cn.udesk.callback.IUdeskNewMessage: told of a new message.
package cn.udesk.callback;

import cn.udesk.model.MsgNotice;

public interface IUdeskNewMessage {
    void onNewMessage(MsgNotice msgNotice);
}
