package fitness.client;

import android.os.RemoteException;

import fitness.internal.FitnessGmsClient;
import fitness.internal.FitnessService;
import fitness.internal.TaskStatusCallback;
import tasks.ResultTaskSource;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.fitness.request.n;
import com.google.android.gms.fitness.request.o;
import com.google.android.gms.fitness.request.zzar;

final class UnregisterDataUpdateCall implements RemoteCall {
    private final k_2 listenerKey;

    UnregisterDataUpdateCall(DataUpdateClient client, k_2 listenerKey) {
        super();
        this.listenerKey = listenerKey;
    }

    /**
     * client must be a FitnessGmsClient and completionSource a ResultTaskSource. Any other type
     * fails with ClassCastException.
     */
    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        com.google.android.gms.common.internal.c_2 gmsClient = ((FitnessGmsClient) client);
        ResultTaskSource taskSource = ((ResultTaskSource) completionSource);
        // The service is contacted only when a listener is found. Its Boolean outcome then
        // completes the task through the callback.
        n listener = o.zzy().zzd(this.listenerKey);
        if (listener == null) {
            // Nothing registered under this key
            taskSource.setResult(Boolean.valueOf(false));
        }
        else {
            ((FitnessService) gmsClient.getService()).unregister(new zzar(listener, null, TaskStatusCallback.forBooleanTask(taskSource)));
        }
    }
}
