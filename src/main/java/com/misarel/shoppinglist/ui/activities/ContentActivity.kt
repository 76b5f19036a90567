package com.misarel.shoppinglist.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.language.FontScales
import com.misarel.shoppinglist.databinding.ActivityContentBinding

/**
 * Shared shell of the secondary screens opened from the main drawer: the activity_content layout
 * (top app bar and a content container) with one fragment in the container.
 */
abstract class ContentActivity : AppCompatActivity() {
    lateinit var contentBinding: ActivityContentBinding

    /** The screen's fragment, or null for a screen that fills the container itself. */
    abstract fun createFragment(): Fragment?

    /** The screen's text takes the size chosen under Font size (FontScales; index 5 when none is stored). */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(FontScales.scaledContext(newBase))
    }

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
