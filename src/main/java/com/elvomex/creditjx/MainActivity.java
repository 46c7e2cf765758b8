/*
 * Home screen with four image buttons, each opening QueryTabActivity on a given tab with a query
 * type. onCreate starts a worker thread that fetches a list of ZrrType from DataService. A
 * non-empty result is posted to netWorkHandler, which stores it in zrrTypelist on the main thread.
 * Every redirection sends whatever zrrTypelist holds at that moment. The back key must be pressed
 * twice within two seconds to leave the app.
 */
package com.elvomex.creditjx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvomex.domain.ZrrType;
import com.elvomex.service.DataService;

import java.io.Serializable;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView imageView_qy;
    private ImageView imageView_sydw;
    private ImageView imageView_shzz;
    private ImageView imageView_zdrq;

    /**
     * Stays null until the handler receives a non-empty result. If the fetch returns null or an
     * empty list, no message is sent and it stays null.
     */
    private List<ZrrType> zrrTypelist;

    /**
     * Runs off the main thread because it performs network work. It posts a message only when the
     * list has at least one element.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            String urlString = DataService.getZrrTypeUrlString(getApplicationContext());
            List<ZrrType> zrrTypeList = DataService.getZrrTypeList(urlString);
            if (zrrTypeList != null && zrrTypeList.size() > 0) {
                Message message = netWorkHandler.obtainMessage();
                message.obj = zrrTypeList;
                netWorkHandler.sendMessage(message);
            }
        }
    };

    /**
     * Created as a field while the activity is built on the main thread, so it handles messages on
     * the main thread's looper. That makes the write to zrrTypelist happen on the UI thread.
     */
    Handler netWorkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            zrrTypelist = (List<ZrrType>) msg.obj;
        }
    };


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        //获取自然人类型列表
        new Thread(networkTask).start();

        imageView_qy = (ImageView) findViewById(R.id.imageView_qy);
        imageView_sydw = (ImageView) findViewById(R.id.imageView_sydw);
        imageView_shzz = (ImageView) findViewById(R.id.imageView_shzz);
        imageView_zdrq = (ImageView) findViewById(R.id.imageView_zdrq);

        imageView_qy.setOnClickListener(this);
        imageView_sydw.setOnClickListener(this);
        imageView_shzz.setOnClickListener(this);
        imageView_zdrq.setOnClickListener(this);
    }


    @Override
    public void onClick(final View v) {
        // Each image passes its tab and a query type from 1 to 4, so cxlx is always the tab's
        // index + 1.
        switch (v.getId()) {
            case R.id.imageView_qy:
                redirection(QueryTabActivity.TAB_QY, 1);
                break;
            case R.id.imageView_sydw:
                redirection(QueryTabActivity.TAB_SYDW, 2);
                break;
            case R.id.imageView_shzz:
                redirection(QueryTabActivity.TAB_SHZZ, 3);
                break;
            case R.id.imageView_zdrq:
                redirection(QueryTabActivity.TAB_ZDRQ, 4);
                break;
        }
    }

    /**
     * activity重定向
     *
     * @param index
     */
    private void redirection(int index, int cxlx) {

        Intent intent = new Intent();
        intent.setClass(this, QueryTabActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("cxlx", cxlx);
        // If an image is tapped before the fetch completes, this extra is null.
        intent.putExtra("zzrType", (Serializable)zrrTypelist);
        startActivity(intent);

    }

    /**
     * 退出应用程序
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the key-down action of the back key is handled here; other keys go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            // exitTime starts at 0, so the first press always shows the hint and records the time.
            // A second press within 2000 ms, for example 1500 ms later, finishes the activity and
            // ends the process with System.exit(0). A longer gap shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Consuming the key stops the default back handling from finishing the activity on the
            // first press.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
