/*
 * RecyclerView adapter over a fixed array of picture files, with one row per array slot. Each row
 * shows the file centre-cropped by Glide, together with its last-modified date, and gets two click
 * listeners: the share area passes the file path to the hosting activity, and the image opens the
 * file in an external viewer. Both listeners use the package-private context field, so context
 * must be the activity that hosts the list.
 */
package me.wallpaper.best.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.SimpleDateFormat;

import me.wallpaper.best.R;

public final class PictureAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so that OpenPictureListener and SharePictureListener can use it to resolve
     * the file and start activities.
     */
    Context context;
    private File[] pictures;

    public PictureAdapter(File[] pictures, Context context) {
        this.pictures = pictures;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // pictures must not be null; an empty array shows no rows.
        return pictures.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_picture, viewGroup, false);
        return new PictureViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        PictureViewHolder holder = (PictureViewHolder) viewHolder;
        final File file = pictures[position];
        // A null slot leaves the image and date untouched, so a recycled holder keeps what it
        // showed before.
        if (file != null) {
            Glide.with(context).load(file).apply(new RequestOptions().centerCrop()).into(holder.imageView);
            // Formats the modification time, given in milliseconds, as a two-digit day, two-digit
            // month and four-digit year separated by slashes.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            holder.dateText.setText(format.format(file.lastModified()));
        }
        // New listeners are set on every bind, so a recycled holder always acts on the file now at
        // its position.
        holder.shareLayout.setOnClickListener(new SharePictureListener(this, file));
        holder.imageView.setOnClickListener(new OpenPictureListener(this, file));
    }

    public final class PictureViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        View shareLayout;
        TextView dateText;

        public PictureViewHolder(final View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.im_bg);
            shareLayout = itemView.findViewById(R.id.lo_share);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }
}
