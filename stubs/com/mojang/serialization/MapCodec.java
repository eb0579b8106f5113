// Stand-in, not the real game.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface MapCodec<A> {
    DataResult<A> decode(JsonObject input);

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    default Codec<A> codec() {
        // Non-object input throws here; the library returns an error result.
        return input -> decode(input.getAsJsonObject());
    }
}
