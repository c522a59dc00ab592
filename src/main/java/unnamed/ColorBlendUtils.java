/*
 * Composites two ARGB colors with source-over blending and replaces a color's alpha channel.
 * compositeColors first computes the combined alpha, then calls blendComponent once for each of
 * red, green and blue.
 */
package unnamed;

import android.graphics.Color;

public final class ColorBlendUtils {
  public static final ThreadLocal<double[]> tempBuffer = new ThreadLocal<>();

  public static int compositeColors(int sourceColor, int blendColor) {
    int blendAlpha = Color.alpha(blendColor);
    int sourceAlpha = Color.alpha(sourceColor);
    // Combined alpha, e.g. source 128 over blend 255 gives 255 - 127*0/255 = 255, so an opaque
    // blend color always yields an opaque result.
    int tempAlpha = 255 - (255 - sourceAlpha) * (255 - blendAlpha) / 255;
    return Color.argb(tempAlpha, blendComponent(Color.red(sourceColor), sourceAlpha, Color.red(blendColor), blendAlpha, tempAlpha), blendComponent(Color.green(sourceColor), sourceAlpha, Color.green(blendColor), blendAlpha, tempAlpha), blendComponent(Color.blue(sourceColor), sourceAlpha, Color.blue(blendColor), blendAlpha, tempAlpha));
  }

  public static int blendComponent(int sourceComponent, int sourceAlpha, int destinationComponent, int destinationAlpha, int finalAlpha) {
    // Both alphas zero give finalAlpha 0; returning 0 here avoids dividing by zero below.
    if (finalAlpha == 0) {
      return 0;
    }
    return (255 * sourceComponent * sourceAlpha + destinationComponent * destinationAlpha * (255 - sourceAlpha)) / (255 * finalAlpha);
  }

  public static int withAlpha(int color, int alpha) {
    if (alpha < 0 || alpha > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    // Keeps the low 24 RGB bits and puts the new alpha in the top byte.
    return (color & 0xFFFFFF) | (alpha << 24);
  }
}
