/*
 * Fires ALLOW_GAME for each incoming chat packet (type 2 is the overlay); false drops it.
 */
package pelravan.chatblock.mixin;

import net.minecraft.client.network.ClientPlayNetworkHandler;
import net.minecraft.network.packet.ChatMessageS2CPacket;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import pelravan.chatblock.event.ClientReceiveMessageEvents;

@Mixin(ClientPlayNetworkHandler.class)
public class ClientPlayNetworkHandlerMixin {
    /**
     * Running at HEAD, the listeners see the packet before the game does anything with it.
     */
    @Inject(method = "handleChatMessage", at = @At("HEAD"), cancellable = true)
    private void chatblock$allowGame(ChatMessageS2CPacket packet, CallbackInfo ci) {
        // The overlay flag is passed on so listeners can treat overlay text apart; the chat filter
        // lets it through.
        if (!ClientReceiveMessageEvents.ALLOW_GAME.invoker().allowReceiveGameMessage(packet.text, packet.type == 2)) {
            // Returns from handleChatMessage at once, so a dropped message never reaches chat.
            ci.cancel();
        }
    }
}
