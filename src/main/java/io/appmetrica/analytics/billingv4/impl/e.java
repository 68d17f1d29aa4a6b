package io.appmetrica.analytics.billingv4.impl;

import com.android.billingclient.api.BillingClient;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the handlers in flight on one billing client and ends its connection when the last one
 * is removed.
 */
public final class e {

    private final BillingClient a;
    private final Set<Object> b = new HashSet<>();

    public e(BillingClient billingClient) {
        this.a = billingClient;
    }

    public final void a(Object handler) {
        this.b.add(handler);
    }

    public final void b(Object handler) {
        this.b.remove(handler);
        if (this.b.isEmpty()) {
            this.a.endConnection();
        }
    }
}
