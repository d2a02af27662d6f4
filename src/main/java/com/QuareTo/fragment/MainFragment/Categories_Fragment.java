/*
 * Home-style screen that inflates fragment_homenew and starts a category request through User_Get,
 * giving it the category and brand lists to fill. showDialog separately builds a styled dialog
 * that closes through its cross icon.
 */
package com.QuareTo.fragment.MainFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.NetworkRequest.Getrequest.User_Get;
import com.QuareTo.R;

public class Categories_Fragment extends Fragment {
    RecyclerView recyclerView;
    RecyclerView recyclerhomebrand;
    RecyclerView recyclerhomeproduct;
    LinearLayout chartbox;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homenew, container, false);
        Viewcheck(view);
        return view;
    }

    public void fatchdata() {
    }

    public void Viewcheck(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerhomecategry);
        recyclerhomebrand = (RecyclerView) view.findViewById(R.id.recyclerhomebrand);
        // Only the category and brand lists are handed to User_Get. The product list is looked up
        // afterwards and is not passed.
        User_Get user_get = new User_Get(getContext(), recyclerView, recyclerhomebrand);
        user_get.category_send_Request();
        recyclerhomeproduct = (RecyclerView) view.findViewById(R.id.recyclerhomeproduct);
    }


    /**
     * Inflates R.layout.dialog without a parent and shows it in an AlertDialog styled with
     * CustomAlertDialog. The dialog reference is final so the cross icon's click handler can
     * capture it and dismiss it.
     */
    public void showDialog(final Context mContext) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.dialog, null);

        ImageView imageView=(ImageView)dialogView.findViewById(R.id.crossclose);
        final AlertDialog deleteDialog = new AlertDialog.Builder(mContext,R.style.CustomAlertDialog).create();
        deleteDialog.setView(dialogView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }
}
