package unnamed;

/** Stand-in for a library's calendar holder type (orphan CalendarViewHolder). */
public interface CalendarBinder {
}
