package resultapi;

import androidx.lifecycle.t_2;

import java.util.ArrayList;

/** The lifecycle a result key is registered under, with the observers added to it. */
public final class LifecycleHolder {
    public final t_2 lifecycle;
    public final ArrayList<RegistryObserver> observers = new ArrayList<>();

    public LifecycleHolder(t_2 lifecycle) {
        this.lifecycle = lifecycle;
    }
}
