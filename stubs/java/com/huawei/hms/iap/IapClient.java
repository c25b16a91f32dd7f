// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In-app billing. Nothing is paid here: there are no products, and the owned purchases are only those
 * that a test gives with addOwnedPurchase. The pay screen is another app's; its result Intent carries
 * "returnCode", "inAppPurchaseData" and "inAppDataSignature".
 */
public class IapClient {
    public static final String ACTION_PAY = "com.huawei.hms.iap.PAY";

    private static final List<String> ownedData = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> ownedSignatures = Collections.synchronizedList(new ArrayList<>());

    private final Activity activity;

    IapClient(Activity activity) {
        this.activity = activity;
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        if (HuaweiIdAuthManager.getSignedInAccount() == null) {
            Intent signIn = new HuaweiIdAuthService(activity).getSignInIntent();
            return new Task<>(null, new IapApiException(new Status(60050, "account not signed in", signIn)));
        }
        return new Task<>(new IsEnvReadyResult(), null);
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        // Any request gets an empty product list here, unlike the real client, which returns the
        // products set up for the app.
        Log.d("IapClient", "obtainProductInfo " + req);
        return new Task<>(new ProductInfoResult(), null);
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return purchaseIntent(req);
    }

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        return purchaseIntent(req);
    }

    /**
     * The pay screen's Intent carries the request; this stand-in holds no signing key, so the
     * signature is empty.
     */
    private Task<PurchaseIntentResult> purchaseIntent(PurchaseIntentReq req) {
        String paymentData = req.toString();
        Intent payScreen = new Intent(ACTION_PAY).putExtra("paymentData", paymentData);
        return new Task<>(new PurchaseIntentResult(new Status(0, "success", payScreen), paymentData, ""), null);
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        return new PurchaseResultInfo(data.getIntExtra("returnCode", -1),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }

    /**
     * The request is ignored, so every purchase added with addOwnedPurchase comes back whatever
     * its price type. The real client returns only purchases of the requested price type.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        synchronized (ownedData) {
            return new Task<>(new OwnedPurchasesResult(new ArrayList<>(ownedData), new ArrayList<>(ownedSignatures)), null);
        }
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        synchronized (ownedData) {
            for (int i = 0; i < ownedData.size(); i++) {
                if (req.getPurchaseToken() != null && req.getPurchaseToken().equals(tokenOf(ownedData.get(i)))) {
                    ownedData.remove(i);
                    ownedSignatures.remove(i);
                    return new Task<>(new ConsumeOwnedPurchaseResult(0), null);
                }
            }
        }
        return new Task<>(null, new IapApiException(new Status(-1, "no owned purchase with that token", null)));
    }

    private static String tokenOf(String inAppPurchaseData) {
        try {
            return new JSONObject(inAppPurchaseData).optString("purchaseToken");
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Gives the account an owned purchase: its data (JSON with purchaseToken) and signature.
     */
    public static void addOwnedPurchase(String inAppPurchaseData, String inAppSignature) {
        synchronized (ownedData) {
            ownedData.add(inAppPurchaseData);
            ownedSignatures.add(inAppSignature);
        }
    }
}
