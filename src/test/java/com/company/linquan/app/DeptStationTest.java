/*
 * Logs in as doctor 2 and checks the department workstation screen: its visible texts in order,
 * then that each of the five tiles asks to start its own screen.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.company.linquan.app.moduleWork.ui.moduleDeptStation.DeptStationActivity;

import org.junit.Test;

/** 科室工作站: each of the five tiles opens its screen. */
public class DeptStationTest extends AppTestSupport {

    /**
     * Package prefix shared by all five target class names.
     */
    private static final String SCREENS = "com.company.linquan.app.moduleWork.ui.";

    @Test
    public void eachTileOpensItsScreen() {
        logIn("2");
        Activity station = start(DeptStationActivity.class, new Intent());
        assertEquals("[科室工作站, 医生绑定, 医生值班, 患者管理, 值班情况, 群组管理]", visibleTexts(station.getWindow().getDecorView()).toString());
        int[] tiles = {R.id.doc_bind, R.id.doc_on_duty, R.id.pat_management, R.id.on_duty_info, R.id.group_manage};
        String[] screens = {"moduleDeptStation.DocBindActivity", "moduleDeptStation.DocOnDutyActivity",
                "moduleDeptStation.PatientManageActivity", "moduleDeptStation.OnDutyInfoActivity", "GroupManageActivity"};
        // Tiles and screens are paired by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < tiles.length; i++) {
            station.findViewById(tiles[i]).performClick();
            assertEquals(SCREENS + screens[i], nextStarted().getComponent().getClassName());
        }
    }
}
