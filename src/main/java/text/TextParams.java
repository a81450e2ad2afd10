package text;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextParams {

  // Creates a Params builder for the given paint.
  public static PrecomputedText.Params.Builder createBuilder(TextPaint paint) {
    PrecomputedText.Params.Builder builder = new PrecomputedText.Params.Builder(paint);
    return builder;
  }
}
