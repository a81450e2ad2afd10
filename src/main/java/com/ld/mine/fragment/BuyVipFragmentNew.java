/*
 * Shows paid membership products in two tabs, lets the user pick a product and a pay channel, and
 * runs the purchase as a chain of server calls: createVipOrder, then createUnifiedVipOrder, then a
 * channel step (createAliPayOrder or createWXPayOrder), then PayChannelHub.pay, then repeated
 * queryPayStatus polling until the server reports CALLBACK_SUCCESS. onViewCreated reads the
 * arguments first, then wires the header and listeners, then loads products. Loaded groups are
 * sorted and the initial product is chosen before the two RecyclerView adapters are built. Most
 * rendering reads the shared fields selectedProduct and payType, so any change to either is
 * followed by a full adapter refresh. Countdown timers for the header banner and for product rows
 * are tracked so they can be cancelled on rebuild and on view destruction.
 */
package com.ld.mine.fragment;

import app.util.ActivityHtmlTagHandler;
import app.util.AppStateManager;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.retry.RxHelper;

import app.player.util.PayUtils;

import app.config2.UrlConfig;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.mine.R;
import com.ld.mine.databinding.VipBuyLayoutNewBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.base.LDWebViewFragment;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.log.LogManager;
import com.prinono.cloud.core.server.bean.VipEventInfo;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.ruffian.library.widget.RLinearLayout;
import com.bralavan.connect.pay.PayChannel;
import com.bralavan.connect.pay.PayChannel.PayType;
import com.bralavan.connect.pay.PayChannelHub;
import com.bralavan.connect.pay.entry.Order;
import com.bralavan.connect.pay.entry.PayResult;
import com.bralavan.connect.pay.entry.PayStatus;
import com.bralavan.connect.pay.entry.Product;
import com.bralavan.connect.pay.entry.ProductResult;
import com.bralavan.connect.pay.entry.UnifiedOrder;
import com.bralavan.connect.pay.entry.WXPayResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import session.UserSession;

import org.json.JSONObject;

import app.log.Logger2;

import app.network.ApiClient;
import app.network.ApiObserver;

/**
 * Holds purchase state in fields shared by the click handlers, the Rx callbacks and the adapter's
 * convert(). Callbacks check getActivity() and binding because responses and timers can outlive
 * the view.
 */
public class BuyVipFragmentNew extends LDFragment<VipBuyLayoutNewBinding> {
    public static final String TAG = "Pay--BuyVipFragment:";
    /**
     * Set to the host activity at the end of onViewCreated and set back to null in onDestroyView.
     */
    public static Activity currentActivity;
    /**
     * Product groups from the server, sorted by sort ascending. Index 0 feeds recyclerView1 (first
     * tab) and index 1 feeds recyclerView2 (second tab).
     */
    public List<ProductResult> productResults = new ArrayList<>();
    /**
     * Runs the platform payment for a given PayType. It is released in onDestroyView.
     */
    public PayChannelHub payHelper = new PayChannelHub();
    /**
     * Header banner countdown. startCountdown cancels and replaces it, so only one runs at a time.
     */
    public CountDownTimer countDownTimer;
    /**
     * Per-row countdowns started in setupCountDown. They are cancelled and cleared before lists
     * are rebuilt and when the view is destroyed.
     */
    private final List<CountDownTimer> itemTimers = new ArrayList<>();
    /**
     * Compared by reference (==) when styling rows, formatting prices, updating the badge and the
     * pay button. It must be one of the objects inside productResults, or no row shows as
     * selected.
     */
    public Product selectedProduct;
    /**
     * Placeholder height in pixels until setupContentInset replaces it with the real status bar
     * height.
     */
    public int topInset = 25;
    /**
     * Product to preselect, read from the arguments. If no loaded product has this id, the first
     * product of the first group stays selected.
     */
    public int productId = -1;
    /**
     * Alipay by default. It is changed by the two pay-row clicks and read again at each order step
     * through getPayType().
     */
    public PayType payType = PayChannel.ALIPAY;
    /**
     * Most recent popup from showLoading. dismissLoading acts only on this instance.
     */
    public LoadingPopupView loadingPopup;
    /**
     * The status query for the current order. It is posted on payNow, reposted by
     * PayStatusObserver, and removed by cancelPayCheck.
     */
    public Runnable payCheckRunnable;

