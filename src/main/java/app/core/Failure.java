/*
 * Wraps a required, non-null throwable as a serializable value whose equality, hash and text all
 * come from that throwable; Result treats a stored Failure as a failed outcome.
 */
package app.core;

import app.checks.Checks;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable throwable) {
        // Rejects null up front, so hashCode can call the throwable directly.
        Checks.checkParameterNotNull(throwable, "exception");
        this.exception = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Failure) && Checks.areEqual(this.exception, ((Failure) obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
