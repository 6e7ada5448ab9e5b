// Part of the Minecraft/Forge stand-in: en_us translations read from assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft.util.text;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class LanguageMap {
    private static volatile LanguageMap instance;
    private final Map<String, String> map;

    private LanguageMap(Map<String, String> map) {
        this.map = map;
    }

    public static LanguageMap func_74808_a() { // getInstance
        LanguageMap m = instance;
        if (m == null) {
            synchronized (LanguageMap.class) {
                if (instance == null) instance = new LanguageMap(load());
                m = instance;
            }
        }
        return m;
    }

    public String func_230503_a_(String key) { // translated text, or the key itself
        String v = map.get(key);
        return v == null ? key : v;
    }

    public boolean func_230506_b_(String key) { // has a translation
        return map.containsKey(key);
    }

    private static Map<String, String> load() {
        Map<String, String> result = new HashMap<String, String>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = LanguageMap.class.getClassLoader();
        Set<String> files = new LinkedHashSet<String>();
        try {
            Enumeration<URL> roots = cl.getResources("assets");
            while (roots.hasMoreElements())
                collect(roots.nextElement(), files);
        } catch (IOException e) {
            // no assets on the classpath
        }
        for (String name : files) {
            try {
                Enumeration<URL> urls = cl.getResources(name);
                while (urls.hasMoreElements()) {
                    try (InputStream in = urls.nextElement().openStream(); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                        // Values are stored as written, while the game's language map rewrites %d
                        // and %f style placeholders to %s on load, so such entries come out as raw
                        // text from TranslationTextComponent here.
                        for (Map.Entry<String, JsonElement> e : o.entrySet())
                            if (e.getValue().isJsonPrimitive()) result.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } catch (Exception e) {
                // unreadable language file: skipped
            }
        }
        return result;
    }

    // Lists the resource names assets/<ns>/lang/en_us.json below one "assets" root (directory or jar).
    private static void collect(URL root, Set<String> out) throws IOException {
        if ("file".equals(root.getProtocol())) {
            File dir = new File(URLDecoder.decode(root.getPath(), "UTF-8"));
            File[] namespaces = dir.listFiles();
            if (namespaces == null) return;
            for (File ns : namespaces)
                if (new File(ns, "lang/en_us.json").isFile()) out.add("assets/" + ns.getName() + "/lang/en_us.json");
        } else if ("jar".equals(root.getProtocol())) {
            URLConnection c = root.openConnection();
            if (!(c instanceof JarURLConnection)) return;
            try (JarFile jar = new JarFile(new File(URLDecoder.decode(((JarURLConnection) c).getJarFileURL().getPath(), "UTF-8")))) {
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith("assets/") && n.endsWith("/lang/en_us.json") && n.split("/").length == 4) out.add(n);
                }
            }
        }
    }
}
