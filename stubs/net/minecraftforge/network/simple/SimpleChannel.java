// Forge stand-in. A message is encoded behind its id, decoded by that id and handled at once.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {

    private final Map<Object, MessageBuilder<?>> messages = new HashMap<>();

    /**
     * The direction is ignored here, while Forge rejects a message that arrives the other way.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        MessageBuilder<M> message = new MessageBuilder<>(id);
        messages.put(type, message);
        messages.put(id, message);
        return message;
    }

    /** Handled on the integrated server, sent by the local player. */
    public <M> void sendToServer(M message) { deliver(message, Minecraft.m_91087_().f_91074_.serverPlayer()); }

    /** Handled on the local client when its player is the target. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (Minecraft.m_91087_().f_91074_.serverPlayer() == target.target()) {
            deliver(message, null);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object message, ServerPlayer sender) {
        MessageBuilder<Object> sent = (MessageBuilder<Object>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer()).m_130130_(sent.id);
        sent.encoder.accept(message, buf);
        MessageBuilder<Object> received = (MessageBuilder<Object>) messages.get(buf.m_130242_());
        received.consumer.accept(received.decoder.apply(buf), () -> new NetworkEvent.Context(sender));
    }

    public static class MessageBuilder<M> {
        private final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(int id) { this.id = id; }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        /**
         * This is empty because messageBuilder already registered the message, while Forge
         * registers it on add.
         */
        public void add() {}
    }
}
