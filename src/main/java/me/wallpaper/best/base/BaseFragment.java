/*
 * Base fragment that inflates the subclass's layout, binds its views with ButterKnife, then wires
 * a shared back button and title view. Permission requests go to the host BaseActivity.
 */
package me.wallpaper.best.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import java.util.concurrent.Callable;

import me.wallpaper.best.R;

public abstract class BaseFragment extends Fragment {
    private View rootView;
    private ImageView backButton;
    protected TextView titleView;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);

        // Binding comes before initViews, so a subclass that overrides initViews can use its bound
        // fields.
        ButterKnife.bind(this, rootView);
        initViews();

        return rootView;
    }

    protected void initViews() {

        if (rootView == null) {
            return;
        }

        backButton = rootView.findViewById(R.id.im_back);
        if (backButton != null) {
            // The back arrow goes through the activity's onBackPressed, so it follows the same
            // ad-then-pop logic as the system Back key.
            backButton.setOnClickListener(v -> onBackButtonClick(v));
        }

        // Stays null when the layout has no tv_title view.
        titleView = rootView.findViewById(R.id.tv_title);
    }

    private void onBackButtonClick(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The host must be a BaseActivity or the cast fails; BaseActivity already catches exceptions
     * from the call.
     */
    public final void runWithPermissions(Callable<Void> function, String... permissions) throws Exception {
        ((BaseActivity) getActivity()).runWithPermissions(function, permissions);
    }
}
