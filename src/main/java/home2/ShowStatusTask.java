/*
 * Captures the arguments of VideoStatusHomeItemView.showButtonStatus so that call can run later as
 * a Runnable; run passes them through unchanged.
 */
package home2;

import com.prinono.cloud.view.home.VideoStatusHomeItemView;

/** Shows a status button on an item view later (posted with a delay). */
public class ShowStatusTask implements Runnable {
    private final VideoStatusHomeItemView view;
    /**
     * All values are fixed at construction, so a task run twice shows the same button both times.
     */
    private final int width, height, radius, bgColor, textSize, textColor, highLight, padding, stroke;
    private final String text;

    public ShowStatusTask(VideoStatusHomeItemView view, int width, int height, int radius, int bgColor, String text,
                          int textSize, int textColor, int highLight, int padding, int stroke) {
        this.view = view;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.bgColor = bgColor;
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.highLight = highLight;
        this.padding = padding;
        this.stroke = stroke;
    }

    @Override
    public void run() {
        // The view is held by the task until the task itself is released, whether or not it has
        // run.
        VideoStatusHomeItemView.showButtonStatus(view, width, height, radius, bgColor, text, textSize, textColor, highLight, padding, stroke);
    }
}
