/*
 * Shows an attached one-item menu for deleting a game. The constructor stores a mode value and a
 * delete callback. onCreate styles the item by the top byte of mode. On click it either shows a
 * tip and closes, or opens a confirmation dialog whose confirm action calls the callback. The menu
 * closes right after the confirmation dialog opens, so the callback runs later, from that dialog.
 */
package com.prinono.cloud.view.game;

import app.util.AppContext;
import app.util.ToastUtils3;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.lxj.xpopup.core.AttachPopupView;

public class DialogDeleteGameMenu extends AttachPopupView {

    public Context context;
    public int mode;
    public OnDeleteListener deleteListener;

    public DialogDeleteGameMenu(@NonNull Context context,int mode,OnDeleteListener listener) {
        super(context);
        this.mode = mode;
        this.deleteListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.tv_menu);
        // mode>>24 keeps only the top byte. When it is 103 the item gets dark text; any other
        // value gives it pale grey text on the same white background.
        if((mode>>24)==103){
            textView.setBackgroundColor(Color.parseColor("#ffffff"));
            textView.setTextColor(Color.parseColor("#3f3f3f"));
        }else {
            textView.setBackgroundColor(Color.parseColor("#ffffff"));
            textView.setTextColor(Color.parseColor("#d9d9d9"));
        }
        findViewById(R.id.tv_menu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same top-byte test as the styling. Any value other than 103 shows a
                // tip and returns before the confirmation dialog is shown, so the callback cannot
                // run.
                if(mode>>24!=103){
                    ToastUtils3.show(AppContext.appContext.getString(R.string.game_delete_game_tips));
                    dismiss();
                    return;
                }

                DialogFactory.showConfirmDialog(getContext(), AppContext.appContext.getString(R.string.sure_to_del),
                        AppContext.appContext.getString(R.string.cancel), AppContext.appContext.getString(R.string.sure),new DialogFactory.DialogListener(){

                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        deleteListener.onDelete();
                    }
                });
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_delete_game_menu;
    }

    /**
     * Called only from the confirmation dialog's onConfirm, after the user accepts deletion.
     */
    public interface  OnDeleteListener{
        public void onDelete();
    }
}
