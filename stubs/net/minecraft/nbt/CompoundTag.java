// Minecraft stand-in. Values are CompoundTag, ListTag, String or Byte.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {

    private final Map<String, Object> values = new HashMap<>();

    /** NBT type ids: 1 byte, 8 string, 9 list, 10 compound; 0 for none. */
    static int typeOf(Object value) {
        return value instanceof Byte ? 1 : value instanceof String ? 8 : value instanceof ListTag ? 9 : value instanceof CompoundTag ? 10 : 0;
    }

    public CompoundTag put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public boolean m_128425_(String key, int type) { return typeOf(values.get(key)) == type; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    /** The list under key if its elements are of that type, else an empty list. */
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag list && (list.isEmpty() || typeOf(list.get(0)) == type) ? list : new ListTag();
    }

    public String getString(String key) { return values.get(key) instanceof String text ? text : ""; }
    public byte getByte(String key) { return values.get(key) instanceof Byte number ? number : 0; }
}
