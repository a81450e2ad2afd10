/*
 * Shows a list of reward games in a RecyclerView, or an empty view when there are none. initView
 * reads the current game list from LDGameHelper and applies the optional theme style. refreshView
 * then builds a GameAdapter over mGameList, and each tap is routed by the item's status. Status
 * events from GameEventManager update or remove the matching item. initView must run before
 * setGameList, because setGameList touches the lateinit views.
 */
package com.ld.growing.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gameevent.GameEvent
import com.ld.growing.LDGameInfo
import com.ld.growing.LDGrowing
import com.ld.growing.R
import com.ld.growing.event.LDGameHelper
import com.ld.smile.base.LDBaseFragment
import com.ld.smile.internal.LDValidate
import com.ld.smile.util.LDLog
import com.ld.smile.util.LDUtil
import appstate.RoomListener
import `val`.GameAdapter
import manager.GameEventManager

class LDRewardFragment : LDBaseFragment() {

    private lateinit var rvGame: RecyclerView
    private lateinit var flEmpty: FrameLayout
    private lateinit var flHeader: FrameLayout
    private lateinit var llGame: LinearLayout
    private var ldGameAdapter: GameAdapter? = null

    /**
     * Cleared and refilled rather than replaced, so the same list object is handed to the adapter
     * and indexed by the click handler.
     */
    private val mGameList = ArrayList<LDGameInfo>()

