/*
 * ArrayAdapter of strings that changes only the look of the drop-down rows; the closed spinner's
 * view is left as ArrayAdapter builds it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The app's spinner adapter (security questions, moods). With hintFirst 1 the first row is a
 * prompt, not a choice, and is drawn faded in the drop-down list; with 0 all rows look alike.
 */
public class QuestionSpinnerAdapter extends ArrayAdapter<String> {
    public final int hintFirst;

    public QuestionSpinnerAdapter(Context context, int resource, List<String> items, int hintFirst) {
        super(context, resource, items);
        this.hintFirst = hintFirst;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // Alpha is set on every call, not only for row 0, because convertView may be a recycled
        // hint row still drawn at 0.4.
        view.setAlpha(hintFirst == 1 && position == 0 ? 0.4f : 1f);
        return view;
    }
}
