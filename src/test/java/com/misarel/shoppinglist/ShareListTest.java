/*
 * Drives the launched main screen through list sharing and checks the results in two places: the
 * local database through ItemDao, and the FirebaseFirestore instance, where a list is addressed by
 * its fid "ownerToken/documentId". Each test acts through views or intents, then calls
 * Launcher.settle so queued background and UI work finishes before any assertion. Store reads call
 * getResult() at once, so they rely on the store's tasks being complete after settling. The
 * helpers split a fid into a document reference, pull one field from snapshots in server order,
 * read the shared text from the started chooser, accept the latest dialog and fire the refresh
 * listener. The install referrer test registers a store package and a binder before launch, so the
 * app can read a link when it starts.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.ItemsOnListTest.addItem;
import static com.misarel.shoppinglist.ItemsOnListTest.currentListView;
import static com.misarel.shoppinglist.ItemsOnListTest.dbItem;
import static com.misarel.shoppinglist.ItemsOnListTest.findText;
import static com.misarel.shoppinglist.ItemsOnListTest.row;
import static com.misarel.shoppinglist.Launcher.inThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sharing a list through the Firestore stand-in: share, sync both ways, join by link, stop sharing. */
@RunWith(RobolectricTestRunner.class)
public class ShareListTest {

    /** Top toolbar share: the list and its items go up, the list keeps its fid, the link is offered, stop sharing shows. */
    @Test
    public void shareListFromTopToolbar() throws Exception {
        // The cast is needed because Launcher.launch returns a plain Activity, as StartTest shows.
        MainActivity activity = (MainActivity) Launcher.launch();
        addItem(activity, "Milk", "2", "", false);
        addItem(activity, "Bread", "1", "", false);
        // The list id is taken before sharing so the same row can be read again after sharing sets
        // its fid.
        long listId = activity.getCurrentListId();

        activity.findViewById(R.id.button_share_list).performClick();
        Launcher.settle();

        // list() reads the ListEntity off the main thread through inThread; sharing must have
        // filled in its fid.
        String fid = list(activity, listId).getFid();
        // The owner token comes from the "preferences" file in private mode (0); the fid is built
        // from it.
        String owner = activity.getSharedPreferences("preferences", 0).getString("owner_token", null);
        // The fid must start with the owner token and a slash: for owner "abc" the first four
        // characters are "abc/".
        assertEquals(owner + "/", fid.substring(0, owner.length() + 1));
        DocumentReference shared = doc(fid);
        // The list document itself must exist, not only its items subcollection.
        assertTrue(shared.get().getResult().exists());
        // The order Milk, Bread matches the order the items were added, because texts keeps the
        // order in which the query returns documents.
        assertEquals(List.of("Milk", "Bread"), texts(shared.collection("items").get().getResult().getDocuments()));
        // Each uploaded item is stored under its local fid as the document id, and it repeats that
        // fid in its "fid" field.
        assertEquals(dbItem(activity, "Milk").getFid(), shared.collection("items").document(dbItem(activity, "Milk").getFid())
                .get().getResult().getString("fid"));
        // The link carries the owner token and the list's document id; the shared text must end
        // with it, so any text before the link is allowed.
        String link = "https://lists.example/shoppinglist/share?token=" + owner + "&fid=" + shared.getId();
        // sharedText consumes the next started activity, so each share has to start its own
        // chooser.
        assertTrue(sharedText(activity).endsWith(link));
        // The stop sharing button shows once the list has a fid.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_stop_sharing).getVisibility());

        // Sharing it again offers the same link and uploads nothing new.
        activity.findViewById(R.id.button_share_list).performClick();
        Launcher.settle();
        assertTrue(sharedText(activity).endsWith(link));
        assertEquals(fid, list(activity, listId).getFid());
        // The owner's collection still holds exactly one document, so sharing again reused the
        // list document instead of creating a second one.
        assertEquals(1, FirebaseFirestore.getInstance().collection(owner).get().getResult().size());
    }

