// Stand-in for MidnightLib's MidnightConfig: a screen that edits the @Entry fields of the class
// registered for a mod id. It writes no file.
package eu.midnightdust.lib.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_437;

public abstract class MidnightConfig {
    private static final Map<String, Class<?>> CONFIGS = new HashMap<>();

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Entry {
        String name();
    }

    public static void init(String modid, Class<?> config) {
        // Only records the class, whereas MidnightLib's init also loads the fields from the mod's
        // JSON file in the config folder.
        CONFIGS.put(modid, config);
    }

    public static class_437 getScreen(class_437 parent, String modid) {
        return new ConfigScreen(parent, CONFIGS.get(modid));
    }

    public static class ConfigScreen extends class_437 {
        public final class_437 parent;
        private final Class<?> config;

        ConfigScreen(class_437 parent, Class<?> config) {
            this.parent = parent;
            this.config = config;
        }

        /** Sets an entry as typed: a boolean as true or false, a list as comma-separated words. */
        public void set(String name, String value) throws ReflectiveOperationException {
            Field field = config.getField(name);
            if (field.getType() != boolean.class) {
                field.set(null, new ArrayList<>(Arrays.asList(value.split(","))));
            } else if (value.matches("true|false")) {
                field.setBoolean(null, Boolean.parseBoolean(value));
            } else {
                throw new IllegalArgumentException(value);
            }
        }

        @Override
        public String toString() {
            String text = "[screen]";
            try {
                for (Field field : config.getFields()) {
                    if (field.isAnnotationPresent(Entry.class)) text += "\n  " + field.getName() + " = " + field.get(null);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return text;
        }
    }
}
