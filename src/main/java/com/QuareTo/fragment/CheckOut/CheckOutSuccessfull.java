/*
 * Shows the result of a placed order. It reads a raw JSON reply from the "response" argument,
 * shows its "message", and collects an "Order No" label and a ref_no for each entry of "orders".
 * The two lists stay index-aligned and are handed to OrdernumberAdapter.
 */
package com.QuareTo.fragment.CheckOut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.adapter.Checkout.OrdernumberAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown after an order is placed or reordered: the server's message and the numbers of the orders
 * it created, read from the raw reply passed under "response".
 */
public class CheckOutSuccessfull extends Fragment {

    /**
     * Defaults to an empty JSON object, so parsing still works without arguments and gives an
     * empty message and no orders.
     */
    String response = "{}";

    public CheckOutSuccessfull() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            response = bundle.getString("response", "{}");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_out_successfull, container, false);
        TextView message = view.findViewById(R.id.message);
        List<String> ordernumbers = new ArrayList<>();
        List<String> orderlinks = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            // optString returns an empty string when "message" is absent.
            message.setText(object.optString("message"));
            // optJSONArray returns null when "orders" is missing or is not an array; no rows are
            // shown then.
            JSONArray orders = object.optJSONArray("orders");
            if (orders != null) {
                for (int i = 0; i < orders.length(); i++) {
                    JSONObject order = orders.getJSONObject(i);
                    // For example, {"order_id":42,"ref_no":"X"} gives the label "Order No 42",
                    // with "X" stored at the same index in orderlinks.
                    ordernumbers.add("Order No " + order.optString("order_id"));
                    orderlinks.add(order.optString("ref_no"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerordernumbers);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new OrdernumberAdapter(getContext(), ordernumbers, orderlinks));
        return view;
    }
}
