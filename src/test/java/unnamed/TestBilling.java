package unnamed;

import java.util.Set;

/** Test code's hold on the skus the billing stand-in reports owned. */
public class TestBilling {
    public static Set<String> ownedSkus() {
        return BillingHelper.ownedSkus;
    }
}
