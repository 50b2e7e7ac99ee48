package com.company.linquan.app.moduleWork.ui;

/**
 * A list row's holder, as the row listeners take it.
 */
class ItemHolder {
}
