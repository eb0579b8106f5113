// Stand-in, not the real game.
package com.mojang.serialization;

public interface RecordBuilder<T> {
    RecordBuilder<T> add(String key, DataResult<T> value);

    DataResult<T> build(T prefix);
}
