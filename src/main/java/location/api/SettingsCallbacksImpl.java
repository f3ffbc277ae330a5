package location.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the settings task with the result on success, else fails it with the status.
 */
final class SettingsCallbacksImpl extends SettingsCallbackStub {
    private final TaskCompletionSource taskSource;

    SettingsCallbacksImpl(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public void onSettingsResult(LocationSettingsResult result) {
        // On failure the caller gets the status code from the ApiException.
        if (result.getStatus().isSuccess()) {
            taskSource.setResult(result);
        } else {
            taskSource.setException(new ApiException(result.getStatus()));
        }
    }
}
