/*
 * Connects tabs, viewPager and btnContinue to their views and routes continue-button clicks to
 * onViewClicked through a debouncing listener. unbind undoes all of this.
 */
package me.wallpaper.best.screen.template_screen;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import me.wallpaper.best.R;

public class CreateFromTemplateFragment_ViewBinding implements Unbinder {
    private CreateFromTemplateFragment target;

    /**
     * The button is kept here so unbind can detach its click listener after the target's field has
     * been nulled.
     */
    private View continueButton;

    public CreateFromTemplateFragment_ViewBinding(final CreateFromTemplateFragment target, View source) {
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View innerSource = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
        target.btnContinue = Utils.castView(innerSource, R.id.btn_continue, "field 'btnContinue'", Button.class);
        continueButton = innerSource;

        // The debouncing listener ignores a repeat click that arrives before the first has been
        // handled. This way a quick double tap does not open two drawing screens or start two
        // crops.
        innerSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) { target.onViewClicked(); }
        });
    }

    @Override
    public void unbind() {
        CreateFromTemplateFragment target = this.target;
        // A second unbind throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.viewPager = null;
        target.btnContinue = null;

        // Removing the listener drops the anonymous listener's hold on the fragment once the view
        // is unbound.
        continueButton.setOnClickListener(null);
        continueButton = null;
    }
}
