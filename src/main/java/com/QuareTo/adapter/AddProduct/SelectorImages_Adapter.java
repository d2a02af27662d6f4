/*
 * Shows the image slots of a product form, where each string in the list is the marker "empty", a
 * remote product image URL, or a local file path or content URI. onBindViewHolder picks which of
 * the two layouts is visible from that string and loads the picture with Picasso and rounded
 * corners. The adapter never edits the list itself: the close icon reports the position and a
 * server file name to Deleteimage, and the placeholder asks Addimage for a new image. The caller
 * owns the shared list and must change it inside those callbacks. getPath and getImageFilePath
 * turn content URIs into file paths through MediaStore queries.
 */
package com.QuareTo.adapter.AddProduct;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.utils.FileUtils;
import com.QuareTo.utils.RoundedCornersTransformation;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectorImages_Adapter extends RecyclerView.Adapter<SelectorImages_Adapter.MyViewHolder> {

    Gson gson;
    Context context;
    private List<String> OfferList;
    ArrayList<Bitmap> bitmapArrayList;
    private Deleteimage Deleteimage;
    private Addimage Addimage;

    public class MyViewHolder extends RecyclerView.ViewHolder  {


        public ImageView imageView_close;
        public ImageView imageshow;
        public ImageView multiimagessslect_empty;
        public LinearLayout unloaded;
        public LinearLayout loaded;


        public MyViewHolder(View view)
        {
            super(view);

            imageView_close=(ImageView)view.findViewById(R.id.imageView_close);
            imageshow=(ImageView)view.findViewById(R.id.imageshow);
            multiimagessslect_empty=(ImageView)view.findViewById(R.id.multiimagessslect_empty);
            loaded=(LinearLayout) view.findViewById(R.id.loaded);
            unloaded=(LinearLayout) view.findViewById(R.id.unloaded);
        }
    }


    /**
     * The list is kept by reference, so edits the caller makes to it appear here once the adapter
     * is notified.
     */
    public SelectorImages_Adapter(Context context, List<String> OfferList, Deleteimage deleteimage, Addimage addimage)
    {
        gson=new Gson();
        bitmapArrayList=new ArrayList<>();
        this.OfferList=OfferList;
        this.context=context;
        this.Deleteimage=deleteimage;
        this.Addimage=addimage;
    }


    @Override
    public SelectorImages_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.images_desgn_itm, parent, false);
        return new SelectorImages_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectorImages_Adapter.MyViewHolder holder,final int position) {
        RoundedCornersTransformation r_image = new RoundedCornersTransformation(4, 0);
        final String image = OfferList.get(position);

        // Only an exact "empty" string counts as the placeholder; it shows the add-image layout in
        // place of a picture.
        if (image.contentEquals("empty"))
        {
            holder.loaded.setVisibility(View.GONE);
            holder.unloaded.setVisibility(View.VISIBLE);
        }
        else if (image.contains(WebLink.PRODUCT_IMAGE_URL))
        {
            holder.unloaded.setVisibility(View.GONE);
            holder.loaded.setVisibility(View.VISIBLE);
            Picasso.get().load(image).transform(r_image).into(holder.imageshow);
        }
        else {
            holder.unloaded.setVisibility(View.GONE);
            holder.loaded.setVisibility(View.VISIBLE);
            // Anything that is neither the marker nor a product URL is first tried as a plain file
            // path on the device.
            File imgFile = new File(image);


            if (imgFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                Picasso.get().load(imgFile).transform(r_image).into(holder.imageshow);
            } else {
                // When no file exists at that path, the string is parsed as a URI and FileUtils
                // resolves it to a path Picasso can load.
                String path = FileUtils.getReadablePathFromUri(context,Uri.parse(image));
                Picasso.get().load(path).transform(r_image).into(holder.imageshow);
            }
        }


        holder.imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // The string "null", not a null reference, tells the delete callback that the
                // image has no server-side name, as with a freshly picked local image.
                String nameimage="null";

                if (image.contains(WebLink.image_url))
                {
                    // Only the part after image_url + "products/" is kept, so image_url +
                    // "products/abc.jpg" gives "abc.jpg".
                    nameimage = image.replace(WebLink.image_url + "products/","");
                }
                else {
                    nameimage = "null";
                }
                // The position was captured at bind time; rebinding every row afterwards refreshes
                // each row's captured position once the caller has removed the item.
                Deleteimage.onClickAtdeleteButtonimage(position,nameimage);
                notifyDataSetChanged();
            }
        });

        holder.multiimagessslect_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Addimage.onClickAddButtonimage();
            }
        });
    }



    @Override
    public int getItemCount()
    {
        return OfferList.size();
    }

    /**
     * Reads the DATA column of the first row the URI returns and returns null when the query
     * yields no cursor; the finally block closes the cursor on every path.
     */
    public String getPath(Uri uri) {

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if(cursor==null){
            return null;
        }
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Works in two queries: the first reads column 0 of the URI's row and keeps the text after the
     * last ':' as an id, so "image:42" gives "42", and a string without ':' is kept whole. The
     * second looks that id up among external images and returns its DATA path.
     */
    public String getImageFilePath(Uri uri)
    {
        String result = null;
        String document_id = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null)
        {
            cursor.moveToFirst();
            document_id = cursor.getString(0);
            document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
            cursor.close();
        }
        else
        {
            return null;
        }
        cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        if (cursor != null)
        {
            cursor.moveToFirst();
            result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();
        }
        return result;
    }


    /**
     * Receives the tapped position and either the server file name or the string "null".
     */
    public interface Deleteimage
    {
        public void onClickAtdeleteButtonimage(int position, String imageName);
    }
    public interface Addimage
    {
        public void onClickAddButtonimage();
    }
}
