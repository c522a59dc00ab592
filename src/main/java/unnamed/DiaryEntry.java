/*
 * Holds one diary entry's column values as strings, including its id, and builds once the text
 * that search matches against.
 */
package unnamed;

/**
 * One diary_table row. images is the FILEPATH value: comma-separated paths, or null.
 */
public class DiaryEntry {
    public String title;
    public String description;
    public String mood;
    public String date;
    public String time;
    public String id;
    public String images;
    /**
     * What the search screen matches its query against: the title and the description.
     */
    public String searchableText;

    public DiaryEntry(String title, String description, String mood, String date, String time, String id, String images) {
        this.title = title;
        this.description = description;
        this.mood = mood;
        this.date = date;
        this.time = time;
        this.id = id;
        this.images = images;
        // Built only here, so later edits to title or description do not reach it; a null title or
        // description becomes the text "null" in it.
        this.searchableText = title + " " + description;
    }
}
