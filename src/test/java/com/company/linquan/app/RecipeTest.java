/*
 * Walks through writing a prescription. WorkRecipeActivity starts SelectDrugActivity and
 * SelectDrugEatUnitActivity for a result, and because each screen is built separately,
 * returnResult passes a picker's result code and intent back to the prescription by hand. pickDrug
 * returns a result only when the picker has finished, so a refused pick leaves the picker open and
 * the prescription unchanged. A drug can be refused for lack of stock, for coming from another
 * pharmacy, or for a type that cannot share the prescription. Saving writes a recipes row with its
 * drugList to the backend.
 */
package com.company.linquan.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.moduleWork.ui.SelectDrugActivity;
import com.company.linquan.app.moduleWork.ui.SelectDrugEatUnitActivity;
import com.company.linquan.app.moduleWork.ui.WorkRecipeActivity;
import com.company.linquan.app.view.SearchBar;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RecipeTest extends AppTestSupport {

    private WorkRecipeActivity openRecipe() {
        logIn("1");
        return start(WorkRecipeActivity.class, null);
    }

    /** Opens the drug list from the prescription and waits for the seed drugs. */
    private static SelectDrugActivity openDrugs(WorkRecipeActivity recipe) {
        recipe.findViewById(R.id.recipe_add_drug).performClick();
        // The add-drug tap starts the list for a result, so its intent comes from the for-result
        // queue and not from nextStarted().
        ShadowActivity.IntentForResult started = Shadows.shadowOf(recipe).getNextStartedActivityForResult();
        SelectDrugActivity select = start(SelectDrugActivity.class, started.intent);
        RecyclerView recycler = select.findViewById(R.id.select_drug_recycler);
        // 4 drugs are laid out. The tests use position 0 (accepted), 1 (no stock), 2 (a health
        // product) and 3 (another pharmacy, 感冒灵颗粒).
        waitFor(() -> recycler.getChildCount() == 4);
        return select;
    }

    /** Taps the drug at position; an accepted pick goes back to the prescription. */
    private static void pickDrug(WorkRecipeActivity recipe, SelectDrugActivity select, int position) {
        ((RecyclerView) select.findViewById(R.id.select_drug_recycler)).getChildAt(position).performClick();
        // A finishing picker means the pick was accepted. A refusal shows a toast or a tip and
        // keeps the picker open.
        if (select.isFinishing()) {
            returnResult(recipe, select);
        }
    }

    private static void returnResult(WorkRecipeActivity recipe, Activity picker) {
        ShadowActivity shadow = Shadows.shadowOf(picker);
        // The result code and data are whatever the picker set before it finished.
        Shadows.shadowOf(recipe).receiveResult(new Intent(recipe, picker.getClass()), shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * Reads the latest tip dialog and dismisses it, so the next pick does not find the old tip
     * still showing.
     */
    private static String tipText() {
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        String text = ((TextView) tip.findViewById(R.id.drug_tip_text)).getText().toString();
        tip.findViewById(R.id.drug_tip_dismiss).performClick();
        return text;
    }

    @Test
    public void prescriptionWithDrugAndSearchedUnitIsSaved() {
        WorkRecipeActivity recipe = openRecipe();
        pickDrug(recipe, openDrugs(recipe), 0);
        LinearLayout drugs = recipe.findViewById(R.id.recipe_drugs);
        // A drug row starts with name, spec and price per box, and ends with the taking unit once
        // one is chosen.
        assertTrue(visibleTexts(drugs).get(0).startsWith("阿莫西林胶囊 0.25g*24粒 ¥18.50/盒"));

        drugs.getChildAt(0).performClick();
        SelectDrugEatUnitActivity units = start(SelectDrugEatUnitActivity.class, Shadows.shadowOf(recipe).getNextStartedActivityForResult().intent);
        ListView list = units.findViewById(R.id.eat_unit_list);
        // 6 units are shown unfiltered. Typing 毫 into the SearchBar's first child, its EditText,
        // narrows them to 2, the first being 毫升.
        waitFor(() -> list.getCount() == 6);
        ((EditText) ((SearchBar) units.findViewById(R.id.eat_unit_search)).getChildAt(0)).setText("毫");
        waitFor(() -> list.getCount() == 2);
        assertEquals("毫升", list.getItemAtPosition(0));
        // A null view at position 0 acts like a tap on the first unit, and the unit screen
        // finishes with that choice.
        list.performItemClick(null, 0, 0);
        returnResult(recipe, units);
        assertTrue(visibleTexts(drugs).get(0).endsWith("服用单位：毫升"));

        ((EditText) recipe.findViewById(R.id.recipe_patient)).setText("陈患者");
        ((EditText) recipe.findViewById(R.id.recipe_diagnosis)).setText("急性支气管炎");
        recipe.findViewById(R.id.recipe_save).performClick();
        // The toast marks the end of the save, so the backend is queried only after it.
        waitFor(() -> "处方已保存".equals(ShadowToast.getTextOfLatestToast()));
        List<JSONObject> saved = backend.where("recipes", "diagnosis", "急性支气管炎");
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).getString("doctorId"));
        JSONObject drug = saved.get(0).getJSONArray("drugList").getJSONObject(0);
        assertEquals("6101", drug.getString("drugId"));
        assertEquals("毫升", drug.getString("takingName"));
        // No drug rows are left after saving, so the form is empty for the next prescription.
        assertEquals(0, drugs.getChildCount());
    }

    @Test
    public void drugWithoutStockIsRefused() {
        SelectDrugActivity select = openDrugs(openRecipe());
        ((RecyclerView) select.findViewById(R.id.select_drug_recycler)).getChildAt(1).performClick();
        assertEquals("该药品暂无库存余量", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
    }

    @Test
    public void drugOfAnotherPharmacyOrTypeIsRefusedUntilANewPrescription() {
        WorkRecipeActivity recipe = openRecipe();
        pickDrug(recipe, openDrugs(recipe), 0);
        // A second drug list is opened on the same prescription, which already holds drug 0.
        SelectDrugActivity select = openDrugs(recipe);
        pickDrug(recipe, select, 3);
        assertEquals("同一张处方暂不支持选择多家药房的药，但可以通过开具多张处方来实现。", tipText());
        pickDrug(recipe, select, 2);
        assertTrue(tipText().startsWith("保健品类型的药暂不支持与西药、成药或草药在同一张处方内出现"));
        // Both refused picks leave this picker open.
        assertFalse(select.isFinishing());

        // A new prescription holds no drugs, so drug 3, refused above, is now accepted and
        // finishes the picker.
        WorkRecipeActivity next = start(WorkRecipeActivity.class, null);
        SelectDrugActivity other = openDrugs(next);
        pickDrug(next, other, 3);
        assertTrue(other.isFinishing());
        assertTrue(visibleTexts(next.findViewById(R.id.recipe_drugs)).get(0).startsWith("感冒灵颗粒"));
    }
}
