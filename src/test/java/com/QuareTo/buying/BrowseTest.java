package com.QuareTo.buying;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;

import org.junit.Test;

import java.util.List;

public class BrowseTest extends BuyingTest {

    @Test
    public void aCategoryShowsItsProducts() {
        Object s = seller("Ali", "tokAli").get("id");
        product(s, "Basmati Rice", 1, 11, 111, 1, 250);
        product(s, "Sugar", 2, 21, 211, 2, 90);
        signIn("Bilal", "03111111111", "Buyer");
        HomeActivity home = launch();
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.recyclerViewCate)).getChildCount() > 0);
        RecyclerView cats = home.findViewById(R.id.recyclerViewCate);
        System.out.println("TEXTS " + texts(cats));
        click(cats.getChildAt(0));
        settle();
        View shown = shown(home, R.id.frame_container).getView();
        System.out.println("TEXTS2 " + texts(shown));
        List<String> t = texts(shown);
        assertTrue(t.contains("Basmati Rice"));
    }
}
