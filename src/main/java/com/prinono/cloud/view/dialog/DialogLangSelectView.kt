/*
 * Bottom popup that lists app languages. The first row is a "follow the system" entry built from
 * the system locale, and every value of LanguageUtil.getLangs() follows it. Tapping a row stores a
 * locale through LocaleUtils and then relaunches the app. The cancel view only dismisses the
 * popup.
 */
package com.prinono.cloud.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.LocaleUtils
import app.log.Logger2
import util.LanguageUtil
import app.util.ResourceUtils

import com.blankj.utilcode.util.AppUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ld.playstream.R
import com.ld.projectcore.entity.BaseItem
import com.lxj.xpopup.core.BottomPopupView

import java.util.Locale

class DialogLangSelectView(context: Context) : BottomPopupView(context) {
    private var recyclerView: androidx.recyclerview.widget.RecyclerView? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(com.ld.playstream.R.id.cancel)!!.setOnClickListener(this::onCancel)

        val systemLocale = LocaleUtils.getSystemLocale()
        val locale = LocaleUtils.getAppLocale()
        Logger2.formatAndLog(LOG_TAG, "system: %s locale: %s", systemLocale, locale)
        // The system entry goes first with id -1, which is the only value the click handler checks
        // to tell it apart from real languages.
        val list = mutableListOf<BaseItem>().apply {
            add(
                BaseItem(
                    -1,
                    systemLocale.toLanguageTag(),
                    "",
                    ResourceUtils.getString(com.ld.playstream.R.string.follow_the_system)
                )
            )
            addAll(LanguageUtil.getLangs().values)
        }
        recyclerView = findViewById<androidx.recyclerview.widget.RecyclerView?>(com.ld.playstream.R.id.recyclerView)
        recyclerView!!.linear().setup {
            addType<BaseItem>(com.ld.playstream.R.layout.dialog_lang_select_item)
            onClick(R.id.root) {
                getModel<BaseItem>().apply {
                    // curLocale is parsed from the tag in name, but only the else branch uses it.
                    // The system branch asks LocaleUtils for the system locale again at tap time.
                    val curLocale = Locale.forLanguageTag(name)
                    // id -1 is the "follow the system" entry
                    if (id == -1) {
                        LocaleUtils.setAppLocale(
                            context,
                            LocaleUtils.getSystemLocale()
                        )
                    } else {
                        LocaleUtils.setAppLocale(context, curLocale)
                    }
                    // The relaunch runs after setAppLocale in both branches, so the stored locale
                    // is in place before the app restarts.
                    AppUtils.relaunchApp(false)
                }
            }
            onBind {
                getModel<BaseItem>().apply {
                    // Rows show desc, so the first row shows the localized follow_the_system
                    // string instead of its language tag.
                    findView<TextView>(com.ld.playstream.R.id.langItem).text = desc
                }
            }
        }.models = list
    }

    private fun onCancel(v: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return com.ld.playstream.R.layout.dialog_lang_select
    }

    companion object {
        private val LOG_TAG = "Language--DialogLangSelectView:"
        fun getLogTag(): String {
            return LOG_TAG
        }
    }
}
