/*
 * View callback extending BaseView that takes a recipe list to reload, a list of recipe name
 * strings, and an error string.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.RecipeBean;

import java.util.ArrayList;

public interface RecipeView extends BaseView {

    void reloadList(ArrayList<RecipeBean> list);

    void showRecipeNames(ArrayList<String> list);

    void showError(String str);
}
