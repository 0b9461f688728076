/*
 * Implements a single armor item whose behavior depends on a mode stored as an enum ordinal in the
 * stack's custom-data component. A shift-use on the server advances the mode. A plain use equips
 * the item into an empty chest slot or, when the item is already worn in grapple mode, records a
 * grapple target. Each inventory tick reads the mode of the worn chest stack and runs that mode's
 * effect at a fixed tick interval. Grappling spans two calls: startGrapple writes the target
 * coordinates and an expiry tick, and grappleTick reads them back to pull the player until that
 * tick passes.
 */
package zalvilix.item;

import zalvilix.ModArmorMaterials;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_8051;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class GemshiftArmoryItem extends class_1792 {
    public enum GemMode {
        CHAMELEON("Chameleon Cloak", "Invisibility when sneaking", class_124.field_1076),
        MAGNET("Magnet Boots", "Attracts nearby items", class_124.field_1080),
        GLIDER("Glider Wings", "Slow falling when jumping", class_124.field_1075),
        MINER("Miner's Helmet", "Provides light source", class_124.field_1054),
        SPIKED("Spiked Shield", "Reflects damage to attackers", class_124.field_1061),
        FROSTBOUND("Frostbound Greaves", "Walk on water; reduced fire/lava damage", class_124.field_1078),
        GRAPPLER("Grappler's Harness", "Right-click to grapple toward blocks", class_124.field_1065),
        RUNESTONE("Runestone Crown", "Greatly boosts XP; faint cave glow", class_124.field_1060);

        public final String displayName;
        public final String description;
        public final class_124 color;

        GemMode(String displayName, String description, class_124 color) {
            this.displayName = displayName;
            this.description = description;
            this.color = color;
        }
    }

    public static final String MODE_KEY = "GemMode";

    public GemshiftArmoryItem(class_1792.class_1793 settings) {
        // Turns the settings into armor settings for the shared material and one armor type, and
        // caps the stack size at 1.
        super(settings.method_66332(ModArmorMaterials.GEMSHIFT_MAT, class_8051.field_41935).method_7889(1));
    }

    @Override
    public boolean method_7886(class_1799 stack) { return true; }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 held = user.method_5998(hand);

        // Cycle modes on shift
        if (user.method_5715()) {
            // The mode changes only on the server, but both sides return the same result so that
            // the use is treated as handled either way.
            if (!world.field_9236) {
                cycleMode(held);
                GemMode mode = getMode(held);
                // Passing true as the second argument shows the message above the hotbar instead
                // of in chat.
                user.method_7353(class_2561.method_43470("Mode: " + mode.displayName).method_27692(mode.color), true);
            }
            return class_1269.field_5812;
        }

        // Equip on use from inventory
        class_1799 currentChest = user.method_6118(class_1304.field_6174);
        if (currentChest.method_7960()) {
            // Splits one item off the held stack into the empty slot; with a max stack of 1, this
            // leaves the hand empty.
            user.method_5673(class_1304.field_6174, held.method_7971(1));
            return class_1269.field_5812;
        }

        // Grappler mode right-click while worn
        if (currentChest.method_31574(this)) {
            GemMode mode = getMode(currentChest);
            if (mode == GemMode.GRAPPLER) {
                if (!world.field_9236) startGrapple((class_3218) world, user, currentChest);
                return class_1269.field_5812;
            }
        }

        return class_1269.field_5811;
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        // Acts on the worn chest stack, not on the ticking stack, so a copy carried elsewhere
        // still triggers the worn copy's mode.
        if (!(entity instanceof class_1657 player)) return;
        class_1799 chest = player.method_6118(class_1304.field_6174);
        if (!chest.method_31574(this)) return;
        GemMode mode = getMode(chest);

        switch (mode) {
            case MAGNET -> {
                // World time modulo 5 runs the pull on one tick in five, for example at times 100
                // and 105 but not 101 to 104.
                if (world.method_8510() % 5 == 0) attractItems(player, world);
            }
            case GLIDER -> {
                // Acts only while the player is airborne and moving downward.
                if (!player.method_24828() && player.method_18798().field_1351 < 0) {
                    // Only dampen falling, do not cancel player movement
                    player.method_18800(player.method_18798().field_1352, Math.max(player.method_18798().field_1351, -0.2), player.method_18798().field_1350);
                    // Clearing the fall distance on every damped tick stops fall damage on
                    // landing.
                    player.field_6017 = 0;
                }
            }
            case FROSTBOUND -> {
                if (world.method_8510() % 5 == 0) frostWalk(player, world);
            }
            case GRAPPLER -> {
                if (world.method_8510() % 2 == 0) grappleTick(player, chest);
            }
            case RUNESTONE -> {
                if (world.method_8510() % 5 == 0) runestoneTick(player, world);
            }
            // CHAMELEON, MINER and SPIKED have no tick behavior here.
            default -> {}
        }
    }

    private void attractItems(class_1657 player, class_1937 world) {
        double range = 8;
        // Every item entity inside the player's box grown by 8 blocks, and not excluded by the
        // method_6977 filter, is given a velocity of fixed speed 0.15 aimed at the player.
        world.method_8390(class_1542.class, player.method_5829().method_1014(range), itemEntity -> !itemEntity.method_6977()).forEach(itemEntity -> {
            double dx = player.method_23317() - itemEntity.method_23317();
            double dy = player.method_23318() - itemEntity.method_23318();
            double dz = player.method_23321() - itemEntity.method_23321();
            double dist = Math.sqrt(dx*dx + dy*dy + dz*dz);
            // Items within 0.5 blocks are left alone, which also avoids dividing by a zero
            // distance. Example: for an item 4 blocks east, dx is -4 and dist is 4, so its x
            // velocity becomes -0.15.
            if (dist > 0.5) {
                double speed = 0.15;
                itemEntity.method_18800((dx/dist) * speed, (dy/dist) * speed, (dz/dist) * speed);
                itemEntity.field_6037 = true;
            }
        });
    }

    // NBT helpers
    public static GemMode getMode(class_1799 stack) {
        // A stack without custom data or without the key reads index 0, which is CHAMELEON. The
        // modulo folds a larger stored index back into range, so 9 becomes 1, which is MAGNET.
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        int modeIndex = nbt.method_10550(MODE_KEY).orElse(0);
        return GemMode.values()[modeIndex % GemMode.values().length];
    }

    public static void setMode(class_1799 stack, GemMode mode) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        nbt.method_10569(MODE_KEY, mode.ordinal());
        // Writing the component back onto the stack is what stores the new mode.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private void cycleMode(class_1799 stack) {
        GemMode current = getMode(stack);
        // After RUNESTONE (ordinal 7), (7 + 1) % 8 wraps to 0, which is CHAMELEON.
        GemMode next = GemMode.values()[(current.ordinal() + 1) % GemMode.values().length];
        setMode(stack, next);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // The lines are emitted in this order: separator, current mode, its description, blank
        // line, every mode, blank line, controls hint, separator.
        GemMode mode = getMode(stack);

        // Header separator
        textConsumer.accept(class_2561.method_43470("═══════════════════").method_27692(class_124.field_1063));

        // Current mode display
        textConsumer.accept(class_2561.method_43470("Current Mode: ").method_27692(class_124.field_1065).method_10852(class_2561.method_43470(mode.displayName).method_27695(mode.color, class_124.field_1067)));

        // Mode description
        textConsumer.accept(class_2561.method_43470(" » " + mode.description).method_27692(class_124.field_1080));

        // Empty line
        textConsumer.accept(class_2561.method_43470(""));

        // Show all available modes
        textConsumer.accept(class_2561.method_43470("All Modes:").method_27695(class_124.field_1054, class_124.field_1073));
        for (GemMode m : GemMode.values()) {
            // Both prefixes are two characters wide, so mode names line up whether or not they
            // carry the marker.
            String prefix = (m == mode) ? "▶ " : "  ";
            textConsumer.accept(class_2561.method_43470(prefix + m.displayName).method_27692(m.color).method_10852(class_2561.method_43470(" - " + m.description).method_27692(class_124.field_1063)));
        }

        // Empty line
        textConsumer.accept(class_2561.method_43470(""));

        // Controls
        textConsumer.accept(class_2561.method_43470("⇧ Shift + Right-Click").method_27695(class_124.field_1075, class_124.field_1056).method_10852(class_2561.method_43470(" to cycle modes").method_27692(class_124.field_1080)));

        // Footer separator
        textConsumer.accept(class_2561.method_43470("═══════════════════").method_27692(class_124.field_1063));
    }

    // Helpers
    private void frostWalk(class_1657 player, class_1937 world) {
        // The block below the player's block position is the center of the 3 by 3 area the loop
        // scans at that height.
        class_2338 feet = player.method_24515().method_10074();
        for (class_2338 pos : class_2338.method_10097(feet.method_10069(-1, 0, -1), feet.method_10069(1, 0, 1))) {
            // Only matching blocks with air directly above them are replaced, so submerged ones
            // are left untouched; flag 3 both updates neighbors and sends the change to clients.
            if (world.method_8320(pos).method_27852(class_2246.field_10382) && world.method_8320(pos.method_10084()).method_26215()) {
                world.method_8652(pos, class_2246.field_10110.method_9564(), 3);
            }
        }
        // The 40-tick effect is reapplied every 5 ticks, so it does not lapse while the mode stays
        // active; it is ambient and shows no particles.
        player.method_6092(new class_1293(class_1294.field_5918, 40, 0, true, false));
    }

    private void startGrapple(class_3218 world, class_1657 player, class_1799 chest) {
        class_243 start = player.method_5836(1.0f);
        class_243 direction = player.method_5828(1.0f);
        // The ray runs from the eye position along the look direction for 24 blocks.
        class_243 end = start.method_1019(direction.method_1021(24.0));

        class_239 hit = player.method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1347, player));

        // Only a block hit stores data; a miss leaves any earlier grapple data as it was.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            class_3965 bhr = (class_3965) hit;
            // The target is the neighboring block on the face that was hit, on the open side of
            // the surface.
            class_2338 target = bhr.method_17777().method_10093(bhr.method_17780());
            class_2487 nbt = chest.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
            nbt.method_10569("GrappleX", target.method_10263());
            nbt.method_10569("GrappleY", target.method_10264());
            nbt.method_10569("GrappleZ", target.method_10260());
            // The expiry is 40 ticks ahead, so world time 1000 stores 1040.
            nbt.method_10544("GrappleUntil", world.method_8510() + 40);
            chest.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }
    }

    private void grappleTick(class_1657 player, class_1799 chest) {
        class_2487 nbt = chest.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // A missing expiry reads as 0, which means no grapple is active.
        long until = nbt.method_10537("GrappleUntil").orElse(0L);
        if (until <= 0) return;
        if (!(player.method_37908() instanceof class_3218 world)) return;
        // The pull runs while the time is at or below the expiry; after that only GrappleUntil is
        // removed, and the leftover coordinates are ignored because the next call reads 0.
        if (world.method_8510() > until) {
            nbt.method_10551("GrappleUntil");
            chest.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            return;
        }
        int gx = nbt.method_10550("GrappleX").orElse(Integer.MIN_VALUE);
        int gy = nbt.method_10550("GrappleY").orElse(Integer.MIN_VALUE);
        int gz = nbt.method_10550("GrappleZ").orElse(Integer.MIN_VALUE);
        // Only X is checked against the MIN_VALUE sentinel, since startGrapple always writes all
        // three coordinates together.
        if (gx == Integer.MIN_VALUE) return;
        class_243 target = new class_243(gx + 0.5, gy + 0.5, gz + 0.5);
        class_243 delta = target.method_1020(player.method_19538());
        double dist = delta.method_1033();
        // Within 1.5 blocks of the target's center the pull stops, so the player is not jittered
        // around the point.
        if (dist < 1.5) return;
        class_243 pull = delta.method_1029().method_1021(0.6);
        class_243 vel = player.method_18798();
        // The new velocity is 0.6 times the old velocity plus 0.6 toward the target; for example,
        // an old velocity of (1, 0, 0) with the target straight up gives (0.6, 0.6, 0).
        player.method_18799(vel.method_1021(0.6).method_1019(pull));
        player.field_6007 = true;
        player.field_6037 = true;
        // Clearing the fall distance keeps the pull from adding to later fall damage.
        player.field_6017 = 0;
    }

    private void runestoneTick(class_1657 player, class_1937 world) {
        double range = 8;
        // Uses the same pull as attractItems, but on every orb in range with no filter and at a
        // slower speed of 0.10.
        world.method_8390(class_1303.class, player.method_5829().method_1014(range), orb -> true).forEach(orb -> {
            double dx = player.method_23317() - orb.method_23317();
            double dy = player.method_23318() - orb.method_23318();
            double dz = player.method_23321() - orb.method_23321();
            double dist = Math.sqrt(dx*dx + dy*dy + dz*dz);
            if (dist > 0.5) {
                double speed = 0.10;
                orb.method_18800((dx/dist) * speed, (dy/dist) * speed, (dz/dist) * speed);
                orb.field_6037 = true;
            }
        });
        // When the light level at the player's position is below 6 and method_8311 is false, a
        // 60-tick effect is applied, and it is refreshed every 5 ticks.
        if (world.method_22339(player.method_24515()) < 6 && !world.method_8311(player.method_24515())) {
            player.method_6092(new class_1293(class_1294.field_5925, 60, 0, true, false));
        }
    }

}
