/*
 * Builds Retrofit ApiService instances that all share one lazily built OkHttpClient, whose
 * interceptor adds the stored token and JWT to each request. getClient() keeps one cached service
 * and rebuilds it whenever baseUrl resolves to a value other than the one it was built with.
 * getClient(String) bypasses that cache. Replies are parsed by lenient Gson, and callbacks are
 * posted to the main thread.
 */
package ir.ixviren.android.api

import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import ir.ixviren.android.R
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.Config
import ir.ixviren.android.helper.SessionManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    val client: Retrofit = build(baseUrl)

    companion object {
        private var url: String? = null
        // service and serviceUrl form one cache entry, read and written only inside the
        // synchronized getClient().
        private var service: ApiService? = null
        private var serviceUrl: String? = null

        /**
         * Set explicitly, it wins. Otherwise the system property "ixviren.api.url" is used when
         * present, else the string resource api_base_url.
         */
        var baseUrl: String
            get() = url
                ?: System.getProperty("ixviren.api.url")
                ?: App.context.getString(R.string.api_base_url)
            set(value) {
                // Only stores the override; the cached service is rebuilt on the next getClient()
                // call.
                url = value
            }

        // Built once on first use and reused by every Retrofit from build(), so all clients share
        // its interceptor.
        private val httpClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain ->
                    val request = chain.request()
                    val builder = request.newBuilder()
                    val token = SessionManager.getInstance().getString(Config.TOKEN)
                    // A token header the request already carries is kept, so a per-call value wins
                    // over the stored one.
                    if (!token.isNullOrEmpty() && request.header("x-mobile-token") == null) {
                        builder.header("x-mobile-token", token)
                    }
                    val jwt = SessionManager.getInstance().getString(Config.JWT)
                    if (!jwt.isNullOrEmpty()) {
                        // header() replaces any Authorization value already on the request, so a
                        // non-empty stored JWT overrides the caller's.
                        builder.header("Authorization", "Bearer $jwt")
                    }
                    // Tokens are read per request, so a stored login change applies on the next
                    // call without rebuilding clients.
                    chain.proceed(builder.build())
                })
                .build()
        }

        private fun build(baseUrl: String): Retrofit {
            val gson = GsonBuilder().setLenient().create()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }

        @Synchronized
        fun getClient(): ApiService {
            val current = baseUrl
            // Example: the first call with base A builds and caches a service; after baseUrl = B,
            // serviceUrl A differs from B, so a new service is built and B is recorded.
            if (service == null || serviceUrl != current) {
                service = build(current).create(ApiService::class.java)
                serviceUrl = current
            }
            return service!!
        }

        // Not cached: each call makes a new Retrofit, still over the shared httpClient.
        fun getClient(baseUrl: String): ApiService {
            return build(baseUrl).create(ApiService::class.java)
        }
    }
}
