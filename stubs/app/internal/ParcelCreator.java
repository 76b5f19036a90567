// Stand-in for a GMS safe-parcel internal (renamed in the release build), touched only by the
// uncalled app/internal/LatLngParcel and TextParcel: a plain type with the touched members.
package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
