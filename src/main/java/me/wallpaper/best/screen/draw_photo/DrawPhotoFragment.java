/*
 * Edits a picture: it shows a background image, lets the user place text and drawable stickers
 * over it in a StickerView, and exports the result as a JPEG. The background comes from photoArgs
 * by level (a drawable resource, a solid color, or an image path loaded with Glide), and
 * backgroundBitmap keeps the source that effect filters are applied to. Option panels are stacked
 * in loOptionTabs with only one visible at a time; switchPanel records the shown panel in
 * currentPanel and its id in currentTab, and slides the old panel out before sliding the new one
 * in. Selections inside a panel come back through onTabItemSelected, keyed by the panel's tabType,
 * while the back key goes through handleKeyEvent to onTabMore, which returns each panel to its
 * parent. Gestures on stickers update the shared stickerScale and stickerCenter, which the center
 * icon later reads.
 */
package me.wallpaper.best.screen.draw_photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.github.chrisbanes.photoview.PhotoView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import me.wallpaper.best.R;
import me.wallpaper.best.adapter.BaseAdapterItem;
import me.wallpaper.best.adapter.ColorDefaultItem;
import me.wallpaper.best.adapter.ColorTemplateItem;
import me.wallpaper.best.adapter.EffectItem;
import me.wallpaper.best.adapter.FontTextItem;
import me.wallpaper.best.adapter.SubStickerItem;
import me.wallpaper.best.base.BaseActivity;
import me.wallpaper.best.base.BaseFragment;
import me.wallpaper.best.bus.Listener;
import me.wallpaper.best.dialog.DialogSave;
import me.wallpaper.best.event.model.DetailItem;
import me.wallpaper.best.screen.draw_photo.dialog_options.ColorTabs;
import me.wallpaper.best.screen.draw_photo.dialog_options.EffectTabs;
import me.wallpaper.best.screen.draw_photo.dialog_options.FontTabs;
import me.wallpaper.best.screen.draw_photo.dialog_options.HomeTabs;
import me.wallpaper.best.screen.draw_photo.dialog_options.OptionTabsBase;
import me.wallpaper.best.screen.draw_photo.dialog_options.ResourceTabs;
import me.wallpaper.best.screen.draw_photo.dialog_options.StickerTabs;
import me.wallpaper.best.screen.draw_photo.dialog_options.TextFontTabs;
import me.wallpaper.best.screen.previewScreen.PreviewFragment;
import me.wallpaper.best.screen.selectQuote.EditQuoteActivity;
import me.wallpaper.best.screen.template_screen.CreateFromTemplateFragment;
import me.wallpaper.best.screen.template_screen.TemplateColors;
import me.wallpaper.best.util.AssetReader;
import me.wallpaper.best.util.ScreenUtils;
import me.wallpaper.best.util.StickerColorizer;
import me.wallpaper.best.widget.TextViewBold;
import me.wallpaper.best.widget.effect.EffectProcessor;
import me.wallpaper.best.widget.sticker_view.DrawableSticker;
import me.wallpaper.best.widget.sticker_view.Sticker;
import me.wallpaper.best.widget.sticker_view.StickerIcon;
import me.wallpaper.best.widget.sticker_view.StickerIconAction;
import me.wallpaper.best.widget.sticker_view.StickerTransformer;
import me.wallpaper.best.widget.sticker_view.StickerView;
import me.wallpaper.best.widget.sticker_view.TextSticker;

/**
 * Receives event-bus callbacks as a Listener and panel callbacks as an OptionTabListener; the
 * panels it builds report item picks to onTabItemSelected and back requests to onTabMore.
 */
public class DrawPhotoFragment extends BaseFragment implements Listener, OptionTabsBase.OptionTabListener
{
    /**
     * Target width of the exported image. The value picked in DialogSave overwrites it before each
     * save, and it then goes to calculateSize together with the on-screen size of the background.
     */
    private int saveWidth = 1920;

    /**
     * photoArgs travels in the arguments, so it survives the system recreating the fragment.
     */
    public static DrawPhotoFragment newInstance(DetailItem photoArgs)
    {
        // onCreateView reads the same PHOTO_ARGS key, and reloadBackground writes it again, so the
        // arguments always hold the background that is currently shown.
        Bundle args = new Bundle();
        args.putSerializable(PHOTO_ARGS, photoArgs);
        DrawPhotoFragment fragment = new DrawPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ButterKnife fills these views in onCreateView, and they stay usable until onDestroyView
     * unbinds them.
     */
    @BindView(R.id.iv_background)
    PhotoView ivBackground;
    @BindView(R.id.lo_option_tabs)
    LinearLayout loOptionTabs;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.lo_image)
    View loImage;
    @BindView(R.id.tv_done)
    TextViewBold tvDone;
    @BindView(R.id.tv_home)
    TextViewBold tvHome;

    /**
     * Each panel is added to loOptionTabs once, in initViews. All of them except mainTab start out
     * GONE, and from then on switchPanel alone toggles which one is visible.
     */
    private ResourceTabs mainTab;
    private ResourceTabs secondTab;
    private ResourceTabs thirdTab;
    private ResourceTabs fifthTab;
    private ColorTabs shadowColorTab;
    private ColorTabs alphaTab;
    StickerTabs stickerTab;
    private StickerTabs shapeTab;
    private StickerTabs vintageTab;
    private StickerTabs loveTab;
    ColorTabs colorPickerTab;    //use to pick color depend on sticker
    private ColorTabs colorTab;
    private FontTabs fontTab;
    private EffectTabs effectTab;
    private HomeTabs templateTab;
    private TextFontTabs textFontTab;

    /**
     * The panel on screen. switchPanel compares against it to skip a switch to the panel that is
     * already shown.
     */
    View currentPanel;
    /**
     * Id of the open panel. handleKeyEvent and onTabMore switch on it to decide where the back key
     * leads.
     */
    private int currentTab;
    private DetailItem photoArgs;
    /**
     * Background source at full decoded size. The view shows a resized copy, and effect filters
     * always read from this field.
     */
    private Bitmap backgroundBitmap = null;

    Unbinder unbinder;
    private EffectProcessor effectProcessor;

    /**
     * Measured size of ivBackground, read after layout through post. Applying an effect uses it
     * for the sticker view's layout params.
     */
    private int backgroundWidth;
    private int backgroundHeight;

