// Stand-in for the SDK core (com.welrerex), the host that loads the adapter; not part of this project.
package com.welrerex.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * The product's configuration, as the host sets it.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    private String productCode;
    private int channelType;
    private final Map<String, String> configValues = new HashMap<>();

    public static AppConfig getInstance() {
        return instance;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getConfigValue(String key) {
        return configValues.get(key);
    }

    public void setConfigValue(String key, String value) {
        configValues.put(key, value);
    }
}
