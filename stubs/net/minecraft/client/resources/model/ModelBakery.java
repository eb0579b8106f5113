// Stand-in, not the real game.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.resources.ResourceLocation;

public class ModelBakery {
    public static final Material BANNER_BASE =
            new Material(Sheets.BANNER_SHEET, ResourceLocation.withDefaultNamespace("entity/banner_base"));
}