    /**
     * Scale and bound centre of the sticker touched or zoomed most recently. The center icon's
     * action rebuilds the sticker's matrix from these values.
     */
    float stickerScale = 0;
    PointF stickerCenter = new PointF();
    /**
     * Height of loImage when a level 3 image arrives. It caps the height used to size the
     * displayed copy.
     */
    private int imageAreaHeight;

    private DisplayMetrics metrics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Read before anything else, because loadBackground, run from initViews, switches on
        // photoArgs.level.
        photoArgs = (DetailItem) getArguments().getSerializable(PHOTO_ARGS);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The root view must be focusable and focused to receive key events, so the back key
        // reaches handleKeyEvent and can walk back through the panels instead of leaving at once.
        view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));
        // Applying an effect builds a fresh processor for each selection, so this first instance
        // only serves until then.
        effectProcessor = new EffectProcessor(getActivity());

        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Connects sticker gestures to this fragment: the touch, drag and zoom callbacks refresh
        // stickerScale and stickerCenter, and a double tap opens the matching editor.
        stickerView.stickerListener = new StickerView.StickerListener()
        {
            @Override
            public void onStickerAdded(Sticker sticker)
            {
                // When a text or drawable sticker is added and getIcons returns exactly four
                // icons, the fourth is removed from that list. The single-icon list set by the
                // iv_add path does not match this check.
                List<StickerIcon> icons = stickerView.getIcons();
                if ((sticker instanceof DrawableSticker || sticker instanceof TextSticker) && icons.size() == 4)
                {
                    icons.remove(3);
                }
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker)
            {
                if (sticker instanceof TextSticker)
                {
                    // Opens the quote editor with the sticker's current text. The result comes
                    // back under request code 123 in onActivityResult, which writes it into the
                    // current sticker.
                    Intent intent = new Intent(getContext(), EditQuoteActivity.class);
                    intent.putExtra(VALUE_QUOTE, ((TextSticker) sticker).text);
                    startActivityForResult(intent, 123);
                }
                if (sticker instanceof DrawableSticker)
                {
                    DrawableSticker drawableSticker = (DrawableSticker) sticker;
                    // A drawable sticker opens the panel for its own type. The colorable types
                    // first preselect the sticker's stored color in colorPickerTab, and record
                    // COLOR_CHANGE_STICKER, 3 or 4 so that onTabMore returns to the matching
                    // sticker panel.
                    switch (drawableSticker.stickerType)
                    {
                        case STICKER_TYPE:
                            if (currentPanel != null && currentPanel == stickerTab)
                            {
                                // Already showing the sticker panel, so no switch or animation is
                                // needed.
                                return;
                            }
                            switchPanel(currentPanel, stickerTab, STICKER_TYPE);

                            break;

                        case STICKER_SHAPE_TYPE:
                            colorPickerTab.selectColor(drawableSticker.color);
                            if (currentPanel != null && currentPanel == colorPickerTab)
                            {
                                return;
                            }
                            switchPanel(currentPanel, colorPickerTab, COLOR_CHANGE_STICKER);

                            break;

                        case STICKER_VINTAGE_TYPE:
                            colorPickerTab.selectColor(drawableSticker.color);
                            if (currentPanel != null && currentPanel == colorPickerTab)
                            {
                                return;
                            }
                            switchPanel(currentPanel, colorPickerTab, COLOR_CHANGE_STICKER3);

                            break;

                        case STICKER_LOVE_TYPE:
                            colorPickerTab.selectColor(drawableSticker.color);
                            if (currentPanel != null && currentPanel == colorPickerTab)
                            {
                                return;
                            }
                            switchPanel(currentPanel, colorPickerTab, COLOR_CHANGE_STICKER4);

                            break;
                    }
                }
            }

            @Override
            public void onStickerDragFinished(Sticker sticker)
            {
                // The sticker now sits elsewhere, so the stored centre follows its new mapped
                // bound. The scale is left as it was.
                RectF rectF = sticker.getMappedBound();
                stickerCenter.x = rectF.centerX();
                stickerCenter.y = rectF.centerY();
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker)
            {
                // The center icon's action only works on stickers flagged edited, and this flag is
                // set here and on zoom.
                sticker.edited = true;
                stickerScale = sticker.getCurrentScale();
                RectF rectF = sticker.getMappedBound();
                stickerCenter.x = rectF.centerX();
                stickerCenter.y = rectF.centerY();
                // Same fourth-icon removal as in onStickerAdded, applied whenever a text or
                // drawable sticker is touched.
                List<StickerIcon> icons = stickerView.getIcons();
                if ((sticker instanceof TextSticker || sticker instanceof DrawableSticker) && icons.size() == 4)
                {
                    icons.remove(3);
                }
                // Refreshes the background of every text sticker: those flagged selected show
                // their own backgroundResId and the rest turn transparent. The touched text
                // sticker then always gets its own background, whatever its flag says.
                for (Sticker stick : stickerView.getListStick())
                {
                    if (stick instanceof TextSticker)
                    {
                        if (stick.selected)
                        {
                            stick.setBackground(ContextCompat.getDrawable(getActivity(), stick.backgroundResId));
                        }
                        else
                        {
                            stick.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.sticker_transparent_background));
                        }
                    }
                }
                if (sticker instanceof TextSticker)
                {
                    sticker.setBackground(ContextCompat.getDrawable(getActivity(), sticker.backgroundResId));
                }
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker)
            {
                // After a pinch the new scale and centre are saved, so a later tap on the center
                // icon keeps the zoom level.
                sticker.edited = true;
                stickerScale = sticker.getCurrentScale();
                RectF rectF = sticker.getMappedBound();
                stickerCenter.x = rectF.centerX();
                stickerCenter.y = rectF.centerY();
            }
        };
        return view;
    }

    @Override
    @SuppressLint("NewApi")
    public void initViews()
    {
        // The base setup runs before the sticker view is initialised and the panels are built.
        super.initViews();
        // The sticker view is initialised, then its icons and touch handling are configured, all
        // before the first sticker is added below.
        stickerView.init();
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.configureIcons();
        stickerView.configureTouch();
        // Runs the iv_add branch of onViewClicked, which also replaces the icon list with the
        // single center icon and reconfigures the view.
        onViewClicked(ivAdd);   //add text stick and enable editor icon on sticker

        // This runs before effectTab exists. Levels 1 and 2 fill backgroundBitmap
        // synchronously, so setBitmap below receives it. Level 3 fills it later in the load
        // callback, which checks effectTab for null.
        loadBackground();

        // Panels are created in this order and each receives its tabType, which is the value
        // onTabItemSelected later switches on.
        mainTab = new ResourceTabs(getContext(), this, false, MainTab);
        loOptionTabs.addView(mainTab);
        secondTab = new ResourceTabs(getContext(), this, true, SecondTab);
        loOptionTabs.addView(secondTab);
        secondTab.setVisibility(View.GONE);
        thirdTab = new ResourceTabs(getContext(), this, true, ThirdTab);
        loOptionTabs.addView(thirdTab);
        thirdTab.setVisibility(View.GONE);
        fifthTab = new ResourceTabs(getContext(), this, true, FifthTab);
        loOptionTabs.addView(fifthTab);
        fifthTab.setVisibility(View.GONE);
        colorTab = new ColorTabs(getContext(), this, COLOR_CHANGE);
        loOptionTabs.addView(colorTab);
        colorTab.setVisibility(View.GONE);
        shadowColorTab = new ColorTabs(getContext(), this, COLOR_CHANGE_SHADOW);
        loOptionTabs.addView(shadowColorTab);
        shadowColorTab.setVisibility(View.GONE);
        alphaTab = new ColorTabs(getContext(), this, ALPHA_TABS);
        loOptionTabs.addView(alphaTab);
        alphaTab.setVisibility(View.GONE);
        stickerTab = new StickerTabs(getContext(), this, 9);
        loOptionTabs.addView(stickerTab);
        stickerTab.setVisibility(View.GONE);
        stickerTab = new StickerTabs(getContext(), this, STICKER_TYPE);
        loOptionTabs.addView(stickerTab);
        stickerTab.setVisibility(View.GONE);
        shapeTab = new StickerTabs(getContext(), this, STICKER_SHAPE_TYPE);
        loOptionTabs.addView(shapeTab);
        shapeTab.setVisibility(View.GONE);
        vintageTab = new StickerTabs(getContext(), this, STICKER_VINTAGE_TYPE);
        loOptionTabs.addView(vintageTab);
        vintageTab.setVisibility(View.GONE);
        loveTab = new StickerTabs(getContext(), this, STICKER_LOVE_TYPE);
        loOptionTabs.addView(loveTab);
        loveTab.setVisibility(View.GONE);
        // Its tab type changes at run time through setTabsType, so one instance serves all three
        // colorable sticker kinds.
        colorPickerTab = new ColorTabs(getContext(), this, COLOR_CHANGE_STICKER); //use for change color on sticker tabs
        loOptionTabs.addView(colorPickerTab);
        colorPickerTab.setVisibility(View.GONE);
        fontTab = new FontTabs(getContext(), this);
        loOptionTabs.addView(fontTab);
        fontTab.setVisibility(View.GONE);
        // The effect panel takes the current source bitmap. With a level 3 background it is filled
        // in again from the Glide callback.
        effectTab = new EffectTabs(getContext(), this);
        effectTab.setBitmap(backgroundBitmap);
        loOptionTabs.addView(effectTab);
        effectTab.setVisibility(View.GONE);
        templateTab = new HomeTabs(getContext(), this);
        loOptionTabs.addView(templateTab);
        templateTab.setVisibility(View.GONE);
        textFontTab = new TextFontTabs(getContext(), this);
        loOptionTabs.addView(textFontTab);
        textFontTab.setVisibility(View.GONE);

        // The starting state matches the only visible panel, so a back press from here leaves the
        // screen through the activity.
        currentPanel = mainTab;
        currentTab = MainTab;
    }

    private void loadBackground()
    {
        // A level other than 1, 2 or 3 leaves the view unchanged, but the size update posted at
        // the end still runs.
        switch (photoArgs.level)
        {
            case 1:
                // imageRes is a drawable resource id. The view shows a copy resized to fit the
                // screen width, while the full decoded bitmap is kept for effects.
                Bitmap bm = BitmapFactory.decodeResource(getResources(), photoArgs.imageRes);
                int[] size = AssetReader.calculateSize(ScreenUtils.getScreenSize(getContext()).x, bm.getWidth(), bm.getHeight());
                ivBackground.setImageBitmap(AssetReader.resizeBitmap(bm, size[0], size[1]));
                backgroundBitmap = bm;
                break;
            case 2:
                // Builds a solid-color background one screen wide and 1.5 times as tall; a width
                // of 1080 gives a height of 1620. color must be a color string that
                // Color.parseColor accepts, otherwise it throws IllegalArgumentException.
                Bitmap background = Bitmap.createBitmap(ScreenUtils.getScreenSize(getContext()).x,
                        (int) (ScreenUtils.getScreenSize(getContext()).x * 1.5),
                        Bitmap.Config.ARGB_4444);
                background.eraseColor(Color.parseColor(photoArgs.color));
                ivBackground.setImageBitmap(background);
                backgroundBitmap = background;
                break;
            case 3:
                // Loads imagePath asynchronously. The listener resizes the result for display and
                // hands the source bitmap to the effect panel.
                Glide.with(getActivity())
                        .load(photoArgs.imagePath)
                        .apply(new RequestOptions())
                        .listener(new RequestListener<Drawable>()
                {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                    {
                        // Returning false leaves failure handling to Glide and the target itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                    {
                        // The area height is read when the image arrives, after layout, because it
                        // would be 0 before layout.
                        imageAreaHeight = loImage.getHeight();
                        backgroundBitmap = Bitmap.createBitmap(((BitmapDrawable) resource).getBitmap());
                        // Caps the height at the image area. For example, a 2400 px tall image in
                        // a 1500 px area passes 1500 to calculateSize, and a 900 px tall image
                        // passes 900.
                        int heightUnit = backgroundBitmap.getHeight();
                        if (heightUnit > imageAreaHeight)
                        {
                            heightUnit = imageAreaHeight;
                        }
                        int[] sizeNew = AssetReader.calculateSize(heightUnit, backgroundBitmap.getWidth(),
                                backgroundBitmap.getHeight());
                        if (backgroundBitmap != null)
                        {
                            ivBackground.setImageBitmap(AssetReader.resizeBitmap(backgroundBitmap, sizeNew[0], sizeNew[1]));
                        }
                        // Null only when the image arrives before initViews has built the panels.
                        if (effectTab != null)
                        {
                            effectTab.setBitmap(backgroundBitmap);
                            effectTab.setupAdapter();
                        }
                        // Measures the view again once it has laid out the new bitmap. The post at
                        // the end of loadBackground runs before the image arrives.
                        ivBackground.post(() -> updateSize());
                        // Returning true means Glide does not put the drawable into ivBackground,
                        // so the view keeps the resized bitmap set just above.
                        return true;
                    }

                    private void updateSize()
                    {
                        backgroundWidth = ivBackground.getWidth();
                        backgroundHeight = ivBackground.getHeight();
                    }
                }).into(ivBackground);
                break;
        }
        // Posted, so the size is read after the next layout pass. For levels 1 and 2 this picks up
        // the bitmap set synchronously.
        ivBackground.post(() -> updateBackgroundSize());
    }

    private void updateBackgroundSize()
    {
        backgroundWidth = ivBackground.getWidth();
        backgroundHeight = ivBackground.getHeight();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The bound views must not be used after this point, yet pending Glide callbacks and
        // posted runnables still write to ivBackground.
        unbinder.unbind();
    }

    /**
     * Events from the bus are ignored on this screen.
     */
    @Override
    public void onEvent(Object data)
    {

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.frm_draw_photo;
    }

    @OnClick({R.id.iv_background, R.id.iv_add, R.id.tv_done, R.id.tv_home})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Tapping the background restores every text sticker's own background, clears the
            // handled sticker so nothing is selected, and returns to the main panel.
            case R.id.iv_background:
                for (Sticker stick : stickerView.getListStick())
                {
                    if (stick instanceof TextSticker)
                    {
                        stick.setBackground(ContextCompat.getDrawable(getActivity(), stick.backgroundResId));
                    }
                }
                stickerView.setHandlingSticker(null);
                stickerView.invalidate();
                switchPanel(currentPanel, mainTab, MainTab);
                break;

            case R.id.iv_add:

                // The new text sticker starts with placeholder text, and resizeText runs after the
                // text is set so its bounds fit that text.
                TextSticker sticker = new TextSticker(getActivity());
                String text = getString(R.string.double_click_edit);
                sticker.text = text;
                sticker.resizeText();
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_center);
                StickerIcon centerIcon = new StickerIcon(drawable, 2);
                // Uses the scale captured on the last touch or zoom. The centre used is read from
                // stickerCenter when action runs.
                centerIcon.iconEvent = new StickerIconAction(() ->
                {
                    action(stickerScale);
                });
                // The sticker view now carries exactly one icon, and it must be reconfigured after
                // the icon list changes and before the sticker is added.
                stickerView.setIcons(Arrays.asList(centerIcon));
                stickerView.configureIcons();
                stickerView.configureTouch();

                stickerView.addSticker(sticker);

                break;

            case R.id.tv_done:
                // Clears the selection and redraws before the save dialog, so the exported bitmap
                // is rendered from a view where no sticker is being handled.
                for (Sticker stick : stickerView.getListStick())
                {
                    if (stick instanceof TextSticker)
                    {
                        stick.setBackground(ContextCompat.getDrawable(getActivity(), stick.backgroundResId));
                    }
                }
                stickerView.setHandlingSticker(null);
                stickerView.invalidate();
                DialogSave.create(getActivity(), width ->
                {
                    saveWidth = width;
                    // Measured again at save time. A view that has not been laid out, or that
                    // shows no image, gives 0 and stops the save with a toast.
                    backgroundWidth = ivBackground.getWidth();
                    backgroundHeight = ivBackground.getHeight();
                    if (backgroundWidth <= 0 || backgroundHeight <= 0)
                    {
                        Toast.makeText(getActivity(), getString(R.string.save_null_image), Toast.LENGTH_LONG).show();

                        return;
                    }
                    // The chosen width and the on-screen size go in, and the two values that come
                    // out are passed to resizeBitmap as the output dimensions.
                    int[] size = AssetReader.calculateSize(saveWidth, backgroundWidth, backgroundHeight);
                    // onPreExecute shows a progress dialog that cannot be cancelled,
                    // doInBackground writes the file, and onPostExecute on the main thread opens
                    // the preview. THREAD_POOL_EXECUTOR lets it run in parallel rather than wait
                    // in AsyncTask's default serial queue.
                    new AsyncTask()
                    {
                        private ProgressDialog progressDialog;

                        @Override
                        protected Object doInBackground(Object[] objects)
                        {
                            Context context = getActivity();
                            String appName = getString(R.string.app_name);
                            // The name has one-second resolution, so two saves within the same
                            // second produce the same file name.
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                            String path;
                            // With external storage mounted, the file goes into a folder named
                            // after the app, and an empty path when that folder can't be made;
                            // otherwise it goes into the app's private files directory.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                            {
                                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), appName);
                                path = !dir.exists() && !dir.mkdirs() ? "" : dir.getAbsolutePath()
                                        + File.separator + timeStamp + ".jpg";
                            }
                            else
                            {
                                path = context.getFilesDir().getPath() + File.separator + timeStamp + ".jpg";
                            }
                            // An empty path, which means the folder could not be made, gives
                            // saveBitmap a null file.
                            File file = TextUtils.isEmpty(path) ? null : new File(path);
                            // The sticker view is rendered to a bitmap and resized to the computed
                            // size. The saved file's path comes back as the task result, and
                            // onPostExecute treats null as a failed save.
                            return StickerTransformer.saveBitmap(getActivity(),
                                    file,
                                    AssetReader.resizeBitmap(stickerView.createBitmap(), size[0], size[1]));
                        }

                        @Override
                        protected void onPostExecute(Object path)
                        {
                            super.onPostExecute(path);
                            String filePath = (String) path;
                            // The user left the editor while the file was being written.
                            if (!isAdded()) return;
                            // Dismissed before the result is checked, so the dialog closes on both
                            // success and failure.
                            progressDialog.dismiss();
                            if (filePath == null)
                            {
                                Toast.makeText(getActivity(), getString(R.string.save_failed), Toast.LENGTH_LONG).show();
                                return;
                            }
                            File imgFile = new File(filePath);
                            if (imgFile.exists())
                            {
                                BitmapFactory.Options o = new BitmapFactory.Options();
                                o.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(filePath, o);
                            }
                            // Replaces this screen with a preview of the saved file.
                            BaseFragment preview = PreviewFragment.newInstance(filePath);
                            ((BaseActivity) getActivity()).replaceFragment(preview);
                            // Asks the runtime to collect the large bitmaps from rendering. The
                            // call is only a hint.
                            System.gc();
                        }

                        @Override
                        protected void onPreExecute()
                        {
                            super.onPreExecute();
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setMessage(getString(R.string.saving));
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }).show();
                break;

            case R.id.tv_home:
                ((BaseActivity) getActivity()).clearBackStack();
                break;

        }
    }

    private void action(float scale)
    {
        // Does nothing until the sticker has been touched or zoomed, because only those callbacks
        // set edited.
        Sticker operationSticker = stickerView.getCurrentSticker();
        if (operationSticker != null && operationSticker.edited)
        {
            Matrix currentMatrix = operationSticker.matrix;

            // Rebuilds the matrix from scratch: it scales about the sticker's centre point, sets
            // rotation to 0 so any earlier rotation is dropped, then translates. For a 200 by 100
            // sticker with stickerCenter at (540, 800), the translation is (440, 750).
            currentMatrix.reset();
            currentMatrix.postScale(scale, scale,
                    operationSticker.getCenterPoint().x, operationSticker.getCenterPoint().y);
            currentMatrix.postRotate(0, operationSticker.getCenterPoint().x, operationSticker.getCenterPoint().y);
            currentMatrix.postTranslate(stickerCenter.x - operationSticker.getWidth() / 2.0F,
                    stickerCenter.y - operationSticker.getHeight() / 2.0F);
            stickerView.handlingSticker.setMatrix(currentMatrix);

            stickerView.invalidate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results carry no data and are dropped here, before any data is read.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 123)
        {
            // Result of the double-tap edit. The text goes into the current sticker, which is the
            // text sticker that was double-tapped, and resizeText updates its bounds.
            String text = data.getStringExtra(VALUE_QUOTE);
            if (text != null)
            {
                ((TextSticker) stickerView.getCurrentSticker()).text = text;
                ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                stickerView.invalidate();
            }
        }
        else if (requestCode == IMAGES_SELECT)
        {
            // The picked image goes through the crop screen. The output is a PNG in the cache
            // directory with a millisecond timestamp in its name, capped at 1024 by 1024, and
            // comes back here as UCrop.REQUEST_CROP.
            Uri uri = data.getData();
            if (uri != null)
            {
                File cacheDir = Objects.requireNonNull(getActivity()).getCacheDir();
                String dest = getString(R.string.app_name)
                        + "CropImageName_" + System.currentTimeMillis() + ".png";
                Uri destUri = Uri.fromFile(new File(cacheDir, dest));
                UCrop.of(uri, destUri).withMaxResultSize(1024, 1024)
                        .start(getActivity(), this);
            }
            else
            {
                Toast.makeText(getContext(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT)
                        .show();
            }
        }
        else if (requestCode == UCrop.REQUEST_CROP)
        {
            final Uri resultUri = UCrop.getOutput(data);
            // Switching level to UNSPLASH means a later loadBackground, for example after choosing
            // the no-filter effect, reloads this cropped file through Glide.
            photoArgs.imagePath = resultUri.toString();
            photoArgs.level = UNSPLASH;
            Glide.with(getActivity())
                    .load(photoArgs.imagePath)
                    .apply(new RequestOptions())
                    .listener(new RequestListener<Drawable>()
            {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                {
                    Bitmap bitmap = Bitmap.createBitmap(((BitmapDrawable) resource).getBitmap());
                    int widthDisplay = ScreenUtils.getScreenSize(getContext()).x;
                    // Height is scaled to the screen width with the aspect kept, multiplying
                    // before dividing. For example, 1024 by 768 on a 1080 px wide screen gives 768
                    // * 1080 / 1024 = 810.
                    int heightDisplay = bitmap.getHeight() * widthDisplay / bitmap.getWidth();
                    backgroundBitmap = Bitmap.createScaledBitmap(bitmap, widthDisplay, heightDisplay, false);
                    if (effectTab != null)
                    {
                        effectTab.setBitmap(backgroundBitmap);
                        effectTab.setupAdapter();
                    }
                    ivBackground.setImageBitmap(backgroundBitmap);

                    // Returning true keeps Glide from setting the drawable, so the view shows the
                    // scaled bitmap set directly above.
                    return true;
                }
            }).into(ivBackground);
        }
    }
	
	/**
	 * Slides the view down by its own height with accelerating motion, and runs the action and
	 * hides the view once the animation stops.
	 */
	private static void animateOutThen(final View view, final Callable<Void> action) {
        AnimationBuilder animator = ViewAnimator.animate(view)
                .property("translationY", 0.0F, view.getHeight())
                .interpolator(new AccelerateInterpolator());
        AnimationListener.Stop stopListener = () -> runThenHide(action, view);
        animator.onStop(stopListener);
        animator.start();
    }
	
	/**
	 * The action, here the new panel's slide-in, runs before the old view is hidden. If it throws,
	 * the trace is printed and the old view stays visible.
	 */
	private static void runThenHide(final Callable action, final View view) {
        try {
            action.call();
            view.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The parameter currentTab shadows the field of the same name.
     */
    public final void switchPanel(final View oldPanel, final View newPanel, int currentTab) {
        if (oldPanel == newPanel)return;

        // State changes at once, before the animations end, so a back press during the slide
        // already acts on the new panel.
        this.currentTab = currentTab;
        this.currentPanel = newPanel;
        animateOutThen(oldPanel, () -> animateIn(newPanel));
    }

    /**
     * Panel ids. They serve both as the tabType that panels report and as the currentTab values
     * handled by onTabMore, so each one must stay distinct within that set. The effect panel uses
     * the literal 4.
     */
    private static final int SecondTab = 2;
    private static final int ThirdTab = 3;
    private static final int COLOR_CHANGE_SHADOW = 8;
    private static final int MainTab = 1;
    private static final int FifthTab = 5;
    private static final int COLOR_CHANGE = 7;
    private static final int ALPHA_TABS = 9;
    private static final int TEXT_TYPE = 17;
    private static final int STICKER_TYPE = 10;
    private static final int STICKER_COLOR_TYPE = 19;
    private static final int STICKER_SHAPE_TYPE = 11;
    private static final int STICKER_VINTAGE_TYPE = 12;
    private static final int STICKER_LOVE_TYPE = 13;
    private static final int COLOR_CHANGE_STICKER = 14;
    private static final int COLOR_CHANGE_STICKER3 = 15;
    private static final int COLOR_CHANGE_STICKER4 = 16;
    private static final String VALUE_QUOTE = "value quote";
    /**
     * Arguments key of the background's DetailItem.
     */
    private static final String PHOTO_ARGS = "photo args";
    private static final int HOME_TYPE = 18;
    /**
     * A photoArgs.level value, not a panel id. It is the image-path case that loadBackground
     * handles as level 3.
     */
    private static final int UNSPLASH = 3;
    /**
     * Request code of the image chooser, matched in onActivityResult.
     */
    private static final int IMAGES_SELECT = 1111;
    @Override
    public void onTabItemSelected(int position, BaseAdapterItem item, int tabType) {
        // Only color items carry a color. For any other item colorPrefer stays null when it is
        // passed to StickerColorizer.
        String colorPrefer = null;
        if (item instanceof ColorTemplateItem) {
            colorPrefer = ((ColorTemplateItem) item).color;}
        if (item instanceof ColorDefaultItem) {
            colorPrefer = ((ColorDefaultItem) item).color;}
        // Read once. The shadow and alpha cases below query the view a second time as well.
        Sticker currentSticker = stickerView.getCurrentSticker();

        switch (tabType) {
            // Main panel positions: 0 opens the background choices, 1 the text options under the
            // id SecondTab, 2 the sticker categories, and 3 the effects under the literal id 4.
            case MainTab:
                switch (position){
                    case 0:
                        switchPanel(mainTab, templateTab, HOME_TYPE);
                        break;

                    case 1:
                        switchPanel(mainTab, textFontTab, SecondTab);
                        break;
                    case 2:
                        switchPanel(mainTab, thirdTab, ThirdTab);
                        break;
                    case 3:
                        switchPanel(mainTab, effectTab, 4);
                        break;
                    default:
                        break;
                }
                break;

            case SecondTab:
                switch (position) {
                    case 0:
                        switchPanel(secondTab, fontTab, TEXT_TYPE);    // khi click vào text
                        break;
                    case 1:
                        // Preselects the text color of the current text sticker in the color
                        // panel. The panel opens even when no text sticker is current.
                        if (currentSticker instanceof TextSticker) {
                            TextSticker textSticker = (TextSticker) currentSticker;
                            colorTab.selectColor(textSticker.textColor);
                        }
                        switchPanel(secondTab, colorTab, COLOR_CHANGE);
                        break;
                    case 2:
                        switchPanel(secondTab, fifthTab, FifthTab);
                        break;
                    case 3:
                        if (stickerView.getCurrentSticker() instanceof TextSticker) {
                            if (currentSticker instanceof TextSticker) {
                                TextSticker textShadowSticker = (TextSticker) currentSticker;
                                shadowColorTab.selectColor(textShadowSticker.shadowColor);
                            }  //shadow likes stroke on text.
                        }
                        switchPanel(secondTab, shadowColorTab, COLOR_CHANGE_SHADOW);
                        break;
                    case 4:
                        if (stickerView.getCurrentSticker() instanceof TextSticker) {
                            if (currentSticker instanceof TextSticker) {
                                TextSticker textAlphaSticker = (TextSticker) currentSticker;
                                alphaTab.selectColor(textAlphaSticker.textAlpha);    //khi click vào do trong suốt
                            }
                        }
                        switchPanel(secondTab, alphaTab, ALPHA_TABS);
                        break;
                }
                break;

            // Sticker categories: each position opens its own StickerTabs. Picks in those panels
            // come back under the matching sticker type.
            case ThirdTab:
                switch (position) {
                    case 0:
                        switchPanel(thirdTab, stickerTab, STICKER_TYPE);
                        break;
                    case 1:
                        switchPanel(thirdTab, shapeTab, STICKER_SHAPE_TYPE);
                        break;
                    case 2:
                        switchPanel(thirdTab, vintageTab, STICKER_VINTAGE_TYPE);
                        break;
                    case 3:
                        switchPanel(thirdTab, loveTab, STICKER_LOVE_TYPE);
                        break;
                }

                break;
            // Literal 4 is the background effect panel id, recorded when the main tab opens
            // effectTab.
            case 4:
                // Only EffectItem picks apply. The sticker view is first sized to the measured
                // background, and a null filterPath means the original image, which loadBackground
                // redraws from photoArgs.
                if (item instanceof EffectItem) {
                    effectProcessor = new EffectProcessor(getContext());
                    stickerView.setLayoutParams(new LinearLayout.LayoutParams(backgroundWidth, backgroundHeight));
                    String effectFilter = ((EffectItem) item).filterPath;
                    if (effectFilter != null) {
                        try {
                            // The filter asset is read as a stream. An IOException only prints its
                            // trace, and the renderer's bitmap is still shown below.
                            effectProcessor.applyFilter(backgroundBitmap, getResources().getAssets().open(effectFilter));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // backgroundBitmap is not reassigned here, so the next filter is applied
                        // to the same source bitmap reference.
                        ivBackground.setImageBitmap(effectProcessor.renderer.getBitmap());
                    }
                    else {
                        loadBackground();
                    }
                }

                break;

            case FifthTab:
                switch (position) {
                    // Positions 0, 1 and 2 map to left, center and right alignment. The alignment
                    // field is set only on API 28 and later, while resizeText and invalidate run
                    // on every version.
                    case 0:
                        if (currentSticker instanceof TextSticker) {
                          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        ((TextSticker) currentSticker).alignment = Layout.Alignment.ALIGN_LEFT;
                            ((TextSticker) currentSticker).resizeText();
                            stickerView.invalidate();
                        }
                        break;
                    case 1:

                        if (currentSticker instanceof TextSticker) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                            ((TextSticker) currentSticker).alignment = Layout.Alignment.ALIGN_CENTER;    // căn giữa

                            ((TextSticker) currentSticker).resizeText();
                            stickerView.invalidate();
                        }
                        break;
                    case 2:
                        if (currentSticker instanceof TextSticker) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                            ((TextSticker) currentSticker).alignment = Layout.Alignment.ALIGN_RIGHT;
                            ((TextSticker) currentSticker).resizeText();
                            stickerView.invalidate();
                        }
                        break;

                    default:
                        break;
                }

                break;
            case COLOR_CHANGE:
                // Color, shadow and alpha picks all go to StickerColorizer with their own panel id
                // and the extracted color.
                StickerColorizer.applyColor(stickerView, COLOR_CHANGE, colorPrefer);
                break;

            case COLOR_CHANGE_SHADOW:
                StickerColorizer.applyColor(stickerView, COLOR_CHANGE_SHADOW, colorPrefer);
                break;

            case ALPHA_TABS:
                StickerColorizer.applyColor(stickerView, ALPHA_TABS, colorPrefer);
                break;

            case STICKER_TYPE:

                // Adds a drawable sticker from the item's image resource, tagged STICKER_TYPE so a
                // double tap reopens this panel. The panel stays open for further picks.
                if (item instanceof SubStickerItem) {
                    SubStickerItem subStickerItem = (SubStickerItem) item;
                    Drawable drawable = getResources().getDrawable(subStickerItem.stickerInfo.imageRes);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    sticker.stickerType = STICKER_TYPE;
                    stickerView.addSticker(sticker);
                }
                break;
            case STICKER_SHAPE_TYPE:
                if (item instanceof SubStickerItem) {
                    SubStickerItem subStickerItem = (SubStickerItem) item;
                    Drawable drawable = getResources().getDrawable(subStickerItem.stickerInfo.imageRes);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    sticker.stickerType = STICKER_SHAPE_TYPE;
                    stickerView.addSticker(sticker);
                }
                // Even when the item is not a SubStickerItem, the color picker opens preset to
                // black, with its type set so its picks come back as COLOR_CHANGE_STICKER.
                colorPickerTab.selectColor(Color.parseColor("#000000"));
                colorPickerTab.setTabsType(COLOR_CHANGE_STICKER);
                switchPanel(shapeTab, colorPickerTab, COLOR_CHANGE_STICKER);
                break;
            case STICKER_VINTAGE_TYPE:
                if (item instanceof SubStickerItem) {
                    SubStickerItem subStickerItem = (SubStickerItem) item;
                    Drawable drawable = getResources().getDrawable(subStickerItem.stickerInfo.imageRes);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    sticker.stickerType = STICKER_VINTAGE_TYPE;
                    stickerView.addSticker(sticker);
                }
                // The vintage kind uses the same color picker under type COLOR_CHANGE_STICKER3, so
                // back returns to vintageTab.
                colorPickerTab.setTabsType(COLOR_CHANGE_STICKER3);
                colorPickerTab.selectColor(Color.parseColor("#000000"));
                switchPanel(vintageTab, colorPickerTab, COLOR_CHANGE_STICKER3);

                break;
            case STICKER_LOVE_TYPE:
                if (item instanceof SubStickerItem) {
                    SubStickerItem subStickerItem = (SubStickerItem) item;
                    Drawable drawable = getResources().getDrawable(subStickerItem.stickerInfo.imageRes);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    sticker.stickerType = STICKER_LOVE_TYPE;
                    stickerView.addSticker(sticker);
                }
                // The love kind uses type COLOR_CHANGE_STICKER4, so back returns to loveTab.
                colorPickerTab.setTabsType(COLOR_CHANGE_STICKER4);
                colorPickerTab.selectColor(Color.parseColor("#000000"));
                switchPanel(loveTab, colorPickerTab, COLOR_CHANGE_STICKER4);
                break;

            case COLOR_CHANGE_STICKER:
            case COLOR_CHANGE_STICKER3:
            case COLOR_CHANGE_STICKER4:

                // Only a ColorTemplateItem on a drawable sticker applies. The color is stored on
                // the sticker so a double tap can preselect it, and SRC_ATOP tints only the
                // drawable's opaque pixels, keeping its transparency.
                if (currentSticker instanceof DrawableSticker) {
                    if (item instanceof ColorTemplateItem) {

                        int colorId = Color.parseColor(((ColorTemplateItem) item).color);
                        DrawableSticker sticker = (DrawableSticker) currentSticker;
                        sticker.color = colorId;
                        sticker.drawable.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP);
                        stickerView.updateSticker(currentSticker);
                    }
                }
                break;
            case TEXT_TYPE:    //chọn font cho sticker
                if (currentSticker instanceof TextSticker) {
                    if (item instanceof FontTextItem) {
                        TextSticker sticker = (TextSticker) currentSticker;
                        // The font comes from the asset path in font.label. Both paints get the
                        // typeface so the shadow matches the text, fontStyle is reset to 0, and
                        // resizeText updates the bounds for the new glyph widths.
                        Typeface typeface = Typeface.createFromAsset(getResources()
                                .getAssets(), ((FontTextItem) item).font.label);
                        sticker.fontStyle = 0;
                        sticker.textPaint.setTypeface(typeface);
                        sticker.shadowPaint.setTypeface(typeface);
                        sticker.resizeText();
                        stickerView.invalidate();
                    }
                }
                break;
            case HOME_TYPE:
                switch (position) {

                    case 0:

                        // Opens the template screen in pick mode. The chosen item comes back
                        // through the listener into reloadBackground.
                        CreateFromTemplateFragment createScreen = CreateFromTemplateFragment.newInstance();
                        createScreen.pickMode = true;
                        createScreen.listener = detailItem -> reloadBackground(detailItem);
                        ((BaseActivity) getActivity()).replaceFragment(createScreen);

                        break;

                    case 1:
                        try {
                            // The picker opens only through runWithPermissions, with storage read
                            // and camera permissions. Any exception is printed and the picker is
                            // not opened.
                            runWithPermissions(() -> openImagePicker(),
                                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                            "android.permission.CAMERA"});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }

                break;

            case STICKER_COLOR_TYPE:

                if (currentSticker instanceof TextSticker) {
                    // position indexes TemplateColors.backgroundIds directly. The id is also
                    // stored so the touch and tap handlers restore this background later.
                    currentSticker.setBackground(getResources().getDrawable(TemplateColors.backgroundIds[position]));
                    currentSticker.backgroundResId = TemplateColors.backgroundIds[position];
                }

                stickerView.invalidate();
                break;
        }
    }

    /**
     * Replaces the current background arguments. Levels 1 and 2 behave as in loadBackground. For
     * UNSPLASH the imagePath is treated as a file path and sent through the crop flow, whose result
     * arrives as UCrop.REQUEST_CROP.
     */
    private void reloadBackground(DetailItem photoArgs) {
        this.photoArgs = photoArgs;
        // Keeping the arguments current means a recreated fragment loads the newly picked
        // background.
        getArguments().putSerializable(PHOTO_ARGS, photoArgs);
        switch (this.photoArgs.level) {
            case 1:
                Bitmap bm = BitmapFactory.decodeResource(getResources(), this.photoArgs.imageRes);
                int[] size = AssetReader.calculateSize(ScreenUtils.getScreenSize(getContext()).x, bm.getWidth(), bm.getHeight());
                ivBackground.setImageBitmap(AssetReader.resizeBitmap(bm, size[0], size[1]));
                backgroundBitmap = bm;
                break;
            case 2:
                Bitmap background = Bitmap.createBitmap(ScreenUtils.getScreenSize(getContext()).x,
                        (int) (ScreenUtils.getScreenSize(getContext()).x * 1.5),
                        Bitmap.Config.ARGB_4444);
                background.eraseColor(Color.parseColor(this.photoArgs.color));
                ivBackground.setImageBitmap(background);
                backgroundBitmap = background;

                break;
            case UNSPLASH:
                Uri uriUnSplash = Uri.fromFile(new File(this.photoArgs.imagePath));
                if (uriUnSplash != null) {
                    File cacheDir = Objects.requireNonNull(getActivity()).getCacheDir();
                    String dest = getString(R.string.app_name)
                            + "CropImageName_" + System.currentTimeMillis() + ".png";
                    Uri destUri = Uri.fromFile(new File(cacheDir, dest));
                    // Unlike the picker flow, the source here is a file built from imagePath. Its
                    // crop result arrives through the same UCrop.REQUEST_CROP branch, which loads
                    // it with Glide.
                    UCrop.of(uriUnSplash, destUri).withMaxResultSize(1024, 1024)
                            .start(getActivity(), this);
                } else {
                    Toast.makeText(getContext(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT)
                            .show();
                }

                break;
        }
    }


    /**
     * Returns Void so it can be passed as a Callable to runWithPermissions.
     */
    private Void openImagePicker() throws Exception {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        // On KitKat and later, EXTRA_MIME_TYPES narrows the chooser to JPEG and PNG.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        }
        // The result returns to this fragment under IMAGES_SELECT and is passed on to the crop
        // screen.
        startActivityForResult(
                Intent.createChooser(intent, getString(R.string.label_select_picture)),
                IMAGES_SELECT);
        return null;
    }

    /**
     * Back navigation map. currentTab names the open panel, and each case slides that panel out in
     * favour of its parent. SecondTab is the id recorded when textFontTab opens from the main tab,
     * so it returns to mainTab; TEXT_TYPE returns to textFontTab under that same id.
     */
    @Override
    public void onTabMore(int currentTab) {
        switch (currentTab) {
            // The main panel has no parent. handleKeyEvent leaves the screen itself when
            // currentTab is MainTab.
            case MainTab:

                break;
            case SecondTab:
                switchPanel(textFontTab, mainTab, MainTab);
                break;
            case ThirdTab:
                switchPanel(thirdTab, mainTab, MainTab);
                break;
            case 4:
                switchPanel(effectTab, mainTab, MainTab);
                break;

            case FifthTab:
                switchPanel(fifthTab, secondTab, SecondTab);
                break;

            case COLOR_CHANGE:
                switchPanel(colorTab, secondTab, SecondTab);
                break;
            case COLOR_CHANGE_SHADOW:
                switchPanel(shadowColorTab, secondTab, SecondTab);
                break;
            case ALPHA_TABS:
                switchPanel(alphaTab, secondTab, SecondTab);
                break;

            case STICKER_TYPE:
                switchPanel(stickerTab, thirdTab, ThirdTab);
                break;

            case STICKER_SHAPE_TYPE:
                switchPanel(shapeTab, thirdTab, ThirdTab);
                break;

            case STICKER_VINTAGE_TYPE:
                switchPanel(vintageTab, thirdTab, ThirdTab);
                break;
            case STICKER_LOVE_TYPE:
                switchPanel(loveTab, thirdTab, ThirdTab);
                break;

            // The shared color picker goes back to whichever sticker category its id names.
            case COLOR_CHANGE_STICKER:
                switchPanel(colorPickerTab, shapeTab, STICKER_SHAPE_TYPE);
                break;
            case COLOR_CHANGE_STICKER3:
                switchPanel(colorPickerTab, vintageTab, STICKER_VINTAGE_TYPE);
                break;
            case COLOR_CHANGE_STICKER4:
                switchPanel(colorPickerTab, loveTab, STICKER_LOVE_TYPE);
                break;

            case TEXT_TYPE:
                switchPanel(fontTab, textFontTab, SecondTab);
                break;
            case HOME_TYPE:
                switchPanel(templateTab, mainTab, MainTab);
                break;
        }
    }

    private boolean handleKeyEvent(View view, int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is consumed. Its matching up event, and every other key,
        // return false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK){
                // From the main panel the activity handles back. From any other panel, back moves
                // up one level.
                if (currentTab == MainTab) {
                    getActivity().onBackPressed();
                } else {
                    onTabMore(currentTab);
                }
                return true;
            }
        }
        return false;
    }

    private Void animateIn(View panel) throws Exception {
        // Made visible before the slide so the animation can be seen. It moves the panel from its
        // own height below back to 0, and returns null to satisfy Callable.
        panel.setVisibility(View.VISIBLE);
        ViewAnimator.animate(panel)
                .property("translationY", panel.getHeight(), 0.0F)
                .interpolator(new AccelerateInterpolator())
                .start();
        return null;
    }
}
