// Stand-in for what the kotlin-android-extensions plugin (kotlinx.android.synthetic) generated for
// layout fragment_video_list, views looked up on a View: the ids VideoCatalogFragment uses.
package kotlinx.android.synthetic.main.fragment_video_list.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ua.fendelia.R

val View.rv_content_list: RecyclerView get() = findViewById(R.id.rv_content_list)
val View.swipe_container_content_list: SwipeRefreshLayout get() = findViewById(R.id.swipe_container_content_list)
val View.emptyView: View get() = findViewById(R.id.emptyView)
