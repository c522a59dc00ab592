package unnamed;

import android.graphics.Color;

public final class ColorBlendUtils {
  public static final ThreadLocal<double[]> tempBuffer = new ThreadLocal<>();

  /**
   * Composites sourceColor over blendColor. Result alpha is 255 - (255 - a1)(255 - a2) / 255, so
   * alphas 128 and 128 give 192.
   */
  public static int setFontColor(int sourceColor, int blendColor) {
    int blendAlpha = Color.alpha(blendColor);
    int count = Color.alpha(sourceColor);
    int tempAlpha = 255 - (255 - count) * (255 - blendAlpha) / 255;
    return Color.argb(tempAlpha, blendComponent(Color.red(sourceColor), count, Color.red(blendColor), blendAlpha, tempAlpha), blendComponent(Color.green(sourceColor), count, Color.green(blendColor), blendAlpha, tempAlpha), blendComponent(Color.blue(sourceColor), count, Color.blue(blendColor), blendAlpha, tempAlpha));
  }

  public static int blendComponent(int blendColor, int sourceAlpha, int destinationColor, int destinationAlpha, int finalAlpha) {
    // Final alpha 0 occurs only when both alphas are 0; returning 0 avoids dividing by zero.
    if (finalAlpha == 0) {
      return 0;
    }
    return (255 * blendColor * sourceAlpha + destinationColor * destinationAlpha * (255 - sourceAlpha)) / (255 * finalAlpha);
  }

  public static int withAlpha(int green, int color) {
    // Only the top byte is replaced; alpha outside 0..255 throws.
    if (color < 0 || color > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    return (green & 0xFFFFFF) | (color << 24);
  }
}
