package net.minecraft;

/** Stand-in for Minecraft's KeyBinding: a key, its category and the presses not yet taken. */
public class class_304 {
    /** Host: the translation key, key code and category. */
    public final String translationKey;
    public final int code;
    public final class_11900 category;
    int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** Stand-in for KeyBinding.Category. */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }

        /** Host: the label the controls screen shows. */
        public class_2561 label() {
            return class_2561.method_43471("key.category." + id.namespace() + "." + id.path());
        }
    }
}
