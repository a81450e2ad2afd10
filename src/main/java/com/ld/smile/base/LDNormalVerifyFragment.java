/*
 * Builds an image captcha dialog in code. createRootView lays out an image, a one-line text box
 * and an OK button. initView loads the captcha image from the CaptchaBean stored under key_captcha
 * into the first child. The answer listener inherited from the base dialog gets the trimmed text
 * on OK. The answered flag links the OK path with onDismiss, so a dialog closed by OK does not
 * also report an empty answer.
 */
package com.ld.smile.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.smile.LDApi;
import com.ld.smile.bean.CaptchaBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Image captcha (CaptchaBean type 1, argument "key_captcha"): shows the image, takes the typed
 * answer and hands it to the answer listener; closing without an answer hands over "".
 */
public class LDNormalVerifyFragment extends LDBaseDialogFragment {
    /**
     * Created in createRootView and read by the OK click handler; it is null until the view
     * exists.
     */
    private EditText input;
    /**
     * Becomes true once a non-empty answer has been passed on; onDismiss checks it to skip the
     * empty-string report.
     */
    private boolean answered;

    /**
     * Both dimensions wrap content, so the dialog sizes itself to the image, input and button.
     */
    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Nullable
    @Override
    public View createRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 16dp to pixels, and the image and input sizes derive from it. At density 2, pad
        // is 32, the image is 256 by 96 px and the input is 320 px wide.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(requireContext());
        input = new EditText(requireContext());
        input.setSingleLine();
        Button ok = new Button(requireContext());
        ok.setText(android.R.string.ok);
        // The text is trimmed before answering, so input of only spaces counts as empty and the
        // click does nothing.
        ok.setOnClickListener(v -> answer(input.getText().toString().trim()));
        // The image must stay the first child, because initView finds it with getChildAt(0).
        root.addView(image, new LinearLayout.LayoutParams(pad * 8, pad * 3));
        root.addView(input, new LinearLayout.LayoutParams(pad * 10, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(ok);
        return root;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing key leave bean null; then no image is loaded, but the
        // dialog still shows.
        CaptchaBean bean = getArguments() == null ? null : (CaptchaBean) getArguments().getSerializable("key_captcha");
        ViewGroup root = (ViewGroup) requireView();
        if (bean != null) {
            // Hands the captchaData string to the image loader of the available services as the
            // source for the first child.
            LDApi.getInstance().getServicesAvailable().loadImage(requireContext(), bean.getCaptchaData(), (ImageView) root.getChildAt(0));
        }
    }

    private void answer(String text) {
        // An empty answer is ignored, and the dialog stays open for another try.
        if (text.isEmpty()) return;
        // Set before the listener runs and before dismissing, so the onDismiss that follows sees
        // it and sends no empty answer.
        answered = true;
        Function1<String, Unit> listener = getMAnswerListener();
        if (listener != null) listener.invoke(text);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Function1<String, Unit> listener = getMAnswerListener();
        // Any close other than a non-empty OK, such as a back press, still gives the listener a
        // result, namely an empty string.
        if (!answered && listener != null) listener.invoke("");
    }
}
