// Stand-in for Play services' API framework: completes a task from a status.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskUtil {
    private TaskUtil() {
    }

    /** Null on success, else an exception carrying the status. */
    public static void setResultOrApiException(Status status, TaskCompletionSource tcs) {
        if (status.isSuccess()) {
            tcs.setResult(null);
        } else {
            tcs.setException(new ApiException(status));
        }
    }
}
