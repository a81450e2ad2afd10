package com.prinono.cloud.view.aircontrol.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import app.log.ClientInfo
import app.network.ApiClient
import app.player.util.PlayerCache

import com.ld.playstream.R
import com.ld.playstream.databinding.ActAutoDevLessonBinding
import com.ld.projectcore.base.LDActivity
import com.prinono.cloud.view.aircontrol.bean.AccessibilityBean
import com.safedk.android.utils.Logger

import accessibility.AccessibilityChecker
import com.blankj.utilcode.util.GsonUtils
import prefs.PrefsUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Plays a lesson video chosen by device manufacturer. An optional bottom bar lets the user open
 * the system accessibility settings.
 */
class AutoDevLessonVideoActivity : LDActivity<ActAutoDevLessonBinding>() {
    
    /**
     * Built in onCreate before loadVideoConfig and released in onDestroy. Touching it before
     * onCreate throws, because it is lateinit.
     */
    lateinit var player: ExoPlayer
    var showCheckbox = true

    override fun onCreateViewBinding(inflater: LayoutInflater): ActAutoDevLessonBinding {
        return ActAutoDevLessonBinding.inflate(layoutInflater)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindClickListeners()

        // 初始化播放器
        player = ExoPlayer.Builder(this).build()
        
        // 加载视频配置
        loadVideoConfig()

        // 获取 Activity 参数
        showCheckbox = intent.getBooleanExtra("showCheckbox", true)

        // The watcher that closes this screen runs only when the bottom bar is shown. INVISIBLE
        // keeps the bar's layout space, unlike GONE.
        if (showCheckbox) {
            binding.llBottom.visibility = View.VISIBLE
            binding.tvOpen.visibility = View.VISIBLE

            startFinishWatcher()
        }else{
            binding.llBottom.visibility = View.INVISIBLE
            binding.tvOpen.visibility = View.INVISIBLE
        }

    }
    


    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
    
    override fun onResume() {
        super.onResume()
        // 恢复播放
        player.play()
    }
    
    override fun onStop() {
        super.onStop()
        // 暂停播放
        player.pause()
    }
    
    /**
     * 绑定点击监听器
     */
    fun bindClickListeners() {
        // The checkbox toggles only through llBottom, so the whole bottom row is the tap target.
        binding.checkbox.isClickable = false
        
        // 底部区域点击
        binding.llBottom.setOnClickListener {
            binding.checkbox.isChecked = !binding.checkbox.isChecked
        }
        
        // 关闭按钮
        binding.ivClose.setOnClickListener {
            finish()
        }
        
        // 打开按钮
        binding.tvOpen.setOnClickListener {
            if (binding.checkbox.isChecked) {
                // Stores the current time in milliseconds under "LessonTodayNoAgain", and only
                // when the box is checked.
                PrefsUtils.put("LessonTodayNoAgain", System.currentTimeMillis())
            }

            // 打开系统设置
            startActivityWithLog(this, Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        }
        
        // 视频播放/暂停
        binding.viewStartClick.setOnClickListener {
            // The overlay state is kept in step with the player here and in the playback listener.
            if (player.isPlaying) {
                // 正在播放 -> 暂停
                binding.flStart.setBackgroundColor(Color.parseColor("#4D000000"))
                // "#4D000000" is ARGB: alpha 0x4D = 77/255, about 30% black, dimming the paused
                // video.
                binding.ivVideoPlay.setImageResource(R.drawable.video_play)
                binding.ivVideoPlay.visibility = View.VISIBLE
                player.pause()
            } else {
                // 已暂停 或 播放结束
                if (player.playbackState == Player.STATE_ENDED) {
                    // After STATE_ENDED, play() alone does not restart, so seek to the start
                    // first.
                    player.seekTo(0L) // 重头开始
                }
                binding.flStart.setBackgroundColor(Color.parseColor("#00000000"))
                binding.ivVideoPlay.setImageResource(R.drawable.video_play)
                binding.ivVideoPlay.visibility = View.GONE
                player.play()
            }
        }
    }
    fun loadVideoConfig() {
        ApiClient.getInstance().fetchVideoConf { data ->
            if (data.isEmpty()) {
                return@fetchVideoConf
            }

            val bean = GsonUtils.fromJson(data, AccessibilityBean::class.java)
            var param = ""
            var defaultParam = ""
            // A brand equal to the lowercased manufacturer wins and stops the loop. A "general"
            // entry is kept only as the fallback, and the last one seen is used.
            for (item in bean.data) {
                val type = item.brand
                val url = item.url
                val deviceType = ClientInfo.getDeviceManufacturer().lowercase()

                if (type == "general") {
                    defaultParam = url
                } else if (type == deviceType) {
                    param = url
                    break
                }
            }

            // The device-specific URL takes priority over the general one.
            if (param.isNotEmpty()) {
                playVideo(param)
            } else {
                playVideo(defaultParam)
            }
        }
    }

    fun playVideo(videoUri: String) {
        // Reads go through PlayerCache first and fall back to HTTP, so replays can be served from
        // the cache.
        val cache = PlayerCache.getCache()
        val upstreamFactory = DefaultHttpDataSource.Factory()
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)

        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(videoUri))
            .setMediaId(videoUri)
            .build()

        val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(mediaItem)

        binding.videoView.isClickable = false
        // With an Int.MAX_VALUE timeout the controller never auto-hides. The listener below
        // re-shows it if something else hides it.
        binding.videoView.setControllerShowTimeoutMs(Int.MAX_VALUE)
        binding.videoView.setResizeMode(
            androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
        )
        binding.videoView.player = player

        // 控制栏被隐藏时重新显示
        binding.videoView.setControllerVisibilityListener(
            androidx.media3.ui.PlayerView.ControllerVisibilityListener { visibility ->
                if (visibility != View.VISIBLE) {
                    binding.videoView.showController()
                }
            }
        )

        // Adds a listener on each call.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        binding.videoView.visibility = View.VISIBLE
                        binding.videoView.showController()
                        binding.ivVideoPlay.visibility = View.INVISIBLE
                        binding.ivVideoPlay.setImageResource(R.drawable.video_play)
                        binding.flStart.setBackgroundColor(Color.parseColor("#00000000"))
                    }

                    Player.STATE_ENDED -> {
                        // 播放完成，显示 ivVideoPlay
                        binding.ivVideoPlay.visibility = View.VISIBLE
                        binding.ivVideoPlay.setImageResource(R.drawable.video_play)
                        binding.flStart.setBackgroundColor(Color.parseColor("#4D000000"))
                    }
                }
            }
        })

        // playWhenReady is set before prepare, so playback starts as soon as enough is buffered.
        player.playWhenReady = true
        player.setMediaSource(mediaSource)
        player.prepare()
        player.play()
    }

    fun startFinishWatcher() {
        lifecycleScope.launch {
            // Polls once a second until the activity is destroyed. finish() may run on more than
            // one tick before destruction completes.
            while (!this@AutoDevLessonVideoActivity.isDestroyed) {
                if (AccessibilityChecker.isAccessibilityEnabled(this@AutoDevLessonVideoActivity)) {
                    finish()
                }
                delay(1000)
            }
        }
    }

    companion object {
        /**
         * 记录日志后启动 Activity，intent 为空时不做处理
         */
        @JvmStatic
        fun startActivityWithLog(context: Context, intent: Intent?) {
            // The log line is written before the null check, so a null intent is logged too.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
