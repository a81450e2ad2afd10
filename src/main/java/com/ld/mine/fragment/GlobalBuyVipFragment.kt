/*
 * Shows a list of VIP products and a list of payment channels, and runs the purchase for the
 * chosen pair. In onViewCreated the fragment reads its arguments, builds the header, wires the
 * click handlers and registers a pay-result callback. It then fetches the product list and the pay
 * areas as two independent requests. Products are sorted into a horizontal list, and pay areas
 * fill payAreaMap, which updatePayOptions turns into payment rows. Tapping pay runs
 * createVipOrder, then either createUnifiedOrder and handlePay (GOOGLE_PAY) or handlePay alone
 * (MY_CARD). selectedProduct, selectedPayOption and selectedDistrictCode carry the user's choice
 * across these steps.
 */
package com.ld.mine.fragment

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.ResponseCodes
import app.config2.UrlConfig
import app.log.Logger2
import app.network.ApiClient
import app.network.ApiObserver
import app.retry.RxHelper
import app.util.ActivityHtmlTagHandler
import app.util.AppStateManager
import util.AreaUtils
import app.util.DensityUtils2
import app.util.ImageLoader
import app.util.ResourceUtils
import app.util.ScreenUtils
import app.util.ToastUtils3
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.ld.mine.R
import com.ld.mine.databinding.GlobalVipBuyLayoutBinding
import com.ld.projectcore.base.LDFragment
import com.ld.projectcore.base.LDWebViewFragment
import com.ld.projectcore.view.WJToolbar
import com.ld.sdk.account.api.result.ApiResponse
import com.prinono.cloud.view.dialog.DialogFactory
import com.lxj.xpopup.impl.LoadingPopupView
import com.ruffian.library.widget.RLinearLayout
import com.bralavan.connect.pay.PayChannel
import com.bralavan.connect.pay.PayManager
import com.bralavan.connect.pay.entry.H5PayResult
import com.bralavan.connect.pay.entry.Order
import com.bralavan.connect.pay.entry.PayAreaSelect
import com.bralavan.connect.pay.entry.Product
import com.bralavan.connect.pay.entry.UnifiedOrder
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale
import prefs.PrefsUtils
import app.util.LocaleUtils
import app.player.util.PayUtils
import com.drake.brv.item.ItemExpand

/**
 * 购买会员
 */
class GlobalBuyVipFragment : LDFragment<GlobalVipBuyLayoutBinding>() {

    /**
     * Prefix passed to every Logger2 call in this fragment, so one filter catches the whole
     * purchase flow.
     */
    companion object {
        const val TAG: String = "Pay--BuyVipFragment:"
    }

    /**
     * Row model for the payment list. It implements ItemExpand so the list library can expand it.
     * An empty children list marks a row that is selected directly instead of expanded.
     */
    open class PayOption : ItemExpand {
        var position = 0
        var expanded: Boolean = false
        var children: List<Any>? = emptyList()
        var title: String = ""
        var iconRes: Int = 0
        var iconUrl: String = ""
        var payType: PayChannel.PayType = PayChannel.GOOGLE_PAY

        /**
         * These subclasses add no members; they exist only so that addType can register row types,
         * and both map to the same layout.
         */
        class SimplePayOption : PayOption()
        class ExpandablePayOption : PayOption()

        /**
         * Group position is stored in position; the list library reads and writes it when
         * expanding.
         */
        override var itemGroupPosition: Int
            get() = position
            set(groupPosition) {
                position = groupPosition
            }

        /**
         * children doubles as the expand sublist; the click handler checks it for emptiness to
         * choose between selecting and expanding.
         */
        override fun getItemSublist(): List<Any>? {
            return children
        }

        override var itemExpand: Boolean
            get() = expanded
            set(expand) {
                expanded = expand
            }

    }

    /**
     * Kept in a field so onDestroyView can remove the same instance that setupActions added to the
     * PayManager singleton.
     */
    private var payResultListener: PayChannel.PayResultCallback? = null
    /**
     * Only the latest popup is held, which is why the pay button dismisses before it shows a new
     * one.
     */
    private var loadingPopup: LoadingPopupView? = null
    /**
     * Placeholder in pixels until setupHeader reads the real inset.
     */
    private var statusBarHeight: Int = 25
    /**
     * Filled from the server and sorted in place; the product adapter is built on this same list
     * object.
     */
    private val products = mutableListOf<Product>()
    /**
     * The product adapter compares against this by identity (===), so it must hold one of the
     * instances inside products.
     */
    private var selectedProduct: Product? = null
    /**
     * Holds one of the entries in payOptions and is reset to the first entry whenever
     * updatePayOptions rebuilds the list.
     */
    private var selectedPayOption: PayOption? = null
    private val payOptions = mutableListOf<PayOption>()
    /**
     * Empty until a pay area resolves; both handlePay and the area picker return early while it is
     * empty.
     */
    private var selectedDistrictCode = ""
    /**
     * The linked map keeps the server's key order, and that order is the list shown in the area
     * dialog. Entries are added but never cleared, so a repeated load overwrites keys it sees
     * again.
     */
    private var payAreaMap = linkedMapOf<String, PayAreaSelect>()

