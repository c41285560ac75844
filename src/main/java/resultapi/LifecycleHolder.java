package resultapi;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/** The lifecycle a result key is registered under, with the observers added to it. */
public final class LifecycleHolder {
    public final Lifecycle lifecycle;
    public final ArrayList<RegistryObserver> observers = new ArrayList<>();

    public LifecycleHolder(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
