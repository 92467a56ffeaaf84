/*
 * Static accessor that returns the history database helper held in SharedState, or null if nothing
 * has been stored there yet.
 */
package core.data.provider;

import app.history.db.HistoryDbHelper;

import core.data.store.SharedState;

/**
 * Hands other screens the helper that HistoryPage put into SharedState.
 */
public class DataProvider {

    public static HistoryDbHelper provideHistoryDbHelper() {
        return SharedState.historyDatabase;
    }
}
