// Stand-in for the hidden platform interface com.android.internal.telephony.ITelephony, which the
// code names c.a.a.a.a_2 where it shows the in-call screen. android-all 15 no longer has
// showCallScreen()/showCallScreenWithDialpad(boolean). Not the platform class: the caller obtains the
// object by reflection (TelephonyManager.getITelephony) and casts it; on a platform whose object is
// not of this type the cast fails and the caller's catch handles it.
package c.a.a.a;

import android.os.RemoteException;

public interface a_2 {

    boolean showCallScreen() throws RemoteException;

    boolean showCallScreenWithDialpad(boolean showDialpad) throws RemoteException;
}
