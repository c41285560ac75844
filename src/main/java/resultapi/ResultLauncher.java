/*
 * A launcher that holds only a key and forwards launch and unregister to whatever launcher the
 * shared ResultRegistry maps to that key at call time. It therefore follows a key that has been
 * registered again. It needs a RegistryObserver to have put the key first; otherwise get returns
 * null and the call throws NullPointerException.
 */
package resultapi;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import registry.ResultRegistry;

/** Launches the contract registered under a key through the real registry's launcher. */
public final class ResultLauncher extends ActivityResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;
    public final int kind;

    public ResultLauncher(ResultRegistry registry, String key, ActivityResultContract contract, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.kind = kind;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        registry.keyToLaunchers.get(key).launch(input, options);
    }

    @Override
    public void unregister() {
        registry.keyToLaunchers.get(key).unregister();
    }

    @Override
    public ActivityResultContract getContract() {
        // Returns the contract given to the constructor, not the one held by the underlying
        // launcher.
        return contract;
    }
}
