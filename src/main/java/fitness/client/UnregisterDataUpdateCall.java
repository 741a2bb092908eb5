/*
 * Performs the remote removal of a data update listener keyed by a ListenerHolder. It looks up the
 * listener for that key and, if one is found, asks the fitness service to unregister it,
 * completing the caller's Boolean task through TaskStatusCallback. If none is found, it completes
 * the task with false and makes no remote call.
 */
package fitness.client;

import android.os.RemoteException;

import fitness.internal.FitnessGmsClient;
import fitness.internal.FitnessService;
import fitness.internal.TaskStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.fitness.request.n;
import com.google.android.gms.fitness.request.o;
import com.google.android.gms.fitness.request.zzar;

final class UnregisterDataUpdateCall implements RemoteCall {
    private final ListenerHolder listenerKey;

    UnregisterDataUpdateCall(DataUpdateClient client, ListenerHolder listenerKey) {
        super();
        this.listenerKey = listenerKey;
    }

    /**
     * client must be a FitnessGmsClient and completionSource a TaskCompletionSource. Any other type
     * fails with ClassCastException.
     */
    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        com.google.android.gms.common.internal.BaseGmsClient gmsClient = ((FitnessGmsClient) client);
        TaskCompletionSource taskSource = ((TaskCompletionSource) completionSource);
        n listener = o.zzy().zzd(this.listenerKey);
        // A missing listener is not treated as an error: the task succeeds with false, and no
        // RemoteException can arise on this path.
        if (listener == null) {
            // Nothing registered under this key
            taskSource.setResult(Boolean.valueOf(false));
        }
        else {
            ((FitnessService) gmsClient.getService()).unregister(new zzar(listener, null, TaskStatusCallback.forBooleanTask(taskSource)));
        }
    }
}