    /**
     * Taken from the "index" argument and applied only when it is within the size of the product
     * list.
     */
    private var initialIndex: Int = 0


    /**
     * Second step for GOOGLE_PAY. It sends the order returned by createOrder with the product's
     * googlepid and the channel name, and the unified order's id becomes bralavanOrderId in
     * handlePay. On success the loading popup stays up until payResultListener dismisses it.
     */
    private fun createUnifiedOrder(product: Product, vipOrderApiResponse: ApiResponse<Order>) {
        ApiClient.getInstance().createUnifiedOrder(
            vipOrderApiResponse.data,
            product.googlepid, getGooglePayChannel().name
        )
            .compose(RxHelper.schedulers())
            .subscribe(object : ApiObserver<ApiResponse<UnifiedOrder>>() {
                override fun onError(e: Throwable) {
                    Logger2.formatAndLog(TAG, "createUnifiedVipOrder onError ==> %s", e)
                    dismissLoading()
                }

                override fun onNext(unifiedVipOrderApiResponse: ApiResponse<UnifiedOrder>) {
                    Logger2.formatAndLog(
                        TAG,
                        "createUnifiedVipOrder ==> %s %s",
                        unifiedVipOrderApiResponse,
                        selectedPayOption?.payType
                    )
                    // The response can arrive after the fragment has lost its activity or view; it
                    // is dropped then, so no view is touched.
                    if (getActivity() == null || binding == null) return
                    if (unifiedVipOrderApiResponse.isSuccess) {
                        handlePay(product, vipOrderApiResponse.data, unifiedVipOrderApiResponse.data)
                    } else {
                        dismissLoading()
                        ToastUtils3.show(unifiedVipOrderApiResponse.message)
                        Logger2.formatAndLog(TAG, "createUnifiedVipOrder ==> %s", unifiedVipOrderApiResponse.message)
                    }
                }
            })
    }

    /**
     * First step of a purchase. The order is always created with the GOOGLE_PAY type from
     * getGooglePayChannel. The branch on the selected option happens only after success and reads
     * selectedPayOption at response time, not at click time.
     */
    private fun createVipOrder(product: Product) {
        ApiClient.getInstance().createOrder(
            product.productid, product.googlepid, getGooglePayChannel(), ""
        )
            .compose(RxHelper.schedulers())
            .subscribe(object : ApiObserver<ApiResponse<Order>>() {
                override fun onError(e: Throwable) {
                    Logger2.formatAndLog(TAG, "createVipOrder onError ==> %s", e)
                    dismissLoading()
                }

                override fun onNext(vipOrderApiResponse: ApiResponse<Order>) {
                    Logger2.formatAndLog(TAG, "createVipOrder ==> %s", vipOrderApiResponse)
                    if (getActivity() == null || binding == null) return
                    if (vipOrderApiResponse.isSuccess) {
                        // GOOGLE_PAY needs a unified order before paying. MY_CARD goes straight to
                        // handlePay with no unified order.
                        if (PayChannel.GOOGLE_PAY == selectedPayOption?.payType) {
                            createUnifiedOrder(product, vipOrderApiResponse)
                        } else if (PayChannel.MY_CARD == selectedPayOption?.payType) {
                            handlePay(product, vipOrderApiResponse.data, null)
                        }
                    } else {
                        dismissLoading()
                        ToastUtils3.show(vipOrderApiResponse.message)
                        Logger2.formatAndLog(TAG, "createVipOrder ==> %s", vipOrderApiResponse.message)
                    }
                }
            })
    }

    /**
     * Returns GOOGLE_PAY whatever option is selected, so createOrder and createUnifiedOrder always
     * receive that type.
     */
    private fun getGooglePayChannel(): PayChannel.PayType {
        val channel = PayChannel.GOOGLE_PAY
        return channel
    }

