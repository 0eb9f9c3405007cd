package app.util;

/** Null-safe object helpers. */
public final class ObjectUtils {

    /** True when both are null or a.equals(b). */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
