/*
 * A two-page guide overlay. The FrameLayout inflates a layout holding a ViewPager2 and disables
 * swiping, so pages change only through its buttons. Page 0 shows an image and website text, with
 * a button that moves to page 1. Page 1 has a finish button that closes the guide and a scan
 * button that checks camera permission and scans. Every closing path goes through hideGuide, which
 * hides the view and rewinds to page 0, and then reports false with 1000 to the
 * StateChangeListener if one is set.
 */
package com.prinono.cloud.view.home.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.config2.ResponseCodes;
import app.player.util.ScanUtils;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import com.ld.playstream.R;
import com.ld.playstream.databinding.GuideItem2Binding;
import com.ld.playstream.databinding.HomeGuideViewBinding;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.view.home.view.HomeStateView;

import clipboard.ClipboardHelper;

public class HomeGuideView2 extends FrameLayout {
    /**
     * Assigned in initViews, which every constructor calls, so it is non-null once construction
     * finishes.
     */
    public HomeGuideViewBinding binding;
    /**
     * Null until setOnStateChangeListener is called, which is why each use is null-checked first.
     */
    public HomeStateView.StateChangeListener stateListener;

    public HomeGuideView2(@NonNull Context context) {
        super(context);
        initViews();
    }

    public HomeGuideView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeGuideView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public HomeGuideView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * On page 0 the back button leaves the guide instead of paging. On page 1 it steps to page 1 -
     * 1 = 0.
     */
    private void onPrevClick(View v) {
        // getCurrentItem() < 1 is true only for page 0, because the pager never holds a negative
        // position.
        if (binding.viewPager.getCurrentItem() < 1) {
            hideGuide();
            if (stateListener != null) {
                stateListener.onStateChanged(false, 1000);
            }
        } else {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
        }
    }

    private void onFinishClick(View v) {
        hideGuide();
        if (stateListener != null) {
            stateListener.onStateChanged(false, 1000);
        }
    }

    /**
     * Rewinding without smooth scroll means the next show() starts on page 0 with no visible slide
     * back.
     */
    public void hideGuide() {
        setVisibility(GONE);
        binding.viewPager.setCurrentItem(0, false);
    }

    public final void initViews() {
        // attachToParent true inflates the layout straight into this FrameLayout, so the binding
        // root is not added separately.
        binding = HomeGuideViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // With user input off, only setCurrentItem calls from the buttons can change the page.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }
        });
        binding.viewPager.setAdapter(new RecyclerView.Adapter<GuideViewHolder>() {
            private void onCopyWebsiteClick(View v) {
                // The toast is shown before the copy call and does not depend on its result.
                ToastUtils3.showToast(getContext().getString(R.string.copy_success));
                ClipboardHelper.copy(AppConfig.configInfo.website);
            }

            private void onNextPageClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }

            private void onCloseGuideClick(View v) {
                hideGuide();
                // getStateChangeListener reads the same stateListener field, so this matches the
                // null check in onFinishClick.
                if (getStateChangeListener(HomeGuideView2.this) != null) {
                    getStateChangeListener(HomeGuideView2.this).onStateChanged(false, 1000);
                }
            }

            public void openDownloadPage(View view) {
                // The cast requires the scan button to sit in a view whose context is an Activity;
                // any other context throws ClassCastException.
                Activity activity = (Activity) view.getContext();
                ScanUtils.checkCameraPermissionAndScan(activity);
            }

            @Override
            public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
                if (position == 0) {
                    // When ResponseCodes.isEnabled() is true, each page uses the global_ drawable
                    // variant.
                    int imgRes = ResponseCodes.isEnabled()?  R.drawable.global_guide_1  : R.drawable.guide_1;
                    holder.binding.guideImg.setImageResource(imgRes);
                    holder.binding.guideBtn.setText(R.string.i_have_installed_it);
                    // In the enabled case the website line and the copy button are both hidden,
                    // although the website text is still set.
                    if (ResponseCodes.isEnabled()) {
                        holder.binding.guideDesc2.setVisibility(View.GONE);
                        holder.binding.guideDesc2.setText(AppConfig.configInfo.website);
                        holder.binding.copyText.setVisibility(View.GONE);
                    }else {
                        holder.binding.guideDesc2.setText(AppConfig.configInfo.website);
                        holder.binding.copyText.setVisibility(View.VISIBLE);
                    }

                    holder.binding.copyText.setOnClickListener(v -> onCopyWebsiteClick(v));
                    holder.binding.guideBtn.setOnClickListener(v -> onNextPageClick(v));
                    // INVISIBLE, unlike GONE, keeps the scan button's space in the shared item
                    // layout.
                    holder.binding.scanLogin.setVisibility(INVISIBLE);
                } else if (position == 1) {
                    holder.binding.copyText.setVisibility(View.GONE);
                    holder.binding.guideBtn.setOnClickListener(v -> onCloseGuideClick(v));
                    holder.binding.scanLogin.setVisibility(View.VISIBLE);
                    holder.binding.scanLogin.setOnClickListener(v -> openDownloadPage(v));
                    int imgRes = ResponseCodes.isEnabled()?  R.drawable.global_guide_2 : R.drawable.guide_2;
                    holder.binding.guideImg.setImageResource(imgRes);
                    holder.binding.guideBtn.setText(R.string.finish);
                    // The string resource is formatted with an empty argument.
                    holder.binding.guideDesc1.setText(ResourceUtils.getString(R.string.start_ldplayer_click_obrinor, ""));
                    holder.binding.guideDesc2Container.setVisibility(View.GONE);
                    holder.binding.guideDesc3.setText(R.string.login_app_and_pc_same_account);

                    // The third description line is restyled here with the default typeface, a
                    // fixed colour and 13sp.
                    holder.binding.guideDesc3.setTypeface(Typeface.DEFAULT);
                    holder.binding.guideDesc3.setTextColor(Color.parseColor("#80020614"));
                    holder.binding.guideDesc3.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                }
            }

            @NonNull
            @Override
            public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GuideViewHolder(GuideItem2Binding.inflate(LayoutInflater.from(getContext()), parent, false));
            }

            @Override
            public int getItemCount() {
                // This count must match the two positions that onBindViewHolder handles; any other
                // position would bind nothing.
                return 2;
            }
        });

        // The empty listener makes the header clickable, so taps on it are consumed and do
        // nothing.
        binding.header.setOnClickListener(v -> noOp(v));
        binding.back.setOnClickListener(v -> onPrevClick(v));
        binding.exit.setOnClickListener(v -> onFinishClick(v));
    }

    public static void noOp(View v) {
    }

    /**
     * show() does not touch the page, so it relies on the last hideGuide having already rewound to
     * 0.
     */
    public void show() {
        this.setVisibility(VISIBLE);
    }

    public static HomeStateView.StateChangeListener getStateChangeListener(HomeGuideView2 view) {
        return view.stateListener;
    }

    public void setOnStateChangeListener(HomeStateView.StateChangeListener listener) {
        this.stateListener = listener;
    }

    public class GuideViewHolder extends RecyclerView.ViewHolder {
        public GuideItem2Binding binding;

        public GuideViewHolder(GuideItem2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface GuideStateListener {
        void onStateChanged(boolean isVis, int duration);
    }
}
