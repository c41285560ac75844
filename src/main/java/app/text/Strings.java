package app.text;

/** String building helpers. */
public final class Strings {
    private Strings() {
    }

    /** Appends the parts in order to the builder and returns its text. */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
