package com.huawei.android.hms.agent.common.config;

public class ApiConfig {

    /**
     * Key of the price object in the VIP price config JSON.
     */
    public static final String PRICE_DATA_KEY = "vipPrice";
}
