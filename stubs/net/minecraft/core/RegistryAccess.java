// Stand-in, not the real game.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILT_IN = new RegistryAccess() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> Optional<HolderGetter<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
            return BuiltInRegistries.ALL.stream().filter(r -> r.key().equals(registryKey))
                    .map(r -> (HolderGetter<T>) r).findFirst();
        }
    };
}
