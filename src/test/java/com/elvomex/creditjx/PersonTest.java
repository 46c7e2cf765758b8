/*
 * Walks the person side of the app under Robolectric. It covers the ZdrqFragment form, whose
 * spinner holds the loaded person types and whose radio group offers the chosen type's search
 * fields, then ZrrListViewActivity's paged list, a person's categories in ZrrListViewTypeActivity,
 * and the base info in ListViewDetailActivity. The helpers chain in that order: zdrq waits for the
 * types, query fills and submits the form, persons searches a name with the current captcha code
 * and follows to the list, and categories opens the list's first row.
 */
package com.elvomex.creditjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvomex.creditjx.fragment.ZdrqFragment;
import com.elvomex.service.UtilsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The person query, the person list, a person's categories and base info. */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    private static List<String> radios(RadioGroup group) {
        // Button labels in child order; query clicks the button at a label's index here, so this
        // order must match the group's children.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(Steps.text(group.getChildAt(i)));
        }
        return texts;
    }

    /** The person tab, with the spinner's first type selected. */
    private static ZdrqFragment zdrq(QueryTabActivity tab) throws InterruptedException {
        ZdrqFragment zdrq = Steps.fragment(tab, ZdrqFragment.class);
        Spinner spinner = (Spinner) zdrq.getView().findViewById(R.id.spinnerPeopleType);
        // The selection reads 0 only once the spinner has items, so this waits for the background
        // type load.
        Steps.await(() -> spinner.getSelectedItemPosition() == 0);
        return zdrq;
    }

    /** Chooses the field by its label, types value and the captcha's code, and taps the query button. */
    private static void query(ZdrqFragment zdrq, String field, String value, String code) {
        RadioGroup group = (RadioGroup) zdrq.getView().findViewById(R.id.radioGroup);
        // A null field leaves the radio selection as it is, which lets the tests submit with no
        // field chosen.
        if (field != null) {
            // A label the current type doesn't offer gives index -1. getChildAt then returns null,
            // and the click throws NullPointerException.
            group.getChildAt(radios(group).indexOf(field)).performClick();
        }
        Steps.type(zdrq, R.id.editText_searchName, value);
        Steps.type(zdrq, R.id.editText_code, code);
        zdrq.getView().findViewById(R.id.btn_zdrqQuery).performClick();
    }

    private static ZrrListViewActivity persons(String value) throws Exception {
        QueryTabActivity tab = Steps.tab(R.id.imageView_zdrq);
        // The current code always passes the check, so the search reaches the list.
        query(zdrq(tab), "姓名", value, UtilsService.getCodeStr());
        return Steps.next(tab, ZrrListViewActivity.class);
    }

    /** The categories of the first person that a search by name for value lists. */
    private static ZrrListViewTypeActivity categories(String value) throws Exception {
        ZrrListViewActivity list = persons(value);
        // Row 0 is the first listed person, or the no-match row when nobody matched.
        return Steps.open(list, Steps.list(list, R.id.listView_zzrList), 0, ZrrListViewTypeActivity.class);
    }

    @Test
    public void personQueryOffersEachTypesTitleColumnsAndOpensThePersonList() throws Exception {
        QueryTabActivity tab = Steps.tab(R.id.imageView_zdrq);
        ZdrqFragment zdrq = zdrq(tab);
        View view = zdrq.getView();
        Spinner spinner = (Spinner) view.findViewById(R.id.spinnerPeopleType);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.radioGroup);
        // Type 0 offers three fields and type 2 only 姓名. Going back to type 0 brings all three
        // back.
        assertEquals("注册会计师", spinner.getAdapter().getItem(1));
        assertEquals(Arrays.asList("姓名", "证件号码", "执业证号"), radios(group));
        spinner.setSelection(2);
        Steps.await(() -> group.getChildCount() == 1);
        assertEquals(Arrays.asList("姓名"), radios(group));
        spinner.setSelection(0);
        Steps.await(() -> group.getChildCount() == 3);

        query(zdrq, "执业证号", "00000002", UtilsService.getCodeStr());
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertEquals(ZrrListViewActivity.class.getName(), intent.getComponent().getClassName());
        // The chosen field and the typed value travel as one JSON-like string, with 执业证号 sent as
        // ZYZH; type 0's id and title come along.
        assertEquals("{'field':'ZYZH','value':'00000002'}", intent.getStringExtra("searchName"));
        assertEquals("1", intent.getStringExtra("zrrTypeID"));
        assertEquals("执业律师", intent.getStringExtra("title"));
    }

    @Test
    public void personQueryRefusesAWrongCodeAndNoFieldChosenForTheCurrentType() throws Exception {
        QueryTabActivity tab = Steps.tab(R.id.imageView_zdrq);
        ZdrqFragment zdrq = zdrq(tab);
        // Appending a character makes the code wrong whatever it was.
        query(zdrq, "姓名", "张", UtilsService.getCodeStr() + "x");
        assertEquals("验证码错误,请重新输入！", Steps.toast());
        assertNull(shadowOf(tab).getNextStartedActivity());

        // A new tab has no field chosen yet.
        QueryTabActivity fresh = Steps.tab(R.id.imageView_zdrq);
        ZdrqFragment other = zdrq(fresh);
        query(other, null, "张", UtilsService.getCodeStr());
        assertEquals("请选择查询条件！", Steps.toast());
        assertNull(shadowOf(fresh).getNextStartedActivity());

        RadioGroup group = (RadioGroup) other.getView().findViewById(R.id.radioGroup);
        // A field chosen under type 0 must not count once type 2, which lacks it, is selected, so
        // the query is still refused.
        group.getChildAt(radios(group).indexOf("执业证号")).performClick();
        ((Spinner) other.getView().findViewById(R.id.spinnerPeopleType)).setSelection(2);
        Steps.await(() -> group.getChildCount() == 1);
        // Clearing the recorded toasts keeps only the toast of the next query.
        ShadowToast.reset();
        query(other, null, "张", UtilsService.getCodeStr());
        assertNull("the field of the type chosen before", shadowOf(fresh).getNextStartedActivity());
        assertEquals("请选择查询条件！", Steps.toast());

        // Built with only index and cxlx, without the zzrType extra that MainActivity adds once
        // its types have loaded; a query from this form must still be refused.
        Intent beforeTypesLoad = new Intent().putExtra("index", 3).putExtra("cxlx", 4);
        QueryTabActivity early = Robolectric.buildActivity(QueryTabActivity.class, beforeTypesLoad).setup().get();
        ZdrqFragment none = Steps.fragment(early, ZdrqFragment.class);
        ShadowToast.reset();
        query(none, null, "张", UtilsService.getCodeStr());
        assertEquals("请选择查询条件！", Steps.toast());
        assertNull(shadowOf(early).getNextStartedActivity());
    }

    @Test
    public void personListNumbersTheNamesWithTheirNumbersAndLoadsEachPageAsItScrolls() throws Exception {
        // An empty name lists every person of type 0.
        ZrrListViewActivity list = persons("");
        assertEquals("执业律师", Steps.title(list));
        ListView rows = Steps.list(list, R.id.listView_zzrList);
        Steps.assertFirstPageShown(rows);
        // A footer appears while more pages remain, and tapping it must open nothing.
        Steps.await(() -> rows.getFooterViewsCount() > 0);
        Steps.click(rows, rows.getAdapter().getCount() - 1);
        assertNull(shadowOf(list).getNextStartedActivity());
        // Waits for the second page: 12 persons, no footer and the total in the header.
        Steps.await(() -> rows.getAdapter().getCount() - rows.getFooterViewsCount() == 12);
        assertEquals(0, rows.getFooterViewsCount());
        assertEquals("共12条", ((TextView) list.findViewById(R.id.itmeMaxText)).getText().toString());
        // Each row reads number.name, a space and the ID number, and the numbering runs on across
        // pages up to 12.
        assertEquals("1.张伟 360102198001010001", Steps.rows(rows).get(0));
        assertEquals("12.孙丽 360102198001010012", Steps.rows(rows).get(11));
        list.findViewById(R.id.backImage).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void noMatchingPersonOrARefusedTypeShowsOneNoPersonRow() throws Exception {
        // A name with no match yields one placeholder row instead of an empty list.
        ZrrListViewActivity none = persons("无此人");
        assertEquals(Arrays.asList("无符合条件的人员"), Steps.rows(Steps.list(none, R.id.listView_zzrList)));

        // The unknown type id 9 gives the same single row.
        Intent intent = new Intent().putExtra("searchName", "").putExtra("zrrTypeID", "9").putExtra("title", "未知");
        ZrrListViewActivity refused = Robolectric.buildActivity(ZrrListViewActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("无符合条件的人员"), Steps.rows(Steps.list(refused, R.id.listView_zzrList)));
    }

    @Test
    public void personCategoriesOpenTheBaseInfoOnceLoadedAndHintTheOther() throws Exception {
        ZrrListViewTypeActivity types = categories("王芳");
        ListView rows = Steps.list(types, R.id.listView_typeList);
        // 王芳 has only these two categories; 其他信息 has no data, so tapping it gives the hint and
        // opens nothing.
        assertEquals(Arrays.asList("基础信息", "其他信息"), Steps.rows(rows));
        Steps.click(rows, 1);
        assertEquals("没有相关信息", Steps.toast());
        assertNull(shadowOf(types).getNextStartedActivity());

        // 基础信息 opens the person's base info as label and value rows.
        ListViewDetailActivity detail = Steps.open(types, rows, 0, ListViewDetailActivity.class);
        assertEquals("自然人基本信息", Steps.title(detail));
        List<String> base = Steps.detailRows(detail);
        assertTrue(base.toString(), base.contains("姓名 王芳"));
        assertTrue(base.toString(), base.contains("所在机构 南昌明德律师事务所"));
    }

    @Test
    public void theNoPersonRowOpensAllCategoriesThatStayLoading() throws Exception {
        // The placeholder row still opens the category screen, with all four categories.
        ZrrListViewTypeActivity types = categories("无此人");
        ListView rows = Steps.list(types, R.id.listView_typeList);
        assertEquals(4, rows.getAdapter().getCount());
        // Its data never arrives, so even the first category only gives the loading hint.
        Steps.click(rows, 0);
        assertEquals("信息加载中", Steps.toast());
        assertNull(shadowOf(types).getNextStartedActivity());
    }
}
