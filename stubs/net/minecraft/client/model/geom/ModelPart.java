// Stand-in, not the real game.
package net.minecraft.client.model.geom;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import org.joml.*;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void loadPose(PartPose partPose) {
        x = partPose.x();
        y = partPose.y();
        z = partPose.z();
        xRot = partPose.xRot();
        yRot = partPose.yRot();
        zRot = partPose.zRot();
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible) {
            return;
        }
        // Pushes even for a part with no cubes or children, which the game skips.
        poseStack.pushPose();
        translateAndRotate(poseStack);
        for (Cube cube : cubes) {
            cube.compile(poseStack.last(), buffer, packedLight, packedOverlay, color);
        }
        for (ModelPart child : children.values()) {
            child.render(poseStack, buffer, packedLight, packedOverlay, color);
        }
        poseStack.popPose();
    }

    /**
     * Always rotates and scales; the game skips rotation when all angles are zero and scaling when
     * all scales are one.
     */
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        poseStack.scale(xScale, yScale, zScale);
    }

    public static class Cube {
        // Corners by bits (1: max x, 2: max y, 4: max z); faces down, up, west, north, east, south.
        private static final int[][] FACES = {{5, 4, 0, 1}, {3, 2, 6, 7}, {0, 4, 6, 2}, {1, 0, 2, 3}, {5, 1, 3, 7},
                {4, 5, 7, 6}};
        private static final float[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};
        private final float[] min;
        private final float[] max;
        private final float[] u;
        private final float[] v;

        public Cube(int texU, int texV, float minX, float minY, float minZ, float sizeX, float sizeY, float sizeZ,
                    float texWidth, float texHeight) {
            min = new float[] {minX, minY, minZ};
            max = new float[] {minX + sizeX, minY + sizeY, minZ + sizeZ};
            // Plainer than the game: each face spans the cube's whole box-UV region.
            u = new float[] {texU / texWidth, (texU + 2 * (sizeX + sizeZ)) / texWidth};
            v = new float[] {texV / texHeight, (texV + sizeY + sizeZ) / texHeight};
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int packedLight, int packedOverlay,
                            int color) {
            Vector3f position = new Vector3f();
            for (int face = 0; face < 6; face++) {
                float[] n = NORMALS[face];
                Vector3f normal = pose.transformNormal(new Vector3f(n[0], n[1], n[2]), new Vector3f());
                for (int i = 0; i < 4; i++) {
                    int corner = FACES[face][i];
                    float x = ((corner & 1) == 0 ? min : max)[0] / 16.0F;
                    float y = ((corner & 2) == 0 ? min : max)[1] / 16.0F;
                    float z = ((corner & 4) == 0 ? min : max)[2] / 16.0F;
                    pose.pose().transformPosition(x, y, z, position);
                    buffer.addVertex(position.x(), position.y(), position.z(), color, u[i == 1 || i == 2 ? 0 : 1],
                            v[i / 2], packedOverlay, packedLight, normal.x(), normal.y(), normal.z());
                }
            }
        }
    }
}
