// Stand-in for the Branch SDK's event (io.branch.sdk.android:library), which can't be had here.
// Logged events are kept, readable by tests through loggedEvents().
package io.branch.referral.util;

import android.content.Context;
import io.branch.indexing.BranchUniversalObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BranchEvent {
    private static final List<BranchEvent> logged = Collections.synchronizedList(new ArrayList<>());
    public final String name;
    public CurrencyType currency;
    public Double revenue;
    public String transactionID, description, customerEventAlias, coupon;
    public final HashMap<String, String> customData = new HashMap<>();
    public final List<BranchUniversalObject> contentItems = new ArrayList<>();

    public BranchEvent(BRANCH_STANDARD_EVENT event) { name = event.name(); }

    public BranchEvent(String eventName) { name = eventName; }

    public BranchEvent setCurrency(CurrencyType currency) { this.currency = currency; return this; }

    public BranchEvent setRevenue(double revenue) { this.revenue = revenue; return this; }

    public BranchEvent setTransactionID(String id) { this.transactionID = id; return this; }

    public BranchEvent setDescription(String description) { this.description = description; return this; }

    public BranchEvent setCustomerEventAlias(String alias) { this.customerEventAlias = alias; return this; }

    public BranchEvent setCoupon(String coupon) { this.coupon = coupon; return this; }

    public BranchEvent addCustomDataProperty(String key, String value) { customData.put(key, value); return this; }

    public BranchEvent addContentItems(BranchUniversalObject... items) { Collections.addAll(contentItems, items); return this; }

    public BranchEvent addContentItems(List<BranchUniversalObject> items) { contentItems.addAll(items); return this; }

    /**
     * Only records the event in a process-wide list that this class never clears, ignoring the
     * context; the Branch SDK sends it to its servers.
     */
    public boolean logEvent(Context context) { logged.add(this); return true; }

    public static List<BranchEvent> loggedEvents() { return logged; }
}
