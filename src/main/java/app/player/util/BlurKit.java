/*
 * Blurs bitmaps with the RenderScript intrinsic blur through one shared instance. init must run
 * before getInstance or blur, otherwise getInstance throws.
 */
package app.player.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurKit {
    public static BlurKit instance;
    public static RenderScript renderScript;

    public static BlurKit getInstance() {
        if (instance == null) {
            throw new RuntimeException("BlurKit not initialized!");
        }
        return instance;
    }

    public static void init(Context context) {
        if(instance != null)return;
        instance = new BlurKit();
        renderScript = RenderScript.create(context.getApplicationContext());
    }

    /**
     * Writes the blurred pixels back into src and returns that same bitmap, so a caller that needs
     * the original must pass a copy. The intrinsic accepts a radius above 0 and at most 25.
     */
    public Bitmap blur(Bitmap src, int radius) {
        final Allocation input = Allocation.createFromBitmap(renderScript, src);
        final Allocation output = Allocation.createTyped(renderScript, input.getType());

        // U8_4 matches four-channel 8-bit bitmaps such as ARGB_8888.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        script.setRadius(radius);
        script.setInput(input);
        script.forEach(output);

        output.copyTo(src);
        input.destroy();
        output.destroy();
        script.destroy();

        return src;
    }


}
