package kr.co.sellefen.wiseportal.library.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder the session service returns for the ".service.RemoteService" bind action: clients
 * register and unregister their callbacks through it. In-process binder.
 */
public interface RemoteService extends IInterface {

	void registerCallback(RemoteServiceCallback cb) throws RemoteException;

	void unregisterCallback(RemoteServiceCallback cb) throws RemoteException;

	abstract class Stub extends Binder implements RemoteService {
		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
