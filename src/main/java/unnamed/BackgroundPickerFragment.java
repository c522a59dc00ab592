/*
 * Shows a bottom sheet where the user picks one of 24 built-in background drawables for a layout
 * on the main screen. onCreateView fills the id list, links the cancel button to a one-second
 * click guard, and hands the ids, the done button, the target layout and this fragment to a
 * BackgroundAdapter in a horizontal RecyclerView. When the sheet closes by any route, onDismiss
 * reads the drawable id stored under "imgid" in the "PREFS" preferences and loads it into the
 * target layout.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

import java.util.ArrayList;

/**
 * The target layout comes from the constructor or, after the sheet is recreated, from the hosting
 * MainActivity.
 */
public class BackgroundPickerFragment extends BottomSheetDialogFragment {
    public TextView cancelButton;
    public TextView doneButton;

    public LinearLayout backgroundView;
    /**
     * Holds drawable resource ids in display order; the adapter receives this same list object.
     */
    public ArrayList<Integer> backgroundIds = new ArrayList<>();
    /**
     * Time of the last accepted cancel click, in elapsedRealtime milliseconds; 0 lets the first
     * click through.
     */
    public long lastClickTime = 0;
    public BackgroundAdapter adapter;
    public BackgroundPickerFragment(LinearLayout backgroundView) {
        this.backgroundView = backgroundView;
    }

    /**
     * The fragment manager recreates the sheet with this one; onCreateView then takes the new main
     * screen's layout.
     */
    public BackgroundPickerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_set_background, container, false);
        // With the no-argument constructor the field is still null here, so the layout is taken
        // from the host activity; this cast throws ClassCastException if the sheet is shown over
        // any activity other than MainActivity.
        if (backgroundView == null) backgroundView = ((MainActivity) requireActivity()).mainLayout;

        cancelButton = view.findViewById(R.id.txtCancelBackground);
        doneButton = view.findViewById(R.id.txtDoneBackground);

        // Numbers 21 and 23 are not in the list, so positions and drawable numbers differ from the
        // 21st item on: position 20 holds bg22.
        backgroundIds.add(R.drawable.bg1);
        backgroundIds.add(R.drawable.bg2);
        backgroundIds.add(R.drawable.bg3);
        backgroundIds.add(R.drawable.bg4);
        backgroundIds.add(R.drawable.bg5);
        backgroundIds.add(R.drawable.bg6);
        backgroundIds.add(R.drawable.bg7);
        backgroundIds.add(R.drawable.bg8);
        backgroundIds.add(R.drawable.bg9);
        backgroundIds.add(R.drawable.bg10);

        backgroundIds.add(R.drawable.bg11);
        backgroundIds.add(R.drawable.bg12);
        backgroundIds.add(R.drawable.bg13);
        backgroundIds.add(R.drawable.bg14);
        backgroundIds.add(R.drawable.bg15);
        backgroundIds.add(R.drawable.bg16);
        backgroundIds.add(R.drawable.bg17);
        backgroundIds.add(R.drawable.bg18);
        backgroundIds.add(R.drawable.bg19);
        backgroundIds.add(R.drawable.bg20);

        backgroundIds.add(R.drawable.bg22);
        backgroundIds.add(R.drawable.bg24);
        backgroundIds.add(R.drawable.bg25);
        backgroundIds.add(R.drawable.bg26);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated clicks within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;

                // For example, with a first click at 5000 ms a second at 5600 ms gives 600 < 1000
                // and returns, while one at 6100 ms gives 1100 and dismisses.
                lastClickTime = SystemClock.elapsedRealtime();
                dismiss();
            }
        });

        // The adapter receives the done button and this fragment, so selection and closing are
        // handled there.
        adapter = new BackgroundAdapter(getContext(), backgroundIds, -1, doneButton, backgroundView, this);

        RecyclerView recyclerView = view.findViewById(R.id.rcvChangeBackground);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Falls back to bg1 when nothing is stored under "imgid", so the layout always gets some
        // background, and it is reloaded the same way after cancel or done.
        ImageRequestBuilder<Drawable> builder = ImageRequestManager.with(getContext()).load(getContext().getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("imgid", R.drawable.bg1));
        builder.into(new DrawableTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                backgroundView.setBackground((Drawable) resource);
            }
        }, null, builder, ImageCacheStrategy.DEFAULT);
        super.onDismiss(dialog);
    }
}
