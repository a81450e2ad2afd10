// Stand-in for drake BRV's BindingAdapter (com.drake.brv, not served): one adapter for all models, a layout per
// model class (addType), onBind/onClick hooks run on the view holder, and one level of ItemExpand expansion.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemExpand

/**
 * No data-binding variables are set: onBindViewHolder only stores the model and runs the onBind
 * hook, whereas BRV also puts the model into the item's ViewDataBinding when the layout has one.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    val typePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = mutableMapOf<Int, BindingViewHolder.(Int) -> Unit>()

    @Suppress("UNCHECKED_CAST")
    var models: List<Any?>? = null
        set(value) {
            field = value as? MutableList<Any?> ?: value?.toMutableList()
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: Any.(Int) -> Int) {
        typePool[M::class.java] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position]!!
        val type = typePool[model.javaClass] ?: typePool.entries.first { it.key.isInstance(model) }.value
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickListeners) holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = models!![position]
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var _data: Any? = null

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

        /** Inserts or removes the model's sublist after it; returns the number of rows changed. */
        @Suppress("UNCHECKED_CAST")
        fun expandOrCollapse(): Int {
            val item = _data as? ItemExpand ?: return 0
            val list = models as? MutableList<Any?> ?: return 0
            val sublist = item.getItemSublist().orEmpty()
            val position = layoutPosition
            item.itemExpand = !item.itemExpand
            if (item.itemExpand) {
                list.addAll(position + 1, sublist)
                notifyItemRangeInserted(position + 1, sublist.size)
            } else {
                repeat(sublist.size) { list.removeAt(position + 1) }
                notifyItemRangeRemoved(position + 1, sublist.size)
            }
            return sublist.size
        }
    }
}
