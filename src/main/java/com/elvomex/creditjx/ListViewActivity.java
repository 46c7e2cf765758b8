/*
 * Shows a paged search result list. onCreate reads the query from the intent, shows a progress
 * dialog and starts networkTask, which fetches page 1 off the main thread and posts its rows to
 * netWorkHandler, where the adapter is built. After that, scrolling drives ScrollListener, which
 * fetches one more page on a new thread and posts it to handler; handler appends it to the same
 * dataList and refreshes the list. loadfinish lets only one scroll load run at a time. Tapping a
 * row opens ListViewTypeActivity with that row's XYBSM.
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

import com.elvomex.adapter.ResultListAdapter;
import com.elvomex.domain.ResultData;
import com.elvomex.domain.ResultObject;
import com.elvomex.service.DataService;

import java.util.ArrayList;
import java.util.List;

/**
 * 采族集合
 * 展现结果集合
 */
public class ListViewActivity extends AppCompatActivity {
    private ListView listView;

    private TextView textTitle;
    private TextView itmeMaxText;
    private ImageView backImage;

    /**
     * Rows behind the adapter. Both handlers append to it in page order and nothing here clears
     * it, so the adapter built on it sees every page added later.
     */
    private List<ResultObject> dataList=new ArrayList<>();
    private ResultListAdapter adapter=null;

    /**
     * The next page to request. Each fetch, the first one and the scroll loader's, moves it on.
     */
    private int pageNum=1;
    /**
     * Total pages reported by the server, set by the first fetch. It stays 0 if that response
     * failed or lacked counts, and then the scroll loader never runs.
     */
    private int pageCount=0;

    /**
     * Total rows reported by the server. It is still 0 when onCreate first writes the label;
     * onScroll redraws the label once the fetch has set it.
     */
    private int itemCount=0;
    /**
     * Query type from the intent. It must be present, because onCreate calls equals on it; it also
     * picks the title and is passed to the detail screen.
     */
    private String cxlx;
    private String cxnr;
    private String cxfw;

    private int cxfs=0;
    private View footer;

    /**
     * Created once by showProgressDialog and reused afterwards; the user cannot cancel it.
     */
    private ProgressDialog progressDialog;
    /**
     * Builds the URL for page pageNum from the query type and text and fetches it. The rows reach
     * the main thread only through netWorkHandler.
     */
    Runnable  networkTask= new Runnable(){

        @Override
        public void run() {
            String listUrlString= DataService.getListUrlString(getApplicationContext(),pageNum,cxlx,cxnr);
            ResultData resultData=DataService.getListJsonData(listUrlString);
            pageNum++;
            if(resultData!=null){
                // Counts are parsed only when both came back, so a response missing either keeps
                // the earlier values (0 at first).
                if(resultData.getItemCount()!=null&&resultData.getPageCount()!=null){
                    pageCount=Integer.parseInt(resultData.getPageCount());
                    itemCount=Integer.parseInt(resultData.getItemCount());
                }
                Message message = netWorkHandler.obtainMessage();
                message.obj =resultData.getDataList();
                netWorkHandler.sendMessage(message);
            }else{
                Message message = netWorkHandler.obtainMessage();
                message.obj =new ArrayList<ResultObject>();
                netWorkHandler.sendMessage(message);
            }
        }
    };

