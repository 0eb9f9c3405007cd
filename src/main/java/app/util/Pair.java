/*
 * Holds two final values that are compared component by component, with a hash that fits equals,
 * so a pair can serve as a map key.
 */
package app.util;

/**
 * Represents a two part combination <code>(a, b)</code>.
 *
 */
public final class Pair<F, S> {

    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) o;
        return ObjectUtils.areEqual(other.first, first)
                && ObjectUtils.areEqual(other.second, second);
    }

    @Override
    public final int hashCode() {
        // XOR of the component hashes with null as 0, so Pair(1, 2) and Pair(2, 1) both hash to 3
        // and Pair(5, 5) hashes to 0.
        return (first == null ? 0 : first.hashCode())
                ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
