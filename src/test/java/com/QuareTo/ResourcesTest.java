/*
 * Checks under Robolectric, without the shared backend setup of AppTest, that the app's compiled
 * resources, theme and version name can be used from a test.
 */
package com.QuareTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.QuareTo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources that aapt built load: a layout of the app inflates with its views. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appLayoutInflatesFromBuiltResources() {
        // The application is wrapped in AppTheme so that theme attributes the layout refers to
        // resolve while it is inflated.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_menu_drawer_admin, null);
        assertNotNull(root.findViewById(R.id.layout_stub));
        // The version label is compared as whole text, so changing either the version name or the
        // label's wording in Tools breaks this check.
        assertEquals("App version 1.0", Tools.getVersionName(context));
    }
}
