package location.api;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * A listener's registration with the service, whose holder can be swapped while it stays.
 */
interface RegistrationHandle {
    void unregister();

    /**
     * Later deliveries go to the holder set last.
     */
    void setHolder(ListenerHolder<?> holder);

    ListenerHolder<?> getHolder();
}
