// Stand-in for Play services' API framework: a listener's register and unregister calls.
package com.google.android.gms.common.api.internal;

public final class RegistrationMethods {
    public final w6.i_2 register;
    public final w6.i_2 unregister;
    public final ListenerHolder<?> holder;

    private RegistrationMethods(Builder builder) {
        this.register = builder.register;
        this.unregister = builder.unregister;
        this.holder = builder.holder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private w6.i_2 register;
        private w6.i_2 unregister;
        private ListenerHolder<?> holder;

        /** The register call. */
        public Builder b(w6.i_2 register) {
            this.register = register;
            return this;
        }

        /** The unregister call. */
        public Builder d(w6.i_2 unregister) {
            this.unregister = unregister;
            return this;
        }

        public Builder withHolder(ListenerHolder<?> holder) {
            this.holder = holder;
            return this;
        }

        public Builder setMethodKey(int methodKey) {
            return this;
        }

        public RegistrationMethods build() {
            return new RegistrationMethods(this);
        }
    }
}
