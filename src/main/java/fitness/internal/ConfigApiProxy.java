/*
 * Sender side of IGoogleFitConfigApi: each method writes its single request parcelable into a
 * fresh parcel and sends it with transactOneway, with no reply read back. The codes are 1 for
 * createDataType, 2 for updateConfig and 22 for readConfig; they must match what the receiving
 * side dispatches on, so renumbering has to happen on both sides.
 */
package fitness.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.request.zzr;
import com.google.android.gms.fitness.request.zzz;

public final class ConfigApiProxy extends BinderProxy implements ConfigApi {
    ConfigApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.fitness.internal.IGoogleFitConfigApi");
    }

    @Override
    public final void createDataType(DataTypeCreateRequest request) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, request);
        transactOneway(1, obtainParcel);
    }

    @Override
    public final void readConfig(zzz readConfigRequest) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, readConfigRequest);
        transactOneway(22, obtainParcel);
    }

    @Override
    public final void updateConfig(zzr updateConfigRequest) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, updateConfigRequest);
        transactOneway(2, obtainParcel);
    }
}
