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
        x = partPose.x;
        y = partPose.y;
        z = partPose.z;
        xRot = partPose.xRot;
        yRot = partPose.yRot;
        zRot = partPose.zRot;
        xScale = 1.0F;
        yScale = 1.0F;
        zScale = 1.0F;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible || (cubes.isEmpty() && children.isEmpty())) {
            return;
        }
        poseStack.pushPose();
        translateAndRotate(poseStack);
        PoseStack.Pose pose = poseStack.last();
        for (Cube cube : cubes) {
            cube.compile(pose, buffer, packedLight, packedOverlay, color);
        }
        for (ModelPart child : children.values()) {
            child.render(poseStack, buffer, packedLight, packedOverlay, color);
        }
        poseStack.popPose();
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) {
            poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
        if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) {
            poseStack.scale(xScale, yScale, zScale);
        }
    }

    public static class Cube {
        private final float[][] faces;

        public Cube(int texU, int texV, float minX, float minY, float minZ, float sizeX, float sizeY, float sizeZ,
                    float texWidth, float texHeight) {
            float maxX = minX + sizeX;
            float maxY = minY + sizeY;
            float maxZ = minZ + sizeZ;
            float u0 = texU;
            float u1 = texU + sizeZ;
            float u2 = texU + sizeZ + sizeX;
            float u3 = texU + sizeZ + sizeX + sizeX;
            float u4 = texU + sizeZ + sizeX + sizeZ;
            float u5 = texU + sizeZ + sizeX + sizeZ + sizeX;
            float v0 = texV;
            float v1 = texV + sizeZ;
            float v2 = texV + sizeZ + sizeY;
            // Each face: normal, then four corners (x, y, z) and its texture rectangle (uA, vA, uB, vB).
            float[][] corners = {
                    {minX, minY, minZ}, {maxX, minY, minZ}, {maxX, maxY, minZ}, {minX, maxY, minZ},
                    {minX, minY, maxZ}, {maxX, minY, maxZ}, {maxX, maxY, maxZ}, {minX, maxY, maxZ}};
            int[][] order = {{5, 4, 0, 1}, {2, 3, 7, 6}, {0, 4, 7, 3}, {1, 0, 3, 2}, {5, 1, 2, 6}, {4, 5, 6, 7}};
            float[][] normals = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};
            float[][] rects = {{u1, v0, u2, v1}, {u2, v1, u3, v0}, {u0, v1, u1, v2}, {u1, v1, u2, v2},
                    {u2, v1, u4, v2}, {u4, v1, u5, v2}};
            faces = new float[6][];
            for (int f = 0; f < 6; f++) {
                float[] r = rects[f];
                float[][] uv = {{r[2], r[1]}, {r[0], r[1]}, {r[0], r[3]}, {r[2], r[3]}};
                float[] face = new float[3 + 4 * 5];
                System.arraycopy(normals[f], 0, face, 0, 3);
                for (int i = 0; i < 4; i++) {
                    float[] c = corners[order[f][i]];
                    int at = 3 + i * 5;
                    face[at] = c[0];
                    face[at + 1] = c[1];
                    face[at + 2] = c[2];
                    face[at + 3] = uv[i][0] / texWidth;
                    face[at + 4] = uv[i][1] / texHeight;
                }
                faces[f] = face;
            }
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int packedLight, int packedOverlay,
                            int color) {
            Matrix4f matrix = pose.pose();
            Vector3f position = new Vector3f();
            for (float[] face : faces) {
                Vector3f normal = pose.transformNormal(new Vector3f(face[0], face[1], face[2]), new Vector3f());
                for (int i = 0; i < 4; i++) {
                    int at = 3 + i * 5;
                    matrix.transformPosition(face[at] / 16.0F, face[at + 1] / 16.0F, face[at + 2] / 16.0F, position);
                    buffer.addVertex(position.x(), position.y(), position.z(), color, face[at + 3], face[at + 4],
                            packedOverlay, packedLight, normal.x(), normal.y(), normal.z());
                }
            }
        }
    }
}
