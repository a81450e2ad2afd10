package com.prinono.cloud.core.phone2phone.view

import android.content.Context
import android.view.View
import com.ld.playstream.R
import com.ld.playstream.databinding.DialogControlphonesettingBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PositionPopupView

class ControlPhoneSettingPop  (context: Context ) : PositionPopupView(context) {
    /**
     * Assigned only in onCreate(); setListener() and setVoiceMute() read it, so calling either before onCreate()
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogControlphonesettingBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_controlphonesetting
    }

    private var voiceMuted = false
    override fun onCreate() {
        super.onCreate()
        binding =DialogControlphonesettingBinding.bind(popupImplView)
        // Every onCreate() call shows the unmuted icon and label and clears voiceMuted, whatever the flag
        // held before.
        setVoiceMute(false)
    }

    fun setListener(listener: ControlPhoneSettingListener){
        binding.btnFirstAction.setOnClickListener {
            listener.onFirstAction()
            // The listener callback always runs before dismiss(), on both buttons.
            dismiss()
        }
        binding.btnSecondAction.setOnClickListener {
            listener.onSecondAction()
            dismiss()
        }
    }
    fun setVoiceMute(mute: Boolean) {
        this.voiceMuted = mute
        if(mute) {
            binding.ivVoice.setImageResource(R.drawable.close_voice_open)
            binding.tvVoice.text = "开启声音"
        } else {
            binding.ivVoice.setImageResource(R.drawable.close_voice_close)
            binding.tvVoice.text = "关闭声音"
        }
    }
    interface ControlPhoneSettingListener {
        fun onFirstAction()
        fun onSecondAction()
    }

    companion object {
        fun create(context: Context, view: View): BasePopupView {
            val old = XPopup.Builder(context).isViewMode(true)
                .hasShadowBg(false).enableDrag( false)
                .dismissOnTouchOutside(true).atView(view)
                .asCustom(ControlPhoneSettingPop(context))
            return old
        }
    }
}
