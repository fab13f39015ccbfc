package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ScreenHandler: the slots a screen shows. */
public class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();

    /** Host: the container's slots (none when null), nine a row, then the player's main inventory and hotbar. */
    public class_1703(class_1263 container, class_1661 player) {
        for (int i = 0; container != null && i < container.method_5439(); i++) {
            field_7761.add(new class_1735(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        for (int i = 0; i < 36; i++) {
            field_7761.add(new class_1735(player, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
        }
    }
}
