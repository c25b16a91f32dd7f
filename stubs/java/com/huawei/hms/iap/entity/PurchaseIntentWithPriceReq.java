// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.iap.entity;

/**
 * A purchase request that names its own price.
 */
public class PurchaseIntentWithPriceReq extends PurchaseIntentReq {
    public void setProductName(String productName) {
        fields.put("productName", productName);
    }

    public void setAmount(String amount) {
        fields.put("amount", amount);
    }

    public void setSdkChannel(String sdkChannel) {
        fields.put("sdkChannel", sdkChannel);
    }

    public void setCountry(String country) {
        fields.put("country", country);
    }

    public void setCurrency(String currency) {
        fields.put("currency", currency);
    }

    public void setServiceCatalog(String serviceCatalog) {
        fields.put("serviceCatalog", serviceCatalog);
    }
}
