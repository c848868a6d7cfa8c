// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A plug-in's config.yml, read over its defaults; a key path is dot-separated. */
public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;

	public FileConfiguration(File file, Map<String, Object> defaults) throws IOException {
		this.file = file;
		this.defaults = defaults;
		this.values = file.exists() ? load(new FileInputStream(file)) : new LinkedHashMap<String, Object>();
	}

	/** Its options, which this configuration holds itself. */
	public FileConfiguration options() {
		return this;
	}

	/** Whether saving writes the defaults that the file lacks. */
	public FileConfiguration copyDefaults(boolean copy) {
		copyDefaults = copy;
		return this;
	}

	public String getString(String path) {
		Object value = find(values, path);
		if (value == null) {
			value = find(defaults, path);
		}
		return value == null ? null : value.toString();
	}

	public void save() throws IOException {
		if (copyDefaults) {
			merge(defaults, values);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			new Yaml(options).dump(values, out);
		}
	}

	/** Reads a YAML map; an empty or missing stream gives an empty one. */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> load(InputStream in) throws IOException {
		if (in == null) {
			return new LinkedHashMap<String, Object>();
		}
		try (InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
			Map<String, Object> map = (Map<String, Object>) new Yaml().load(reader);
			return map == null ? new LinkedHashMap<String, Object>() : map;
		}
	}

	@SuppressWarnings("unchecked")
	private static Object find(Map<String, Object> map, String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<String, Object>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> from, Map<String, Object> into) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object there = into.get(entry.getKey());
			if (there == null) {
				into.put(entry.getKey(), entry.getValue());
			} else if (there instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) entry.getValue(), (Map<String, Object>) there);
			}
		}
	}
}
