package app.checks;

/** Checks that a value read from a list, a spinner or the store is there. */
public class NullChecks {

    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException("value is null");
        }
    }

    public static void checkNotNull(Object value) {
        check(value);
    }

    public static void verify(Object value) {
        check(value);
    }
}
