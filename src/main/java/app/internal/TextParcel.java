/*
 * Immutable code plus three strings, written to a Parcel as fields 1 to 4 inside an object header,
 * with its CREATOR built from ParcelCreator(6).
 */
package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextParcel extends parcel.BaseParcelable {
    public static final Parcelable.Creator<TextParcel> CREATOR = new ParcelCreator(6);

    public final int code;

    public final String title;

    public final String message;

    public final String details;

    public TextParcel(int code, String title, String message, String details) {
        this.code = code;
        this.title = title;
        this.message = message;
        this.details = details;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(dest, 20293);
        // The int code gets a header with 4, its byte width, while the strings go through
        // writeString, which takes the field id directly.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.code);
        ParcelWriter.writeString(dest, 2, this.title);
        ParcelWriter.writeString(dest, 3, this.message);
        ParcelWriter.writeString(dest, 4, this.details);
        ParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
