/*
 * Retrofit interface for chat endpoints; each method issues a GET with the caller's map as query
 * parameters and emits the server reply wrapped in QFJSONResult.
 */
package impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.information.InformationResponse;
import com.valtavan.baselibrary.model.qchat.QChatConversationResponse;
import com.valtavan.baselibrary.model.qchat.QChatMessageResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface QChatService {
    /**
     * Loads the conversation list as a QChatConversationResponse.
     */
    @HTTP(method = "GET", path = "qchat/getQchatList")
    Observable<QFJSONResult<QChatConversationResponse>> getQchatList(@QueryMap Map<String, String> params);

    /**
     * Loads history messages as a QChatMessageResponse.
     */
    @HTTP(method = "GET", path = "qchat/getHistoryMsgs")
    Observable<QFJSONResult<QChatMessageResponse>> getHistoryMessages(@QueryMap Map<String, String> params);

    /**
     * 查找消息的列表
     */
    @HTTP(method = "GET", path = "message/indexList")
    Observable<QFJSONResult<InformationResponse>> getMessageIndexList(@QueryMap Map<String, String> params);
}
