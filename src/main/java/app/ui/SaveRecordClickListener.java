/*
 * Saves a new blood pressure reading typed into the history page's add dialog. Blank fields stop
 * the save with a toast. Otherwise one row is inserted through page.database, the fields are
 * cleared, the dialog is cancelled and the list is reloaded with triggerLoadRecords.
 */
package app.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Toast;

import app.history.db.HistoryDbHelper;
import bloodpressure.logdiary.activity.HistoryPage;

import java.util.Date;

public class SaveRecordClickListener implements View.OnClickListener {
    public final HistoryPage page;
    public final TextInputEditText systolicField;
    public final TextInputEditText diastolicField;
    public final TextInputEditText pulseField;
    public final Dialog dialog;

    public SaveRecordClickListener(HistoryPage page, TextInputEditText systolicField,
                                   TextInputEditText diastolicField, TextInputEditText pulseField,
                                   Dialog dialog) {
        this.page = page;
        this.systolicField = systolicField;
        this.diastolicField = diastolicField;
        this.pulseField = pulseField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimming makes a field of only spaces count as empty, and values are stored as the
        // trimmed text rather than parsed numbers, so " 120 " is saved as "120".
        String systolic = this.systolicField.getText().toString().trim();
        String diastolic = this.diastolicField.getText().toString().trim();
        String pulse = this.pulseField.getText().toString().trim();
        if (systolic.isEmpty() || diastolic.isEmpty() || pulse.isEmpty()) {
            Toast.makeText(this.page, "All Fields are Required.", Toast.LENGTH_SHORT).show();
        } else {
            // Each column gets the current epoch milliseconds from its own Date, so the two values
            // can differ by a millisecond.
            long date = new Date().getTime();
            long time = new Date().getTime();
            SQLiteDatabase db1 = this.page.database.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The cast selects ContentValues.put(String, String), since a bare null would match
            // several overloads; the id column is written as null.
            values.put(HistoryDbHelper.columnUserId, (String) null);
            values.put(HistoryDbHelper.columnUserDate, date);
            values.put(HistoryDbHelper.columnUserTime, time);
            // Mapping: diastolic goes to BpLow, systolic to BpHigh and pulse to Pulse.
            // Readers of the table rely on this order.
            values.put(HistoryDbHelper.columnUserBpLow, diastolic);
            values.put(HistoryDbHelper.columnUserBpHigh, systolic);
            values.put(HistoryDbHelper.columnUserPulse, pulse);
            db1.insert(HistoryDbHelper.tableName, null, values);
            Toast.makeText(this.page.getApplicationContext(), " Save to your History ", Toast.LENGTH_SHORT).show();
            // The fields are cleared before cancelling, so the same dialog opens empty if it is
            // shown again.
            this.systolicField.setText("");
            this.diastolicField.setText("");
            this.pulseField.setText("");
            this.dialog.cancel();
            // The list is reloaded after the insert so the new row appears.
            HistoryPage.triggerLoadRecords(this.page);
        }
    }
}
