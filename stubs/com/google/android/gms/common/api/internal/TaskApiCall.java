// Stand-in for Play services' API framework: one remote call that completes a task.
package com.google.android.gms.common.api.internal;

public final class TaskApiCall {
    public final w6.i_2 remoteCall;

    private TaskApiCall(w6.i_2 remoteCall) {
        this.remoteCall = remoteCall;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private w6.i_2 remoteCall;

        public Builder run(w6.i_2 remoteCall) {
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
