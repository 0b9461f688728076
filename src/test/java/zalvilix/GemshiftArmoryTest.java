/*
 * Tests the Gemshift chestplate: its registration and creative-tab entry, the use action, the
 * tooltip and each mode's effect. Mode and grapple state are integer keys in a compound on the
 * stack, read through data() and compared by its sorted text. Effects come from tickAt, whose
 * world tick runs each equipped stack's inventory tick and then collects touching orbs. JUnit
 * makes a new instance per test, so every test gets a fresh world and a player standing in block
 * HERE.
 */
package zalvilix;

import static org.junit.jupiter.api.Assertions.*;
import static zalvilix.item.GemshiftArmoryItem.getMode;
import static zalvilix.item.GemshiftArmoryItem.setMode;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import zalvilix.item.GemshiftArmoryItem;
import zalvilix.item.GemshiftArmoryItem.GemMode;

/** Runs under the loader stand-in: the mod is loaded from fabric.mod.json with its Mixins applied. */
class GemshiftArmoryTest {
    /**
     * Looked up once at class load, so the registry must hold the id by then; an unregistered id
     * gives null here.
     */
    static final class_1792 ITEM = class_7923.field_41178.get(class_2960.method_60655(GemshiftArmory.MOD_ID, "zalvilix"));
    static final class_2246 STONE = new class_2246("stone");
    static final class_2338 HERE = new class_2338(0, 0, 0);
    static final class_1304 CHEST = class_1304.field_6174;
    final class_3218 world = new class_3218();
    /**
     * At (0.5, 0, 0.5) the player floors to block HERE, (0, 0, 0).
     */
    final class_1657 player = at(new class_1657(world), 0.5, 0, 0.5);

    static <T extends class_1297> T at(T entity, double x, double y, double z) { entity.setPos(x, y, z); return entity; }
    static class_2487 data(class_1799 stack) { return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461(); }
    class_1269 use(class_1937 on) { return ITEM.method_7836(on, player, class_1268.field_5808); }
    /**
     * The world tick adds one before ticking players, so tickAt(5) sets 4 and the effects run at
     * time 5.
     */
    void tickAt(long time) { world.time = time - 1; world.tick(); }
    /**
     * A fresh unregistered item: a chest piece that is not the chestplate and whose own tick does
     * nothing.
     */
    class_1799 other() { return new class_1799(new class_1792(new class_1792.class_1793())); }

    class_1799 hold() {
        class_1799 stack = new class_1799(ITEM);
        player.method_5673(class_1304.field_6173, stack);
        return stack;
    }

    class_1799 wear(GemMode mode) {
        class_1799 stack = new class_1799(ITEM);
        setMode(stack, mode);
        player.method_5673(CHEST, stack);
        return stack;
    }

    @Test void loadRegistersTheChestplateInTheCombatTab() {
        assertEquals(1, ITEM.settings.maxCount);
        assertSame(ModArmorMaterials.GEMSHIFT_MAT, ITEM.settings.material);
        assertEquals(class_8051.field_41935, ITEM.settings.armorPiece);
        assertTrue(ItemGroupEvents.entries(class_7706.field_40202).contains(ITEM));
    }

    @Test void sneakUseCyclesTheMode() {
        class_1799 held = hold();
        player.sneaking = true;
        // A new stack reads as CHAMELEON, so one cycle gives MAGNET.
        assertEquals(class_1269.field_5812, use(world));
        assertEquals(GemMode.MAGNET, getMode(held));
        assertEquals("Mode: Magnet Boots", player.lastMessage.getString());
    }

    @Test void useEquipsIntoAnEmptyChestSlot() {
        hold();
        assertEquals(class_1269.field_5812, use(world));
        assertTrue(player.method_6118(CHEST).method_31574(ITEM));
        assertTrue(player.method_5998(class_1268.field_5808).method_7960());
    }

    @Test void tooltipNamesTheModeAndMarksItInTheList() {
        class_1799 stack = new class_1799(ITEM);
        setMode(stack, GemMode.SPIKED);
        List<String> lines = new ArrayList<>();
        // Context, display component and type are null, so the tooltip must get by with the stack
        // alone.
        ITEM.method_67187(stack, null, null, line -> lines.add(line.getString()), null);
        assertTrue(lines.contains("Current Mode: Spiked Shield"));
        for (GemMode mode : GemMode.values()) {
            assertTrue(lines.contains((mode == GemMode.SPIKED ? "▶ " : "  ") + mode.displayName + " - " + mode.description), mode.name());
        }
    }

