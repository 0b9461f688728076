/*
 * Builds the one armor material that the Gemshift item uses and stores it in a static field for
 * the item constructor. init has to be called once, before any GemshiftArmoryItem is created,
 * since GEMSHIFT_MAT is null until then.
 */
package zalvilix;

import java.util.Map;

import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_8051;

public final class ModArmorMaterials {
    public static class_1741 GEMSHIFT_MAT;

    public static void init() {
        // Define defense values per armor slot
        Map<class_8051, Integer> defense = Map.of(
                class_8051.field_41934, 3,
                class_8051.field_41935, 8,
                class_8051.field_41936, 6,
                class_8051.field_41937, 3
        );

        // Custom repair tag
        class_6862<class_1792> NO_REPAIR = class_6862.method_40092(class_7923.field_41178.method_46765(), class_2960.method_60655(GemshiftArmory.MOD_ID, "no_repair"));

        // The last argument is an equipment asset key whose path matches the item id, so the worn
        // look is resolved under the mod's "zalvilix" asset.
        GEMSHIFT_MAT = new class_1741(
                25, // durability
                defense,
                15, // enchantability
                class_3417.field_15103,
                2.5f, // toughness
                0.1f, // knockback resistance
                NO_REPAIR,
                class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("minecraft", "equipment_asset")), class_2960.method_60655(GemshiftArmory.MOD_ID, "zalvilix"))
        );
    }
}
