/*
 * Resolves an IBinder into an IObjectWrapper. It returns the in-process object when the binder
 * holds one, and a proxy otherwise. The stub and the proxy register the same descriptor string,
 * which is what lets queryLocalInterface find a local implementation.
 */
package dynamic.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzb;

public interface IObjectWrapper extends IInterface {
    class ObjectWrapperStub extends zza implements IObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * A null binder yields null rather than an exception, so callers must check the result.
         */
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                // A null result from queryLocalInterface also fails this instanceof check and
                // falls through to the proxy branch.
                if ((localInterface instanceof IObjectWrapper)) {
                    return ((IObjectWrapper) localInterface);
                }
                else {
                    // Remote binder: talk to it through a proxy
                    return new ObjectWrapperProxy(binder);
                }
            }
        }

        public static final class ObjectWrapperProxy extends zzb implements IObjectWrapper {
            ObjectWrapperProxy(IBinder binder) {
                super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }
    }
}
