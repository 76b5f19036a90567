/*
 * Immutable latitude and longitude pair that is written to a Parcel as fields 1 and 2 inside an
 * object header, with its CREATOR built from ParcelCreator(7).
 */
package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLngParcel extends parcel.BaseParcelable {
    public static final Parcelable.Creator<LatLngParcel> CREATOR = new ParcelCreator(7);

    public final double latitude;

    public final double longitude;

    public LatLngParcel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(dest, 20293);
        // Each double field's header passes 8, the byte width of a double.
        ParcelWriter.writeHeader(dest, 1, 8);
        dest.writeDouble(this.latitude);
        ParcelWriter.writeHeader(dest, 2, 8);
        dest.writeDouble(this.longitude);
        ParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
