/*
 * Walks a record through the app under Robolectric. It covers ListViewActivity's paged results,
 * the four categories of ListViewTypeActivity, the numbered sections of ListViewTypeItem1Activity,
 * a department's tables in ListViewTypeItem2Activity and the label and value rows of
 * ListViewDetailActivity. The categories helper waits until a record's details have loaded, so the
 * section tests start loaded. The icon test uses the no-result row, whose details never load.
 */
package com.elvomex.creditjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The result list and a record's categories, sections, department tables and details. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Test
    public void resultListNumbersTheMatchesShowsTheTotalAndLoadsEachPageOnceAsItScrolls() throws Exception {
        ListViewActivity result = Steps.companies("有限公司");
        assertEquals("企业", Steps.title(result));
        ListView list = Steps.list(result, R.id.listView_qyList);
        Steps.assertFirstPageShown(list);
        Steps.await(() -> list.getFooterViewsCount() > 0);
        // While more pages remain, the last row is a footer reading 正在加载..., and tapping it opens
        // nothing.
        assertEquals("正在加载...", Steps.text(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)));
        Steps.click(list, list.getAdapter().getCount() - 1);
        assertNull(shadowOf(result).getNextStartedActivity());
        // The second page brings the total to 13: the footer goes, the header shows 共13条, and
        // numbering runs on, so row 11 reads 11.南昌鸿运食品有限公司.
        Steps.await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 13);
        assertEquals(0, list.getFooterViewsCount());
        assertEquals("共13条", ((TextView) result.findViewById(R.id.itmeMaxText)).getText().toString());
        assertEquals("1.南昌宏远科技有限公司", Steps.rows(list).get(0));
        assertEquals("11.南昌鸿运食品有限公司", Steps.rows(list).get(10));
        assertEquals("13.南昌长乐家具有限公司", Steps.rows(list).get(12));
        // Running the looper another 200 ms must not bring the footer back, so no further page is
        // asked for once all 13 are in.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(0, list.getFooterViewsCount());

        result.findViewById(R.id.backImage).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void noMatchOrARefusedQueryShowsOneNoResultRowUnderTheTitleOfItsType() throws Exception {
        Steps.startService();
        // Each case is {cxlx, cxnr, expected title}. Types 1 to 3 have titles and the unknown type
        // 9 has none, and every case shows the single no-result row.
        String[][] cases = {{"1", "无此企业", "企业"}, {"2", "无此单位", "事业单位"}, {"3", "无此组织", "社会组织"}, {"9", "南昌", ""}};
        for (String[] c : cases) {
            // Both extras are strings, as the organisation forms send them.
            Intent intent = new Intent().putExtra("cxlx", c[0]).putExtra("cxnr", c[1]);
            ListViewActivity result = Robolectric.buildActivity(ListViewActivity.class, intent).setup().get();
            assertEquals(c[2], Steps.title(result));
            ListView list = Steps.list(result, R.id.listView_qyList);
            assertEquals(Arrays.asList("无符合条件的结果"), Steps.rows(list));
        }
    }

    @Test
    public void categoriesShowWithIconsAndATapBeforeLoadingGivesTheLoadingHint() throws Exception {
        ListViewActivity result = Steps.companies("无此企业");
        ListViewTypeActivity types = Steps.open(result, Steps.list(result, R.id.listView_qyList), 0, ListViewTypeActivity.class);
        ListView list = Steps.list(types, R.id.listView_typeList);
        // Categories keep the order of DataService.getTypeObject, each row with its icon drawn.
        assertEquals(Arrays.asList("基础信息", "守信信息", "失信信息", "其他信息"), Steps.rows(list));
        for (int i = 0; i < 4; i++) {
            assertNotNull(((ImageView) list.getAdapter().getView(i, null, list).findViewById(R.id.titleImage)).getDrawable());
            Steps.click(list, i);
            // The no-result row's details never load, so every category only gives this hint and
            // nothing opens.
            assertEquals("信息正在加载中,请稍后再试!", Steps.toast());
        }
        assertNull(shadowOf(types).getNextStartedActivity());
    }

    /** The categories of 南昌宏远科技有限公司, once its details have loaded. */
    private static ListViewTypeActivity categories(String name) throws Exception {
        ListViewActivity result = Steps.companies(name);
        ListViewTypeActivity types = Steps.open(result, Steps.list(result, R.id.listView_qyList), 0,
                ListViewTypeActivity.class);
        // Taps the first category until it opens something, which shows the details have loaded.
        // peekNextStartedActivity leaves the intent in place, and the get after the loop consumes
        // it, so each test sees only the activities it starts.
        Steps.await(() -> {
            Steps.click((ListView) types.findViewById(R.id.listView_typeList), 0);
            return shadowOf(types).peekNextStartedActivity() != null;
        });
        shadowOf(types).getNextStartedActivity();
        return types;
    }

    @Test
    public void aLoadedCategoryOpensItsSectionAndAnEmptyOneGivesTheHint() throws Exception {
        ListViewTypeActivity types = categories("宏远");
        ListView list = (ListView) types.findViewById(R.id.listView_typeList);
        // Category 2, 失信信息, has no data for this record and only hints; category 1 opens
        // ListViewTypeItem1Activity with its index.
        Steps.click(list, 2);
        assertEquals("没有相关信息", Steps.toast());
        assertNull(shadowOf(types).getNextStartedActivity());
        Steps.click(list, 1);
        Intent intent = shadowOf(types).getNextStartedActivity();
        assertEquals(ListViewTypeItem1Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index", -1));
    }

    @Test
    public void sectionsListTheBaseEntriesOrTheNumberedRowsOfEachTable() throws Exception {
        ListViewTypeActivity types = categories("宏远");
        ListView list = (ListView) types.findViewById(R.id.listView_typeList);
        ListViewTypeItem1Activity base = Steps.open(types, list, 0, ListViewTypeItem1Activity.class);
        assertEquals("基础信息", Steps.title(base));
        // The base category lists 基本信息 first, then each department, numbered.
        assertEquals(Arrays.asList("1.基本信息", "2.市场监督管理局", "3.税务局"), Steps.rows(Steps.list(base, R.id.listView_typeList)));

        ListViewTypeItem1Activity kept = Steps.open(types, list, 1, ListViewTypeItem1Activity.class);
        assertEquals("守信信息", Steps.title(kept));
        ListView rows = Steps.list(kept, R.id.listView_typeList);
        // Other categories list a numbered header per table, followed by its indented rows, each
        // naming its department in brackets.
        assertEquals(Arrays.asList("1.守信红名单", "    第1条(发展和改革委员会)", "    第2条(发展和改革委员会)"), Steps.rows(rows));
        // Headers open nothing, while rows open their details; row 2 is the second entry under
        // 守信红名单.
        Steps.click(rows, 0);
        assertNull(shadowOf(kept).getNextStartedActivity());
        ListViewDetailActivity detail = Steps.open(kept, rows, 2, ListViewDetailActivity.class);
        assertEquals(Arrays.asList("荣誉名称 纳税信用A级", "认定日期 2024-04-01"), Steps.detailRows(detail));

        ListViewTypeItem1Activity other = Steps.open(types, list, 3, ListViewTypeItem1Activity.class);
        assertEquals("其他信息", Steps.title(other));
        assertEquals(Arrays.asList("1.行政许可信息", "    第1条(信用信息中心)"), Steps.rows(Steps.list(other, R.id.listView_typeList)));
    }

    @Test
    public void aDepartmentOpensItsTablesAndTheirRowsTheirColumns() throws Exception {
        ListViewTypeActivity types = categories("宏远");
        ListViewTypeItem1Activity base = Steps.open(types, (ListView) types.findViewById(R.id.listView_typeList), 0,
                ListViewTypeItem1Activity.class);
        ListViewTypeItem2Activity tables = Steps.open(base, Steps.list(base, R.id.listView_typeList), 1,
                ListViewTypeItem2Activity.class);
        assertEquals("市场监督管理局", Steps.title(tables));
        // Header 1 is at 0 with its entry at 1, and header 2 is at 2 with entries at 3 and 4. So
        // row 2 is a header and row 4 is the second annual report.
        ListView rows = Steps.list(tables, R.id.listView_typeList);
        assertEquals(Arrays.asList("1.企业登记信息", "    第1条(市场监督管理局)", "2.年度报告信息",
                "    第1条(市场监督管理局)", "    第2条(市场监督管理局)"), Steps.rows(rows));
        Steps.click(rows, 2);
        assertNull(shadowOf(tables).getNextStartedActivity());
        ListViewDetailActivity detail = Steps.open(tables, rows, 4, ListViewDetailActivity.class);
        assertEquals("详细信息", Steps.title(detail));
        assertEquals(Arrays.asList("报告年度 2023", "公示日期 2024-05-20"), Steps.detailRows(detail));
        // The detail's back image finishes it.
        detail.findViewById(R.id.typeBackImage).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theBaseEntryShowsTheRecordsBaseInfoAndAnEmptyDepartmentGivesTheHint() throws Exception {
        ListViewTypeActivity types = categories("青山");
        ListViewTypeItem1Activity base = Steps.open(types, (ListView) types.findViewById(R.id.listView_typeList), 0,
                ListViewTypeItem1Activity.class);
        ListView list = Steps.list(base, R.id.listView_typeList);
        // 青山's department at row 1 has no tables, so it only gives the hint.
        Steps.click(list, 1);
        assertEquals("没有相关信息", Steps.toast());
        assertNull(shadowOf(base).getNextStartedActivity());

        // Row 0, 基本信息, shows the record's own base info rather than a department's tables.
        ListViewDetailActivity detail = Steps.open(base, list, 0, ListViewDetailActivity.class);
        assertEquals("基本信息", Steps.title(detail));
        assertTrue(Steps.detailRows(detail).contains("名称 南昌青山建材有限公司"));
        assertTrue(Steps.detailRows(detail).contains("信用标识码 QY0002"));
    }
}
