// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	/** Reads plugin.yml through the plugin's class loader, creates its main class and enables it. */
	public void loadPlugin(ClassLoader loader) throws ReflectiveOperationException {
		String main = new Yaml().<java.util.Map<?, ?>>load(loader.getResourceAsStream("plugin.yml")).get("main").toString();
		Plugin plugin = (Plugin) Class.forName(main, true, loader).newInstance();
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void disablePlugins() {
		for (Plugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/** Runs each handler whose parameter type accepts the event. */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(handler[0], event);
			}
		}
	}
}
