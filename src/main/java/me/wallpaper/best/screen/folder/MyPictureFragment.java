package me.wallpaper.best.screen.folder;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import me.wallpaper.best.R;
import me.wallpaper.best.adapter.PictureAdapter;
import me.wallpaper.best.base.BaseFragment;

/**
 * Grid of the pictures saved by the drawing screen: the .jpg files of the app_name folder on
 * shared storage, newest first.
 */
public class MyPictureFragment extends BaseFragment {

    @BindView(R.id.rcv_my_picture)
    RecyclerView rcvPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    Unbinder unbinder;

    public MyPictureFragment() {
        // Required empty public constructor
    }

    public static MyPictureFragment newInstance() {
        Bundle args = new Bundle();
        MyPictureFragment fragment = new MyPictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void initViews() {
        super.initViews();
        // The adapter's share action needs the host BaseActivity as its context.
        rcvPicture.setAdapter(new PictureAdapter(loadPictures(), getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.im_back)
    void click(View view) {
        if (view.getId() == R.id.im_back) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frm_my_picture;
    }

    // The .jpg files of the save folder, newest first; empty when the folder is missing
    private File[] loadPictures() {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), getString(R.string.app_name));
        File[] files = dir.listFiles(file -> file.getName().toLowerCase(Locale.ROOT).endsWith(".jpg"));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }
}
