/*
 * Hands each saved screenshot to ScreenshotManager, whose text replaces the game's.
 */
package pelravan.screenshotmessageenhancer.mixin;

import java.io.File;
import net.minecraft.client.util.ScreenshotUtils;
import net.minecraft.unmapped.C_95231345;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import pelravan.screenshotmessageenhancer.screenshots.ScreenshotManager;

@Mixin(ScreenshotUtils.class)
public class ScreenshotUtilsMixin {
    /**
     * RETURN runs after the file is written; cancellable must be set for setReturnValue to be
     * allowed.
     */
    @Inject(method = "saveScreenshot", at = @At("RETURN"), cancellable = true)
    private static void screenshotmessageenhancer$addActions(File file, CallbackInfoReturnable<C_95231345> cir) {
        // Records the file at its next position, and the returned text, with its action links, is
        // what the game shows in chat.
        cir.setReturnValue(ScreenshotManager.INSTANCE.addScreenshot(file));
    }
}
