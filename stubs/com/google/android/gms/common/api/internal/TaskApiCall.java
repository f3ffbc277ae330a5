// Stand-in for Play services' API framework: one remote call that completes a task.
package com.google.android.gms.common.api.internal;

/**
 * setMethodKey is ignored and build allows no call, unlike Play services.
 */
public final class TaskApiCall {
    public final RemoteCall remoteCall;

    private TaskApiCall(RemoteCall remoteCall) {
        this.remoteCall = remoteCall;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private RemoteCall remoteCall;

        public Builder run(RemoteCall remoteCall) {
            this.remoteCall = remoteCall;
            return this;
        }

        public Builder setMethodKey(int methodKey) {
            return this;
        }

        public TaskApiCall build() {
            return new TaskApiCall(remoteCall);
        }
    }
}
