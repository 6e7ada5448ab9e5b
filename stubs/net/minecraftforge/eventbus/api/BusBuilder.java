// Part of the Minecraft/Forge stand-in: makes event buses; the listeners are plain reflective calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class BusBuilder {
    private BusBuilder() {
    }

    public static IEventBus build() {
        return new Bus();
    }

    private static final class Listener {
        final Class<?> eventType;
        final Type generic;
        final Consumer<Event> call;

        Listener(Class<?> eventType, Type generic, Consumer<Event> call) {
            this.eventType = eventType;
            this.generic = generic;
            this.call = call;
        }

        boolean accepts(Event event) {
            if (!eventType.isInstance(event))
                return false;
            if (generic == null || !(event instanceof IGenericEvent))
                return true;
            return rawType(generic) == rawType(((IGenericEvent<?>) event).getGenericType());
        }
    }

    static Class<?> rawType(Type type) {
        if (type instanceof ParameterizedType)
            return rawType(((ParameterizedType) type).getRawType());
        return type instanceof Class ? (Class<?>) type : Object.class;
    }

    private static final class Bus implements IEventBus {
        private final List<Listener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public void register(Object target) {
            boolean statics = target instanceof Class;
            Class<?> type = statics ? (Class<?>) target : target.getClass();
            List<Listener> found = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics)
                        continue;
                    if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                        throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
                    Type param = m.getGenericParameterTypes()[0];
                    Type generic = param instanceof ParameterizedType
                            ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
                    m.setAccessible(true);
                    Object receiver = statics ? null : target;
                    found.add(new Listener(m.getParameterTypes()[0], generic, event -> invoke(m, receiver, event)));
                }
            }
            listeners.addAll(found);
        }

        private static void invoke(Method m, Object receiver, Event event) {
            try {
                m.invoke(receiver, event);
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException)
                    throw (RuntimeException) cause;
                if (cause instanceof Error)
                    throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Consumer<T> consumer, Class<T> eventType) {
            listeners.add(new Listener(eventType, null, e -> consumer.accept((T) e)));
        }

        @Override
        public boolean post(Event event) {
            // A cancelled event still reaches every later listener, where Forge skips listeners
            // that do not ask to receive cancelled events.
            for (Listener l : listeners) {
                if (l.accepts(event))
                    l.call.accept(event);
            }
            return event.isCancelable() && event.isCanceled();
        }
    }
}
