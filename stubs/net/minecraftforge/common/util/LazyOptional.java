// Forge stand-in.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T> {

    private final Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public T orElse(T other) {
        // The supplier is asked on each call, while Forge's caches the value.
        T value = supplier.get();
        return value != null ? value : other;
    }
}
