/*
 * Builds a class-keyed model map from a set of entries. Every ModelEntry's key is
 * DefaultModel.class, so each put replaces the previous one: an empty set leaves the map empty,
 * and otherwise the model of the last entry iterated remains.
 */
package model.registry;

import java.util.HashMap;
import java.util.Set;

import model.ModelHolder;

public final class ModelRegistry {
    public final HashMap<Class<?>, ModelHolder> models = new HashMap<>();

    public ModelRegistry(Set<ModelEntry> entries) {
        for (ModelEntry entry : entries) {
            models.put(entry.key, entry.model);
        }
    }

    public static final class ModelEntry {
        public final Class<?> key = DefaultModel.class;

        public final ModelHolder model;

        public ModelEntry(ModelHolder model) {
            this.model = model;
        }
    }
}
