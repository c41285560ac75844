/*
 * A single-method interface whose create returns an Object.
 */
package app.factories;

public interface InstanceFactory {
    Object create();
}
