// Stand-in of the server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

import org.bukkit.event.*;

/**
 * The plugin argument is ignored and handlers run in registration order, unlike Bukkit, which
 * orders them by EventHandler priority.
 */
public class PluginManager {
    private final List<Consumer<Event>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class)) {
                method.setAccessible(true);
                Class<?> type = method.getParameterTypes()[0];
                handlers.add(event -> {
                    try {
                        if (type.isInstance(event))
                            method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
    }

    public void callEvent(Event event) { handlers.forEach(handler -> handler.accept(event)); }
}
