/*
 * Keeps a success value or a Failure in one value field; exceptionOrNull and toString tell the two
 * apart by testing for Failure.
 */
package app.core;

import app.checks.Checks;

import java.io.Serializable;

public final class Result implements Serializable {
    public final Object value;

    public Result(Object obj) {
        this.value = obj;
    }

    /**
     * Static, so it works on a raw stored value; any argument that is not a Failure, including
     * null, yields null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Result) && Checks.areEqual(this.value, ((Result) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null success value hashes to 0.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof Failure) {
            return ((Failure) obj).toString();
        }
        return "Success(" + obj + ')';
    }
}
