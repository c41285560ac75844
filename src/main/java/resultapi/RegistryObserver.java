/*
 * Wraps one registration with the AndroidX ActivityResultRegistry. The constructor registers the
 * key, contract and callback straight away and records the returned launcher in the shared
 * ResultRegistry's keyToLaunchers map. As a lifecycle observer, it unregisters that launcher on
 * ON_DESTROY.
 */
package resultapi;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import registry.ResultRegistry;

/**
 * Registers a key, its contract and its callback with the real ActivityResultRegistry, and
 * unregisters them when the screen is destroyed.
 */
public final class RegistryObserver implements LifecycleEventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ActivityResultLauncher launcher;

    public RegistryObserver(ResultRegistry registry, String key, ActivityResultCallback callback,
                            ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        // The registration is made without a LifecycleOwner, so this observer is what unregisters
        // it.
        launcher = registry.registry.register(key, contract, callback);
        // A later put under the same key replaces the launcher the map held before.
        registry.keyToLaunchers.put(key, launcher);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // All other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            launcher.unregister();
        }
    }
}
