/*
 * Plain holder of a mood's two drawable resource ids and its name; MoodAdapter chooses which icon
 * to show.
 */
package unnamed;

/**
 * A mood in the main screen's mood strip: its two icons and the name matched against mood labels.
 */
public class MoodItem {
    public int unselectedIcon;
    public int selectedIcon;
    public String name;

    public MoodItem(int unselectedIcon, int selectedIcon, String name) {
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
        this.name = name;
    }
}
