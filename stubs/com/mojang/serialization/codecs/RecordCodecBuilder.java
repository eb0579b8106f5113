// Stand-in, not the real game.
package com.mojang.serialization.codecs;

import java.util.function.*;

import com.mojang.datafixers.kinds.*;
import com.mojang.serialization.*;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Reader<F> reader;
    private final Writer<O> writer;

    private RecordCodecBuilder(Reader<F> reader, Writer<O> writer) {
        this.reader = reader;
        this.writer = writer;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(codec::decode, new Writer<>() {
            @Override
            public <T> RecordBuilder<T> write(O input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return codec.encode(getter.apply(input), ops, prefix);
            }
        });
    }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
        return (RecordCodecBuilder<O, F>) box;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> built = unbox(builder.apply(new Instance<>()));
        return new MapCodec<>() {
            @Override
            public <T> DataResult<O> decode(DynamicOps<T> ops, MapLike<T> input) {
                return built.reader.read(ops, input);
            }

            @Override
            public <T> RecordBuilder<T> encode(O input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return built.writer.write(input, ops, prefix);
            }
        };
    }

    /** Reads the builder's value from a map. */
    private interface Reader<F> {
        <T> DataResult<F> read(DynamicOps<T> ops, MapLike<T> input);
    }

    /** Writes the fields the builder covers, taken from the whole record. */
    private interface Writer<O> {
        <T> RecordBuilder<T> write(O input, DynamicOps<T> ops, RecordBuilder<T> prefix);
    }

    public static final class Mu<O> implements K1 {
    }

    public static final class Instance<O> implements Applicative<RecordCodecBuilder.Mu<O>, Instance.Mu<O>> {
        @Override
        public <A, R> App<RecordCodecBuilder.Mu<O>, R> map(Function<? super A, ? extends R> func,
                                                           App<RecordCodecBuilder.Mu<O>, A> ts) {
            RecordCodecBuilder<O, A> a = unbox(ts);
            return new RecordCodecBuilder<>(new Reader<R>() {
                @Override
                public <T> DataResult<R> read(DynamicOps<T> ops, MapLike<T> input) {
                    return a.reader.read(ops, input).map(func);
                }
            }, a.writer);
        }

        @Override
        public <A, B, R> App<RecordCodecBuilder.Mu<O>, R> apply2(BiFunction<A, B, R> func,
                                                                 App<RecordCodecBuilder.Mu<O>, A> ta,
                                                                 App<RecordCodecBuilder.Mu<O>, B> tb) {
            RecordCodecBuilder<O, A> a = unbox(ta);
            RecordCodecBuilder<O, B> b = unbox(tb);
            return new RecordCodecBuilder<>(new Reader<R>() {
                @Override
                public <T> DataResult<R> read(DynamicOps<T> ops, MapLike<T> input) {
                    return a.reader.read(ops, input).flatMap(va -> b.reader.read(ops, input).map(vb -> func.apply(va, vb)));
                }
            }, new Writer<O>() {
                @Override
                public <T> RecordBuilder<T> write(O input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                    return b.writer.write(input, ops, a.writer.write(input, ops, prefix));
                }
            });
        }

        public static final class Mu<O> implements Applicative.Mu {
        }
    }
}
