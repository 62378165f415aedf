package ua.fendelia.fragment;

import androidx.fragment.app.Fragment;

/**
 * Common parent of the app's screens; Kotlin extensions such as openLink are declared on it.
 */
public class BaseFragment extends Fragment {
}
