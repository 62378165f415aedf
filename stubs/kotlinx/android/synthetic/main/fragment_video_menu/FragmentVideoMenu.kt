// Stand-in for what the kotlin-android-extensions plugin (kotlinx.android.synthetic) generated for
// layout fragment_video_menu, views looked up in a Fragment's view: the id VideoMenuFragment uses.
package kotlinx.android.synthetic.main.fragment_video_menu

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ua.fendelia.R

val Fragment.sectionRecyclerView: RecyclerView get() = requireView().findViewById(R.id.sectionRecyclerView)
