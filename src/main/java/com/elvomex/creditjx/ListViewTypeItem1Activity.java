/*
 * Shows one category of a company's credit detail as a tappable list and opens a deeper screen for
 * the tapped entry. onCreate reads "index" (0 to 3) and the "map" extra, then builds two lists
 * position by position: TypeObject titles for the adapter, and dataList holding the same headers
 * with each row's column list in place of its title. For index 0 the titles come from the "base",
 * "1" and "2" entries and dataList stays empty. For indexes 1 to 3 both lists come from the tables
 * of the CompanyDetail under "4", "5" or "0". Clicks use index and dataList to decide which
 * activity to start and what to put in it.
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
import com.elvomex.service.CustomToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListViewTypeItem1Activity extends AppCompatActivity {

	private ImageView backImage;
	private TextView textTitle;
	private ListView listView;
	/**
	 * Category chosen by the caller; 0 is used when the extra is absent.
	 */
	private int index;

	private TypeItemListAdapter adapter = null;
	/**
	 * Tables of the chosen CompanyDetail for indexes 1 to 3. It stays empty for index 0, so
	 * getDataList then returns an empty list.
	 */
	private List<CompanyDetail_Table> tableList = new ArrayList<>();
	/**
	 * Must line up with the adapter's list, so that a clicked position can be looked up here.
	 */
	private List<Object> dataList;
	private Map<String,Object> detailMap = new HashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_type);

		listView = (ListView) findViewById(R.id.listView_typeList);
		backImage =(ImageView)findViewById(R.id.typeBackImage);
		textTitle =(TextView)findViewById(R.id.titleText);
		bindEvent();

		Intent intent = getIntent();
		index = intent.getIntExtra("index", 0);

		// The caller must put a SerializableHashMap under "map"; every branch below reads its
		// entries.
		SerializableHashMap serializableHashMap =(SerializableHashMap)getIntent().getExtras().get("map");
		detailMap = serializableHashMap.getMap();

		List<TypeObject> dataTitleList =new ArrayList<> ();

		// Each header is added only when its key is present. The click switch still maps positions
		// 0, 1 and 2 to "base", "1" and "2".
		if (index == 0) {
			textTitle.setText("基础信息");
			if (detailMap.containsKey("base")){
				dataTitleList.add(new TypeObject("1", "基本信息", "", true));
			}

			if (detailMap.containsKey("1")){
				String titleStr =((CompanyDetail) detailMap.get("1")).getDepartName();
				dataTitleList.add(new TypeObject("2", titleStr, "", true));
			}

			if (detailMap.containsKey("2")){
				String titleStr =((CompanyDetail) detailMap.get("2")).getDepartName();
				dataTitleList.add(new TypeObject("3", titleStr, "", true));
			}
		}
		else if (index == 1) {
			textTitle.setText("守信信息");
			dataTitleList = getTypeObjectList("4");
			tableList =((CompanyDetail) detailMap.get("4")).getTableList();

		} else if (index == 2) {
			textTitle.setText("失信信息");
			dataTitleList = getTypeObjectList("5");
			tableList = ((CompanyDetail) detailMap.get("5")).getTableList();

		} else if (index == 3) {
			textTitle.setText("其他信息");
			dataTitleList = getTypeObjectList("0");
			tableList =((CompanyDetail) detailMap.get("0")).getTableList();

		}

		// Runs after tableList is set, so it walks the same tables that getTypeObjectList walked
		// for the titles.
		dataList = getDataList();
		adapter = new TypeItemListAdapter(this, R.layout.item_typeitemlist, dataTitleList);
		listView.setAdapter(adapter);
	}

	public void bindEvent(){
		backImage.setOnClickListener(new backListener());
		listView.setOnItemClickListener(new onItemClickListener());
	}



	/**
	 * Reads the table list straight from detailMap; the local tableList hides the field. Each
	 * table gives a header numbered by table, then one entry per row numbered from 1 again. Two
	 * tables with 2 and 1 rows give five entries: header 1, rows 1 and 2, header 2, row 1. Each
	 * row title also carries the table's department name.
	 */
	public List<TypeObject> getTypeObjectList(String keyStr) {
		List<TypeObject> tempList = new ArrayList<> ();

		List<CompanyDetail_Table> tableList = ((CompanyDetail) detailMap.get(keyStr)).getTableList();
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
	 * Walks the tables in the same order as getTypeObjectList. Headers sit at the same positions,
	 * and each row contributes its column list instead of a title.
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

		public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {

			final Intent intent =new Intent(ListViewTypeItem1Activity.this.getApplicationContext(),ListViewTypeItem2Activity.class);
			final Intent intentDetail =new Intent(ListViewTypeItem1Activity.this.getApplicationContext(),ListViewDetailActivity.class);

			// Index 0 has no dataList entries, so the position alone picks the target.
			if(index == 0){
				switch (position){
					case 0:
						intentDetail.putExtra("base", (Serializable) detailMap.get("base"));
						intentDetail.putExtra("type", "notzrr");
						startActivity(intentDetail);
						break;

					case 1:
						CompanyDetail detail1 =(CompanyDetail)detailMap.get("1");
						// A department with no tables shows a hint instead of opening an empty
						// screen.
						if(detail1.getTableList().size()==0){
							toastHint();
						}else{
							intent.putExtra("object", (Serializable)detailMap.get("1"));
							startActivity(intent);
						}
						break;
					case 2:
						CompanyDetail detail2 =(CompanyDetail)detailMap.get("2");
						if(detail2.getTableList().size()==0){
							toastHint();
						}else{
							intent.putExtra("object", (Serializable)detailMap.get("2"));
							startActivity(intent);
						}
						break;
				}
			}else {
				// Headers in dataList are TypeObject, so tapping a header does nothing. Only row
				// entries holding an ArrayList open the detail screen.
				if (dataList.get(position) instanceof ArrayList) {
					intentDetail.putExtra("columnList", (Serializable) dataList.get(position));
					intentDetail.putExtra("type", "notzrr");
					startActivity(intentDetail);
				}
			}
		}

		private void toastHint(){
			CustomToast toast =new CustomToast(getApplicationContext());
			toast.show("没有相关信息",500);
		}
	}


	private final class backListener implements View.OnClickListener{
		@Override
		public void onClick(final View v) {
			// Closes this screen and goes back to the one that started it.
			finish();
		}
	}
}