    @Test void chameleonHidesASneakingWearer() {
        wear(GemMode.CHAMELEON);
        // The base entity answers false, so the true after sneaking comes from the mod's CHAMELEON
        // handling.
        assertFalse(player.method_5767());
        player.sneaking = true;
        assertTrue(player.method_5767());
    }

    @Test void magnetPullsAnItemBelowUp() {
        wear(GemMode.MAGNET);
        class_1542 item = at(new class_1542(world), 0.5, -4, 0.5);
        tickAt(5);
        // The item lies 4 below on the same x and z, so the pull is straight up at 0.15 with
        // nothing sideways.
        assertEquals("(0.000, 0.150, 0.000)", item.method_18798().toString());
    }

    @Test void gliderSlowsAFall() {
        wear(GemMode.GLIDER);
        player.method_18800(0, -1, 0);
        player.field_6017 = 3;
        tickAt(1);
        // A fall at -1 becomes -0.2, and field_6017 goes from 3 to 0.
        assertEquals(-0.2, player.method_18798().field_1351);
        assertEquals(0, player.field_6017);
    }

    @Test void minerLightFollowsThePlayer() {
        wear(GemMode.MINER);
        tickAt(10);
        assertSame(class_2246.field_31037, world.method_8320(HERE));
        player.setPos(3.5, 0, 0.5);
        tickAt(20);
        assertSame(class_2246.field_31037, world.method_8320(new class_2338(3, 0, 0)));
        // At x 3.5 the player floors to (3, 0, 0); the light moves there and HERE turns back to
        // air.
        assertTrue(world.method_8320(HERE).method_26215());
    }

    @Test void spikedReflectsHalfToTheAttacker() {
        wear(GemMode.SPIKED);
        class_1309 mob = new class_1309(world);
        player.method_64397(world, new class_1282(mob), 8);
        assertEquals(16, mob.health);
        class_1657 spiked = new class_1657(world);
        spiked.method_5673(CHEST, player.method_6118(CHEST));
        player.method_64397(world, new class_1282(spiked), 8);
        assertEquals(16, spiked.health);
        // 20 - 8 - 8 leaves 4, so the asserted 2 shows the player took 2 more, half of the 4
        // reflected onto the attacker, who wears the same chestplate.
        assertEquals(2, player.health);
    }

    @Test void frostboundFreezesWaterAndGivesFireResistance() {
        wear(GemMode.FROSTBOUND);
        world.method_8501(HERE.method_10074(), class_2246.field_10382);
        tickAt(5);
        assertSame(class_2246.field_10110, world.method_8320(HERE.method_10074()));
        assertTrue(player.effects.containsKey(class_1294.field_5918));
    }

    @Test void grapplerAimsBeforeTheHitFaceAndPulls() {
        class_1799 chest = wear(GemMode.GRAPPLER);
        world.method_8501(new class_2338(0, 1, 5), STONE);
        world.time = 7;
        hold();
        assertEquals(class_1269.field_5812, use(world));
        // Yaw and pitch 0 look along +z from eye height 1.62; the ray enters stone (0, 1, 5) from
        // (0, 1, 4), which is stored, and GrappleUntil is 7 + 40.
        assertEquals("{GemMode=6, GrappleUntil=47, GrappleX=0, GrappleY=1, GrappleZ=4}", data(chest).toString());
        tickAt(8);
        // The pull runs from (0.5, 0, 0.5) to the stored block's centre (0.5, 1.5, 4.5), that is
        // along (0, 1.5, 4).
        assertEquals(new class_243(0, 1.5, 4).method_1029().toString(), player.method_18798().method_1029().toString());
        assertTrue(player.field_6037);
    }

    @Test void runestonePullsOrbsInTheDarkAndBoostsExperience() {
        wear(GemMode.RUNESTONE);
        world.method_8501(new class_2338(0, 3, 0), STONE);
        class_1303 far = at(new class_1303(world, 3), -3.5, 0, 0.5);
        at(new class_1303(world, 3), 0.5, 0, 0.5);
        at(new class_1303(world, 3), 0.5, 0, 0.5);
        // The stone roofs the player and no light block exists, so the light level there is 0.
        tickAt(5);
        // The far orb, 4 blocks off along x, is pulled toward the player at 0.1.
        assertEquals("(0.100, 0.000, 0.000)", far.method_18798().toString());
        assertTrue(player.effects.containsKey(class_1294.field_5925));
        // Taking an orb sets the pickup delay to 2, so the player tick takes only one of the two
        // touching orbs of 3; the asserted 5 is more than that 3.
        assertEquals(5, player.experience);
    }