    /**
     * For GOOGLE_PAY it builds the product and order ids and hands them to PayManager; unifyOrder
     * must then be non-null, which createUnifiedOrder guarantees. For MY_CARD it ignores
     * unifyOrder and asks the server for an H5 payment page for this order number, pay code and
     * district.
     */
    private fun handlePay(product: Product, order: Order, unifyOrder: UnifiedOrder?) {
        val channel = selectedPayOption?.payType
        if (PayChannel.GOOGLE_PAY == channel) {
            val params: MutableMap<String, Any> = HashMap()
            params["googleProductId"] = "" + product.googlepid
            params["appProductId"] = "" + product.productid
            params["bralavanOrderId"] = "" + unifyOrder!!.id
            PayManager.getInstance().pay(activity, PayChannel.GOOGLE_PAY, params)
        } else if (PayChannel.MY_CARD == selectedPayOption?.payType) {
            // An empty district means no pay area was resolved in updatePayOptions; the request
            // needs one, so nothing is sent.
            if (TextUtils.isEmpty(selectedDistrictCode)) {
                Logger2.formatAndLog(TAG, "handlePay selectPayArea null")
                return
            }
            // The icon comes from the AreaUtils entry for the selected district; the lookup must
            // find the code, or the !! throws.
            val param3 = AreaUtils.getAreaMap()[selectedDistrictCode]!!.icon
            val param1 = selectedDistrictCode
            Logger2.formatAndLog(TAG, "getHwSDKPayHtmlUrl ==> %s %s", param1, param3)
            ApiClient.getInstance().createH5Pay(
                "" + order.orderno,
                selectedPayOption!!.payType.code,
                "",
                param1, param3
            )
                .compose(RxHelper.schedulers())
                .subscribe(object : ApiObserver<ApiResponse<H5PayResult>>() {
                    override fun onError(e: Throwable) {
                        Logger2.formatAndLog(TAG, "getHwSDKPayHtmlUrl onError ==> %s", e)
                        dismissLoading()
                    }

                    override fun onNext(result: ApiResponse<H5PayResult>) {
                        Logger2.formatAndLog(TAG, "getHwSDKPayHtmlUrl ==> %s", result)
                        if (getActivity() == null || binding == null) return
                        if (result.isSuccess) {
                            val params: MutableMap<String, Any> = HashMap()
                            // PayManager receives the page URL under this key; the result of
                            // paying reaches payResultListener, which dismisses the loading popup.
                            params["hwSDKPayHtmlUrl"] = result.data.hwSDKPayHtmlUrl
                            PayManager.getInstance().pay(
                                activity,
                                selectedPayOption?.payType, params
                            )
                        } else {
                            ToastUtils3.show(result.message)
                            dismissLoading()
                        }
                    }
                })
        }
    }

