// Stand-in, not the real game.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.*;
import java.util.function.Function;

// The stand-in only decodes, and only JSON.
public interface Codec<A> {
    Codec<String> STRING = input -> DataResult.success(input.getAsString());
    Codec<Integer> INT = input -> DataResult.success(input.getAsInt());

    DataResult<A> decode(JsonElement input);

    /**
     * Ignores ops and casts the input to JsonElement, unlike the library, which decodes through
     * the given ops.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode((JsonElement) input);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return input -> decode(input).map(to);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        return input -> decode(input).flatMap(a -> to.apply(a).<S>map(s -> s));
    }

    default Codec<List<A>> listOf() {
        return input -> {
            List<A> list = new ArrayList<>();
            for (JsonElement element : input.getAsJsonArray()) {
                // A bad element throws here; the library returns an error result instead.
                list.add(decode(element).getOrThrow());
            }
            return DataResult.success(list);
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return input -> input.has(name) ? decode(input.get(name)) : DataResult.error(() -> "No key " + name);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return input -> input.has(name) ? decode(input.get(name)) : DataResult.success(defaultValue);
    }

    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }

    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        MapCodec<E> dispatched = input -> fieldOf(typeKey).decode(input).flatMap(t -> codec.apply(t).decode(input).<E>map(e -> e));
        return dispatched.codec();
    }
}
