package deps;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import provider.ValueProvider;

/**
 * A set whose values are made late: until values exists, providers wait in pendingProviders.
 * Guarded by its own monitor.
 */
public final class LazyValueSet {
   public Set<Object> values;
   public final List<ValueProvider<?>> pendingProviders = new ArrayList<>();
}
