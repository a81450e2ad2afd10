/*
 * Runs the VIP purchase screen: it loads the product list and the user's coupons, shows one
 * selectable card per product with prices, coupon and activity countdowns, and pays through a
 * chain of server calls that ends in a pay channel. onViewCreated starts it all; fetchVipProducts
 * fills products and calls selectDefaultProduct, which rebuilds the adapter, and its callback then
 * loads coupons. Paying goes createVipOrder, createUnifiedVipOrder, then the ALIPAY or WECHAT_PAY
 * branch, and a successful pay result starts status polling through CheckPayOrderCallback. Shared
 * state is products, selectedProduct, coupons, productCoupons and payType, and onDestroyView
 * cancels the handler tasks and timers.
 */
package com.ld.mine.fragment;

import app.config2.ResponseCodes;
import app.config2.UrlConfig;
import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.player.util.PayUtils;
import app.retry.RxHelper;
import app.util.ActivityHtmlTagHandler;
import app.util.AppStateManager;
import app.util.Callbacks;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils3;
import app.util.ImageLoader;
import session.AccountUpdateListener;
import app.cloud.holder.LinkCoreManager;

import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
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
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.mine.R;
import com.ld.mine.databinding.VipBuyLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.base.LDWebViewFragment;
import com.ld.projectcore.view.ContentView;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.entry.vip.ActivityItemInfo;
import com.ld.sdk.account.entry.vip.CouponItemInfo;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.log.LogManager;
import com.prinono.cloud.view.dialog.DialogCouponRewardView;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ruffian.library.widget.RLinearLayout;
import com.bralavan.connect.pay.PayChannel;
import com.bralavan.connect.pay.PayChannelHub;
import com.bralavan.connect.pay.entry.Order;
import com.bralavan.connect.pay.entry.PayResult;
import com.bralavan.connect.pay.entry.Product;
import com.bralavan.connect.pay.entry.UnifiedOrder;
import com.bralavan.connect.pay.entry.WXPayResult;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Network responses and timers can finish after the view is gone, so most callbacks check binding
 * or getActivity() for null before they touch views.
 */
public class BuyVipFragment extends LDFragment<VipBuyLayoutBinding> {
    /**
     * The same literal is used as the log tag in CheckPayOrderCallback.
     */
    public static final String TAG = "Pay--BuyVipFragment:";

    public SVGAParser svgaParser;

    /**
     * The adapter built in initProductList holds this same list object. fetchVipProducts clears
     * and refills it in place, so the adapter sees new items after a notify.
     */
    public List<Product> products = new ArrayList<>();

    public BaseQuickAdapter productAdapter;

    /**
     * Compared by identity (==) against each row's item to pick the highlight, price colour and
     * pay-button text. Set by selectDefaultProduct and onProductClicked.
     */
    public Product selectedProduct;

    /**
     * Runs the actual channel payment in startAliPay and openWebPay, and is released in
     * onDestroyView.
     */
    public PayChannelHub payHelper = new PayChannelHub();

    /**
     * Starts as ALIPAY and is changed only by onAliPayChecked and onWxPayChecked. Order creation
     * reads it through getPayType.
     */
    public PayChannel.PayType payType = PayChannel.ALIPAY;

    public AccountUpdateListener accountListener;

    /**
     * Holds the last dialog opened by showLoading. Each call replaces the reference, so
     * onPayClicked dismisses any old one before a new order starts.
     */
    public LoadingPopupView loadingPopup;

    /**
     * 展示活动弹窗
     */
    public final void showActivityDialog(ActivityItemInfo activityInfo) {
        Logger2.formatAndLog(TAG, "showCouponDialog ==> ");
        // Any earlier reward dialog is dismissed first so only one stays open. The new dialog
        // reports its result to onCouponDialogResult.
        if (couponRewardDialog != null) {
            couponRewardDialog.dismiss();
        }
        couponRewardDialog = DialogFactory.showCouponRewardDialog(activity, activityInfo, (code, data) -> onCouponDialogResult(code, data));
    }

    public DialogCouponRewardView couponRewardDialog;

    public final void showErrorView() {
        binding.emptyContainer.setVisibility(View.VISIBLE);
        binding.mainContainer.setVisibility(View.GONE);
        // The refresh button reruns fetchVipProducts with no callback, so this retry does not also
        // reload coupons.
        binding.refreshBtn.setOnClickListener(this::onCouponViewClicked);
    }

    /**
     * Last ALIPAY step. The order string returned by payOrder goes to the channel as orderInfo,
     * and the unified order is passed on so its id can be polled once the result comes back.
     */
    public final void startAliPay(PayChannel.PayType payType, @NonNull ApiResponse<String> order, @NonNull ApiResponse<UnifiedOrder> payOrder2) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderInfo", order.data);

