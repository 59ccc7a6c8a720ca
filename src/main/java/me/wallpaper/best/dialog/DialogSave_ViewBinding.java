/*
 * Connects DialogSave to its layout. The constructor finds each required view by id, stores the
 * five option text views in the dialog's fields, and attaches click listeners that forward to
 * selectSave for the options and to onclick for Cancel and OK. It keeps its own reference to every
 * clicked view, so unbind can detach the listeners and clear the dialog's fields; unbind works
 * once.
 */
package me.wallpaper.best.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class DialogSave_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DialogSave target;

  /**
   * Kept here so unbind can still remove this view's click listener after the dialog's own field
   * is cleared.
   */
  private View viewTvAuto;

  private View viewTvSd;

  private View viewTvHd;

  private View viewTvHq;

  private View viewTvFullHd;

  private View viewBtnCancel;

  private View viewBtnOk;

  public DialogSave_ViewBinding(DialogSave target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, putting the quoted description in
    // the message; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'selectSave'");
    target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    viewTvAuto = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap does not run selectSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSave(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sd, "field 'tvSD' and method 'selectSave'");
    target.tvSD = Utils.castView(view, R.id.tv_sd, "field 'tvSD'", TextView.class);
    viewTvSd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSave(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hd, "field 'tvHD' and method 'selectSave'");
    target.tvHD = Utils.castView(view, R.id.tv_hd, "field 'tvHD'", TextView.class);
    viewTvHd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSave(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hq, "field 'tvHQ' and method 'selectSave'");
    target.tvHQ = Utils.castView(view, R.id.tv_hq, "field 'tvHQ'", TextView.class);
    viewTvHq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSave(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_hd, "field 'tvFullHD' and method 'selectSave'");
    target.tvFullHD = Utils.castView(view, R.id.tv_full_hd, "field 'tvFullHD'", TextView.class);
    viewTvFullHd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSave(p0);
      }
    });
    // The buttons are only looked up and wired, not stored in the dialog, since DialogSave has no
    // fields for them.
    viewBtnCancel = view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    viewBtnOk = view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogSave target = this.target;
    // A second unbind fails here instead of reaching the already-null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as cleared from this point on.
    this.target = null;

    target.tvAuto = null;
    target.tvSD = null;
    target.tvHD = null;
    target.tvHQ = null;
    target.tvFullHD = null;

    viewTvAuto.setOnClickListener(null);
    viewTvAuto = null;
    viewTvSd.setOnClickListener(null);
    viewTvSd = null;
    viewTvHd.setOnClickListener(null);
    viewTvHd = null;
    viewTvHq.setOnClickListener(null);
    viewTvHq = null;
    viewTvFullHd.setOnClickListener(null);
    viewTvFullHd = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
