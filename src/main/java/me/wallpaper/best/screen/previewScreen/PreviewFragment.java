/*
 * Shows a picture stored at a file path taken from the fragment arguments, and lets the user go
 * back, clear the back stack, share it or make it the device wallpaper. newInstance stores the
 * path under "put bitmap", and onCreateView reads it back, loads it into the preview image with
 * Glide and asks AdManager to show ads in the same view. The path stays in imagePath so that click
 * can hand it to the host activity for sharing or decode it for the wallpaper. Setting the
 * wallpaper runs off the main thread in an AsyncTask, with a progress dialog shown before and
 * closed after.
 */
package me.wallpaper.best.screen.previewScreen;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ads.manager.AdManager;

import com.bumptech.glide.Glide;

import java.io.IOException;

import me.wallpaper.best.R;
import me.wallpaper.best.base.BaseActivity;
import me.wallpaper.best.base.BaseFragment;

public class PreviewFragment extends BaseFragment {
    @BindView( R.id.im_preview)
    ImageView imPreview;
    private String imagePath;
    /**
     * Create the fragment through this factory, because onCreateView reads the path from the
     * arguments set here.
     */
    public static PreviewFragment newInstance(String imagePath) {
        Bundle args = new Bundle();
        PreviewFragment fragment = new PreviewFragment();
        args.putString("put bitmap", imagePath);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the Glide call, since it fills imPreview from the inflated
        // view.
        ButterKnife.bind( this, view);
        imagePath = getArguments().getString("put bitmap");
        Glide.with( getActivity()).load(imagePath).into(imPreview);
        AdManager.getInstance().showAds( getActivity(), view);
        return view;
    }
    @Override
    public final int getLayoutId() {
        return R.layout.frm_preview;
    }
    /**
     * One handler serves all five buttons: the binding class routes each of their clicks here, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.tv_edit, R.id.tv_next, R.id.lo_share, R.id.btn_save, R.id.btn_set_wallpager})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_next:
                ((BaseActivity) getActivity()).clearBackStack();
                break;
            case R.id.lo_share:
                ((BaseActivity) getActivity()).shareImage(imagePath);
                break;
            case R.id.btn_set_wallpager:
                // The task keeps its own progress dialog so onPreExecute can show it and
                // onPostExecute can close it.
                new AsyncTask<Void, Void, Boolean>() {
                    private ProgressDialog progressDialog;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage(getString(R.string.settings));
                        // Not cancelable, so the user cannot dismiss the dialog while the
                        // wallpaper is being written.
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    }

                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        // Runs on a worker thread; decodeFile returns null when the file cannot be
                        // read or decoded, which yields false, and an IOException from setBitmap
                        // also yields false.
                        WallpaperManager manager = WallpaperManager.getInstance(getActivity());
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                        if (bitmap != null) {
                            try {
                                manager.setBitmap(bitmap);
                            } catch (IOException e) {
                                return false;
                            }
                            return true;
                        } else {
                            return false;
                        }
                    }

                    @Override
                    protected void onPostExecute(Boolean success) {
                        super.onPostExecute(success);
                        // This runs on the main thread after doInBackground returns, so UI work is
                        // allowed here, while the screen is still shown.
                        if (!isAdded()) return;
                        // The dialog is closed on both outcomes before any message appears.
                        progressDialog.cancel();
                        if (!success) {
                            Toast.makeText( getActivity(), getString(R.string.wallpaper_not_set), Toast.LENGTH_LONG ).show();
                            return;
                        }
                        // On success the user gets a toast and then a notice dialog, whose OK
                        // button only closes it.
                        Toast.makeText( getActivity(), getString(R.string.setted_wall_paper), Toast.LENGTH_LONG ).show();
                        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity());
                        builder.setTitle("Notice");
                        builder.setMessage("Your new wallpaper is now set!");
                        String ok = getString(android.R.string.ok);
                        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.create().show();
                    }
                }.execute();
                break;
            case R.id.btn_save:
                break;
        }
    }
}
