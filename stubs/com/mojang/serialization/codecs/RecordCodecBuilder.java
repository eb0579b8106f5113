// Stand-in, not the real game.
package com.mojang.serialization.codecs;

import java.util.function.*;

import com.mojang.datafixers.kinds.*;
import com.mojang.serialization.*;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final MapCodec<F> decoder;

    private RecordCodecBuilder(MapCodec<F> decoder) {
        this.decoder = decoder;
    }

    /**
     * Drops the getter, which the library keeps for encoding.
     */
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(codec);
    }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
        return (RecordCodecBuilder<O, F>) box;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return unbox(builder.apply(new Instance<>())).decoder;
    }

    public static final class Mu<O> implements K1 {
    }

    public static final class Instance<O> implements Applicative<Mu<O>> {
        @Override
        public <A, R> App<Mu<O>, R> map(Function<? super A, ? extends R> func, App<Mu<O>, A> ts) {
            MapCodec<A> a = unbox(ts).decoder;
            return new RecordCodecBuilder<>(input -> a.decode(input).map(func));
        }

        @Override
        public <A, B, R> App<Mu<O>, R> apply2(BiFunction<A, B, R> func, App<Mu<O>, A> ta, App<Mu<O>, B> tb) {
            MapCodec<A> a = unbox(ta).decoder;
            MapCodec<B> b = unbox(tb).decoder;
            return new RecordCodecBuilder<>(input -> a.decode(input).flatMap(va -> b.decode(input).map(vb -> func.apply(va, vb))));
        }
    }
}
