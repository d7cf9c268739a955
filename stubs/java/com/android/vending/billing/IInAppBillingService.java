/*
 * Stand-in for the AIDL interface com.android.vending.billing.IInAppBillingService of the in-app
 * billing service, whose generated code no package registry serves. Written from the app's calls;
 * it is not the generated code. It reaches no store: asInterface returns a local implementation
 * when the binder carries one and null otherwise, so the app never gets a remote billing service.
 */
package com.android.vending.billing;

import android.os.IBinder;
import android.os.IInterface;

public interface IInAppBillingService extends IInterface {

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws android.os.RemoteException;

    final class Stub {

        public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        private Stub() {
        }

        public static IInAppBillingService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IInAppBillingService) {
                return (IInAppBillingService) local;
            }
            return null;
        }
    }
}
