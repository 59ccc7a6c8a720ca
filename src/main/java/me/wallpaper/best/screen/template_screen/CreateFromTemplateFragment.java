/*
 * Hosts three tabs in a ViewPager, for background images, colors and library images, and acts on
 * the DetailItem they post on the bus. In normal mode the latest event is kept and the continue
 * button is shown. Its click opens DrawPhotoFragment for levels 1 and 2, or starts a UCrop crop of
 * the chosen file for level 3. In pickMode with a listener set, the event goes to the listener and
 * the screen goes back instead. Callers set pickMode and listener directly on the public fields
 * before events arrive.
 */
package me.wallpaper.best.screen.template_screen;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Objects;

import me.wallpaper.best.R;
import me.wallpaper.best.base.BaseActivity;
import me.wallpaper.best.base.BaseFragment;
import me.wallpaper.best.base.TabPagerAdapter;
import me.wallpaper.best.bus.EventBus;
import me.wallpaper.best.bus.Listener;
import me.wallpaper.best.event.model.DetailItem;
import me.wallpaper.best.screen.draw_photo.DrawPhotoFragment;

public class CreateFromTemplateFragment extends BaseFragment implements Listener {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_continue)
    Button btnContinue;

    private TabPagerAdapter pagerAdapter;
    /**
     * This holds the last DetailItem received from the bus. onViewClicked reads it, and the
     * continue button is made visible only in onEvent, after such an item has been stored.
     */
    private DetailItem selectedEvent;
    Unbinder unbinder;

    public boolean pickMode;
    public TemplateSelectListener listener;

    public CreateFromTemplateFragment() {
        // Required empty public constructor
    }

    public static CreateFromTemplateFragment newInstance() {
        Bundle args = new Bundle();
        CreateFromTemplateFragment fragment = new CreateFromTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getInstance().register(CreateFromTemplateFragment.this);
        return view;
    }

    @Override
    public final void onEvent(Object obj) {
        selectedEvent = (DetailItem) obj;
        if (pickMode) {
            if (listener != null) {
                // The listener gets the event before back navigation closes this screen. In
                // pickMode without a listener, the event is only stored and the button is left as
                // it is.
                listener.onChange(selectedEvent);
                getActivity().onBackPressed();
            }
        } else btnContinue.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initViews() {
        super.initViews();
        String templateTitle = getResources().getString(R.string.choose_template_image);
        if (this.titleView != null) titleView.setText(templateTitle);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(ImageTemplateFragment.newInstance(), getString(R.string.tabs_background));
        pagerAdapter.addFragment(ColorTemplateFragment.newInstance(), getString(R.string.tabs_color));
        pagerAdapter.addFragment(ImageResourceTemplateFragment.newInstance(), getString(R.string.tabs_library));
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (three here), so every tab fragment keeps its view. Each
        // one therefore stays registered on the bus and keeps its selection marks in step while it
        // is off screen.
        viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size());
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getInstance().unregister(CreateFromTemplateFragment.this);
    }

    @OnClick(R.id.btn_continue)
    public void onViewClicked() {
        // Level 1 comes from the background tab, 2 from the color tab and 3 from the library tab.
        // Any other level does nothing.
        switch (selectedEvent.level) {
            case 1:
            case 2:
                ((BaseActivity) getActivity()).replaceFragment(
                        DrawPhotoFragment.newInstance(selectedEvent));
                break;
            case 3:
                Uri imageUri = Uri.fromFile(new File(selectedEvent.imagePath));
                if (imageUri != null) {
                    File dir = Objects.requireNonNull(getActivity()).getCacheDir();
                    String imageName = getString(R.string.app_name);
                    long currentTimeMillis = System.currentTimeMillis();
                    // With app name N and a time of 123 ms, the crop output is N +
                    // "CropImageName_123.png" in the cache dir, so each crop gets a fresh file.
                    imageName = imageName + "CropImageName_" + currentTimeMillis + ".png";
                    File file = new File(dir, imageName);
                    // The crop is capped at 1024 by 1024 pixels. Because UCrop is started with the
                    // activity, its result comes back to the activity rather than to this
                    // fragment.
                    UCrop.of(imageUri, Uri.fromFile(file))
                            .withMaxResultSize(1024, 1024)
                            .start(getActivity());
                } else
                    Toast.makeText(getActivity(), R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frm_create_from_template;
    }

    /**
     * This is the callback used in pickMode to return the chosen template to the caller.
     */
    public interface TemplateSelectListener {
        void onChange(DetailItem selectedEvent);
    }
}
