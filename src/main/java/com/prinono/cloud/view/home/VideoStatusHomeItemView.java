/*
 * Shows a status overlay on an item, either as a styled IconTextView button or as a plain text
 * message, sized and coloured by ItemStyle and by orientation. showStatus and showMessage either
 * apply their content at once or post a Runnable and store it in the R.id.item_status tag. Every
 * show call, and hide(), first cancels the Runnable held in that tag, so only the latest request
 * can appear. Applying a button hides the text container and applying text hides the button
 * container, so the two never show together. initViews() must inflate the layout before any of
 * this runs.
 */
package com.prinono.cloud.view.home;

import app.util.DensityUtils2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;
import com.prinono.cloud.view.common.IconTextView;

import home2.ShowStatusTask;

public class VideoStatusHomeItemView extends FrameLayout {

    /**
     * These references stay null until initViews() inflates the layout.
     */
    public TextView statusText;
    public IconTextView statusButton;
    public View statusButtonContainer;
    public View statusTextContainer;

    public ItemStyle style;

    /**
     * Unlike the other constructors, this one does not call initViews(), so the caller must call
     * it before any show or size method.
     */
    public VideoStatusHomeItemView(@NonNull Context context) {
        super(context);
    }

    /**
     * Static entry point to the private applyButtonStatus, for callers that hold only the item
     * view.
     */
    public static void showButtonStatus(VideoStatusHomeItemView itemView, int width, int height, int radius, @ColorInt int bgColor,
                                        String text, int textSize, @ColorInt int textColor, int highLight, int aliPadding, int stroke) {
        itemView.applyButtonStatus(width,height,radius,bgColor,text,textSize,textColor,highLight,aliPadding,stroke);
    }

