/*
 * Sentinel objects compared by identity: UNINITIALIZED marks a lazy holder with no value yet, and
 * UNIT prints as kotlin.Unit.
 */
package app.core;

public final class LazyMarker {
    public static final LazyMarker UNIT = new LazyMarker(1);
    public static final LazyMarker UNINITIALIZED = new LazyMarker(0);

    // kind: 1 = Unit Marker, 0 = Uninitialized Marker
    public final int kind;

    public LazyMarker(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        if (this.kind == 1) {
            return "kotlin.Unit";
        } else {
            // Other kinds fall back to Object's default class-and-hash text.
            return super.toString();
        }
    }
}
