/*
 * Pairs a name and a kind number with a ComponentSpec, all fixed in final fields at construction.
 */
package app.messaging;

import app.registry.ComponentSpec;

/** A component's factory under the component's name. */
public final class NamedComponentFactory {
    public final String name;
    public final int kind;
    public final ComponentSpec component;

    public NamedComponentFactory(String name, int kind, ComponentSpec component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }
}
