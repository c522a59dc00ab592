/*
 * The adapter holds the drawable ids and the index of the previewed one. That index is shared by
 * two paths: thumbnail taps set it and repaint every row, and the Done listener wired in the
 * constructor reads it. An index of -1 means nothing has been previewed, so Done saves nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Horizontal list of background thumbnails. A tap previews the drawable on backgroundView; Done
 * stores the previewed id under "imgid" in "PREFS". Closing without Done lets
 * BackgroundPickerFragment.onDismiss put the stored background back.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Integer> ids;
    /**
     * An index into ids, not a resource id. It is -1 when nothing is previewed.
     */
    public int selected;
    public LinearLayout backgroundView;
    public BackgroundPickerFragment dialogFragment;

    /**
     * doneButton is not stored; its listener keeps a reference to this adapter instead. selected
     * must be -1 or a valid index into ids, or Done throws IndexOutOfBoundsException.
     */
    public BackgroundAdapter(Context context, List<Integer> ids, int selected, TextView doneButton,
                             LinearLayout backgroundView, BackgroundPickerFragment dialogFragment) {
        this.context = context;
        this.ids = ids;
        this.selected = selected;
        this.backgroundView = backgroundView;
        this.dialogFragment = dialogFragment;
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked the stored background stays.
                if (BackgroundAdapter.this.selected != -1) {
                    // Stores the id at the index, so with selected 2 the value saved is
                    // ids.get(2).
                    BackgroundAdapter.this.context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit()
                            .putInt("imgid", BackgroundAdapter.this.ids.get(BackgroundAdapter.this.selected)).apply();
                }
                // Runs after apply, which updates the in-memory preferences at once, so the stored
                // background that onDismiss puts back is already the new one.
                BackgroundAdapter.this.dialogFragment.dismiss();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView thumb = new ImageView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and scaled by density. At density 2.0 a thumbnail is 140 by 240 px
        // with 8 px margins.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (70 * density), (int) (120 * density));
        params.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        thumb.setLayoutParams(params);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This padding is what shows the selection background as a frame. At density 2.0 it is 6
        // px on each side.
        int pad = (int) (3 * density);
        thumb.setPadding(pad, pad, pad, pad);
        // ViewHolder is abstract, hence the empty subclass. The item view is the ImageView itself,
        // so no lookups are needed.
        return new RecyclerView.ViewHolder(thumb) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageView thumb = (ImageView) holder.itemView;
        thumb.setImageResource(ids.get(position));
        // The padding shows as a black frame around the picked thumbnail.
        thumb.setBackgroundColor(position == selected ? Color.BLACK : Color.TRANSPARENT);
        thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time. notifyDataSetChanged rebinds every row, so
                // all listeners get fresh positions and the frame moves to the tapped row.
                selected = position;
                // This only previews the background; nothing is stored until Done.
                backgroundView.setBackgroundResource(ids.get(position));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }
}
