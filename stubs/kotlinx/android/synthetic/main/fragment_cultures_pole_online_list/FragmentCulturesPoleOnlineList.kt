// Stand-in for what the kotlin-android-extensions plugin (kotlinx.android.synthetic) generated for
// layout fragment_cultures_pole_online_list, views looked up in a Fragment's view: the id
// CulturesVideoFragment uses.
package kotlinx.android.synthetic.main.fragment_cultures_pole_online_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ua.fendelia.R

val Fragment.recycle_view_pole_online_list: RecyclerView
    get() = requireView().findViewById(R.id.recycle_view_pole_online_list)
