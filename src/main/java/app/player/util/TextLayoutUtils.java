/*
 * Measures how many lines a TextView's text would take at a given width. It builds a StaticLayout
 * that copies the view's paint, spacing, padding and ellipsizing, then clamps the count to the
 * view's maxLines. StaticLayout.Builder is used from API 23, and the older constructor below that.
 */
package app.player.util;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

/**
 * 文本布局工具类
 *
 */
public class TextLayoutUtils {

    /**
     * Pre-API 23 path: the ellipsized width equals the layout width, and no maxLines limit is
     * applied to the layout itself.
     */
    public static StaticLayout buildStaticLayout(TextView textView, int availableWidth) {
        return new StaticLayout(
                textView.getText(),
                0,
                textView.getText().length(),
                textView.getPaint(),
                availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(),
                textView.getIncludeFontPadding(),
                textView.getEllipsize(),
                availableWidth
        );
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static StaticLayout buildStaticLayoutApi23(TextView textView, int availableWidth) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), availableWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode());
        }

        // Ellipsize is copied only for views with no key listener, and text is then cut at the
        // same width the lines are laid out in.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize()).setEllipsizedWidth(availableWidth);
        }

        return builder.build();
    }

    /*
     * calculate the number of lines for measurement
     */
    public static int getClampedLineCount(TextView tv, int maxWidth) {
        StaticLayout layout;
        // Compound padding covers the padding plus any compound drawables, so the text gets what
        // is left: maxWidth 300 with 10 on each side lays out in 280.
        int availableWidth = maxWidth - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = buildStaticLayoutApi23(tv, availableWidth);
        } else {
            layout = buildStaticLayout(tv, availableWidth);
        }

        int maxlines = tv.getMaxLines();

        // Example: a 5-line layout with maxLines 3 gives 3; with maxLines -1 or 8 it gives 5.
        return maxlines == -1 || maxlines > layout.getLineCount() ? layout.getLineCount() : maxlines;
    }
}
