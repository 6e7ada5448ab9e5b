// Part of the Minecraft/Forge stand-in: writes a static field, final or not, as Forge does for @ObjectHolder.
package net.minecraftforge.fml;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

final class StaticFields {
    private StaticFields() {
    }

    static void set(Field f, Object value) throws ReflectiveOperationException {
        if (!Modifier.isFinal(f.getModifiers())) {
            f.setAccessible(true);
            f.set(null, value);
            return;
        }
        // A static final field can only be written through Unsafe on a current JVM.
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        unsafeClass.getMethod("ensureClassInitialized", Class.class).invoke(unsafe, f.getDeclaringClass());
        Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, f);
        long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, f);
        Method put = unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class);
        put.invoke(unsafe, base, offset, value);
    }
}