    /** A folder shared with its item for the first time: the item goes up under the folder's new fid. */
    @Test
    public void sharedFolderKeepsItsItem() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        long listId = activity.getCurrentListId();
        // Both rows are inserted directly off the main thread. The second insert uses the row id
        // returned by the first, which puts Apples inside the folder Fruit.
        inThread(() -> {
            long folder = dao(activity).insertItem(new ItemEntity(0, "", 1, 0, "", listId, "Fruit", 1, false, 0, 1, 0, false,
                    0.0, 0, false, false, 0, 0, false, 0, 1.0, "", false, ""));
            return dao(activity).insertItem(new ItemEntity(0, "", 0, folder, "", listId, "Apples", 1, false, 0, 2, 0, false,
                    0.0, 0, false, false, 0, 0, false, 0, 1.0, "", false, ""));
        });
        // The inserts bypass the UI, so the fragment is told to reload from the database before
        // sharing.
        activity.getItemsFragment().refreshItemsFromDb();
        Launcher.settle();

        activity.findViewById(R.id.button_share_list).performClick();
        Launcher.settle();
        DocumentReference shared = doc(list(activity, listId).getFid());
        // The folder must have received a fid during the same share.
        String folderFid = dbItem(activity, "Fruit").getFid();
        assertFalse(folderFid.isEmpty());
        // The item's server document points to its folder by the folder's fid in "groupFid", so
        // the folder's fid had to exist before the item was written.
        assertEquals(folderFid, shared.collection("items").document(dbItem(activity, "Apples").getFid())
                .get().getResult().getString("groupFid"));
    }

    /** A shared list open on screen: changes written into the store arrive; local changes go up on pull to refresh. */
    @Test
    public void sharedListSyncsBothWays() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        addItem(activity, "Milk", "1", "", false);
        long listId = activity.getCurrentListId();
        activity.findViewById(R.id.button_share_list).performClick();
        Launcher.settle();
        DocumentReference shared = doc(list(activity, listId).getFid());
        // Milk's fid is kept so its server document can be edited later as if from another device.
        String milk = dbItem(activity, "Milk").getFid();

        // Another device adds Eggs and checks Milk.
        shared.collection("items").document("eggs-fid").set(serverItem("eggs-fid", "Eggs"));
        // This write comes from outside the app, as another device's would. Settling twice also
        // runs the work that the first pass queues.
        Launcher.settle();
        Launcher.settle();
        assertNotNull("Eggs on screen", findText(currentListView(activity), "Eggs"));
        // The local row takes the server document id as its fid.
        assertEquals("eggs-fid", dbItem(activity, "Eggs").getFid());
        // Remote edit: the store sets checked and increments version in one update.
        shared.collection("items").document(milk).update(Map.of("checked", true, "version", FieldValue.increment(1)));
        Launcher.settle();
        Launcher.settle();
        assertTrue(dbItem(activity, "Milk").getChecked());
        // Both the database row and the on-screen checkbox must reflect the remote check.
        assertTrue(row(activity, "Milk").binding.checkbox.isChecked());

        // Here Eggs is checked and Bread added; pull to refresh sends both up.
        row(activity, "Eggs").binding.checkbox.performClick();
        // The local check on Eggs only reaches the store on the next pull to refresh.
        Launcher.settle();
        addItem(activity, "Bread", "1", "", false);
        // lastSync is read before the sync. Sleeping 5 ms lets a millisecond timestamp written by
        // the sync be strictly greater even when the sync runs fast.
        long before = shared.get().getResult().getLong("lastSync");
        Thread.sleep(5);
        pullToRefresh(activity);
        assertEquals(Boolean.TRUE, shared.collection("items").document("eggs-fid").get().getResult().getBoolean("checked"));
        // Local changes are merged into the server items without reordering: Milk, Eggs, then
        // Bread.
        assertEquals(List.of("Milk", "Eggs", "Bread"), texts(shared.collection("items").get().getResult().getDocuments()));
        assertTrue(shared.get().getResult().getLong("lastSync") > before);

        // Checked items cleared here go to the trash; pull to refresh moves them into "deleted".
        ((com.misarel.shoppinglist.ui.toolbars.TopMainToolbar) activity.findViewById(R.id.top_toolbar)).getPopupMenu()
                .getMenu().performIdentifierAction(R.id.list_menu_clear_checked, 0);
        // Clear checked is triggered from the top toolbar's popup menu; at this point Milk and
        // Eggs are checked.
        Launcher.settle();
        // confirm(null) accepts whichever dialog is showing without checking its text.
        confirm(null);
        Launcher.settle();
        pullToRefresh(activity);
        assertEquals(List.of("Bread"), texts(shared.collection("items").get().getResult().getDocuments()));
        // Milk and Eggs each leave a document under "deleted", keyed by their fid, as the next
        // check on Milk shows.
        assertEquals(2, shared.collection("deleted").get().getResult().size());
        assertTrue(shared.collection("deleted").document(milk).get().getResult().exists());

        // Another device adds Butter and deletes Bread: Butter shows, Bread goes after the notice.
        String bread = dbItem(activity, "Bread").getFid();
        // One batch adds Butter, deletes Bread and records a deletedAt marker under Bread's fid in
        // "deleted", matching what the app itself wrote above.
        FirebaseFirestore.getInstance().batch().set(shared.collection("items").document("butter-fid"), serverItem("butter-fid", "Butter"))
                .delete(shared.collection("items").document(bread))
                .set(shared.collection("deleted").document(bread), Map.of("deletedAt", FieldValue.serverTimestamp()))
                .commit();
        Launcher.settle();
        Launcher.settle();
        // A remote deletion is shown in a dialog titled items_deleted_title, and Bread only leaves
        // the screen after it is accepted.
        confirm(activity.getString(R.string.items_deleted_title));
        Launcher.settle();
        assertNotNull(findText(currentListView(activity), "Butter"));
        assertNull(findText(currentListView(activity), "Bread"));
        // Reading the "fid" field shows that Butter is now the only server item.
        assertEquals(List.of("butter-fid"), texts(shared.collection("items").get().getResult().getDocuments(), "fid"));

        // The owner stopped sharing: the next sync unlinks the list here and keeps its items.
        shared.delete();
        pullToRefresh(activity);
        // The sync finds the list document gone and asks before unlinking; the dialog is accepted
        // without checking its text.
        confirm(null);
        Launcher.settle();
        // Unlinking resets the fid to an empty string and hides the button, while the local items
        // stay.
        assertEquals("", list(activity, listId).getFid());
        assertEquals(View.GONE, activity.findViewById(R.id.button_stop_sharing).getVisibility());
        assertNotNull(findText(currentListView(activity), "Butter"));
    }

    /** A link from the install referrer opens the app and joins the list with the server's items; the same link again adds nothing. */
    @Test
    public void joinSharedListFromInstallReferrerLink() throws Exception {
        // Random owner and document ids keep this list apart from any other document in the store.
        String owner = UUID.randomUUID().toString();
        DocumentReference shared = FirebaseFirestore.getInstance().collection(owner).document(UUID.randomUUID().toString());
        // The list document's shareToken equals its own document id.
        shared.set(Map.of("shareToken", shared.getId(), "createdAt", FieldValue.serverTimestamp()));
        shared.collection("items").document("eggs-fid").set(serverItem("eggs-fid", "Eggs"));
        shared.collection("items").document("flour-fid").set(serverItem("flour-fid", "Flour"));
        String link = "https://lists.example/shoppinglist/share?token=" + owner + "&fid=" + shared.getId();
        // The referrer is the link as UTF-8 bytes in Base64 without line breaks, so the app must
        // decode it. It has to be installed before launch because the referrer is read at start.
        installReferrer(Base64.encodeToString(link.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));

        MainActivity activity = (MainActivity) Launcher.launch();
        // The app reacts to the referrer by starting an activity for the link;
        // getNextStartedActivity removes that intent from the queue.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull("link opened", opened);
        // The link intent must resolve to MainActivity itself.
        assertEquals(MainActivity.class.getName(), activity.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        // Robolectric does not run started activities by itself, so the intent is delivered to the
        // running activity as a new intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, opened);
        Launcher.settle();

        // The joined list is found by its fid, built the same way as an owner's fid.
        List<ListEntity> joined = inThread(() -> dao(activity).getListsByFid(owner + "/" + shared.getId()));
        assertEquals(1, joined.size());
        // The joined list is named with shared_list_name; the server document set here holds no
        // name.
        assertEquals(activity.getString(R.string.shared_list_name), joined.get(0).getName());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Two tabs: the first-run list and the joined one.
        assertEquals(2, tabs.getTabCount());
        // indexOfListId maps a list id to its tab position.
        tabs.getTabAt(activity.indexOfListId(joined.get(0).getId())).select();
        Launcher.settle();
        assertNotNull(findText(currentListView(activity), "Eggs"));
        assertNotNull(findText(currentListView(activity), "Flour"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_stop_sharing).getVisibility());

        // Opening the same link again, this time as a plain VIEW intent, must not create a second
        // list or duplicate items.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse(link)));
        Launcher.settle();
        assertEquals(2, tabs.getTabCount());
        // Still exactly the two server items, Eggs and Flour.
        assertEquals(2, inThread(() -> dao(activity).getAllItemsWithListNonLive(joined.get(0).getId())).size());
    }

    /** Stop sharing (button, confirm): the owner deletes the shared list from the store, a joiner only unlinks. */
    @Test
    public void stopSharingDeletesForOwnerAndUnlinksJoiner() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        addItem(activity, "Milk", "1", "", false);
        long listId = activity.getCurrentListId();
        activity.findViewById(R.id.button_share_list).performClick();
        Launcher.settle();
        // The reference is taken before stopping, since stopping clears the local fid.
        DocumentReference owned = doc(list(activity, listId).getFid());

        stopSharing(activity);
        // For the owner, stopping deletes the list document and its items subcollection.
        assertFalse(owned.get().getResult().exists());
        assertEquals(0, owned.collection("items").get().getResult().size());
        assertEquals("", list(activity, listId).getFid());
        assertEquals(View.GONE, activity.findViewById(R.id.button_stop_sharing).getVisibility());
        // The local list keeps its items.
        assertNotNull(findText(currentListView(activity), "Milk"));

        // A list joined from another owner: only the link here goes, the owner's copy stays.
        String owner = UUID.randomUUID().toString();
        DocumentReference other = FirebaseFirestore.getInstance().collection(owner).document(UUID.randomUUID().toString());
        // A minimal list document with only shareToken is enough to join.
        other.set(Map.of("shareToken", other.getId()));
        String link = "https://lists.example/shoppinglist/share?token=" + owner + "&fid=" + other.getId();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse(link)));
        Launcher.settle();
        // Exactly one local list carries this fid; its id is used to select its tab.
        long joined = inThread(() -> dao(activity).getListsByFid(owner + "/" + other.getId())).get(0).getId();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(activity.indexOfListId(joined)).select();
        Launcher.settle();
        stopSharing(activity);
        // A joiner only unlinks locally, so the owner's document still exists.
        assertTrue(other.get().getResult().exists());
        assertEquals("", list(activity, joined).getFid());
        assertEquals(View.GONE, activity.findViewById(R.id.button_stop_sharing).getVisibility());
    }

    /**
     * Fails early if the button is hidden, then accepts the dialog, which must show the
     * dialog_stop_sharing_ask text.
     */
    private static void stopSharing(MainActivity activity) throws Exception {
        View button = activity.findViewById(R.id.button_stop_sharing);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Launcher.settle();
        confirm(activity.getString(R.string.dialog_stop_sharing_ask));
        Launcher.settle();
    }

    /** Presses OK on the latest dialog, which must show the given text (as title or message) unless it is null. */
    private static void confirm(String text) {
        // The cast relies on the app showing an AndroidX AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("dialog", dialog);
        assertTrue(dialog.isShowing());
        if (text != null) {
            // The text is searched in the whole window, so it matches whether it is the title or
            // the message.
            assertNotNull(text, findText(dialog.getWindow().getDecorView(), text));
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The list pulled down: the layout shows its spinner and calls its listener. */
    private static void pullToRefresh(MainActivity activity) throws Exception {
        // setRefreshing(true) only shows the spinner and does not call the listener.
        SwipeRefreshLayout swipe = activity.getCurrentFragment().binding.swipeRefreshLayout;
        swipe.setRefreshing(true);
        // SwipeRefreshLayout offers no getter for its listener, so the private mListener field is
        // read by reflection and called directly, without any swipe gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Launcher.settle();
        // Settled twice so that work queued by the first pass, such as the results of the sync,
        // also runs.
        Launcher.settle();
    }

    /** The Play Store of the device: its install referrer service answers with the given referrer. */
    private static void installReferrer(String referrer) {
        // Registers the store package and a service behind the referrer bind action, so a bind
        // with that action resolves and returns a ReferrerService.
        Application app = ApplicationProvider.getApplicationContext();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(store.packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        // The service must be known to the package manager, and must have the action's intent
        // filter, before a bind intent can resolve to it.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Any bind to this component hands back the given binder.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new ReferrerService(referrer));
    }

    /**
     * A local Binder that implements the referrer interface directly, answering with one fixed
     * referrer string.
     */
    private static final class ReferrerService extends Binder implements IGetInstallReferrerService {
        private final String referrer;

        ReferrerService(String referrer) {
            this.referrer = referrer;
            // attachInterface lets queryLocalInterface return this object, so a caller in the same
            // process gets the object itself and its calls skip parceling.
            attachInterface(this, IGetInstallReferrerService.class.getName());
        }

        @Override
        public Bundle c(Bundle request) {
            Bundle details = new Bundle();
            details.putString("install_referrer", referrer);
            return details;
        }

        @Override
        public IBinder asBinder() {
            // The binder is the interface object itself.
            return this;
        }
    }

    private static Map<String, Object> serverItem(String fid, String text) {
        // A minimal server item. Numbers are Long, as the store returns them. Map.of makes an
        // immutable map that rejects null values.
        return Map.of("fid", fid, "text", text, "quantity", 1L, "checked", false, "version", 0L);
    }

    private static DocumentReference doc(String fid) {
        // A fid is "owner/documentId"; a fid without a slash throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = fid.split("/");
        return FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
    }

    private static List<String> texts(List<DocumentSnapshot> docs) {
        // Reads the "text" field by default.
        return texts(docs, "text");
    }

    private static List<String> texts(List<DocumentSnapshot> docs, String field) {
        List<String> texts = new ArrayList<>();
        // A document without the field adds null to the list.
        for (DocumentSnapshot d : docs) texts.add(d.getString(field));
        return texts;
    }

    private static String sharedText(MainActivity activity) {
        // Consumes the next started activity, expected to be the chooser, and reads EXTRA_TEXT
        // from the share intent wrapped in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("chooser", chooser);
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static ItemDao dao(MainActivity activity) {
        // The DAO of the app's single database instance, the same one the activity uses.
        return ItemDatabase.Companion.getInstance(activity).itemDao();
    }

    private static ListEntity list(MainActivity activity, long listId) throws Exception {
        // Reads the row off the main thread through inThread, returning a fresh copy with the
        // current fid.
        return inThread(() -> dao(activity).getListById(listId));
    }
}
