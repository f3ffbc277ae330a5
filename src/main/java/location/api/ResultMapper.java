package location.api;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Maps the unregister result to no value, passing a failure on.
 */
final class ResultMapper implements Continuation {
    /**
     * Holds no state, so one instance serves every call.
     */
    static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            // The mapped task fails with the same exception.
            throw task.getException();
        }
        return null;
    }
}
