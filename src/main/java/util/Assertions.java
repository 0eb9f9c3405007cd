package util;

/**
 * State checks.
 */
public final class Assertions {
    /** Returns the reference, or throws IllegalStateException when it is null. */
    public static <T> T f(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
