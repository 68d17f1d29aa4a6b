package io.appmetrica.analytics.billingv4.impl;

import com.android.billingclient.api.BillingClient;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the handlers in flight on one billing client and ends its connection when the last one
 * is removed.
 */
public final class e {

    private final BillingClient billingClient;
    private final Set<Object> handlers = new HashSet<>();

    public e(BillingClient billingClient) {
        this.billingClient = billingClient;
    }

    public final void a(Object handler) {
        this.handlers.add(handler);
    }

    public final void b(Object handler) {
        this.handlers.remove(handler);
        if (this.handlers.isEmpty()) {
            this.billingClient.endConnection();
        }
    }
}
