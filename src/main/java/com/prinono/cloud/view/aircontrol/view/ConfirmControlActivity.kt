package com.prinono.cloud.view.aircontrol.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import com.blankj.utilcode.util.ActivityUtils
import com.ld.playstream.databinding.ActConfirmcontrolBinding
import com.ld.projectcore.base.LDActivity

/**
 * Dialog-style confirmation that forwards MODE to ApplyPermissionActivity.
 */
class ConfirmControlActivity : LDActivity<ActConfirmcontrolBinding>() {
    override fun onCreateViewBinding(inflater: LayoutInflater): ActConfirmcontrolBinding {
        return ActConfirmcontrolBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this stays ahead of
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        // 设置窗体大小为 WRAP_CONTENT
        setWrapContentWindow()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 设置窗体大小为 WRAP_CONTENT
     */
    fun setWrapContentWindow() {
        // The attributes are reassigned so the window applies the new size. WRAP_CONTENT sizes the
        // window to its layout.
        window.attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * 绑定点击事件监听器
     */
    fun bindClickListeners() {
        // 获取 Activity 传入的 MODE 参数，默认为 1
        val mode = intent.getIntExtra("MODE", 1)

        // "确定"按钮点击跳转到 ApplyPermissionActivity，并传递 MODE 参数
        binding.btnAgree.setOnClickListener {
            // MODE is read once at bind time, defaulting to 1. This screen stays open after
            // forwarding.
            val intent = Intent(this@ConfirmControlActivity, ApplyPermissionActivity::class.java).apply {
                putExtra("MODE", mode)
            }
            ActivityUtils.startActivity(intent)
        }

        // "取消"按钮点击关闭当前 Activity
        binding.btnCancel.setOnClickListener {
            finish()
        }
    }
}
