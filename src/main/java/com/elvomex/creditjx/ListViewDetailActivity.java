/*
 * Shows one detail screen chosen by the intent's type extra, each time as a ListView built in code
 * and placed in the detailList layout. For notzrr, a non-empty columnList goes to
 * ResultDetailAdapter; otherwise the base list of maps is flattened into key/value TypeObject rows
 * for ResultBaseAdapter. For zrr, the zrrBase map becomes the same kind of key/value rows. The
 * back image closes the screen.
 */
package com.elvomex.creditjx;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvomex.adapter.ResultBaseAdapter;
import com.elvomex.adapter.ResultDetailAdapter;
import com.elvomex.adapter.ZrrResultDetailAdapter;
import com.elvomex.domain.CompanyDetail_Column;
import com.elvomex.domain.TypeObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 采族集合
 * 展现结果集合
 */
public class ListViewDetailActivity extends AppCompatActivity {

    private TextView textTitle;
    private ImageView backImage;

    private ResultDetailAdapter adapter=null;

    private ZrrResultDetailAdapter adapterZrr=null;
    private ResultBaseAdapter adapterBase=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_result);


        LinearLayout resultList=(LinearLayout)findViewById(R.id.resultList);
        RelativeLayout detailList=(RelativeLayout)findViewById(R.id.detailList);
        backImage=(ImageView)findViewById(R.id.typeBackImage);
        textTitle=(TextView)findViewById(R.id.titleText);
        // type must be present, because equals is called on it. A value other than notzrr or zrr
        // leaves detailList empty and keeps the layout's title.
        String type=getIntent().getStringExtra("type");
        if(type.equals("notzrr")){
            List<CompanyDetail_Column> columnList=(List<CompanyDetail_Column>)getIntent().getSerializableExtra("columnList");
            textTitle.setText("详细信息");
            if(columnList!=null&&columnList.size()>0){
                ListView listView=new ListView(this);
                adapter=new ResultDetailAdapter(this,R.layout.item_resultdetail,columnList);
                listView.setAdapter(adapter);
                // Only this branch clears detailList before adding the new list; the other
                // branches add to what the layout already holds.
                detailList.removeAllViews();
                detailList.addView(listView);
                bindEvent();
            }else{
                // Every entry of every map becomes one row, in list order, so [{A=1},{B=2}] gives
                // rows A/1 then B/2. This branch needs the base extra to be present, because size
                // is called on it.
                List<Map> baseMapList=(List<Map>)getIntent().getSerializableExtra("base");
                textTitle.setText("基本信息");
                ListView listView=new ListView(this);
                List<TypeObject> tempList=new ArrayList<>();
                for(int i=0;i<baseMapList.size();i++) {
                    for (Iterator iterator = baseMapList.get(i).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
                        tempList.add(new TypeObject(entry.getKey(),entry.getValue()));
                    }
                }
                adapterBase=new ResultBaseAdapter(this,R.layout.item_resultdetail,tempList);
                listView.setAdapter(adapterBase);
                detailList.addView(listView);
                bindEvent();
            }
        }else if(type.equals("zrr")) {
            // Rows follow HashMap iteration order, not the order the entries were put in. An empty
            // or missing map leaves the title and the list unset.
            HashMap<String, String> zrrbaseMap = (HashMap<String, String>) getIntent().getSerializableExtra("zrrBase");
            if (zrrbaseMap != null && zrrbaseMap.size() > 0) {
                textTitle.setText("自然人基本信息");
                ListView listView = new ListView(this);
                List<TypeObject> tempList = new ArrayList<>();
                for (Map.Entry<String, String> entry : zrrbaseMap.entrySet()) {
                    tempList.add(new TypeObject(entry.getKey(),entry.getValue()));
                }
                adapterBase = new ResultBaseAdapter(this, R.layout.item_resultdetail, tempList);
                listView.setAdapter(adapterBase);
                detailList.addView(listView);
                bindEvent();
            }
        }
    }
    /**
     * Only the back image gets a listener; the rows of the built list take no taps.
     */
    public void bindEvent(){
        backImage.setOnClickListener(new backListener());
    }


    private final class onItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Toast toast = Toast.makeText(getApplicationContext(), "没有相关信息", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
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



}
