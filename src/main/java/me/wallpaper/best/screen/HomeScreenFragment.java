/*
 * Home screen fragment with three storage-dependent entry points and a rate button. onCreateView
 * binds click handlers, shows ads in the root view and wires the rate row. click runs the chosen
 * action through runWithPermissions with read and write external storage permissions. The library
 * entry opens a system image picker whose result goes to the host activity. The other two replace
 * the current fragment with the picture list or the template screen through BaseActivity, so the
 * host must be a BaseActivity.
 */
package me.wallpaper.best.screen;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import me.wallpaper.best.R;
import me.wallpaper.best.base.BaseActivity;
import me.wallpaper.best.base.BaseFragment;
import me.wallpaper.best.screen.folder.MyPictureFragment;
import me.wallpaper.best.screen.template_screen.CreateFromTemplateFragment;

import com.ads.manager.AdManager;
import com.toolkit.ads.rate.RateHelper;

public class HomeScreenFragment extends BaseFragment {

    public static HomeScreenFragment newInstance() {
        Bundle args = new Bundle();
        HomeScreenFragment fragment = new HomeScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frm_home_screen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding to the root returned by super.onCreateView wires click to the three entry views,
        // so it has to come after that call.
        ButterKnife.bind(this,root);

        AdManager.getInstance().showAds(getActivity(),root);

        root.findViewById(R.id.lrRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateHelper.showRateDialog(HomeScreenFragment.this.getActivity());
            }
        });

        return root;
    }

    @OnClick(value = {R.id.lo_library, R.id.lo_my_picture,R.id.lo_template})
    void click(View v){
        switch (v.getId()){

            case R.id.lo_library:
                // Exceptions thrown out of runWithPermissions are printed and swallowed, including
                // a failed cast of the host activity, so a failing entry leaves the screen
                // unchanged instead of crashing.
                try {
                    runWithPermissions(this::pickImage, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lo_my_picture:
                try {
                    runWithPermissions(() -> {
                        ((BaseActivity)getActivity()).replaceFragment(MyPictureFragment.newInstance());
                        return null;
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lo_template:
                try {
                    runWithPermissions(this::openTemplateScreen, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Returns null only to match the Void-returning action that runWithPermissions accepts.
     */
    private Void openTemplateScreen() throws Exception {
        ((BaseActivity)getActivity()).replaceFragment(CreateFromTemplateFragment.newInstance());
        return null;
    }

    private Void pickImage() throws Exception {
        BaseActivity activity = ((BaseActivity)getActivity());
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // EXTRA_MIME_TYPES needs API 19; older devices accept any image type, newer ones only JPEG
        // and PNG.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        }

        Intent chooserIntent = Intent.createChooser(getContentIntent, activity.getString(R.string.label_select_picture));
        // Started from the activity, so the result tagged pickImageRequestCode arrives in the
        // activity's onActivityResult, not in this fragment's.
        activity.startActivityForResult(chooserIntent, activity.pickImageRequestCode);
        return null;
    }
}