    /**
     * Hides mainContainer and shows emptyContainer. It is called at start-up and again after a
     * successful product load.
     */
    private fun showLoadingView() {
        binding.mainContainer.visibility = View.GONE
        binding.emptyContainer.visibility = View.VISIBLE
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GlobalVipBuyLayoutBinding {
        return GlobalVipBuyLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * For viptype 11 the first benefit line formats the list string with 2 and the third row is
     * hidden. Every other type shows the device and quality texts and shows the third row.
     */
    private fun updateProductInfo(product: Product) {
        if (product.viptype == 11) {
            binding.right1.text = ResourceUtils.formatString(R.string.obrinor_vip_list, 2)
            binding.right2.text = ResourceUtils.getString(R.string.normal_quality)
            binding.right3.text = ResourceUtils.getString(R.string.rooms_and_other_functions_not_restricted)
            binding.right3Container.visibility = View.GONE
        } else {
            binding.right1.text = ResourceUtils.getString(R.string.member_devices_not_limited)
            binding.right2.text = ResourceUtils.getString(R.string.higher_quality)
            binding.right3.text = ResourceUtils.getString(R.string.rooms_and_other_functions_not_restricted)
            binding.right3Container.visibility = View.VISIBLE
        }
    }

    /**
     * Fires two independent requests with the retry policy, so they can finish in either order. A
     * product success rebuilds the product list and starts the pay connection, and a failure shows
     * the retry view. A pay-area success fills payAreaMap and rebuilds the payment rows.
     */
    private fun loadVipProducts() {
        ApiClient.getInstance().productsList
            .compose<ApiResponse<MutableList<Product>>>(RxHelper.schedulers())
            .compose<ApiResponse<MutableList<Product>>>(RxHelper.retryPolicy<ApiResponse<MutableList<Product>>>())
            .subscribe(object : ApiObserver<ApiResponse<MutableList<Product>>>() {
                override fun onError(e: Throwable) {
                    Logger2.formatAndLog(TAG, "getVipProductInfo error ==> %s", e)
                    if (getActivity() == null || binding == null) return
                    ToastUtils3.showLong(getString(R.string.check_whether_the_network_available))
                    showRetryView()
                }

                override fun onNext(data: ApiResponse<MutableList<Product>>) {
                    Logger2.formatAndLog(TAG, "getVipProductInfo products ==> %s", data)
                    if (getActivity() == null || binding == null) return

                    if (data.isSuccess) {
                        showLoadingView()
                        // Clearing first keeps a retried load from appending a second copy of the
                        // products.
                        products.clear()
                        products.addAll(data.data)
                        // Products are handed to PayManager in server order, before
                        // updateProductList sorts them.
                        startPayConnection()
                        updateProductList()
                    } else {
                        showRetryView()
                    }
                }
            })
        ApiClient.getInstance().payAreas
            .compose(RxHelper.schedulers())
            .compose(RxHelper.retryPolicy())
            .subscribe(object :
                ApiObserver<ApiResponse<MutableMap<String, MutableList<PayAreaSelect>>>>() {
                override fun onError(e: Throwable) {
                    Logger2.formatAndLog(TAG, "areaSelectList error ==> %s", e)
                    if (getActivity() == null || binding == null) return
                    binding.selectArea.visibility = View.GONE
                }

                override fun onNext(data: ApiResponse<MutableMap<String, MutableList<PayAreaSelect>>>) {
                    Logger2.formatAndLog(TAG, "areaSelectList products ==> %s", data)
                    if (getActivity() == null || binding == null) return

                    if (data.isSuccess) {
                        binding.selectArea.visibility = View.VISIBLE
                        // For each area key, only entries named "MYCARD" whose key AreaUtils knows
                        // are kept. If a key has several such entries, the last one wins.
                        for ((i, k) in data.data.entries.withIndex()) {
                            for (pm in k.value) {
                                if (pm.payName == "MYCARD" && AreaUtils.getAreaMap().keys.contains(k.key)) {
                                    payAreaMap[k.key] = pm
                                }
                            }
                        }
                        // onViewCreated already built a GOOGLE_PAY-only list; this rebuild adds
                        // the area's sub-channels now that the areas are known.
                        refreshPayOptions()
                    } else {
                        binding.selectArea.visibility = View.GONE
                    }
                }
            })
    }

    private fun initHeader() {
        // A fully transparent header lets the page background show behind the title bar.
        binding.header.container.setBackgroundColor(Color.parseColor("#00000000"))
        binding.header.titleText.text = ResourceUtils.getString(R.string.vip_member)
        binding.header.rightText.visibility = View.VISIBLE
        binding.header.rightText.text = ResourceUtils.getString(R.string.buy_record)
        binding.header.rightText.setOnClickListener {
            // The right-hand header text opens the purchase record page with empty arguments.
            start(BuyVipRecordFragment::class.java, Bundle())
        }
        binding.header.backButton.setOnClickListener {
            activity.finish()
        }
    }

    /**
     * Header height is 44dp plus the status-bar inset, with top padding equal to the inset so the
     * title sits below the status bar. For example, a 24px inset at 3x density gives 132 + 24 =
     * 156px.
     */
    private fun setupHeader() {
        val headerLayoutParams = binding.header.container.layoutParams
        statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity())
        headerLayoutParams.height = (DensityUtils2.dpToPx(getActivity(), 44f) + statusBarHeight).toInt()
        binding.header.container.setPadding(0, statusBarHeight, 0, 0)

        // Recomputes the height and padding when the viewport insets change. It reassigns
        // layoutParams so the new height takes effect.
        contentView.setOnViewportMetricsChangeListener { metrics ->
            statusBarHeight = metrics.topInset
            headerLayoutParams.height = (DensityUtils2.dpToPx(getActivity(), 44f) + statusBarHeight).toInt()
            binding.header.container.setPadding(0, statusBarHeight, 0, 0)
            binding.header.container.layoutParams = headerLayoutParams
            binding.header.container.requestLayout()
        }
    }

    /**
     * Must run before any payment starts, because it registers the callback that dismisses the
     * loading popup.
     */
    private fun setupActions() {
        binding.payNow.setOnClickListener {
            // The pay button is ignored until the products have loaded and both a product and an
            // option are chosen, and during rapid repeat taps.
            if (products.isEmpty()) return@setOnClickListener
            if (AppStateManager.getInstance().isFastClick()) return@setOnClickListener
            if (selectedPayOption == null) return@setOnClickListener
            if (selectedProduct == null) return@setOnClickListener
            // Dismissing first keeps loadingPopup pointing at the only dialog on screen.
            dismissLoading()
            showLoading()
            createVipOrder(selectedProduct!!)
        }
        binding.agree.setOnClickListener {
            val bundle = Bundle()
            // The web fragment reads the "url" and "title" keys; the agreement link opens the
            // privacy policy URL.
            bundle.putString("url", UrlConfig.getPrivacyPolicyUrl())
            bundle.putString("title", getString(R.string.vip_agreement))
            start(
                LDWebViewFragment::class.java,
                bundle
            )
        }
        binding.selectPayArea.setOnClickListener {
            if (TextUtils.isEmpty(selectedDistrictCode)) {
                Logger2.formatAndLog(TAG, "selectPayArea null")
                return@setOnClickListener
            }
            // The dialog lists payAreaMap's keys with the current district as the selection. The
            // chosen text is saved under "pay_select_area", which updatePayOptions reads first, so
            // the choice persists and the rows rebuild right away.
            DialogFactory.showPayLangSelectDialog(
                activity,
                ArrayList(payAreaMap.keys),
                selectedDistrictCode
            ) { _, selectText ->
                PrefsUtils.putString("pay_select_area", selectText)
                refreshPayOptions()
            }
        }
        // Any result dismisses the loading popup. A toast shows only when the result is not
        // successful, and a null result counts as a failure with a null status.
        payResultListener = PayChannel.PayResultCallback { result ->
            dismissLoading()
            if (result?.isSuccessful != true) {
                ToastUtils3.show(getString(R.string.pay_fail_with_args, result?.resultStatus))
            }
        }
        PayManager.getInstance().addCallback(payResultListener)
    }

    /**
     * Shows mainContainer and hides emptyContainer. The refresh button re-runs loadVipProducts,
     * which repeats both the product and pay-area requests.
     */
    private fun showRetryView() {
        binding.mainContainer.visibility = View.VISIBLE
        binding.emptyContainer.visibility = View.GONE

        binding.refreshBtn.setOnClickListener {
            loadVipProducts()
        }
    }

    /**
     * Each product is serialized to JSON with Gson, and PayManager receives the list of JSON
     * strings.
     */
    private fun startPayConnection() {
        val list = mutableListOf<String>()
        for (product in products) {
            val json = Gson().toJson(product)
            list.add(json)
        }
        Logger2.formatAndLog("Pay--PayManager::", "checkPay end and startConnection ==> $list")
        PayManager.getInstance().startConnection(list, false, null)
    }

    private fun refreshPayOptions() {
        updatePayOptions()
    }

    /**
     * Appends "$" and the selected price formatted as "#.##" with English symbols. For example 9.9
     * becomes "9.9", 10.0 becomes "10" and 3.456 becomes "3.46". It runs on every product bind, so
     * it reflects selectedProduct rather than the bound item.
     */
    private fun updatePayButtonText() {
        binding.vipPayTips.visibility = View.GONE
        var payNow = ResourceUtils.getString(R.string.pay_now)
        if (selectedProduct != null) {
            payNow += "$" + DecimalFormat(
                "#.##",
                DecimalFormatSymbols(Locale.ENGLISH)
            ).format(selectedProduct!!.actualpriceyuan)
        }
        binding.payNow.text = payNow
    }

    /**
     * Rebuilds payOptions from scratch, and the GOOGLE_PAY row is always first. Unless the
     * server-error flag is set and while areas are known, one row is added for each sub-channel of
     * the resolved area. It then selects the first row and rebinds the list.
     */
    private fun updatePayOptions() {
        payOptions.clear()

        val googlePayOption = PayOption.ExpandablePayOption()
        googlePayOption.title = "Google Pay"
        googlePayOption.iconRes = R.drawable.google_pay
        googlePayOption.payType = PayChannel.GOOGLE_PAY

        // In the server-error state the area selector is hidden and GOOGLE_PAY is the only option.
        if (ResponseCodes.isServerError()) {
            binding.selectArea.visibility = View.GONE
            payOptions.add(googlePayOption)
        } else {
            payOptions.add(googlePayOption)
            if (payAreaMap.isNotEmpty()) {
                binding.selectArea.visibility = View.VISIBLE
                var selectedCountry = PrefsUtils.getString(
                    "pay_select_area",
                    ""
                )
                // The area is the saved preference if set, else the app locale's country, else the
                // default locale's country. Unknown countries fall back to the "WORLD" key, and if
                // that is missing too the district keeps its previous value.
                if (TextUtils.isEmpty(selectedCountry)) {
                    selectedCountry = LocaleUtils.getAppLocale()?.country
                        ?: LocaleUtils.getDefaultLocale().country
                }
                var payAreaSelect = payAreaMap[selectedCountry]
                if (payAreaSelect == null) {
                    payAreaSelect = payAreaMap["WORLD"]
                }
                if (payAreaSelect != null) {
                    selectedDistrictCode = payAreaSelect.districtCode
                    binding.selectPayArea.text =
                        AreaUtils.getAreaMap()[selectedDistrictCode]!!.desc
                }
                // A null area or a null sub-channel list adds no rows, which leaves GOOGLE_PAY
                // alone.
                payAreaSelect?.subPayChannelList?.forEach {
                    payOptions.add(
                        PayOption.ExpandablePayOption().also { i ->
                            i.title = it.payName
                            i.iconRes = R.drawable.pay_mycard
                            i.iconUrl = it.payIcon
                            // Each sub-channel becomes a PayType named "MY_CARD" carrying its
                            // payNo, and handlePay later sends that payNo as the pay code.
                            i.payType = PayChannel.PayType("MY_CARD", it.payNo)
                        }
                    )
                }
            }
        }

        // The list is never empty because GOOGLE_PAY is added first. Every rebuild, including one
        // after an area change, resets the choice to GOOGLE_PAY.
        selectedPayOption = payOptions[0]

        // Both row types share one layout, so the single itemViewType branch in onClick handles
        // either.
        binding.recyclerView.linear().setup {
            addType<PayOption.SimplePayOption>(R.layout.global_rv_pay_item)
            addType<PayOption.ExpandablePayOption>(R.layout.global_rv_pay_item)
            onClick(R.id.root) {
                when (itemViewType) {
                    R.layout.global_rv_pay_item -> {
                        val payOption = getModel<PayOption>()
                        // A row without children becomes the selection, and the full redraw
                        // refreshes every check mark. A row with children toggles its expansion
                        // instead. Rows built here never set children, so the default empty list
                        // applies.
                        if (payOption.children!!.isEmpty()) {
                            selectedPayOption = payOption
                            notifyDataSetChanged()
                        } else {
                            val expandItem = getModel<ItemExpand>()
                            if (expandItem.itemExpand) {
                                expandOrCollapse()
                            } else {
                                expandOrCollapse()
                            }
                        }
                    }
                }
            }
            onBind {
                val payOption = getModel<PayOption>()
                // Corners are rounded to 10 by position: a single row gets all four, the first row
                // its top corners, the last row its bottom corners, and middle rows none.
                if (itemCount == 1) {
                    findView<RLinearLayout>(R.id.root).helper.setCornerRadius(
                        DensityUtils2.toPx(
                            10f
                        )
                    )
                } else if (layoutPosition == 0) {
                    findView<RLinearLayout>(R.id.root).helper.setCornerRadiusTopLeft(
                        DensityUtils2.toPx(
                            10f
                        )
                    )
                    findView<RLinearLayout>(R.id.root).helper.setCornerRadiusTopRight(
                        DensityUtils2.toPx(
                            10f
                        )
                    )
                } else if (layoutPosition == itemCount - 1) {
                    findView<RLinearLayout>(R.id.root).helper.setCornerRadiusBottomLeft(
                        DensityUtils2.toPx(
                            10f
                        )
                    )
                    findView<RLinearLayout>(R.id.root).helper.setCornerRadiusBottomRight(
                        DensityUtils2.toPx(
                            10f
                        )
                    )
                }
                // The check icon shows whether this row is the current selection.
                if (payOption == selectedPayOption) {
                    findView<ImageView>(R.id.check).setImageResource(R.drawable.pay_check)
                } else {
                    findView<ImageView>(R.id.check).setImageResource(R.drawable.pay_uncheck)
                }
                findView<TextView>(R.id.name).text = payOption.title
                val iconImageView = findView<ImageView>(R.id.icon)
                // The local drawable is set first as a default, and a non-empty iconUrl then loads
                // a remote image over it.
                iconImageView.setImageResource(payOption.iconRes)
                if (!TextUtils.isEmpty(payOption.iconUrl)) {
                    ImageLoader.load(
                        activity,
                        iconImageView,
                        payOption.iconUrl
                    )
                }
                val rightImageView = findView<ImageView>(R.id.icon)
                // In expandable rows the check icon is recomputed, and rows that have children
                // show a next arrow in that slot instead.
                if (payOption is PayOption.ExpandablePayOption) {
                    rightImageView.visibility = View.VISIBLE
                    if (payOption.children!!.isEmpty()) {
                        if (payOption == selectedPayOption) {
                            findView<ImageView>(R.id.check).setImageResource(R.drawable.pay_check)
                        } else {
                            findView<ImageView>(R.id.check).setImageResource(R.drawable.pay_uncheck)
                        }
                    } else {
                        findView<ImageView>(R.id.check).setImageResource(R.drawable.ic_mine_next)
                    }
                } else {
                    rightImageView.visibility = View.INVISIBLE
                }
            }
        }.models = payOptions
    }

    /**
     * Products are sorted by viptype, highest first, then by productid ascending. For example
     * (11,5),(1,2),(11,3) becomes (11,3),(11,5),(1,2).
     */
    private fun updateProductList() {
        if (products.isEmpty()) return
        products.sortWith(Comparator { product, product2 ->
            if (product.viptype != product2.viptype)
                product2.viptype - product.viptype else product.productid - product2.productid
        })
        // The first sorted product is the default, and initialIndex replaces it only when in
        // range. With 3 products and index 5, the first product stays selected.
        selectedProduct = products[0]
        if (products.size > initialIndex) {
            selectedProduct = products[initialIndex]
        }
        updateProductInfo(selectedProduct!!)

        binding.recyclerViewGood.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter is given the products list itself, so it shows the sorted order.
        binding.recyclerViewGood.adapter = object : BaseQuickAdapter<Product, BaseViewHolder>(
            R.layout.global_vip_buy_product_item,
            products
        ) {
            override fun convert(helper: BaseViewHolder, item: Product) {
                val leftFlag = helper.getView<TextView>(R.id.leftFlag)
                val cardTitle = helper.getView<TextView>(R.id.cardTitle)
                val pricePre = helper.getView<TextView>(R.id.pricePre)
                val priceInt = helper.getView<TextView>(R.id.priceInt)
                val priceFloat = helper.getView<TextView>(R.id.priceFloat)
                val priceOnly = helper.getView<TextView>(R.id.priceOnly)
                val priceLast = helper.getView<TextView>(R.id.priceLast)
                val oriPrice2 = helper.getView<TextView>(R.id.oriPrice)
                val oriPrice = helper.getView<TextView>(R.id.oriPrice2)
                val container = helper.getView<RLinearLayout>(R.id.border_container)

                // 添加删除线
                oriPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

                leftFlag.text = item.downtitle.trim()
                cardTitle.text = "/${item.cardtitle}"
                // viptype 1 prefixes the title with "SVIP", and every other type with "VIP".
                when (item.viptype) {
                    1 -> {
                        cardTitle.text =
                            Html.fromHtml(
                                "<font color='#0C50A5'>SVIP</font>/${item.cardtitle}",
                                null,
                                ActivityHtmlTagHandler(activity)
                            )
                    }
                    11 -> {
                        cardTitle.text =
                            Html.fromHtml(
                                "<font color='#0C50A5'>VIP</font>/${item.cardtitle}",
                                null,
                                ActivityHtmlTagHandler(activity)
                            )
                    }
                    else -> {
                        cardTitle.text =
                            Html.fromHtml(
                                "<font color='#0C50A5'>VIP</font>/${item.cardtitle}",
                                null,
                                ActivityHtmlTagHandler(activity)
                            )
                    }
                }

                // subtitle is parsed as JSON for "turl". A non-JSON value or a missing key gives
                // an empty string, and the card then gets the default flag background.
                val turl = try {
                    JSONObject(item.subtitle).optString("turl")
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ""
                }
                leftFlag.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(turl)) {
                    ImageLoader.loadBackground(
                        activity,
                        leftFlag,
                        turl
                    )
                } else {
                    leftFlag.setBackgroundResource(R.drawable.global_buy_left_flag)
                }

                var first = ""
                var second = ""
                var three = ""
                // Monthly cards show the actual price and the labelled original price. Yearly
                // cards show the price per month with "only" and "/month", plus the yearly total
                // in oriPrice2. For example 59.88 a year shows 4.99 per month and "59.88/year".
                // Any other periodunit leaves all three strings empty.
                if ("month" == item.periodunit) {
                    val price = item.actualpriceyuan
                    second = DecimalFormat(
                        "#.##",
                        DecimalFormatSymbols(Locale.ENGLISH)
                    ).format(price.toDouble())
                    oriPrice2.visibility = View.GONE
                    val priceMore = item.priceyuan
                    oriPrice.text = ResourceUtils.getString(R.string.origin_price) + ": $" +
                            DecimalFormat(
                                "#.##",
                                DecimalFormatSymbols(Locale.ENGLISH)
                            ).format(priceMore)
                } else if ("year" == item.periodunit) {
                    val initPrice = item.actualpriceyuan / 12
                    three = ResourceUtils.getString(R.string.only)

                    val df = DecimalFormat(
                        "#.##",
                        DecimalFormatSymbols(Locale.ENGLISH)
                    )
                    second = df.format(initPrice.toDouble())

                    first = ResourceUtils.getString(R.string.month)

                    oriPrice2.visibility = View.VISIBLE
                    oriPrice2.text = df.format(item.actualpriceyuan) + "/" +
                            ResourceUtils.getString(R.string.year)

                    val priceMore = item.priceyuan
                    oriPrice.text = "$" +
                            DecimalFormat(
                                "#.##",
                                DecimalFormatSymbols(Locale.ENGLISH)
                            ).format(priceMore)
                }
                // INVISIBLE rather than GONE keeps the card layout stable when there is no
                // original price.
                if (item.priceyuan <= 0f) {
                    oriPrice.visibility = View.INVISIBLE
                } else {
                    oriPrice.visibility = View.VISIBLE
                }
                // The formatted price is split at the decimal point, so "4.99" shows as "4" and
                // ".99" while "10" fills only the integer view.
                if (second.contains(".")) {
                    priceFloat.visibility = View.VISIBLE
                    val split = second.split(".")
                    priceInt.text = split[0]
                    priceFloat.text = ".${split[1]}"
                } else {
                    priceFloat.visibility = View.GONE
                    priceInt.text = second
                }
                if (TextUtils.isEmpty(three)) {
                    priceOnly.visibility = View.GONE
                } else {
                    priceOnly.visibility = View.VISIBLE
                    priceOnly.text = "$three "
                }
                if (TextUtils.isEmpty(first)) {
                    priceLast.visibility = View.GONE
                } else {
                    priceLast.visibility = View.VISIBLE
                    priceLast.text = "/$first"
                }

                // An identity check means only the selected instance gets the cover, the highlight
                // colour and transparent borders; the others get grey borders.
                if (selectedProduct === item) {
                    helper.setGone(R.id.select_cover, true)
                    pricePre?.setTextColor(Color.parseColor("#0C50A5"))
                    priceInt?.setTextColor(Color.parseColor("#0C50A5"))
                    priceFloat?.setTextColor(Color.parseColor("#0C50A5"))

                    container.helper.setBorderColor(
                        Color.parseColor("#00000000"),
                        Color.parseColor("#00000000"),
                        Color.parseColor("#00000000"),
                        Color.parseColor("#00000000"),
                        Color.parseColor("#00000000")
                    )
                } else {
                    helper.setGone(R.id.select_cover, false)
                    pricePre?.setTextColor(Color.parseColor("#000000"))
                    priceInt?.setTextColor(Color.parseColor("#000000"))
                    priceFloat?.setTextColor(Color.parseColor("#000000"))

                    container.helper.setBorderColor(
                        Color.parseColor("#DFE2E9"),
                        Color.parseColor("#DFE2E9"),
                        Color.parseColor("#DFE2E9"),
                        Color.parseColor("#DFE2E9"),
                        Color.parseColor("#DFE2E9")
                    )
                }

                // Tapping another card updates the selection and the benefit text, redraws all
                // cards and scrolls to the tapped one. Tapping the selected card does nothing.
                helper.itemView.setOnClickListener {
                    if (item !== selectedProduct) {
                        selectedProduct = item
                        updateProductInfo(selectedProduct!!)
                        notifyDataSetChanged()
                        val manager = binding.recyclerViewGood.layoutManager as LinearLayoutManager
                        manager.smoothScrollToPosition(
                            binding.recyclerViewGood,
                            null,
                            helper.layoutPosition
                        )
                    }
                }

                // Runs on every bind, so the pay button text follows the selection after
                // notifyDataSetChanged.
                updatePayButtonText()
            }
        }
    }

