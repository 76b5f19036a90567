package com.misarel.shoppinglist.ui.activities

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.coroutine.SuspendAction
import app.filter.FragmentPagerAdapter
import app.filter.ListHolder
import app.fragments.ItemListFragment
import app.input.InputModeController
import app.language.MainSetupCoroutine
import app.main.ActionMenuListener
import app.main.ItemsObserver
import app.main.MainClickListener
import app.main.MainUiLoader
import app.main.MainUiTask
import app.main.SelectionToolbarController
import app.main.SelectionToolbarOwner
import app.toolbar.callbacks.AdToolbar
import app.billing.RatingHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.ThemeUtils
import com.misarel.shoppinglist.BaseApplication
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.ActivityMainBinding
import com.misarel.shoppinglist.databinding.NavigationViewLeftBinding
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.ListEntity
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PendingActionCoroutine
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The launcher and main screen: one tab and one [ItemListFragment] page per list, the left drawer,
 * the input panels and the selection toolbar. The old names app.main.MainActivity2,
 * main.MainActivity2 and screens.MainActivity2 all stand for this activity; their callers now
 * name this class.
 */
@Suppress("UNCHECKED_CAST")
class MainActivity : app.main.BaseActivity(), SelectionToolbarOwner {
    lateinit var binding: ActivityMainBinding
    @JvmField var itemViewModel: ItemViewModel? = null
    @JvmField var listsObserver: ItemsObserver? = null
    lateinit var adapter: FragmentPagerAdapter
    @JvmField val listViewCache = LinkedHashMap<Long, ListEntity>()
    /** Lists in the order the database observer delivered them. */
    @JvmField var lists: List<ListEntity> = emptyList()
    /** Sorted copy of [lists]; the tabs and pages follow this order. */
    @JvmField var pendingLists: List<ListEntity> = emptyList()
    @JvmField var itemCounts: List<*> = emptyList<Any>()
    @JvmField var uncheckedItemsCounts: Any? = null
    @JvmField var tabsShown = false
    /** A widget intent waiting for the activity to be resumed (see PendingFrameCallback). */
    @JvmField var pendingIntent: Intent? = null
    @JvmField val fabMenuExpanded: MutableState<Boolean> = mutableStateOf(false)
    @JvmField var adManager: ads.AdManager? = null
    @JvmField var navigationViewBinding: NavigationViewLeftBinding? = null
    @JvmField var themeRes = 0
    @JvmField var currentInputMode: InputModeController? = null
    lateinit var defaultInputMode: InputModeController
    @JvmField var selectionMode: SelectionToolbarController? = null
    @JvmField var preInflatedViewCache: ai.PreInflatedViewCache? = ai.PreInflatedViewCache()
    private var tabMediator: TabLayoutMediator? = null

