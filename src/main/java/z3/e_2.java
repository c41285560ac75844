package z3;

import android.app.Service;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One short name for three things: a service's LifecycleRegistry dispatcher (a0 reports an event,
 * b the lifecycle), a ViewModelProvider (A gets a view model) and the schedule list's binding
 * (b root, c list, d empty-state image).
 */
public final class e_2 {
    public final Object b;
    public final Object c;
    public final Object d;

    public e_2(Service service) {
        this.b = new LifecycleRegistry((LifecycleOwner) service);
        this.c = null;
        this.d = null;
    }

    public e_2(ViewModelStoreOwner owner) {
        this.b = new ViewModelProvider(owner);
        this.c = null;
        this.d = null;
    }

    public e_2(RelativeLayout root, RecyclerView list, ImageView emptyImage, int kind, boolean unused) {
        this.b = root;
        this.c = list;
        this.d = emptyImage;
    }

    // Reports a lifecycle event of the service
    public final void a0(Lifecycle.Event event) {
        ((LifecycleRegistry) b).handleLifecycleEvent(event);
    }

    // ViewModelProvider.get
    public final Object A(Class modelClass) {
        return ((ViewModelProvider) b).get(modelClass);
    }
}
