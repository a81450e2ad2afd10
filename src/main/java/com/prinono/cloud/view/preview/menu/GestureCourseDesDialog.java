/*
 * Shows the gesture tutorial as a full-screen popup that lists gestures in a two-column grid. The
 * landscape flag, fixed at construction, picks both the image set and the adapter layouts.
 * onCreate binds the layout and wires the close button. It then calls initItems before
 * initRecyclerView, because the adapter and the span lookup read itemList. initItems builds one
 * content item per gesture and inserts two section titles. initRecyclerView gives that list to
 * RvGestureCourseAdapter, adds a footer, and sets span sizes so that content cells take half a
 * row.
 */
package com.prinono.cloud.view.preview.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.config3.PopupBuilder;
import app.util.KeyboardUtils2;
import app.util.ScreenUtils;
import app.window.TypedMenuItem;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogGestureCourseDesBinding;
import com.ld.projectcore.base.LDActivity;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.ArrayList;

public class GestureCourseDesDialog extends FullScreenPopupView {

    public DialogGestureCourseDesBinding binding;
    public ArrayList<TypedMenuItem> itemList;

    public boolean isCompact;
    public boolean isLandscape;

    /**
     * Landscape images, indexed in parallel with titleResIds and desResIds; each of the four
     * arrays holds 11 entries, and initItems loops over titleResIds.length, so the other arrays
     * must be at least as long.
     */
    public int[] frameResIds = {R.mipmap.gesframe1,
            R.mipmap.gesframe2, R.mipmap.gesframe3,
            R.mipmap.gesframe12, R.mipmap.gesframe4, R.mipmap.gesframe5, R.mipmap.gesframe7, R.mipmap.gesframe8,
            R.mipmap.gesframe10, R.mipmap.gesframe11, R.mipmap.gesframe16};

    /**
     * Portrait images, used in place of frameResIds when isLandscape is false.
     */
    public int[] frameResIdsPor = {R.mipmap.gesframe1por,
            R.mipmap.gesframe2por, R.mipmap.gesframe3por,
            R.mipmap.gesframe4por, R.mipmap.gesframe5por, R.mipmap.gesframe6por, R.mipmap.gesframe7por, R.mipmap.gesframe8por,
            R.mipmap.gesframe9por, R.mipmap.gesframe10por, R.mipmap.gesframe16};

    public int[] titleResIds = {R.string.gesture_title1, R.string.gesture_title2, R.string.gesture_title3,
            R.string.gesture_title12, R.string.gesture_title4, R.string.gesture_title5,
            R.string.gesture_title7, R.string.gesture_title8, R.string.gesture_title10, R.string.gesture_title11, R.string.gesture_title13};
    public int[] desResIds = {R.string.gesture_des1, R.string.gesture_des2, R.string.gesture_des3, R.string.gesture_des12,
            R.string.gesture_des4, R.string.gesture_des5, R.string.gesture_des7, R.string.gesture_des8, R.string.gesture_des10, R.string.gesture_des11,R.string.gesture_des13};


    public RvGestureCourseAdapter adapter;

    public GestureCourseDesDialog(@NonNull Context context) {
        // Defaults to non-compact and landscape.
        this(context, false, true);
    }

    public GestureCourseDesDialog(@NonNull Context context, boolean isCompact, boolean isLandscape) {
        super(context);
        this.isCompact = isCompact;
        this.isLandscape = isLandscape;
    }

    public static void show(Context context, boolean isCompact, boolean isLand) {


        // Touching outside does not dismiss, dragging is enabled, and the status bar is kept only
        // in portrait.
        new PopupBuilder.Builder(context).dismissOnTouchOutside(Boolean.FALSE)
                .hasStatusBar(!isLand).enableDrag(true).asCustom(new GestureCourseDesDialog(context, isCompact, isLand)).show();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_gesture_course_des;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogGestureCourseDesBinding.bind(getPopupImplView());
        // Setting the paint flags directly underlines the link-style text.
        binding.tvStudyVideo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        binding.ivClose.setOnClickListener(this::onCloseClick);
        initItems();
        initRecyclerView();
        // In portrait, keep the header clear of the status bar
        if (!isLandscape && getContext() instanceof LDActivity) {
            binding.header.setPadding(0, ScreenUtils.getStatusBarHeight((Activity) getContext()), 0, 0);
        }
    }

    public final void initItems() {
        itemList = new ArrayList<>();
        for (int i = 0; i < titleResIds.length; i++) {
            // The adapter reads the title through getGroupIndex, the description through
            // getChildIndex and the image through getExtraIndex.
            final TypedMenuItem menuItem = new TypedMenuItem(titleResIds[i], desResIds[i], isLandscape ? frameResIds[i] : frameResIdsPor[i]);
            // Type 1 selects the adapter's content layout and gives a span size of 1 in the grid.
            menuItem.setItemType(1);
            itemList.add(menuItem);
        }
        TypedMenuItem menuItem2 = new TypedMenuItem(R.string.gesture_rv_title1, 0);
        TypedMenuItem menuItem3 = new TypedMenuItem(R.string.gesture_rv_title2, 0);
        // Insertion order matters: the first title goes in at 0 and shifts every content item down
        // by one.
        itemList.add(0, menuItem2);
        // With the first title at 0, content items sit at 1 to 11, so index 5 puts the second
        // title after the first four gestures, leaving seven in the second section.
        itemList.add(5, menuItem3);
    }

    public final void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.rvGesture.setLayoutManager(gridLayoutManager);
        adapter = new RvGestureCourseAdapter(itemList, isLandscape, false);
        binding.rvGesture.setAdapter(adapter);
        // The footer layout follows the orientation, and it is inflated without a parent so the
        // adapter can attach it.
        View footView = LayoutInflater.from(getContext()).inflate(isLandscape ? R.layout.item_rv_gesture_content_foot : R.layout.item_rv_gesture_content_foot_por, null, false);
        adapter.setFooterViewAsFlow(false);
        adapter.addFooterView(footView);

        // Content items take one column; titles and the footer span the whole row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                TypedMenuItem typedMenuItem = adapter.getItem(position);
                // Positions past the data list, such as the footer's, return null and take the
                // full row of 2.
                if (typedMenuItem == null) {
                    return 2;
                }
                if (typedMenuItem.getItemType() == 1) {
                    return 1;
                }
                // Title items were never set to type 1, so they span both columns.
                return 2;
            }
        });
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void beforeDismiss() {
        super.beforeDismiss();
        // Hides the soft keyboard on the host window before the popup goes away.
        KeyboardUtils2.hideSoftInput(getHostWindow());
    }

}
