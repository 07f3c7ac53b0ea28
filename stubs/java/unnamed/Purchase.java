package unnamed;

/**
 * Stand-in for the billing helper's purchase record: its sku.
 */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
