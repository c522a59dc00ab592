/*
 * The adapter keeps the ringed swatch index and the main-screen views it must restyle. A tap does
 * three things: it stores the color, moves the ring by rebinding every swatch, and posts refresh
 * to the handler. Posting means the restyle runs on a later turn of the handler's looper, after
 * the click has returned. The color-picker listener is built with this adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomCalendarView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import java.util.List;

/**
 * Horizontal list of round color swatches. A tap stores the "#RRGGBB" string under "color" in
 * "PREFS" and restyles the main screen; the picker image opens a custom color dialog.
 */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> colors;
    /**
     * An index into colors. A value outside 0 to size-1, such as -1, rings no swatch.
     */
    public int selected;
    public LinearLayout fontPanel;
    public FontPickerSheet dialogFragment;
    public Handler handler;
    public RelativeLayout colorPanel;
    public RelativeLayout sizePanel;
    public RelativeLayout previewPanel;
    public String entryId;
    public CustomCalendarView calendarView;
    public long lastClickTime = 0;

    /**
     * entryId is passed on to the TypefaceApplier that styles fontPanel.
     */
    public ColorAdapter(Context context, List<String> colors, int selected, LinearLayout fontPanel,
                        FontPickerSheet dialogFragment, ImageView colorPreview, Handler handler,
                        RelativeLayout colorPanel, RelativeLayout sizePanel, RelativeLayout previewPanel,
                        String entryId, CustomCalendarView calendarView, TextView doneButton) {
        this.context = context;
        this.colors = colors;
        this.selected = selected;
        this.fontPanel = fontPanel;
        this.dialogFragment = dialogFragment;
        this.handler = handler;
        this.colorPanel = colorPanel;
        this.sizePanel = sizePanel;
        this.previewPanel = previewPanel;
        this.entryId = entryId;
        this.calendarView = calendarView;
        // The listener gets the adapter itself, so it sees the current selected value and views.
        colorPreview.setOnClickListener(new ColorPickerClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled by density. At density 3.0 a swatch is 108 px wide with 18 px
        // margins, leaving 36 px between neighbours.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (36 * density), (int) (36 * density));
        params.setMargins((int) (6 * density), (int) (6 * density), (int) (6 * density), (int) (6 * density));
        swatch.setLayoutParams(params);
        return new RecyclerView.ViewHolder(swatch) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so every
        // entry must be a form it accepts, such as "#FF0000" for red.
        circle.setColor(Color.parseColor(colors.get(position)));
        // The chosen swatch gets a black ring.
        if (position == selected) {
            // The ring is 3 dp wide, which is 6 px at density 2.0.
            circle.setStroke((int) (3 * context.getResources().getDisplayMetrics().density), Color.BLACK);
        }
        // A new drawable is built on every bind, so swatches never share a drawable.
        holder.itemView.setBackground(circle);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply updates the in-memory preferences at once, so any later read of "color"
                // sees the new value, even before it reaches disk.
                context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit().putString("color", colors.get(position)).apply();
                selected = position;
                notifyDataSetChanged();
                // Posting the restyle delays it until after the click and the ring redraw finish.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        });
    }

    /**
     * Restyles with the stored font and color: the top panels with mode 1, the calendar panel like
     * FontPickerSheet.onDismiss (the entryId day keeps black), then the calendar redraws and the
     * main screen's entry list rebinds, so its titles take the color too.
     */
    public void refresh() {
        // The default "0" means no custom font.
        String fontName = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString("Font", "0");
        // With "0" the typeface is null. Any other value is read as an asset path, and
        // createFromAsset throws if that asset is missing.
        Typeface typeface = fontName.equals("0") ? null : Typeface.createFromAsset(context.getAssets(), fontName);
        // One applier in mode 1 serves all three top panels.
        TypefaceApplier applier = new TypefaceApplier(typeface, context, 1);
        applier.applyToViews(previewPanel);
        applier.applyToViews(colorPanel);
        applier.applyToViews(sizePanel);
        // fontPanel gets its own applier, because entryId is passed in to keep that day black.
        new TypefaceApplier(typeface, context, 1, entryId).applyToViews(fontPanel);
        // The calendar redraws before the entry list rebinds, so both show the new style.
        calendarView.refresh(null);
        ((RecyclerView) sizePanel.findViewById(R.id.rcvMainEntries)).getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
