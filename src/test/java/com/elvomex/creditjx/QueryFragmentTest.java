/*
 * Checks the query forms of the three organisation tabs. A valid query opens ListViewActivity with
 * the typed text as cxnr and the tab's query type as cxlx, then clears the text field. An empty
 * text or a wrong captcha code is refused with a toast, and tapping the captcha image draws a new
 * code.
 */
package com.elvomex.creditjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;

import com.elvomex.creditjx.fragment.QyFragment;
import com.elvomex.creditjx.fragment.ShzzFragment;
import com.elvomex.creditjx.fragment.SydwFragment;
import com.elvomex.service.UtilsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueryFragmentTest {

    @Test
    public void eachOrganisationTabOpensTheListWithItsQueryType() throws Exception {
        QueryTabActivity tab = Steps.tab(R.id.imageView_sydw);
        // All three fragments live in one QueryTabActivity, so a single tab serves every query.
        Fragment[] fragments = {Steps.fragment(tab, QyFragment.class), Steps.fragment(tab, SydwFragment.class),
                Steps.fragment(tab, ShzzFragment.class)};
        int[] buttons = {R.id.btn_qyQuery, R.id.btn_sydwQuery, R.id.btn_shzzQuery};
        for (int i = 0; i < 3; i++) {
            Steps.query(fragments[i], buttons[i], "南昌");
            Intent intent = shadowOf(tab).getNextStartedActivity();
            assertEquals(ListViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("南昌", intent.getStringExtra("cxnr"));
            // The query type goes out as a string, from "1" for the first form to "3" for the
            // third.
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("cxlx"));
            // The text field is emptied once the query is sent.
            assertEquals("", ((EditText) fragments[i].getView().findViewById(R.id.editText_cxnr)).getText().toString());
        }
    }

    @Test
    public void captchaTapDrawsANewCodeThatIsMatchedIgnoringCase() throws Exception {
        QueryTabActivity tab = Steps.tab(R.id.imageView_qy);
        QyFragment qy = Steps.fragment(tab, QyFragment.class);
        ImageView image = (ImageView) qy.getView().findViewById(R.id.imageView_showCode);
        Object drawn = image.getDrawable();
        String code = UtilsService.getCodeStr();
        image.performClick();
        // The tap sets a new drawable and replaces the shared code.
        assertNotSame(drawn, image.getDrawable());
        assertNotEquals(code, UtilsService.getCodeStr());

        Steps.type(qy, R.id.editText_cxnr, "科技");
        String swapped = "";
        // Flips the case of each letter and leaves digits alone, e.g. aB3k becomes Ab3K. The query
        // below still opens the list, so the code is compared without regard to case.
        for (char c : UtilsService.getCodeStr().toCharArray()) {
            swapped += Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c);
        }
        Steps.type(qy, R.id.editText_code, swapped);
        qy.getView().findViewById(R.id.btn_qyQuery).performClick();
        assertEquals(ListViewActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyContentOrAWrongCodeIsRefusedWithItsHint() throws Exception {
        QueryTabActivity tab = Steps.tab(R.id.imageView_qy);
        QyFragment qy = Steps.fragment(tab, QyFragment.class);
        // Empty content is refused whatever the code field holds.
        Steps.query(qy, R.id.btn_qyQuery, "");
        assertEquals("查询内容不能为空!", Steps.toast());

        String code = UtilsService.getCodeStr();
        Steps.type(qy, R.id.editText_cxnr, "科技");
        Steps.type(qy, R.id.editText_code, code + "x");
        qy.getView().findViewById(R.id.btn_qyQuery).performClick();
        assertEquals("验证码错误,请重新输入！", Steps.toast());
        // A wrong code also draws a new one, so the old code can't be tried again.
        assertNotEquals(code, UtilsService.getCodeStr());
        assertNull(shadowOf(tab).getNextStartedActivity());
    }
}
