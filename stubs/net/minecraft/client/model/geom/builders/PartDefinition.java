// Stand-in, not the real game.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

public class PartDefinition {
    private final List<CubeDefinition> cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeDefinition> cubes, PartPose partPose) {
        this.cubes = cubes;
        this.partPose = partPose;
    }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose partPose) {
        PartDefinition child = new PartDefinition(cubes.getCubes(), partPose);
        // Replacing a child drops the old child's own children here, whereas the game copies them
        // onto the new part.
        children.put(name, child);
        return child;
    }

    public ModelPart bake(int texWidth, int texHeight) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.bake(texWidth, texHeight)));
        ModelPart part = new ModelPart(cubes.stream().map(cube -> cube.bake(texWidth, texHeight)).toList(), parts);
        part.loadPose(partPose);
        return part;
    }
}
