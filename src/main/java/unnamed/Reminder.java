/*
 * Holds one reminder's stored fields, with hour and minute as separate ints and active as an int.
 */
package unnamed;

/**
 * One row of reminder_table. reqCode and days are the stored comma lists, e.g. "c1,c2," and
 * "2,4,".
 */
public class Reminder {
    public String reqCode;
    public String title;
    public int hour;
    public int minute;
    public int active;
    public int id;
    /**
     * Both comma lists end with a trailing comma, so code that splits them must allow for an empty
     * last piece.
     */
    public String days;

    public Reminder(String reqCode, String title, int hour, int minute, int active, int id, String days) {
        this.reqCode = reqCode;
        this.title = title;
        this.hour = hour;
        this.minute = minute;
        this.active = active;
        this.id = id;
        this.days = days;
    }
}