    private val mGameEventManager = GameEventManager()

    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.ld_growing_fragment_reward, container, false)
    }

    override fun initObserver() {
        super.initObserver()
        // Events are matched to an item by package name, and packages not in the adapter's games
        // are dropped. Statuses 0 to 2 only store the status and redraw that row. Statuses 3 and 4
        // remove the row, and any other status is ignored.
        mGameEventManager.observe(this@LDRewardFragment.requireActivity()) {
            val gameInfo = ldGameAdapter?.games?.find { g -> g.packageName == it.packageName } ?: return@observe
            val index = ldGameAdapter?.games?.indexOf(gameInfo) ?: -1
            LDLog.e("GameEventManager receive event: $it ,index = $index")
            when (it.status) {
                0 -> {
                    gameInfo.status = 0
                    ldGameAdapter?.notifyItemChanged(index)
                }

                1 -> {
                    gameInfo.status = 1
                    ldGameAdapter?.notifyItemChanged(index)
                }

                2 -> {
                    gameInfo.status = 2
                    ldGameAdapter?.notifyItemChanged(index)
                }

                3 -> {
                    // A status 3 event without awardData returns early, so the row stays in the
                    // list.
                    val eventData = it.awardData ?: return@observe
                    if (eventData.showDialog) {
                        val action = LDGrowing.getGrowingConfig()?.receiveSuccessDialogAction
                        if (action == null) {
                            LDLog.e("receiveSuccessDialogAction is null :$eventData")
                        } else {
                            action.invoke(eventData.message)
                        }
                    }
                    // Unlike status 4, the item's status is not updated before the row is removed.
                    removeIndex(index)
                }

                4 -> {
                    gameInfo.status = 4
                    removeIndex(index)
                }

                else -> return@observe
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        llGame = mRootView?.findViewById<View>(R.id.ll_game) as LinearLayout
        rvGame = mRootView?.findViewById<View>(R.id.rv_game) as RecyclerView
        flEmpty = mRootView?.findViewById<View>(R.id.fl_empty) as FrameLayout
        flHeader = mRootView?.findViewById<View>(R.id.fl_header) as FrameLayout
        // Only the LiveData value present at this moment is read. If it is null or empty,
        // setGameList is not called and the views keep their layout visibility.
        val gameList: ArrayList<LDGameInfo>? =
            LDGameHelper.gameListLiveData.value as ArrayList<LDGameInfo>?
        if (gameList != null && gameList.isNotEmpty()) {
            setGameList(gameList)
        }

        val cpiThemeStyle = LDGrowing.getCpiThemeStyle()
        if (cpiThemeStyle != null) {
            // A View can have only one parent, so the themed view is detached from any earlier
            // container before it is added here. Note that this clears every child of that old
            // parent, not just this view.
            cpiThemeStyle.mainLayoutHeaderView?.let {
                (it.parent as? ViewGroup)?.removeAllViews()
                flHeader.addView(it)
            }
            cpiThemeStyle.mainLayoutEmptyView?.let {
                (it.parent as? ViewGroup)?.removeAllViews()
                flEmpty.addView(it)
            }
            // A non-transparent color takes precedence. The background resource is used only when
            // the color is TRANSPARENT and the resource id is above zero.
            if (cpiThemeStyle.mainLayoutBackgroundColor != Color.TRANSPARENT) {
                llGame.setBackgroundColor(cpiThemeStyle.mainLayoutBackgroundColor)
            } else if (LDValidate.areGreaterThanZero(cpiThemeStyle.mainLayoutBackgroundResource)) {
                llGame.setBackgroundResource(cpiThemeStyle.mainLayoutBackgroundResource)
            }
        }

    }

    /**
     * When the adapter reports zero items after the removal, the list is swapped for the empty
     * view.
     */
    private fun removeIndex(index: Int) {
        if (index in mGameList.indices) {
            mGameList.removeAt(index)
        }
        ldGameAdapter?.notifyItemRemoved(index)
        if (ldGameAdapter?.itemCount == 0) {
            flEmpty.visibility = View.VISIBLE
            rvGame.visibility = View.GONE
        }
    }

    /**
     * Every non-empty call copies the games and builds a new adapter. A null or empty list only
     * switches to the empty view and leaves the old adapter in place.
     */
    fun setGameList(gameList: List<LDGameInfo>?) {
        if (!gameList.isNullOrEmpty()) {
            mGameList.apply {
                clear()
                addAll(gameList)
            }
            flEmpty.visibility = View.GONE
            rvGame.visibility = View.VISIBLE
            refreshView(mGameList)
        } else {
            flEmpty.visibility = View.VISIBLE
            rvGame.visibility = View.GONE
        }
    }

    private fun refreshView(data: List<LDGameInfo>) {
        ldGameAdapter = GameAdapter(requireContext(), data)
        ldGameAdapter?.onItemClickListener = {
            if (it in mGameList.indices) {
                val gameInfo = mGameList[it]
                LDLog.e("setOnItemClickListener: $gameInfo, status: ${gameInfo.status}")
                when (gameInfo.status) {
                    0 -> {
                        // Installation runs only when the config's canDownload callback returns
                        // true. A missing config or callback is treated like a refusal and falls
                        // into the limit message branch.
                        if (LDGrowing.getGrowingConfig()?.canDownload?.invoke() == true) {
                            LDGameHelper.installGame(requireContext(), gameInfo, LDGrowing.getPosition())
                        }else{
                            // With no resource id set, textId is 0. The check then fails, and the
                            // case is only logged instead of toasted.
                            val textId = LDGrowing.getCpiThemeStyle()?.downloadCountLimitTextResId ?: 0
                            if (LDValidate.areGreaterThanZero(textId)) {
                                LDUtil.toast(textId)
                            } else {
                                LDLog.e("please set >> downloadCountLimitTextResId << in LDGrowingStyle")
                            }
                        }
                    }

                    1 -> {
                        if (RoomListener.isAppInstalled(gameInfo.packageName)) {
                            LDGameHelper.startGame(gameInfo)
                        } else {
                            // If the game is no longer installed, a status 0 event is sent. The
                            // observer sets the row back to status 0, so the next tap installs the
                            // game again.
                            LDGameHelper.sendGameEvent(GameEvent(gameInfo.packageName, 0))
                        }
                    }

                    2 -> {
                        LDGameHelper.receiveAward(gameInfo, true)
                    }

                    else -> {}
                }
            }

        }
        // The layout manager and adapter are set again on every refresh, so the new adapter fully
        // replaces the previous one.
        rvGame.layoutManager = object : LinearLayoutManager(rvGame.context) {}
        rvGame.adapter = ldGameAdapter
    }


}
