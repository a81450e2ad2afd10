/*
 * Holds a mutable set of appearance settings that callers fill through setters and read back
 * through the matching getters. The settings are colors, sizes, resource ids, two visibility flags
 * and two View references. Each accessor reads or writes one field directly, with no validation,
 * conversion or side effect, so a getter returns exactly what its setter last received. Int
 * settings stay 0 until set, while both visibility flags start out true. No field is volatile and
 * no method is synchronized, so sharing one instance across threads needs outside coordination.
 */
package com.ld.growing;

import android.view.View;

public final class CpiThemeStyle {

    /**
     * Background color and background resource are separate fields. Nothing here chooses between
     * them or clears one when the other is set, so both can hold values at once.
     */
    private int mainLayoutBackgroundColor;
    private int mainLayoutBackgroundResource;
    /**
     * Keeps the View object itself rather than a resource id, so the given view stays reachable
     * for as long as this style object does.
     */
    private View mainLayoutHeaderView;
    /**
     * Null until a view is set; like the header view, the reference is stored as passed.
     */
    private View mainLayoutEmptyView;

    /**
     * A plain int resource id, 0 until set. Nothing here checks that it names an existing
     * resource.
     */
    private int downloadCountLimitTextResId;

    private int adapterItemBackground;
    /**
     * Stored as a raw int with no unit conversion or range check, so negative or zero values are
     * kept as given.
     */
    private int adapterItemImageViewCornerRadius;

    private int adapterItemTitleColor;
    /**
     * Like the other size fields, this is an unconverted int; any scaling is left to whoever reads
     * it.
     */
    private int adapterItemTitleSize;

    /**
     * The highlight text's resource id, color and size are three independent fields. Setting one
     * never fills in the others, so unset ones stay 0.
     */
    private int adapterItemHighLightTextResId;
    private int adapterItemHighLightTextColor;
    private int adapterItemHighLightTextSize;

    /**
     * Defaults to true, unlike the int fields, so this flag reads as visible unless a caller
     * explicitly sets it false.
     */
    private boolean adapterItemIvCoinVisible = true;
    private int adapterItemIvCoinResId;
    /**
     * Also defaults to true. It is independent of adapterItemIvCoinVisible, so either can be
     * turned off alone.
     */
    private boolean adapterItemSubLayoutVisible = true;
    private int adapterItemTvCoinTextColor;
    private int adapterItemTvCoinTextSize;

    /**
     * The undownloaded pair and the downloaded pair below are stored separately. Nothing in this
     * class ties them to a status value; each pair is simply read back as set.
     */
    private int adapterItemUnDownloadStatusBackground;
    private int adapterItemUnDownloadStatusTextColor;

    private int adapterItemDownloadedStatusBackground;
    private int adapterItemDownloadedStatusTextColor;

    public final int getMainLayoutBackgroundColor() {
        return mainLayoutBackgroundColor;
    }

    public final void setMainLayoutBackgroundColor(int mainLayoutBackgroundColor) {
        this.mainLayoutBackgroundColor = mainLayoutBackgroundColor;
    }

    public final int getMainLayoutBackgroundResource() {
        return mainLayoutBackgroundResource;
    }

    public final void setMainLayoutBackgroundResource(int mainLayoutBackgroundResource) {
        this.mainLayoutBackgroundResource = mainLayoutBackgroundResource;
    }

    public final View getMainLayoutHeaderView() {
        return mainLayoutHeaderView;
    }

    /**
     * Passing null is accepted and replaces any header view set earlier, so a later getter call
     * returns null.
     */
    public final void setMainLayoutHeaderView(View mainLayoutHeaderView) {
        this.mainLayoutHeaderView = mainLayoutHeaderView;
    }

    public final View getMainLayoutEmptyView() {
        return mainLayoutEmptyView;
    }

    /**
     * Same behavior as the header setter: null clears the stored empty view.
     */
    public final void setMainLayoutEmptyView(View mainLayoutEmptyView) {
        this.mainLayoutEmptyView = mainLayoutEmptyView;
    }

    public final int getDownloadCountLimitTextResId() {
        return downloadCountLimitTextResId;
    }

    public final void setDownloadCountLimitTextResId(int downloadCountLimitTextResId) {
        this.downloadCountLimitTextResId = downloadCountLimitTextResId;
    }

    public final int getAdapterItemBackground() {
        return adapterItemBackground;
    }

    public final void setAdapterItemBackground(int adapterItemBackground) {
        this.adapterItemBackground = adapterItemBackground;
    }

    public final int getAdapterItemImageViewCornerRadius() {
        return adapterItemImageViewCornerRadius;
    }

