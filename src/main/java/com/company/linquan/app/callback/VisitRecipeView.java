/*
 * Defines view callbacks that receive RecipeBean items and VisitRecordBean items, each as an
 * ArrayList, in addition to what BaseView declares.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.bean.RecipeBean;
import com.company.linquan.app.bean.VisitRecordBean;
import com.company.linquan.app.base.BaseView;

import java.util.ArrayList;

public interface VisitRecipeView extends BaseView {
    void showRecipes(ArrayList<RecipeBean> recipes);

    void showVisitRecords(ArrayList<VisitRecordBean> visitReocrds);
}
