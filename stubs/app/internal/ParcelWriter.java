// Stand-in for a GMS safe-parcel internal (renamed in the release build), touched only by the
// uncalled app/internal/LatLngParcel and TextParcel: a plain type with the touched members.
package app.internal;

import android.os.Parcel;

/** Writes safe-parcel headers: a field id with its size, and an object header patched at the end. */
public final class ParcelWriter {
    public static int beginObjectHeader(Parcel dest, int id) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    public static void finishObjectHeader(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    public static void writeHeader(Parcel dest, int id, int size) {
        dest.writeInt((size << 16) | id);
    }

    public static void writeString(Parcel dest, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(dest, id);
        dest.writeString(value);
        finishObjectHeader(dest, start);
    }
}
