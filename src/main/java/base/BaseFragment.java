package base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * Base of the app's screens: inflates the screen's binding through the inflater function it is
 * handed, then calls setupViews(). The navigation helpers act only while this screen is the current
 * destination, so a repeated tap does not navigate twice.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    private final Function3 inflater;
    public VB _binding;
    public VB binding;

    public BaseFragment(Function3 inflater) {
        this.inflater = inflater;
    }

    public abstract void setupViews();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = (VB) inflater.invoke(layoutInflater, container, Boolean.FALSE);
        binding = _binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
        binding = null;
    }

    public void navigate(int currentDestId, int actionId) {
        navigate(currentDestId, actionId, null);
    }

    public void navigate(int currentDestId, int actionId, Bundle args) {
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() == currentDestId) {
            navController.navigate(actionId, args);
        }
    }

    public void navigateWithArgs(int currentDestId, int actionId, Bundle args) {
        navigate(currentDestId, actionId, args);
    }

    /** Goes back from destId, only while destId is the current destination. */
    public void navigateBack(int destId) {
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() == destId) {
            navController.popBackStack();
        }
    }

    /** Analytics has no server here: events go to the log. */
    public void logEvent(String event, String param, String value) {
        Log.d("Analytics", event + ": " + param + "=" + value);
    }
}
