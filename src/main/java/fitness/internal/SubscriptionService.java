package fitness.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.request.zzak;

/** The fitness service's recording subscriptions. */
interface SubscriptionService extends IInterface {
    void listSubscriptions(zzak request) throws RemoteException;

    void subscribe(Subscription subscription, StatusCallback callback) throws RemoteException;

    /** Unsubscribes a data type, or a data source when dataType is null. */
    void unsubscribe(DataType dataType, DataSource dataSource, StatusCallback callback) throws RemoteException;
}
