package net.minecraftforge.common.util;

/** Stand-in for Forge's optional capability value. */
public class LazyOptional<T> {
    private final T value;

    private LazyOptional(T value) {
        this.value = value;
    }

    /** Empty where the value is null. */
    public static <T> LazyOptional<T> of(T value) {
        return new LazyOptional<>(value);
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
