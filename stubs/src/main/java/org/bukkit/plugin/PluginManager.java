// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Plugin ignored; Bukkit rejects null.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener l : listeners) {
                for (Method m : l.getClass().getMethods()) {
                    EventHandler h = m.getAnnotation(EventHandler.class);
                    // ignoreCancelled applies only to BlockBreakEvent here, unlike Bukkit.
                    if (h != null && h.priority() == priority && m.getParameterTypes()[0].isInstance(event)
                            && !(h.ignoreCancelled() && event instanceof BlockBreakEvent c && c.isCancelled())) {
                        try {
                            m.setAccessible(true);
                            m.invoke(l, event);
                        } catch (ReflectiveOperationException ex) {
                            throw new IllegalStateException(ex);
                        }
                    }
                }
            }
        }
    }
}
