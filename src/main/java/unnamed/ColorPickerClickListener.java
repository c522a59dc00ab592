/*
 * Opens a color picker when an adapter item is clicked and ignores clicks within one second of the
 * previous one. A picked color is stored as a six-digit hex string under "color" in the "PREFS"
 * preferences, the host's dialog fragment is dismissed and the host is refreshed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

public class ColorPickerClickListener implements View.OnClickListener {
    public final ColorAdapter host;

    public ColorPickerClickListener(ColorAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // lastClickTime lives on the host, so the one-second debounce is shared by every listener
        // built for that adapter.
        if (SystemClock.elapsedRealtime() - this.host.lastClickTime < 1000) {
            return;
        }
        this.host.lastClickTime = SystemClock.elapsedRealtime();
        Context context = this.host.context;
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(context, -1, false, new ColorPickerDialog.ColorPickedListener() {
            @Override
            public void onColorPicked(ColorPickerDialog dialog, int color) {
                // Masking drops the alpha byte, e.g. 0xFF3366CC becomes "#3366CC".
                String hex = String.format("#%06X", (0xFFFFFF & color));
                SharedPreferences prefs_color = ColorPickerClickListener.this.host.context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs_color.edit();
                ColorPickerClickListener.this.host.dialogFragment.dismiss();
                editor.putString("color", hex);
                editor.apply();
                // refresh runs only after the edit has been applied.
                ColorPickerClickListener.this.host.refresh();
            }

            @Override
            public void onCancel(ColorPickerDialog dialog) {
            }
        });
        colorPickerDialog.dialog.show();
    }
}
