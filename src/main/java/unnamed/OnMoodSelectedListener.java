/*
 * Callback that MoodAdapter calls with the tapped mood's name.
 */
package unnamed;

public interface OnMoodSelectedListener {
    void onMoodSelected(String m);
}
