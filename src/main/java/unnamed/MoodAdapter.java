/*
 * Drives the mood filter strip, where each row is a 48 dp ImageView built in code. A row's icon
 * depends on both the selected index and filterSwitch. A tap records the holder's current position
 * as selected and rebinds all rows. It then writes the mood name to nameView and passes the same
 * name to the OnMoodSelectedListener. The adapter reads the switch but does not watch it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The main screen's mood strip. It is live only while the filter switch is on: then the selected
 * mood shows its selected icon, and a tap selects a mood, shows its name and reports it. The
 * activity redraws the strip when the switch changes.
 */
public class MoodAdapter extends RecyclerView.Adapter<MoodAdapter.MoodViewHolder> {
    public final Activity activity;
    public final ArrayList<MoodItem> items;
    /**
     * Index of the chosen mood; an index outside items, such as -1, leaves every icon unselected.
     */
    public int selected;
    public final TextView nameView;
    public final OnMoodSelectedListener listener;
    public final Switch filterSwitch;

    public MoodAdapter(Activity activity, ArrayList<MoodItem> items, int selected, TextView nameView,
                       OnMoodSelectedListener listener, Switch filterSwitch) {
        this.activity = activity;
        this.items = items;
        this.selected = selected;
        this.nameView = nameView;
        this.listener = listener;
        this.filterSwitch = filterSwitch;
    }

    @Override
    public MoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = activity.getResources().getDisplayMetrics().density;
        ImageView icon = new ImageView(activity);
        icon.setLayoutParams(new RecyclerView.LayoutParams((int) (48 * density), (int) (48 * density)));
        icon.setPadding((int) (6 * density), (int) (6 * density), (int) (6 * density), (int) (6 * density));
        return new MoodViewHolder(icon);
    }

    @Override
    public void onBindViewHolder(final MoodViewHolder holder, int position) {
        MoodItem item = items.get(position);
        // With the switch off every icon is drawn unselected, even at the selected index, though
        // selected itself is kept.
        holder.icon.setImageResource(position == selected && filterSwitch.isChecked() ? item.selectedIcon : item.unselectedIcon);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!filterSwitch.isChecked())
                    return;
                // getAdapterPosition gives the row's current place rather than the position it was
                // bound at.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
                nameView.setText(items.get(selected).name);
                // The name is reported, not the index, so listeners match on the mood label.
                listener.onMoodSelected(items.get(selected).name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MoodViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public MoodViewHolder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
