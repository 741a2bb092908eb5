package fitness.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a task with the status the service reports: a success gives null (forTask) or true
 * (forBooleanTask), a failure an ApiException carrying the status.
 */
public final class TaskStatusCallback extends BinderStub implements StatusCallback {
    private final TaskCompletionSource<Object> source;
    private final Object successValue;

    @SuppressWarnings("unchecked")
    private TaskStatusCallback(TaskCompletionSource source, Object successValue) {
        super("com.google.android.gms.fitness.internal.IStatusCallback");
        this.source = source;
        this.successValue = successValue;
    }

    public static TaskStatusCallback forTask(TaskCompletionSource source) {
        return new TaskStatusCallback(source, null);
    }

    public static TaskStatusCallback forBooleanTask(TaskCompletionSource source) {
        return new TaskStatusCallback(source, Boolean.TRUE);
    }

    @Override
    public void onResult(Status status) {
        if (status.isSuccess()) {
            source.setResult(successValue);
        } else {
            source.setException(new ApiException(status));
        }
    }
}
