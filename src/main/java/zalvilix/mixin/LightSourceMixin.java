package zalvilix.mixin;

import zalvilix.GemshiftArmory;
import zalvilix.item.GemshiftArmoryItem;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Each time class_1657's method_5773 runs, if field_9236 is false, it places a field_31037 block
 * at the player's method_24515 position while the field_6174 stack is the armory item in MINER or
 * RUNESTONE mode, and removes it otherwise. The per-instance field gemshift$lastLightPos remembers
 * the last block placed, so it can be cleared when the player moves, the mode changes or the item
 * is no longer in that slot.
 */
@Mixin(class_1657.class)
public class LightSourceMixin {
    /**
     * Null when no block is tracked; set only after this code places a block.
     */
    private class_2338 gemshift$lastLightPos = null;

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void gemshift$minerLight(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        class_1937 world = player.method_37908();

        // When field_9236 is true nothing is placed or removed, so block changes happen only where
        // it is false.
        if (world.field_9236) return;

        class_1799 chest = player.method_6118(class_1304.field_6174);
        if (chest.method_31574(GemshiftArmory.GEMSHIFT_ARMORY_ITEM)) {
            var mode = GemshiftArmoryItem.getMode(chest);
            
            if (mode == GemshiftArmoryItem.GemMode.MINER || mode == GemshiftArmoryItem.GemMode.RUNESTONE) {
                class_2338 playerPos = player.method_24515();
                // MINER does its work every 10 values of method_8510 and RUNESTONE every 20. For
                // example, at 30 MINER runs (30 % 10 == 0) but RUNESTONE skips (30 % 20 == 10).
                long interval = (mode == GemshiftArmoryItem.GemMode.MINER) ? 10L : 20L;

                if (world.method_8510() % interval == 0) {
                    // The old block is cleared only when the position has changed, and only if it
                    // is still field_31037, so a block that was since replaced is left alone.
                    if (gemshift$lastLightPos != null && !gemshift$lastLightPos.equals(playerPos)) {
                        if (world.method_8320(gemshift$lastLightPos).method_27852(class_2246.field_31037)) {
                            world.method_8501(gemshift$lastLightPos, class_2246.field_10124.method_9564());
                        }
                    }

                    boolean allowLight = true;
                    if (mode == GemshiftArmoryItem.GemMode.RUNESTONE) {
                        // With a level of 5 from method_22339 RUNESTONE may place a block, but
                        // with 6 it may not; it also needs method_8311 to be false.
                        allowLight = !world.method_8311(playerPos) && world.method_22339(playerPos) < 6;
                    }

                    // Writing only into a method_26215 block or an existing field_31037 keeps
                    // other blocks from being overwritten. If nothing is placed,
                    // gemshift$lastLightPos keeps its previous value.
                    if (allowLight && (world.method_8320(playerPos).method_26215() || world.method_8320(playerPos).method_27852(class_2246.field_31037))) {
                        world.method_8501(playerPos, class_2246.field_31037.method_9564());
                        gemshift$lastLightPos = playerPos;
                    }
                }
            } else {
                // With any other mode the tracked block is cleared at once, without waiting for
                // the interval.
                if (gemshift$lastLightPos != null) {
                    if (world.method_8320(gemshift$lastLightPos).method_27852(class_2246.field_31037)) {
                        world.method_8501(gemshift$lastLightPos, class_2246.field_10124.method_9564());
                    }
                    gemshift$lastLightPos = null;
                }
            }
        } else {
            // The same cleanup runs when the field_6174 stack is not the armory item at all.
            if (gemshift$lastLightPos != null) {
                if (world.method_8320(gemshift$lastLightPos).method_27852(class_2246.field_31037)) {
                    world.method_8501(gemshift$lastLightPos, class_2246.field_10124.method_9564());
                }
                gemshift$lastLightPos = null;
            }
        }
    }
}
