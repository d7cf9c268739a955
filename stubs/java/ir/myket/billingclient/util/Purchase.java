/*
 * Stand-in for ir.myket.billingclient.util.Purchase of the Myket in-app billing client, which no
 * package registry serves. Written from the app's calls; it is not the library's code.
 */
package ir.myket.billingclient.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store reports it: the JSON purchase data and its signature.
 */
public class Purchase {

    private final String mItemType;
    private final String mOrderId;
    private final String mPackageName;
    private final String mSku;
    private final long mPurchaseTime;
    private final String mDeveloperPayload;
    private final String mToken;
    private final String mOriginalJson;
    private final String mSignature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        mOrderId = o.optString("orderId");
        mPackageName = o.optString("packageName");
        mSku = o.optString("productId");
        mPurchaseTime = o.optLong("purchaseTime");
        mDeveloperPayload = o.optString("developerPayload");
        mToken = o.optString("token", o.optString("purchaseToken"));
        mSignature = signature;
    }

    public String getToken() {
        return mToken;
    }
}
