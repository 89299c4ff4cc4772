// stubs/: a stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Loads one plugin from a jar or folder with its plugin.yml: its own classes first, so each server
 * gets fresh ones; org.bukkit from the server.
 */
public class PluginClassLoader extends URLClassLoader {
	public final Map<String, Object> description;
	public final JavaPlugin plugin;

	public PluginClassLoader(URL url) throws Exception {
		super(new URL[] { url }, PluginClassLoader.class.getClassLoader());
		try (InputStream in = findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		JavaPlugin.plugins.put(plugin.getClass(), plugin);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null && !name.startsWith("org.bukkit.")) {
				try {
					c = findClass(name);
				} catch (ClassNotFoundException e) {
					// the server's or the JDK's
				}
			}
			return c != null ? c : super.loadClass(name, resolve);
		}
	}
}
