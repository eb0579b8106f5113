// Stand-in, not the real game.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

import com.google.common.base.Throwables;
import com.google.common.collect.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.util.Annotations;

// Stand-in for the mixin transformer: the registered mixins' static @Inject(at = @At("RETURN")) handlers run
// where the stand-in host calls onReturn at the end of a target method.
public final class MixinHooks {
    private static final ListMultimap<Class<?>, Class<?>> MIXINS = ArrayListMultimap.create();

    // @Mixin has CLASS retention, so its targets are read from the class file.
    public static void register(Class<?> mixinClass) throws IOException, ClassNotFoundException {
        ClassNode node = new ClassNode();
        try (InputStream in = mixinClass.getResourceAsStream(mixinClass.getSimpleName() + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<Type> targets = Annotations.getValue(Annotations.getInvisible(node, Mixin.class), "value", true);
        for (Type target : targets) {
            MIXINS.put(Class.forName(target.getClassName(), false, mixinClass.getClassLoader()), mixinClass);
        }
    }

    public static <R> R onReturn(Class<?> target, String method, Class<?>[] params, Object[] args, R value) {
        Class<?>[] handlerParams = Arrays.copyOf(params, params.length + 1);
        handlerParams[params.length] = CallbackInfoReturnable.class;
        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
        for (Class<?> mixin : MIXINS.get(target)) {
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                // Handlers are invoked with no instance, and only RETURN points run. Text after
                // the method name and '(' in a selector is not compared. A handler whose
                // parameters are not exactly the target's plus CallbackInfoReturnable is skipped,
                // including one declaring only the callback, which Mixin accepts.
                if (inject == null || !Arrays.equals(handler.getParameterTypes(), handlerParams)
                        || Arrays.stream(inject.at()).noneMatch(at -> at.value().equals("RETURN"))
                        || Arrays.stream(inject.method()).noneMatch(selector -> selector.startsWith(method + "("))) {
                    continue;
                }
                CallbackInfoReturnable<R> callback = new CallbackInfoReturnable<>(method, inject.cancellable(), value);
                handlerArgs[args.length] = callback;
                try {
                    handler.setAccessible(true);
                    handler.invoke(null, handlerArgs);
                } catch (ReflectiveOperationException e) {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    Throwables.throwIfUnchecked(cause);
                    throw new IllegalStateException(cause);
                }
                value = callback.getReturnValue();
                if (callback.isCancelled()) {
                    return value;
                }
            }
        }
        return value;
    }

    private MixinHooks() {
    }
}
