// Stand-in for a GMS safe-parcel internal (renamed in the release build), touched only by the
// uncalled app/internal/LatLngParcel and TextParcel: a plain type with the touched members.
package parcel;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
