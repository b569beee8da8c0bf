// Stand-in for RongCloud IM SDK io.rong.message.VoiceMessage: a recorded voice file and its length
// in seconds.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;
    private String extra;
    /** Base64 of the content (thumbnail image / voice data), as history records carry it. */
    private String base64;

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage m = new VoiceMessage();
        m.uri = uri;
        m.duration = duration;
        return m;
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    @Override
    public String getObjectName() {
        return "RC:VcMsg";
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        MediaMessageContent.put(o, "content", uri);
        MediaMessageContent.put(o, "duration", duration);
        MediaMessageContent.put(o, "extra", extra);
        return o.toString().getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, 0);
        dest.writeInt(duration);
        dest.writeString(extra);
        dest.writeString(base64);
    }

    public static final Parcelable.Creator<VoiceMessage> CREATOR = new Parcelable.Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel in) {
            VoiceMessage m = new VoiceMessage();
            m.uri = in.readParcelable(Uri.class.getClassLoader());
            m.duration = in.readInt();
            m.extra = in.readString();
            m.base64 = in.readString();
            return m;
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };
}
