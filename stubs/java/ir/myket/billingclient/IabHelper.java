/*
 * Stand-in for ir.myket.billingclient.IabHelper, the Myket in-app billing client, which no package
 * registry serves. Written from the app's calls; it is not the library's code. It reaches no
 * store: setup succeeds only when Myket's billing service binds (else it reports billing
 * unavailable), and every purchase finishes as failed, so nothing is ever paid through it.
 */
package ir.myket.billingclient;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Handler;
import android.os.Looper;

import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Inventory;
import ir.myket.billingclient.util.Purchase;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_BAD_RESPONSE = -1002;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    /**
     * The key is ignored in this stub, while the library's IabHelper keeps it to check purchase
     * signatures.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        context = ctx.getApplicationContext();
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        Intent service = new Intent("ir.mservices.market.InAppBillingService.BIND");
        service.setPackage("ir.mservices.market");
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                listener.onIabSetupFinished(binder == null
                        ? new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.")
                        : new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (!context.bindService(service, connection, Context.BIND_AUTO_CREATE)) {
            handler.post(() -> listener.onIabSetupFinished(new IabResult(
                    BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.")));
        }
    }

    public void launchPurchaseFlow(Activity act, String sku, final OnIabPurchaseFinishedListener listener,
                                   String extraData) {
        // This stub always reports failure without opening any store screen, and it ignores act,
        // sku and extraData; the library's version starts the store's purchase flow and reports
        // its real outcome.
        handler.post(() -> listener.onIabPurchaseFinished(new IabResult(
                IABHELPER_BAD_RESPONSE, "Billing service unavailable on device."), null));
    }
}
