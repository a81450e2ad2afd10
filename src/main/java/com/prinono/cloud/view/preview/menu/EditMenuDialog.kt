/*
 * Full-screen editor for menu shortcuts. The upper grid lists every available item with its check
 * state, and the lower grid holds the chosen items in an order the user can change by dragging.
 * loadMenuItems marks and collects the chosen items from inList, and the two init methods build
 * the grids from those lists. Every change in selection or order is copied into resultItems and
 * reported to the listener. Shortcut add and delete events posted by other popups update both
 * grids until dismiss stops listening.
 */
package com.prinono.cloud.view.preview.menu

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.config3.PopupBuilder
import app.window.EditMenuItemFactory
import app.window.EditMenuListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.ld.playstream.R
import com.ld.playstream.databinding.DialogEditShortcutBinding
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.quarevo.modular.eventbus.generated.events.EventDefineOfShortcutKeyUpDataEvent
import com.ruffian.library.widget.RConstraintLayout
import common.FileUtils

/**
 * 展示已经选择了的按钮和更多没有显示的按钮
 */
class EditMenuDialog(
    context: Context,
    private val gameMode: Boolean,
    val inList: List<EditMenuItem>? = null,
    private val isPort: Boolean,
    private val editMenuChangeListener: EditMenuListener?,
) : FullScreenPopupView(context) {
    /**
     * This snapshot goes to the listener on each sync. The same list instance is cleared and
     * refilled every time, so the listener sees its contents replaced on the next change.
     */
    private val resultItems: MutableList<EditMenuItem> = mutableListOf()

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            gameMode: Boolean,
            inList: List<EditMenuItem>?,
            isPort: Boolean,
            editMenuChangeListener: EditMenuListener?
        ): EditMenuDialog {
            val dialog = PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(
                    EditMenuDialog(
                        context, gameMode, inList,
                        isPort, editMenuChangeListener
                    )
                )
            dialog.show()
            return dialog as EditMenuDialog
        }

    }


    private lateinit var binding: DialogEditShortcutBinding
    private lateinit var dragAdapter: MenuSortListRvAdapter
    private lateinit var editAdapter: MenuEditListRvAdapter

    /**
     * Columns per grid row, set in onCreate before either grid is built: 4 in portrait, 8
     * otherwise.
     */
    private var spanCount = 0
    private var items: MutableList<EditMenuItem> = mutableListOf()
    private val dragItems: MutableList<EditMenuItem> = mutableListOf()
    private val menuRepository: EditMenuItemFactory = EditMenuItemFactory(context, gameMode)
    /**
     * Handles a newly saved custom shortcut: it is marked chosen and appended to both grids. The
     * handler uses both adapters, so it must not run before they exist.
     */
    private val itemAddObserver = Observer { item: EditMenuItem? ->
        if (item == null) {
            return@Observer
        }
        item.isCheck = true
        editAdapter.addData(item)
        dragAdapter.addData(item)
    }

    /**
     * Handles a deleted custom shortcut. The first entry with the matching editMenuId is removed
     * from both lists, both grids are redrawn in full, and the new selection is reported.
     */
    private val itemDeleteObserver = Observer { item: EditMenuItem? ->
        if (item == null) {
            return@Observer
        }
        removeItemFrom(item, items)
        removeItemFrom(item, dragItems)
        editAdapter.notifyDataSetChanged()
        dragAdapter.notifyDataSetChanged()
        syncSelection()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogEditShortcutBinding.bind(popupImplView)
        spanCount = if (isPort) 4 else 8
        // Order matters. initEditList shows items, so items must be loaded first. The observers
        // touch both lateinit adapters, so they are registered last.
        loadMenuItems()
        initEditList()
        initSortList()
        binding.closeIcon.setOnClickListener(this::onCloseClick)
        registerObservers()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun syncSelection() {
        // 从拖拽列表同步选择
        resultItems.clear()
        dragItems.forEach {
            resultItems.add(it)
        }
        // The listener receives the drag-list order. For example, after dragging C before A in [A,
        // B, C], it receives [C, A, B].
        editMenuChangeListener?.onMenuItemsChanged(true, resultItems)
    }

    private fun initSortList() {
        binding.sortRecycler.layoutManager = GridLayoutManager(context, spanCount)
        dragAdapter = MenuSortListRvAdapter(dragItems)
        binding.sortRecycler.adapter = dragAdapter
        dragAdapter.bindToRecyclerView(binding.sortRecycler)
        val callback = ItemDragAndSwipeCallback(dragAdapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.sortRecycler)
        dragAdapter.enableDragItem(itemTouchHelper, R.id.cl_item_root, true)
        dragAdapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                fromPosition: Int,
                target: RecyclerView.ViewHolder,
                toPosition: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, position: Int) {
                // The lookup can yield null or another view type, hence the safe cast. The
                // highlight set in onItemDragStart is cleared, and the new order is reported only
                // when the drop finishes, not while the tile moves.
                val bg =
                    dragAdapter.getViewByPosition(position, R.id.cl_item_root) as? RConstraintLayout
                bg?.isSelected = false
                syncSelection()
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, position: Int) {
                val bg =
                    dragAdapter.getViewByPosition(position, R.id.cl_item_root) as? RConstraintLayout
                bg?.isSelected = true
            }

        })
    }

    /**
     * For each item in inList, the first unchecked item in the full list with a matching
     * editMenuId is checked and appended to dragItems, so the chosen order follows inList. For
     * example, inList [A, B] against items [B, A, C] gives dragItems [A, B]. Because of the
     * isCheck test and the break, duplicate ids take separate entries; ids with no match are
     * skipped.
     */
    private fun loadMenuItems() {
        items = menuRepository.allMenuItems
        if (inList != null) {
            for (i in inList.indices) {
                val curUserMenuItem = inList[i]
                for (j in items.indices) {
                    val allEditMenuItem = items[j]
                    if (FileUtils.isSameString(allEditMenuItem.editMenuId, curUserMenuItem.editMenuId) &&
                        !allEditMenuItem.isCheck
                    ) {
                        allEditMenuItem.isCheck = true
                        dragItems.add(allEditMenuItem)
                        break
                    }
                }
            }
        }
    }


    private fun initEditList() {
        editAdapter = MenuEditListRvAdapter()
        binding.editRecycler.adapter = editAdapter
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        binding.editRecycler.layoutManager = gridLayoutManager
        editAdapter.setNewData(items)
        val footerView: View = View.inflate(
            context, R.layout.recy_item_edit_shortcut_foot, null
        )
        editAdapter.setFooterViewAsFlow(true)
        editAdapter.addFooterView(footerView)
        footerView.setOnClickListener(this::onAddClick)
        editAdapter.setOnItemClickListener(this::onEditItemClick)
        editAdapter.setOnItemLongClickListener(this::onEditItemLongClick)
    }

    private fun onEditItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        val item = editAdapter.data[position]
        // Only items with shortCutType 1 offer deletion. Returning true consumes the long press
        // for every item.
        if (item.shortCutType == 1) {
            DeleteShortCutKeyDialog.showAt(context, view, item);
        }
        return true
    }

    private fun onEditItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as EditMenuItem
        // Toggling appends the item to dragItems or removes it. The sort grid is then rebound to
        // dragItems, the listener is told, and only the tapped tile is redrawn.
        item.isCheck = !item.isCheck
        if (item.isCheck) {
            dragItems.add(item)
        } else {
            dragItems.remove(item)
        }
        dragAdapter.setNewData(dragItems)
        syncSelection()
        adapter.notifyItemChanged(position)
    }

    private fun onAddClick(v: View) {
        AddShortcutKeyBoardDialog.show(context, gameMode, isPort)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_shortcut
    }

    private fun registerObservers() {
        EventDefineOfShortcutKeyUpDataEvent.saveCustomShortcutKey().observeForever(itemAddObserver)
        EventDefineOfShortcutKeyUpDataEvent.deleteCustomShortcutKey().observeForever(itemDeleteObserver)
    }


    fun isGameMode(): Boolean {
        return gameMode
    }

    fun isPort(): Boolean {
        return isPort
    }


    /**
     * Removes at most one entry, the first whose editMenuId matches. For example, removing id B
     * from [A, B, B] leaves [A, B].
     */
    private fun removeItemFrom(item: EditMenuItem, arr: MutableList<EditMenuItem>) {
        val iterator = arr.iterator()
        while (iterator.hasNext()) {
            val curUserMenuItem = iterator.next()
            if (FileUtils.isSameString(item.editMenuId, curUserMenuItem.editMenuId)) {
                iterator.remove()
                break
            }
        }
    }

    /**
     * The same observer instances given to observeForever() in registerObservers are passed to removeObserver() here.
     */
    override fun dismiss() {
        super.dismiss()
        EventDefineOfShortcutKeyUpDataEvent.saveCustomShortcutKey().removeObserver(itemAddObserver)
        EventDefineOfShortcutKeyUpDataEvent.deleteCustomShortcutKey().removeObserver(itemDeleteObserver)
    }
}
