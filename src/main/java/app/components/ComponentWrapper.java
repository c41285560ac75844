/*
 * An interface: get returns an object, matches tests a given item.
 */
package app.components;

public interface ComponentWrapper {
    Object get();

    boolean matches(Object item);
}
