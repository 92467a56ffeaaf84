/*
 * Exercises HistoryPage end to end under Robolectric. It covers readings stored before the screen
 * opens, list rows and their colour bands, the add dialog, long-press deletion, the drawer, tip
 * dialogs, navigation and the floating action menu. Storage is checked by opening a new
 * HistoryDbHelper on the same database, so each check sees what the screen wrote rather than its
 * in-memory list. Dialogs are found with ShadowDialog.getLatestDialog, and started activities are
 * read from the shadow's queue, one per call.
 */
package bloodpressure.logdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.history.db.HistoryDbHelper;
import bloodpressure.logdiary.activity.DiagramHistory;
import bloodpressure.logdiary.activity.HistoryPage;
import bloodpressure.logdiary.activity.simulatorActivity;
import bloodpressure.logdiary.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The history list, adding and deleting readings, the drawer and navigation. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPageTest {

    private static HistoryPage open() {
        return Robolectric.buildActivity(HistoryPage.class).setup().get();
    }

    private static ViewGroup list(HistoryPage page) {
        return page.findViewById(R.id.listrecyclerid);
    }

    private static List<UserModel> stored() {
        // Builds a new helper on each call, so every check rereads the database named
        // Blood_Pressure at version 1.
        return new HistoryDbHelper(org.robolectric.RuntimeEnvironment.getApplication(), "Blood_Pressure", null, 1).getRecords();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int color(View view, int id) {
        return ((TextView) view.findViewById(id)).getCurrentTextColor();
    }

    private static int resColor(HistoryPage page, int id) {
        return page.getColor(id);
    }

    private static String next(HistoryPage page) {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listShowsStoredReadingsWithBandColours() {
        // A fixed instant, 1700000000000 ms, lets the expected date and time text be built with
        // SimpleDateFormat in the same default zone.
        long millis = 1700000000000L;
        Screens.storeReading(millis, "150", "85", "70");
        // Blank systolic and pulse values must show as - in the second row.
        Screens.storeReading(millis, "", "55", "");
        HistoryPage page = open();
        assertEquals(View.GONE, page.findViewById(R.id.listiszero).getVisibility());
        View first = list(page).getChildAt(0);
        assertEquals(new java.text.SimpleDateFormat("dd-MMM-yy").format(millis), text(first, R.id.listdate));
        assertEquals(new java.text.SimpleDateFormat("h:mm a").format(millis), text(first, R.id.listtime));
        assertEquals("150", text(first, R.id.listbphigh));
        assertEquals("85", text(first, R.id.listbplow));
        assertEquals("70", text(first, R.id.listpul));
        assertEquals(resColor(page, R.color.red), color(first, R.id.listbphigh));
        assertEquals(resColor(page, R.color.orange), color(first, R.id.listbplow));
        View second = list(page).getChildAt(1);
        assertEquals("-", text(second, R.id.listbphigh));
        assertEquals(resColor(page, R.color.black), color(second, R.id.listbphigh));
        assertEquals(resColor(page, R.color.header), color(second, R.id.listbplow));
        assertEquals("-", text(second, R.id.listpul));
    }

    @Test
    public void bandsBetweenTheLimits() {
        // Worked colour bands across this test and the one above: systolic 90 gives header, 100
        // green, 130 orange and 150 red; diastolic 55 gives header, 70 green, 85 orange and 95
        // red; a blank systolic gives black.
        Screens.storeReading(0, "130", "70", "60");
        Screens.storeReading(0, "100", "95", "60");
        Screens.storeReading(0, "90", "60", "60");
        HistoryPage page = open();
        // All three readings share timestamp 0, and rows follow the order they were stored, so
        // child 0 is the 130/70 reading.
        assertEquals(resColor(page, R.color.orange), color(list(page).getChildAt(0), R.id.listbphigh));
        assertEquals(resColor(page, R.color.green), color(list(page).getChildAt(0), R.id.listbplow));
        assertEquals(resColor(page, R.color.green), color(list(page).getChildAt(1), R.id.listbphigh));
        assertEquals(resColor(page, R.color.red), color(list(page).getChildAt(1), R.id.listbplow));
        assertEquals(resColor(page, R.color.header), color(list(page).getChildAt(2), R.id.listbphigh));
    }

    @Test
    public void noReadingsShowsEmptyLayout() {
        HistoryPage page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.listiszero).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.listisnotzero).getVisibility());
    }

    private static Dialog fillAddDialog(String systolic, String diastolic, String pulse) {
        // Takes the most recently shown dialog, so it must be called right after the add dialog
        // opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.user_add_sys)).setText(systolic);
        ((TextView) dialog.findViewById(R.id.user_add_dia)).setText(diastolic);
        ((TextView) dialog.findViewById(R.id.user_add_pul)).setText(pulse);
        return dialog;
    }

    private static void openFabMenu(HistoryPage page) {
        ViewGroup menu = page.findViewById(R.id.fab_menu);
        // The last child of fab_menu is treated as the menu's own toggle button, and clicking it
        // opens the menu.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        assertTrue(HistoryPage.getFabMenu(page).isOpened());
    }

    @Test
    public void addFromFabStoresReadingAndShowsIt() {
        HistoryPage page = open();
        openFabMenu(page);
        page.findViewById(R.id.fabaddicon).performClick();
        // Choosing add from the open menu also closes the menu.
        assertFalse(HistoryPage.getFabMenu(page).isOpened());
        Dialog dialog = fillAddDialog("120", "80", "72");
        // Captured before the save click, so both the stored date and the stored time must be no
        // earlier than this value.
        long before = System.currentTimeMillis();
        // Clicking gif1 stores the reading, closes the dialog and refreshes the list to a single
        // row.
        dialog.findViewById(R.id.gif1).performClick();
        UserModel row = stored().get(0);
        assertEquals("120", row.getBPHIGH());
        assertEquals("80", row.getBGLOW());
        assertEquals("72", row.getPulse());
        assertTrue(row.getDate() >= before && row.getTime() >= before);
        assertFalse(dialog.isShowing());
        assertEquals(1, list(page).getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.listiszero).getVisibility());
    }

    @Test
    public void addWithBlankFieldStoresNothing() {
        HistoryPage page = open();
        page.findViewById(R.id.historyAddnew).performClick();
        // A diastolic of only spaces counts as blank. The save is refused with a toast, nothing is
        // stored, and the dialog stays open.
        Dialog dialog = fillAddDialog("120", "  ", "72");
        dialog.findViewById(R.id.gif1).performClick();
        assertEquals("All Fields are Required.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().size());
        assertTrue(dialog.isShowing());
        // cancle_add_new closes the dialog without saving anything.
        dialog.findViewById(R.id.cancle_add_new).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void longPressDeletesThatReading() {
        Screens.storeReading(0, "121", "81", "61");
        Screens.storeReading(0, "122", "82", "62");
        Screens.storeReading(0, "123", "83", "63");
        HistoryPage page = open();
        // A long press deletes only after the looper runs, so each idle lets the deletion and list
        // refresh finish. The first press at index 1 removes 122, then 123 moves up to index 1 and
        // the second press removes it, leaving 121.
        list(page).getChildAt(1).performLongClick();
        Screens.idle(0);
        list(page).getChildAt(1).performLongClick();
        Screens.idle(0);
        assertEquals(1, stored().size());
        assertEquals("121", stored().get(0).getBPHIGH());
        assertEquals("121", text(list(page).getChildAt(0), R.id.listbphigh));
        list(page).getChildAt(0).performLongClick();
        Screens.idle(0);
        assertEquals(0, stored().size());
        // Removing the last reading switches the screen back to the empty layout.
        assertEquals(View.VISIBLE, page.findViewById(R.id.listiszero).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.listisnotzero).getVisibility());
    }

    private static void tapDrawerToggle(HistoryPage page) {
        ArrayList<View> toggle = new ArrayList<>();
        // The drawer toggle has no id of its own, so it is found in the toolbar by its content
        // description, the navigation_drawer_open string.
        page.findViewById(R.id.toolbar).findViewsWithText(toggle, page.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
    }

    @Test
    public void toolbarToggleOpensDrawerAndBackClosesIt() {
        HistoryPage page = open();
        View drawer = page.findViewById(R.id.nav_tipLayout);
        assertFalse(drawer.isShown());
        tapDrawerToggle(page);
        assertTrue(drawer.isShown());
        // The first back press only closes the open drawer and keeps the page. The second, with
        // the drawer closed, finishes it.
        page.onBackPressed();
        assertFalse(drawer.isShown());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    private static int arrow(HistoryPage page, int id) {
        // Returns the resource a drawable was created from, which tells the up-arrow and
        // down-arrow icons apart.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void drawerSectionsExpandAndCollapse() {
        HistoryPage page = open();
        // Each header click toggles its section, making it visible with an up arrow and then gone
        // with a down arrow.
        page.findViewById(R.id.nav_tipLayout).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.nav_tips_layout).getVisibility());
        assertEquals(R.drawable.arrowupicon, arrow(page, R.id.imguptips));
        page.findViewById(R.id.nav_tipLayout).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.nav_tips_layout).getVisibility());
        assertEquals(R.drawable.arrowdownicon, arrow(page, R.id.imguptips));
        page.findViewById(R.id.nav_history).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.nav_historylayout).getVisibility());
        assertEquals(R.drawable.arrowupicon, arrow(page, R.id.imguphistory));
        page.findViewById(R.id.nav_history).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.nav_historylayout).getVisibility());
        assertEquals(R.drawable.arrowdownicon, arrow(page, R.id.imguphistory));
    }

    @Test
    public void tipsOpenAsDialogsThatClose() {
        HistoryPage page = open();
        // Each tip opens a new dialog, which getLatestDialog picks up, and its cancle_add_new view
        // closes it.
        for (int tip : new int[]{R.id.tipGeneral, R.id.tipOptipal}) {
            page.findViewById(tip).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.cancle_add_new).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void historyListClosesDrawer() {
        HistoryPage page = open();
        tapDrawerToggle(page);
        // Choosing historylist while the drawer is open must close the drawer.
        page.findViewById(R.id.historylist).performClick();
        assertFalse(page.findViewById(R.id.nav_tipLayout).isShown());
    }

    @Test
    public void navigationOpensGraphAndSimulator() {
        HistoryPage page = open();
        // Each click is followed by next(), which consumes that start, so the following assertion
        // sees only the intent from the next click.
        page.findViewById(R.id.toolbardiagram).performClick();
        assertEquals(DiagramHistory.class.getName(), next(page));
        page.findViewById(R.id.historyGraph).performClick();
        assertEquals(DiagramHistory.class.getName(), next(page));
        page.findViewById(R.id.simulatorBp).performClick();
        assertEquals(simulatorActivity.class.getName(), next(page));
        openFabMenu(page);
        page.findViewById(R.id.fabscan).performClick();
        assertEquals(simulatorActivity.class.getName(), next(page));
        // fabscan also closes the floating menu after it navigates.
        assertFalse(HistoryPage.getFabMenu(page).isOpened());
    }

    @Test
    public void fabMenuClosesOnTouchOutside() {
        HistoryPage page = open();
        openFabMenu(page);
        assertTrue(page.findViewById(R.id.fabscan).isShown());
        // A down touch at (1, 1), near the top-left corner, is dispatched through the activity
        // itself.
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(HistoryPage.getFabMenu(page).isOpened());
        // The menu reports itself closed at once, but fabscan stops being shown only after 300 ms
        // of looper time has run.
        Screens.idle(300);
        assertFalse(page.findViewById(R.id.fabscan).isShown());
    }
}
