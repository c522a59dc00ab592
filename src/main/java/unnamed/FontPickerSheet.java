/*
 * Bottom sheet that offers font and text-color choices in two horizontal lists. It hands the main
 * screen's panels to FontAdapter and ColorAdapter so they can apply a choice. The panels come from
 * the constructor, or from MainActivity in onCreateView when the sheet was recreated through the
 * no-argument constructor. Both adapters share one Handler and the done button. On dismiss, the
 * sheet reads the stored "Font" and "color" preferences and, when a color and an entry id are both
 * present, applies them to fontPanel and refreshes the calendar.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomCalendarView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.ForgetQuestionActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

import java.util.ArrayList;

public class FontPickerSheet extends BottomSheetDialogFragment {

    /**
     * Holds "#RRGGBB" strings that Color.parseColor accepts, handed to ColorAdapter in the order
     * they are added.
     */
    public ArrayList<String> colorList;
    public FontAdapter fontAdapter;
    public ImageView colorPreview;
    public TextView doneButton;
    public LinearLayout fontPanel;
    public RelativeLayout colorPanel;
    public RelativeLayout sizePanel;
    public RelativeLayout previewPanel;
    /**
     * Passed to ColorAdapter and checked in onDismiss. When it is null, dismissing does not
     * reapply the stored styling.
     */
    public String entryId;
    public CustomCalendarView calendarView;
    public LinearLayout spacingPanel;
    public LinearLayout alignPanel;
    public TextView cancelButton;

    public FontPickerSheet(LinearLayout fontPanel, RelativeLayout colorPanel,
        RelativeLayout sizePanel, RelativeLayout previewPanel,EntryAdapter adapter,
        String entryId, CustomCalendarView calendarView, LinearLayout alignPanel,
        LinearLayout spacingPanel) {
        colorList = new ArrayList<>();
        this.fontPanel = fontPanel;
        this.colorPanel = colorPanel;
        this.sizePanel = sizePanel;
        this.entryId = entryId;
        this.previewPanel = previewPanel;
        this.calendarView = calendarView;
        this.alignPanel = alignPanel;
        this.spacingPanel = spacingPanel;
    }

    /**
     * The fragment manager recreates the sheet with this one; onCreateView then takes the new main
     * screen's panels, as its setting button passes them.
     */
    public FontPickerSheet() {
        colorList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
        ViewGroup viewGroup, Bundle bundle) {
        // A null fontPanel means the no-argument constructor was used. The cast throws
        // ClassCastException if the sheet is hosted by any activity other than MainActivity.
        if (fontPanel == null) {
            MainActivity main = (MainActivity) requireActivity();
            fontPanel = main.calendarLayout;
            colorPanel = main.actionBar;
            sizePanel = main.recyclerLayout;
            previewPanel = main.upperPortion;
            entryId = main.todayDate;
            calendarView = main.calendarView;
            alignPanel = main.filterLayout;
            spacingPanel = main.drawerView;
        }
        final View rootView = layoutInflater.inflate(
                com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.layout.activity_set_font_bottom,
                viewGroup, false);

        this.cancelButton = rootView.findViewById(
                com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.txtCancelFont);
        this.colorPreview = rootView.findViewById(
                com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.colorPicker);
        this.doneButton = rootView.findViewById(
                com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.txtDoneFont);

        // The cancel button starts hidden. Its click listener only takes effect if the button is
        // made visible again.
        this.cancelButton.setVisibility(View.GONE);
        // White ripple over the rounded drawable. The same button is handed to both adapters
        // below.
        this.doneButton.setBackground(ForgetQuestionActivity.createRippleDrawable(Color.WHITE,
                getResources().getDrawable(
                        com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.drawable.img_roun_c_d_v)));

        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Each FontSpec pairs a loaded Typeface with its asset file name. onDismiss and
        // EntryAdapter pass the stored "Font" value back to createFromAsset as an asset name, and
        // asset names are case-sensitive, so the upper-case ".TTF" names must match the files
        // exactly. createFromAsset throws RuntimeException when the asset is not found.
        ArrayList<FontSpec> list = new ArrayList<>();

        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f13.ttf"), "f13.ttf"));
        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f7.ttf"), "f7.ttf"));
        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f14.ttf"), "f14.ttf"));
        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f15.ttf"), "f15.ttf"));
        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f1.ttf"), "f1.ttf"));
        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f2.TTF"), "f2.TTF"));
        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f3.ttf"), "f3.ttf"));
        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f5.TTF"), "f5.TTF"));
        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f6.TTF"), "f6.TTF"));
        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f9.TTF"), "f9.TTF"));
        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f10.ttf"), "f10.ttf"));
        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f11.ttf"), "f11.ttf"));
        list.add(new FontSpec(Typeface.createFromAsset(getContext().getAssets(), "f12.ttf"), "f12.ttf"));

        // A Handler built without a Looper argument uses the calling thread's looper, which here
        // is the thread running onCreateView.
        Handler handler = new Handler();
        fontAdapter = new FontAdapter(getContext(), list, -1, this, fontPanel, handler,
                previewPanel, colorPanel, sizePanel, alignPanel, spacingPanel,
                calendarView, doneButton);

        RecyclerView recyclerView = rootView.findViewById(
                com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.rcvChangeFont);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(fontAdapter);

        colorList.add("#00FFFF");
        colorList.add("#808080");
        colorList.add("#0FFF58");
        colorList.add("#9C27B0");
        colorList.add("#FF9800");
        colorList.add("#ff0000");
        colorList.add("#FFFF00");
        colorList.add("#1E90FF");

        // ColorAdapter receives the same handler, panels, entry id, calendar and done button as
        // FontAdapter, plus colorPreview.
        ColorAdapter colorAdapter = new ColorAdapter(getContext(), colorList, -1, fontPanel, this,
                colorPreview, handler, colorPanel, sizePanel, previewPanel,
                entryId, calendarView, doneButton);

        RecyclerView recyclerView2 = rootView.findViewById(
                com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R.id.rcvChangeColor);

        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView2.setAdapter(colorAdapter);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        SharedPreferences sharedPrefs = getContext().getSharedPreferences("PREFS",
                Context.MODE_PRIVATE);
        String fontName = sharedPrefs.getString("Font", "0");
        String color =sharedPrefs.getString("color", "0");
        if(fontName.equals("0") && color.equals("0")) {
            return;
        }
                // When only a font is stored, the typeface is built but the color check below is
                // false, so nothing is applied.
                Typeface typeface = null;
                if (!fontName.equals("0")) {
                    typeface = Typeface.createFromAsset(getContext().getAssets(),
                            fontName);
                }
                // A chosen color with a null entryId skips both steps. The typeface passed on is
                // null when only a color is stored.
                if (!color.equals("0") && entryId != null){
                    TypefaceApplier typefaceApplier = new TypefaceApplier(typeface, getContext(),
                            1, entryId);

                        typefaceApplier.applyToViews(fontPanel);
                    // The calendar is refreshed only in this branch, after the styles are applied
                    // to fontPanel.
                    calendarView.refresh(null);
                }
    }
}
