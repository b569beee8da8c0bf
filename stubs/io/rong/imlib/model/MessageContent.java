// Stand-in for RongCloud IM SDK io.rong.imlib.model.MessageContent: the body of a message, kept in
// process; encode() gives its JSON form (what goes over the wire in the real service).
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    /** Type name of the content, e.g. "RC:TxtMsg". */
    public abstract String getObjectName();

    /** The content as UTF-8 JSON bytes. */
    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }
}
