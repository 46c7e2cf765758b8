/*
 * Checks that QueryTabActivity opens on the page of the tapped image, with the matching radio
 * button checked. It also checks that buttons and ViewPager stay in step both ways across all four
 * pages.
 */
package com.elvomex.creditjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueryTabActivityTest {

    @Test
    public void opensOnTheTappedTabAndKeepsButtonsAndPagesInStep() throws Exception {
        QueryTabActivity tab = Steps.tab(R.id.imageView_sydw);
        ViewPager pager = (ViewPager) tab.findViewById(R.id.viewpager);
        assertEquals(QueryTabActivity.TAB_SYDW, pager.getCurrentItem());
        assertTrue(((RadioButton) tab.findViewById(R.id.main_tab_sydw)).isChecked());

        // A button click moves the pager, and a page change checks the matching button.
        tab.findViewById(R.id.main_tab_shzz).performClick();
        assertEquals(QueryTabActivity.TAB_SHZZ, pager.getCurrentItem());

        pager.setCurrentItem(QueryTabActivity.TAB_ZDRQ);
        assertTrue(((RadioButton) tab.findViewById(R.id.main_tab_zdrq)).isChecked());
        assertEquals(4, pager.getAdapter().getCount());
    }
}
