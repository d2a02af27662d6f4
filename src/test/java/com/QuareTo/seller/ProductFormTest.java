/*
 * Fills the new-product form step by step and checks what the test server stores. openForm() walks
 * from home to the empty form and keeps its controller. The main test can then pause and resume
 * the form after the picker, variant and colour screens, each of which is opened as the next
 * started activity. The expected ids 1, 11, 111 and brand 1 follow from picking row 0 at each
 * level, while the search test picks a different sub-sub-category by name. A form without a name
 * is refused with a toast, and no row is stored.
 */
package com.QuareTo.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.Product.Add_Product.ADD_Product_Activity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 3: a new product through the form, with its category path, variants and colour. */
public class ProductFormTest extends SellerTest {

    /** Home, the My Products tile, the add button, New Product: the empty form. */
    private ActivityController<ADD_Product_Activity> openForm() {
        HomeActivity home = launch();
        click(home.findViewById(R.id.userproductlist));
        settle();
        click(home.findViewById(R.id.fab_addproduct));
        click(dialog().findViewById(R.id.NewProduct));
        // Returns the controller, not just the activity, so the test can later run the form
        // through pause and resume.
        return nextController();
    }

    @Test
    public void aProductMadeInTheFormIsStoredWithItsVariantsAndListed() {
        signIn("Ali", "03001234567", "Seller");
        ActivityController<ADD_Product_Activity> controller = openForm();
        ADD_Product_Activity form = controller.get();
        type(form.findViewById(R.id.productname), "Basmati Rice Bag");
        type(form.findViewById(R.id.description), "Aged long grain rice");
        type(form.findViewById(R.id.features), "Long grain, Aged");

        // category, then sub-category, then sub-sub-category: each picker opens the next
        click(form.findViewById(R.id.selectcategory));
        click(row(nextActivity().findViewById(R.id.recentlysearch_listing), 0));
        click(row(nextActivity().findViewById(R.id.recentlysearch_listing), 0));
        // Row 0 at each level gives category 1, sub-category 11 and sub-sub-category 111, as
        // asserted after saving.
        click(row(nextActivity().findViewById(R.id.recentlysearch_listing), 0));
        // a brand of that category
        click(form.findViewById(R.id.selectbrand));
        click(row(nextActivity().findViewById(R.id.recentlysearch_listing), 0));

        // variants: Weight in kg, values 5 and 10, then the colour Red
        click(form.findViewById(R.id.addvariants));
        android.app.Activity variants = nextActivity();
        pick((AutoCompleteTextView) variants.findViewById(R.id.unit_dropdown), 0);
        pick((AutoCompleteTextView) variants.findViewById(R.id.SelectUnit), 0);
        type(variants.findViewById(R.id.entervalue), "5");
        click(variants.findViewById(R.id.addunitt));
        type(variants.findViewById(R.id.entervalue), "10");
        // Each addunitt press adds the value typed before it, so 5 and 10 become the two variants
        // asserted below.
        click(variants.findViewById(R.id.addunitt));
        click(variants.findViewById(R.id.next));
        click(nextActivity().findViewById(R.id.selectcolor));
        android.app.Activity colors = nextActivity();
        click(row(colors.findViewById(R.id.recycler_color), 0).findViewById(R.id.checkbox));
        // an own colour, added (checked) and then unchecked, stays out when the list is drawn again
        type(colors.findViewById(R.id.Color_edit), "Teal");
        click(colors.findViewById(R.id.add_color_edit));
        // Row 0 is now Teal, the colour just added, so this click unchecks it while Red stays
        // checked.
        click(row(colors.findViewById(R.id.recycler_color), 0).findViewById(R.id.checkbox));
        type(colors.findViewById(R.id.Color_edit), "Navy");
        click(colors.findViewById(R.id.add_color_edit));
        // Asking for row 2 lays the list out and binds its rows again, the redraw that Teal's
        // unchecked state must survive.
        row(colors.findViewById(R.id.recycler_color), 2);
        click(colors.findViewById(R.id.done_color));
        // Pausing and resuming the form mirrors a return to it from the picker screens, before its
        // save button is pressed.
        controller.pause().resume();

        click(form.findViewById(R.id.saveproduct));
        waitUntil(() -> !server.store.table("products").isEmpty());
        Map<String, Object> product = server.store.table("products").get(0);
        assertEquals("Basmati Rice Bag", product.get("name"));
        // The space after the comma in the typed features is not kept in the stored value.
        assertEquals("Long grain,Aged", product.get("features"));
        assertEquals(1, product.get("cat_main_id"));
        assertEquals(11, product.get("cat_sub_id"));
        assertEquals(111, product.get("cat_sub_sub_id"));
        assertEquals(1, product.get("brand_id"));
        List<?> variant = (List<?>) product.get("variant");
        assertEquals(2, variant.size());
        Map<?, ?> first = (Map<?, ?>) variant.get(0);
        assertEquals("kg", first.get("unit"));
        assertEquals("5", first.get("value"));
        assertEquals("10", ((Map<?, ?>) variant.get(1)).get("value"));
        List<?> colours = (List<?>) first.get("sub_variants");
        // Red and Navy are stored under the first variant, and the unchecked Teal is left out.
        assertEquals(2, colours.size());
        assertEquals("Red", ((Map<?, ?>) colours.get(0)).get("color"));
        assertEquals("Navy", ((Map<?, ?>) colours.get(1)).get("color"));

        // saved: the app goes back to the seller's list, which shows it
        HomeActivity again = nextActivity();
        waitUntil(() -> texts(again.findViewById(R.id.productlisting)).contains("Basmati Rice Bag"));
    }

    /** A sub-sub-category found by the picker's search is kept as the sub-sub-category, under its sub-category. */
    @Test
    public void aSubSubCategoryFoundBySearchIsKept() {
        signIn("Ali", "03001234567", "Seller");
        ADD_Product_Activity form = openForm().get();
        click(form.findViewById(R.id.selectcategory));
        click(row(nextActivity().findViewById(R.id.recentlysearch_listing), 0));
        click(row(nextActivity().findViewById(R.id.recentlysearch_listing), 0));
        android.app.Activity picker = nextActivity();
        // Typing into the third picker's search filters it so that row 0 is the matching entry, id
        // 112, rather than the first entry, 111.
        type(picker.findViewById(R.id.search_product), "Sella");
        settle();
        click(row(picker.findViewById(R.id.recentlysearch_listing), 0));
        // The picks are read back from static fields of the form class rather than from a saved
        // row.
        assertEquals(11, ADD_Product_Activity.sub_category_model.getId());
        assertEquals(112, ADD_Product_Activity.sub_sub_category_model.getId());
    }

    @Test
    public void aFormWithoutItsNameIsRefused() {
        signIn("Ali", "03001234567", "Seller");
        ADD_Product_Activity form = openForm().get();
        type(form.findViewById(R.id.description), "Aged long grain rice");
        click(form.findViewById(R.id.saveproduct));
        settle();
        assertEquals("Enter Product Name", ShadowToast.getTextOfLatestToast());
        // The missing name stops the save before any product reaches the store.
        assertTrue(server.store.table("products").isEmpty());
    }
}
