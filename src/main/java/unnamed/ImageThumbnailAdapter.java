/*
 * Shows a horizontal row of thumbnails from a list of file paths. Each row is an 80 dp square
 * ImageView built in code and filled synchronously through ImageRequestManager. In mode 1 each row
 * also gets a click that starts ShowImageActivity with the path under the "path" extra. The list
 * is held by reference, so a caller that changes it must notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.ShowImageActivity;

import java.util.ArrayList;

/**
 * Thumbnails of an entry's images. Mode 0 (add and edit screens) only shows them; in mode 1 (the
 * entry view) a tap opens the image full screen. The context is the application context, hence
 * FLAG_ACTIVITY_NEW_TASK.
 */
public class ImageThumbnailAdapter extends RecyclerView.Adapter<ImageThumbnailAdapter.ThumbnailViewHolder> {
    public final Context context;
    public final ArrayList<String> paths;
    public final int mode;

    public ImageThumbnailAdapter(Context context, ArrayList<String> paths, int mode) {
        this.context = context;
        this.paths = paths;
        this.mode = mode;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are dp times density: at density 3.0, 80 dp is 240 px and each side margin is 12
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (80 * density), (int) (80 * density));
        params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ThumbnailViewHolder(image);
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        final String path = paths.get(position);
        // The file is decoded during the bind, on the calling thread; the 80 dp size and
        // CENTER_CROP only scale what is drawn.
        ImageRequestManager.with(context).load(path).into(holder.image);
        // No listener is set in other modes; a recycled view can keep a listener only from a bind
        // in the same adapter, and every row in one adapter shares its mode.
        if (mode == 1) {
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShowImageActivity.class);
                    intent.putExtra("path", path);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ThumbnailViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
