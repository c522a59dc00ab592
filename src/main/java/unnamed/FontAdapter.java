/*
 * Lets the user pick the diary font from a horizontal list whose rows are TextViews, built in
 * code, that each show "Diary" in their font. On a tap the adapter saves the choice, moves the
 * highlight and queues restyle on the given handler. restyle runs TypefaceApplier over the six
 * panels passed in and refreshes the calendar. The panels, the handler and the calendar belong to
 * the hosting screen; the adapter only holds references to them, and it gives the done button
 * passed to its constructor a dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomCalendarView;

import java.util.List;

/**
 * Horizontal list of font samples. A tap stores the font's asset name under "Font" in "PREFS" and
 * restyles the main screen's panels at once; Done closes the sheet.
 */
public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<FontSpec> fonts;
    /**
     * Index into fonts of the highlighted row; it changes on every tap.
     */
    public int selected;
    public FontPickerSheet dialogFragment;
    public LinearLayout fontPanel;
    /**
     * restyle is posted here, so it runs after the click handler returns instead of inside it.
     */
    public Handler handler;
    public RelativeLayout previewPanel;
    public RelativeLayout colorPanel;
    public RelativeLayout sizePanel;
    public LinearLayout alignPanel;
    public LinearLayout spacingPanel;
    public CustomCalendarView calendarView;

    public FontAdapter(Context context, List<FontSpec> fonts, int selected, FontPickerSheet dialogFragment,
                       LinearLayout fontPanel, Handler handler, RelativeLayout previewPanel,
                       RelativeLayout colorPanel, RelativeLayout sizePanel, LinearLayout alignPanel,
                       LinearLayout spacingPanel, CustomCalendarView calendarView, TextView doneButton) {
        this.context = context;
        this.fonts = fonts;
        this.selected = selected;
        this.dialogFragment = dialogFragment;
        this.fontPanel = fontPanel;
        this.handler = handler;
        this.previewPanel = previewPanel;
        this.colorPanel = colorPanel;
        this.sizePanel = sizePanel;
        this.alignPanel = alignPanel;
        this.spacingPanel = spacingPanel;
        this.calendarView = calendarView;
        // FontPickerSheet gives the done button no listener of its own.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FontAdapter.this.dialogFragment.dismiss();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView sample = new TextView(parent.getContext());
        // 12 dp converted to pixels; at density 2.0 this gives 24 px of padding on every side.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        sample.setPadding(pad, pad, pad, pad);
        sample.setGravity(Gravity.CENTER);
        sample.setTextSize(18);
        sample.setText("Diary");
        // An anonymous holder is enough because onBindViewHolder reaches the TextView through
        // itemView.
        return new RecyclerView.ViewHolder(sample) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView sample = (TextView) holder.itemView;
        sample.setTypeface(fonts.get(position).tf);
        // The chosen font is shown inverted.
        sample.setTextColor(position == selected ? Color.WHITE : Color.BLACK);
        sample.setBackgroundColor(position == selected ? Color.BLACK : Color.TRANSPARENT);
        // A new listener is set on each bind so that it captures the position this row is bound
        // to.
        sample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the calendar refresh in restyle already sees the new font.
                context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit().putString("Font", fonts.get(position).name).apply();
                selected = position;
                // Rebinds every row, which clears the old highlight and draws the new one.
                notifyDataSetChanged();
                // Deferring the restyle lets the list redraw its highlight before the heavier
                // panel work.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        restyle(fonts.get(position));
                    }
                });
            }
        });
    }

    /**
     * Same split as MainActivity.applyFont: the top panels also take the stored color (mode 1),
     * the filter bar and drawer take the font only. The calendar redraws from the preferences.
     */
    public void restyle(FontSpec font) {
        TypefaceApplier colored = new TypefaceApplier(font.tf, context, 1);
        colored.applyToViews(previewPanel);
        colored.applyToViews(colorPanel);
        colored.applyToViews(sizePanel);
        TypefaceApplier plain = new TypefaceApplier(font.tf, context, 0);
        plain.applyToViews(fontPanel);
        plain.applyToViews(alignPanel);
        plain.applyToViews(spacingPanel);
        calendarView.refresh(null);
    }

    @Override
    public int getItemCount() {
        // One row per font; an empty list shows nothing.
        return fonts.size();
    }
}
