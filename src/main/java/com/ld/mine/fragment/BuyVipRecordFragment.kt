/*
 * Shows the user's purchased membership records. On view creation it requests the record list
 * through ApiClient. On success it copies the results into records and binds one RecyclerView row
 * per record; on an error or a non-success response it switches to an empty layout whose retry
 * button repeats the request. Both callbacks return early once the binding or host activity is
 * gone, and ResponseCodes.isEnabled() chooses the row naming scheme, the help text and where the
 * pay-more link leads.
 */
package com.ld.mine.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config2.ResponseCodes
import app.log.Logger2
import app.network.ApiClient
import app.network.ApiObserver
import app.player.util.ContactHelper
import app.retry.RxHelper
import app.util.ResourceUtils
import app.util.ToastUtils3
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ld.mine.R
import com.ld.mine.databinding.RvVipBuyItemBinding
import com.ld.mine.databinding.VipBuyRecordLayoutBinding
import com.ld.projectcore.base.LDFragment
import com.ld.projectcore.view.WJToolbar
import com.ld.sdk.account.api.result.ApiResponse
import com.bralavan.connect.pay.entry.PayRecord
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 会员购买记录界面
 */
class BuyVipRecordFragment : LDFragment<VipBuyRecordLayoutBinding>() {

    /**
     * Prefix for every Logger2 line written by loadRecords.
     */
    companion object {
        const val TAG = "Pay--BuyVipFragment:"
    }

    /**
     * 已经购买的卡信息列表
     */
    var records: MutableList<PayRecord> = mutableListOf()

    /**
     * attachToParent is false, so the returned root is not added to parent here.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): VipBuyRecordLayoutBinding {
        return VipBuyRecordLayoutBinding.inflate(inflater, parent, false)
    }

    override fun setupToolbar(toolbar: WJToolbar) {
        super.setupToolbar(toolbar)
        toolbar.setTitle(ResourceUtils.getString(R.string.buy_record))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is shown before loading, so the empty layout only appears after a failed
        // request.
        showRecordList()
        loadRecords()
    }

    /**
     * 加载已购买的vip卡信息
     */
    fun loadRecords() {
        // The request runs on the schedulers supplied by RxHelper.schedulers(), and both callbacks
        // change views; each call, including every retry, subscribes again.
        ApiClient.getInstance()
            .payRecords
            .compose(RxHelper.schedulers())
            .subscribe(object : ApiObserver<ApiResponse<List<PayRecord>>>() {
                override fun onError(e: Throwable) {
                    // The response can arrive after the view or activity is gone; returning here
                    // keeps the callback from touching binding or showing a toast then.
                    if (binding == null ||
                        activity == null ||
                        activity.isFinishing ||
                        activity.isDestroyed
                    ) return
                    Logger2.logWithFormat(TAG, "querySuccVipOrder onError ==> $e")
                    ToastUtils3.show(ResourceUtils.getString(R.string.check_whether_the_network_available))
                    // Besides swapping visibility, this wires the retry button that calls
                    // loadRecords again.
                    showEmptyState()
                }

                override fun onNext(data: ApiResponse<List<PayRecord>>) {
                    if (binding == null ||
                        activity == null ||
                        activity.isFinishing ||
                        activity.isDestroyed
                    ) return
                    Logger2.logWithFormat(TAG, "querySuccVipOrder ==> $data")
                    // A non-success response switches to the empty state.
                    if (data.isSuccess) {
                        // records is cleared before the results are added, so each successful
                        // load replaces the list already held.
                        records.clear()
                        // The data is added as received, so an empty list leaves an empty but
                        // visible RecyclerView rather than the empty layout.
                        records.addAll(data.data)
                        showRecordList()
                        // setupView runs on every successful load, so the click listener, the help
                        // text and the adapter setup are applied again each time, and models is
                        // assigned the same records list.
                        setupView()
                    } else {
                        showEmptyState()
                    }
                }
            })
    }

