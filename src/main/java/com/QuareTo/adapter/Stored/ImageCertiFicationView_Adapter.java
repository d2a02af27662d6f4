/*
 * Shows uploaded document images in a list, each loaded from WebLink.Docs_IMAGE_URL joined with
 * the document's name. Tapping a row opens ImageView_Fragment through
 * Tools.simpleloadFragment_without_back, passing the same URL in a Bundle.
 */
package com.QuareTo.adapter.Stored;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.EcomerceStoreFragment.ImageView_Fragment;
import com.QuareTo.model.EcommerceStored.DocumentsItem;
import com.QuareTo.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class ImageCertiFicationView_Adapter extends RecyclerView.Adapter<ImageCertiFicationView_Adapter.ViewHolder> {

    List<DocumentsItem> documents;
    Context context;

    public ImageCertiFicationView_Adapter(Context context, List<DocumentsItem> documents) {
       this.context = context;
       this.documents = documents;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.imagecertification_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        DocumentsItem model = documents.get(position);
        // The stored document value is only a name or path; the base URL is prefixed here.
        String imageurl = WebLink.Docs_IMAGE_URL + model.getDocument();
        Tools.displayImageOriginal(context, holder.ivImage, imageurl);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

             // The fragment receives the full URL under the key "url", the same one shown in the
             // row.
             Bundle bundle = new Bundle();
             ImageView_Fragment fragment = new ImageView_Fragment();
             bundle.putString("url", imageurl);
             Tools. simpleloadFragment_without_back(context, fragment, bundle);
            }
        });

    }

    /**
     * Returns the raw document names in list order, without the base URL; an empty input gives an
     * empty list.
     */
    public List<String> makearray(List<DocumentsItem> documents){
        List<String> list = new ArrayList<>();

        for (int i = 0; i < documents.size(); i++){
              String document = documents.get(i).getDocument();
              list.add(document);
        }

        return  list;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.imageview);


        }
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }
}
