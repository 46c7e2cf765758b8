/*
 * Lists the tables of a single CompanyDetail and opens the detail screen for a tapped row.
 * onCreate takes the detail from the intent, uses its department name as the title, and keeps its
 * table list. It then builds the adapter titles and the parallel dataList from that same table
 * list. A click looks up its position in dataList and forwards only row entries, together with
 * that position.
 */
package com.elvomex.creditjx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvomex.adapter.TypeItemListAdapter;
import com.elvomex.domain.CompanyDetail;
import com.elvomex.domain.CompanyDetail_Row;
import com.elvomex.domain.CompanyDetail_Table;
import com.elvomex.domain.TypeObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the tables of one CompanyDetail passed as the "object" extra, flattened into headers and
 * rows the same way as the first-level list.
 */
public class ListViewTypeItem2Activity extends AppCompatActivity {
	private ImageView backImage;
	private TextView textTitle;
	private ListView listView;

	/**
	 * Replaced in onCreate by the detail's own list, which may be null. Both builders return an
	 * empty list in that case.
	 */
	private List<CompanyDetail_Table> tableList = new ArrayList<>();
	private TypeItemListAdapter adapter = null;
	/**
	 * Same positions as the adapter's titles. Headers are TypeObject and rows are their column
	 * lists.
	 */
	private List<Object> dataList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_type);

		listView = (ListView) findViewById(R.id.listView_typeList);
		backImage =(ImageView)findViewById(R.id.typeBackImage);
		textTitle =(TextView)findViewById(R.id.titleText);
		bindEvent();

		// ListViewTypeItem1Activity sends the detail under the same "object" key.
		CompanyDetail detail =(CompanyDetail) getIntent().getSerializableExtra("object");
		textTitle.setText(detail.getDepartName());
		tableList = detail.getTableList();

		List<TypeObject> dataTitleList= getTypeObjectList();

		dataList = getDataList();
		adapter = new TypeItemListAdapter(this, R.layout.item_typeitemlist, dataTitleList);
		listView.setAdapter(adapter);

	}

	public void bindEvent(){
		backImage.setOnClickListener(new backListener());
		listView.setOnItemClickListener(new onItemClickListener());

	}

	/**
	 * Builds one header per table followed by one entry per row, numbered from 1 within each
	 * table. It must keep the same order as getDataList so that positions line up.
	 */
	public List<TypeObject> getTypeObjectList() {
		List<TypeObject> tempList = new ArrayList<> ();

		if (tableList != null && tableList.size() > 0) {
			for (int i = 0; i < tableList.size(); i++) {
				String titleStr = tableList.get(i).getCnTableName();
				tempList.add(new TypeObject("" + (i + 1), titleStr, "", true));

				List<CompanyDetail_Row> rowList = tableList.get(i).getRowList();
				for (int j = 0; j < rowList.size(); j++) {
					tempList.add(new TypeObject("" + (j + 1), "第" + (j + 1) + "条(" + tableList.get(i).getDeptName() + ")", "", false));
				}
			}
		}
		return tempList;
	}

	/**
	 * For tables with 1 and 3 rows, position 0 is header 1 and position 1 is its row. Position 2
	 * is header 2, and positions 3 to 5 hold its rows' column lists.
	 */
	public List<Object> getDataList() {
		List<Object> tempList = new ArrayList<> ();
		if (tableList != null && tableList.size() > 0) {
			for (int i = 0; i < tableList.size(); i++) {
				String  titleStr = tableList.get(i).getCnTableName();
				tempList.add(new TypeObject(String.valueOf(i + 1), titleStr, "", true));
				List<CompanyDetail_Row> rowList =tableList.get(i).getRowList();
				for (int j = 0; j < rowList.size(); j++) {
					tempList.add( rowList.get(j).getColumnList());
				}
			}
		}
		return tempList;
	}

	private final class onItemClickListener implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
			final Intent intent =new Intent(ListViewTypeItem2Activity.this.getApplicationContext(),ListViewDetailActivity.class);
			// Header positions hold TypeObject, so tapping them is ignored.
			if( dataList.get(position) instanceof ArrayList){
				intent.putExtra("columnList", (Serializable)dataList.get(position));
				intent.putExtra("type","notzrr");
				// The position counts headers too. In the example above, the second row of the
				// second table is sent as 4.
				intent.putExtra("index",position);
				startActivity(intent);
			}
		}
	}

	private final class backListener implements View.OnClickListener{
		@Override
		public void onClick(final View v) {
			// Closes this screen and goes back to the previous list.
			finish();
		}
	}
}
