/*
 * Exercises the billing handlers k and i, with e as the listener that ends a client's connection
 * once its last handler is removed. The utilities stub records each sent product list, queues UI
 * tasks for the test to run by hand and runs worker tasks inline, while complete counts completion
 * callbacks. The first test follows k from a details answer to the queued purchases query. The
 * second checks how i joins history, details and current purchases into ProductInfo records.
 */
package io.appmetrica.analytics.billingv4.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import io.appmetrica.analytics.billinginterface.internal.Period;
import io.appmetrica.analytics.billinginterface.internal.ProductInfo;
import io.appmetrica.analytics.billinginterface.internal.ProductType;
import io.appmetrica.analytics.billinginterface.internal.library.UtilsProvider;
import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoManager;
import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoSender;
import io.appmetrica.analytics.billinginterface.internal.update.UpdatePolicy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays the library's billing monitor, which hands these handlers their client and utilities. */
@RunWith(RobolectricTestRunner.class)
public class BillingHandlersTest {

    private static final BillingResult OK = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.OK).build();
    private static final BillingResult ERROR = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.ERROR).build();

    /**
     * Each product list given to the sender, in the order sent.
     */
    private final List<List<ProductInfo>> sent = new ArrayList<>();
    /**
     * UI tasks run only when the test calls them, so it can check state between posting and
     * answering.
     */
    private final List<Runnable> uiTasks = new ArrayList<>();
    private int completions;

    private final UtilsProvider utils = new UtilsProvider() {
        @Override public BillingInfoManager getBillingInfoManager() { return null; }
        @Override public UpdatePolicy getUpdatePolicy() { return null; }
        @Override public BillingInfoSender getBillingInfoSender() { return sent::add; }
        @Override public Executor getUiExecutor() { return uiTasks::add; }
        // Worker tasks run inline, so anything posted there finishes before the handler call
        // returns.
        @Override public Executor getWorkerExecutor() { return Runnable::run; }
    };

    /**
     * Passed as the completion callback; it returns Unit.INSTANCE to fit a Kotlin function type.
     */
    private Unit complete() {
        completions++;
        return Unit.INSTANCE;
    }

    /**
     * The client is built but never connected, so it starts DISCONNECTED and turns CLOSED once
     * endConnection runs.
     */
    private static BillingClient client() {
        return BillingClient.newBuilder(RuntimeEnvironment.getApplication())
                .setListener((result, purchases) -> {}).enablePendingPurchases().build();
    }

    /**
     * Every entry costs 990000 micros in EUR over one month, with an intro price of 490000 micros
     * for one week over two cycles; only id, type and trial vary.
     */
    private static SkuDetails sku(String id, String type, String trial) throws JSONException {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"price_amount_micros\":990000,"
                + "\"price_currency_code\":\"EUR\",\"subscriptionPeriod\":\"P1M\",\"freeTrialPeriod\":\"" + trial
                + "\",\"introductoryPriceAmountMicros\":490000,\"introductoryPricePeriod\":\"P1W\","
                + "\"introductoryPriceCycles\":2}");
    }

    /**
     * Each record has quantity 3, purchase time 42, token t-id and signature s-id.
     */
    private static PurchaseHistoryRecord history(String id) throws JSONException {
        return new PurchaseHistoryRecord("{\"productId\":\"" + id + "\",\"quantity\":3,\"purchaseToken\":\"t-" + id
                + "\",\"purchaseTime\":42}", "s-" + id);
    }

    @Test
    public void skuDetailsHandOnToThePurchasesQuery() throws JSONException {
        BillingClient client = client();
        e listener = new e(client);
        k handler = new k("subs", client, utils, this::complete, Collections.emptyList(), listener);
        listener.a(handler);
        handler.onSkuDetailsResponse(OK, Arrays.asList(sku("gold", "subs", "")));
        // The new i still holds the client open until the query posted to the UI executor answers.
        assertEquals(1, uiTasks.size());
        // The client stays DISCONNECTED rather than CLOSED, so the handler set in e never emptied
        // while k handed over to i.
        assertEquals(BillingClient.ConnectionState.DISCONNECTED, client.getConnectionState());
        // The query runs on a never-connected client and gets a non-OK answer. Nothing is sent and
        // no completion is counted, yet the client closes.
        uiTasks.get(0).run();
        assertEquals(BillingClient.ConnectionState.CLOSED, client.getConnectionState());
        assertTrue(sent.isEmpty());
        assertEquals(0, completions);

        // An error code, an empty list and a null list each close the client without posting a
        // query.
        for (Object[] answer : new Object[][] {{ERROR, Arrays.asList(sku("gold", "subs", ""))},
                {OK, Collections.emptyList()}, {OK, null}}) {
            BillingClient other = client();
            e otherListener = new e(other);
            k otherHandler = new k("subs", other, utils, this::complete, Collections.emptyList(), otherListener);
            otherListener.a(otherHandler);
            otherHandler.onSkuDetailsResponse((BillingResult) answer[0], (List<SkuDetails>) answer[1]);
            assertEquals(BillingClient.ConnectionState.CLOSED, other.getConnectionState());
        }
        // Still one task, since only the first OK answer with details queued a query.
        assertEquals(1, uiTasks.size());
    }

    @Test
    public void purchasesJoinHistoryAndDetails() throws JSONException {
        // Only coins is current, so only its ProductInfo carries autoRenewing true and this JSON;
        // the others get false and {}.
        Purchase current = new Purchase("{\"productId\":\"coins\",\"autoRenewing\":true}", "sig");
        // The none entry has details but no history record, so it yields no ProductInfo.
        List<SkuDetails> details = Arrays.asList(sku("trial", "subs", "P7D"), sku("none", "inapp", ""),
                sku("coins", "inapp", ""), sku("odd", "other", ""));
        List<PurchaseHistoryRecord> records = Arrays.asList(history("coins"), history("trial"), history("odd"));
        BillingClient client = client();
        e listener = new e(client);
        i handler = new i(utils, this::complete, records, details, listener);
        listener.a(handler);

        handler.onQueryPurchasesResponse(OK, Arrays.asList(current));
        // The trial entry has P7D as a free trial, so its intro price is 0 over P7D for one cycle.
        // Coins and odd have no trial, so they keep 490000 for P1W over 2 cycles. The type subs
        // maps to SUBS, inapp to INAPP and any other string to UNKNOWN.
        assertEquals(Arrays.asList(Arrays.asList(
                new ProductInfo(ProductType.SUBS, "trial", 3, 990000, "EUR", 0, Period.parse("P7D"), 1,
                        Period.parse("P1M"), "s-trial", "t-trial", 42, false, "{}"),
                new ProductInfo(ProductType.INAPP, "coins", 3, 990000, "EUR", 490000, Period.parse("P1W"), 2,
                        Period.parse("P1M"), "s-coins", "t-coins", 42, true, current.getOriginalJson()),
                new ProductInfo(ProductType.UNKNOWN, "odd", 3, 990000, "EUR", 490000, Period.parse("P1W"), 2,
                        Period.parse("P1M"), "s-odd", "t-odd", 42, false, "{}"))), sent);
        // One send and one completion; i was the only handler, so removing it closed the client.
        assertEquals(1, completions);
        assertEquals(BillingClient.ConnectionState.CLOSED, client.getConnectionState());

        BillingClient failedClient = client();
        e failedListener = new e(failedClient);
        i failed = new i(utils, this::complete, records, details, failedListener);
        failedListener.a(failed);
        // A failed purchases query sends nothing and counts no completion, but it still removes i
        // and so closes its client.
        failed.onQueryPurchasesResponse(ERROR, Arrays.asList(current));
        assertEquals(BillingClient.ConnectionState.CLOSED, failedClient.getConnectionState());
        assertEquals(1, sent.size());
        assertEquals(1, completions);
    }
}