    /** Registered here because a launcher must be registered before the activity is started. */
    val micPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /** Settings are opened for result; ActionMenuListener then recreates the screen if the theme changed. */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionMenuListener(this) as ActivityResultCallback<ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme in use is remembered so that a change made in settings can be detected.
        themeRes = if (ThemeUtils.isDarkTheme(this)) R.style.AppTheme_Blue_Dark else R.style.AppTheme_Blue
        setTheme(themeRes)
        super.onCreate(savedInstanceState)
        // Readers (ActionHandler, NewListDialog, barcode lookups) take the live activity from here.
        BaseApplication.instanceRef = WeakReference(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Selection toolbar with the selection menu (copy, move, create templates, delete).
        selectionMode = SelectionToolbarController(this).also { it.setup(this, R.menu.menu_selection, ActionMenuListener(this)) }
        // The top toolbar's expand-all button opens or closes every group of the current list.
        binding.topToolbar.expandAllButton.setOnClickListener(app.main.MainClickListener(this, 9))

        // First run: one default list (pref first_list_created).
        lifecycleScope.launch(block = block(SuspendAction(this, null, 3)))
        // View models, pager adapter, lists observers, drawer toggle and action bar.
        val dao: ItemDao = ItemDatabase.getInstance(this).itemDao()
        lifecycleScope.launch(block = block(PendingActionCoroutine(dao, this, null, 13)))
        // Unchecked items per list, for the tab badges (ItemsObserver kinds other than 0).
        dao.getUncheckedCounts().observe(this, ItemsObserver(this, 1))
        setupDrawerButtons()
        setupBudgetInput()
        // The add menu (item, folder, voice, photo scan, list) in the ComposeView.
        app.main.FabMenuHost.show(binding.fabMenu, this)
        // Rating prompts: "do you like it?" yes/no, then "rate" later/rate (MainClickListener 10 to 13).
        binding.rateAppAskOpinion.buttonYes.setOnClickListener(MainClickListener(this, 10))
        binding.rateAppAskOpinion.buttonNo.setOnClickListener(MainClickListener(this, 11))
        binding.rateAppSuggestRate.buttonLater.setOnClickListener(MainClickListener(this, 12))
        binding.rateAppSuggestRate.buttonRate.setOnClickListener(MainClickListener(this, 13))
        updateRateAppPrompts()
        // Input panels (after 500 ms), then their views and handlers.
        lifecycleScope.launch {
            MainSetupCoroutine(this@MainActivity, 0).setupInputLayout()
            wireInputMode(defaultInputMode)
        }
        lifecycleScope.launch { MainSetupCoroutine(this@MainActivity, 0).delayedPremiumLaunch() }
        // Ads of the bottom toolbar (BackgroundJob 3 decides), reloaded once the consent update ends.
        adManager = ads.AdManager(lifecycleScope, binding.bottomNavigation)
        lifecycleScope.launch(block = block(app.background.BackgroundTask(this, app.language.ActionRunner(this, 1), app.language.ActionRunner(this, 4), null, 2)))
        lifecycleScope.launch(Dispatchers.IO) {
            MainSetupCoroutine(this@MainActivity, 0).selectCurrencyForLocale(this@MainActivity)
        }
        lifecycleScope.launch(Dispatchers.IO) { MainSetupCoroutine(this@MainActivity, 0).checkPremiumPurchases() }
        lifecycleScope.launch { MainSetupCoroutine(this@MainActivity, 0).resetSelectionAfterSetup() }
        // Cache cleanup and WebView warm-up.
        lifecycleScope.launch(Dispatchers.IO, block = block(MainUiLoader(this, null, 5)))
        // Trash clean-up, the units of measure the item panel offers (MeasureUnitSetup), groups collapsed.
        lifecycleScope.launch(Dispatchers.IO) { app.main.clearTrashCoroutine(this@MainActivity) }
        binding.root.post(MainUiTask(this, 3))
        onWidgetIntent(intent)
        onShareLinkIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onWidgetIntent(intent)
        onShareLinkIntent(intent)
    }

    /**
     * A shared list link (tapped, or handed on by the install referrer, BackgroundTask 4) joins the
     * list: a local list takes its fid and the server's items (shareListCoroutine). A list joined
     * before is not joined again.
     */
    private fun onShareLinkIntent(intent: Intent?) {
        val uri = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data ?: return
        val token = uri.getQueryParameter("token") ?: return
        val key = uri.getQueryParameter("fid") ?: return
        val dao = ItemDatabase.getInstance(this).itemDao()
        val name = getString(R.string.shared_list_name)
        lifecycleScope.launch(Dispatchers.IO) {
            val fid = app.sync.FirestoreRepository.buildFid(token, key)
            if (dao.getListsByFid(fid).isNotEmpty()) return@launch
            val list = ListEntity(fid = fid, name = name, key = "", displayOrder = System.currentTimeMillis())
            app.main.shareListCoroutine(dao, list.copy(id = dao.insertList(list)), name,
                com.google.firebase.firestore.FirebaseFirestore.getInstance(), token, key)
        }
    }

