// Stand-in, not the real game.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.Material;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BannerPattern;

public class Sheets {
    public static final ResourceLocation BANNER_SHEET =
            ResourceLocation.withDefaultNamespace("textures/atlas/banner_patterns.png");
    public static final Material BANNER_BASE =
            new Material(BANNER_SHEET, ResourceLocation.withDefaultNamespace("entity/banner/base"));

    public static Material getBannerMaterial(Holder<BannerPattern> bannerPattern) {
        ResourceLocation asset = bannerPattern.value().assetId();
        return new Material(BANNER_SHEET,
                ResourceLocation.fromNamespaceAndPath(asset.getNamespace(), "entity/banner/" + asset.getPath()));
    }
}