    private fun dismissLoading() {
        loadingPopup?.dismiss()
    }

    /**
     * requireArguments throws if the fragment has no arguments; getInt returns 0 when "scene" or
     * "index" is absent.
     */
    private fun initData() {
        val requestedScene = requireArguments().getInt("scene")
        initialIndex = requireArguments().getInt("index")
        PayUtils.setPayScene(requestedScene)
    }

    /**
     * Removing the callback stops the PayManager singleton from calling into a fragment whose view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PayManager.getInstance().removeCallback(payResultListener)
    }

    /**
     * initData runs before loadVipProducts so that initialIndex is set before products arrive.
     * setupActions registers the pay callback before any purchase can start. updatePayOptions
     * shows GOOGLE_PAY at once, and the list is rebuilt when the pay areas load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupHeader()
        initHeader()
        setupActions()
        showLoadingView()
        loadVipProducts()
        updatePayOptions()
    }

    /**
     * With no toolbar and no status-bar setup, binding.header acts as the title bar, sized in
     * setupHeader.
     */
    override fun getToolBar(): WJToolbar? = null

    override fun isSetupStatusBar(): Boolean = false

    /**
     * Sets the same title and record link as initHeader, for the case where the base class
     * supplies a toolbar.
     */
    override fun setupToolbar(toolbar: WJToolbar) {
        super.setupToolbar(toolbar)
        toolbar.setTitle(getString(R.string.vip_member))
        toolbar.rightText.visibility = View.VISIBLE
        toolbar.rightText.setText(R.string.buy_record)
        toolbar.rightText.setOnClickListener {
            start(BuyVipRecordFragment::class.java, Bundle())
        }
    }

    /**
     * The popup returned here is stored so that dismissLoading, used on errors and in the pay
     * callback, can close it.
     */
    private fun showLoading() {
        loadingPopup = DialogFactory.showLoadingDialog(
            activity, getString(
                R.string.paying
            ), true
        )
    }
}
