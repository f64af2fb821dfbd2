// Stand-in for the Bukkit API of the 1.8 line, written for this project: only the members it calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /** Hands the event to every registered @EventHandler method whose parameter type fits it. */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName(), e);
                    }
                }
            }
        }
    }
}
