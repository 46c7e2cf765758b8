/*
 * Shows a fixed menu of category rows for one record and fetches that record's base information in
 * the background. onCreate loads the rows from DataService.getTypeObject. When both zrrTypeID and
 * primaryKey extras are present, it drops the second and third rows and networkTask stores the
 * fetched map in detailMap under "zrrBase". Tapping row 0 passes that map to
 * ListViewDetailActivity, or shows a "loading" toast if the map is not there yet. Row 1 shows a
 * "no information" toast.
 */
package com.elvomex.creditjx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.elvomex.adapter.TypeListAdapter;
import com.elvomex.domain.TypeObject;
import com.elvomex.service.CustomToast;
import com.elvomex.service.DataService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZrrListViewTypeActivity extends AppCompatActivity {

	private ImageView backImage;
	private ListView listView; 

	private String zrrTypeID;
	private String primaryKey;
	private List<TypeObject> dataList = new ArrayList<>();  //第二页，存放列表数据
	private TypeListAdapter adapter = null;   //定义第二页列表适配器
	private HashMap<String,Object> detailMap = new HashMap<>();

  //子线程下载详细内容
Runnable networkTask = new Runnable(){
    	public void run() {
		   //------------------------ 详细内容----------------- //
	        if((zrrTypeID != null) && (primaryKey != null)){
			    String zrrInfoUrlString = DataService.getZrrBaseInfoUrlStr(getApplicationContext(), zrrTypeID, primaryKey);
			    Map<String, String> zrrBaseInfo= DataService.getZrrBaseInfoJsonData(zrrInfoUrlString);
			    // The presence of the "zrrBase" key is what onItemClick uses to tell whether the
			    // fetch has finished.
			    detailMap.put("zrrBase", zrrBaseInfo);
	        }
    	}
 };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_type);
		 
	    Intent intent = getIntent();
	    zrrTypeID = intent.getStringExtra("zrrTypeID");
	    primaryKey = intent.getStringExtra("primaryKey");
	
		listView = (ListView) findViewById(R.id.listView_typeList); //列表信息
		backImage = (ImageView) findViewById(R.id.typeBackImage); //列表返回标题
		
		bindEvent();  //绑定事件
		dataList.addAll(DataService.getTypeObject(getApplicationContext()));   //title标题
		if((zrrTypeID != null) && (primaryKey != null)){
			// Removing the element at index 1 twice drops the rows originally at positions 1 and
			// 2, so the list needs at least three rows here.
			dataList.remove(dataList.get(1));   //移除第二、三项
			dataList.remove(dataList.get(1));
		}
    	// The adapter is set without waiting for the thread, because the menu rows do not depend
    	// on the fetched details.
    	new Thread(networkTask).start();//子线程下载详细内容
		adapter = new TypeListAdapter(this, R.layout.item_typelist, dataList);
		listView.setAdapter(adapter);  //绑定列表适配器
	}

	public void bindEvent(){
		backImage.setOnClickListener(new backListener());
		listView.setOnItemClickListener(new onItemClickListener());
	}

	private void toastHint(){
		CustomToast customToast = new CustomToast(getApplicationContext());
		customToast.show("没有相关信息", 500);
	}
	
	private void toastLoadHint(){
		CustomToast customToast = new CustomToast(getApplicationContext());
		customToast.show("信息加载中", 500);
	}

	private final class backListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			ZrrListViewTypeActivity.this.finish();
		}
	}
	
	private final class onItemClickListener implements AdapterView.OnItemClickListener,Serializable{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(getApplicationContext(), ListViewDetailActivity.class);
	    	intent.putExtra("type", "zrr");  //用于判断解析内容
	        intent.putExtra("zrrTypeID", zrrTypeID);
      	    // Positions other than 0 and 1 fall through and do nothing.
      	    switch(position){
			    case 0:     //基本信息
		           	if(detailMap.containsKey("zrrBase")){
		       		 	// The intent extra needs a Serializable value, so the cast throws
		       		 	// ClassCastException if the stored map type does not implement it.
		       		 	intent.putExtra("zrrBase",(Serializable)detailMap.get("zrrBase"));
		        		startActivity(intent);
		    		}else{
		    			toastLoadHint();
		    		}
			    	break;
			    case 1:
		    		   toastHint();
		    	  	   break;
		   }
	  }
    }
}
