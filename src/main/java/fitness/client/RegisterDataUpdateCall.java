/*
 * Performs the remote registration of a data update listener. When run with a client and a
 * TaskCompletionSource, it looks up the listener for its ListenerHolder and sends it, with the
 * stored request, to the fitness service. The service's status comes back through
 * TaskStatusCallback, which completes the caller's task.
 */
package fitness.client;

import android.os.RemoteException;

import fitness.internal.FitnessGmsClient;
import fitness.internal.FitnessService;
import fitness.internal.TaskStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.fitness.request.c_2;
import com.google.android.gms.fitness.request.n;
import com.google.android.gms.fitness.request.o;
import com.google.android.gms.fitness.request.zzap;

final class RegisterDataUpdateCall implements RemoteCall {
    private final ListenerHolder listenerKey;
    private final c_2 request;

    RegisterDataUpdateCall(DataUpdateClient client, ListenerHolder listenerKey, c_2 request) {
        super();
        this.listenerKey = listenerKey;
        this.request = request;
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        com.google.android.gms.common.internal.BaseGmsClient gmsClient = ((FitnessGmsClient) client);
        TaskCompletionSource taskSource = ((TaskCompletionSource) completionSource);
        n listener = o.zzy().zzc(this.listenerKey);
        ((FitnessService) gmsClient.getService()).register(new zzap(this.request, listener, null, TaskStatusCallback.forTask(taskSource)));
    }
}
