/*
 * Handles incoming push messages and token refreshes. onMessageReceived reads the message's data
 * map, picks a target activity from its "type" value, attaches extras, and passes a title, a
 * description and that intent to NotificationUtils to display. onNewToken sends a refreshed token
 * to the server with the stored user's name and email, and sends it again once if the reply status
 * is not "success". retriedRegId is the only state kept between calls, and it guards that single
 * retry.
 */
package ir.ixviren.android.notification

import android.content.Intent

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import ir.ixviren.android.activity.advertisement_view.page.AdvertisingViewActivity
import ir.ixviren.android.activity.employer.my_advertisement_view.page.MyAdvertisementViewActivity
import ir.ixviren.android.activity.my_site_ad_view.page.MySiteAdViewActivity
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class OnMessageReceived : FirebaseMessagingService() {
    private val HOME = "home";
    private val ADS = "ads";
    private val SUPPORT = "support";
    private val MY_ADS = "myAds";
    private val MY_SITE_ADS = "mySiteAds";
    private val TITLE = "title";
    private val ID = "id";
    private val DESCRIPTION = "description";
    /**
     * Holds the last token that was re-sent after a non-success reply. onResponse compares against
     * it so each token is retried at most once, while a different new token can still be retried.
     */
    private var retriedRegId: String? = null;

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        try {
            // Only the data payload is read. A missing or unknown type falls through to the final
            // else and opens SplashActivity.
            val type = data["type"];
            val notificationData = NotificationData();
            val notificationUtils = NotificationUtils(applicationContext);
            val intent: Intent;
            if (type == SUPPORT) {
                intent = Intent(applicationContext, SplashActivity::class.java);
            } else if (type == ADS) {
                intent = Intent(applicationContext, AdvertisingViewActivity::class.java)
                // A non-numeric id makes toInt throw, and the catch below then ends the method
                // without showing a notification.
                intent.putExtra("id", data[ID]?.toInt());
            } else if (type == MY_ADS) {
                intent = Intent(applicationContext, MyAdvertisementViewActivity::class.java)
                intent.putExtra("id", data[ID]?.toInt());
            } else if (type == MY_SITE_ADS) {
                intent = Intent(applicationContext, MySiteAdViewActivity::class.java)
                intent.putExtra("id", data[ID]?.toInt());
            } else if (type == HOME) {
                intent = Intent(applicationContext, SplashActivity::class.java);
                // HOME passes the text through SessionManager rather than through intent extras,
                // together with an isNotification flag.
                SessionManager.getInstance().putExtra("titleNotification", data[TITLE]);
                SessionManager.getInstance().putExtra("descriptionNotification", data[DESCRIPTION]);
                SessionManager.getInstance().putExtra("isNotification", true);
            } else {
                intent = Intent(applicationContext, SplashActivity::class.java);
            }
            // This is set after the branches, so the intent from every branch carries it.
            intent.putExtra("notification", true);
            notificationData.title = data[TITLE];
            notificationData.description = data[DESCRIPTION];

            notificationUtils.showNotificationMessage(notificationData, intent);
        } catch (e: Exception) {

        }
    }

    override fun onNewToken(regId: String) {
        super.onNewToken(regId)
        val userResume = DbHelper().userResume;
        // No update is sent when no user resume is stored, when its name is null, or when the
        // token is empty. Past this check, lastName and email must be non-null because of the !!
        // below.
        if (userResume?.name != null && regId.isNotEmpty()) {
            val apiService = ApiClient.getClient()
            apiService.updateRegToken(
                    userResume.name,
                    userResume.lastName!!,
                    userResume.email!!,
                    regId).enqueue(object : Callback<ResponseData<Main>> {
                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                }

                override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                    if (response.isSuccessful) {
                        // Retry once per token if the server does not accept it
                        if (response.body()!!.data!!.status != "success" && retriedRegId != regId) {
                            retriedRegId = regId;
                            // Calls onNewToken again with the same token. Since retriedRegId now
                            // equals that token, a second non-success reply does not retry. Calls
                            // that reach onFailure are never retried.
                            onNewToken(regId);
                        }
                    }
                }
            })
        }
    }

}
