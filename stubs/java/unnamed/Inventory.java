package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the billing helper's inventory: the skus the store says are owned.
 */
public class Inventory {
    private final Set<String> owned;

    Inventory(Set<String> owned) {
        this.owned = new HashSet<>(owned);
    }

    public boolean hasPurchase(String sku) {
        return owned.contains(sku);
    }

    public Purchase getPurchase(String sku) {
        return hasPurchase(sku) ? new Purchase(sku) : null;
    }
}
