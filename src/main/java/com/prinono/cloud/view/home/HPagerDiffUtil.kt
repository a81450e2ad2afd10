/*
 * DiffUtil callback for Device lists. Two devices count as the same item when their hashCode
 * values are equal, and a matched pair is always reported as unchanged, so no content change is
 * dispatched for it.
 */
package com.prinono.cloud.view.home

import androidx.recyclerview.widget.DiffUtil
import app.device.Device

class HPagerDiffUtil(private val oldList: List<Device>, private val newList: List<Device>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }
}
