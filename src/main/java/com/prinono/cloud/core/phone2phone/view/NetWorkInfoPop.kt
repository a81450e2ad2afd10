/*
 * Shows playback stream quality, bitrate in kb/s and delay in ms, in a popup anchored to a given
 * view. create() builds it with XPopup in view mode, with no shadow and no drag, and a touch
 * outside closes it. onCreate() binds the layout. setData() fills the two text views only after
 * that.
 */
package com.prinono.cloud.core.phone2phone.view

import android.content.Context
import android.view.View
import com.ld.playstream.R
import com.ld.playstream.databinding.PopNetworkinfoBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PositionPopupView
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import java.text.DecimalFormat

internal class NetWorkInfoPop(context: Context) : PositionPopupView(context) {
    /**
     * Assigned in onCreate(); calling setData() before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PopNetworkinfoBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_networkinfo
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopNetworkinfoBinding.bind(popupImplView)
    }

    fun setData(quality: ZegoPlayStreamQuality?) {
        // A null quality leaves both texts as they were.
        quality?.let {
            // "#.00" always gives two decimals and drops a zero integer part. So 0.5 shows as ".50
            // kb/s" and 1234.5 as "1234.50 kb/s".
            val df = DecimalFormat("#.00")
            binding.tvSeed.text = df.format(it.videoKBPS.toDouble()) + " kb/s"
            binding.tvDelay.text = quality.delay.toString() + " ms"
        }
    }

    companion object {
        fun create(context: Context, view: View): BasePopupView {
            val old = XPopup.Builder(context).isViewMode(true)
                .hasShadowBg(false).enableDrag( false)
                .dismissOnTouchOutside(true).atView(view)
                .asCustom(NetWorkInfoPop(context))
            return old
        }
    }

}
