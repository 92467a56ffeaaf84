/*
 * Deletes one history row on long click. It removes the database rows whose user id column matches
 * the id of the item at the stored position, drops that item from the adapter's shared list and
 * refreshes the list. Once no items remain, it shows the adapter's empty layout.
 */
package app.history.adapter;

import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import app.history.db.HistoryDbHelper;
import app.util.CommonUtils;

public class DeleteLongClickListener implements View.OnLongClickListener {

    public final HistoryAdapter adapter;

    // delete item position
    public final int position;

    public DeleteLongClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // database helper of the adapter
        SQLiteOpenHelper db = adapter.dbHelper;
        // get user id of the clicked item
        String userId = adapter.items.get(position).getId();
        StringBuilder query = CommonUtils.newStringBuilder("DELETE FROM ").append(HistoryDbHelper.tableName + " WHERE ");
        query.append(HistoryDbHelper.columnUserId + "=?");
        query.append(";");
        // user id is passed as bind argument
        db.getWritableDatabase().execSQL(query.toString(), new Object[]{userId});
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinding every row gives the remaining cards new listeners that hold their shifted
        // positions.
        adapter.notifyDataSetChanged();
        if (adapter.items.size() == 0) {
            adapter.emptyLayout.setVisibility(View.VISIBLE);
            adapter.contentLayout.setVisibility(View.GONE);
        }
        // False leaves the long click unconsumed.
        return false;
    }
}