    @Test void modeDataReadsWrapsCyclesAndKeepsGrappleKeys() {
        class_1799 held = hold();
        assertEquals(GemMode.CHAMELEON, getMode(held));
        class_2487 nbt = new class_2487();
        nbt.method_10569(GemshiftArmoryItem.MODE_KEY, 10);
        held.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        // A stored 10 reads as GLIDER instead of failing.
        assertEquals(GemMode.GLIDER, getMode(held));
        nbt.method_10569(GemshiftArmoryItem.MODE_KEY, 7);
        nbt.method_10544("GrappleUntil", 9);
        held.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        player.sneaking = true;
        use(world);
        // A stored 7 cycles to 0, and GrappleUntil survives the cycle.
        assertEquals("{GemMode=0, GrappleUntil=9}", data(held).toString());
    }

    @Test void useOnAClientChangesNothingAndOverAnotherChestPiecePasses() {
        class_1799 held = hold();
        player.sneaking = true;
        assertEquals(class_1269.field_5812, use(new class_1937(true)));
        assertEquals(GemMode.CHAMELEON, getMode(held));
        player.sneaking = false;
        class_1799 other = other();
        player.method_5673(CHEST, other);
        // Without sneaking, use over another chest piece passes and changes nothing.
        assertEquals(class_1269.field_5811, use(world));
        assertSame(other, player.method_6118(CHEST));
        assertEquals(1, held.count);
    }

    @Test void effectsComeFromTheChestSlotOnly() {
        setMode(hold(), GemMode.GLIDER);
        class_1799 other = other();
        setMode(other, GemMode.GLIDER);
        player.method_5673(CHEST, other);
        player.method_18800(0, -1, 0);
        tickAt(1);
        // The held stack ticks in the main-hand slot and the chest item's tick does nothing, so
        // the fall stays at -1.
        assertEquals(-1, player.method_18798().field_1351);
    }

    @Test void magnetLeavesDelayedAndNearItemsAlone() {
        wear(GemMode.MAGNET);
        class_1542 delayed = at(new class_1542(world), 3.5, 0, 0.5);
        delayed.pickupDelay = 10;
        class_1542 near = at(new class_1542(world), 0.5, 0.3, 0.5);
        tickAt(5);
        // One item still has pickup delay and the other is only 0.3 above the player, so neither
        // moves.
        assertEquals(0, delayed.method_18798().method_1033());
        assertEquals(0, near.method_18798().method_1033());
    }

    @Test void grappleMissesStoreNothingExpiresAndStopsAtTheTarget() {
        class_1799 chest = wear(GemMode.GRAPPLER);
        hold();
        use(world);
        assertEquals("{GemMode=6}", data(chest).toString());
        world.method_8501(new class_2338(0, 1, 2), STONE);
        use(world);
        player.setPos(0.5, 1, 1.5);
        // Used at time 0, the target is (0, 1, 1); standing 0.5 below its centre, the player gets
        // no pull.
        tickAt(2);
        assertEquals(0, player.method_18798().method_1033());
        tickAt(42);
        // Past 0 + 40, GrappleUntil is gone but the target coordinates stay.
        assertEquals("{GemMode=6, GrappleX=0, GrappleY=1, GrappleZ=1}", data(chest).toString());
    }

    @Test void lightLeavesWithTheModeNeverReplacesABlockAndNeedsADarkCave() {
        class_1799 chest = wear(GemMode.MINER);
        tickAt(10);
        setMode(chest, GemMode.MAGNET);
        tickAt(11);
        assertTrue(world.method_8320(HERE).method_26215());
        world.method_8501(HERE, STONE);
        setMode(chest, GemMode.MINER);
        tickAt(20);
        assertSame(STONE, world.method_8320(HERE));
        world.method_8501(HERE, class_2246.field_10124);
        setMode(chest, GemMode.RUNESTONE);
        tickAt(40);
        // With nothing above, HERE is open sky at light 15, and RUNESTONE places no light there.
        assertTrue(world.method_8320(HERE).method_26215());
    }

    @Test void spikedNeedsALivingAttackerAndTheSpikedMode() {
        class_1799 chest = wear(GemMode.SPIKED);
        class_1542 item = new class_1542(world);
        assertDoesNotThrow(() -> player.method_64397(world, new class_1282(item), 8));
        class_1309 mob = new class_1309(world);
        setMode(chest, GemMode.CHAMELEON);
        player.method_64397(world, new class_1282(mob), 8);
        assertEquals(20, mob.health);
    }
}
