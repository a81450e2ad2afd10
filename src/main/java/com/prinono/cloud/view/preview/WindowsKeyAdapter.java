/*
 * A BaseQuickAdapter that draws one key per string item. Items containing "null" become grey,
 * blank, non-clickable filler cells. The items "back", "up", "down", "left" and "right" show
 * icons, and any other string is shown as its text label. Touches on a key become action codes
 * sent to KeyActionListener with the key's current layout position: 0 on down, 1 on up and 2 on
 * cancel. Each touch also changes the key's highlight and shows a toast.
 */
package com.prinono.cloud.view.preview;

import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;

public class WindowsKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Optional. When it is null, touches still change colors and show toasts but are not reported.
     */
    public KeyActionListener listener;

    public WindowsKeyAdapter() {
        super(R.layout.item_win_key);
    }

    private boolean onKeyTouch(String item, RFrameLayout frameLayout, BaseViewHolder holder, View v, MotionEvent event) {
        // Filler cells return false, so their touches are not consumed and no action is reported.
        if (item.contains("null")) {
            return false;
        }
        // Actions other than down, up and cancel, such as move, change nothing but are still
        // consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The key is highlighted while pressed, and both up and cancel restore it to
                // white.
                frameLayout.getHelper().setBackgroundColorNormal(Color.parseColor("#4D70FF"));
                if (listener != null) {
                    // The position is read when the event happens, so it reflects where the holder
                    // is now, not where it was when it was bound.
                    listener.onKeyAction(holder.getLayoutPosition(), 0);
                }
                ToastUtils3.show("按下");

            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                frameLayout.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
                if (listener != null) {
                    listener.onKeyAction(holder.getLayoutPosition(), 2);
                }
                ToastUtils3.show(ResourceUtils.getString(R.string.cancel));
            }
            break;
            case MotionEvent.ACTION_UP: {
                frameLayout.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
                if (listener != null) {
                    // Up and cancel look the same on screen. Only the code (1 or 2) tells the
                    // listener which one happened.
                    listener.onKeyAction(holder.getLayoutPosition(), 1);
                }
                ToastUtils3.show("松开");
            }
            break;
        }
        return true;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        TextView textView = holder.getView(R.id.tv_key);
        ImageView imageView = holder.getView(R.id.ic_key);
        RFrameLayout frameLayout = (holder.getView(R.id.frame_key));
        // The check uses contains rather than equals, so any label with "null" as a substring is
        // drawn as a filler cell.
        if (item.contains("null")) {
            // Holders are recycled, so the text, visibility and colors are all set here to
            // overwrite whatever a previous item left behind.
            frameLayout.setClickable(false);
            textView.setClickable(false);
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            textView.setText("");
            textView.setBackgroundColor(Color.parseColor("#D0D3DC"));
            frameLayout.getHelper().setBackgroundColorNormal(Color.parseColor("#D0D3DC"));

        } else {
            if (item.equals("back")) {
                frameLayout.setClickable(true);
                frameLayout.getHelper().setBackgroundColorNormal(Color.parseColor("#ffffff"));
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.ic_win_back_space);
            } else if (item.equals("up")) {
                frameLayout.getHelper().setBackgroundColorNormal(Color.parseColor("#ffffff"));
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.win_key_up);
            } else if (item.equals("down")) {
                frameLayout.getHelper().setBackgroundColorNormal(Color.parseColor("#ffffff"));
                frameLayout.setClickable(true);
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.win_key_down);
            } else if (item.equals("left")) {
                frameLayout.getHelper().setBackgroundColorNormal(Color.parseColor("#ffffff"));
                frameLayout.setClickable(true);
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.win_key_left);
            } else if (item.equals("right")) {
                frameLayout.getHelper().setBackgroundColorNormal(Color.parseColor("#ffffff"));
                frameLayout.setClickable(true);
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.win_key_right);
            } else {
                frameLayout.getHelper().setBackgroundColorNormal(Color.parseColor("#ffffff"));
                frameLayout.setClickable(true);
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                // A transparent background undoes the grey that a filler binding may have left on
                // a recycled holder.
                textView.setBackgroundColor(Color.TRANSPARENT);
                textView.setText(item);
            }
        }
        // The touch listener is set again on every bind, so it captures the item currently bound
        // rather than an earlier one.
        frameLayout.setOnTouchListener((v, event) -> onKeyTouch(item, frameLayout, holder, v, event));
    }

    public void setKeyListener(KeyActionListener listener) {
        this.listener = listener;
    }

    // 键盘事件接口
    public interface KeyActionListener {
        /**
         * @param position
         * @param action   0-按下 1-松开 2-取消
         */
        void onKeyAction(int position, int action);
    }
}
