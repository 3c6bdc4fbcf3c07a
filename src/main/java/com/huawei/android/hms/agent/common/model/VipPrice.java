/*
 * Holds monthly, seasonal and yearly prices, each paired with an original price, as Gson reads
 * them from the price config. Fields are only read through getters, and any price missing from the
 * JSON stays 0.0.
 */
package com.huawei.android.hms.agent.common.model;

/**
 * VIP plan prices from the price config; Gson fills the fields.
 */
public class VipPrice {

    private double monthPrice;
    private double seasonPrice;
    private double yearPrice;
    private double originalMonthPrice;
    private double originalSeasonPrice;
    private double originalYearPrice;

    public double getMonthPrice() {
        return monthPrice;
    }

    public double getSeasonPrice() {
        return seasonPrice;
    }

    public double getYearPrice() {
        return yearPrice;
    }

    public double getOriginalMonthPrice() {
        return originalMonthPrice;
    }

    public double getOriginalSeasonPrice() {
        return originalSeasonPrice;
    }

    public double getOriginalYearPrice() {
        return originalYearPrice;
    }
}
