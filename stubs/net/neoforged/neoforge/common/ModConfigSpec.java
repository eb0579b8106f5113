// Stand-in, not the real game.
package net.neoforged.neoforge.common;

import java.util.List;
import java.util.function.*;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private ModConfigSpec() {
    }

    public static class Builder {
        public Builder comment(String... comment) {
            return this;
        }

        /**
         * Paths and comments are dropped and each value lives only in memory, where NeoForge binds
         * it to one entry of the config file.
         */
        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            return new ConfigValue<>(defaultValue, validator);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(defaultValue);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(defaultValue, min, max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(defaultValue, min, max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            return define(path, defaultValue, o -> o instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        /**
         * The spec built here holds none of the defined values, unlike NeoForge's, which loads and
         * corrects them.
         */
        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T defaultValue;
        private final Predicate<Object> validator;
        private T value;

        ConfigValue(T defaultValue, Predicate<Object> validator) {
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.value = defaultValue;
        }

        @Override
        public T get() {
            return value;
        }

        public T getDefault() {
            return defaultValue;
        }

        // As NeoForge correcting a config file: a value the range or validator refuses falls back to the default.
        public void set(T value) {
            this.value = validator.test(value) ? value : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue, o -> o instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        IntValue(int defaultValue, int min, int max) {
            super(defaultValue, o -> o instanceof Integer i && i >= min && i <= max);
        }

        @Override
        public int getAsInt() {
            return get();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue, o -> o instanceof Double d && d >= min && d <= max);
        }
    }
}
