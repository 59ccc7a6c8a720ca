/*
 * Dialog that lets the user pick an image size in pixels and reports it through SaveCallback.
 * create builds it, inflates the layout and binds the option views and click handlers. Tapping a
 * size option paints that option pink, whitens the other four and stores its size in selectedSize.
 * OK dismisses the dialog and passes selectedSize to the callback, while Cancel only dismisses it.
 */
package me.wallpaper.best.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.wallpaper.best.R;

public class DialogSave extends Dialog {
    /**
     * Pixel size for each option; Auto and HD both map to sizeHd, so either one reports 1080.
     */
    private int sizeHd = 1080;
    private int sizeSd = 480;
    private int sizeHq = 720;
    private int sizeFullHd = 1920;
    /**
     * Value reported when OK is pressed before any option is tapped: 1080.
     */
    private int selectedSize = sizeHd;

    @BindView(R.id.tv_auto)
    TextView tvAuto;
    @BindView(R.id.tv_sd)
    TextView tvSD;
    @BindView(R.id.tv_hd)
    TextView tvHD;
    @BindView(R.id.tv_hq)
    TextView tvHQ;
    @BindView(R.id.tv_full_hd)
    TextView tvFullHD;

    /**
     * Assigned by create right after construction, because the private constructor takes only a
     * context for super; selectSave resolves its colors through it.
     */
    private Context context;
    private SaveCallback callback;

    private DialogSave(Context context) {
        super(context);
        setContentView(R.layout.dialog_save);
        ButterKnife.bind(this);
    }

    /**
     * The only way to obtain a dialog; callback must be non-null, because OK calls it without a
     * check.
     */
    public static DialogSave create(Context context, SaveCallback callback) {
        DialogSave dialog = new DialogSave(context);
        dialog.context = context;
        dialog.callback = callback;
        return dialog;
    }

    @OnClick(value = {R.id.btn_cancel, R.id.btn_ok})
    void onclick(View view) {
        // Dismisses for both buttons before the switch, so the callback runs after the dialog has
        // started closing; Cancel matches no case and reports nothing.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_ok:
                callback.onSelect(selectedSize);
                break;
        }

    }

    @OnClick(value = {R.id.tv_auto, R.id.tv_sd, R.id.tv_hq, R.id.tv_hd, R.id.tv_full_hd})
    void selectSave(View v) {
        // Each case repaints all five options, so exactly one is pink afterwards; for example,
        // tapping SD and then HD whitens SD, paints HD pink and moves selectedSize from 480 to
        // 1080.
        switch (v.getId()) {
            case R.id.tv_auto:
                tvAuto.setBackgroundColor(context.getResources().getColor(R.color.colorPink));
                tvHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHQ.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvSD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvFullHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                selectedSize = sizeHd;
                break;
            case R.id.tv_sd:
                tvAuto.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHQ.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvSD.setBackgroundColor(context.getResources().getColor(R.color.colorPink));
                tvFullHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                selectedSize = sizeSd;
                break;
            case R.id.tv_hq:
                tvAuto.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvSD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHQ.setBackgroundColor(context.getResources().getColor(R.color.colorPink));
                tvFullHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                selectedSize = sizeHq;
                break;
            case R.id.tv_hd:
                tvAuto.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvSD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHQ.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvFullHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHD.setBackgroundColor(context.getResources().getColor(R.color.colorPink));
                selectedSize = sizeHd;
                break;
            case R.id.tv_full_hd:
                tvAuto.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvSD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHQ.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvFullHD.setBackgroundColor(context.getResources().getColor(R.color.colorPink));
                selectedSize = sizeFullHd;
                break;
        }
    }

    public interface SaveCallback {
        void onSelect(int size);
    }
}