    /** Widget intents are kept until the activity is resumed; MainUiTask 0 delivers them. */
    private fun onWidgetIntent(intent: Intent?) {
        val action = intent?.action ?: return
        if (!action.startsWith("com.misarel.shoppinglist.widgets.")) return
        pendingIntent = intent
        binding.root.post(MainUiTask(this, 0))
    }

    private fun setupDrawerButtons() {
        val nav = binding.navigationView
        if (nav.headerCount == 0) return
        val b = NavigationViewLeftBinding.bind(nav.getHeaderView(0))
        navigationViewBinding = b
        val buttons = listOf(
            b.buttonNewList, b.buttonLists, b.buttonBudget, b.buttonExpenses, b.buttonTemplates,
            b.buttonTrash, b.buttonBarcodes, b.buttonRemoveAds, b.buttonSettings,
        )
        buttons.forEachIndexed { id, button -> button.setOnClickListener(MainClickListener(this, id)) }
    }

    /**
     * The bottom toolbar's Budget button (shown while the list has no budget) opens its field, as
     * a budget row's button does; Done stores the budget of the current list (ActionTask 4).
     */
    private fun setupBudgetInput() {
        val toolbar = binding.bottomNavigation.binding
        val edit = toolbar.editInputBudget
        edit.setParent(toolbar.inputBudgetLayout)
        edit.triggerView = toolbar.buttonInputBudget
        toolbar.buttonInputBudget.setOnClickListener { edit.show() }
        edit.setOnActionDoneListener(app.text.search.ActionTask(this, 4, edit) as () -> Unit)
        // Once the field has faded out, its layout goes too (a shown layout keeps laying out the gone field).
        edit.setOnFocusChangeHandler { focused -> if (!focused) toolbar.inputBudgetLayout.visibility = View.GONE }
    }

