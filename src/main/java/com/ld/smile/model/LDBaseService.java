package com.ld.smile.model;

import com.ld.smile.bean.InitBean;
import com.ld.smile.bean.LDResult;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The SDK's own endpoints on the user host. */
public interface LDBaseService {
    @POST("sdk/init")
    Call<LDResult<InitBean>> initSdk(@Body RequestBody body);
}
