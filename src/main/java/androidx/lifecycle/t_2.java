package androidx.lifecycle;

/**
 * The app's name for a screen's LifecycleRegistry: a view of the real lifecycle whose field c
 * follows its current state, and a is addObserver.
 */
public final class t_2 implements LifecycleEventObserver {
    public final Lifecycle lifecycle;
    public Lifecycle.State c;

    public t_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.c = lifecycle.getCurrentState();
        lifecycle.addObserver(this);
    }

    public final void a(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        c = source.getLifecycle().getCurrentState();
    }
}