    private fun wireInputMode(mode: InputModeController) {
        mode.buttonNewInputMode = binding.buttonNewInputMode
        mode.buttonCurrentInputMode = binding.buttonCurrentInputMode
        mode.fabViews = listOf<View>(binding.fabMenu)
        mode.topAppBarView = binding.topAppBarLayout
        mode.topToolbarView = binding.topToolbar
        mode.fragmentManager = supportFragmentManager
        mode.bottomNavigationView = binding.bottomNavigation
        mode.hintView = binding.voiceInputHint
        mode.micPermissionLauncher = micPermissionLauncher
        // The input-mode button switches the open panel between typing and voice (ClickDispatcher 13).
        mode.buttonNewInputMode.setOnClickListener(app.ui.listeners.ClickDispatcher(13, mode))
        mode.onShowOrHideHandler = { shown -> binding.fabMenu.visibility = if (shown) View.GONE else View.VISIBLE }
        // A panel's Close, an edit's save and the keyboard going down report false: the panel goes
        // and the add menu, toolbars and bottom toolbar come back.
        // A closed panel edits nothing any more, so hideInputLayout also lets go of its keyboard
        // listener (showOverlay opens no panel while one is registered).
        mode.onInputLayoutShowOrHideHandler = { shown ->
            if (!shown) {
                mode.currentInputLayout?.setEditMode(false)
                mode.hideInputLayout(true)
            }
            binding.root.post(MainUiTask(this, 2))
        }
        currentInputMode = mode
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The photo scan waits for the camera permission (ActionTask 7).
        scan.ScanLauncher.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    fun getNavigationBinding(): NavigationViewLeftBinding = navigationViewBinding!!

    // ---- lists, tabs and pages ----

    /** Kotlin callers read it as a property, Java callers call getCurrentListId(). */
    val currentListId: Long
        @JvmName("currentListIdProperty") get() = getCurrentListId()

    val currentFragment: ItemListFragment?
        @JvmName("currentFragmentProperty") get() = getCurrentFragment()

    fun getCurrentListId(): Long {
        if (!::adapter.isInitialized || !::binding.isInitialized) return -1L
        val pos = binding.viewPager.currentItem
        val ids = adapter.itemIds ?: return -1L
        return if (pos in 0 until ids.size) ids[pos] as Long else -1L
    }

    fun selectedListId(): Long = getCurrentListId()

    fun indexOfListId(listId: Long): Int =
        if (::adapter.isInitialized && adapter.itemIds != null) adapter.itemIds.indexOf(listId) else -1

    fun getTabIndex(listId: Long): Int = indexOfListId(listId)

    fun getFragmentByListId(listId: Long): ItemListFragment? {
        val index = indexOfListId(listId)
        return if (index >= 0) adapter.fragments[index] as ItemListFragment? else null
    }

    fun getCurrentFragment(): ItemListFragment? = getFragmentByListId(getCurrentListId())

    fun getCurrentListFragment(): ItemListFragment? = getCurrentFragment()

    fun getItemsFragment(): ItemListFragment? = getCurrentFragment()

    // The lists observer sets lists before it rebuilds the cache, and the tabs are renamed in between.
    fun findList(listId: Long): ListEntity? = lists.firstOrNull { it.id == listId } ?: listViewCache[listId]

    fun findListById(listId: Long): ListEntity? = findList(listId)

    fun selectTab(index: Int) {
        if (index >= 0) binding.viewPager.setCurrentItem(index, false)
    }

    fun selectTabForList(listId: Long) = selectTab(indexOfListId(listId))

    fun selectList(listId: Long?) = selectTabForList(listId ?: -1L)

    /** Brings the pages and tabs in line with [pendingLists]. */
    fun updateTabs(pager: ViewPager2) {
        val wanted = pendingLists
        val ids = adapter.itemIds
        val keptId = getCurrentListId()
        // Pages of lists that are gone are removed, then missing pages are added at the front in
        // reverse, so the final order follows pendingLists.
        for (i in ids.size - 1 downTo 0) {
            if (wanted.none { it.id == ids[i] as Long }) {
                adapter.itemIds.removeAt(i)
                adapter.fragments.removeAt(i)
                adapter.notifyItemRemoved(i)
            }
        }
        // A list added while pages are shown (a new list) becomes the selected one.
        val hadPages = ids.isNotEmpty()
        var addedId: Long? = null
        for (list in wanted.reversed()) {
            if (!adapter.itemIds.contains(list.id)) {
                val fragment = ItemListFragment()
                fragment.arguments = Bundle().apply { putParcelable("list_key", list) }
                adapter.addItem(fragment, list.id)
                addedId = list.id
            }
        }
        // Pages then move to their list's place (a list added later, lists reordered on the lists
        // screen); the list that was shown stays shown.
        var moved = false
        wanted.forEachIndexed { to, list ->
            val from = adapter.itemIds.indexOf(list.id)
            if (from > to) {
                adapter.itemIds.add(to, adapter.itemIds.removeAt(from))
                adapter.fragments.add(to, adapter.fragments.removeAt(from))
                adapter.notifyItemMoved(from, to)
                moved = true
            }
        }
        if (moved && keptId >= 0L) selectTabForList(keptId)
        // Pages are announced one by one above: rebinding the shown pages (notifyDataSetChanged)
        // breaks FragmentStateAdapter ("Design assumption violated"). Renamed lists get new titles here.
        for (i in 0 until binding.tabLayout.tabCount) {
            val list = adapter.itemIds.getOrNull(i)?.let { findList(it as Long) }
            val tab = binding.tabLayout.getTabAt(i)
            if (list != null && tab != null) updateTab(tab, i, list)
        }
        if (tabMediator == null) {
            tabMediator = TabLayoutMediator(binding.tabLayout, pager) { tab, pos ->
                val list = adapter.itemIds.getOrNull(pos)?.let { findList(it as Long) }
                if (list != null) updateTab(tab, pos, list)
            }.also { it.attach() }
        }
        // Posted: until the pager has laid out the inserted page, it still reports the old position.
        if (hadPages && addedId != null) pager.post { selectTabForList(addedId) }
        if (wanted.isNotEmpty()) {
            binding.tabLayout.visibility = View.VISIBLE
            binding.hintNoLists.visibility = View.GONE
            tabsShown = true
            refreshBottomNavigation(this)
        } else {
            // Run at once: posted, it could land after the first list's update and hide its tab.
            MainUiTask(this, 4).run()
        }
        updateTabBadges()
    }

    fun updateTab(tab: TabLayout.Tab, index: Int, list: ListEntity) {
        tab.text = list.name
        tab.view.tag = list.id
        tab.view.setOnLongClickListener(app.main.ListLongClickListener(this, 0, tab))
    }

    /** Shows each list's count of unchecked items as the tab's badge. */
    fun updateTabBadges() {
        if (!::adapter.isInitialized) return
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            // The counts arrive per list id (ItemsObserver kinds other than 0).
            val listId = adapter.itemIds.getOrNull(i) as Long?
            val count = itemCounts.filterIsInstance<com.misarel.shoppinglist.db.ListItemCount>().firstOrNull { it.listId == listId }?.count ?: 0
            if (count > 0) tab.orCreateBadge.number = count else tab.removeBadge()
        }
    }

