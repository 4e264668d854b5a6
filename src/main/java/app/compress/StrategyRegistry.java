/*
 * Keeps strategies in insertion order and accepts duplicates and nulls unchecked.
 */
package app.compress;

import java.util.ArrayList;
import java.util.List;

public final class StrategyRegistry {
    public final List<CompressStrategy> strategies = new ArrayList<>();

    public final void add(CompressStrategy strategy) {
        this.strategies.add(strategy);
    }
}
