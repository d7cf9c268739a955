/*
 * Receiver that the model uses to hand fetched online data to the screen.
 */
package ir.ixviren.android.activity.worker.main.mvp

import ir.ixviren.android.model.OnlineData

interface MainView {

    fun setOnlineData(data: OnlineData)

}
