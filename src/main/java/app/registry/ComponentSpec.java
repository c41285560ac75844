/*
 * Describes a component in final fields set once by the constructor. The Sets are stored as the
 * same objects passed in, so later changes to them show through here.
 */
package app.registry;

import app.messaging.NamedComponentFactory;

import java.util.Set;

/** A component: its name, interfaces, dependencies, instantiation, type, factory and events. */
public class ComponentSpec {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final NamedComponentFactory factory;
    public final Set publishedEvents;

    /**
     * The factory holds a ComponentSpec of its own, so a spec and its factory can point at each
     * other.
     */
    public ComponentSpec(String name, Set interfaces, Set dependencies, int instantiation, int type,
                         NamedComponentFactory factory, Set publishedEvents) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
