/*
 * Binds the single_activity layout: a LinearLayout root holding a BottomNavigationView and a
 * FragmentContainerView. Instances come only from inflate or bind, because the constructor is
 * private. inflate builds the layout and passes its root to bind, which looks up both children and
 * throws NullPointerException naming the first ID it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import ru.renlero.seller_app.R;

/** View binding of res/layout/single_activity.xml (written in the form the view binding generator gives). */
public final class SingleActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private SingleActivityBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNavigation,
            @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. Attaching happens through addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.single_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleActivityBinding bind(@NonNull View rootView) {
        // View.findViewById also matches rootView itself. id is reassigned before the second
        // lookup, so the message after the nested checks names whichever view was missing first,
        // bottomNavigation before navHostFragment.
        int id = R.id.bottomNavigation;
        BottomNavigationView bottomNavigation = rootView.findViewById(id);
        if (bottomNavigation != null) {
            id = R.id.navHostFragment;
            FragmentContainerView navHostFragment = rootView.findViewById(id);
            if (navHostFragment != null) {
                return new SingleActivityBinding((LinearLayout) rootView, bottomNavigation, navHostFragment);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
