/*
 * Answers whether premium has been bought by asking the billing state through Billing.isPurchased.
 */
package com.soltavik.common.purchase;

import android.content.Context;

import app.billing.Billing;

/**
 * Premium flag, read from the billing state.
 */
public final class PremiumStatus {
    private PremiumStatus() {
    }

    public static boolean isPremium(Context context) {
        return Billing.isPurchased();
    }
}
