/*
 * Receives SKU details for one product type on a worker thread. When the response is OK and
 * details are present, it creates an i handler with the stored purchase history and the new
 * details. It registers that handler through the listener's a method and queues l on the UI
 * executor with both handlers. After every response, the listener's b method receives this
 * handler. The static accessors give the runnables access to private fields.
 */
package io.appmetrica.analytics.billingv4.impl;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import io.appmetrica.analytics.billinginterface.internal.library.UtilsProvider;
import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class k implements SkuDetailsResponseListener {

    private final String productType;
    private final BillingClient billingClient;
    private final UtilsProvider utilsProvider;
    private final Function0<Unit> completion;
    private final List<PurchaseHistoryRecord> purchaseHistory;
    private final e listener;

    public k(
        String productType,
        BillingClient billingClient,
        UtilsProvider utilsProvider,
        Function0<Unit> completion,
        List<? extends PurchaseHistoryRecord> purchaseHistory,
        e listener
    ) {
        this.productType = productType;
        this.billingClient = billingClient;
        this.utilsProvider = utilsProvider;
        this.completion = completion;
        // The wildcard list is cast so it can be handed to i, whose constructor takes
        // List<PurchaseHistoryRecord>; k only passes it along.
        this.purchaseHistory = (List<PurchaseHistoryRecord>) purchaseHistory;
        this.listener = listener;
    }

    public static final BillingClient a(k handler) {
        return handler.billingClient;
    }

    // Starts the purchases query on the UI executor once SKU details have arrived.
    public static final void a(k handler, BillingResult result, List<SkuDetails> skuDetails) {
        // A non-OK code, a null list or an empty list ends processing here. No purchases handler
        // is created, nothing is queued and the completion is not invoked.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK
                && skuDetails != null && !skuDetails.isEmpty()) {
            i purchasesHandler = new i(handler.utilsProvider, handler.completion, handler.purchaseHistory,
                    skuDetails, handler.listener);
            handler.listener.a(purchasesHandler);
            handler.utilsProvider.getUiExecutor().execute(new l(handler, purchasesHandler));
        }
    }

    public static final e b(k handler) {
        return handler.listener;
    }

    public static final String c(k handler) {
        return handler.productType;
    }

    public static final UtilsProvider d(k handler) {
        return handler.utilsProvider;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails) {
        // Mirrors i: processing and then the listener's b run on the worker executor, whatever the
        // result code.
        this.utilsProvider.getWorkerExecutor().execute(new SafeRunnable() {
            @Override
            public void runSafety() {
                k.a(k.this, result, skuDetails);
                k.b(k.this).b(k.this);
            }
        });
    }
}
