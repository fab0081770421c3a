// Forge stand-in.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {

    private final Set<Class<?>> subscribers = new LinkedHashSet<>();

    /** Registers the static @SubscribeEvent methods of a class, once. */
    public void register(Class<?> subscriber) { subscribers.add(subscriber); }

    /** Calls each registered method whose parameter type fits the event. */
    public void post(Object event) {
        for (Class<?> subscriber : subscribers) {
            for (Method method : subscriber.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
