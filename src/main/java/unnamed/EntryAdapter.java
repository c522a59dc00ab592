/*
 * Binds diary entries to list rows. Each row shows a title, a shortened description, a mood icon
 * chosen by the mood's suffix, a day/month/year date, the time and an image preview. Font and text
 * color come from the "PREFS" shared preferences under "Font" and "color", where "0" means unset.
 * The holder constructor applies a chosen font once, when the row is created, while
 * onBindViewHolder re-reads both keys on every bind to recolor the text and, when no font is
 * chosen, to set the default asset fonts. A tap on a row's card goes to DiaryClickListener with
 * the entry and its formatted date.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EntryAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public Context context;
    /**
     * Static, so all instances share it. Each constructor call replaces it, and getItemCount and
     * onBindViewHolder read whatever list was set last. The list is kept by reference, so later
     * changes to it appear once the RecyclerView is notified.
     */
    public static ArrayList<DiaryEntry> entries = new ArrayList<>();
    public long lastClickTime = 0;
    /**
     * Written by the EntryViewHolder constructor from the "Font" preference; onBindViewHolder
     * reads its own local value instead.
     */
    public String fontName = "";

    public EntryAdapter(Context context, ArrayList<DiaryEntry> entries, LinearLayout linearLayout) {
        this.context = context;
        // The inflater is built from this context. onCreateViewHolder later replaces context with
        // the parent's context but keeps using this inflater.
        this.inflater = LayoutInflater.from(context);
        EntryAdapter.entries = entries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(
                com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.layout.item_main_data, parent, false);
        // Set before the holder is built because the EntryViewHolder constructor reads preferences
        // and assets through this field.
        this.context = parent.getContext();

        return new EntryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        EntryViewHolder entryViewHolder = (EntryViewHolder) viewHolder;
        final DiaryEntry entry = entries.get(position);
        entryViewHolder.titleView.setText(entry.title);
        // Preferences are read on every bind, so a changed color shows on the next rebind without
        // recreating holders.
        SharedPreferences preferences = this.context.getSharedPreferences("PREFS",
                Context.MODE_PRIVATE);
        String fontName = preferences.getString("Font", "0");
        String color= preferences.getString("color", "0");
        // "0", the default, means no color was chosen
        if(!color.equals("0")) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on a value it cannot parse, which fails the bind.
            entryViewHolder.titleView.setTextColor(Color.parseColor(color));
            entryViewHolder.descriptionView.setTextColor(Color.parseColor(color));
            entryViewHolder.dateView.setTextColor(Color.parseColor(color));
            entryViewHolder.timeView.setTextColor(Color.parseColor(color));
        }
        // Texts of up to 40 characters show whole. Longer ones are cut to their first 35
        // characters plus "....", so a 41-character description shows as 39 characters.
        if (entry.description.length() <= 40) {
            entryViewHolder.descriptionView.setText(entry.description);
        } else {
            entryViewHolder.descriptionView.setText(entry.description.substring(0, 35) + "....");
        }
        // Checks run top to bottom and the first matching suffix wins. If none matches,
        // setImageResource is not called and the view keeps its current drawable, which on a
        // recycled holder is the previous entry's icon.
        if (entry.mood.endsWith("Happy")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e7);
        } else if (entry.mood.endsWith("Excited")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e3);
        } else if (entry.mood.endsWith("In Love")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e10);
        } else if (entry.mood.endsWith("Sad ")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e12);
        } else if (entry.mood.endsWith("Funny")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e5);
        } else if (entry.mood.endsWith("Sleepy")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e15);
        } else if (entry.mood.endsWith("Friendly")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e4);
        } else if (entry.mood.endsWith("Surprised")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e16);
        } else if (entry.mood.endsWith("Joyful")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e9);
        } else if (entry.mood.endsWith("Goofy")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e6);
        } else if (entry.mood.endsWith("Very Sad")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e18);
        } else if (entry.mood.endsWith("Hungry")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e8);
        } else if (entry.mood.endsWith("Naughty")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e11);
        } else if (entry.mood.endsWith("Worried")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e17);
        } else if (entry.mood.endsWith("Ill")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e14);
        } else if (entry.mood.endsWith("Angry")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e1);
        } else if (entry.mood.endsWith("Shocked")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e13);
        } else if (entry.mood.endsWith("Bored")) {
            entryViewHolder.moodView.setImageResource(com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.e2);
        }
        Date date = null;
        try {
            // entry.date is read as "<day>, <month name> <4-digit year>". The text after the first
            // comma, up to the last four characters and trimmed, is the month name.
            // SimpleDateFormat uses the default locale, so the name must be in the device
            // language. A failed parse leaves date null.
            date = new SimpleDateFormat("MMMM").parse(entry.date.substring(entry.date.indexOf(",") + 1, entry.date.length() - 4).trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Without a parsed date the calendar keeps the current time, so the current month is
        // shown.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Everything before the first comma is the day. A date with no comma makes indexOf return
        // -1, and this substring throws StringIndexOutOfBoundsException.
        String day = entry.date.substring(0, entry.date.indexOf(","));
        // Calendar.MONTH is zero-based. For example, "March" gives 2, shown as 3.
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        // For example, day "7" with month name "May" gives "7/5/" followed by the last four
        // characters of entry.date.
        String shownDate = day + "/" + month + "/" + entry.date.substring(entry.date.length() - 4);
        entryViewHolder.dateView.setText(shownDate + ",");
        entryViewHolder.timeView.setText(" " + entry.time);
        // Default fonts are set only when no font is chosen; a chosen font was set once in the
        // EntryViewHolder constructor. Typeface.createFromAsset runs again on each bind here.
        if (fontName.equals("0")) {
            Typeface typeface;
            typeface = Typeface.createFromAsset(this.context.getAssets(), "f10.ttf");
            entryViewHolder.titleView.setTypeface(typeface);
            entryViewHolder.descriptionView.setTypeface(typeface);
            Typeface dateTypeface = Typeface.createFromAsset(this.context.getAssets(), "f12.ttf");
            entryViewHolder.dateView.setTypeface(dateTypeface);
            entryViewHolder.timeView.setTypeface(dateTypeface);
        }
        if (entry.images != null) {
            ArrayList images = new ArrayList();
            if (entry.images != null) {
                // Image paths are comma-separated and empty pieces are dropped, so "a,,b," yields
                // two paths.
                for (String str : entry.images.split(",")) {
                    if (!str.equals("")) {
                        images.add(str);
                    }
                }
            }


            // Only the first image is loaded. The count shows the rest, so three images show "+2".
            // A recycled holder may have hidden either view for its last entry.
            if (images.size() > 0) {
                entryViewHolder.image.setVisibility(View.VISIBLE);
                ImageRequestManager.with(this.context).load((String) images.get(0)).into(entryViewHolder.image);
            } else {
                entryViewHolder.image.setVisibility(View.GONE);
            }
            if (images.size() > 1) {
                entryViewHolder.overlapImage.setVisibility(View.VISIBLE);
                entryViewHolder.countView.setText("+" + String.valueOf(images.size() - 1));
            } else {
                entryViewHolder.overlapImage.setVisibility(View.GONE);
            }
            entryViewHolder.imageLayout.setVisibility(View.VISIBLE);
            entryViewHolder.countView.setTextColor(Color.BLACK);
        }
        // Only a null images field hides the whole image area. An empty string keeps the area
        // visible, with both inner views gone.
        if (entry.images == null) {
            entryViewHolder.imageLayout.setVisibility(View.GONE);
        }
        // A new listener on each bind replaces the one left from the holder's previous entry. It
        // receives the formatted date, not the raw entry.date.
        entryViewHolder.cardView.setOnClickListener(new DiaryClickListener(this, entry, shownDate));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * An inner (non-static) class, so its constructor can reach the adapter's context and
     * fontName.
     */
    public class EntryViewHolder extends RecyclerView.ViewHolder {

        public TextView countView;
        public TextView descriptionView;
        public ImageView image;
        public RelativeLayout imageLayout;
        public ImageView moodView;
        public CircleImageView overlapImage;
        public TextView timeView;
        public TextView titleView;
        public CardView cardView;
        public TextView dateView;

        public EntryViewHolder(View itemView) {

            super(itemView);
            this.titleView = itemView.findViewById(
            com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.rctxtTitle);
            this.countView = itemView.findViewById(
            com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.txtCountImg);
            this.descriptionView = itemView.findViewById(
            com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.rctxtDescription);
            this.moodView = itemView.findViewById(
            com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.rctxtMood);
            this.cardView = itemView.findViewById(
            com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.cvEntry);
            this.dateView = itemView.findViewById(
            com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.tDate);
            this.timeView = itemView.findViewById(
            com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.tTime);
            this.imageLayout = itemView.findViewById(
            com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.LayoutImg);
            this.overlapImage = itemView.findViewById(
            com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.ImgOverlap);
            this.image = itemView.findViewById(
            com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.rcImg);

            // Runs once per holder. A change from one chosen font to another therefore reaches
            // only holders created after the change, because binding does not set a chosen font.
            SharedPreferences preferences = EntryAdapter.this.context.getSharedPreferences(
                    "PREFS", Context.MODE_PRIVATE);
             fontName = preferences.getString("Font", "0");
            String color = preferences.getString("color", "0");
             // "0", the default, means nothing was chosen
             if(fontName.equals("0") && color.equals("0")) {
                 return;
             }
                Typeface typeface = null;
                if (!fontName.equals("0")) {
                    typeface = Typeface.createFromAsset(EntryAdapter.this.context.getAssets(),
                            fontName);
                    // Date and time get the typeface directly; applyToViews then receives the
                    // whole item view.
                    dateView.setTypeface(typeface);
                    timeView.setTypeface(typeface);
                }
                // When only a color is stored, typeface is null and TypefaceApplier receives null.
                TypefaceApplier fontApplier = new TypefaceApplier(typeface, EntryAdapter.this.context, 1);
                    // The cast requires the item layout's root to be a ViewGroup.
                    fontApplier.applyToViews((ViewGroup) itemView);


        }
    }
}
