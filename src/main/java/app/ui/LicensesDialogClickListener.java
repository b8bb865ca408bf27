/*
 * Dialog button handler with two behaviours picked by index. Index 0 builds an ActivationBilling
 * from the application context and the menu, creates a billing client for it and starts setup with
 * a BillingSetupListener; any other index opens the open-source licenses screen.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.billingclient.api.BillingClientImpl;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import activation.ActivationBilling;
import activation.BillingSetupListener;

import purchases.PurchaseHelper;

import kotlin.jvm.internal.Intrinsics;

import tech.snaggle.ksw_toolkit.MainMenu;

public final class LicensesDialogClickListener implements DialogInterface.OnClickListener {
  public final int index;
  public final MainMenu menu;

  public LicensesDialogClickListener(MainMenu mainMenu, int index) {
    this.index = index;
    this.menu = mainMenu;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (index) {
      case 0:
        Intrinsics.checkNotNullParameter(menu, "this$0");
        Context applicationContext = menu.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        MainMenuAction mainMenuAction = new MainMenuAction(menu, 0);
        // The billing object gets the application context, not the activity, while the menu is
        // passed separately.
        ActivationBilling billing = new ActivationBilling(applicationContext, menu, mainMenuAction);
        Context context = billing.context;
        // A missing context or purchase helper stops here with IllegalArgumentException before any
        // client is created.
        if (context == null) {
          throw new IllegalArgumentException("Please provide a valid Context.");
        }
        PurchaseHelper purchaseHelper = billing.helper;
        // Because a null helper throws above, the client below is always built with the helper as
        // listener, stored on billing.billingClient, and then A is called on it with the setup
        // listener.
        if (purchaseHelper == null) {
          throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        (billing.billingClient = purchaseHelper != null
            ? new BillingClientImpl(context, purchaseHelper)
            : new BillingClientImpl(context)).A(new BillingSetupListener(billing));
        break;
      default:
        // Every index other than 0 opens the licenses activity, which is how the credits dialog
        // uses index 1.
        Intrinsics.checkNotNullParameter(menu, "this$0");
        menu.startActivity(new Intent(menu, OssLicensesMenuActivity.class));
        break;
    }
  }
}
