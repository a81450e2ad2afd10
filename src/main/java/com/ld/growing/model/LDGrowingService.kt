/*
 * Declares the Retrofit calls the offerwall makes. Each one posts a prebuilt RequestBody and gets
 * back an LDResult wrapping its payload.
 */
package com.ld.growing.model

import com.ld.growing.LDAwardResult
import com.ld.growing.LDGameList
import com.ld.growing.LDReportResult
import com.ld.smile.bean.LDResult
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The offerwall's endpoints on the SDK's pay host (JSON bodies built by LDGrowingRepository). */
internal interface LDGrowingService {
    @POST("cpi/getAdList")
    fun getAdList(@Body body: RequestBody): Call<LDResult<LDGameList>>

    @POST("cpi/receiveAward")
    fun receiveAward(@Body body: RequestBody): Call<LDResult<LDAwardResult>>

    /**
     * Being suspend, this call returns the result directly and must be called from a coroutine.
     * The others return a Call to execute or enqueue.
     */
    @POST("cpi/getAwardResult")
    suspend fun getAwardResult(@Body body: RequestBody): LDResult<LDAwardResult>

    @POST("cpi/reportEvent")
    fun reportEvent(@Body body: RequestBody): Call<LDResult<LDReportResult>>
}
