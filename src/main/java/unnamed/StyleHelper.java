/*
 * A plain mutable holder. setStyle always overwrites both values together.
 */
package unnamed;

/**
 * Holds the style and theme last given to the calendar's cells.
 */
public class StyleHelper {
    public int style;
    public int theme;

    public void setStyle(int style, int theme) {
        this.style = style;
        this.theme = theme;
    }
}
