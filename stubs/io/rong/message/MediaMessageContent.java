// Stand-in for RongCloud IM SDK io.rong.message.MediaMessageContent: content that refers to a file
// (local uri before upload, media url after).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localUri;
    private Uri mediaUrl;
    private String extra;

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    protected void writeMedia(Parcel dest) {
        dest.writeParcelable(localUri, 0);
        dest.writeParcelable(mediaUrl, 0);
        dest.writeString(extra);
    }

    protected void readMedia(Parcel in) {
        localUri = in.readParcelable(Uri.class.getClassLoader());
        mediaUrl = in.readParcelable(Uri.class.getClassLoader());
        extra = in.readString();
    }

    static void put(org.json.JSONObject o, String key, Object value) {
        try {
            if (value != null) o.put(key, value.toString());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