    @Override
    public VipBuyLayoutNewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return VipBuyLayoutNewBinding.inflate(inflater, container, false);
    }

    /**
     * Makes the header 44dp plus the status bar height and pads its top by the inset, so the title
     * sits below the status bar. For example, at density 3 with a 72px status bar the height is
     * 132 + 72 = 204px.
     */
    public final void setupContentInset() {
        ViewGroup.LayoutParams params = binding.header.container.getLayoutParams();
        topInset = ScreenUtils.getStatusBarHeight(getActivity());
        params.height = (int) ((DensityUtils2.dp2px(getActivity(), 44) + topInset));
        binding.header.container.setPadding(0, topInset, 0, 0);
        // Reapplies the same sizing when viewport metrics change. setLayoutParams and
        // requestLayout are needed for the new height to take effect.
        contentView.setOnViewportMetricsChangeListener(metrics -> {
            topInset = metrics.statusBarHeight;
            params.height = (int) ((DensityUtils2.dp2px(getActivity(), 44) + topInset));
            binding.header.container.setPadding(0, topInset, 0, 0);
            binding.header.container.setLayoutParams(params);
            binding.header.container.requestLayout();
        });
    }

    /**
     * The header is transparent so the tab background drawn by headerBg shows through. The right
     * text opens the purchase record list.
     */
    public final void setupToolbar2() {
        binding.header.container.setBackgroundColor(Color.parseColor("#00000000"));
        binding.header.titleText.setText(ResourceUtils.getString(R.string.member));
        binding.header.rightText.setVisibility(View.VISIBLE);
        binding.header.rightText.setText(ResourceUtils.getString(R.string.buy_record));
        binding.header.rightText.setOnClickListener(this::openBuyRecord);
        binding.header.backButton.setOnClickListener(this::onBackClicked);
    }

    /**
     * Both reads need an arguments bundle. A missing key reads as 0, so productId is then 0 rather
     * than -1.
     */
    public final void initData() {
        int scene = getArguments().getInt("scene");
        productId = requireArguments().getInt("productId");

        // The scene is handed to PayUtils before any order is created.
        PayUtils.setPayScene(scene);
    }

    private void openBuyRecord(View view) {
        start(BuyVipRecordFragment.class, new Bundle());
    }

    private void onBackClicked(View view) {
        // Closes the whole host activity rather than popping this fragment.
        activity.finish();
    }

    public void setupClickListeners() {
        binding.payNow.setOnClickListener(this::onPayClicked);
        binding.agree.setOnClickListener(this::onVipAgreementClicked);

        // Runs before products load, so the adapter refresh inside it finds no adapters and only
        // sets the check icons.
        updatePayTypeSelection();
        binding.wxpay.setOnClickListener(this::onWxPayTypeClicked);
        binding.alipay.setOnClickListener(this::onAliPayTypeClicked);

        // Android's Html passes unknown tags such as "fonts" to the given TagHandler, so size and
        // colour styling comes from ActivityHtmlTagHandler.
        Spanned spanned = Html.fromHtml("已阅读并同意<fonts size='9' color='#006FFF'>《付款授权服务协议》；</fonts>" + "开通后到期前将自动发起续费，可随时在支付宝关闭续费扣款",
                null,
                new ActivityHtmlTagHandler(activity));
        binding.alipayAgreeTips.setText(spanned);
        // A tap anywhere on the tips text opens the payment authorization agreement page.
        binding.alipayAgreeTips.setOnClickListener(this::onAuthAgreementClicked);
        binding.autoRenew.setOnClickListener(this::onAutoRenewAgreementClicked);

        binding.tab1.setOnClickListener(this::onAdvancedTabClicked);
        binding.tab2.setOnClickListener(this::onUltimateTabClicked);

        // Event info may not be fetched yet at this point. The banner is applied again after
        // products load and when a countdown ends.
        updateActivityBanner();

        binding.vipEquityComparison.setOnClickListener(this::onPurchaseInfoClicked);
    }

    /**
     * Returns early when nothing is loaded, when the app reports it is busy, or when nothing is
     * selected. For Alipay products with pType 2 it shows the agreement dialog, whose confirm
     * starts the order. Otherwise it starts the order chain at once.
     */
    private void onPayClicked(View view) {
        if (productResults.isEmpty()) return;
        if (AppStateManager.getInstance().isBusy()) return;
        if (selectedProduct == null) return;

        // Dismisses any leftover popup before a new one may be created.
        dismissLoading();
        // One decimal at most. For example, 19.9 gives "19.9" and 68.0 gives "68".
        String formatDzf = new DecimalFormat("#.#").format(selectedProduct.actualpriceyuan);
        if (requiresConfirmDialog(selectedProduct)) {
            showConfirmDialog(formatDzf);
        } else {
            showLoading();
            createVipOrder(selectedProduct);
        }
        // Reports event code 15 whichever branch ran, but only while logging is enabled and event
        // info exists.
        if (LogManager.isEnabled()) {
            if (AppConfig.getVipEventInfo() != null) {
                LogManager.reportVipActLog(AppConfig.getVipEventInfo().aid, 15);
            }
        }
    }

    private void onVipAgreementClicked(View view) {
        Bundle args = new Bundle();
        args.putString("url", UrlConfig.getVipAgreementUrl());
        args.putString("title", ResourceUtils.getString(R.string.vip_agreement));
        start(LDWebViewFragment.class, args);
    }

    /**
     * Each row's tips and the agreement line depend on payType through requiresConfirmDialog, so
     * the adapters are rebound after the icons change.
     */
    public final void updatePayTypeSelection() {
        if (payType.equals(PayChannel.WECHAT_PAY)) {
            binding.wxCheck.setImageResource(R.drawable.pay_check);
            binding.aliCheck.setImageResource(R.drawable.pay_uncheck);
        } else {
            binding.wxCheck.setImageResource(R.drawable.pay_uncheck);
            binding.aliCheck.setImageResource(R.drawable.pay_check);
        }
        refreshProductAdapters();
    }

    private void onWxPayTypeClicked(View view) {
        payType = PayChannel.WECHAT_PAY;
        updatePayTypeSelection();
    }

    private void onAliPayTypeClicked(View view) {
        payType = PayChannel.ALIPAY;
        updatePayTypeSelection();
    }

    private void onAuthAgreementClicked(View view) {
        Bundle args = new Bundle();
        args.putString("url", UrlConfig.getPaymentAgreementUrl());
        args.putString("title", "付款授权服务协议");
        start(LDWebViewFragment.class, args);
    }

    private void onAutoRenewAgreementClicked(View view) {
        Bundle args = new Bundle();
        args.putString("url", UrlConfig.getRenewUrl());
        args.putString("title", "自动续费服务协议");
        start(LDWebViewFragment.class, args);
    }

    private void onAdvancedTabClicked(View view) {
        showAdvancedTab();
    }

    private void onUltimateTabClicked(View view) {
        showUltimateTab();
    }

    /**
     * Styles the first tab as selected and the second as unselected, shows the first list, and
     * sets the matching benefit texts. The rows are then rebound so the selection styling is
     * current.
     */
    public final void showAdvancedTab() {
        // A 12dp radius is shared by every rounded corner of both tabs and their wrappers.
        int radius = (int) DensityUtils2.dpToPx(12);
        binding.headerBg.setBackgroundResource(R.drawable.vip_header_bg);
        binding.tab1.getHelper().setBackgroundColorNormal(Color.parseColor("#D4E5FC"));
        binding.tab1.getHelper().setCornerRadius(radius, 0, 0, 0);
        binding.tab1Wrapper.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
        binding.tab1Wrapper.getHelper().setCornerRadius(radius, radius, 0, 0);
        binding.tab2.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
        binding.tab2.getHelper().setCornerRadius(0, radius, 0, 0);
        binding.tab2Wrapper.getHelper().setBackgroundColorNormal(Color.parseColor("#D4E5FC"));
        binding.tab2Wrapper.getHelper().setCornerRadius(0, radius, 0, radius);

        binding.tab1Icon.setImageResource(R.drawable.vip_icon_selected);
        binding.tab1Text.setTextColor(Color.parseColor("#FF1A41B8"));
        binding.tab1Text.setText("高级会员");

        binding.tab2Icon.setImageResource(R.drawable.vip_pro_icon_unselected);
        binding.tab2Text.setTextColor(Color.parseColor("#FF596D87"));
        binding.tab2Text.setText("终极会员");

        binding.recyclerView1.setVisibility(View.VISIBLE);
        binding.recyclerView2.setVisibility(View.GONE);
        binding.phoneNumTips.setText("可远程列表前5台云手机");
        binding.roomsTips.setText("可创建5个房间");
        refreshProductAdapters();
    }

    /**
     * Mirror of showAdvancedTab: the second tab is styled as selected and recyclerView2 is shown.
     */
    public final void showUltimateTab() {
        int radius = (int) DensityUtils2.dpToPx(12);
        binding.headerBg.setBackgroundResource(R.drawable.vip_pro_header_bg);
        binding.tab1.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
        binding.tab1.getHelper().setCornerRadius(radius, 0, 0, 0);
        binding.tab1Wrapper.getHelper().setBackgroundColorNormal(Color.parseColor("#D4E5FC"));
        binding.tab1Wrapper.getHelper().setCornerRadius(radius, 0, radius, 0);
        binding.tab2.getHelper().setBackgroundColorNormal(Color.parseColor("#D4E5FC"));
        binding.tab2.getHelper().setCornerRadius(0, radius, 0, 0);
        binding.tab2Wrapper.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
        binding.tab2Wrapper.getHelper().setCornerRadius(radius, radius, 0, 0);

        binding.tab1Icon.setImageResource(R.drawable.vip_icon_unselected);
        binding.tab1Text.setTextColor(Color.parseColor("#FF596D87"));
        binding.tab1Text.setText("高级会员");

        binding.tab2Icon.setImageResource(R.drawable.vip_pro_icon_selected);
        binding.tab2Text.setTextColor(Color.parseColor("#FF1A41B8"));
        binding.tab2Text.setText("终极会员");

        binding.recyclerView1.setVisibility(View.GONE);
        binding.recyclerView2.setVisibility(View.VISIBLE);
        binding.phoneNumTips.setText("云手机个数不限制");
        binding.roomsTips.setText("随意创建房间");
        refreshProductAdapters();
    }

    private void onPurchaseInfoClicked(View view) {
        DialogFactory.VipDialogs.showVipEquityComparisonDialog(activity);
    }

    /**
     * Loads product groups on the schedulers from RxHelper, with its retry policy. An error shows
     * a network warning and the retry view. A success replaces the list, sorts it and rebuilds
     * both product lists.
     */
    public final void loadVipProducts() {
        ApiClient.getInstance().getProductResults().compose(RxHelper.schedulers()).compose(RxHelper.retryPolicy()).subscribe(new ApiObserver<ApiResponse<List<ProductResult>>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                // The request can finish after the fragment is detached or its view destroyed, so
                // nothing touches views then.
                if (getActivity() == null) return;
                if (binding == null) return;
                Logger2.formatAndLog(TAG, "getVipProductInfo error ==> %s", e);
                ToastUtils3.showWarning(ResourceUtils.getString(R.string.check_whether_the_network_available));
                showLoadError();
            }

            @Override
            public void onNext(@NonNull ApiResponse<List<ProductResult>> listApiResponse) {
                Logger2.formatAndLog(TAG, "getVipProductInfo products ==> %s", listApiResponse);
                if (getActivity() == null) return;
                if (binding == null) return;
                if (listApiResponse.isSuccess()) {
                    showProductList();
                    // Clears before adding, so a retry or the reload after a countdown ends
                    // replaces the groups instead of appending to them.
                    productResults.clear();
                    productResults.addAll(listApiResponse.data);
                    Collections.sort(productResults, BuyVipFragmentNew.this::sortByTypeAndSort);

                    // This step reads groups 0 and 1, so the response needs at least two groups.
                    refreshProductLists();
                } else {
                    showLoadError();
                }
            }
        });
    }

    public final void showProductList() {
        binding.emptyContainer.setVisibility(View.GONE);
        binding.mainContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Ascending by sort. For example, sort 2 against 5 returns -3, so the group with sort 2 comes
     * first.
     */
    private int sortByTypeAndSort(ProductResult it1, ProductResult it2) {
        return (it1.sort - it2.sort);
    }

    /**
     * Swaps the content for the empty state and makes its button reload the products.
     */
    public final void showLoadError() {
        binding.emptyContainer.setVisibility(View.VISIBLE);
        binding.mainContainer.setVisibility(View.GONE);
        binding.refreshBtn.setOnClickListener(this::onRetryClicked);
    }

    private void onRetryClicked(View view) {
        loadVipProducts();
    }

    /**
     * Keeps the runnable in a field so PayStatusObserver can repost the same query and
     * cancelPayCheck can remove it. post runs the first query on the main thread's next loop pass.
     */
    public void schedulePayStatusCheck(long orderId) {
        payCheckRunnable = () -> queryPayStatus(orderId);
        binding.payNow.post(payCheckRunnable);
    }

    public void cancelPayCheck() {
        // Also called from onDestroyView, so it tolerates a missing binding.
        if (binding != null) {
            if (binding.payNow != null) {
                binding.payNow.removeCallbacks(payCheckRunnable);
            }
        }
    }

    private void queryPayStatus(long orderId) {
        // Each query gets a fresh PayStatusObserver, which decides whether to poll again.
        ApiClient.getInstance().queryPayStatus(orderId).compose(RxHelper.schedulers()).subscribe(new PayStatusObserver());
    }

    /**
     * Shows backPrice only if all of these hold: event mode is on, event info exists, countdown
     * time remains, the given product is the selected one, and its id is in the event's
     * productids. In every other case it is hidden.
     */
    public final void updateProductBadge(Product product) {
        if (AppConfig.isActVipOff() && AppConfig.getVipEventInfo() != null) {
            if (AppConfig.getCountdownMillis() > 0 && selectedProduct == product && AppConfig.getVipEventInfo().productids.contains(product.productid)) {
                binding.backPrice.setVisibility(View.VISIBLE);
            } else {
                binding.backPrice.setVisibility(View.GONE);
            }
        } else {
            binding.backPrice.setVisibility(View.GONE);
        }
    }

    /**
     * activitytype 1 shows the header banner with counttext. counttype 1 or 2 with remaining time
     * also starts the header countdown, while other count types keep the banner without a timer.
     * Rows handle activitytype 2 and 3 in setupCountDown.
     */
    public final void updateActivityBanner() {
        if (binding == null) return;
        Logger2.formatAndLog(TAG, "updateActView ==> " + AppConfig.getVipEventInfo());
        VipEventInfo item = AppConfig.getVipEventInfo();
        if (AppConfig.isActVipOff() && item != null) {
            if (item.activitytype == 1) {
                binding.actCountDownText.setText(AppConfig.getVipEventInfo().counttext);
                if (item.counttype == 1 || item.counttype == 2) {
                    if (AppConfig.getCountdownMillis() > 0) {
                        binding.countDownTime.setVisibility(View.VISIBLE);
                        startCountdown(AppConfig.getCountdownMillis(), binding.day1, binding.hour1, binding.min1, binding.sec1);
                    } else {
                        binding.countDownTime.setVisibility(View.GONE);
                    }
                } else {
                    binding.countDownTime.setVisibility(View.GONE);
                }
                binding.headerCountDownTimeContainer.setVisibility(View.VISIBLE);
            } else {
                binding.headerCountDownTimeContainer.setVisibility(View.GONE);
            }
        } else {
            binding.headerCountDownTimeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds every row, because selection styling, prices and the pay button are all computed in
     * convert(). The adapters are null until the first successful load.
     */
    public final void refreshProductAdapters() {
        if (binding.recyclerView1.getAdapter() != null) {
            binding.recyclerView1.getAdapter().notifyDataSetChanged();
        }
        if (binding.recyclerView2.getAdapter() != null) {
            binding.recyclerView2.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Step one of the purchase. Any failure dismisses the loading popup, and a server-side failure
     * also toasts the server message. Success passes the order on to createUnifiedVipOrder.
     */
    public final void createVipOrder(Product vipProduct) {
        ApiClient.getInstance().createOrder(vipProduct.productid,
                vipProduct.googlepid,
                getPayType(), "").compose(RxHelper.schedulers()).subscribe(new ApiObserver<ApiResponse<Order>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                Logger2.formatAndLog(TAG, "createVipOrder onError ==> %s", e);
                dismissLoading();
            }

            @Override
            public void onNext(@NonNull ApiResponse<Order> orderApiResponse) {
                Logger2.formatAndLog(TAG, "createVipOrder ==> %s", orderApiResponse);
                if (getActivity() == null) return;
                if (binding == null) return;
                if (orderApiResponse.isSuccess()) {
                    createUnifiedVipOrder(orderApiResponse, vipProduct);
                } else {
                    dismissLoading();
                    ToastUtils3.showMessage(orderApiResponse.message);
                    Logger2.formatAndLog(TAG, "createVipOrder ==> %s", orderApiResponse.message);
                }
            }
        });
    }

    public final PayType getPayType() {
        return payType;
    }

    /**
     * Step two. The response branch reads getPayType() when the response arrives, so it follows
     * the channel selected at that moment. A channel other than Alipay or WeChat gets a toast and
     * stops.
     */
    public final void createUnifiedVipOrder(@NonNull ApiResponse<Order> orderApiResponse, Product vipProduct) {
        ApiClient.getInstance().createUnifiedOrder(orderApiResponse.data, vipProduct.googlepid, getPayType().name).compose(RxHelper.schedulers()).subscribe(new ApiObserver<ApiResponse<UnifiedOrder>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                Logger2.formatAndLog(TAG, "createUnifiedVipOrder onError ==> %s", e);
                dismissLoading();
            }

            @Override
            public void onNext(@NonNull ApiResponse<UnifiedOrder> orderApiResponse1) {
                Logger2.formatAndLog(TAG, "createUnifiedVipOrder ==> %s", orderApiResponse1);
                if (getActivity() == null) return;
                if (binding == null) return;
                if (orderApiResponse1.isSuccess()) {
                    if (getPayType().equals(PayChannel.ALIPAY)) {
                        createAliPayOrder(getPayType(), orderApiResponse, orderApiResponse1);
                    } else if (getPayType().equals(PayChannel.WECHAT_PAY)) {
                        createWXPayOrder(getPayType(), orderApiResponse1);
                    } else {
                        dismissLoading();
                        ToastUtils3.showMessage("暂不支持该支付方式");
                    }
                } else {
                    dismissLoading();
                    ToastUtils3.showMessage(orderApiResponse1.message);
                    Logger2.formatAndLog(TAG, "createUnifiedVipOrder ==> %s", orderApiResponse1.message);
                }
            }
        });
    }

    /**
     * WeChat step three. It turns the unified order into WXPayResult data for the SDK call, and
     * keeps the unified order so its id can be polled later.
     */
    public final void createWXPayOrder(PayType payType, @NonNull ApiResponse<UnifiedOrder> orderApiResponse1) {
        ApiClient.getInstance().createWxOrder(orderApiResponse1.data).compose(RxHelper.schedulers()).subscribe(new ApiObserver<ApiResponse<WXPayResult>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                Logger2.formatAndLog(TAG, "createWXPayOrder onError ==> %s", e);
                dismissLoading();
            }

            @Override
            public void onNext(@NonNull ApiResponse<WXPayResult> wxPayResultApiResponse) {
                Logger2.formatAndLog(TAG, "createWXPayOrder ==> %s", wxPayResultApiResponse);
                if (getActivity() == null) return;
                if (binding == null) return;
                if (wxPayResultApiResponse.isSuccess()) {
                    startWxPay(payType, wxPayResultApiResponse, orderApiResponse1);
                } else {
                    dismissLoading();
                    ToastUtils3.showMessage(wxPayResultApiResponse.message);
                    Logger2.formatAndLog(TAG, "createWXPayOrder ==> %s", wxPayResultApiResponse.message);
                }

            }
        });
    }

    /**
     * Passes the pay data under "info" and the layout's webview under "webview" to the hub. The
     * result callback receives the unified order for status polling.
     */
    public final void startWxPay(PayType payType, @NonNull ApiResponse<WXPayResult> wxPayResultApiResponse, @NonNull ApiResponse<UnifiedOrder> orderApiResponse1) {
        Map<String, Object> params = new HashMap<>();
        params.put("info", wxPayResultApiResponse.data);
        params.put("webview", binding.webview);
        payHelper.pay(activity, payType, params, payResult -> onWxPayResult(orderApiResponse1, payResult));
    }

    /**
     * The loading popup is dismissed one second later whatever the outcome. Success polls by the
     * unified order id. resultStatus "8000" gets its own fixed toast, and any other failure shows
     * the result's memo.
     */
    private void onWxPayResult(ApiResponse<UnifiedOrder> orderApiResponse, PayResult payResult) {
        binding.payNow.postDelayed(() -> dismissLoadingAfterWxPay(), 1000);
        String resultStatus = payResult.getResultStatus();
        Logger2.formatAndLog(TAG, "wxH5Pay ==> %s", payResult);
        if (payResult.isSuccessful()) {
            schedulePayStatusCheck(orderApiResponse.data.id);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            ToastUtils3.show("未安装微信");
        } else {
            ToastUtils3.show(payResult.memo);
        }
    }

    private void dismissLoadingAfterWxPay() {
        dismissLoading();
    }

    /**
     * Alipay step three. It sends both the order and the unified order and receives a string,
     * which startAliPay passes to the SDK.
     */
    public final void createAliPayOrder(PayType payType, ApiResponse<Order> orderApiResponse, @NonNull ApiResponse<UnifiedOrder> orderApiResponse1) {
        ApiClient.getInstance().payOrder(orderApiResponse.data, orderApiResponse1.data).compose(RxHelper.schedulers()).subscribe(new ApiObserver<ApiResponse<String>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                Logger2.formatAndLog(TAG, "createAliPayOrder onError ==> %s", e);
                dismissLoading();
            }

            @Override
            public void onNext(@NonNull ApiResponse<String> stringApiResponse) {
                Logger2.formatAndLog(TAG, "createAliPayOrder ==> %s", stringApiResponse);
                if (getActivity() == null) return;
                if (binding == null) return;
                if (stringApiResponse.isSuccess()) {
                    startAliPay(payType, stringApiResponse, orderApiResponse1);
                } else {
                    dismissLoading();
                    ToastUtils3.showMessage(stringApiResponse.message);
                    Logger2.formatAndLog(TAG, "createAliPayOrder ==> %s", stringApiResponse.message);
                }
            }
        });
    }

    /**
     * The server's string goes to the hub under the "orderInfo" key.
     */
    public final void startAliPay(PayType payType, @NonNull ApiResponse<String> stringApiResponse, @NonNull ApiResponse<UnifiedOrder> orderApiResponse1) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderInfo", stringApiResponse.data);
        payHelper.pay(activity, payType, params, payResult -> onAliPayResult(orderApiResponse1, payResult));
    }

    /**
     * Same one-second dismissal as the WeChat path. Success starts polling and reports event code
     * 20 when logging is enabled. Failure toasts the result status through the pay_fail_with_args
     * format.
     */
    private void onAliPayResult(ApiResponse<UnifiedOrder> orderApiResponse, PayResult payResult) {
        binding.payNow.postDelayed(() -> dismissLoadingAfterAliPay(), 1000);
        String resultStatus = payResult.getResultStatus();
        Logger2.formatAndLog(TAG, "aliPay ==> %s", payResult);
        if (payResult.isSuccessful()) {
            schedulePayStatusCheck(orderApiResponse.data.id);
            if (LogManager.isEnabled()) {
                if (AppConfig.getVipEventInfo() != null) {
                    LogManager.reportVipActLog(AppConfig.getVipEventInfo().aid, 20);
                }
            }
        } else {
            ToastUtils3.show(ResourceUtils.formatString(R.string.pay_fail_with_args, resultStatus));
        }
    }

    private void dismissLoadingAfterAliPay() {
        dismissLoading();
    }

    public final void showLoading() {
        // Replaces the field with the new popup. Any popup created earlier but not dismissed is no
        // longer reachable through loadingPopup.
        loadingPopup = DialogFactory.showLoadingDialog(activity, ResourceUtils.getString(R.string.paying), false);
    }

    public final void dismissLoading() {
        // Safe to call repeatedly and before any popup exists.
        if (loadingPopup != null) loadingPopup.dismiss();
    }

    /**
     * Order matters here. Old row timers are cancelled before the new adapters start their own.
     * The selection is set before adapters are built, because convert() styles rows by
     * selectedProduct. The banner and badge come last, so they see the final selection.
     */
    public void refreshProductLists() {
        cancelItemTimers();
        selectInitialProduct();
        setupProductList(binding.recyclerView1, productResults.get(0));
        setupProductList(binding.recyclerView2, productResults.get(1));
        updateActivityBanner();

        updateProductBadge(selectedProduct);
    }

    private void cancelItemTimers() {
        // Cancels each timer so no old tick writes into a rebuilt row.
        for (CountDownTimer timer : itemTimers) {
            timer.cancel();
        }
        itemTimers.clear();
    }

    /**
     * Defaults to the first product of the first group, then scans every group for productId.
     * break only leaves the inner loop, so a match in a later group overrides an earlier one. For
     * example, productId 7 found in group 1 gives selectedIndex 1 and opens the second tab.
     */
    public final void selectInitialProduct() {
        if (productResults.isEmpty()) return;

        selectedProduct = productResults.get(0).products.get(0);
        int selectedIndex = 0;
        for (int i = 0; i < productResults.size(); i++) {
            for (Product item : productResults.get(i).products) {
                if (item.productid == productId) {
                    selectedProduct = item;
                    selectedIndex = i;
                    break;
                }
            }
        }
        // Any group index other than 0 opens the second tab.
        if (selectedIndex == 0) {
            showAdvancedTab();
        } else {
            showUltimateTab();
        }
    }

    /**
     * Creates a new layout manager and adapter on each call, so earlier adapters and their
     * bindings are discarded. The rows are backed by data.products.
     */
    public final void setupProductList(RecyclerView recyclerView, ProductResult data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new BaseQuickAdapter<Product, BaseViewHolder>(R.layout.vip_buy_product_item, data.products) {

            @Override
            public void convert(BaseViewHolder holder, Product item) {
                TextView left_flag = holder.getView(R.id.left_flag);
                TextView cardTitle = holder.getView(R.id.cardTitle);
                TextView price = holder.getView(R.id.price);
                TextView ori_price = holder.getView(R.id.oriPrice);
                TextView ori_price2 = holder.getView(R.id.oriPrice2);
                // Paint.setFlags replaces the paint's whole flag set with the strike-through flag,
                // used for the original price line.
                ori_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加删除线
                RLinearLayout itemContainer = holder.getView(R.id.itemContainer);
                TextView vipPayTips = holder.getView(R.id.vipPayTips);
                TextView timeText = holder.getView(R.id.timeText);
                RLinearLayout timeTextContainer = holder.getView(R.id.count_down_time_container);

                // subtitle is expected to be JSON with an optional "turl" image address. Any
                // exception, including a missing subtitle, leaves turl empty and falls back to the
                // default flag background.
                String turl = "";
                try {
                    turl = new JSONObject(item.subtitle).optString("turl");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                Logger2.formatAndLog(TAG, "convert ==> %s %s", item, AppConfig.getVipEventInfo());
                // The flag shows only when showtitle is exactly 1.
                left_flag.setVisibility(item.showtitle == 1 ? View.VISIBLE : View.GONE);

                if (!TextUtils.isEmpty(turl)) {
                    // The colour query parameter carries a hex colour without '#'. For example,
                    // "...?colour=FF3300" gives "#FF3300". Without it, the default text colour is
                    // used.
                    String uri = Uri.parse(turl).getQueryParameter("colour");
                    String color = "#EEEEBC";
                    if (!TextUtils.isEmpty(uri)) {
                        color = "#" + uri;
                    }
                    ImageLoader.loadBackground(activity, left_flag, turl);
                    left_flag.setTextColor(Color.parseColor(color));
                } else {
                    left_flag.setBackgroundResource(R.drawable.buy_product_left_flag_bg_new);
                    left_flag.setTextColor(Color.parseColor("#EEEEBC"));
                }


                // With showprice 2, the grey line shows the full price with a period suffix and
                // the large price shows a per-month figure. Other cases show the full price large
                // and blank the grey line.
                DecimalFormat decimalFormat = new DecimalFormat("#.#");
                String formatDzf = decimalFormat.format(item.priceyuan);
                String formatDzf2 = "原价￥" + formatDzf;
                String formatDzf3 = "";
                String actualPrice;
                if (item.showprice == 2) {
                    // Example: a yearly product with period 1 and actual price 240 shows "240/年"
                    // and a large 240 / 1 / 12 = 20 per month.
                    if ("year".equals(item.periodunit)) {
                        if (item.period != 1) {
                            formatDzf3 = "/" + item.period + "年";
                        } else {
                            formatDzf3 = "/年";
                        }
                        formatDzf = decimalFormat.format(item.actualpriceyuan) + formatDzf3;
                        actualPrice = formatPriceHtmlOf(item, (item.actualpriceyuan / item.period / 12.0f));
                    } else if ("month".equals(item.periodunit)) {
                        // Example: period 3 at 90 shows "90/季" and a large 30, to which
                        // formatPriceHtmlOf appends its monthly suffix because period is above 1.
                        switch (item.period) {
                            case 1:
                                formatDzf3 = "/月";
                                break;
                            case 3:
                                formatDzf3 = "/季";
                                break;
                            case 6:
                                formatDzf3 = "/半年";
                                break;
                            default:
                                formatDzf3 = "/" + item.period + "月";
                                break;
                        }
                        formatDzf = decimalFormat.format(item.actualpriceyuan) + formatDzf3;
                        actualPrice = formatPriceHtmlOf(item, (item.actualpriceyuan / item.period));
                    } else {
                        actualPrice = formatPriceHtmlOf(item, (item.actualpriceyuan));
                        formatDzf = "";
                    }
                } else {
                    actualPrice = formatPriceHtmlOf(item, (item.actualpriceyuan));
                    formatDzf = "";
                }
                // The price HTML uses the custom "fonts" tag, so it goes through the same tag
                // handler as the agreement text.
                price.setText(Html.fromHtml(actualPrice,
                        null,
                        new ActivityHtmlTagHandler(activity)));
                left_flag.setText(item.downtitle);
                cardTitle.setText(item.cardtitle);
                ori_price2.setText(formatDzf2);
                ori_price.setText(formatDzf);
                // Only the selected row changes the shared pay button and agreement line. Other
                // rows just hide their own tips.
                updatePayButton(item, vipPayTips);
                // viptype comes from the group, not the product, so every row in a list gets the
                // same palette family.
                applyItemStyle(data.viptype, item, cardTitle, price, ori_price, itemContainer);

                // Run on every bind, so a recycled row drops any timer from the product it showed
                // before.
                setupCountDown(item, timeText, timeTextContainer, itemContainer);
                // Captures this row's product, so the click always selects the item it was bound
                // to.
                holder.itemView.setOnClickListener(v -> handleProductClick(item, v));
            }

            // Resets the row to 113dp and hides the timer. A timer is shown only for activitytype
            // 2 or 3 with counttype 1 or 2, time remaining, and the product in the event's
            // productids. A row with a timer grows to 133dp. requestLayout applies whichever
            // height was set.
            public final void setupCountDown(Product item, TextView timeText, RLinearLayout timeTextContainer, RLinearLayout itemContainer) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemContainer.getLayoutParams();
                layoutParams.height = (int) DensityUtils2.dpToPx(113);
                // The tag holds the timer from this view's previous bind. Cancelling it keeps two
                // timers from writing the same TextView.
                Object tag = timeTextContainer.getTag();
                if (tag instanceof CountDownTimer) {
                    ((CountDownTimer) tag).cancel();
                    itemTimers.remove(tag);
                }
                timeTextContainer.setVisibility(View.GONE);
                VipEventInfo vipEventInfo = AppConfig.getVipEventInfo();
                if (AppConfig.isActVipOff() && vipEventInfo != null) {
                    if (vipEventInfo.activitytype == 2 || vipEventInfo.activitytype == 3) {
                        if (vipEventInfo.counttype == 1 || vipEventInfo.counttype == 2) {
                            if (AppConfig.getCountdownMillis() > 0 && vipEventInfo.productids.contains(item.productid)) {
                                timeTextContainer.setVisibility(View.VISIBLE);
                                layoutParams.height = (int) DensityUtils2.dpToPx(133);
                                Logger2.formatAndLog(TAG, "AppConfig--getTimeLimitInfo2: " + AppConfig.getCountdownMillis());
                                // Ticks every 50ms so the hundredths field changes visibly.
                                CountDownTimer countDownTimer = new CountDownTimer(AppConfig.getCountdownMillis(), 50) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // Example: 90061230ms left gives hundreds 23, 1 day, 1
                                        // hour, 1 minute and 1 second, shown as "1 天 1 时 1 分 01 秒
                                        // 23". Minutes are not zero-padded, but seconds and
                                        // hundredths are.
                                        long milliseconds = millisUntilFinished % 1000;
                                        long hundreds = milliseconds / 10;

                                        long seconds = millisUntilFinished / 1000;
                                        long secondsDisplay = seconds % 60;
                                        long minutes = seconds / 60;
                                        long minutesDisplay = minutes % 60;
                                        long hours = minutes / 60;
                                        long hoursDisplay = hours % 24;
                                        long days = hours / 24;

                                        String hoursStr = String.format("%02d", hoursDisplay);
                                        String minutesStr = String.format("%02d", minutesDisplay);
                                        String secondsStr = String.format("%02d", secondsDisplay);
                                        String hundredsStr = String.format("%02d", hundreds);

                                        StringBuilder builder = new StringBuilder();
                                        // The day and hour parts are left out when zero, while
                                        // minutes always appear.
                                        if (days > 0) {
                                            builder.append(days).append(" 天 ");
                                        } else {
                                            builder.append("");
                                        }
                                        if (hoursDisplay > 0) {
                                            builder.append(hoursDisplay).append(" 时 ");
                                        } else {
                                            builder.append("");
                                        }
                                        builder.append(minutesDisplay).append(" 分 ").append(secondsStr).append(" 秒 ").append(hundredsStr);
                                        timeText.setText(builder.toString());
                                    }


                                    @Override
                                    public void onFinish() {
                                        // The view may be gone when the timer ends.
                                        if (binding == null) return;
                                        // After two seconds it refetches event info, then reloads
                                        // products, which rebuilds every row and its timers, and
                                        // refreshes the banner.
                                        binding.getRoot().postDelayed(() -> {
                                            AppConfig.fetchVipEventInfo(false, (integer, vipEventInfo) -> {
                                                loadVipProducts();
                                                updateActivityBanner();
                                                if (binding == null) return;
                                                timeTextContainer.setVisibility(View.GONE);
                                            });
                                        }, 2000);
                                    }
                                };
                                countDownTimer.start();
                                itemTimers.add(countDownTimer);
                                timeTextContainer.setTag(countDownTimer);
                            }

                        }
                    }
                }
                itemContainer.requestLayout();
            }

            // Clicking the row that is already selected does nothing. A new selection rebinds all
            // rows so colours, prices and the pay button follow it.
            private void handleProductClick(Product item, View v) {
                if (item != selectedProduct) {
                    selectedProduct = item;
                    refreshProductAdapters();
                    updateProductBadge(item);
                }
            }

            // Groups that UserSession.isProVip accepts get the pro drawables and colour. Others
            // get the standard ones. In both, only the selected row is highlighted and the rest
            // use black text.
            public final void applyItemStyle(int viptype, Product item, TextView cardTitle, TextView price, TextView ori_price, RLinearLayout itemContainer) {
                if (UserSession.isProVip(viptype)) {
                    if (selectedProduct == item) {
                        itemContainer.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.drawable.vip_pro_item_selected));
                        price.setTextColor(Color.parseColor("#2F0FB7"));
                        cardTitle.setTextColor(Color.parseColor("#2F0FB7"));
                        ori_price.setTextColor(Color.parseColor("#2F0FB7"));
                    } else {
                        itemContainer.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.drawable.vip_pro_item_normal));
                        price.setTextColor(Color.parseColor("#000000"));
                        cardTitle.setTextColor(Color.parseColor("#000000"));
                        ori_price.setTextColor(Color.parseColor("#000000"));
                    }
                } else {
                    if (selectedProduct == item) {
                        itemContainer.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.drawable.bg_buy_item_selected));
                        price.setTextColor(Color.parseColor("#1A41B8"));
                        cardTitle.setTextColor(Color.parseColor("#1A41B8"));
                        ori_price.setTextColor(Color.parseColor("#1A41B8"));
                    } else {
                        itemContainer.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.drawable.bg_buy_item_unselected));
                        price.setTextColor(Color.parseColor("#000000"));
                        cardTitle.setTextColor(Color.parseColor("#000000"));
                        ori_price.setTextColor(Color.parseColor("#000000"));
                    }
                }
            }
        });
    }

    /**
     * Builds the HTML for the large price. The "/月" suffix is added only for showprice 2 with a
     * yearly unit, or a monthly unit with period above 1. The selected row gets the highlight
     * colour. For example, 20.5 becomes "20" and ".5" in two size-42 spans, then the suffix.
     */
    public final String formatPriceHtmlOf(Product item, float price) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        String formatDzf = decimalFormat.format(price);
        String formatDzf3 = "";
        if (item.showprice == 2) {
            if ("year".equals(item.periodunit)) {
                formatDzf3 = "/月";
            } else if ("month".equals(item.periodunit)) {
                if (item.period > 1) {
                    formatDzf3 = "/月";
                }
            }
        }

        if (selectedProduct == item) {
            if (formatDzf.contains(".")) {
                // The integer and fraction parts are emitted as separate spans, each styled by the
                // tag handler.
                String[] split = formatDzf.split("\\.");
                return "￥<fonts size='42' color='#1A41B8'>" + split[0] + "</fonts>" +
                        "<fonts size='42' color='#1A41B8'>." + split[1] +
                        "</fonts>" + formatDzf3;
            } else {
                return "￥<fonts size='42' color='#1A41B8'>" + decimalFormat.format(price) + "</fonts>" + formatDzf3;
            }
        } else {
            if (formatDzf.contains(".")) {
                String[] split = formatDzf.split("\\.");
                return "￥<fonts size='42' color='#000000'>" + split[0] + "</fonts>" +
                        "<fonts size='42' color='#000000'>." + split[1] +
                        "</fonts>" + formatDzf3;
            } else {
                return "￥<fonts size='42' color='#000000'>" + decimalFormat.format(price) + "</fonts>" + formatDzf3;
            }
        }
    }

    /**
     * True only for Alipay with a non-null product whose pType is 2. The same rule decides both
     * the confirmation dialog on pay and the visibility of the agreement tips.
     */
    public final boolean requiresConfirmDialog(Product product) {
        PayType payType = getPayType();
        return payType.equals(PayChannel.ALIPAY) && product != null && product.pType == 2;
    }

    public final void updatePayButton(Product product, View vipPayTips) {
        // Hidden first because rows are recycled, and a reused view may still show tips from
        // another product.
        vipPayTips.setVisibility(View.GONE);
        if (selectedProduct == product) {
            if (requiresConfirmDialog(product)) {
                binding.alipayAgreeTips.setVisibility(View.VISIBLE);
                vipPayTips.setVisibility(View.VISIBLE);
            } else {
                binding.alipayAgreeTips.setVisibility(View.GONE);
                vipPayTips.setVisibility(View.GONE);
            }
            // The button always shows the selected product's actual price. For example, 68.0 gives
            // "确认协议并支付￥68".
            String formatDzf = "确认协议并支付￥" + new DecimalFormat("#.#").format(selectedProduct.actualpriceyuan);
            binding.payNow.setText(formatDzf);
        }
    }

    public final void showConfirmDialog(String formatDzf) {
        // Only onConfirm starts payment. Cancelling the dialog leaves no loading popup, because
        // onPayClicked shows none on this path.
        DialogFactory.VipDialogs.showAlipayAutoBuyAgreement(activity, formatDzf, new DialogFactory.DialogListener() {
            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onConfirm() {
                super.onConfirm();
                retryPayment(formatDzf);
            }

            @Override
            public void onDismiss() {
                super.onConfirm();
            }
        });
    }

    public final void retryPayment(String formatDzf) {
        // Starts the same order chain as the direct path in onPayClicked, using the current
        // selectedProduct.
        showLoading();
        createVipOrder(selectedProduct);
    }

    /**
     * Stops status polling, releases the pay helper, clears the static activity and stops the
     * header and item countdowns.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before the view is torn down further, so a pending status query does not run
        // against a destroyed binding.
        cancelPayCheck();
        payHelper.release();
        currentActivity = null;
        if (countDownTimer != null) countDownTimer.cancel();
        cancelItemTimers();
        // Turns logging off, so the reportVipActLog checks in this class stop reporting from then
        // on.
        LogManager.setEnabled(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs first, so productId is known before products arrive and
        // selectInitialProduct runs.
        initData();
        setupContentInset();
        setupToolbar2();
        setupClickListeners();
        // Shows the content container straight away. showLoadError swaps it out only if loading
        // fails.
        showProductList();

        // Event info is requested without a callback, in parallel with the product load. The
        // banner and rows read it when products arrive.
        AppConfig.fetchVipEventInfo(false, null);
        loadVipProducts();
        currentActivity = activity;
    }

    @Override
    public WJToolbar getToolBar() {
        // The header comes from binding.header, configured in setupToolbar2, instead of a toolbar
        // from the base class.
        return null;
    }

    @Override
    public boolean isSetupStatusBar() {
        // The status bar inset is handled by setupContentInset, not by the base class.
        return false;
    }

    public final void startCountdown(long millis, TextView day, TextView hour, TextView min, TextView sec) {
        // Cancels the previous header timer so that, after a reload, two timers do not write the
        // same fields.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 93784000ms gives 1 day and hour "02", minute "03", second "04".
                // 1000*60*60*24 is 86400000, which fits in an int.
                long dayN = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hourN = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                long minN = (millisUntilFinished / (1000 * 60)) % 60;
                long secN = (millisUntilFinished / 1000) % 60;

                String h = String.format("%02d", hourN);
                String m = String.format("%02d", minN);
                String s = String.format("%02d", secN);

                hour.setText(h);
                min.setText(m);
                sec.setText(s);
                day.setText(String.valueOf(dayN));
                // The day count and its unit label are hidden when under one day.
                if (dayN > 0) {
                    day.setVisibility(View.VISIBLE);
                    binding.dayUnit.setVisibility(View.VISIBLE);
                } else {
                    day.setVisibility(View.GONE);
                    binding.dayUnit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                if (binding == null) return;
                // Same two-second refetch and reload as the row timers. After it, the header
                // countdown is hidden until the next updateActivityBanner restarts it.
                binding.getRoot().postDelayed(() -> {
                    AppConfig.fetchVipEventInfo(false, (integer, vipEventInfo) -> {
                        loadVipProducts();
                        updateActivityBanner();
                        if (binding == null) return;
                        binding.countDownTime.setVisibility(View.GONE);
                    });
                }, 2000);
            }
        }.start();
    }

    // Polls the order status until the server reports a successful callback.
    public class PayStatusObserver extends ApiObserver<ApiResponse<PayStatus>> {

        @Override
        public void onNext(@NonNull ApiResponse<PayStatus> payStatusApiResponse) {
            // Each response first cancels any pending check, so at most one query is queued.
            // CALLBACK_SUCCESS shows a toast and ends polling. Any other status, or an
            // unsuccessful response, posts the same runnable again after one second.
            Logger2.formatAndLog(TAG, "checkPayOrder ==> %s", payStatusApiResponse);
            if (BuyVipFragmentNew.this.getActivity() == null) return;
            if (binding == null) return;
            cancelPayCheck();
            if (payStatusApiResponse.isSuccess()) {
                // The guards repeat the binding check above and protect the repost from a
                // torn-down view.
                if (!(binding == null)) {
                    if (!(binding.payNow == null)) {
                        if ("CALLBACK_SUCCESS".equals(payStatusApiResponse.data.notifyStatus)) {
                            ToastUtils3.show("支付成功");
                        } else {
                            binding.payNow.postDelayed(payCheckRunnable, 1000);
                        }
                    }
                }
            } else {
                if (!(binding == null)) {
                    if (!(binding.payNow == null)) {
                        // A failed response polls again on the same one-second delay.
                        binding.payNow.postDelayed(payCheckRunnable, 1000);
                    }
                }
            }
        }
    }
}
