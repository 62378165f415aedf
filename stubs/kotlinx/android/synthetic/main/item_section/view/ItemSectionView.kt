// Stand-in for what the kotlin-android-extensions plugin (kotlinx.android.synthetic) generated for
// layout item_section, views looked up on a View: the id VideoAdapter uses.
package kotlinx.android.synthetic.main.item_section.view

import android.view.View
import android.widget.TextView
import ua.fendelia.R

val View.sectionTitle: TextView get() = findViewById(R.id.sectionTitle)
