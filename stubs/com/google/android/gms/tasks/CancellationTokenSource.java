// Stand-in for Play services' tasks: the app's side of a CancellationToken.
package com.google.android.gms.tasks;

public final class CancellationTokenSource {
    private final CancellationToken token = new CancellationToken();

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        token.cancel();
    }
}
