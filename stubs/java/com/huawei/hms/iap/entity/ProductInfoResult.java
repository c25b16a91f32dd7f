// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * No products are sold here, so the list is empty.
 */
public class ProductInfoResult {
    public List<Object> getProductInfoList() {
        return new ArrayList<>();
    }
}
