/*
 * Tells a listener which page index an image viewer popup now shows.
 */
package app.popup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public
interface ImagePageListener {
    /**
     * 当页面改变了
     *
     * @param position 索引位置
     */
    void onImagePageChanged(@NonNull ImageViewerPopupView popupView, int position);
}
