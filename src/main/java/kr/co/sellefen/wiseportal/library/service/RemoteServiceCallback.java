package kr.co.sellefen.wiseportal.library.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback a bound client registers with the session service; it is told the name of each file
 * the service finished downloading. In-process binder.
 */
public interface RemoteServiceCallback extends IInterface {

	void sendData(String fileName) throws RemoteException;

	abstract class Stub extends Binder implements RemoteServiceCallback {
		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
