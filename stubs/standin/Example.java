// Stand-in for the game: the example start, playing a player's part with the mod that the loader stand-in loaded.
package standin;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import zalvilix.GemshiftArmory;
import zalvilix.item.GemshiftArmoryItem;
import zalvilix.item.GemshiftArmoryItem.GemMode;

public class Example {
    public static void main(String[] args) {
        GemMode target = GemMode.valueOf(args.length > 0 ? args[0] : "CHAMELEON");
        System.out.println("Combat tab: " + ItemGroupEvents.entries(class_7706.field_40202));
        class_1792 item = class_7923.field_41178.get(class_2960.method_60655(GemshiftArmory.MOD_ID, "zalvilix"));

        class_3218 world = new class_3218();
        world.method_8501(new class_2338(0, -1, 0), class_2246.field_10382);
        world.method_8501(new class_2338(0, 3, 0), new class_2246("stone"));
        world.method_8501(new class_2338(0, 1, 5), new class_2246("stone"));
        class_1657 player = new class_1657(world);
        player.setPos(0.5, 0, 0.5);
        class_1542 itemEntity = new class_1542(world);
        itemEntity.setPos(4.5, 0, 0.5);
        class_1303 farOrb = new class_1303(world, 3);
        farOrb.setPos(-3.5, 0, 0.5);
        new class_1303(world, 3).setPos(0.5, 0, 0.5);
        class_1309 mob = new class_1309(world);
        mob.setPos(0.5, 0, -2.5);

        class_1799 stack = new class_1799(item);
        player.method_5673(class_1304.field_6173, stack);
        player.sneaking = true;
        do {
            item.method_7836(world, player, class_1268.field_5808);
            System.out.println("Overlay: " + player.lastMessage);
        } while (GemshiftArmoryItem.getMode(stack) != target);
        item.method_67187(stack, null, null, line -> System.out.println("Tooltip: " + line), null);

        player.sneaking = false;
        System.out.println("Equip: " + item.method_7836(world, player, class_1268.field_5808));
        player.method_5673(class_1304.field_6173, new class_1799(item));
        System.out.println("Use while worn: " + item.method_7836(world, player, class_1268.field_5808));

        player.sneaking = true;
        player.onGround = false;
        player.method_18800(0, -1, 0);
        player.field_6017 = 3;
        for (int i = 0; i < 40; i++) world.tick();
        player.method_64397(world, new class_1282(mob), 8);

        class_1799 chest = player.method_6118(class_1304.field_6174);
        System.out.println("Mode: " + GemshiftArmoryItem.getMode(chest));
        System.out.println("Velocity: " + player.method_18798());
        System.out.println("Fall distance: " + player.field_6017);
        System.out.println("Status effects: " + player.effects.values());
        System.out.println("Experience: " + player.experience);
        System.out.println("Invisible: " + player.method_5767());
        System.out.println("Block at / under player: " + world.method_8320(player.method_24515()) + " / " + world.method_8320(player.method_24515().method_10074()));
        System.out.println("Item entity velocity: " + itemEntity.method_18798() + ", far orb velocity: " + farOrb.method_18798());
        System.out.println("Mob health: " + mob.health);
        System.out.println("Chest data: " + chest.method_58695(class_9334.field_49628, class_9279.field_49302));
    }
}
