/*
 * Holds one static, mutable helper reference that is null until assigned and is read through
 * DataProvider.
 */
package core.data.store;

import app.history.db.HistoryDbHelper;

/**
 * State shared between screens. HistoryPage sets the database helper in its onCreate.
 */
public class SharedState {

    public static HistoryDbHelper historyDatabase;
}
