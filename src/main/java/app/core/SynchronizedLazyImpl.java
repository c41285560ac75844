/*
 * Runs the initializer once, on the first getValue, using double-checked locking, and then caches
 * the result in a volatile field.
 */
package app.core;

import app.checks.Checks;
import app.functions.NoArgFunction;

import java.io.Serializable;

public final class SynchronizedLazyImpl implements Lazy, Serializable {
    public volatile Object _value;
    public NoArgFunction initializer;
    public final Object lock;

    public SynchronizedLazyImpl(NoArgFunction initializer) {
        this.initializer = initializer;
        this._value = LazyMarker.UNINITIALIZED;
        // The instance itself serves as the monitor for initialization.
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object obj;
        Object obj2 = this._value;
        LazyMarker lazyMarker = LazyMarker.UNINITIALIZED;
        // Fast path: the volatile read returns the cached value without taking the lock.
        if (obj2 != lazyMarker) {
            return obj2;
        }
        synchronized (this.lock) {
            // Re-reads under the lock, because another thread may have finished initializing after
            // the first check.
            obj = this._value;
            if (obj == lazyMarker) {
                NoArgFunction function = this.initializer;
                Checks.checkNotNull(function);
                obj = function.invoke();
                this._value = obj;
                // Dropping the initializer releases what it holds; the stored value now keeps
                // later calls away from it.
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public final String toString() {
        // getValue runs only once a value exists, so toString never triggers initialization.
        return this._value != LazyMarker.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
