/*
 * Checks PayAdapter's order flow as the host sees it through the pay notifier. Pay stops without a
 * sign-in, an order or a valid signature, and pay-screen and product-purchase results map to
 * cancel, fail or success by result and return code. A verified purchase is posted to the payment
 * server until it answers SUCCESS and is then consumed, and product info queries log their
 * request.
 */
package com.welrerex.apiadapter.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayAdapterTest extends AdapterTestBase {

    private static Intent payResult(int returnCode, String data, String signature) {
        return new Intent().putExtra("returnCode", returnCode).putExtra("inAppPurchaseData", data)
                .putExtra("inAppDataSignature", signature);
    }

    @Test
    public void payChecksTheSignatureAndRoutesThePayScreenResult() {
        signIn("2001");

        PayAdapter.getInstance().pay(activity, "sdk-1", "ch-1", order("cp-1"), null);
        // No payPublicKey is configured, so the purchase's signature is refused before the pay screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        activityAdapter.onActivityResult(activity, 12290, -1, payResult(0, "{}", "c2ln"));
        activityAdapter.onActivityResult(activity, 12290, -1, payResult(0, null, null));
        activityAdapter.onActivityResult(activity, 12290, 0, null);
        PayAdapter.getInstance().paySuccessed();

        // There is one line per step, in order: the pay call and the signed result each fail the
        // signature check, return code 0 with no data cancels, RESULT_CANCELED with no Intent
        // fails with "iap failed", and paySuccessed reports the order's IDs and extras.
        assertEquals(List.of("failed cp-1 check sign failed", "failed cp-1 check sign failed", "cancel cp-1",
                "failed cp-1 iap failed", "success sdk-1 cp-1 extras"), pay.events);
    }

    @Test
    public void payFailures() {
        signOut();

        PayAdapter.getInstance().pay(activity, "sdk-2", "ch-2", order("cp-2"), null);
        // With nobody signed in, pay starts the sign-in screen (request 12288) and fails the
        // order.
        assertEquals(12288, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        PayAdapter.getInstance().pay(activity, "sdk-3", "ch-3", null, null);

        // The null-order failure still names cp-2, the order from the earlier call.
        assertEquals(List.of("failed cp-2 未登录华为账号,请求登录中...", "failed cp-2 没有订单信息"), pay.events);
    }

    @Test
    public void productPurchaseOpensThePayScreenAndIsCancelled() {
        signIn("2004");
        PayAdapter.getInstance().pay(activity, "sdk-4", "ch-4", order("cp-4"), null);
        pay.events.clear();

        PayAdapter.getInstance().createPurchaseIntentReq(activity, "gem-60", "payload");
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(12293, screen.requestCode);
        // Result code 0 with return code 60000 counts as a cancel of the current order, cp-4.
        activityAdapter.onActivityResult(activity, 12293, 0, payResult(60000, null, null));

        assertEquals(List.of("cancel cp-4"), pay.events);
    }

    @Test
    public void productPurchaseResultsByReturnCode() {
        PayAdapter.getInstance().pay(activity, "sdk-5", "ch-5", order("cp-5"), null);
        pay.events.clear();

        activityAdapter.onActivityResult(activity, 12293, -1, payResult(0, null, null));
        activityAdapter.onActivityResult(activity, 12293, -1, payResult(0, "{}", "c2ln"));
        activityAdapter.onActivityResult(activity, 12293, -1, payResult(-1, null, null));
        activityAdapter.onActivityResult(activity, 12293, -1, payResult(60051, null, null));

        // Return code 0 without data cancels, 0 with data fails the signature check, and other
        // codes fail with "returnCode" followed by the number.
        assertEquals(List.of("cancel cp-5", "failed cp-5 check sign failed", "failed cp-5 returnCode-1",
                "failed cp-5 returnCode60051"), pay.events);
    }

    @Test
    public void verificationRetriesUntilSuccessThenConsumes() throws Exception {
        // The first two posts are answered FAIL and every later one SUCCESS.
        startPaymentServer("FAIL", "FAIL", "SUCCESS");
        String data = "{\"purchaseToken\":\"token-9\",\"orderId\":\"o9\",\"productId\":\"gem-60\","
                + "\"developerPayload\":\"cp-9\"}";
        IapClient.addOwnedPurchase(data, "sig-9");

        PayAdapter.getInstance().SignatureValidation(activity, data, "sig-9");
        List<String> owned = new ArrayList<>(List.of(data));
        // Each round asks for the owned purchases again; the wait ends once the purchase added
        // above is gone, that is, consumed.
        await(() -> {
            owned.clear();
            Iap.getIapClient(activity).obtainOwnedPurchases(new OwnedPurchasesReq())
                    .addOnSuccessListener(result -> owned.addAll(result.getInAppPurchaseDataList()));
            return owned.isEmpty();
        });

        assertEquals(3, posts.size());
        // The third post carries the product code from setup along with the purchase data and
        // signature as given.
        assertEquals(Map.of("productCode", "product-1", "purchaseData", data, "purchaseSign", "sig-9"), posts.get(2));
    }

    @Test
    public void productInfoQueriesThePrice() {
        PayAdapter.getInstance().getProductInfo(activity, "gem-60");

        assertTrue(ShadowLog.getLogsForTag("IapClient").stream()
                .anyMatch(log -> log.msg.equals("obtainProductInfo priceType 0, productIds [gem-60]")));
    }
}
