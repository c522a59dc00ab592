/*
 * Binds reminders into RecyclerView rows showing title, a 12-hour time, a read-only weekday picker
 * and an active switch. The switch state is read from reminder_table by the reminder's
 * request-code string. Font and text colour come from the "PREFS" preferences read in
 * onCreateViewHolder, which also sets context, so binding depends on that having run. Switch,
 * edit, weekday and delete clicks go to listener objects that receive this adapter, plus the
 * reminder or the row position.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dpro.widgets.WeekdaysPicker;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReminderAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater; //Declare the LayoutInflater
    public Context context;
    /**
     * Overwritten on every bind, so it holds the code of the row bound last.
     */
    public String reqCode;
    public Boolean visibleFlag;
    public String[] requestCodes ;
    public ArrayList<Reminder> reminders = new ArrayList<>();
    public ReminderActions actions;
    public long lastClickTime = 0;
    /**
     * "0" means no choice; otherwise fontName is an asset font path and color a string for
     * Color.parseColor.
     */
    public String fontName,color;
    public ReminderChangeListener refreshListener;

    /**
     * The list is kept by reference, not copied, and context is set from the parent in
     * onCreateViewHolder rather than here.
     */
    public ReminderAdapter(Context context, ReminderActions actions, ArrayList<Reminder> reminders, ReminderChangeListener listener){
        inflater = LayoutInflater.from(context); //Initialize the inflater
        this.reminders = reminders; //Assigning the reminders to a local variable
        refreshListener = listener;
        this.actions = actions;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_alarm, parent, false); //Inflate the layout and pass it to the holder for further processing
        context = parent.getContext();
        // Read each time a holder is created; because the fields are shared, later binds use the
        // values read last.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFS",Context.MODE_PRIVATE);
        fontName = sharedPreferences.getString("Font","0");
        color = sharedPreferences.getString("color","0");


        ReminderViewHolder apViewHolder = new ReminderViewHolder(view);
        return apViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReminderViewHolder apViewHolder = (ReminderViewHolder) holder;//Cast the received ViewHolder to ReminderViewHolder
        Reminder reminder = reminders.get(position); //Get the reminder at this position from the local list
        // "2,4," splits to ["2", "4"]; an empty entry would make parseInt throw below.
        String[] details = reminder.days.trim().split(",");

        String reqCode = reminder.reqCode;

        if(reqCode!=null)
        {
            ReminderDatabaseHelper reminderDatabaseHelper = new ReminderDatabaseHelper(context);
            SQLiteDatabase db = reminderDatabaseHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery("select SETACTIVE from reminder_table where REQCODE=?", new String[]{reqCode});
            int i = 0;
            // With no matching row the switch shows off; with several, the last row's value wins.
            if(cursor.getCount()<=0)
            {
                i = 0;
            }else {
                while (cursor.moveToNext()) {
                    i = cursor.getInt(0);
                }
            }
            cursor.close();
            reminderDatabaseHelper.close();
            // Clearing the listener first stops a recycled holder's listener, made for an earlier
            // reminder, from reacting to this programmatic change; the new one is attached at the
            // end of binding.
            apViewHolder.activeSwitch.setOnCheckedChangeListener(null);
            if(i==1)
            {
                apViewHolder.activeSwitch.setChecked(true);
            }
            else{
                apViewHolder.activeSwitch.setChecked(false);
            }
        }


        this.reqCode = reminder.reqCode;
        apViewHolder.titleText.setText(reminder.title);
        ReminderDatabaseHelper reminderHelper = new ReminderDatabaseHelper(context);
        try {
            // Parsing with "H:mm" and formatting with "hh:mm a" turns hour 14, minute 5 ("14:5")
            // into "02:05 PM"; on a parse failure the recycled view keeps its old text.
            Date time = new SimpleDateFormat("H:mm").parse(String.valueOf(reminder.hour)+":"+String.valueOf(reminder.minute));

            System.out.println(time);

            apViewHolder.dateTimeText.setText(new SimpleDateFormat("hh:mm a").format(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        ArrayList<Integer> array = new ArrayList<>();
        for(int i=0;i<details.length;i++)
        {
            array.add(Integer.parseInt(details[i]));
        }
        apViewHolder.weekdaysPicker.setSelectedDays(array);
        apViewHolder.weekdaysPicker.setEditable(false);
        requestCodes = reminder.reqCode.trim().split(",");
        // "0" selects the bundled f10.ttf; any other value is loaded as an asset path.
        if(fontName.equals("0"))
        {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "f10.ttf");
            apViewHolder.titleText.setTypeface(typeface);
            apViewHolder.dateTimeText.setTypeface(typeface);

        }
        else{
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            apViewHolder.titleText.setTypeface(typeface);
            apViewHolder.dateTimeText.setTypeface(typeface);

        }

        // A colour such as "#FF0000" is applied to both texts; "0" keeps the layout's colours.
        if(!"0".equals(color))
        {
            apViewHolder.titleText.setTextColor(Color.parseColor(color));
            apViewHolder.dateTimeText.setTextColor(Color.parseColor(color));
        }


        // New listeners are made on each bind; position is the index at bind time.
        apViewHolder.activeSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(this,reminderHelper,reminder,position));
        apViewHolder.cardView.setOnClickListener(new ReminderEditListener(this,reminder));
        apViewHolder.weekdayClickArea.setOnClickListener(new WeekdayClickListener(this,reminder));
        apViewHolder.deleteButton.setOnClickListener(new ReminderDeleteListener(this,position));

    }

    @Override
    public int getItemCount() {
        return reminders.size(); //return the size of the local list of reminders
    }

    public class ReminderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView dateTimeText;
        public Switch activeSwitch;
        public CardView cardView;
        public ImageView deleteButton;
        public WeekdaysPicker weekdaysPicker;

        public LinearLayout weekdayClickArea;

        public ReminderViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.recycle_title);
            dateTimeText = itemView.findViewById(R.id.recycle_date_time);
            activeSwitch = itemView.findViewById(R.id.active_image);
            cardView = itemView.findViewById(R.id.cvReminder);
            deleteButton = itemView.findViewById(R.id.remDelete);
            weekdaysPicker = itemView.findViewById(R.id.recycle_weekdays);
            weekdayClickArea = itemView.findViewById(R.id.weekDayClick);

        }

    }
}
