/*
 * Walks a view tree recursively, sets the typeface on each TextView when one was given, and may
 * recolor it with a color string stored under "color" in the "PREFS" preferences, where "0" means
 * none. Text that fully matches a run of letters and spaces, optionally with digits around it, or
 * a lowercase weekday word is never recolored; for example, "Notes 2" is left alone and "10:30" is
 * recolored. The first constructor sets mode, which enables the first recoloring pass. The second
 * constructor sets colorMode and colorKey, which enable the second pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TypefaceApplier {
	public int mode;
	public Typeface tf;
	public Context context;
	public int colorMode;
	public String colorKey;

	public TypefaceApplier(Typeface tf, Context context, int mode) {
		this.tf = tf;
		this.context = context;
		this.mode = mode;
	}

	public void applyToViews(ViewGroup root) {
		for (int i = 0; i < root.getChildCount(); i++) {
			View v = root.getChildAt(i);
			if (v instanceof ViewGroup) {
				applyToViews((ViewGroup) v);
			} else if (v instanceof TextView) {
				if (tf != null) {
					((TextView) v).setTypeface(tf);
				}
				String color = context.getSharedPreferences("PREFS", context.MODE_PRIVATE).getString("color", "0");
				if (!color.equals("0") && mode == 1) {
					if ((((TextView) v).getText().toString().matches("^[0-9 ]*[a-zA-Z ]+[a-zA-Z0-9 ]*$") || ((TextView) v).getText().toString().matches("\\b((mon|tues|wed(nes)?|thur(s)?|fri|sat(ur)?|sun)(day)?)\\b"))) {

					} else {
						((TextView) v).setTextColor(Color.parseColor(color));
						((TextView) v).setHintTextColor(Color.parseColor(color));
					}
				}


				if ((((TextView) v).getText().toString().matches("^[0-9 ]*[a-zA-Z ]+[a-zA-Z0-9 ]*$") || ((TextView) v).getText().toString().matches("\\b((mon|tues|wed(nes)?|thur(s)?|fri|sat(ur)?|sun)(day)?)\\b"))) {

				} else {
					// colorKey must contain a comma, or substring throws; text equal to the part
					// before the first comma turns black.
					boolean contains = colorKey != null ? ((((TextView) v).getText().toString()).trim().equals(colorKey.substring(0, colorKey.indexOf(",")).trim())) : false;

					if (colorMode == 1 && contains) {
						((TextView) v).setTextColor(Color.parseColor("#000000"));

					} else if (colorMode == 1 && !color.equals("0")) {

						((TextView) v).setTextColor(Color.parseColor(color));
						((TextView) v).setHintTextColor(Color.parseColor(color));
					}
				}
			}
		}
	}

	public TypefaceApplier(Typeface tf, Context context, int colorMode, String keyValue) {
		this.tf = tf;
		this.context = context;
		this.colorMode = colorMode;
		this.colorKey = keyValue;
	}
}
