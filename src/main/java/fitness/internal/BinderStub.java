package fitness.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;

/**
 * Service side of a fitness binder interface: incoming transactions go to dispatchTransaction,
 * which returns false for a code it does not handle.
 */
public abstract class BinderStub extends zza {
    protected BinderStub(String descriptor) {
        super(descriptor);
    }

    @Override
    protected boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
