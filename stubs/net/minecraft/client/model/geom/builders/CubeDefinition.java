// Stand-in, not the real game.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

/**
 * Lacks the game's mirror flag and cube deformation.
 */
public record CubeDefinition(int texU, int texV, float originX, float originY, float originZ, float dimensionX,
                             float dimensionY, float dimensionZ) {
    public ModelPart.Cube bake(int texWidth, int texHeight) {
        return new ModelPart.Cube(texU, texV, originX, originY, originZ, dimensionX, dimensionY, dimensionZ,
                texWidth, texHeight);
    }
}