    fun scrollToSelectedTab() {
        binding.root.post(MainUiTask(this, 1))
    }

    fun applySearchFilter() {
        val fragment = getCurrentFragment() ?: return
        val text = fragment.adapter?.searchText ?: return
        app.filter.ShoppingListFilter(fragment.adapter ?: return, app.filter.ShoppingListFilter.MODE_ITEMS).filter(text)
    }

    fun prepareListChange() {
        selectionMode?.clearSelection()
        currentInputMode?.hideInputLayout(true)
    }

    fun updateLists() = updateTabs(binding.viewPager)

    /** Reloads the current page's items from the database. */
    fun loadItems(keepSelection: Boolean = true, scrollToTop: Boolean = false) {
        if (!keepSelection) selectionMode?.clearSelection()
        val fragment = getCurrentFragment() ?: return
        fragment.refreshItemsFromDb()
        if (scrollToTop) fragment.binding?.root?.scrollTo(0, 0)
        binding.root.post(MainUiTask(this, 2))
    }

    suspend fun refreshItems(dao: ItemDao, items: List<*>) {
        withContext(Dispatchers.Main) {
            val fragment = getCurrentFragment() ?: return@withContext
            // The items given are the ones just deleted or moved, not the list's rows: it is read anew,
            // and their selection ends.
            selectionMode?.clearSelection()
            fragment.refreshItemsFromDb()
            MainUiTask(this@MainActivity, 2).run()
        }
    }

