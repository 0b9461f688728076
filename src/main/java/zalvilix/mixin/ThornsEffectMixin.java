package zalvilix.mixin;

import zalvilix.GemshiftArmory;
import zalvilix.item.GemshiftArmoryItem;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * At the head of class_1309's method_64397, when the entity is a class_1657 whose field_6174 stack
 * is the armory item in SPIKED mode and the source's method_5529 is a class_1309, it deals half
 * the incoming amount back to that attacker. The damage source comes from method_48818 with the
 * player. The callback is never cancelled, so the player's own method_64397 still runs with the
 * unchanged amount.
 */
@Mixin(class_1309.class)
public class ThornsEffectMixin {
    /** Set while this entity's reflection is being dealt, so a reflection back to it reflects nothing. */
    private boolean gemshift$reflecting = false;

    @Inject(method = "method_64397", at = @At("HEAD"))
    private void gemshift$spikedReflect(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        
        if (self instanceof class_1657 player) {
            class_1799 chest = player.method_6118(class_1304.field_6174);
            if (chest.method_31574(GemshiftArmory.GEMSHIFT_ARMORY_ITEM)) {
                var mode = GemshiftArmoryItem.getMode(chest);
                
                if (mode == GemshiftArmoryItem.GemMode.SPIKED) {
                    if (source.method_5529() instanceof class_1309 attacker && !gemshift$reflecting) {
                        // For example, 8.0 incoming becomes 4.0 reflected.
                        float reflectDamage = amount * 0.5f; 
                        gemshift$reflecting = true;
                        // The attacker's method_64397 runs this same injection. If A hits SPIKED B
                        // for 8, B sends 4 to A; if A is also SPIKED, A sends 2 back to B, and B's
                        // flag is still set, so the chain stops there.
                        attacker.method_64397(world, world.method_48963().method_48818(player), reflectDamage);
                        gemshift$reflecting = false;
                    }
                }
            }
        }
    }
}
