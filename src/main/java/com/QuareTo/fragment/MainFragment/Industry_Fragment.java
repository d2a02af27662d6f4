/*
 * Inflates the same fragment_homenew layout as the home screen and fires the same User_Get
 * category request, which fills the category and brand lists.
 */
package com.QuareTo.fragment.MainFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.NetworkRequest.Getrequest.User_Get;
import com.QuareTo.R;

public class Industry_Fragment extends Fragment {
    RecyclerView recyclerView;
    RecyclerView recyclerhomebrand;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homenew, container, false);
        Viewcheck(view);
        return view;
    }

    /**
     * Looks up the two lists and starts the request at once. The results arrive through User_Get,
     * not through this fragment.
     */
    public void Viewcheck(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerhomecategry);
        recyclerhomebrand = (RecyclerView) view.findViewById(R.id.recyclerhomebrand);
        User_Get user_get = new User_Get(getContext(), recyclerView, recyclerhomebrand);
        user_get.category_send_Request();
    }
}
