// Stand-in for the video player SDK, which no registry serves: keeps listeners per event type and hands each dispatched event to the listeners of its type,
// calling the one method of the type's listener interface.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.longtailvideo.jwplayer.events.types.EventDescriptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class EventDispatcher<T extends Enum<T> & EventDescriptor> {
    private final Map<T, Set<EventListener>> listeners = new HashMap<>();

    public void addListener(T type, EventListener listener) {
        listeners.computeIfAbsent(type, t -> new CopyOnWriteArraySet<>()).add(listener);
    }

    public void removeListener(T type, EventListener listener) {
        Set<EventListener> set = listeners.get(type);
        if (set != null) {
            set.remove(listener);
        }
    }

    public void dispatch(T type, Event event) {
        Set<EventListener> set = listeners.get(type);
        if (set == null || set.isEmpty()) {
            return;
        }
        Method method = callbackOf(type.getListenerClass());
        for (EventListener listener : set) {
            try {
                method.invoke(listener, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }

    private static Method callbackOf(Class<?> listenerClass) {
        for (Method method : listenerClass.getDeclaredMethods()) {
            if (Modifier.isAbstract(method.getModifiers())) {
                return method;
            }
        }
        throw new IllegalArgumentException(listenerClass + " declares no callback");
    }
}
