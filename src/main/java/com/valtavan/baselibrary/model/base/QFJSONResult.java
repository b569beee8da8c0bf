/*
 * Wraps a server reply as a status, a message and a typed result. isSucceed decides success from
 * the status alone, and showPrompt shows the message as a short toast. The no-argument constructor
 * fills in a Chinese error message first, so a reply that never receives one still has text to
 * show.
 */
package com.valtavan.baselibrary.model.base;

import android.content.Context;
import android.widget.Toast;

import java.io.Serializable;

public class QFJSONResult<T> implements Serializable {
    private String message;

    private String status;

    private T       result;

    /** 请求因网络失败而没有拿到服务端结果（客户端自己拼的结果里带这个标记） */
    public boolean isNetError;

    public QFJSONResult() {
        setMessage("程序异常");
    }

    public QFJSONResult(String message) {
        setMessage(message);
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return this.result;
    }

    public String getStateMsg() {
        return "status =" + getStatus() + " msg= " + getMessage();
    }

    public String getStatus() {
        return status;
    }

    /**
     * Calls equals on the literal, so a null status counts as failure instead of throwing.
     */
    public boolean isSucceed() {
        return "C0000".equals(getStatus());
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(T iResultT) {
        this.result = iResultT;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "QFJSONResult{" +
                "message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * 显示提示
     *
     * @param mActivity
     */
    public void showPrompt(Context mActivity) {
        // A null context skips the toast without any error.
        if (mActivity != null)
            Toast.makeText(mActivity, getMessage(), Toast.LENGTH_SHORT).show();

    }

}
