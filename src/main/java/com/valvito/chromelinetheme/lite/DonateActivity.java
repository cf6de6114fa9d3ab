/*
 * Presents donation choices and runs an in-app purchase for the one picked. onCreate shows the
 * choices, then builds a BillingHelper and starts its setup, which reports to a
 * SetupFinishedListener. purchaseDonation turns a choice from 1 to 4 into a product id and starts
 * the purchase flow, which reports to the shared purchaseListener. onActivityResult offers results
 * to the helper first. onDestroy releases the helper and clears the field, after which
 * onActivityResult returns early.
 */
package com.valvito.chromelinetheme.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.valvito.chromelinetheme.lite.util.billing.BillingHelper;
import com.valvito.chromelinetheme.lite.util.billing.ConsumeFinishedCallback;
import com.valvito.chromelinetheme.lite.util.billing.PurchaseFinishedCallback;
import com.valvito.chromelinetheme.lite.util.billing.SetupFinishedCallback;

public class DonateActivity extends Activity
{
	
	/**
	 * Created in onCreate and set to null in onDestroy; purchaseDonation and onActivityResult both
	 * go through it.
	 */
	BillingHelper billingHelper;
	String tag = "DonateActivity";
	Toast toast = null;
	
	/**
	 * Both listeners are built when the activity is constructed, so they already exist when
	 * billing setup starts in onCreate.
	 */
	PurchaseFinishedCallback purchaseListener = new PurchaseFinishedListener(this);
	ConsumeFinishedCallback inventoryListener = new ConsumeFinishedListener(this);	

	// Shows a message on the UI thread
	static void showToast(DonateActivity activity, String message)
	{
		// runOnUiThread runs the ToastRunnable at once when called on the UI thread, and otherwise
		// posts it there.
		activity.runOnUiThread(new ToastRunnable(activity, message));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_donate);

		int themeValue;

		// Theme mode 0 picks com.a.a.u.a and any other value picks com.a.a.u.b, the same choice as
		// getDialogTheme in MainActivity.
		if (ThemeUtils.getThemeMode(this) == 0)
		{
			themeValue = com.a.a.u.a;
		}
		else
		{
			themeValue = com.a.a.u.b;
		}

		// Showing the initial donation dialog
		String title = (String) getResources().getString(R.string.donate_title);
		String[] array = getResources().getStringArray(R.array.donate_options);

		new com.a.a.g(this)
				.a(title)
				.a(array)
				.a(-1, new DonateAmountListener(this))
				.a(new DonateDismissListener(this))
				.c("Donate")
				.a(getResources().getColor(R.color.theme))
				.c(themeValue)
				.f()
				.show();

		// Starting billing
		String base64EncodedPublicKey = "YOUR_BASE64_PUBLIC_KEY";
		// The helper is built after the choices are shown; setup reports through
		// SetupFinishedListener.
		billingHelper = new BillingHelper(this, base64EncodedPublicKey);
		billingHelper.enableDebugLogging(false);
		SetupFinishedCallback setupListener = new SetupFinishedListener(this);
		billingHelper.startSetup(setupListener);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (billingHelper != null)
		{
			billingHelper.onDestroy();
			billingHelper = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// After onDestroy the helper is null, so results are dropped here and not even passed to
		// super.
		if (billingHelper == null)
		{
			return;
		}

		// A false return means the result was not the helper's, so default handling gets it.
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data))
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	static boolean isEnabled()
	{
		return true;
	}

	// Purchase donation amount
	public final void purchaseDonation(int donationAmount)
	{
		// Values 1 to 4 map to the ids donate_small, donate_medium, donate_large and
		// donate_xlarge; any other value starts no purchase.
		switch (donationAmount)
		{
			case 1:
				billingHelper.launchPurchaseFlow(this, "donate_small", purchaseListener, "");
				System.out.println("small purchase");
				break;
			case 2:
				billingHelper.launchPurchaseFlow(this, "donate_medium", purchaseListener, "");
				System.out.println("medium purchase");
				break;
			case 3:
				billingHelper.launchPurchaseFlow(this, "donate_large", purchaseListener, "");
				System.out.println("large purchase");
				break;
			case 4:
				System.out.println("xl purchase");
				billingHelper.launchPurchaseFlow(this, "donate_xlarge", purchaseListener, "");
				break;
		}
	}
}
