// Stand-in for the hidden platform interface com.android.internal.telephony.ITelephony, which the
// code names c.a.a.a.ITelephony. android-all 15 no longer has endCall(). Not the platform class: the
// callers obtain the object by reflection (TelephonyManager.getITelephony) and cast it; on a platform
// whose object is not of this type the cast fails and the callers' catch handles it.
package c.a.a.a;

import android.os.RemoteException;

public interface ITelephony {

    boolean endCall() throws RemoteException;
}
