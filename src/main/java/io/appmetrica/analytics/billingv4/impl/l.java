package io.appmetrica.analytics.billingv4.impl;

import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable;

/**
 * Queries the current purchases of k's product type on k's client, answered to the i handler.
 */
public final class l extends SafeRunnable {

    private final k handler;
    private final i purchasesHandler;

    public l(k handler, i purchasesHandler) {
        this.handler = handler;
        this.purchasesHandler = purchasesHandler;
    }

    @Override
    public void runSafety() {
        k.a(this.handler).queryPurchasesAsync(k.c(this.handler), this.purchasesHandler);
    }
}
