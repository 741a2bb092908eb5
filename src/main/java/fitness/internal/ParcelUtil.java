package fitness.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.common.zzd;

/** Writes and reads one nullable Parcelable in a binder parcel. */
final class ParcelUtil {
    private ParcelUtil() {
    }

    static void writeParcelable(Parcel parcel, Parcelable value) {
        zzd.zza(parcel, value);
    }

    static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return zzd.zza(parcel, creator);
    }
}
