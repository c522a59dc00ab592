/*
 * Pairs a Typeface with a name; both fields are public and can be changed.
 */
package unnamed;

import android.graphics.Typeface;

public class FontSpec {
    public Typeface tf;
    public String name;

    public FontSpec(Typeface tf, String name) {
        this.tf = tf;
        this.name = name;
    }
}
