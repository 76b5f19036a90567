package app.main

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities that take the install-referrer share link (BackgroundTask 4 posts
 * the link back on it). MainActivity extends it.
 */
abstract class BaseActivity : AppCompatActivity()
