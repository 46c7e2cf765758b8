/*
 * Shows a paged list of search results whose first page is fetched when the screen opens and whose
 * later pages load as the user scrolls. onCreate reads the search extras, shows a progress dialog
 * and runs networkTask on a new thread. networkTask posts the first page to netWorkHandler, which
 * builds the adapter. ScrollListener starts later pages on worker threads that post to handler,
 * which appends rows and refreshes the adapter. pageNum, pageCount, itemCount and loadfinish are
 * shared by these threads, and loadfinish keeps only one page load running at a time. Tapping a
 * row opens ZrrListViewTypeActivity with that row's primary key.
 */
package com.elvomex.creditjx;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvomex.adapter.ZrrListAdapter;
import com.elvomex.domain.ZrrResultData;
import com.elvomex.domain.ZrrResultObject;
import com.elvomex.service.DataService;

import java.util.ArrayList;
import java.util.List;

public class ZrrListViewActivity extends AppCompatActivity {
	
	private ImageView backImage;
	private ListView listView; 
	private TextView textTitle ;
	private TextView itmeMaxText;
	
	private View footer;
	
	private String searchName;
	private String zrrTypeID;
	private List<ZrrResultObject> dataList = new ArrayList<>();  // 第一页存放列表数据
	
	private ZrrListAdapter adapter = null;  //第一页列表适配器

	private ProgressDialog progressDialog ;

	/**
	 * pageNum is the next page to request, so it is 2 once the first page arrives; pageCount and
	 * itemCount stay 0 until a response carries both totals.
	 */
	private int pageNum = 1;
	private int pageCount = 0;		//分页
	private int itemCount = 0; 		//记录条目


