// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.iap.entity;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A purchase request; toString gives it as JSON.
 */
public class PurchaseIntentReq {
    protected final Map<String, Object> fields = new LinkedHashMap<>();

    public void setProductId(String productId) {
        fields.put("productId", productId);
    }

    public void setPriceType(int priceType) {
        fields.put("priceType", priceType);
    }

    public void setDeveloperPayload(String developerPayload) {
        fields.put("developerPayload", developerPayload);
    }

    @Override
    public String toString() {
        return new JSONObject(fields).toString();
    }
}
