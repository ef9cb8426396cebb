/*
 * Lists the signed-in user's homes by name; tapping one returns its id and name as
 * "currentHomeID" and "currentHomeName" with RESULT_OK and closes the list.
 */
package com.tuya.appsdk.sample.home.list.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalneria.gyapp.R;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The result Intent carries the tapped home. Leaving without a tap sets no result, which Android
 * delivers as RESULT_CANCELED.
 */
public class HomeListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        ListView lvHome = findViewById(R.id.lvHome);

        // queryHomeList answers asynchronously, so the list stays empty until onSuccess fills it.
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homes) {
                // names follows homes index by index, so a row's position picks the matching
                // HomeBean at the tap.
                List<String> names = new ArrayList<>();
                for (HomeBean home : homes) {
                    names.add(home.getName());
                }
                lvHome.setAdapter(new ArrayAdapter<>(HomeListActivity.this, android.R.layout.simple_list_item_1, names));
                // The click listener is attached only after the data arrives, so no tap can index
                // an empty list.
                lvHome.setOnItemClickListener((parent, view, position, id) -> {
                    HomeBean home = homes.get(position);
                    Intent data = new Intent();
                    data.putExtra("currentHomeID", home.getHomeId());
                    data.putExtra("currentHomeName", home.getName());
                    setResult(RESULT_OK, data);
                    finish();
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                // On error the code and message are shown on two lines, and the activity stays
                // open with no rows.
                Toast.makeText(HomeListActivity.this, errorCode + "\n" + error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
