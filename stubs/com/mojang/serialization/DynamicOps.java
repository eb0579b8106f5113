// Stand-in, not the real game.
package com.mojang.serialization;

import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createString(String value);

    DataResult<String> getStringValue(T input);

    T createNumeric(Number value);

    DataResult<Number> getNumberValue(T input);

    T createList(Stream<T> input);

    DataResult<Stream<T>> getStream(T input);

    T createMap(Map<T, T> map);

    DataResult<MapLike<T>> getMap(T input);

    default RecordBuilder<T> mapBuilder() {
        DynamicOps<T> ops = this;
        return new RecordBuilder<>() {
            private final Map<T, T> fields = new LinkedHashMap<>();
            private Supplier<String> error;

            @Override
            public RecordBuilder<T> add(String key, DataResult<T> value) {
                value.resultOrPartial(message -> error = () -> message).ifPresent(v -> fields.put(ops.createString(key), v));
                return this;
            }

            @Override
            public DataResult<T> build(T prefix) {
                return error != null ? DataResult.error(error) : DataResult.success(ops.createMap(fields));
            }
        };
    }
}
