package io.appmetrica.analytics.billingv4.impl;

import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable;

/**
 * Queries the current purchases of k's product type on k's client, answered to the i handler.
 */
public final class l extends SafeRunnable {

    private final k a;
    private final i b;

    public l(k handler, i purchasesHandler) {
        this.a = handler;
        this.b = purchasesHandler;
    }

    @Override
    public void runSafety() {
        k.a(this.a).queryPurchasesAsync(k.c(this.a), this.b);
    }
}
