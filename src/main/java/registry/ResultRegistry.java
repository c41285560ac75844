package registry;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;

import java.util.HashMap;

/**
 * The app's name for an activity's AndroidX ActivityResultRegistry: keeps, per key, the lifecycle
 * holder the screen registers under and the launcher the real registry hands out.
 */
public class ResultRegistry {
    public final ActivityResultRegistry registry;
    public final HashMap keyToContainers = new HashMap();
    public final HashMap<String, ActivityResultLauncher> keyToLaunchers = new HashMap<>();

    public ResultRegistry(ActivityResultRegistry registry) {
        this.registry = registry;
    }

    /** A key registered again drops the launcher it had; the observer registers it anew. */
    public final void registerKey(String key) {
        ActivityResultLauncher old = keyToLaunchers.remove(key);
        if (old != null) {
            old.unregister();
        }
    }
}
