// Stand-in for Play services' tasks: a token its CancellationTokenSource cancels.
package com.google.android.gms.tasks;

/**
 * Unlike Play services, this is final and its listener is a plain Runnable.
 */
public final class CancellationToken {
    private final TaskCompletionSource<Void> canceled = new TaskCompletionSource<>();

    CancellationToken() {
    }

    void cancel() {
        canceled.trySetResult(null);
    }

    /** Runs the listener once the token is canceled, at once if it is already. */
    public CancellationToken onCanceledRequested(Runnable listener) {
        canceled.getTask().addOnCompleteListener(task -> listener.run());
        return this;
    }
}
