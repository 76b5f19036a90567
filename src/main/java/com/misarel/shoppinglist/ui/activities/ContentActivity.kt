package com.misarel.shoppinglist.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.misarel.shoppinglist.databinding.ActivityContentBinding

/**
 * Shared shell of the secondary screens opened from the main drawer: the activity_content layout
 * (top app bar and a content container) with one fragment in the container.
 */
abstract class ContentActivity : AppCompatActivity() {
    lateinit var contentBinding: ActivityContentBinding

    /** The screen's fragment, or null for a screen that fills the container itself. */
    abstract fun createFragment(): Fragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentBinding = ActivityContentBinding.inflate(layoutInflater)
        setContentView(contentBinding.root)
        setSupportActionBar(contentBinding.topAppBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        contentBinding.topAppBar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        if (savedInstanceState == null) {
            val fragment = createFragment() ?: return
            supportFragmentManager.beginTransaction()
                .replace(contentBinding.contentContainer.id, fragment)
                .commit()
        }
    }
}
