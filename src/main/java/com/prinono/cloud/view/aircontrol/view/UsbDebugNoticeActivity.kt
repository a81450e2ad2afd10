/*
 * Shows a two-step help page for connecting the phone to a computer for USB debugging, with the
 * key phrases in each step colored. The page closes itself when the adbRateAllowUsbDebug event
 * delivers the string "true", or when the toolbar back button is pressed.
 */
package com.prinono.cloud.view.aircontrol.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import app.util.ScreenUtils

import com.ld.playstream.R
import com.ld.playstream.databinding.ActUsbDebugNoticeBinding
import com.ld.projectcore.base.LDActivity
import com.quarevo.modular.eventbus.generated.events.EventDefineOfPublishStream

class UsbDebugNoticeActivity : LDActivity<ActUsbDebugNoticeBinding>() {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActUsbDebugNoticeBinding {
        return ActUsbDebugNoticeBinding.inflate(getLayoutInflater())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // 收到允许 USB 调试的事件后关闭页面
        EventDefineOfPublishStream.adbRateAllowUsbDebug().observe(this) { newVal ->
            if ("true" == newVal) {
                finish()
            }
        }
    }

    private fun setupViews() {
        binding.toolbar.setTitle("帮助教程")
        // Top padding equal to the status bar height keeps the toolbar contents below the status
        // bar.
        binding.toolbar.setPadding(
            0,
            ScreenUtils.getStatusBarHeight(this),
            0, 0
        )
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked)
        setupUsbCableStep()
        setupAuthorizeStep()
    }

    private fun setupUsbCableStep() {
        val text = "1、插入USB线后，选择【传输文件】"
        val spannable: Spannable = SpannableString(text)

        val tag = "【传输文件】"
        // indexOf locates the bracketed phrase in text; SPAN_EXCLUSIVE_EXCLUSIVE keeps the color
        // from spreading onto characters inserted at either edge.
        val tagIndex = text.indexOf(tag)
        val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_006FFF))
        spannable.setSpan(
            colorSpan,
            tagIndex, tagIndex + tag.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTitleDes1.text = spannable
    }

    private fun setupAuthorizeStep() {
        val text = "2、用USB数据线将手机连接到电脑后，需要在弹出的“一律允许使用这台计算机进行调试”窗口中点击“确定”，（如果未弹出可更换数据线或者USB端口）"
        val spannable: Spannable = SpannableString(text)

        val tag = "一律允许使用这台计算机进行调试"
        val tagIndex = text.indexOf(tag)
        val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_006FFF))
        spannable.setSpan(
            colorSpan,
            tagIndex, tagIndex + 17 - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A second span object is needed because setting the same span again on a Spannable moves
        // it instead of adding another; indexOf takes the first "确定", which occurs once in text.
        val tag2 = "确定"
        val tagIndex2 = text.indexOf(tag2)
        val colorSpan2 =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_006FFF))
        spannable.setSpan(
            colorSpan2,
            tagIndex2, tagIndex2 + tag2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.tvTitleDes2.text = spannable
    }

    private fun onBackClicked(view: View) {
        finish()
    }
}
