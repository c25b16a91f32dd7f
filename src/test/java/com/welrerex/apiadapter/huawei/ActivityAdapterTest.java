/*
 * Checks that ActivityAdapter.getResId resolves layout and id names inside the app's package after
 * onCreate, and returns 0 for a name that does not exist.
 */
package com.welrerex.apiadapter.huawei;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActivityAdapterTest extends AdapterTestBase {

    @Test
    public void resourceIdsAreLookedUpByNameInTheAppsPackage() {
        int layout = ActivityAdapter.getResId("my_base_dialog", "layout");

        assertEquals("com.lannetor.ycll.huawei:layout/my_base_dialog", activity.getResources().getResourceName(layout));
        assertEquals("dismiss", activity.getResources().getResourceEntryName(ActivityAdapter.getResId("dismiss", "id")));
        assertEquals(0, ActivityAdapter.getResId("no_such_layout", "layout"));
    }
}
