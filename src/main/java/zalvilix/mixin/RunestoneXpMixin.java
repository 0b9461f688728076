package zalvilix.mixin;

import zalvilix.GemshiftArmory;
import zalvilix.item.GemshiftArmoryItem;

import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks class_1303's method_5694 just before it calls class_1657.method_7255. On the side where
 * field_9236 is false, it calls method_7255 with an extra 2 when the player's field_6174 stack is
 * the armory item in RUNESTONE mode.
 */
@Mixin(class_1303.class)
public class RunestoneXpMixin {
    @Inject(method = "method_5694", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_7255(I)V"))
    private void gemshift$boostXp(class_1657 player, CallbackInfo ci) {
        // Guards the injected parameter before any method is called on it.
        if (player == null) return;
        if (player.method_37908().field_9236) return;

        if (player.method_6118(class_1304.field_6174).method_31574(GemshiftArmory.GEMSHIFT_ARMORY_ITEM)) {
            // method_6118 is called a second time for the same slot, this time to read the mode.
            var mode = GemshiftArmoryItem.getMode(player.method_6118(class_1304.field_6174));
            if (mode == GemshiftArmoryItem.GemMode.RUNESTONE) {
                // Runs just before the orb grants its own experience, so 2 is added only with that
                // grant, not on every collision.
                player.method_7255(2);
            }
        }
    }
}