        payHelper.pay(activity, payType, params, aliPayResult -> {
            onAliPayResult(payOrder2, aliPayResult);
        });
    }


    /**
     * The status query is stored as countDownRunnable, so CheckPayOrderCallback can re-post the
     * same runnable and cancelPendingOrderCheck can remove it. The first query runs at once
     * through post.
     */
    public void scheduleOrderCheck(long orderId) {
        countDownRunnable = () -> delayedRefresh(orderId);
        handler.post(countDownRunnable);
    }

    public Runnable countDownRunnable;

    /**
     * Removes only the runnable currently held in countDownRunnable. Called before each poll
     * result is handled and in onDestroyView.
     */
    public void cancelPendingOrderCheck() {
        handler.removeCallbacks(countDownRunnable);
    }

    public final void unregisterAccountListener() {
        if (accountListener != null) {
            LinkCoreManager.getInstance().getAccountManager().removeListener(accountListener);
        }
    }

    /**
     * Header activity countdown started by startActCountDown. It is separate from the per-row
     * timers kept in rowTimers.
     */
    public CountDownTimer countDownTimer;
    /**
     * One-off delayed activity request set by scheduleActivityPoll and removed in onDestroyView.
     */
    public Runnable activityPollRunnable;

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 更新VIP活动状态
     */
    public final void updateActView() {
        // Called from async callbacks that may run after the view is destroyed, hence the binding
        // guard.
        if (binding == null) {
            return;
        }
        Logger2.formatAndLog(TAG, "updateActView ==> " + AppConfig.getVipEventInfo());
        // The header block shows only when the activity flag is on, event info exists and
        // activitytype is 1. The digits inside it also need counttype 1 or 2 and a positive
        // remaining time.
        if (AppConfig.isActVipOff() && AppConfig.getVipEventInfo() != null) {
            if (AppConfig.getVipEventInfo().activitytype == 1) {
                binding.actCountDownText.setText(AppConfig.getVipEventInfo().counttext);
                if (AppConfig.getVipEventInfo().counttype == 1 || AppConfig.getVipEventInfo().counttype == 2) {
                    if (AppConfig.getCountdownMillis() > 0) {
                        binding.countDownTime.setVisibility(LinearLayout.VISIBLE);
                        // Each call restarts the header timer, because startActCountDown cancels
                        // the previous one.
                        startActCountDown(AppConfig.getCountdownMillis(), binding.day1, binding.hour1, binding.min1, binding.sec1);
                    } else {
                        binding.countDownTime.setVisibility(LinearLayout.GONE);
                    }
                } else {
                    binding.countDownTime.setVisibility(LinearLayout.GONE);
                }
                binding.headerCountDownTimeContainer.setVisibility(LinearLayout.VISIBLE);
            } else {
                binding.headerCountDownTimeContainer.setVisibility(LinearLayout.GONE);
            }
        } else {
            binding.headerCountDownTimeContainer.setVisibility(LinearLayout.GONE);
        }
    }


    public final void scheduleActivityPoll() {
        // A previous pending request is removed, so repeated calls leave only one scheduled. The
        // request fires once, 2000 ms after this call, and does not reschedule itself.
        handler.removeCallbacks(activityPollRunnable);
        activityPollRunnable = new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().getActivity().compose(RxHelper.schedulers()).subscribe(new ApiObserver<ApiResponse<ActivityItemInfo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Logger2.formatAndLog(TAG, "getPayActivityInfo onError ==> %s", e);
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<ActivityItemInfo> orderApiResponse) {
                        super.onNext(orderApiResponse);
                        if (activity == null) {
                            return;
                        }
                        Logger2.formatAndLog(TAG, "getPayActivityInfo ==> %s", orderApiResponse);
                        if (orderApiResponse.isSuccess() && orderApiResponse.data != null) {
                            // A dialog appears only when pay_lottery_off is 1 and activitymark is
                            // "paypage". Other successful payloads are ignored.
                            if (orderApiResponse.data.pay_lottery_off == 1 && orderApiResponse.data.activitymark.equals("paypage")) {
                                showActivityDialog(orderApiResponse.data);
                            }
                        }
                    }
                });
            }
        };
        handler.postDelayed(activityPollRunnable, 2000);
    }


    /**
     * 更新优惠价格
     */
    public final void updateCouponPrice(Product selectProduct) {
        // When the product has a coupon, the label shows the discount in yuan. couponRight is
        // divided by 100 and formatted with at most one decimal, so 550 shows 5.5 and 500 shows 5.
        if (productCoupons.get(selectProduct) != null) {
            CouponItemInfo selectedCoupon = productCoupons.get(selectProduct);
            String couponPriceText = "已优惠" + new DecimalFormat("#.#").format(selectedCoupon.couponRight / 100f) + "元";
            binding.backPrice.setText(couponPriceText);
            binding.backPrice.setVisibility(View.VISIBLE);
        } else {
            // With no coupon the restore-price text is set but hidden. It becomes visible only
            // while the activity countdown runs, the product is the selected one and its productid
            // equals the event's.
            binding.backPrice.setText("活动后恢复原价");
            binding.backPrice.setVisibility(View.GONE);
            if (AppConfig.isActVipOff() && AppConfig.getVipEventInfo() != null) {
                if (AppConfig.getCountdownMillis() > 0 && selectedProduct == selectProduct && AppConfig.getVipEventInfo().productid == selectProduct.productid) {
                    binding.backPrice.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 倒计时活动
     */
    public final void startActCountDown(long millisInFuture, TextView day, TextView hour, TextView min, TextView sec) {
        // Any running header timer is cancelled so only one writes into the digit views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole days, hours, minutes and seconds. 90061000
                // ms is 90061 s, which gives 1 day, 1 hour, 1 minute and 1 second.
                long days = (millisUntilFinished / 1000) / 60 / 60 / 24;
                long hours = (millisUntilFinished / 1000) / 60 / 60 % 24;
                long mins = (millisUntilFinished / 1000) / 60 % 60;
                long seconds = (millisUntilFinished / 1000) % 60;

                String hourUntilFinished = String.format("%02d", hours);
                String minUntilFinished = String.format("%02d", mins);
                String secondsUntilFinished = String.format("%02d", seconds);

                hour.setText(hourUntilFinished);
                min.setText(minUntilFinished);
                sec.setText(secondsUntilFinished);
                day.setText(String.valueOf(days));
                // Under one day the day digit and its unit are hidden, so the header reads
                // hh:mm:ss.
                if (days > 0) {
                    day.setVisibility(View.VISIBLE);
                    binding.dayUnit.setVisibility(View.VISIBLE);
                } else {
                    day.setVisibility(View.GONE);
                    binding.dayUnit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                if (binding == null) {
                    return;
                }
                // On expiry, wait 2000 ms, refetch the event info, then reload products and the
                // header so the ended activity disappears. Any earlier pending retry is removed
                // first, and the runnable is stored so onDestroyView can cancel it.
                handler.removeCallbacks(retryRunnable);
                retryRunnable = () -> {
                    AppConfig.fetchVipEventInfo(false, (code, info) -> {
                        fetchVipProducts(null);
                        updateActView();
                        if (binding != null) {
                            binding.countDownTime.setVisibility(LinearLayout.GONE);
                        }
                    });
                };
                handler.postDelayed(retryRunnable, 2000);
            }
        };
        countDownTimer.start();
    }

    public final void dismissLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    public Runnable retryRunnable;
    /**
     * Status-bar inset in pixels used for the header padding. initToolbarHeight and every viewport
     * metrics change replace it.
     */
    public int topInset = 25;
    /**
     * Delayed coupon refetch queued when a row's coupon countdown expires. Kept so a newer expiry
     * or onDestroyView can cancel it.
     */
    public Runnable couponRunnable;
    /**
     * Holds only the couponType 4 items from the last successful fetch, and onCouponDialogResult
     * can insert one at the front. Every place that applies or matches a coupon reads index 0.
     */
    public List<CouponItemInfo> coupons = new ArrayList<>();
    /**
     * The coupon each product will use. HashMap matches keys through Product's equals and
     * hashCode. Entries are set when coupons load, toggled by onCouponClicked and cleared when a
     * fetch returns none. createVipOrder sends the mapped coupon's usercouponid.
     */
    public Map<Product, CouponItemInfo> productCoupons = new HashMap<>();
    /**
     * 售卖位置
     */
    public int initialIndex = 0;

    /**
     * Comes from the "productId" argument. With -1, no id search is made and the index-based
     * choice stands.
     */
    public int initialProductId = -1;


    /**
     * Does nothing until initProductList has created the adapter. Otherwise it refreshes the
     * discount label and rebinds every row, so badges and prices follow productCoupons.
     */
    public final void updateCouponView() {
        Logger2.formatAndLog(TAG, "updateCouponView ==> %s %s %s", selectedProduct, productCoupons, coupons);
        if (productAdapter != null) {
            updateCouponPrice(selectedProduct);
            productAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Third server step on the ALIPAY path: the server turns the order and the unified order into
     * a payment string. On success startAliPay launches the channel; on failure the loading dialog
     * closes and the server message is shown.
     */
    public final void createAliPayOrder(PayChannel.PayType payType, ApiResponse<Order> order, @NonNull ApiResponse<UnifiedOrder> payOrder) {
        ApiClient.getInstance().payOrder(order.data, payOrder.data)
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse<String>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger2.formatAndLog(TAG, "createAliPayOrder onError ==> %s", e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<String> wxPayResultApiResponse) {
                        Logger2.formatAndLog(TAG, "createAliPayOrder ==> %s", wxPayResultApiResponse);
                        if (getActivity() == null || binding == null) {
                            return;
                        }
                        if (wxPayResultApiResponse.isSuccess()) {
                            startAliPay(payType, wxPayResultApiResponse, payOrder);
                        } else {
                            dismissLoading();
                            ToastUtils3.showError(wxPayResultApiResponse.message);
                            Logger2.formatAndLog(TAG,"createAliPayOrder ==> %s" ,wxPayResultApiResponse.message);
                        }
                    }
                });
    }

    /**
     * Runs on every row bind. Rows are recycled, so a timer left on the reused views, found
     * through the view tag, is cancelled and dropped from rowTimers before the row is rebuilt;
     * otherwise it would keep writing into a row that now shows another product.
     */
    public final void bindCountdownViews(Product product, TextView countDownText, RLinearLayout countDownBtn, RLinearLayout countDownCoupon, RLinearLayout itemContainer) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemContainer.getLayoutParams();
        // The base height is 113 dp. It becomes 149 dp when a coupon countdown shows or 133 dp for
        // an activity countdown, and requestLayout at the end applies it.
        layoutParams.height = (int) DensityUtils2.dpToPx(113);

        Object countdownObj = countDownBtn.getTag();
        if (countdownObj instanceof CountDownTimer) {
            ((CountDownTimer) countdownObj).cancel();
            rowTimers.remove(countdownObj);
        }
        countDownBtn.setVisibility(View.GONE);

        Object countdownObj2 = countDownCoupon.getTag();
        if (countdownObj2 instanceof CountDownTimer) {
            ((CountDownTimer) countdownObj2).cancel();
            rowTimers.remove(countdownObj2);
        }
        countDownCoupon.setVisibility(View.GONE);


        // The remaining coupon time comes from two server timestamps. The timer below multiplies
        // it by 1000, so the difference is treated as seconds. With no coupon it stays 0 and the
        // coupon branch is skipped.
        CouponItemInfo couponForItem = findCouponForProduct(product);
        long leftTime = 0;
        if (couponForItem != null) {
            leftTime = couponForItem.effectEndtime - couponForItem.nowtime;
        }
        if (couponForItem != null && leftTime > 0) {
            countDownCoupon.setVisibility(View.VISIBLE);
            layoutParams.height = (int) DensityUtils2.dpToPx(149);
            Logger2.formatAndLog(TAG, "AppConfig--hasCouponForItem: " + coupons + ", leftTime: " + leftTime);
            TextView hourText = countDownCoupon.findViewById(R.id.hourText);
            TextView hourTextSpan = countDownCoupon.findViewById(R.id.hourTextSpan);
            TextView minText = countDownCoupon.findViewById(R.id.minText);
            TextView secondText = countDownCoupon.findViewById(R.id.secondText);
            TextView msecondText = countDownCoupon.findViewById(R.id.msecondText);
            TextView couponTitle = countDownCoupon.findViewById(R.id.couponTitle);
            // The badge icon shows whether this product currently has the coupon applied, which
            // onCouponClicked toggles.
            if (productCoupons.get(product) != null) {
                couponTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.coupon_item_selected), null, null, null);
            } else {
                couponTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.coupon_item_unselected), null, null, null);
            }
            couponTitle.setText("优惠券 ￥" + new DecimalFormat("#.#").format(couponForItem.couponRight / 100f));
            // Ticks every 50 ms so the hundredths field moves. That field is (remaining % 1000) /
            // 10, so 1234 ms shows 23.
            CountDownTimer couponTimer = new CountDownTimer(leftTime * 1000, 50) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long days = (millisUntilFinished / 1000) / 60 / 60 / 24;
                    long hours = (millisUntilFinished / 1000) / 60 / 60 % 24;
                    long mins = (millisUntilFinished / 1000) / 60 % 60;
                    long seconds = (millisUntilFinished / 1000) % 60;
                    long millis = (millisUntilFinished % 1000) / 10;
                    String hourUntilFinished = String.format("%02d", hours);
                    String minUntilFinished = String.format("%02d", mins);
                    String secondsUntilFinished = String.format("%02d", seconds);
                    String millisecond = String.format("%02d", millis);

                    // Under one hour the hour digits and their separator are hidden.
                    if (hours > 0) {
                        hourText.setText(hourUntilFinished);
                        hourText.setVisibility(View.VISIBLE);
                        hourTextSpan.setVisibility(View.VISIBLE);
                    } else {
                        hourText.setVisibility(View.GONE);
                        hourTextSpan.setVisibility(View.GONE);
                    }
                    minText.setText("" + mins);
                    secondText.setText("" + secondsUntilFinished);
                    msecondText.setText("" + millisecond);
                }

                @Override
                public void onFinish() {
                    if (binding == null) {
                        return;
                    }
                    Logger2.formatAndLog(TAG, "countDownTimer onFinish: ");
                    // When the coupon expires, the coupon list is refetched after 500 ms and the
                    // rows are rebound. Any earlier pending refetch is removed first.
                    handler.removeCallbacks(couponRunnable);
                    couponRunnable = () -> fetchCouponList(couponList -> updateCouponView());
                    handler.postDelayed(couponRunnable, 500);
                }
            };
            couponTimer.start();
            // Each timer is tracked in rowTimers for bulk cancel and in the view tag for cancel
            // when the row is rebound.
            rowTimers.add(couponTimer);
            countDownCoupon.setTag(couponTimer);
        } else if (AppConfig.isActVipOff() && AppConfig.getVipEventInfo() != null) {
            if (AppConfig.getVipEventInfo().activitytype == 2 || AppConfig.getVipEventInfo().activitytype == 3) {
                if ((AppConfig.getVipEventInfo().counttype == 1 || AppConfig.getVipEventInfo().counttype == 2) && AppConfig.getCountdownMillis() > 0) {
                    if (AppConfig.getVipEventInfo().productid == product.productid) {
                        countDownBtn.setVisibility(View.VISIBLE);
                        layoutParams.height = (int) DensityUtils2.dpToPx(133);
                        Logger2.formatAndLog(TAG, "AppConfig--getTimeLimitInfo2: " + AppConfig.getCountdownMillis());
                        CountDownTimer countDownTimer = new CountDownTimer(AppConfig.getCountdownMillis(), 50) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long days = (millisUntilFinished / 1000) / 60 / 60 / 24;
                                long hours = (millisUntilFinished / 1000) / 60 / 60 % 24;
                                long mins = (millisUntilFinished / 1000) / 60 % 60;
                                long seconds = (millisUntilFinished / 1000) % 60;
                                long millis = (millisUntilFinished % 1000) / 10;
                                String hourUntilFinished = String.format("%02d", hours);
                                String minUntilFinished = String.format("%02d", mins);
                                String secondsUntilFinished = String.format("%02d", seconds);
                                String millisecond = String.format("%02d", millis);

                                StringBuilder countTxtBuilder = new StringBuilder();
                                // Days and hours appear only when non-zero, so 3665000 ms renders
                                // as "1 时 1 分 05 秒 00".
                                if (days > 0) {
                                    countTxtBuilder.append(days).append(" 天 ");
                                } else {
                                    countTxtBuilder.append("");
                                }
                                if (hours > 0) {
                                    countTxtBuilder.append(hours).append(" 时 ");
                                } else {
                                    countTxtBuilder.append("");
                                }
                                countTxtBuilder.append(mins).append(" 分 ").append(secondsUntilFinished).append(" 秒 ").append(millisecond);
                                countDownText.setText(countTxtBuilder.toString());
                            }

                            @Override
                            public void onFinish() {
                                if (binding == null) {
                                    return;
                                }
                                // Same expiry handling as the header timer, but it hides this
                                // row's countdown after the refetch. It shares retryRunnable with
                                // the header timer, so a later expiry replaces a pending one.
                                handler.removeCallbacks(retryRunnable);
                                retryRunnable = () -> {
                                    AppConfig.fetchVipEventInfo(false, (code, info) -> {
                                        fetchVipProducts(null);
                                        updateActView();
                                        if (binding != null) {
                                            countDownBtn.setVisibility(View.GONE);
                                        }
                                    });
                                };
                                handler.postDelayed(retryRunnable, 2000);
                            }
                        };
                        countDownTimer.start();
                        rowTimers.add(countDownTimer);
                        countDownBtn.setTag(countDownTimer);
                    }
                }

            }
        }
        itemContainer.requestLayout();
    }

    /**
     * Second server step: a unified order is built from the created order, the product's googlepid
     * and the pay type name. The branch uses getPayType() as read when the response arrives. Any
     * type other than ALIPAY or WECHAT_PAY closes the loading dialog and shows an
     * unsupported-method toast.
     */
    public final void createUnifiedVipOrder(@NonNull ApiResponse<Order> order, Product product) {
        ApiClient.getInstance().createUnifiedOrder(order.data, product.googlepid, getPayType().name)
                .compose(RxHelper.schedulers()).subscribe(new ApiObserver<ApiResponse<UnifiedOrder>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger2.formatAndLog(TAG, "createUnifiedVipOrder onError ==> %s", e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<UnifiedOrder> payOrder2) {
                        Logger2.formatAndLog(TAG, "createUnifiedVipOrder ==> %s", payOrder2);
                        if (getActivity() == null || binding == null) {
                            return;
                        }
                        if (payOrder2.isSuccess()) {
                            if (getPayType().equals(PayChannel.ALIPAY)) {
                                createAliPayOrder(getPayType(), order, payOrder2);
                            } else if (getPayType().equals(PayChannel.WECHAT_PAY)) {
                                createWXPayOrder(getPayType(), payOrder2);
                            } else {
                                dismissLoading();
                                ToastUtils3.showError("暂不支持该支付方式");
                            }
                        } else {
                            dismissLoading();
                            ToastUtils3.showError(payOrder2.message);
                            Logger2.formatAndLog(TAG,"createUnifiedVipOrder ==> %s" ,payOrder2.message);
                        }
                    }
                });
    }

    /**
     * Sends one pay-status query. CheckPayOrderCallback decides whether to re-post
     * countDownRunnable, which leads back here.
     */
    private void delayedRefresh(long orderId) {
        ApiClient.getInstance().queryPayStatus(orderId)
                .compose(RxHelper.schedulers()).subscribe(new CheckPayOrderCallback(this));
    }

    /**
     * The loading dialog closes 1000 ms later whatever the outcome. Success starts polling with
     * the unified order id and, when logging is on, reports the activity log event. Status 6001
     * shows a cancel toast, and any other status is placed in the pay_fail_with_args message.
     */
    private void onAliPayResult(ApiResponse<UnifiedOrder> order, PayResult aliPayResult) {
        handler.postDelayed(this::dismissLoading, 1000);

        String resultStatus = aliPayResult.getResultStatus();
        Logger2.formatAndLog(TAG, "aliPay ==> %s", aliPayResult);
        if (aliPayResult.isSuccessful()) {
            scheduleOrderCheck(order.data.id);
            if (LogManager.isEnabled()) {
                if (AppConfig.getVipEventInfo() != null) {
                    LogManager.reportVipActLog(AppConfig.getVipEventInfo().aid, 20);
                }
            }
        } else if ("6001".equals(resultStatus)) {
            ToastUtils3.show("用户取消");
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.pay_fail_with_args, resultStatus));
        }
    }

    /**
     * Main-looper handler shared by polling, retries, coupon refetch and delayed dismissal. The
     * code it runs touches views, so it has to stay on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Every row countdown timer started by bindCountdownViews, so all of them can be stopped
     * together.
     */
    private final List<CountDownTimer> rowTimers = new ArrayList<>();

    /**
     * Stops and forgets all row timers. Called before the adapter is rebuilt and in onDestroyView.
     */
    private void cancelRowTimers() {
        for (CountDownTimer timer : rowTimers) {
            timer.cancel();
        }
        rowTimers.clear();
    }


    /**
     * Builds a fresh adapter over the shared products list each time products are (re)loaded.
     * Timers from the old rows are cancelled first because those rows are discarded.
     */
    public final void initProductList() {
        cancelRowTimers();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        productAdapter = new BaseQuickAdapter<Product, BaseViewHolder>(R.layout.vip_buy_product_item, products) {
            @Override
            public void convert(BaseViewHolder holder, Product item) {
                TextView tvLeftFlag = holder.getView(R.id.left_flag);
                TextView tvTitle = holder.getView(R.id.cardTitle);
                TextView tvPrice = holder.getView(R.id.price);
                TextView tvOriPrice = holder.getView(R.id.oriPrice);
                TextView tvOriPrice2 = holder.getView(R.id.oriPrice2);
                tvOriPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                RLinearLayout itemContainer = holder.getView(R.id.itemContainer);
                TextView vipPayTipsTv = holder.getView(R.id.vipPayTips);
                TextView countDownText = holder.getView(R.id.timeText);
                RLinearLayout countDownBtn = holder.getView(R.id.count_down_time_container);
                RLinearLayout countDownCoupon = holder.getView(R.id.count_down_time_coupon_container);

                // Each bind recomputes text, the pay button (selected row only), highlight,
                // countdowns and click listeners from current fields, so notifyDataSetChanged is
                // enough to show any state change.
                bindProductText(item, tvLeftFlag, tvTitle, tvPrice, tvOriPrice, tvOriPrice2);
                updatePayButton(item, vipPayTipsTv);
                updateProductSelection(item, tvTitle, tvPrice, tvOriPrice, itemContainer);
                bindCountdownViews(item, countDownText, countDownBtn, countDownCoupon, itemContainer);
                bindProductViews(holder, item);
            }

        };
        binding.recyclerView.setAdapter(productAdapter);
    }

    /**
     * The header height is 44 dp plus the status-bar inset, and the inset is also the top padding.
     * At density 3 with a 72 px inset the height is 132 + 72 = 204 px. Later viewport changes
     * recompute it in onViewportChanged with the same LayoutParams object.
     */
    public final void initToolbarHeight() {
        ViewGroup.LayoutParams layoutParams = binding.header.container.getLayoutParams();
        topInset = ScreenUtils.getStatusBarHeight(getActivity());
        layoutParams.height = (int) (DensityUtils2.dpToPx(getActivity(), 44) + topInset);
        binding.header.container.setPadding(0, topInset, 0, 0);
        contentView.setOnViewportMetricsChangeListener(viewportMetrics -> onViewportChanged(layoutParams, viewportMetrics));
    }

    public static void onSvgaListReady(List<File> list) {

    }

    /**
     * Runs after coupons load. The first coupon goes to the first product, in list order, that
     * findCouponForProduct accepts, and then the views refresh. With no coupons nothing is
     * assigned here.
     */
    private void onCouponsLoaded(Object data) {
        if (coupons.size() > 0) {
            CouponItemInfo coupon = coupons.get(0);
            for (Product product : products) {
                CouponItemInfo itemInfo = findCouponForProduct(product);
                if (itemInfo != null) {
                    productCoupons.put(product, coupon);
                    break;
                }
            }
        }
        updateCouponView();
    }

    /**
     * Coupons are fetched only after products, so coupon matching has a product list to work on.
     */
    private void onProductsLoaded(Object data) {
        fetchCouponList(this::onCouponsLoaded);
    }

    /**
     * Toggles the coupon on this product: it is removed if already set, otherwise coupons[0] is
     * applied when any coupons exist. Rows and the selected product's discount label are then
     * refreshed.
     */
    private void onCouponClicked(Product product, View view) {
        if (productCoupons.get(product) != null) {
            productCoupons.remove(product);
        } else {
            if (coupons.size() > 0) {
                CouponItemInfo couponItemInfo = coupons.get(0);
                productCoupons.put(product, couponItemInfo);
            }
        }
        productAdapter.notifyDataSetChanged();
        updateCouponPrice(selectedProduct);
    }

    /**
     * Tapping the product that is already selected does nothing. A new choice rebinds all rows,
     * because highlight, price colour and pay-button text depend on selectedProduct.
     */
    private void onProductClicked(Product product, View view) {
        if (product != selectedProduct) {
            selectedProduct = product;
            productAdapter.notifyDataSetChanged();
            updateCouponPrice(product);
        }
    }

    private void onRightTextClicked(View view) {
        start(BuyVipRecordFragment.class, new Bundle());
    }

    /**
     * Taps are ignored with no products, with no selection, or while AppStateManager reports busy.
     * The price is formatted with at most one decimal, so 19.9 stays "19.9" and 30.0 becomes "30".
     * For an ALIPAY product with pType 2 the agreement dialogs come first; otherwise the order
     * starts at once. The log event is reported for every tap that passes the guards.
     */
    private void onPayClicked(View view) {
        if (products.isEmpty()) {
            return;
        }
        if (AppStateManager.getInstance().isBusy()) {
            return;
        }
        if (selectedProduct == null) {
            return;
        }
        dismissLoading();
        String priceYuan = new DecimalFormat("#.#").format(selectedProduct.actualpriceyuan);
        if (isAliPayEligible(selectedProduct)) {
            showRetryDialog(priceYuan);
        } else {
            showLoading();
            createVipOrder(selectedProduct);
        }
        if (LogManager.isEnabled()) {
            if (AppConfig.getVipEventInfo() != null) {
                LogManager.reportVipActLog(AppConfig.getVipEventInfo().aid, 15);
            }
        }

    }

    private void onAgreementClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.vendor.example/vip_agreement.html");
        bundle.putString("title", ResourceUtils.getString(R.string.vip_agreement));
        start(LDWebViewFragment.class, bundle);
    }

    private void onAliPayChecked(View view) {
        // Rebinding through updatePayTypeChecks matters because the pay type decides
        // isAliPayEligible and so the renewal tips.
        payType = PayChannel.ALIPAY;
        updatePayTypeChecks();
    }

    private void onWxPayChecked(View view) {
        payType = PayChannel.WECHAT_PAY;
        updatePayTypeChecks();
    }

    private void onPaymentAgreementClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", UrlConfig.getPaymentAgreementUrl());
        bundle.putString("title", "付款授权服务协议");
        start(LDWebViewFragment.class, bundle);
    }

    private void onAutoRenewAgreementClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", UrlConfig.getRenewUrl());
        bundle.putString("title", "自动续费服务协议");
        start(LDWebViewFragment.class, bundle);
    }

    /**
     * Refresh-button handler from showErrorView. It reloads products without the coupon follow-up.
     */
    private void onCouponViewClicked(View view) {
        fetchVipProducts(null);
    }

    private void onRecordClicked(View view) {
        start(BuyVipRecordFragment.class, new Bundle());
    }

    private void onBackClicked(View view) {
        activity.finish();
    }

    /**
     * Same height rule as initToolbarHeight, using the inset reported by the content view. The
     * layout params are re-applied so the new height takes effect.
     */
    private void onViewportChanged(ViewGroup.LayoutParams layoutParams, ContentView.ViewportMetrics viewportMetrics) {
        topInset = viewportMetrics.topInset;
        layoutParams.height = (int) (DensityUtils2.dpToPx(getActivity(), 44) + topInset);
        binding.header.container.setPadding(0, topInset, 0, 0);
        binding.header.container.setLayoutParams(layoutParams);
        binding.header.container.requestLayout();
    }

    /**
     * Code 1001 with data puts the dialog's coupon at the front of coupons, so
     * findCouponForProduct now tests that coupon, and assigns it to every product it covers. The
     * coupon list is refetched afterwards in every case.
     */
    private void onCouponDialogResult(Integer code, Object data) {
        Logger2.formatAndLog(TAG, "showCouponDialog ==> %s %s", code, data);
        if (code == 1001 && data != null) {
            CouponItemInfo couponItemInfo = (CouponItemInfo) data;
            coupons.add(0, couponItemInfo);
            for (Product cProduct : products) {
                CouponItemInfo itemInfo = findCouponForProduct(cProduct);
                if (itemInfo != null) {
                    productCoupons.put(cProduct, couponItemInfo);
                    updateCouponView();
                }
            }
        }
        fetchCouponList(this::onCouponsRefreshed);
    }

    private void onCouponsRefreshed(Object data) {
        updateCouponView();
    }

    /**
     * Mirrors onAliPayResult. The loading dialog closes after 1000 ms and success polls the
     * unified order id. Status 8000 shows the not-installed toast, and other failures show the
     * result's memo.
     */
    private void onWxPayResult(ApiResponse<UnifiedOrder> payOrder2, PayResult wxPayResult) {
        handler.postDelayed(this::dismissLoadingNow, 1000);
        String resultStatus = wxPayResult.getResultStatus();
        Logger2.formatAndLog(TAG, "wxH5Pay ==> %s", wxPayResult);
        if (wxPayResult.isSuccessful()) {
            scheduleOrderCheck(payOrder2.data.id);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            ToastUtils3.show("未安装微信");
        } else {
            ToastUtils3.show(wxPayResult.memo);
        }
    }

    private void dismissLoadingNow() {
        dismissLoading();
    }

    @Override
    public boolean isSetupStatusBar() {
        return false;
    }

    @Override
    public VipBuyLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return VipBuyLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public WJToolbar getToolBar() {
        return null;
    }

    /**
     * select default product
     */
    public void selectDefaultProduct() {
        // Choice order: the first product, then the one at initialIndex if the list is long
        // enough, then the one whose productid equals initialProductId if it exists. With 3
        // products and index 5 the first stays selected unless the id matches. The adapter is then
        // rebuilt, the header refreshed and the discount label set.
        if (products.isEmpty()) {
            return;
        }
        selectedProduct = products.get(0);
        if (products.size() > initialIndex) {
            selectedProduct = products.get(initialIndex);
        }
        if (initialProductId != -1) {
            for (Product product : products) {
                if (product.productid == initialProductId) {
                    selectedProduct = product;
                    break;
                }
            }
        }
        Logger2.formatAndLog(TAG,"updateView ==> "+ products);
        initProductList();
        updateActView();
        updateCouponPrice(selectedProduct);
    }


    public final PayChannel.PayType getPayType() {
        return payType;
    }

    /**
     * WECHAT_PAY launch. The channel gets the server's pay info plus binding.webview, so the flow
     * runs inside this page's WebView. The result goes to onWxPayResult.
     */
    public final void openWebPay(PayChannel.PayType payType, @NonNull ApiResponse<WXPayResult> wxOrder, @NonNull ApiResponse<UnifiedOrder> payOrder2) {
        Map<String, Object> params = new HashMap<>();
        params.put("info", wxOrder.data);
        params.put("webview", binding.webview);

        payHelper.pay(activity, payType, params, result -> {
            onWxPayResult(payOrder2, result);
        });
    }

    /**
     * Builds HTML for the large price with a custom fonts tag that ActivityHtmlTagHandler renders,
     * blue for the selected product and black otherwise. The "#.#" format keeps at most one
     * decimal, so 12.5 becomes a "12" span and a ".5" span and 30 stays whole. For showprice 2, a
     * yearly or multi-month product gets a "/月" suffix, because bindProductText passes a per-month
     * price for those.
     */
    public final String formatPriceHtml(Product product, float actualPrice) {
        String price = "";
        DecimalFormat df = new DecimalFormat("#.#");
        price = df.format(actualPrice);
        String periodText = "";
        if (product.showprice == 2) {
            if ("year".equals(product.periodunit) || (("month".equals(product.periodunit)) && product.period > 1)) {
                periodText = "/月";
            }
        }
        if (selectedProduct == product) {
            if (price.contains(".")) {
                String[] split = price.split("\\.");
                price = "￥<fonts size='42' color='#1A41B8'>" + split[0] + "</fonts><fonts size='42' color='#1A41B8'>." + split[1] + "</fonts>" + periodText;
            } else {
                price = "￥<fonts size='42' color='#1A41B8'>" + df.format(actualPrice) + "</fonts>" + periodText;
            }
        } else {
            if (price.contains(".")) {
                String[] split = price.split("\\.");
                price = "￥<fonts size='42' color='#000000'>" + split[0] + "</fonts><fonts size='42' color='#000000'>." + split[1] + "</fonts>" + periodText;
            } else {
                price = "￥<fonts size='42' color='#000000'>" + df.format(actualPrice) + "</fonts>" + periodText;
            }
        }
        return price;
    }

    /**
     * Shows the main content and hides the error state. Called at startup and on each successful
     * product load.
     */
    public final void showPlaceholder() {
        binding.emptyContainer.setVisibility(View.GONE);
        binding.mainContainer.setVisibility(View.VISIBLE);
    }

    /**
     * True only for ALIPAY with a non-null product of pType 2. It drives the renewal agreement
     * tips and the dialogs shown before paying.
     */
    public final boolean isAliPayEligible(Product product) {
        return getPayType().equals(PayChannel.ALIPAY) && product != null && product.pType == 2;
    }

    /**
     * Reads scene, index and productId from the arguments. The scene goes to PayUtils before any
     * order is created.
     */
    public final void initData() {
        Bundle arguments = getArguments();
        int scene = arguments.getInt("scene");
        initialIndex = requireArguments().getInt("index");
        initialProductId = requireArguments().getInt("productId");
        PayUtils.setPayScene(scene);
    }

    /**
     * Stops every pending handler task and timer so none of them touches the destroyed views. It
     * also releases the pay helper, detaches the account listener and turns LogManager off.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelPendingOrderCheck();
        handler.removeCallbacks(couponRunnable);
        handler.removeCallbacks(retryRunnable);
        handler.removeCallbacks(activityPollRunnable);
        cancelRowTimers();
        payHelper.release();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        cancelCountDown();
        unregisterAccountListener();
        LogManager.setEnabled(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initToolbarHeight();
        initHeader();
        initViews();
        showPlaceholder();
        AppConfig.fetchVipEventInfo(false, null);
        loadProducts();
        scheduleActivityPoll();
        registerAccountListener();
    }


    /**
     * Only account change result 4 is handled: the event info is refetched, then products (with
     * coupons) and the header reload. Other callbacks do nothing.
     */
    public final void registerAccountListener() {
        accountListener = new AccountUpdateListener() {

            @Override
            public void onAccountEvent(int code, String message) {
            }

            @Override
            public void onAccountChanged(int result) {
                Logger2.formatAndLog(TAG, "onAccountUpdate changeType==> " + result);
                if (result == 4) {
                    AppConfig.fetchVipEventInfo(false, (code, info) -> {
                        loadProducts();
                        updateActView();
                    });
                }
            }

            @Override
            public void onSessionChanged(int state) {
            }

            @Override
            public void onStatusChanged(int status) {
            }
        };
        LinkCoreManager.getInstance().getAccountManager().addListener(accountListener);
    }

    /**
     * Decodes the header animation from assets and plays it on the benefits view, stopping any
     * running animation first. Decode errors are ignored.
     */
    public final void loadSvgaHeader() {
        svgaParser = new SVGAParser(getContext());
        svgaParser.decodeFromAssets("svga/vip_header_benefit_logo.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                if(binding.header.titleBenefits.isAnimating()){
                    binding.header.titleBenefits.stopAnimation();
                }
                binding.header.titleBenefits.setVideoItem(svgaVideoEntity);
                binding.header.titleBenefits.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, BuyVipFragment::onSvgaListReady);
    }

    /**
     * When ResponseCodes.isCreated() holds, a confirm dialog shows the price. Its first listener
     * creates the order and its second opens the auto-renew agreement page. Otherwise the order is
     * created directly.
     */
    public final void showPayDialog(String priceYuan) {
        if (ResponseCodes.isCreated()) {
            DialogFactory.VipDialogs.showBuyVipDialog(activity, priceYuan, new DialogFactory.DialogListener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    showLoading();
                    createVipOrder(selectedProduct);
                }
            }, new DialogFactory.DialogListener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://www.vendor.example/renew/");
                    bundle.putString("title", "自动续费服务协议");
                    BuyVipFragment.this.start(LDWebViewFragment.class, bundle);
                }
            });
        } else {
            showLoading();
            createVipOrder(selectedProduct);
        }
    }


    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(ResourceUtils.getString(R.string.vip_member));
        toolbar.getRightText().setVisibility(View.VISIBLE);
        toolbar.getRightText().setText(R.string.buy_record);
        toolbar.getRightText().setOnClickListener(this::onRightTextClicked);
    }

    /**
     * Keeps the dialog in loadingPopup so each later failure branch and pay result can close it.
     */
    public final void showLoading() {
        loadingPopup = DialogFactory.showLoadingDialog(activity, ResourceUtils.getString(R.string.paying), false);
    }

    /**
     * Shows the ALIPAY auto-renew agreement with the price. Confirming continues to showPayDialog;
     * cancelling creates no order.
     */
    public final void showRetryDialog(String priceYuan) {
        DialogFactory.VipDialogs.showAlipayAutoBuyAgreement(activity, priceYuan, new DialogFactory.DialogListener() {
            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onConfirm() {
                super.onConfirm();
                showPayDialog(priceYuan);
            }

            @Override
            public void onDismiss() {
                super.onConfirm();
            }
        });
    }

    /**
     * Loads products first, then coupons through onProductsLoaded.
     */
    public final void loadProducts() {
        fetchVipProducts(this::onProductsLoaded);
    }

    /**
     * RxHelper.retryPolicy retries before onError is reached. Success replaces the products in
     * place. On an error or an unsuccessful response the earlier list is kept and re-rendered, and
     * the error view appears only when there is nothing to show. The callback gets the current
     * list in every case except the error view.
     */
    public final void fetchVipProducts(Callbacks.Action1 callback) {
        ApiClient.getInstance().getProductsList()
                .compose(RxHelper.schedulers())
                .compose(RxHelper.retryPolicy())
                .subscribe(new ApiObserver<ApiResponse<List<Product>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (getActivity() == null || binding == null) {
                            return;
                        }
                        Logger2.formatAndLog(TAG, "getVipProductInfo error ==> %s", e);
                        ToastUtils3.showWarning(ResourceUtils.getString(R.string.check_whether_the_network_available));
                        if (products.isEmpty()) {
                            showErrorView();
                        } else {
                            selectDefaultProduct();
                            if (callback != null) {
                                callback.invoke(products);
                            }
                        }
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<List<Product>> productApiResponse) {
                        Logger2.formatAndLog(TAG, "getVipProductInfo products ==> %s", productApiResponse);
                        if (getActivity() == null || binding == null) {
                            return;
                        }
                        if (productApiResponse.isSuccess()) {
                            showPlaceholder();
                            products.clear();
                            products.addAll(productApiResponse.data);
                            selectDefaultProduct();
                            if (callback != null) {
                                callback.invoke(products);
                            }
                        } else {
                            if (products.isEmpty()) {
                                showErrorView();
                            } else {
                                selectDefaultProduct();
                                if (callback != null) {
                                    callback.invoke(products);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Tests only coupons[0] against the product. An actRange of "all" matches every product;
     * otherwise it is one product id or a comma list, so "3,7" matches products 3 and 7. No
     * coupons or an empty range gives null.
     */
    public final CouponItemInfo findCouponForProduct(Product product) {
        if (coupons.size() > 0) {
            CouponItemInfo couponItemInfo = coupons.get(0);
            Logger2.formatAndLog(TAG, "getCouponForItem ==> %s %s", product, couponItemInfo);
            if (couponItemInfo.actRange.equals("all")) {
                return couponItemInfo;
            } else {
                if (!TextUtils.isEmpty(couponItemInfo.actRange)) {
                    if (couponItemInfo.actRange.contains(",")) {
                        String[] rangeList = couponItemInfo.actRange.split(",");
                        for (String range : rangeList) {
                            if (Integer.parseInt(range) == product.productid) {
                                return couponItemInfo;
                            }
                        }
                    } else if (Integer.parseInt(couponItemInfo.actRange) == product.productid) {
                        return couponItemInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Acts only on the selected row, and also writes views outside the row (agreement tips and the
     * pay button). The pay price is actualpriceyuan minus the coupon, floored at 0: 30 with a
     * couponRight of 500 shows ￥25.
     */
    public final void updatePayButton(Product item, View vipPayTipsTv) {
        vipPayTipsTv.setVisibility(View.GONE);
        if (selectedProduct == item) {
            if (isAliPayEligible(item)) {
                binding.alipayAgreeTips.setVisibility(View.VISIBLE);
                vipPayTipsTv.setVisibility(View.VISIBLE);
            } else {
                binding.alipayAgreeTips.setVisibility(View.GONE);
                vipPayTipsTv.setVisibility(View.GONE);
            }
            CouponItemInfo selectedCoupon = productCoupons.get(item);
            float couponPrice = selectedCoupon != null ? selectedCoupon.couponRight / 100f : 0;
            float actualPrice = selectedProduct.actualpriceyuan - couponPrice;
            if (actualPrice < 0) {
                actualPrice = 0;
            }
            String tips = "确认协议并支付￥" +
                    new DecimalFormat("#.#").format(actualPrice);
            binding.payNow.setText(tips);
        }
    }

    /**
     * First server step. couponId is the mapped coupon's usercouponid as text, or empty with no
     * coupon. Success continues to createUnifiedVipOrder; failures close the loading dialog.
     */
    public final void createVipOrder(Product product) {
        CouponItemInfo selectedCoupon = productCoupons.get(product);
        String couponId = "";
        if (selectedCoupon != null) {
            couponId += selectedCoupon.usercouponid;
        }
        ApiClient.getInstance().createOrder(product.productid, product.googlepid, getPayType(), couponId)
                .compose(RxHelper.schedulers()).subscribe(new ApiObserver<ApiResponse<Order>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger2.formatAndLog(TAG, "createVipOrder onError ==> %s", e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<Order> order) {
                        Logger2.formatAndLog(TAG, "createVipOrder ==> %s", order);
                        if (getActivity() == null || binding == null) {
                            return;
                        }
                        if (order.isSuccess()) {
                            createUnifiedVipOrder(order, product);
                        } else {
                            dismissLoading();
                            ToastUtils3.showError(order.message);
                            Logger2.formatAndLog(TAG, "createVipOrder ==> %s",order.message);
                        }
                    }
                });
    }

    /**
     * Keeps only couponType 4 items. If none remain, all product assignments are cleared so no
     * coupon from an older list stays applied. On a network error the callback still gets the old
     * list; an unsuccessful response calls nothing.
     */
    public final void fetchCouponList(Callbacks.Action1 callback) {
        ApiClient.getInstance().getCoupons()
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse<List<CouponItemInfo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Logger2.formatAndLog(TAG, "fetchCouponList onError ==> %s", e);
                        if (callback != null) {
                            callback.invoke(coupons);
                        }
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<List<CouponItemInfo>> couponsApiResponse) {
                        super.onNext(couponsApiResponse);
                        if (activity == null) {
                            return;
                        }
                        Logger2.formatAndLog(TAG, "fetchCouponList ==> %s", couponsApiResponse);
                        if (couponsApiResponse.isSuccess()) {
                            coupons.clear();
                            for (CouponItemInfo datum : couponsApiResponse.data) {
                                if (datum.couponType == 4) {
                                    coupons.add(datum);
                                }
                            }
                            if (coupons.size() < 1) {
                                productCoupons.clear();
                            }
                            if (callback != null) {
                                callback.invoke(coupons);
                            }
                        }
                    }
                });
    }

    /**
     * Third server step on the WECHAT_PAY path: the unified order is turned into pay info, which
     * openWebPay then runs.
     */
    public final void createWXPayOrder(PayChannel.PayType payType, @NonNull ApiResponse<UnifiedOrder> order) {
        ApiClient.getInstance().createWxOrder(order.data)
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse<WXPayResult>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger2.formatAndLog(TAG, "createWXPayOrder onError ==> %s", e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<WXPayResult> wxOrder) {
                        Logger2.formatAndLog(TAG, "createWXPayOrder ==> %s", wxOrder);
                        if (getActivity() == null || binding == null) {
                            return;
                        }
                        if (wxOrder.isSuccess()) {
                            openWebPay(payType, wxOrder, order);
                        } else {
                            dismissLoading();
                            ToastUtils3.showError(wxOrder.message);
                            Logger2.formatAndLog(TAG, "createWXPayOrder ==> %s",wxOrder.message);
                        }
                    }
                });
    }

    /**
     * Swaps the check icons, then rebinds the rows, because the renewal tips in updatePayButton
     * depend on the pay type.
     */
    public final void updatePayTypeChecks() {
        if (payType.equals(PayChannel.WECHAT_PAY)) {
            binding.wxCheck.setImageResource(R.drawable.pay_check);
            binding.aliCheck.setImageResource(R.drawable.pay_uncheck);
        } else {
            binding.wxCheck.setImageResource(R.drawable.pay_uncheck);
            binding.aliCheck.setImageResource(R.drawable.pay_check);
        }
        if (binding.recyclerView.getAdapter() != null) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The badge image comes from an optional turl in the subtitle JSON. Its colour query parameter
     * (for example colour=FF0000) sets the badge text colour, otherwise the default is kept.
     * Unparsable JSON just leaves turl empty and uses the default background.
     */
    public final void bindProductText(Product item, TextView tvLeftFlag, TextView tvTitle, TextView tvPrice, TextView tvOriPrice, TextView tvOriPrice2) {
        String turl = "";
        String colorText = "#EEEEBC";
        try {
            JSONObject jsonObject = new JSONObject(item.subtitle);
            turl = jsonObject.optString("turl");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Logger2.formatAndLog(TAG, "convert ==> %s %s", item, AppConfig.getVipEventInfo());
        tvLeftFlag.setVisibility(item.showtitle == 1 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(turl)) {
            Uri uri = Uri.parse(turl);
            String colour = uri.getQueryParameter("colour");
            if (!TextUtils.isEmpty(colour)) {
                colorText = "#" + colour;
            }
            ImageLoader.load(activity, tvLeftFlag, turl);
            tvLeftFlag.setTextColor(Color.parseColor(colorText));
        } else {
            tvLeftFlag.setBackgroundResource(R.drawable.buy_product_left_flag_bg_new);
            tvLeftFlag.setTextColor(Color.parseColor(colorText));
        }
        String price = "";
        String originPriceLine = "";
        String originPriceTxt = "";
        DecimalFormat df = new DecimalFormat("#.#");
        originPriceTxt = "原价￥" + df.format(item.priceyuan);
        float actualPrice = item.actualpriceyuan;
        CouponItemInfo selectedCoupon = productCoupons.get(item);
        // The card price uses the same coupon subtraction and zero floor as updatePayButton.
        if (selectedCoupon != null) {
            actualPrice = actualPrice - (selectedCoupon.couponRight / 100F);
        }
        if (actualPrice < 0) {
            actualPrice = 0;
        }
        // For showprice 2 the large price is per month, and the small line shows the full price
        // with its period. A 2-year product at 240 shows "240/2年" and ￥10/月 (240 / 2 / 12); a
        // 3-month product at 60 shows "60/季" and ￥20.
        if (item.showprice == 2) {
            if ("year".equals(item.periodunit)) {
                String periodText = "/年";
                if (item.period != 1) {
                    periodText = "/" + item.period + "年";
                }
                originPriceLine = df.format(actualPrice) + periodText;
                price = formatPriceHtml(item, actualPrice / item.period / 12);
            } else if ("month".equals(item.periodunit)) {
                String periodText = "/月";
                if (item.period == 1) {
                    periodText = "/月";
                } else if (item.period == 3) {
                    periodText = "/季";
                } else if (item.period == 6) {
                    periodText = "/半年";
                } else {
                    periodText = "/" + item.period + "月";
                }
                originPriceLine = df.format(actualPrice) + periodText;
                price = formatPriceHtml(item, actualPrice / item.period);
            } else {
                price = formatPriceHtml(item, actualPrice);
            }
        } else {
            price = formatPriceHtml(item, actualPrice);
        }
        tvPrice.setText(Html.fromHtml(price, null, new ActivityHtmlTagHandler(activity)));
        tvLeftFlag.setText(item.downtitle);
        tvTitle.setText(item.cardtitle);
        tvOriPrice2.setText(originPriceTxt);
        tvOriPrice.setText(originPriceLine);
    }

    /**
     * Listeners are set again on every bind so they refer to the product now in this recycled row.
     */
    public final void bindProductViews(BaseViewHolder holder, Product item) {
        holder.itemView.setOnClickListener(v -> onProductClicked(item, v));
        holder.getView(R.id.count_down_time_coupon_container).setOnClickListener(v -> onCouponClicked(item, v));
    }

    /**
     * Selection style: the selected row gets the selected background and blue text, every other
     * row black, so a rebind after a selection change restyles all rows.
     */
    public final void updateProductSelection(Product item, TextView tvTitle, TextView tvPrice, TextView tvOriPrice, RLinearLayout itemContainer) {
        if (selectedProduct == item) {
            itemContainer.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.drawable.bg_buy_item_selected));
            tvTitle.setTextColor(Color.parseColor("#1A41B8"));
            tvPrice.setTextColor(Color.parseColor("#1A41B8"));
            tvOriPrice.setTextColor(Color.parseColor("#1A41B8"));
        } else {
            itemContainer.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.drawable.bg_buy_item_unselected));
            tvTitle.setTextColor(Color.parseColor("#000000"));
            tvPrice.setTextColor(Color.parseColor("#000000"));
            tvOriPrice.setTextColor(Color.parseColor("#000000"));
        }
    }

    public final void initHeader() {
        // The header starts transparent. Its height and top padding come from initToolbarHeight.
        binding.header.container.setBackgroundColor(Color.parseColor("#00000000"));
        binding.header.titleText.setText(ResourceUtils.getString(R.string.vip_member));
        binding.header.rightText.setVisibility(View.VISIBLE);
        binding.header.rightText.setText(ResourceUtils.getString(R.string.buy_record));
        binding.header.rightText.setOnClickListener(this::onRecordClicked);
        binding.header.backButton.setOnClickListener(this::onBackClicked);
        binding.header.titleBenefits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(BenefitsFragment.class, new Bundle());
            }
        });

        loadSvgaHeader();
    }

    /**
     * Wires the pay and agreement buttons, sets the initial check icons for the ALIPAY default,
     * renders the HTML agreement tip through ActivityHtmlTagHandler, then refreshes the header
     * countdown.
     */
    public void initViews() {
        binding.payNow.setOnClickListener(this::onPayClicked);
        binding.agree.setOnClickListener(this::onAgreementClicked);
        updatePayTypeChecks();
        binding.wxpay.setOnClickListener(this::onWxPayChecked);
        binding.alipay.setOnClickListener(this::onAliPayChecked);

        Spanned htmlText = Html.fromHtml("已阅读并同意<fonts size='9' color='#006FFF'>《付款授权服务协议》；</fonts>开通后到期前将自动发起续费，可随时在支付宝关闭续费扣款", null, new ActivityHtmlTagHandler(activity));
        binding.alipayAgreeTips.setText(htmlText);
        binding.alipayAgreeTips.setOnClickListener(this::onPaymentAgreementClicked);
        binding.autoRenew.setOnClickListener(this::onAutoRenewAgreementClicked);
        updateActView();
    }

    // Accessors used by CheckPayOrderCallback, which lives outside this class.
    public static ViewBinding bindingOf(BuyVipFragment fragment) {
        return fragment.binding;
    }

    public static Handler getHandler(BuyVipFragment fragment) {
        return fragment.handler;
    }

    public static Runnable getCountDownRunnable(BuyVipFragment fragment) {
        // Returns the runnable held at call time, so a re-post always uses the one set by the
        // latest scheduleOrderCheck.
        return fragment.countDownRunnable;
    }
}
