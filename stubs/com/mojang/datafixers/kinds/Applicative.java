// Stand-in, not the real game.
package com.mojang.datafixers.kinds;

import java.util.function.*;

import com.mojang.datafixers.Products;

public interface Applicative<F extends K1> {
    <A, R> App<F, R> map(Function<? super A, ? extends R> func, App<F, A> ts);

    <A, B, R> App<F, R> apply2(BiFunction<A, B, R> func, App<F, A> a, App<F, B> b);

    default <T1> Products.P1<F, T1> group(App<F, T1> t1) {
        return new Products.P1<>(t1);
    }

    default <T1, T2> Products.P2<F, T1, T2> group(App<F, T1> t1, App<F, T2> t2) {
        return new Products.P2<>(t1, t2);
    }
}
