/*
 * Shows a row of image slots for picking several images, each slot backed by one string in the
 * offer list. A string is either the marker "empty", a server image name, or a local file path.
 * The close button passes the slot's position and string to the Deleteimage listener and then
 * redraws. The empty slot's add button asks the Addimage listener to add an image. getPath turns a
 * content Uri into a file path through MediaStore.
 */
package com.QuareTo.adapter.Stored;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.utils.RoundedCornersTransformation;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SlectImage_Adapter extends RecyclerView.Adapter<SlectImage_Adapter.MyViewHolder> {

    Context context;

    Gson gson = new Gson();
    ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
    private Deleteimage Deleteimage;
    private Addimage Addimage;
    /**
     * The list passed to the constructor, kept as the same object; the listeners are expected to
     * change it, and the adapter redraws from it.
     */
    private List<String> OfferList;


    public SlectImage_Adapter(Context context, List<String> offer_list,
                              Deleteimage deleteimage,
                              Addimage addimage2
    ) {
        OfferList = offer_list;
        this.context = context;
        this.Deleteimage = deleteimage;
        this.Addimage = addimage2;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.images_desgn_itm, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // One transformation built per bind and applied to whichever source is loaded below.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(4, 0);

       String image =OfferList.get(position);
        File imgFile = new File(image);

        // The "empty" marker shows the add panel instead of an image.
        if (image.contentEquals("empty")){
            holder.loaded.setVisibility(View.GONE);
            holder.unloaded.setVisibility(View.VISIBLE);
        }else if (image.contains(WebLink.image_url)|| image.contains(".png")){
            holder.unloaded.setVisibility(View.GONE);
            holder.loaded.setVisibility(View.VISIBLE);
            String  imageurl = WebLink.Docs_IMAGE_URL+image;
            Picasso.get().load(imageurl).transform(transformation).into(holder.imageshow);
        }

        // Checked after, and apart from, the branches above. A local path ending in ".png" first
        // starts a server load and then, when the file exists, loads the file into the same
        // ImageView last.
        if (imgFile.exists()){
            holder.unloaded.setVisibility(View.GONE);
            holder.loaded.setVisibility(View.VISIBLE);
            Bitmap myBitmap;
            if (imgFile.exists()) {
                myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                Picasso.get().load(imgFile).transform(transformation).into(holder.imageshow);
            }
        }

        holder.imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position and string were captured when the row was bound;
                // notifyDataSetChanged rebinds every row, so each listener picks up its current
                // position after the callback has changed the list.
                Deleteimage.onClickAtdeleteButtonimage(position, image);
                notifyDataSetChanged();
            }
        });

        holder.multiimagessslect_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add callback carries no position; where the new image goes is up to the
                // listener.
                Addimage.onClickAddButtonimage();
            }
        });
    }


    @Override
    public int getItemCount() {
        return OfferList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView_close, imageshow, multiimagessslect_empty;
        LinearLayout loaded, unloaded;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView_close = (ImageView) itemView.findViewById(R.id.imageView_close);
            imageshow = (ImageView) itemView.findViewById(R.id.imageshow);
            multiimagessslect_empty = (ImageView) itemView.findViewById(R.id.multiimagessslect_empty);
            loaded = (LinearLayout) itemView.findViewById(R.id.loaded);
            unloaded = (LinearLayout) itemView.findViewById(R.id.unloaded);
        }
    }

    /**
     * Reads the DATA column of the first result row; returns null when the query gives no cursor,
     * and the finally block closes the cursor even if a read throws.
     */
    public String getPath(Uri uri) {
        // look up the file path of the image in the media store
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if( cursor != null ){
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    public interface Deleteimage {
        /**
         * Called with the clicked slot's position and its stored string, which may be "empty", a
         * server name or a local path.
         */
        void onClickAtdeleteButtonimage(int position, String path);

    }

    public interface Addimage {
        void onClickAddButtonimage();

    }
}