    public final void setAdapterItemImageViewCornerRadius(int adapterItemImageViewCornerRadius) {
        this.adapterItemImageViewCornerRadius = adapterItemImageViewCornerRadius;
    }

    public final int getAdapterItemTitleColor() {
        return adapterItemTitleColor;
    }

    public final void setAdapterItemTitleColor(int adapterItemTitleColor) {
        this.adapterItemTitleColor = adapterItemTitleColor;
    }

    public final int getAdapterItemTitleSize() {
        return adapterItemTitleSize;
    }

    public final void setAdapterItemTitleSize(int adapterItemTitleSize) {
        this.adapterItemTitleSize = adapterItemTitleSize;
    }

    public final int getAdapterItemHighLightTextResId() {
        return adapterItemHighLightTextResId;
    }

    public final void setAdapterItemHighLightTextResId(int adapterItemHighLightTextResId) {
        this.adapterItemHighLightTextResId = adapterItemHighLightTextResId;
    }

    public final int getAdapterItemHighLightTextColor() {
        return adapterItemHighLightTextColor;
    }

    public final void setAdapterItemHighLightTextColor(int adapterItemHighLightTextColor) {
        this.adapterItemHighLightTextColor = adapterItemHighLightTextColor;
    }

    public final int getAdapterItemHighLightTextSize() {
        return adapterItemHighLightTextSize;
    }

    public final void setAdapterItemHighLightTextSize(int adapterItemHighLightTextSize) {
        this.adapterItemHighLightTextSize = adapterItemHighLightTextSize;
    }

    /**
     * Returns the stored flag, which is true on a fresh instance even if
     * setAdapterItemIvCoinVisible was never called.
     */
    public final boolean getAdapterItemIvCoinVisible() {
        return adapterItemIvCoinVisible;
    }

    public final void setAdapterItemIvCoinVisible(boolean adapterItemIvCoinVisible) {
        this.adapterItemIvCoinVisible = adapterItemIvCoinVisible;
    }

    public final int getAdapterItemIvCoinResId() {
        return adapterItemIvCoinResId;
    }

    public final void setAdapterItemIvCoinResId(int adapterItemIvCoinResId) {
        this.adapterItemIvCoinResId = adapterItemIvCoinResId;
    }

    /**
     * Returns true on a fresh instance until setAdapterItemSubLayoutVisible(false) is called.
     */
    public final boolean getAdapterItemSubLayoutVisible() {
        return adapterItemSubLayoutVisible;
    }

    public final void setAdapterItemSubLayoutVisible(boolean adapterItemSubLayoutVisible) {
        this.adapterItemSubLayoutVisible = adapterItemSubLayoutVisible;
    }

    public final int getAdapterItemTvCoinTextColor() {
        return adapterItemTvCoinTextColor;
    }

    public final void setAdapterItemTvCoinTextColor(int adapterItemTvCoinTextColor) {
        this.adapterItemTvCoinTextColor = adapterItemTvCoinTextColor;
    }

    public final int getAdapterItemTvCoinTextSize() {
        return adapterItemTvCoinTextSize;
    }

    public final void setAdapterItemTvCoinTextSize(int adapterItemTvCoinTextSize) {
        this.adapterItemTvCoinTextSize = adapterItemTvCoinTextSize;
    }

    public final int getAdapterItemUnDownloadStatusBackground() {
        return adapterItemUnDownloadStatusBackground;
    }

    public final void setAdapterItemUnDownloadStatusBackground(
            int adapterItemUnDownloadStatusBackground) {
        this.adapterItemUnDownloadStatusBackground = adapterItemUnDownloadStatusBackground;
    }

    public final int getAdapterItemUnDownloadStatusTextColor() {
        return adapterItemUnDownloadStatusTextColor;
    }

    public final void setAdapterItemUnDownloadStatusTextColor(int adapterItemUnDownloadStatusTextColor) {
        this.adapterItemUnDownloadStatusTextColor = adapterItemUnDownloadStatusTextColor;
    }

    public final int getAdapterItemDownloadedStatusBackground() {
        return adapterItemDownloadedStatusBackground;
    }

    public final void setAdapterItemDownloadedStatusBackground(
            int adapterItemDownloadedStatusBackground) {
        this.adapterItemDownloadedStatusBackground = adapterItemDownloadedStatusBackground;
    }

    public final int getAdapterItemDownloadedStatusTextColor() {
        return adapterItemDownloadedStatusTextColor;
    }

    public final void setAdapterItemDownloadedStatusTextColor(int adapterItemDownloadedStatusTextColor) {
        this.adapterItemDownloadedStatusTextColor = adapterItemDownloadedStatusTextColor;
    }
}
