// Stand-in, not the real game.
package net.minecraft.client.model.geom;

import java.util.*;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    public ModelPart bakeLayer(ModelLayerLocation modelLayerLocation) {
        LayerDefinition definition = roots.get(modelLayerLocation);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + modelLayerLocation);
        }
        return definition.bakeRoot();
    }

    /**
     * Layers exist here only once registered, whereas the game fills this map from its layer
     * definitions on resource reload.
     */
    public void register(ModelLayerLocation modelLayerLocation, LayerDefinition definition) {
        roots.put(modelLayerLocation, definition);
    }
}
