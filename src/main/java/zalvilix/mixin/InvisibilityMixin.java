package zalvilix.mixin;

import zalvilix.GemshiftArmory;
import zalvilix.item.GemshiftArmoryItem;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Injects at the head of class_1297's method_5767 and makes it return true for a class_1657 whose
 * stack from method_6118(class_1304.field_6174) is the armory item in CHAMELEON mode while
 * method_5715 is true. In every other case the callback is left alone and the original method
 * runs.
 */
@Mixin(class_1297.class)
public class InvisibilityMixin {
    @Inject(method = "method_5767", at = @At("HEAD"), cancellable = true)
    private void gemshift$chameleonInvisibility(CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is needed because the mixin class is not a class_1297 at compile
        // time, while at runtime this is the target instance.
        class_1297 entity = (class_1297) (Object) this;
        if (entity instanceof class_1657 player) {
            class_1799 chest = player.method_6118(class_1304.field_6174);
            if (chest.method_31574(GemshiftArmory.GEMSHIFT_ARMORY_ITEM)) {
                var mode = GemshiftArmoryItem.getMode(chest);
                if (mode == GemshiftArmoryItem.GemMode.CHAMELEON && player.method_5715()) {
                    // setReturnValue on a cancellable callback also cancels it, so the original
                    // method body is skipped.
                    cir.setReturnValue(true);
                }
            }
        }
    }
}
