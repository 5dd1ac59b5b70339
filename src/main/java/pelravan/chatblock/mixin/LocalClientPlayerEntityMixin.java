/*
 * Fires ALLOW_COMMAND (without the /) or ALLOW_CHAT for each message sent; false cancels it.
 */
package pelravan.chatblock.mixin;

import net.minecraft.client.entity.living.player.LocalClientPlayerEntity;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import pelravan.chatblock.event.ClientSendMessageEvents;

@Mixin(LocalClientPlayerEntity.class)
public class LocalClientPlayerEntityMixin {
    /**
     * At HEAD, before the game sends anything, so a cancel stops the message entirely.
     */
    @Inject(method = "sendChat", at = @At("HEAD"), cancellable = true)
    private void chatblock$allowSending(String message, CallbackInfo ci) {
        // A leading slash picks the command event with the slash stripped: "/msg bob hi" gives
        // "msg bob hi", while "hi" goes to the chat event unchanged.
        boolean allowed = message.startsWith("/")
                ? ClientSendMessageEvents.ALLOW_COMMAND.invoker().allowSendMessage(message.substring(1))
                : ClientSendMessageEvents.ALLOW_CHAT.invoker().allowSendMessage(message);
        // Any listener answering false cancels sendChat, and nothing is sent.
        if (!allowed) {
            ci.cancel();
        }
    }
}
