// Minecraft stand-in: text, and translatable keys looked up in every assets/*/lang/en_us.json on the classpath.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;

public record Component(String text, String key, Object... args) {

    private static Map<String, String> language;

    public static Component m_237113_(String text) { return new Component(text, null); }
    public static Component m_237115_(String key) { return new Component(null, key); }
    public static Component m_237110_(String key, Object... args) { return new Component(null, key, args); }
    public static Component m_237119_() { return m_237113_(""); }
    /**
     * The style is ignored and the component itself is returned, unlike Minecraft's withStyle,
     * which applies the formatting.
     */
    public Component m_130940_(ChatFormatting style) { return this; }

    /** An unknown key shows itself; each %s takes the next argument. */
    public String getString() {
        if (key == null) {
            return text;
        }
        return String.format(language().getOrDefault(key, key),
                Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                    if (!"file".equals(assets.getProtocol())) {
                        continue;
                    }
                    try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                        for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                            language.putAll(new Gson().fromJson(Files.readString(lang), Map.class));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return language;
    }
}
