// Stand-in for Firebase's ComponentRegistrar: a library that registers its components.
package com.google.firebase.components;

import app.registry.ComponentSpec;

import java.util.List;

public interface ComponentRegistrar {
    List<ComponentSpec> getComponents();
}