	/**
	 * Runs on the main thread with the first page from networkTask: its rows, or for a null list
	 * one empty placeholder row, go into dataList, and the progress dialog is dismissed.
	 */
	Handler netWorkHandler = new Handler(){
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		List<ZrrResultObject> list = (List<ZrrResultObject>) msg.obj;
    		if(list == null){
    			dataList.add(new ZrrResultObject());
    		} else {
    			dataList.addAll(list);
    		}
    		hideProgressDialog();
   	    	// Adding the footer before setAdapter and removing it afterwards lets ScrollListener
   	    	// add the footer again later, since older ListView versions only accept footers added
   	    	// before the adapter is set.
   	    	listView.addFooterView(footer);
    		adapter = new ZrrListAdapter(ZrrListViewActivity.this, R.layout.item_zrrlist, dataList);
    		listView.setAdapter(adapter);
   	    	listView.removeFooterView(footer);
    	};
    };
    Runnable networkTask = new Runnable(){
  	    public void run() {
          String urlString = DataService.getZrrListUrlStr(getApplicationContext(), pageNum, zrrTypeID, searchName);
  	      ZrrResultData result = DataService.getZrrListJsonData(urlString);
  	      // With pageCount 3, later loads fetch pages 2 and 3, then pageNum becomes 4 and the
  	      // scroll check stops further loads.
  	      pageNum += 1;
		 // When either total is missing, pageCount stays 0, which turns off scroll loading
		 // entirely.
		 if((result.getItemCount() != null) && (result.getPageCount() != null)){
  			pageCount = Integer.parseInt(result.getPageCount());
     		itemCount = Integer.parseInt(result.getItemCount());
        }
  	      Message message =netWorkHandler.obtainMessage();
  	      message.obj = result.getDataList();
  	      netWorkHandler.sendMessage(message);
  	   }
    };

 // 列表分页加载
	private boolean loadfinish = true;
 	Handler handler = new Handler(){
     	public void handleMessage(Message msg) {
     		List<ZrrResultObject> list = (List<ZrrResultObject>) msg.obj;
  			if(list != null){
    			dataList.addAll(list);
    		} else {
    			// As with the first page, a null page still adds one empty placeholder row.
    			dataList.add(new ZrrResultObject());
    		}
     		hideProgressDialog(); // 隐藏加载进度条
     		adapter.notifyDataSetChanged();
     		// The check skips removeFooterView when no footer is attached.
     		if(listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footer);  //移除底部加载页
            }
     		// Clearing the flag only after the rows are appended lets the next scroll event start
     		// the following page.
     		loadfinish = true;
     	};
     };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_zrrresult);
		showProgressDialog("提示", "数据正在加载中，请稍后..."); //显示加载进度条

		footer = getLayoutInflater().inflate(R.layout.footer, null); //列表底部加载页

		listView = (ListView) findViewById(R.id.listView_zzrList);
		textTitle = (TextView) findViewById(R.id.titleText);      //标题
		itmeMaxText = (TextView)findViewById(R.id.itmeMaxText);   // 记录总数
		backImage = (ImageView) findViewById(R.id.backImage);//返回图标
		
		bindEvent();  //绑定事件

		Intent intent = getIntent();
		this.searchName = intent.getStringExtra("searchName");
		this.zrrTypeID = intent.getStringExtra("zrrTypeID");
		String title = intent.getStringExtra("title");
		this.textTitle.setText(title);
		// itemCount is still 0 here because the fetch has not run yet; onScroll refreshes this
		// text once the totals arrive.
		itmeMaxText.setText("共"+itemCount+"条");
		new Thread(networkTask).start();
	}
	
	public void bindEvent(){
		listView.setOnScrollListener(new ScrollListener());
		backImage.setOnClickListener(new backListener());
	 	listView.setOnItemClickListener(new onItemClickListener());
	}
	
	/**
	 * Packs the extras under the same keys that onCreate reads back.
	 */
	public static void startAction(Context context, String searchName, String zrrTypeID, String cxlx, String title){
		Intent intent = new Intent(context, ZrrListViewActivity.class);
		intent.putExtra("searchName", searchName);
		intent.putExtra("zrrTypeID", zrrTypeID);
		intent.putExtra("cxlx", cxlx);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	//显示进度条
	public void showProgressDialog(String title, String message){
		// The first call creates and shows the dialog; later calls change its text only while it
		// is showing, and show() at the end redisplays a dismissed dialog.
		if(progressDialog == null){
		    progressDialog = ProgressDialog.show(this, title, message, true, false);
		}else if(progressDialog.isShowing()){
			progressDialog.setTitle(title);
			progressDialog.setMessage(message);
		}
		progressDialog.show();
	}
	
	//隐藏进度条
	public void hideProgressDialog(){
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}

	private final class backListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			ZrrListViewActivity.this.finish();			
		}
	}
	
	private final class ScrollListener implements AbsListView.OnScrollListener{
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			itmeMaxText.setText("共"+itemCount+"条");
			//数据为空--不解析   pagecNum > pageCount 表示全部数据加载完成，取出判断
			// adapter 为空表示第一页尚未显示
			if(adapter != null && pageCount > 0 && pageNum <= pageCount && loadfinish){ 
				// The flag is cleared on the main thread before the worker starts, so repeated
				// onScroll callbacks during the 3-second delay do not start parallel loads.
				loadfinish = false;
				listView.addFooterView(footer, null, false); // 加载页不响应点击
				new Thread(new Runnable() {
				  	public void run() {	
	                  	try {
							Thread.sleep(3000); //延时3秒后加载
		                    } catch (InterruptedException e) {
							// An interrupt only cuts the delay short, and the fetch still runs.
							e.printStackTrace();
					       }
			              String urlString = DataService.getZrrListUrlStr(getApplicationContext(), pageNum, zrrTypeID, searchName);
				  	      ZrrResultData result = DataService.getZrrListJsonData(urlString);
				  	      //设置分页加载
				  		    pageNum += 1;
				  	      Message message =handler.obtainMessage();
				  	      message.obj = result.getDataList();
				  	      handler.sendMessage(message);
				  	}
				}).start();
			}
		}
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) { 
		}
	}
	
	private final class onItemClickListener implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
  			Intent intent = new Intent(getApplicationContext(), ZrrListViewTypeActivity.class);
  			// position indexes the adapter, valid because the loading footer takes no taps.
  			intent.putExtra("primaryKey", adapter.getItem(position).getPRIMARYKEY());
            // String.valueOf turns a null type ID into the text "null" instead of a null extra.
            intent.putExtra("zrrTypeID", String.valueOf(zrrTypeID));
  			startActivity(intent);
		}
	}

}
