/*
 * Bottom wheel picker over the codes in countryList. The caller sets countryList, countrySelected
 * and callback before the popup is created. onCreate maps each code to its
 * LanguageUtil.getPayLangs() description and starts the wheel on the selected code. Confirm passes
 * the wheel index and the matching code to callback, then dismisses.
 */
package com.prinono.cloud.view.dialog

import android.content.Context
import android.view.View

import app.util.Callbacks
import util.LanguageUtil

import com.ld.projectcore.view.recyclerwheelview.StringRecyclerWheelView
import com.lxj.xpopup.core.BottomPopupView

class DialogPayLangSelectView(context: Context) : BottomPopupView(context) {
    var selection = 0
    var countryList: List<String>? = null
    var countrySelected: String? = null
    var callback: Callbacks.Action2<Int, String>? = null
    override fun onCreate() {
        super.onCreate()
        val c = findViewById<View>(com.ld.playstream.R.id.cancel)!!
        val o = findViewById<View>(com.ld.playstream.R.id.confirm)!!
        val list: StringRecyclerWheelView = findViewById(com.ld.playstream.R.id.string_wheel_view)!!
        val confirm = View.OnClickListener { v: View -> onConfirm(list, v) }
        c.setOnClickListener { v: View -> onCancel(v) }
        o.setOnClickListener(confirm)
        // countryList must be non-null here, or the !! throws. indexOf gives -1 when
        // countrySelected is not in the list.
        selection = countryList?.indexOf(countrySelected)!!

        val countryNames = mutableListOf<String>()
        // Names are added in countryList order, so a wheel index is also an index into
        // countryList. Every code needs a getPayLangs() entry, or the !! throws.
        countryList?.forEachIndexed { _, s ->
            countryNames.add(
                LanguageUtil.getPayLangs()[s]!!.desc
            )
        }

        list.stringItemList = countryNames
        // With -1, for example when countrySelected is absent, the wheel keeps its default
        // position.
        if (selection >= 0) {
            list.currentItem = selection
        }
    }

    private fun onCancel(v: View) {
        dismiss()
    }

    private fun onConfirm(list: StringRecyclerWheelView, v: View) {
        // Because the names were built in list order, the wheel position picks the code directly
        // from countryList.
        selection = list.currentItem

        if (null != callback) {
            callback!!.invoke(selection, countryList!![selection])
        }
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return com.ld.playstream.R.layout.dialog_pay_lang_select
    }

    companion object {
        private val LOG_TAG = "Language--DialogLangSelectView:"
        fun getLogTag(): String {
            return LOG_TAG
        }
    }
}
