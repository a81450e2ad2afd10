package com.ld.growing.model

import com.ld.growing.LDAwardResult
import com.ld.smile.bean.LDResult
import com.ld.smile.internal.LDException
import com.ld.smile.net.LDNetErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 成功且已到账时发出余额, 否则抛出 LDException
 * */
fun Flow<LDResult<LDAwardResult>>.asBalanceResponse():Flow<String> = flow{

    // The first throw ends the whole flow, so no later results are emitted.
    collect{
        if(it.isSuccess && it.data!=null){
            val data = it.data!!
            val prompt = data.prompt

            // Status 1 with a null balance is not emitted; it falls through to the "need query
            // balance" error.
            if(data.applyStatus == 1 && data.balance != null){
                emit(data.balance!!)
            }else if(data.applyStatus == 0 || data.applyStatus == 3){
                // Only statuses 0 and 3 pass the server prompt on, under code -100.
                throw LDException(-100,prompt)
            }else{
                throw LDException(-1,"need query balance")
            }
        }else if(it.isSuccess && it.data == null){
            throw LDException(-1,"data is null")
        }else{
            throw LDException(it.code,it.message)
        }
    }

}


/**
 * 简单捕获异常, 转换为 LDException 后交给 action 处理
 * */
fun <T> Flow<T>.onCatch(action: suspend FlowCollector<T>.(LDException) -> Unit): Flow<T> =
    this.catch { action.invoke(this, LDNetErrorHandler.onError(it)) }