    fun setGroupExpanded(dao: ItemDao, group: ItemEntity, expanded: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) { dao.setGroupExpanded(group.id, expanded) }
    }

    fun applyObservedItems(lists: List<*>, groups: List<*>, items: List<*>) {
        loadItems()
        updateTabBadges()
    }

    fun handleWidgetIntent(intent: Intent) {
        val listId = intent.getLongExtra("list_id", -1L)
        if (listId >= 0L && listId != getCurrentListId() && indexOfListId(listId) >= 0) {
            selectTabForList(listId)
            // The page change hides the input panel 200 ms later (DeferredUiAction 3): the
            // widget's action runs on the widget's list after that.
            binding.tabLayout.postDelayed({ handleWidgetIntent(intent) }, 250L)
            return
        }
        when (intent.action) {
            "com.misarel.shoppinglist.widgets.ADD_ITEM" -> addItem(ItemEntity.createItem(getCurrentListId(), ""))
            "com.misarel.shoppinglist.widgets.ADD_FOLDER" -> addFolder()
            "com.misarel.shoppinglist.widgets.ADD_VOICE_INPUT" -> showSearch()
            "com.misarel.shoppinglist.widgets.SELECT_LIST" -> {
                // The picked list is kept per widget (qa_widget_prefs), which the widget then shows.
                val widgetId = intent.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
                val dialog = app.ui.SelectListDialog(getString(R.string.widget_select_list))
                dialog.selectionCallback = { list: ListEntity ->
                    getSharedPreferences("qa_widget_prefs", MODE_PRIVATE).edit().putLong("qa_listId_$widgetId", list.id)
                        .putString("qa_listName_$widgetId", list.name).apply()
                    com.misarel.shoppinglist.widgets.QuickAccessWidgetUpdater.update(this)
                    dialog.dismiss()
                    selectTabForList(list.id)
                }
                dialog.show(supportFragmentManager, "SelectListDialog")
            }
        }
    }

    // ---- drawer, settings, rating ----

    /** The top app bar's menu button: as the support action bar's home item it opens or closes the drawer. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) closeDrawer()
        else binding.drawerLayout.openDrawer(GravityCompat.START)
        return true
    }

    /** Back closes an open drawer first; DrawerLayout only catches Back while it holds focus. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) closeDrawer() else super.onBackPressed()
    }

    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    fun openSettings() {
        settingsLauncher.launch(Intent(this, SettingsActivity::class.java))
    }

    /** Once the days have come (RatingHelper), an unrated app asks for an opinion, and a yes for a rating. */
    fun updateRateAppPrompts() {
        val prefs = RatingHelper.getPreferences(this)
        val due = !prefs.getBoolean("user_rated", false) && RatingHelper.shouldAskForRating(this)
        val liked = prefs.getBoolean("user_opinion_liked", false)
        val answered = liked || prefs.getBoolean("user_opinion_disliked", false)
        binding.rateAppAskOpinion.askLayout.visibility = if (due && !answered) View.VISIBLE else View.GONE
        binding.rateAppSuggestRate.askLayout.visibility = if (due && liked) View.VISIBLE else View.GONE
    }

    fun launchInitialLoad(premium: Boolean) {
        if (premium) adManager?.resetAds()
        loadItems()
    }

    // ---- input ----

    private fun showInput(item: ItemEntity, voice: Boolean) {
        if (!::defaultInputMode.isInitialized) return
        currentInputMode = defaultInputMode
        // As the voice opener of ActionRunner 3: the mode is kept and the chrome gives way to the input-mode buttons.
        defaultInputMode.isVoiceMode = voice
        defaultInputMode.hideTopChrome()
        defaultInputMode.showInputLayout(item, voice)
    }

    fun addItem(item: ItemEntity) = showInput(item, false)

    /** Premium opens the group panel at once; the free version goes through the groups limit first. */
    fun addFolder() {
        val open = { showInput(ItemEntity.createItem(getCurrentListId(), "").copy(type = 1), false) }
        if (getSharedPreferences("preferences", 0).getBoolean("premium_version", false)) open()
        else lifecycleScope.launch(Dispatchers.IO) { app.billing.GroupsCountCollector(this@MainActivity, open) }
    }

    fun showSearch() = showInput(ItemEntity.createItem(getCurrentListId(), ""), true)

    fun openItem(item: ItemEntity) = showInput(item, false)

    /** Saves a panel's entry: new names go into the dictionary, a group gets opened (app.input). */
    suspend fun insertItem(item: ItemEntity) {
        app.input.insertItemCoroutine(this, item, defaultInputMode)
    }

    fun getBottomToolbar(): AdToolbar = binding.bottomNavigation

    // ---- list commands ----

    fun exportCsv() {
        val listId = getCurrentListId()
        val fragment = getFragmentByListId(listId) ?: return
        val items = fragment.adapter?.items ?: return
        val file = java.io.File(cacheDir, (findList(listId)?.name ?: "list").replace('/', '_') + ".csv")
        file.outputStream().use { app.ui.layout.ActionHandler(this, 8, items).invoke(it) }
        // A file: Uri may not leave the app (Android 7+); the file is shared through FileProvider.
        val uri = androidx.core.content.FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/csv")
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
    }

    fun deleteList(listId: Long) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
            .setMessage(findList(listId)?.name)
            .setPositiveButton(android.R.string.ok, app.main.RemoveObserverClickListener(this, listId))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Uploads the list (once), offers its share link and shows the stop-sharing button. */
    fun shareList(listId: Long) {
        val fragment = getFragmentByListId(listId)
        val onDone = app.main.ShareStopHandler(fragment?.binding?.swipeRefreshLayout, fragment, this, listId)
        lifecycleScope.launch(Dispatchers.IO) { app.sync.ShareListCoroutine2(this@MainActivity, listId, onDone).run() }
    }

    fun shareList() = shareList(getCurrentListId())

    val selectionAdapter: ListHolder<ItemEntity>?
        @JvmName("selectionAdapterProperty") get() = getSelectionAdapter()

    fun getSelectionAdapter(): ListHolder<ItemEntity>? = getCurrentFragment()?.adapter

    // ---- SelectionToolbarOwner ----

    override fun getListHolder(): ListHolder<ItemEntity>? = getSelectionAdapter()

    /** Called by the controller when selection mode starts or ends: refreshes the top toolbar. */
    override fun setSelectionMode(enabled: Boolean) {
        if (enabled) currentInputMode?.hideInputLayout(true)
        // The controller's selection flag (set when selection starts, b1_2 19) ends here, so the
        // expand-all button and the next selection work on the normal rows again.
        else selectionMode?.selectionStarted = false
        binding.root.post(MainUiTask(this, 2))
    }

    override fun getSelectionController(): SelectionToolbarController? = selectionMode

    override fun onSelectionChanged() {
        selectionMode?.setSelectionCount(getSelectionAdapter()?.selectedItems?.size ?: 0)
    }

    // ---- tab fonts ----

    /** The medium font for the selected tab, the light one for the others (MainUiLoader 3/4). */
    suspend fun awaitFontTab(selected: Boolean): Typeface? =
        withContext(Dispatchers.IO, block<Typeface?>(MainUiLoader(this, null, if (selected) 3 else 4)))

    fun applyTypefaceToTab(tab: TabLayout.Tab, typeface: Typeface?) {
        val view = tab.view as ViewGroup
        for (i in 0 until view.childCount) {
            (view.getChildAt(i) as? TextView)?.typeface = typeface
        }
    }

    companion object {
        /** Markers the merged callers read; they carry no state. */
        @JvmField val ZERO = 0
        @JvmField val companionValue = 0

        @Suppress("UNCHECKED_CAST")
        private fun <T> block(lambda: Any): suspend CoroutineScope.() -> T = lambda as suspend CoroutineScope.() -> T

        @JvmStatic fun refreshBottomNavigation(activity: MainActivity) {
            activity.binding.bottomNavigation.visibility = if (activity.tabsShown) View.VISIBLE else View.GONE
        }

        @JvmStatic fun resetListState(activity: MainActivity) {
            activity.selectionMode?.clearSelection()
        }

        @JvmStatic fun awaitFontTab(activity: MainActivity, selected: Boolean, continuation: Continuation<Any?>): Any? =
            suspend { activity.awaitFontTab(selected) }.startCoroutineUninterceptedOrReturn(continuation)

        @JvmStatic fun applyTypefaceToTab(activity: MainActivity, tab: TabLayout.Tab, typeface: Typeface?) =
            activity.applyTypefaceToTab(tab, typeface)
    }
}
