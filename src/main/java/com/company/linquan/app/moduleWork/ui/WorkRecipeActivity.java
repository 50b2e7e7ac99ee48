/*
 * Builds one prescription from drugs picked in SelectDrugActivity, with request code 1, and units
 * of intake picked in SelectDrugEatUnitActivity, with request code 2. onActivityResult adds a
 * picked drug, or writes the picked unit into the drug at unitPosition, and then redraws every
 * row. save turns the drugs into a JSON array of drugId, drugName, takingId and takingName and
 * passes it, with the patient and diagnosis texts, to RecipePresenter. When reloadList reports the
 * save, the form is blanked and a new prescription starts.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.RecipeBean;
import com.company.linquan.app.callback.RecipeView;
import com.company.linquan.app.callback.presenter.RecipePresenter;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.PrefUtils;

import java.util.ArrayList;

/**
 * 开处方: drugs picked from the pharmacy (request 1), each with its unit of intake (request 2),
 * saved as one prescription.
 */
public class WorkRecipeActivity extends BaseActivity implements RecipeView {

    // the picked drugs as SelectDrugActivity returns them, plus takingId/takingName
    private final ArrayList<Bundle> drugs = new ArrayList<>();
    /**
     * The index of the drug whose row was last tapped. It is set just before request 2 starts, so
     * the unit that comes back is written to that drug.
     */
    private int unitPosition;
    private LinearLayout drugLayout;
    private EditText patientView;
    private EditText diagnosisView;
    private RecipePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_recipe);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("开处方");
        findViewById(R.id.service_head_back).setOnClickListener(v -> finish());
        drugLayout = findViewById(R.id.recipe_drugs);
        patientView = findViewById(R.id.recipe_patient);
        diagnosisView = findViewById(R.id.recipe_diagnosis);
        presenter = new RecipePresenter(this);
        findViewById(R.id.recipe_add_drug).setOnClickListener(v -> startActivityForResult(new Intent(this, SelectDrugActivity.class), 1));
        findViewById(R.id.recipe_save).setOnClickListener(v -> save());
        newRecipe();
    }

    // A new prescription: no drugs, and no pharmacy or drug type fixed by an earlier pick.
    private void newRecipe() {
        drugs.clear();
        PrefUtils.setValue(this, AppConstants.PREF_NAME, AppConstants.KEY_FACTORY_ID, "");
        PrefUtils.setValue(this, AppConstants.PREF_NAME, AppConstants.KEY_DRUG_TYPE, "");
        PrefUtils.setValue(this, AppConstants.PREF_NAME, AppConstants.KEY_DRUG_TYPE_NAME, "");
        showDrugs();
    }

    private void showDrugs() {
        drugLayout.removeAllViews();
        // All rows are rebuilt from drugs on every change, so each row's position matches the
        // drug's index.
        for (int i = 0; i < drugs.size(); i++) {
            Bundle drug = drugs.get(i);
            TextView row = new TextView(this);
            row.setPadding(32, 24, 32, 24);
            // A drug with no unit picked yet shows 点击选择 in place of the unit name.
            row.setText(drug.getString("name") + " " + drug.getString("standard") + " ¥" + drug.getString("price") + "/" + drug.getString("unit")
                    + "\n服用单位：" + drug.getString("takingName", "点击选择"));
            final int position = i;
            row.setOnClickListener(v -> {
                unitPosition = position;
                startActivityForResult(new Intent(this, SelectDrugEatUnitActivity.class), 2);
            });
            drugLayout.addView(row);
        }
    }

    private void save() {
        JSONArray list = new JSONArray();
        for (Bundle drug : drugs) {
            JSONObject item = new JSONObject();
            item.put("drugId", drug.getString("id"));
            item.put("drugName", drug.getString("name"));
            // A drug whose unit was never picked is still sent, with empty takingId and
            // takingName.
            item.put("takingId", drug.getString("takingId", ""));
            item.put("takingName", drug.getString("takingName", ""));
            list.add(item);
        }
        // The patient and diagnosis are sent exactly as typed, and may be empty.
        presenter.saveRecipe(patientView.getText().toString(), diagnosisView.getText().toString(), list.toJSONString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no Intent, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            // The whole extras Bundle from the result is kept, so showDrugs and save read the keys
            // that SelectDrugActivity put in it.
            drugs.add(data.getExtras());
        } else if (requestCode == 2) {
            // The unit is written into the stored Bundle, so it stays with that drug through later
            // redraws and the save.
            drugs.get(unitPosition).putString("takingId", data.getStringExtra("id"));
            drugs.get(unitPosition).putString("takingName", data.getStringExtra("name"));
        }
        showDrugs();
    }

    @Override
    public void reloadList(ArrayList<RecipeBean> list) {
        // Blanking the texts and calling newRecipe leave no field or drug from the saved
        // prescription.
        showToast("处方已保存");
        patientView.setText("");
        diagnosisView.setText("");
        newRecipe();
    }

    @Override
    public void showRecipeNames(ArrayList<String> list) {
    }

    @Override
    public void showError(String str) {
        // Errors from the presenter only show a toast; the drugs and texts stay as they were, so
        // the save can be tried again.
        showToast(str);
    }
}
