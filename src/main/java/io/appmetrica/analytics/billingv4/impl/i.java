/*
 * Handles the purchases query result on a worker thread. For each SKU detail, it finds the history
 * record and the current purchase for the same SKU and builds a product info record. It passes the
 * list to the billing info sender, then invokes the completion. History records and SKU details
 * come from the constructor, filled by k once details arrive, while purchases come with the
 * callback. After every response, whatever its code, the handler passes itself to the listener's b
 * method.
 */
package io.appmetrica.analytics.billingv4.impl;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;

import io.appmetrica.analytics.billinginterface.internal.Period;
import io.appmetrica.analytics.billinginterface.internal.ProductInfo;
import io.appmetrica.analytics.billinginterface.internal.ProductType;
import io.appmetrica.analytics.billinginterface.internal.library.UtilsProvider;
import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class i implements PurchasesResponseListener {

    private final UtilsProvider utilsProvider;
    private final Function0<Unit> completion;
    private final List<PurchaseHistoryRecord> purchaseHistoryRecords;
    private final List<SkuDetails> skuDetailsList;
    private final e listener;

    public i(
        UtilsProvider utilsProvider,
        Function0<Unit> completion,
        List<PurchaseHistoryRecord> purchaseHistoryRecords,
        List<SkuDetails> skuDetailsList,
        e listener
    ) {
        this.utilsProvider = utilsProvider;
        this.completion = completion;
        this.purchaseHistoryRecords = purchaseHistoryRecords;
        this.skuDetailsList = skuDetailsList;
        this.listener = listener;
    }

    /**
     * Static accessor through which the anonymous runnable reaches the listener.
     */
    public static final e a(i handler) {
        return handler.listener;
    }

    // Builds product info for every SKU with a purchase history record and sends it.
    public static final void a(i handler, BillingResult result, List<Purchase> purchases) {
        // On any code but OK nothing is sent and the completion is not invoked.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Later entries overwrite earlier ones. For example, purchases P1 and P2 both listing
            // SKU A leave A mapped to P2.
            LinkedHashMap<String, Purchase> purchasesBySku = new LinkedHashMap<>();
            for (Purchase purchase : purchases) {
                for (String sku : purchase.getSkus()) {
                    purchasesBySku.put(sku, purchase);
                }
            }
            // History records follow the same last-one-wins rule per SKU.
            LinkedHashMap<String, PurchaseHistoryRecord> historyBySku = new LinkedHashMap<>();
            for (PurchaseHistoryRecord record : handler.purchaseHistoryRecords) {
                for (String sku : record.getSkus()) {
                    historyBySku.put(sku, record);
                }
            }
            ArrayList<ProductInfo> productInfos = new ArrayList<>();
            // Output order follows skuDetailsList. Details whose SKU has no history record are
            // dropped, so a SKU with details but no history yields nothing.
            for (SkuDetails details : handler.skuDetailsList) {
                PurchaseHistoryRecord record = historyBySku.get(details.getSku());
                if (record != null) {
                    // May be null when history exists but there is no current purchase for the
                    // SKU; the auto-renewing and JSON defaults below cover that case.
                    Purchase purchase = purchasesBySku.get(details.getSku());
                    String skuType = details.getType();
                    ProductType productType;
                    // Only the two billing type strings map to known types; any other string
                    // becomes UNKNOWN.
                    switch (skuType) {
                        case BillingClient.SkuType.INAPP:
                            productType = ProductType.INAPP;
                            break;
                        case BillingClient.SkuType.SUBS:
                            productType = ProductType.SUBS;
                            break;
                        default:
                            productType = ProductType.UNKNOWN;
                            break;
                    }
                    String sku = details.getSku();
                    int quantity = record.getQuantity();
                    long priceAmountMicros = details.getPriceAmountMicros();
                    String priceCurrencyCode = details.getPriceCurrencyCode();
                    // A non-empty free trial takes precedence over the introductory price. For
                    // example, a trial of P7D gives price 0, the period parsed from P7D and 1
                    // cycle. With an empty trial, the introductory price, period and cycles are
                    // used as given.
                    long introductoryPriceMicros = details.getFreeTrialPeriod().length() == 0
                            ? details.getIntroductoryPriceAmountMicros() : 0L;
                    Period introductoryPricePeriod = details.getFreeTrialPeriod().length() == 0
                            ? Period.parse(details.getIntroductoryPricePeriod())
                            : Period.parse(details.getFreeTrialPeriod());
                    int introductoryPriceCycles = details.getFreeTrialPeriod().length() == 0
                            ? details.getIntroductoryPriceCycles() : 1;
                    Period subscriptionPeriod = Period.parse(details.getSubscriptionPeriod());
                    String signature = record.getSignature();
                    String purchaseToken = record.getPurchaseToken();
                    long purchaseTime = record.getPurchaseTime();
                    // Without a current purchase, the product is reported as not auto-renewing.
                    boolean autoRenewing = purchase != null && purchase.isAutoRenewing();
                    String originalJson;
                    // Falls back to an empty JSON object when there is no purchase or its JSON is
                    // null.
                    if (purchase == null || (originalJson = purchase.getOriginalJson()) == null) {
                        originalJson = "{}";
                    }
                    productInfos.add(new ProductInfo(productType, sku, quantity, priceAmountMicros, priceCurrencyCode,
                            introductoryPriceMicros, introductoryPricePeriod, introductoryPriceCycles,
                            subscriptionPeriod, signature, purchaseToken, purchaseTime, autoRenewing, originalJson));
                }
            }
            // Sent even when no SKU matched and the list is empty, as long as the response was OK.
            handler.utilsProvider.getBillingInfoSender().sendInfo(productInfos);
            handler.completion.invoke();
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // Work moves off the callback thread onto the worker executor. The processing runs first,
        // then the listener call, in that order.
        this.utilsProvider.getWorkerExecutor().execute(new SafeRunnable() {
            @Override
            public void runSafety() {
                i.a(i.this, result, purchases);
                // Reached for every response code, so the listener's b receives this handler even
                // when nothing was sent.
                i.a(i.this).b(i.this);
            }
        });
    }
}
