/*
 * DEFAULT is one shared plain Object, so its equality is identity.
 */
package app.defaults;

public final class DefaultValues {
    public static final Object DEFAULT = new Object();

    private DefaultValues() {
    }
}