    /**
     * 填充数据
     */
    fun setupView() {
        binding.payMoreText.setOnClickListener(this::onPayMoreClick)
        // Both branches pass a string resource through Html.fromHtml so markup inside it is
        // rendered; only the resource chosen differs.
        if (ResponseCodes.isEnabled()) {
            binding.payMoreText.text = Html.fromHtml(getString(R.string.pay_more_question))
        } else {
            binding.payMoreText.text = Html.fromHtml(getString(R.string.wj_pay_more_question))
        }
        binding.recyclerView.linear().setup {
            addType<PayRecord>(R.layout.rv_vip_buy_item)
            onBind {
                val data = getModel<PayRecord>()
                val itemBinding = RvVipBuyItemBinding.bind(itemView)
                // The body view is set visible on every bind because row views are recycled.
                findView<View>(R.id.body).visibility = View.VISIBLE
                // The pattern has no zone, so createtime is read in the device's default zone;
                // text that does not match makes parse throw ParseException.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                // Records with ordertype 0 get the present label in parentheses, and buyTime shows
                // either the date plus the redeem-code text for CDKEY payments or the
                // act_present_date string.
                if (data.ordertype == 0) {
                    val present = ResourceUtils.getString(R.string.present)
                    val createTime = sdf.parse(data.createtime)
                    // createDate and createDate2 format the same parsed time; only one of them is
                    // shown, depending on paymenttype.
                    val createDate = SimpleDateFormat("yyyy.MM.dd").format(createTime)
                    val createDate2 = ResourceUtils.getString(
                        R.string.act_present_date,
                        SimpleDateFormat("yyyy.MM.dd").format(createTime)
                    )
                    val redeemCode = ResourceUtils.getString(R.string.redeem_code)
                    val content = if (data.paymenttype == "CDKEY") {
                        "$createDate $redeemCode"
                    } else {
                        createDate2
                    }
                    itemBinding.itemNameDesc.visibility = View.VISIBLE
                    itemBinding.itemNameDesc.text = "($present)"
                    itemBinding.buyTime.text = content
                    // itemName is cleared first so a recycled row keeps no earlier name when
                    // viptype matches neither case.
                    itemBinding.itemName.text = ""
                    if (ResponseCodes.isEnabled()) {
                        // Only viptype 1 and 11 set a name. Any other value leaves itemName
                        // blank.
                        when (data.viptype) {
                            1 -> itemBinding.itemName.text = "SVIP"
                            11 -> itemBinding.itemName.text = "VIP"
                        }
                    }
                } else {
                    // For other order types the name comes from viptype when ResponseCodes is
                    // enabled, and otherwise from productkind.
                    if (ResponseCodes.isEnabled()) {
                        when (data.viptype) {
                            1 -> itemBinding.itemName.text = "SVIP"
                            11 -> itemBinding.itemName.text = "VIP"
                        }
                    } else {
                        if (data.productkind == "year_1") {
                            itemBinding.itemName.text = "年卡"
                        } else if (data.productkind == "month_1") {
                            itemBinding.itemName.text = "月卡"
                        } else if (data.productkind == "season_1") {
                            itemBinding.itemName.text = "季卡"
                        } else if (data.productkind == "semiyearly_1") {
                            itemBinding.itemName.text = "半年卡"
                        } else if (data.productkind.startsWith("week_")) {
                            // The part after the first underscore is the count: "week_2" splits
                            // into "week" and "2" and shows 2周卡, "week_1" shows 周卡, and "week_" or
                            // "week_x" give null and leave itemName unchanged.
                            val day = data.productkind.split("_")[1].toIntOrNull()
                            day?.let {
                                if (it == 1) {
                                    itemBinding.itemName.setText("周卡")
                                } else {
                                    itemBinding.itemName.setText("${it}周卡")
                                }
                            }
                        } else if (data.productkind.startsWith("day_")) {
                            // Same rule as the week case: "day_3" shows 3天卡, "day_1" shows 天卡, and
                            // a non-numeric suffix sets nothing.
                            val day = data.productkind.split("_")[1].toIntOrNull()
                            day?.let {
                                if (it == 1) {
                                    itemBinding.itemName.setText("天卡")
                                } else {
                                    itemBinding.itemName.setText("${it}天卡")
                                }
                            }
                        } else {
                            itemBinding.itemName.text = "会员"
                        }
                    }
                    // The description is hidden by default on paid rows and shown again only for
                    // refunded records below.
                    itemBinding.itemNameDesc.visibility = View.GONE
                    val createTime = sdf.parse(data.createtime)
                    // The date is always formatted as yyyy.MM.dd. The codes 11001, 11002 and 11003
                    // all get the same MyCard suffix, and any unlisted payment type falls back to
                    // the bug_record_date string resource.
                    when (data.paymenttype) {
                        "WECHATPAY" -> {
                            itemBinding.buyTime.text =
                                "${SimpleDateFormat("yyyy.MM.dd").format(createTime)} 微信支付成功"
                        }
                        "ALIPAY" -> {
                            itemBinding.buyTime.text = ResourceUtils.getString(
                                R.string.alipay_success_date,
                                SimpleDateFormat("yyyy.MM.dd").format(createTime)
                            )
                        }
                        "11001", "11002", "11003" -> {
                            itemBinding.buyTime.text =
                                "${SimpleDateFormat("yyyy.MM.dd").format(createTime)} MyCard"
                        }
                        "GOOGLE" -> itemBinding.buyTime.text =
                            "${SimpleDateFormat("yyyy.MM.dd").format(createTime)} Google Pay"
                        "APPLEPAY" -> itemBinding.buyTime.text =
                            "${SimpleDateFormat("yyyy.MM.dd").format(createTime)} Apple支付成功"
                        else -> itemBinding.buyTime.text = ResourceUtils.getString(
                            R.string.bug_record_date, SimpleDateFormat("yyyy.MM.dd")
                                .format(createTime)
                        )
                    }
                    // Status 4 puts the refund label in parentheses next to the item name.
                    if (data.status == 4) {
                        itemBinding.itemNameDesc.visibility = View.VISIBLE
                        itemBinding.itemNameDesc.text =
                            "(${ResourceUtils.getString(R.string.refund)})"
                    }
                }
                // effectstarttime and effectendtime are seconds; multiplying by 1000L turns them
                // into the milliseconds Date expects, as Long arithmetic, so 86400 becomes
                // 86400000.
                itemBinding.validTime.text = ResourceUtils.getString(
                    R.string.vip_valid_date,
                    SimpleDateFormat("yyyy.MM.dd").format(Date(data.effectstarttime * 1000L)) + "-" +
                            SimpleDateFormat("yyyy.MM.dd").format(Date(data.effectendtime * 1000L))
                )
            }
        }.models = records
    }

    /**
     * 点击-更多支付问题
     */
    private fun onPayMoreClick(view: View) {
        // When enabled, the link opens customer service through ContactHelper; otherwise it opens
        // UserHelpFragment with no arguments.
        if (ResponseCodes.isEnabled()) {
            ContactHelper.openCustomerService(activity)
        } else {
            start(UserHelpFragment::class.java, null)
        }
    }

    /**
     * 展示数据
     */
    private fun showRecordList() {
        // This and showEmptyState are opposite toggles, so at any time only the list or the empty
        // layout is visible.
        binding.emptyLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * 展示空态
     */
    private fun showEmptyState() {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        // The listener is set each time the empty state shows; setting it again replaces the
        // earlier one.
        binding.retryButton.setOnClickListener(this::onRetryClick)
    }

    /**
     *  点击重试
     */
    private fun onRetryClick(view: View) {
        // The empty layout stays on screen during the retry until a successful response calls
        // showRecordList.
        loadRecords()
    }
}
