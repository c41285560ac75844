package androidx.lifecycle;

/** The app's name for Lifecycle.State: the states the code compares with. */
public final class m_2 {
    public static final Lifecycle.State STARTED = Lifecycle.State.STARTED;

    private m_2() {
    }
}