    private void applyButtonStatus(int width, int height, int radius, @ColorInt int bgColor,
                                   String text, int textSize, @ColorInt int textColor, int highLight, int aliPadding, int stroke) {
        statusText.setVisibility(GONE);

        statusButton.setButtonStyle(width, height, radius, bgColor, 2000);
        statusButton.setButtonText(text, textSize, textColor, highLight, aliPadding, stroke);

        statusButton.setVisibility(VISIBLE);
        statusButtonContainer.setVisibility(VISIBLE);
        statusTextContainer.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    private void applyText(CharSequence message) {
        statusText.setText(message);
        statusText.setVisibility(VISIBLE);

        statusButton.setVisibility(GONE);
        statusButtonContainer.setVisibility(GONE);

        statusTextContainer.setVisibility(VISIBLE);

        // Drops any handler attached to the button through getStatusButton() for an earlier
        // status; showStatus never sets one itself.
        statusButton.setOnClickListener(null);
        setVisibility(VISIBLE);
    }

    public IconTextView getStatusButton() {
        return statusButton;
    }

    public void hide() {
        // the tag holds a pending delayed status update, if any
        Object t = getTag(R.id.item_status);
        if (t instanceof Runnable) {
            removeCallbacks((Runnable) t);
        }
        setVisibility(GONE);
    }

    public void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_home_item_video_status, this, true);
        statusText = rootView.findViewById(R.id.status_text);
        statusButton = rootView.findViewById(R.id.status_button);
        statusButtonContainer = rootView.findViewById(R.id.status_button_container);
        statusTextContainer = rootView.findViewById(R.id.status_text_container);
        setVisibility(GONE);
    }

    /**
     * Button text uses dip units and ignores the system font scale, while the status text uses sp
     * and follows it.
     */
    public void setTextSizes(int sizeText, int sizeButton) {
        statusButton.binding.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeButton);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeText);
    }

    public void showStatus(ItemStyle style, boolean land, int highLight, String text, long delay) {
        Object t = getTag(R.id.item_status);
        if (t instanceof Runnable) {
            removeCallbacks((Runnable) t);
        }

        // These defaults apply to any style other than ROOM and HOME_SMALL. ROOM overrides sizes,
        // padding, stroke and both colours, while HOME_SMALL changes only text size, dimensions
        // and radius. Example: HOME_SMALL with highLight 1 gives the highlighted default colours,
        // a 60x26dp button with a 28dp radius, 14dp padding, 3dp stroke and text size 12.
        int textSize = 12;
        int aliPadding = (int) DensityUtils2.dpToPx(14);
        int stroke = (int) DensityUtils2.dpToPx(3);
        @ColorInt int textColor = Color.parseColor("#006FFF");
        @ColorInt int bgColor;

        int width = (int) DensityUtils2.dpToPx(68);
        int height = (int) DensityUtils2.dpToPx(29);
        int radius = 0;

        // Any non-zero highLight selects the highlighted colours; the raw value is also passed on
        // to setButtonText.
        if(highLight != 0){
            bgColor = Color.parseColor("#006FFF");
            textColor = Color.WHITE;
        }else{
            bgColor = Color.parseColor("#4d274569");
            textColor = Color.parseColor("#80ffffff");
        }
        if(style == ItemStyle.ROOM){
            textSize = 11;
            aliPadding = (int) DensityUtils2.dpToPx(13);
            stroke = (int) DensityUtils2.dpToPx(2);
            width = (int) DensityUtils2.dpToPx(60);
            height = (int) DensityUtils2.dpToPx(26);
            radius = (int) DensityUtils2.dpToPx(26);
            if(highLight != 0) {
                bgColor = Color.parseColor("#331E83FF");
                textColor = Color.WHITE;
            }else{
                bgColor = Color.parseColor("#4d274569");
                textColor = Color.parseColor("#80ffffff");
            }
        }else if (style == ItemStyle.HOME_SMALL){
            textSize = 12;
            width = (int) DensityUtils2.dpToPx(60);
            height = (int) DensityUtils2.dpToPx(26);
            radius = (int) DensityUtils2.dpToPx(28);
        }

        // Orientation only chooses the button container's background drawable.
        if (land) {
            statusButtonContainer.setBackgroundResource(R.drawable.bg_home_item_land);
        } else {
            statusButtonContainer.setBackgroundResource(R.drawable.bg_home_item_port);
        }

        // With no delay, the button state is applied inline with the same steps as
        // applyButtonStatus. Otherwise a ShowStatusTask carrying the same values is kept in the
        // tag, so a later show or hide can cancel it.
        if (delay == 0) {
            statusText.setVisibility(GONE);

            statusButton.setButtonStyle(width, height, radius, bgColor, 2000);
            statusButton.setButtonText(text, textSize, textColor, highLight, aliPadding, stroke);

            statusButton.setVisibility(VISIBLE);
            statusButtonContainer.setVisibility(VISIBLE);
            statusTextContainer.setVisibility(GONE);
            setVisibility(VISIBLE);
        } else {
            Runnable run = new ShowStatusTask(this,width,height,radius,bgColor,text,textSize,textColor,highLight,aliPadding,stroke);
            setTag(R.id.item_status, run);
            postDelayed(run, delay);
        }
    }

    public void showMessage(ItemStyle style, boolean land, CharSequence message, boolean loadFromNetPic, long delay) {

        // The background is set immediately even when the text is delayed. With loadFromNetPic the
        // whole item gets a translucent backdrop and the text container's background is left as it
        // was; otherwise the text container gets the land or port drawable.
        if (loadFromNetPic) {
            setBackgroundColor(Color.parseColor("#50000000"));
        } else {
            if (land) {
                statusTextContainer.setBackgroundResource(R.drawable.bg_home_item_land);
            } else {
                statusTextContainer.setBackgroundResource(R.drawable.bg_home_item_port);
            }
        }

        Object t = getTag(R.id.item_status);
        if (t instanceof Runnable) {
            removeCallbacks((Runnable) t);
        }

        // View.removeCallbacks on a Runnable that has already run does nothing, so a stale tag
        // entry only leads to a no-op removal.
        if (delay == 0) {
            applyText(message);
        } else {
            Runnable textShow = () -> applyText(message);
            setTag(R.id.item_status, textShow);
            postDelayed(textShow, delay);
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) statusTextContainer.getLayoutParams();
        // Bottom padding is 26dp for ROOM, 28dp for HOME_SMALL and 0 otherwise, and it is applied
        // at once even when the text is delayed.
        int bottomDp = 0;
        if(style == ItemStyle.ROOM){
            bottomDp = (int) DensityUtils2.dpToPx(26);
        }else if(style == ItemStyle.HOME_SMALL){
            bottomDp = (int) DensityUtils2.dpToPx(28);
        }else {
            bottomDp = (int) DensityUtils2.dpToPx(0);
        }
        statusTextContainer.setPadding(0,0,0,bottomDp);
    }

    public TextView getStatusText() {
        return statusText;
    }

    public VideoStatusHomeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VideoStatusHomeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public VideoStatusHomeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }
}
