package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's PlayerEntity: a named player in a world, with its inventory and screen handlers. */
public class class_1657 {
    private final class_2561 name;
    private final class_1937 world;
    private final class_2338 pos;
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723(inventory);
    public class_1703 field_7512 = field_7498;
    /** Host: the messages shown on the action bar and in the chat. */
    public final List<String> actionBar = new ArrayList<>();
    public final List<String> chat = new ArrayList<>();

    /** Host: a player standing at pos. */
    public class_1657(String name, class_1937 world, class_2338 pos) {
        this.name = class_2561.method_43470(name);
        this.world = world;
        this.pos = pos;
    }

    public class_2561 method_5477() {
        return name;
    }

    public class_2338 method_24515() {
        return pos;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message.getString());
    }
}
