/*
 * Shows a fixed list of information categories for one entity and gathers their data in the
 * background. onCreate fills the list from DataService.getTypeObject and starts networkTask. That
 * task fetches detail data for codes 0, 1, 2, 4 and 5, then base data, and stores each result in
 * detailMap as it arrives. A row tap wraps the whole detailMap in a SerializableHashMap and opens
 * ListViewTypeItem1Activity with the tapped position, but only once the keys that row needs are
 * present. Until then it shows a loading toast; a detail with an empty table list shows a no-data
 * toast instead.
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
import com.elvomex.domain.CompanyDetail;
import com.elvomex.domain.TypeObject;
import com.elvomex.service.CustomToast;
import com.elvomex.service.DataService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListViewTypeActivity extends AppCompatActivity {
    private ListView listView;
    private ImageView backImage;
    private List<TypeObject> dataList=new ArrayList<>();
    private TypeListAdapter adapter=null;
    private String xybsm;
    private String cxlx;
    /**
     * Filled by networkTask with CompanyDetail values under the keys 0, 1, 2, 4 and 5, then a list
     * of single-entry maps under base. The click listener reads it to decide whether a row is
     * ready.
     */
    private HashMap<String,Object> detailMap=new HashMap<>();

    Runnable  networkTask= new Runnable(){
        @Override
        public void run() {
            // If either extra is missing nothing is fetched, so rows 0 to 3 keep showing the
            // loading toast.
            if (cxlx!=null&&xybsm!=null) {
                String[] xyType = {"0","1","2","4","5"};
                // Fetches run one after another, so keys appear in the order 0, 1, 2, 4, 5, with
                // base last.
                for (int i=0;i<xyType.length;i++) {
                    String detailUrlString=DataService.getCompanyDetailUrlStr(getApplicationContext(),xybsm,xyType[i]);
                    CompanyDetail resultDetail=DataService.getCompanyDetailJsonData(detailUrlString);
                    detailMap.put(xyType[i],resultDetail);
                }
                String baseUrlString=DataService.getCompanyBaseUrlString(getApplicationContext(),xybsm);
                Map<String, String> resultBaseMap=DataService.getCompanyBaseJsonData(baseUrlString);
                List<Map> resultBaseMapList=new ArrayList<>();
                // Each base field becomes its own one-entry map, so {a=1, b=2} turns into [{a=1},
                // {b=2}].
                for(String key:resultBaseMap.keySet()){
                    Map tempMap=new HashMap();
                    tempMap.put(key,resultBaseMap.get(key));
                    resultBaseMapList.add(tempMap);
                }
                detailMap.put("base",resultBaseMapList);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_type);
        Intent intent=getIntent();
        cxlx=intent.getStringExtra("cxlx");
        xybsm=intent.getStringExtra("xybsm");
        listView=(ListView)findViewById(R.id.listView_typeList);
        backImage=(ImageView)findViewById(R.id.typeBackImage);
        bindEvent();

        dataList.addAll(DataService.getTypeObject(getApplicationContext()));
        // The list is set up right after the thread starts, so its rows show at once while the
        // data is still loading.
        new Thread(networkTask).start();
        adapter=new TypeListAdapter(this,R.layout.item_typelist,dataList);
        listView.setAdapter(adapter);
    }
    public void bindEvent(){
        backImage.setOnClickListener(new backListener());
        listView.setOnItemClickListener(new onItemClickListener());

    }

    private final class onItemClickListener implements AdapterView.OnItemClickListener,Serializable{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent=new Intent(getApplicationContext(),ListViewTypeItem1Activity.class);
            SerializableHashMap myMap=new SerializableHashMap();
            myMap.setMap(detailMap);
            Bundle bundle=new Bundle();
            bundle.putSerializable("map", myMap);
            intent.putExtras(bundle);
            // index carries the tapped row. Positions 0 to 3 need, in order, base with codes 1 and
            // 2, code 4, code 5 and code 0; any other position starts nothing.
            intent.putExtra("index", position);
            switch (position){
                case 0:
                    // base is stored last, so this row opens only after every fetch has finished.
                    if(detailMap.containsKey("base")&&detailMap.containsKey("1")&&detailMap.containsKey("2")){
                        startActivity(intent);
                    }else {
                        toastLoadHint();
                    }
                    break;
                case 1:
                    if(detailMap.containsKey("4")){
                        CompanyDetail resultDetail=(CompanyDetail)detailMap.get("4");
                        // A fetched detail whose table list has no rows has nothing to show, so
                        // the no-data toast appears instead of the new screen.
                        if(resultDetail.getTableList().size()==0) toastHint();
                        else startActivity(intent);
                    }else{
                        toastLoadHint();
                    }
                    break;
                case 2:
                    if(detailMap.containsKey("5")){
                        CompanyDetail resultDetail=(CompanyDetail)detailMap.get("5");
                        if(resultDetail.getTableList().size()==0) toastHint();
                        else startActivity(intent);
                    }else{
                        toastLoadHint();
                    }
                    break;
                case 3:
                    if(detailMap.containsKey("0")){
                        CompanyDetail resultDetail=(CompanyDetail)detailMap.get("0");
                        if(resultDetail.getTableList().size()==0) toastHint();
                        else startActivity(intent);
                    }else{
                        toastLoadHint();
                    }
                    break;
            }
        }
    }

    /**
     * Shows the no-information message through CustomToast; toastLoadHint below shows the
     * still-loading message the same way.
     */
    private void toastHint(){
        CustomToast customToast= new CustomToast(getApplicationContext());
        customToast.show("没有相关信息",500);
    }
    private void toastLoadHint(){
        CustomToast customToast= new CustomToast(getApplicationContext());
        customToast.show("信息正在加载中,请稍后再试!",500);
    }
    private final class backListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
