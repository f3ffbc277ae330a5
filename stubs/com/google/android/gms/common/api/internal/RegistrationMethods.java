// Stand-in for Play services' API framework: a listener's register and unregister calls.
package com.google.android.gms.common.api.internal;

/**
 * setMethodKey ignores its value and build checks nothing, whereas Play services' builder requires
 * register, unregister and holder to be set.
 */
public final class RegistrationMethods {
    public final RemoteCall register;
    public final RemoteCall unregister;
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
        private RemoteCall register;
        private RemoteCall unregister;
        private ListenerHolder<?> holder;

        public Builder register(RemoteCall register) {
            this.register = register;
            return this;
        }

        public Builder unregister(RemoteCall unregister) {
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
