/*
 * Turns a chosen row of a donation list into a purchase request on DonateActivity.
 */
package com.valvito.chromelinetheme.lite;

final class DonateAmountListener implements com.a.a.i {
    final DonateActivity activity;


    DonateAmountListener(DonateActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void a(com.a.a.c dialog, int position) {
        // Rows 0 to 3 map to purchaseDonation(1) through purchaseDonation(4), so row 2 calls
        // purchaseDonation(3); any other position does nothing.
        if (position == 0) {
            this.activity.purchaseDonation(1);
        }
        if (position == 1) {
            this.activity.purchaseDonation(2);
        }
        if (position == 2) {
            this.activity.purchaseDonation(3);
        }
        if (position == 3) {
            this.activity.purchaseDonation(4);
        }
    }
}
