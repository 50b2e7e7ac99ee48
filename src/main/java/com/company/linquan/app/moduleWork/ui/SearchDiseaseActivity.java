/*
 * Searches the disease list on the server as the doctor types and lets the doctor pick one name.
 * Each text change calls search, which posts a signed JSON body with the keyword through HttpApi.
 * On a success code, search replaces names with the returned entries. The ArrayAdapter shows names
 * directly, so notifying it is enough. onCreate runs one search with an empty keyword, so a first
 * request goes out before any typing.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.SelectDataBean;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.http.JSONTable;
import com.company.linquan.app.util.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 选择疾病: searches the disease (ICD) list by name; the tapped disease goes back as "icdName".
 */
public class SearchDiseaseActivity extends BaseActivity {
    /**
     * Shared by the adapter and the click handler: the position of a tapped row indexes straight
     * into this list.
     */
    private final ArrayList<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_disease);
        ((TextView) findViewById(R.id.head_top_title)).setText("选择疾病");
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.disease_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // setResult comes before finish so that the caller receives RESULT_OK with the name.
            setResult(RESULT_OK, new Intent().putExtra("icdName", names.get(position)));
            finish();
        });
        ((EditText) findViewById(R.id.disease_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, so typing a, b, c one at a time sends "a", "ab", then
                // "abc" as separate requests.
                search(s.toString());
            }
        });
        search("");
    }

    private void search(String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        // The sign covers only the keyword, because it is computed before "sign" is put.
        map.put("sign", SignUtil.getJsonSign(map));
        // The map is written to a JSON string, parsed back, and written out again before it
        // becomes the request body.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.findIcdList(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<JSONTable<SelectDataBean>>() {
                    @Override
                    public void onNext(JSONTable<SelectDataBean> diseases) {
                        // A failure code shows msgBox and keeps the names already on screen.
                        if (!"1".equals(diseases.getCode())) {
                            showToast(diseases.getMsgBox());
                            return;
                        }
                        names.clear();
                        for (SelectDataBean disease : diseases.getTable()) {
                            // getIdVal is both what the row shows and what a tap returns.
                            names.add(disease.getIdVal());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
