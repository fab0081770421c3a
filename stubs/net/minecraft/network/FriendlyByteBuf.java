// Minecraft stand-in.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {

    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public <T> void m_236828_(Collection<T> items, BiConsumer<FriendlyByteBuf, T> writer) {
        m_130130_(items.size());
        items.forEach(item -> writer.accept(this, item));
    }

    public <T> List<T> m_236845_(Function<FriendlyByteBuf, T> reader) { return m_236838_(ArrayList::new, reader); }

    public <T, C extends Collection<T>> C m_236838_(IntFunction<C> factory, Function<FriendlyByteBuf, T> reader) {
        int size = m_130242_();
        C items = factory.apply(size);
        for (int i = 0; i < size; i++) items.add(reader.apply(this));
        return items;
    }

    public static <C> IntFunction<C> m_182695_(IntFunction<C> factory, int limit) {
        return size -> {
            // Throws IllegalArgumentException here, where Minecraft throws Netty's
            // DecoderException.
            if (size > limit) throw new IllegalArgumentException(size + " > " + limit);
            return factory.apply(size);
        };
    }

    /** Ints are written whole here. */
    public FriendlyByteBuf m_130130_(int value) {
        source.writeInt(value);
        return this;
    }

    public int m_130242_() { return source.readInt(); }

    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    /**
     * No length limit is checked here, unlike Minecraft's 32767-character cap.
     */
    public ResourceLocation m_130281_() { return new ResourceLocation(source.readCharSequence(m_130242_(), StandardCharsets.UTF_8).toString()); }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Three ints here; Minecraft packs the position into one long.
        source.writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z());
        return this;
    }

    public BlockPos m_130135_() { return new BlockPos(source.readInt(), source.readInt(), source.readInt()); }
}
