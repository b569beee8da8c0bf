// Stand-in for RongCloud IM SDK io.rong.message.ImageMessage: an image with thumbnail, local and
// remote uri. The stand-in's "upload" (RongIMClient.sendImageMessage) sets the remote uri.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.nio.charset.Charset;

public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    /** Base64 of the content (thumbnail image / voice data), as history records carry it. */
    private String base64;

    public static ImageMessage obtain() {
        return new ImageMessage();
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumUri;
        m.setLocalUri(localUri);
        return m;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }

    /** The remote uri is the media url. */
    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public void setRemoteUri(Uri remoteUri) {
        setMediaUrl(remoteUri);
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    @Override
    public String getObjectName() {
        return "RC:ImgMsg";
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        put(o, "imageUri", getMediaUrl());
        put(o, "content", thumUri);
        put(o, "extra", getExtra());
        return o.toString().getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMedia(dest);
        dest.writeParcelable(thumUri, 0);
        dest.writeString(base64);
    }

    public static final Parcelable.Creator<ImageMessage> CREATOR = new Parcelable.Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            ImageMessage m = new ImageMessage();
            m.readMedia(in);
            m.thumUri = in.readParcelable(Uri.class.getClassLoader());
            m.base64 = in.readString();
            return m;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