    /**
     * Receives the first fetch on the main thread, adds its rows to dataList and builds the adapter
     * over it.
     */
    Handler netWorkHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<ResultObject> results = (List<ResultObject>) msg.obj;
            if(results!=null) {
                // An empty first page becomes one blank ResultObject, so the list shows a single
                // row instead of nothing.
                if (results.size() == 0) {
                    dataList.add(new ResultObject());
                }
                dataList.addAll(results);
                hideProgressDialog();
                // Adding a footer before setAdapter makes ListView wrap the adapter, which lets
                // the scroll loader add footers later. The footer is taken off again right away.
                listView.addFooterView(footer);
                adapter = new ResultListAdapter(ListViewActivity.this,R.layout.item_qylist,dataList);
                listView.setAdapter(adapter);
                listView.removeFooterView(footer);
            }
        }
    };
    /**
     * True while no scroll load is running. onScroll sets it false before starting a load, and
     * handler sets it back once the page is shown.
     */
    private boolean loadfinish=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_qyresult);
        showProgressDialog("提示", "数据正在加载中，请稍后...");
        footer = getLayoutInflater().inflate(R.layout.footer, null);
        listView=(ListView)findViewById(R.id.listView_qyList);
        textTitle=(TextView)findViewById(R.id.titleText);
        itmeMaxText=(TextView)findViewById(R.id.itmeMaxText);
        backImage=(ImageView)findViewById(R.id.backImage);
        bindEvent();
        Intent intent=getIntent();
        cxlx=intent.getStringExtra("cxlx");
        cxnr=intent.getStringExtra("cxnr");
        cxfw=intent.getStringExtra("cxfw");
        // Codes 1, 2 and 3 pick the title; any other code keeps the title from the layout.
        if(cxlx.equals("1")) textTitle.setText("企业");
        else if(cxlx.equals("2")) textTitle.setText("事业单位");
        if(cxlx.equals("3"))textTitle.setText("社会组织");
        itmeMaxText.setText("共"+itemCount+"条");
        new Thread(networkTask).start();

    }
    public void bindEvent(){
        listView.setOnScrollListener(new ScrollListener());
        backImage.setOnClickListener(new backListener());
        listView.setOnItemClickListener(new onItemClickListener());
    }
    public static void startAction(Context context, String cxnr, String cxlx) {
        Intent intent = new Intent(context, ListViewActivity.class);
        intent.putExtra("cxnr", cxnr);
        intent.putExtra("cxlx", cxlx);
        context.startActivity(intent);
    }
    /**
     * The first call creates an indeterminate, non-cancelable dialog. Later calls reuse it, change
     * its title and message only if it is still showing, and show it again in either case.
     */
    public void showProgressDialog(String title,String message){
        if(progressDialog==null){
            progressDialog=ProgressDialog.show(this,title,message,true,false);
        }else{
            if(progressDialog.isShowing()) {
                progressDialog.setTitle(title);
                progressDialog.setMessage(message);
            }
        }
        progressDialog.show();
    }
    /**
     * 关闭一个提示窗口
     */
    public void hideProgressDialog(){
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Receives each scroll-loaded page on the main thread. A null list from a failed fetch adds
     * one blank row; otherwise the page's rows are appended, and notifyDataSetChanged redraws the
     * list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<ResultObject> results = (List<ResultObject>) msg.obj;
            if(results!=null) {
                dataList.addAll(results);
            }else{
                dataList.add(new ResultObject());
            }
            hideProgressDialog();
            adapter.notifyDataSetChanged();
            // The footer count check avoids removing a footer that is not attached.
            if(listView.getFooterViewsCount()>0) {
                listView.removeFooterView(footer);
            }
            // Allows the next scroll to start a load.
            loadfinish=true;
        }
    };
    private final class ScrollListener implements AbsListView.OnScrollListener{
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            itmeMaxText.setText("共" + itemCount + "条");
            // With pageCount 3, loads run for pages 2 and 3, then stop once pageNum reaches 4.
            // Nothing loads until the first fetch is shown and has set pageCount above 0.
            if(adapter!=null&&pageCount>0&&pageNum<=pageCount){
                if(loadfinish) {
                    loadfinish=false;
                    // The loading footer takes no taps, so a tap never reaches onItemClick with a
                    // position past the adapter's rows.
                    listView.addFooterView(footer, null, false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The 3000 ms pause keeps the loading footer visible first.
                                // pageNum is read after the pause, so the page fetched is
                                // whichever is current at that moment.
                                Thread.sleep(3000);
                                String listUrlString = DataService.getListUrlString(getApplicationContext(), pageNum, cxlx, cxnr);
                                ResultData resultData = DataService.getListJsonData(listUrlString);
                                pageNum++;
                                Message message = handler.obtainMessage();
                                // A failed fetch posts null, which handler turns into one blank
                                // row.
                                message.obj = resultData != null ? resultData.getDataList() : null;
                                handler.sendMessage(message);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        }
    }
    private final class onItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent=new Intent(getApplicationContext(),ListViewTypeActivity.class);
            // position indexes straight into the adapter because the list has no header views.
            intent.putExtra("xybsm",adapter.getItem(position).getXYBSM());
            intent.putExtra("cxlx",cxlx);
            startActivity(intent);
        }
    }

    /**
     * 按钮转向事件
     * */
    private final class backListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }
    /**
     * Opens QueryTabActivity with a tab index and an int query type.
     */
    private void redirection(int index,int cxlx){
        Intent intent=new Intent();
        intent.setClass(this, QueryTabActivity.class);
        intent.putExtra("index",index);
        intent.putExtra("cxlx",cxlx);
        startActivity(intent);
    }
}
