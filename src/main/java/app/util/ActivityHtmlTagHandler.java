/*
 * Styles the text inside a custom fonts tag during Html.fromHtml. On the opening tag it saves the
 * output's current length and the tag's colour and size attributes in fields. On the closing tag
 * it spans everything appended since then. The attributes are read by reflection from the parser's
 * current element, because the handler is given only the XMLReader.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;

/**
 * Html.fromHtml tag handler for the buy pages' {@code <fonts size='9' color='#006FFF'>} tag: the
 * enclosed text gets that colour and that size in dp.
 */
public class ActivityHtmlTagHandler implements Html.TagHandler {
    private final Context context;
    /**
     * Only one tag is tracked at a time, so a nested fonts tag overwrites the outer tag's start
     * and attributes.
     */
    private int start;
    private String color;
    private String size;

    public ActivityHtmlTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"fonts".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
            color = attribute(xmlReader, "color");
            size = attribute(xmlReader, "size");
            return;
        }
        int end = output.length();
        try {
            // A missing attribute adds no span of that kind.
            if (color != null) {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (size != null) {
                // The true flag makes the size dp; size='9' gives 9 dp text.
                output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size.trim()), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    /** The tag's attribute, read from the HTML parser's current element (null when absent). */
    private static String attribute(XMLReader reader, String name) {
        try {
            // Any failed lookup or cast lands in the catch, which yields null, so the tag is left
            // unstyled.
            Object element = field(reader, "theNewElement");
            Object atts = field(element, "theAtts");
            String[] data = (String[]) field(atts, "data");
            int length = (Integer) field(atts, "length");
            for (int i = 0; i < length; i++) {
                // Attributes sit five strings apiece: the name at offset 1 and the value at offset
                // 4, so the second attribute's name is data[6] and its value data[9].
                if (name.equals(data[i * 5 + 1])) {
                    return data[i * 5 + 4];
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
