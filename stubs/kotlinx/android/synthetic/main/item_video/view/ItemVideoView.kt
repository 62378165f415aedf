// Stand-in for what the kotlin-android-extensions plugin (kotlinx.android.synthetic) generated for
// layout item_video, views looked up on a View: the ids VideoAdapter uses.
package kotlinx.android.synthetic.main.item_video.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ua.fendelia.R

val View.textTextView: TextView get() = findViewById(R.id.textTextView)
val View.titleTextView: TextView get() = findViewById(R.id.titleTextView)
val View.preview: ImageView get() = findViewById(R.id.preview)
