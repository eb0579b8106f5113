// Stand-in, not the real game.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>(List.of(new Pose(new Matrix4f(), new Matrix3f())));

    public void translate(double x, double y, double z) {
        last().pose.translate((float) x, (float) y, (float) z);
    }

    /**
     * Always scales the normal matrix by reciprocals; the game skips that for a uniform positive
     * scale.
     */
    public void scale(float x, float y, float z) {
        last().pose.scale(x, y, z);
        last().normal.scale(1.0F / x, 1.0F / y, 1.0F / z);
    }

    public void mulPose(Quaternionf quaternion) {
        last().pose.rotate(quaternion);
        last().normal.rotate(quaternion);
    }

    public void pushPose() {
        poseStack.addLast(new Pose(new Matrix4f(last().pose), new Matrix3f(last().normal)));
    }

    public void popPose() {
        poseStack.removeLast();
    }

    public Pose last() {
        return poseStack.getLast();
    }

    public record Pose(Matrix4f pose, Matrix3f normal) {
        public Vector3f transformNormal(Vector3f normal, Vector3f destination) {
            return this.normal.transform(normal, destination).normalize();
        }
    }
}
