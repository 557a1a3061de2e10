package app.function;

import app.core.Function;

/**
 * Zero-argument function returning an untyped value.
 */
public interface Supplier extends Function {
    Object get();
}
