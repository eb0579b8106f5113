// Stand-in, not the real game.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.*;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Stand-in for the mixin transformer: registered mixins' @Inject(at = @At("RETURN")) handlers run where the
// stand-in host calls onReturn at the end of a target method.
public final class MixinHooks {
    private static final String MIXIN_DESC = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final Map<Class<?>, List<Class<?>>> MIXINS_BY_TARGET = new ConcurrentHashMap<>();

    public static void register(Class<?> mixinClass) {
        for (Class<?> target : targetsOf(mixinClass)) {
            List<Class<?>> mixins = MIXINS_BY_TARGET.computeIfAbsent(target, t -> new ArrayList<>());
            if (!mixins.contains(mixinClass)) {
                mixins.add(mixinClass);
            }
        }
    }

    public static <R> R onReturn(Class<?> target, String method, Class<?>[] params, Object[] args, R value) {
        Class<?>[] handlerParams = Arrays.copyOf(params, params.length + 1);
        handlerParams[params.length] = CallbackInfoReturnable.class;
        R result = value;
        for (Class<?> mixin : MIXINS_BY_TARGET.getOrDefault(target, List.of())) {
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null || !atReturn(inject) || !names(inject, method)
                        || !Arrays.equals(handler.getParameterTypes(), handlerParams)) {
                    continue;
                }
                CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(method, inject.cancellable(), result);
                Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
                handlerArgs[args.length] = cir;
                invoke(mixin, handler, handlerArgs);
                result = cir.getReturnValue();
                if (cir.isCancelled()) {
                    return result;
                }
            }
        }
        return result;
    }

    private static boolean atReturn(Inject inject) {
        for (At at : inject.at()) {
            if ("RETURN".equals(at.value())) {
                return true;
            }
        }
        return false;
    }

    private static boolean names(Inject inject, String method) {
        for (String selector : inject.method()) {
            if (selector.startsWith(method + "(")) {
                return true;
            }
        }
        return false;
    }

    private static void invoke(Class<?> mixin, Method handler, Object[] args) {
        try {
            handler.setAccessible(true);
            Object instance = null;
            if (!Modifier.isStatic(handler.getModifiers())) {
                Constructor<?> constructor = mixin.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            }
            handler.invoke(instance, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException runtime) {
                throw runtime;
            }
            if (e.getCause() instanceof Error error) {
                throw error;
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot run mixin handler " + handler, e);
        }
    }

    // @Mixin is kept only in the class file (CLASS retention), so its targets are read from the bytes.
    private static List<Class<?>> targetsOf(Class<?> mixinClass) {
        List<Class<?>> targets = new ArrayList<>();
        String resource = mixinClass.getName().replace('.', '/') + ".class";
        ClassLoader loader = mixinClass.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("No class file for mixin " + mixinClass.getName());
            }
            List<Type> types = new ArrayList<>();
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (!MIXIN_DESC.equals(descriptor)) {
                        return null;
                    }
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitArray(String name) {
                            if (!"value".equals(name)) {
                                return null;
                            }
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visit(String n, Object value) {
                                    types.add((Type) value);
                                }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            for (Type type : types) {
                targets.add(Class.forName(type.getClassName(), false, loader));
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read mixin " + mixinClass.getName(), e);
        }
        if (targets.isEmpty()) {
            throw new IllegalStateException(mixinClass.getName() + " is not a @Mixin with target classes");
        }
        return targets;
    }

    private MixinHooks() {
    }
}
